package offerwall;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * An offer wall: onReady() connects it, onLoaded() requests and shows its placement. While the
 * placement is requested, a spinner shows in the container the wall is shown in.
 */
public abstract class BaseOfferWall {
    private ViewGroup container;
    private ProgressBar loadingView;

    public abstract void onReady();

    public abstract void onLoaded();

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * Does nothing until setContainer() has run, or while a spinner is already showing, so
     * repeated calls add only one spinner.
     */
    public void showLoading() {
        if (container == null || loadingView != null) {
            return;
        }
        loadingView = new ProgressBar(container.getContext());
        container.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Removes the spinner from whatever parent holds it now. With no spinner it only clears the
     * field.
     */
    public void hideLoading() {
        if (loadingView != null && loadingView.getParent() != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
        loadingView = null;
    }
}
