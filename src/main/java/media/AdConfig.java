/*
 * Immutable ad configuration holding a status string, texts, link, bundle id, category, an enabled
 * flag and a min/max version pair. Three status constants are declared below, and the constructors
 * store the status as given.
 */
package media;

public class AdConfig {
    public final String status;
    public final String title, subtitle;
    public final String url, bundleId;
    public final String category;
    public final boolean enabled;
    public final int minVersion, maxVersion;

    /**
     * Arguments come in a different order from the fields, url before title, so check positions
     * when calling.
     */
    public AdConfig(String status, String url, String title, String subtitle, String bundleId, String category, boolean enabled, int minVersion, int maxVersion) {
        this.status = status;
        this.enabled = enabled;
        this.url = url;
        this.title = title;
        this.subtitle = subtitle;
        this.bundleId = bundleId;
        this.category = category;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
    }

    /**
     * Short form leaves bundleId and category null and sets both version bounds to 0.
     */
    public AdConfig(String status, String url, String title, String subtitle, boolean enabled) {
        this(status, url, title, subtitle, null, null, enabled, 0, 0);
    }

    public static final String STATUS_CONFIGURED = "configured";
    public static final String STATUS_ACTIVATED = "activated";
    public static final String STATUS_NEW = "new";
}
