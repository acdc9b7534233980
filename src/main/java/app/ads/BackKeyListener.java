/*
 * Handles the back key for the reward web view. A back press first steps back through the page
 * history, and the rewarded ad is reported closed only when no earlier page is left.
 */
package app.ads;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final RewardLayout rewardLayout;

    BackKeyListener(RewardLayout rewardLayout) {
        this.rewardLayout = rewardLayout;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Key-up events and every other key are passed on, so each back press acts once, on its
        // down event.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK && rewardLayout.mWebView.canGoBack()) {
            rewardLayout.mWebView.goBack();
            return true;
        }

        if (rewardLayout.rewardListener != null) {
            rewardLayout.rewardListener.onRewardedAdClosed();
        }
        // The event is left unconsumed after the close callback, so other key handlers still
        // receive it.
        return false;
    }
}
