package offerwall;

/**
 * Receives one result as text.
 */
public interface ResultCallback {
    void onResult(String result);
}
