package callbacks;

/**
 * Hears the text of each message the game server pushes to the session.
 */
public interface LogCallback {
    /**
     * Only the message text is passed, not the route it came on.
     */
    void onMessage(String message);
}
