package popup;

/**
 * One icon or pop-up ad as its config gives it: what the icon shows (image, title), what a click
 * does (type: open url, open the store page of storePackage, or show the H5 pop-up at url) and the
 * pop-up's reward countdown (adType, countdownSeconds) and the icon's frequency limit (at most
 * maxCount shows, limitSeconds apart; 0 for none).
 */
public class AdUnit {
    /**
     * Keys the icons and pop-ups in AdManager, so units that share an id share them.
     */
    public String id;
    public String type;
    public String url;
    public String storePackage;
    public String imageUrl;
    public String title;
    public String adType;
    public int countdownSeconds;
    /**
     * Read once, when AdManager.showBanner first creates the unit's icon.
     */
    public int maxCount;
    public int limitSeconds;
}
