/*
 * Places a native ad icon over an Activity and reacts to its clicks. showIcon lazily adds a
 * transparent full-screen FrameLayout, creates the icon once, then either moves it or attaches it
 * and calls onShown, which feeds the FrequencyLimiter and AdManager. onClick opens a link, opens a
 * store page, or attaches a popup ad fetched from AdManager by unit id, then reports the click to
 * AdManager. destroy detaches the icon and container and recycles the popup, so a later showIcon
 * rebuilds everything.
 */
package popup;

import app.ads.NativeAdView;
import app.sysinfo.AppUtils;
import network.StringCodec;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 广告图标控制器类
 * 管理原生广告图标的展示、交互、弹窗广告和频率控制
 */
public class AdIconController {

    /** 广告单元配置信息 */
    AdUnit unit;
    /**
     * The host Activity from the last showIcon call; onClick refuses to act when it is null or
     * finishing.
     */
    private Activity activity;
    /** 原生广告视图 */
    NativeAdView iconView;
    /** 图标的全屏容器视图 */
    FrameLayout container;
    /** 弹窗广告实例 */
    PopupAd popupAd;
    /** 频率限制器 */
    FrequencyLimiter limiter;
    private final String TAG = StringCodec.decode(new byte[]{}, "");

    // 弹窗广告回调监听
    private final PopupAd.PopupListener listener = new PopupAdListener(this);

    /** 隐藏弹窗广告，对外接口 */
    public void hidePopup() {
        // Null until the first popup-type click fetches an ad from AdManager, and null again after
        // releasePopup.
        if (popupAd != null) {
            popupAd.hide();
        }
    }

    /** 显示弹窗广告，对外接口 */
    public void showPopup() {
        if (popupAd != null) {
            popupAd.show();
        }
    }


    /** 向AdManager注册当前控制器 */
    public void register() {
        AdManager.getInstance().register(this);
    }

    /** 向AdManager取消注册当前控制器 */
    public void unregister() {
        AdManager.getInstance().unregister(this);
    }

    /** 销毁图标、容器及弹窗广告 */
    public void destroy() {
        // Detaches the icon before the container, clearing each field so a later showIcon builds
        // fresh views.
        if (iconView != null) {
            try {
                if (iconView.getParent() != null) {
                    ((ViewGroup) iconView.getParent()).removeView(iconView);
                }
                iconView = null;
            } catch (Exception e) {
                Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        if (container != null) {
            try {
                if (container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                container = null;
            } catch (Exception e) {
                Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
                e.printStackTrace();
            }
        }
        releasePopup();
    }

    /** 销毁弹窗广告实例 */
    public void releasePopup() {
        if (popupAd != null) {
            popupAd.recycle();
            popupAd = null;
        }
    }

    /** 记录展示次数并通知管理器广告已展示 */
    public void onShown() {
        if (limiter != null) {
            // Increments and persists the stored show count for this unit and stamps the
            // last-shown time used by the interval check.
            limiter.recordShown();
        }
        AdManager.getInstance().onIconShown(this);
    }

    /** 处理图标点击事件：
     * 根据广告类型打开链接、商店或弹窗广告，并通知管理器
     */
    public void onClick() {
        // Without a unit there is no type or target, so the click is ignored and AdManager is not
        // told.
        if (unit == null) {
            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            return;
        }

        if (activity == null || activity.isFinishing()) {
            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            return;
        }

        // The branches compare the unit type against decoded type names; a type matching none
        // still reaches the click report below.
        if (TextUtils.equals(unit.type, StringCodec.decode(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(unit.url)) {
                AppUtils.openUrl(activity, unit.url);
            }
        } else {
            if (TextUtils.equals(unit.type, StringCodec.decode(new byte[]{}, ""))) {
                if (!TextUtils.isEmpty(unit.storePackage)) {
                    AppUtils.openStoreOrUrl(activity, unit.storePackage, unit.url);
                }

            } else if (TextUtils.equals(unit.type, StringCodec.decode(new byte[]{}, ""))) {
                if (popupAd == null) {
                    // First click: the popup is looked up by unit.id and given this controller's
                    // listener, then attached full screen and its timer started only when its view
                    // has no parent; a missing entry leaves popupAd null, so the next click tries
                    // again.
                    popupAd = AdManager.getInstance().getPopupAds().get(unit.id);
                    if (popupAd != null) {
                        popupAd.setListener(listener);
                        LinearLayout adView = popupAd.getAdView();
                        if (adView != null && adView.getParent() == null) {
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT);
                            activity.addContentView(adView, params);
                            popupAd.startTimer();
                        }
                    }
                } else {
                    // Later clicks reuse the held popup: show re-attaches it if needed, makes it
                    // visible and reloads it.
                    popupAd.show();
                    if (popupAd.getAdView() != null) {
                        popupAd.setListener(listener);
                    }
                }
            }
        }

        // Reached for every branch once the unit and Activity checks pass, even when nothing was
        // opened.
        AdManager.getInstance().onIconClick(this);
    }

    /**
     * 展示原生广告图标
     * @param activity 宿主 Activity
     * @param width 宽度
     * @param height 高度
     * @param x 显示起始 X 坐标
     * @param y 显示起始 Y 坐标
     */
    public void showIcon(Activity activity, int width, int height, int x, int y) {
        Log.v(TAG, StringCodec.decode(new byte[]{}, "") + width + StringCodec.decode(new byte[]{}, "") + height +
                StringCodec.decode(new byte[]{}, "") + x + StringCodec.decode(new byte[]{}, "") + y);
        // A finishing previous Activity still owns the old views, so everything is torn down
        // before switching to the new one.
        if (this.activity != null && this.activity.isFinishing()) {
            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            destroy();
        }

        this.activity = activity;
        // Created once per Activity; if adding it fails, container stays null and the addView
        // below throws into its catch.
        if (container == null) {
            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            try {
                container = new FrameLayout(this.activity);
                container.setBackgroundColor(Color.TRANSPARENT);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                this.activity.addContentView(container, params);
            } catch (Exception e) {
                Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        if (iconView == null) {
            // Width and height are fixed at creation; later calls with other sizes only move the
            // existing icon.
            iconView = new NativeAdView(activity, unit, width, height);
        }

        if (iconView.getParent() != null) {
            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            // Already attached: only the position changes and onShown is not called, so
            // repositioning is not counted as a show.
            iconView.setX(x);
            iconView.setY(y);
        } else {
            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            try {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                iconView.setX(x);
                iconView.setY(y);
                container.addView(iconView, params);
                // Runs only after a successful addView, so each fresh attach counts once toward
                // the frequency limit.
                onShown(); // 通知管理器广告已展示
            } catch (Exception e) {
                Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        iconView.setOnClickListener(new IconClickListener(this));
    }
}
