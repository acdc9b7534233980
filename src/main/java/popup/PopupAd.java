/*
 * Wraps a WebAdView shown full screen over an Activity and relays its events to one PopupListener.
 * The constructor builds the view and hooks an H5ClickListener to it. show attaches the view to
 * the Activity if detached, then makes it visible, reloads and restarts it, while hide only makes
 * it invisible and stops its timer. remove detaches the view and fires onRemoved, and recycle
 * calls remove and then drops the view and listener.
 */
package popup;

import app.ads.WebAdView;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * 弹窗广告封装类
 * 负责弹窗广告的展示、隐藏、移除以及回调管理
 */
public class PopupAd {

    /**
     * Weakly held so the popup does not keep a destroyed Activity alive; show skips re-attaching
     * once the reference is cleared.
     */
    private WeakReference<Activity> activityWeakReference;

    private WebAdView adView;
    private PopupListener listener;

    /**
     * 弹窗广告结果回调接口
     */
    public interface PopupListener {
        /** 广告已移除回调 */
        void onRemoved();

        /** 广告已隐藏回调 */
        void onHidden();

        /** 广告奖励回调 */
        void onReward();
    }

    /**
     * 构造弹窗广告
     * @param activity 当前Activity
     * @param adUnit 广告单元信息
     */
    public PopupAd(Activity activity, AdUnit adUnit) {
        // adView is always null in a new instance, so this block always runs.
        if (adView == null) {
            activityWeakReference = new WeakReference<>(activity);
            adView = new WebAdView(activity, adUnit);
            adView.setH5Listener(new H5ClickListener(this));
        }
    }

    //内部调用回调接口
    final void onHidden() {
        if (listener != null) {
            listener.onHidden();
        }
    }

    final void onReward() {
        if (listener != null) {
            listener.onReward();
        }
    }

    /**
     * Detaches the view and stops the timer, then notifies the listener even if detaching threw.
     */
    final void remove() {
        if (adView != null) {
            try {
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                adView.stopTimer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (listener != null) {
            listener.onRemoved();
        }
    }

    /**
     * 返回H5广告View
     */
    public WebAdView getAdView() {
        return adView;
    }

    /**
     * 隐藏广告
     */
    public void hide() {
        if (adView != null) {
            adView.setVisibility(View.INVISIBLE);
            adView.stopTimer();
        }
    }

    /**
     * 回收资源
     */
    public void recycle() {
        remove();
        // remove runs first so onRemoved still reaches the listener before it is cleared; later
        // calls to show, hide and startTimer do nothing because adView is null.
        adView.h5Listener = null;
        adView = null;
        listener = null;
    }

    /**
     * 显示广告
     */
    public void show() {
        if (adView != null) {
            if (adView.getParent() == null && activityWeakReference != null && activityWeakReference.get() != null) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                activityWeakReference.get().addContentView(adView, params);
            }
            adView.setVisibility(View.VISIBLE);
            adView.reload();
            adView.restart();
        }
    }

    /**
     * 启动广告内部定时器
     */
    public void startTimer() {
        if (adView != null) {
            adView.startTimer();
        }
    }



    /**
     * 设置弹窗广告结果回调
     */
    public void setListener(PopupListener listener) {
        this.listener = listener;
    }


}
