/*
 * Keeps one wrapper per ad unit ID around an SDK MaxRewardedAd, caching wrappers in a static map
 * so repeated getInstance calls for the same ID share one ad object. The constructor registers a
 * RewardedEventListener and a RewardedRevenueListener on the ad, handing each this wrapper so they
 * can reach the mListener and revenueListener fields that callers set later. Load, readiness and
 * show calls pass straight through to the underlying ad.
 */
package ads3;

import android.app.Activity;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdWrapper {

        /**
         * Keyed by ad unit ID; entries are added but never removed.
         */
        private final static Map<String, RewardedAdWrapper> instances = new HashMap<>();

        private MaxRewardedAd rewardedAd;
        /**
         * Package-private so the listener objects built in the constructor can read it. Callers
         * set it after construction, so events that arrive first see null.
         */
        MaxRewardedAdListener mListener;
        MaxAdRevenueListener revenueListener;

        private RewardedAdWrapper(String adUnitId, Activity activity) {
            rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
            rewardedAd.setListener(new RewardedEventListener(this));
            rewardedAd.setRevenueListener(new RewardedRevenueListener(this));
        }

        /**
         * The activity is used only on the first call for an ID; later calls return the cached
         * wrapper and ignore it.
         */
        public static RewardedAdWrapper getInstance(String adUnitId, Activity activity) {
            RewardedAdWrapper instance = RewardedAdWrapper.instances.get(adUnitId);
            if (instance != null) {
                return instance;
            }
            instance = new RewardedAdWrapper(adUnitId, activity);
            RewardedAdWrapper.instances.put(adUnitId, instance);
            return instance;
        }

        public void showAdWithPlacement(Activity activity, String placement){
            this.showAd(placement);
        }

        public boolean isReady() {
            return this.rewardedAd.isReady();
        }

        public void loadAd() {
            this.rewardedAd.loadAd();
        }

        public void setListener(MaxRewardedAdListener listener) {
            this.mListener = listener;
        }

        public void setRevenueListener(MaxAdRevenueListener listener) {
            this.revenueListener = listener;
        }

        public void showAd() {
            this.rewardedAd.showAd();
        }

        public void showAd(String placement) {
            this.rewardedAd.showAd(placement);
        }
    }
