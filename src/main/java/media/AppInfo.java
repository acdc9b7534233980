/*
 * Immutable record that describes an app: its texts, icon, id, download and tracking links,
 * developer, an int source and two version values kept as strings.
 */
package media;

public class AppInfo {
    public final String description;
    public final String iconUrl;
    public final String appId;
    public final String downloadUrl;
    public final String trackingUrl;
    public final String developer;
    public final String name;
    public final int source;
    /**
     * minSdkVersion and versionCode are strings, unlike the int source, so compare them
     * numerically only after parsing.
     */
    public final String minSdkVersion;
    public final String versionCode;

    /**
     * Every argument is copied straight into its field with no checks, so nulls pass through.
     */
    public AppInfo(String description, String iconUrl, String appId, String downloadUrl, String trackingUrl, String developer, String name, int source, String minSdkVersion, String versionCode) {
        this.description = description;
        this.iconUrl = iconUrl;
        this.appId = appId;
        this.downloadUrl = downloadUrl;
        this.trackingUrl = trackingUrl;
        this.developer = developer;
        this.name = name;
        this.source = source;
        this.minSdkVersion = minSdkVersion;
        this.versionCode = versionCode;
    }
}
