/*
 * Static flag checks for release and debug modes; both methods return false unconditionally.
 */
package app.flags;

final class FeatureFlags {

    private FeatureFlags() {

    }

    public static boolean isReleaseOff() {
        return false;
    }

    public static boolean isDebugOff() {
        return false;
    }
}
