package sync;

/**
 * Counts pieces of work in progress: each enter() is closed by a leave(), and the runnable given to
 * whenDone runs once none is left open (at once when none is).
 */
public class CompletionCounter {
    /**
     * Goes negative if leave() is called more often than enter(); zero is then passed over and
     * done never runs.
     */
    private int open;
    private Runnable done;

    public synchronized void enter() {
        open++;
    }

    public void leave() {
        Runnable run;
        synchronized (this) {
            // Cleared when taken, so a later enter/leave pair does not run the same runnable
            // again.
            run = --open == 0 ? done : null;
            if (run != null) {
                done = null;
            }
        }
        if (run != null) {
            // Runs outside the lock, so other threads calling in are not held while it runs.
            run.run();
        }
    }

    public void whenDone(Runnable runnable) {
        synchronized (this) {
            if (open > 0) {
                done = runnable;
                return;
            }
        }
        runnable.run();
    }
}
