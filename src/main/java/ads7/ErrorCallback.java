/*
 * Single-method callback that receives an error as a string.
 */
package ads7;

public interface ErrorCallback {
    void onError(String error);
}
