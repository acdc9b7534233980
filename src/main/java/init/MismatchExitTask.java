/*
 * Runnable that ends the process with exit status 1; SdkInitializer posts it after a package-ID
 * mismatch.
 */
package init;

class MismatchExitTask implements Runnable {
    final SdkInitializer initializer;

    MismatchExitTask(SdkInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
        System.exit(1);
    }
}
