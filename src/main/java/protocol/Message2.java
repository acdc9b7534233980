package protocol;

/**
 * A message from the game server: its text, and the route it came on or was asked on.
 */
public class Message2 {
    public String text;
    /**
     * Stays null in the messages SessionHandler posts, which set only the text.
     */
    public String route;
}
