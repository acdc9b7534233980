package ads.dialog;

import android.app.Activity;
import android.app.Dialog;

import ads.listener.InteractVideoListener;
import app.ads.RewardLayout;

/**
 * The interactive rewarded ad, full screen: prepare() builds its web page and check timer in one of
 * the two layouts, and showing it starts the timer.
 */
public class InteractVideoDialog extends Dialog {
    private final RewardLayout layout;
    private InteractVideoListener listener;

    public InteractVideoDialog(Activity activity) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        layout = new RewardLayout(activity);
        setContentView(layout);
    }

    public void setInteractVideoListener(InteractVideoListener listener) {
        this.listener = listener;
    }

    /**
     * The listener reaches the layout only here. setInteractVideoListener must be called before
     * prepare(), or the layout keeps the old listener.
     */
    public void prepare(String sdk, int checkTime, int templateType, String url) {
        layout.setInteractVideoListener(listener);
        layout.configure(sdk, checkTime, templateType, url);
    }

    @Override
    public void show() {
        // The check timer starts only once the dialog is on screen.
        super.show();
        layout.startTimer();
    }
}
