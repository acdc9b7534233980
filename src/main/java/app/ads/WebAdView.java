/*
 * Full-screen web ad laid out vertically: a colored header above a WebView that loads the unit's
 * URL with JavaScript and DOM storage enabled. The header holds a back button and a title. For one
 * decoded ad type it also holds a tappable row with a progress bar and countdown text. Helper
 * classes report back through onReward and onClose, which forward to an optional H5Listener. The
 * countdown runs only after the caller invokes startTimer. WebAdCountdownTimer then updates
 * progressBar and countdownText and sets finished, while restart resets the countdown and
 * stopTimer cancels it.
 */
package app.ads;

import network.StringCodec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;

import com.android.game.R;

import popup.AdUnit;

public class WebAdView extends LinearLayout {

    /**
     * Supplies the URL, ad type and countdown length. It must be non-null for the two-argument
     * constructor, because init reads it at once.
     */
    AdUnit unit;

    WebView webView;

    /**
     * progressBar and countdownText stay null unless the header was built for the countdown ad
     * type, which is why the timer and restart null-check them.
     */
    ProgressBar progressBar;

    TextView countdownText;

    /**
     * The running countdown. startTimer assigns it and stopTimer cancels it and sets it back to
     * null.
     */
    private CountDownTimer timer;

    /**
     * Set true by WebAdCountdownTimer.onFinish and back to false by restart. It is package-visible
     * so the timer can write it.
     */
    boolean finished = false;


    /**
     * Receiver for reward, close and show events. Calls reach it only through the null-checked
     * forwarders below.
     */
    public interface H5Listener {
        void onReward();

        void onClose();

        void onShow();
    }

    public H5Listener h5Listener;

    public void setH5Listener(H5Listener h5Listener) {
        this.h5Listener = h5Listener;
    }

    /**
     * Leaves unit null and builds nothing, so startTimer and restart would throw
     * NullPointerException on a view made this way.
     */
    public WebAdView(Context context) {
        super(context);
    }

    public WebAdView(Context context, AdUnit unit) {
        super(context);
        this.unit = unit;
        init(context);
    }

    private void init(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);

        // Order matters: the header is added first. The WebView is added second with match_parent
        // height, so it sits below the header and takes the remaining space.
        buildLayout(context);

        LinearLayout.LayoutParams webViewLayoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webView = new WebView(context);
        this.addView(webView, webViewLayoutParams);

        // The custom client diverts matching deep links to other apps, and a default
        // WebChromeClient is installed alongside it.
        webView.setWebViewClient(new DeepLinkWebViewClient(this, context));
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // Loading starts during construction, before any caller can attach an H5Listener, so page
        // activity can begin unobserved.
        webView.loadUrl(this.unit.url);


