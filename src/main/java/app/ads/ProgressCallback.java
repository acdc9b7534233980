/*
 * Callback pair for reporting integer progress and completion to a listener.
 */
package app.ads;

 public interface ProgressCallback {

    void onFinish();

    void onProgress(int progress);
}
