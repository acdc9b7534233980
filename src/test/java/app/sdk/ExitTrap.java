package app.sdk;

import java.security.Permission;

/**
 * Turns System.exit into an exception at its caller, so that a test follows the app's exit
 * through the code without ending the test JVM.
 */
public final class ExitTrap extends SecurityManager {

    /**
     * A SecurityException, so checkExit can throw it out of System.exit into the caller.
     */
    static final class Exit extends SecurityException {
        final int status;

        Exit(int status) {
            super("exit " + status);
            this.status = status;
        }
    }

    /**
     * Every other permission is allowed, so installing this manager blocks nothing but exit.
     */
    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkPermission(Permission perm, Object context) {
    }

    @Override
    public void checkExit(int status) {
        throw new Exit(status);
    }

    // Runs the action with exits trapped: the status the app exits with, or null when it doesn't
    public static Integer run(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new ExitTrap());
        try {
            action.run();
            return null;
        } catch (RuntimeException e) {
            // The Exit may arrive wrapped in another exception, so the whole cause chain is
            // searched. Anything else is rethrown.
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t instanceof Exit) {
                    return ((Exit) t).status;
                }
            }
            throw e;
        } finally {
            // The previous manager is restored even when the action throws, so later exits behave
            // normally.
            System.setSecurityManager(before);
        }
    }
}
