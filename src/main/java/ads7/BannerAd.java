/*
 * Banner ad that reports its load state, size and expansion, and shows itself in a holder view.
 */
package ads7;

import android.view.ViewGroup;

public interface BannerAd extends BaseAd {
    boolean isLoaded();
    int getAdWidth();
    int getAdHeight();
    boolean isExpanded();
    void show(ViewGroup bannerHolder, BannerListener listener);
}
