/*
 * Runnable that ends the process with exit status 1; SdkInitializer posts it when
 * SdkConfig.isSpecialDevice is true.
 */
package init;

class RootExitTask implements Runnable {
    final SdkInitializer initializer;

    RootExitTask(SdkInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
        System.exit(1);
    }
}
