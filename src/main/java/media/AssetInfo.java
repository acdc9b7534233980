/*
 * Immutable description of a promoted asset: icon and banner images, title, description, category,
 * links, an AssetSource value and an int source.
 */
package media;

import ec.AssetSource;

public class AssetInfo {
    public final String iconUrl;
    public final String bannerUrl;
    public final String title;
    public final String description;
    public final AssetSource assetSource;
    public final String category;
    public final String downloadUrl;
    public final String trackingUrl;
    public final int source;

    /**
     * Fields are assigned without validation in a different order than declared, so any of them
     * may be null.
     */
    public AssetInfo(String iconUrl, String bannerUrl, String title, String description, AssetSource assetSource, String category, String downloadUrl, String trackingUrl, int source) {
        this.iconUrl = iconUrl;
        this.bannerUrl = bannerUrl;
        this.title = title;
        this.description = description;
        this.category = category;
        this.downloadUrl = downloadUrl;
        this.source = source;
        this.assetSource = assetSource;
        this.trackingUrl = trackingUrl;
    }
}