        // Back key presses on the WebView go to WebViewKeyListener, which walks page history
        // before closing the ad.
        webView.setOnKeyListener(new WebViewKeyListener(this));
    }

    private void buildLayout(Context context) {

        int layoutHeight;
        // The header is 153 dp tall for the countdown ad type, leaving room for the progress row
        // placed 60 dp down. Any other type gets 63 dp.
        if (TextUtils.equals(this.unit.adType, StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            layoutHeight = dpToPx(context, 153);
        } else {
            layoutHeight = dpToPx(context, 63);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, layoutHeight);
        RelativeLayout headerLayout = new RelativeLayout(context);
        // The background color is parsed from a decoded string. Color.parseColor throws
        // IllegalArgumentException if the format is not recognized.
        headerLayout.setBackgroundColor(Color.parseColor(StringCodec.StringDecoder.decode(new byte[]{}, "")));
        this.addView(headerLayout, layoutParams);

        // The back button sits in the top-left corner, 10 dp in from each edge. Tapping it calls
        // onClose.
        RelativeLayout.LayoutParams backBtnLayoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        backBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        backBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        backBtnLayoutParams.leftMargin = dpToPx(context, 10);
        backBtnLayoutParams.topMargin = dpToPx(context, 10);
        ImageView backBtn = new ImageView(context);
        backBtn.setImageResource(R.drawable.ku9c6yk7mv4ap1);
        backBtn.setOnClickListener(new BackClickListener(this));

        headerLayout.addView(backBtn, backBtnLayoutParams);

        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The title is centered horizontally 15 dp from the top, in white bold 25 sp text taken
        // from a decoded string.
        titleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleLayoutParams.topMargin = dpToPx(context, 15);
        TextView title = new TextView(context);
        title.setText(StringCodec.StringDecoder.decode(new byte[]{}, ""));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        headerLayout.addView(title, titleLayoutParams);

        // This is the same ad-type check that chose the taller header, so the countdown row exists
        // only in that case.
        if (TextUtils.equals(this.unit.adType, StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            RelativeLayout.LayoutParams countdownLayoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            countdownLayoutParams.topMargin = dpToPx(context, 60);
            ConstraintLayout constraintLayout = new ConstraintLayout(context);
            headerLayout.addView(constraintLayout, countdownLayoutParams);

            // A tap anywhere in the countdown row is handed to ReplayClickListener together with
            // this view.
            constraintLayout.setOnClickListener(new ReplayClickListener(this));

            ConstraintLayout.LayoutParams sdkLayoutParams = new ConstraintLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            sdkLayoutParams.topToTop = ConstraintSet.PARENT_ID;
            sdkLayoutParams.rightToRight = ConstraintSet.PARENT_ID;
            sdkLayoutParams.rightMargin = dpToPx(context, 10);
            ImageView sdk = new ImageView(context);
            // The image gets a generated id so the progress bar and its constraints can refer to
            // it.
            sdk.setId(View.generateViewId());
            sdk.setImageResource(R.drawable.mfagmcrk8esh6b);
            constraintLayout.addView(sdk, sdkLayoutParams);


            // Width 0 means match constraints. The bar stretches from the parent's left edge plus
            // 40 dp to the image's left edge minus 10 dp. Tying its top and bottom to the image
            // centers it vertically on that image.
            ConstraintLayout.LayoutParams progressLayoutParams = new ConstraintLayout.LayoutParams(0, dpToPx(context, 15));
            progressLayoutParams.leftMargin = dpToPx(context, 40);
            progressLayoutParams.rightMargin = dpToPx(context, 10);
            progressLayoutParams.topToTop = sdk.getId();
            progressLayoutParams.bottomToBottom = sdk.getId();
            progressLayoutParams.rightToLeft = sdk.getId();
            progressLayoutParams.leftToLeft = ConstraintSet.PARENT_ID;
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setId(View.generateViewId());
            // The max is in milliseconds to match the elapsed values the timer reports. With a
            // zero or negative length, the bar keeps ProgressBar's default max of 100.
            if (this.unit.countdownSeconds > 0) {
                progressBar.setMax(this.unit.countdownSeconds * 1000);
            }
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.iv2i6fja0lky, null));
            constraintLayout.addView(progressBar, progressLayoutParams);

            // The countdown text is centered under the progress bar with a 10 dp gap.
            ConstraintLayout.LayoutParams countdownTextLayoutParams = new ConstraintLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            countdownTextLayoutParams.leftToLeft = progressBar.getId();
            countdownTextLayoutParams.rightToRight = progressBar.getId();
            countdownTextLayoutParams.topToBottom = progressBar.getId();
            countdownTextLayoutParams.topMargin = dpToPx(context, 10);
            countdownText = new TextView(context);
            countdownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            countdownText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            countdownText.setTextColor(Color.WHITE);
            // The label is a decoded prefix, the seconds count and a decoded suffix. restart
            // rebuilds the same text.
            countdownText.setText(StringCodec.StringDecoder.decode(new byte[]{}, "") + unit.countdownSeconds + StringCodec.StringDecoder.decode(new byte[]{}, ""));
            constraintLayout.addView(countdownText, countdownTextLayoutParams);
        }

    }

    /**
     * Every forwarder is null-checked, so events raised before setH5Listener are dropped without
     * error.
     */
    final void onReward() {
        if (this.h5Listener != null) {
            this.h5Listener.onReward();
        }
    }

    final void onClose() {
        if (this.h5Listener != null) {
            this.h5Listener.onClose();
        }
    }

    final void onShow() {
        if (this.h5Listener != null) {
            this.h5Listener.onShow();
        }
    }

    /**
     * Only the countdown ad type with a positive length gets a timer. It runs for
     * countdownSeconds*1000 ms and ticks every 50 ms, so 15 s gives 15,000 ms and about 300 ticks.
     * This method does not cancel an existing timer; restart calls stopTimer first.
     */
    public void startTimer() {
        if (this.unit.countdownSeconds > 0 && TextUtils.equals(this.unit.adType, StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            this.timer = new WebAdCountdownTimer(this, this.unit.countdownSeconds * 1000, 50);
            this.timer.start();
        }
    }

    /**
     * Resets finished, cancels any running countdown, restores the starting label and then starts
     * a fresh timer. The progress bar is not cleared here and moves back on the timer's first
     * tick.
     */
    public void restart() {
        this.finished = false;
        this.stopTimer();
        if (this.countdownText != null) {
            this.countdownText.setText(StringCodec.StringDecoder.decode(new byte[]{}, "") + unit.countdownSeconds + StringCodec.StringDecoder.decode(new byte[]{}, ""));
        }
        this.startTimer();
    }

    /**
     * Repeat calls do nothing, because the field is cleared after cancel.
     */
    public void stopTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    public void reload() {
        if (this.webView != null) {
            this.webView.reload();
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density 2.75
     * is 27.5, plus 0.5 gives 28.
     */
    private int dpToPx(Context context, int dp) {
        return (int) ((((float) dp) * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

}
