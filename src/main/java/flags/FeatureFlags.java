package flags;

/**
 * Whether the app runs with event tracking off. Like
 * app.flags.FeatureFlags, the switch is off in this build.
 */
public class FeatureFlags {
    private static final FeatureFlags INSTANCE = new FeatureFlags();

    public static FeatureFlags getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        // Fixed to false, so event tracking always stays on in this build.
        return false;
    }
}
