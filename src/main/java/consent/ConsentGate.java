package consent;

/**
 * Whether consent, before the game server has said, follows the stored flag (which defaults to
 * whether Adjust has an attribution network). On in this build.
 */
public class ConsentGate {
    private static final ConsentGate INSTANCE = new ConsentGate();

    public static ConsentGate getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        // Fixed to true, so callers always take the stored-flag path.
        return true;
    }
}
