/*
 * Swaps the reward layout's left image between two drawables on each click. No state other than
 * the shown image changes here.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.game.R;

class MuteToggleListener implements View.OnClickListener {
    final RewardLayout rewardLayout;

    MuteToggleListener(RewardLayout rewardLayout) {
        this.rewardLayout = rewardLayout;
    }

    public void onClick(View v) {
        Drawable soundUp = ContextCompat.getDrawable(rewardLayout.getContext(), R.drawable.fofcqk2p9ud3);
        // Drawables are compared through their ConstantState, which matches when both come from
        // the same resource. If the current image is the first drawable, it switches to the
        // second. Otherwise it switches back to the first, including when the first fails to load
        // and soundUp is null.
        if (soundUp != null && rewardLayout.leftImage.getDrawable().getConstantState().equals(soundUp.getConstantState())) {
            rewardLayout.leftImage.setImageDrawable(ContextCompat.getDrawable(rewardLayout.getContext(), R.drawable.vqw45fjxt));
        } else {
            rewardLayout.leftImage.setImageDrawable(ContextCompat.getDrawable(rewardLayout.getContext(), R.drawable.fofcqk2p9ud3));
        }
    }
}
