/*
 * Drives one placement request started by TapjoyAds.onLoaded. On request success or content ready
 * it shows the content if it is ready, and on request success or failure it hides the loading
 * indicator. On show it reports a tracking event, and on dismiss it schedules a balance refresh.
 * Click, purchase and reward requests are only logged.
 */
package tapjoy.bridge;

import network.StringCodec;

import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

class PlacementListener implements TJPlacementListener {
    final TapjoyAds tapjoyAds;

    PlacementListener(TapjoyAds ads) {
        this.tapjoyAds = ads;
    }

    @Override
    public void onClick(TJPlacement placement) {
        Log.v(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], "") + placement.getName());
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        Log.v(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""));
        // Reuses the single balanceRefreshTask, so the balance is fetched 3.5 seconds after each
        // dismissal, on the main looper.
        TapjoyAds.handler.postDelayed(this.tapjoyAds.balanceRefreshTask, 3500L);
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        Log.v(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], "") + placement.getName());
        // This mirrors the check in onRequestSuccess; both paths call showContent only when
        // isContentReady is true.
        if (placement.isContentReady()) {
            placement.showContent();
        }

    }

    @Override
    public void onContentShow(TJPlacement placement) {
        Log.v(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], "") + placement.getName());
        this.tapjoyAds.reportEvent(StringCodec.StringDecoder.decode(new byte[0], ""),
                StringCodec.StringDecoder.decode(new byte[0], ""),
                this.tapjoyAds.placementName, StringCodec.StringDecoder.decode(new byte[0], ""),
                StringCodec.StringDecoder.decode(new byte[0], ""), 0.0, "", "",
                StringCodec.StringDecoder.decode(new byte[0], ""), this.tapjoyAds.placementName);
    }

    @Override
    public void onPurchaseRequest(TJPlacement placement, TJActionRequest actionRequest, String productId) {
        Log.v(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""));
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        Log.v(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], "") + error.code + StringCodec.StringDecoder.decode(new byte[0], "") + error.message);
        // Hiding the indicator here pairs with showLoading in TapjoyAds.onLoaded, so a failed
        // request does not leave it visible.
        this.tapjoyAds.hideLoading();
    }

    @Override
    public void onRequestSuccess(TJPlacement placement) {
        // The indicator is hidden before readiness is checked. It goes away even when content is
        // not ready yet, and display then waits for onContentReady.
        this.tapjoyAds.hideLoading();
        Log.v(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], "") + placement.isContentReady());
        if (placement.isContentReady()) {
            placement.showContent();
        }

    }

    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest actionRequest, String itemId, int quantity) {
        Log.v(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""));
    }
}
