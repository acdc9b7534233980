package app.sysinfo;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * A cover over the game's view from the first screen until the game's script has started; then it
 * fades out and is taken away.
 */
public class AnimatedView {
    private static final AnimatedView INSTANCE = new AnimatedView();
    View view;

    public static AnimatedView getInstance() {
        return INSTANCE;
    }

    /**
     * The cover goes on top of the parent's existing children and fills it; call this before
     * start.
     */
    public void attach(Activity activity, ViewGroup parent) {
        view = new View(activity);
        view.setBackgroundColor(Color.BLACK);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void start() {
        // Calling start before attach does nothing.
        if (view != null) {
            // The fade lasts 500 ms, and the listener takes the view away when the fade ends.
            view.animate().alpha(0f).setDuration(500).setListener(new AnimationEndRemover(this));
        }
    }
}
