package callbacks;

/**
 * Hears that the session's connection failed or closed.
 */
public interface ErrorCallback {
    /**
     * A failed connect and a closed connection arrive alike, with no reason given.
     */
    void onError();
}
