/*
 * Shows a rewarded web ad as a vertical stack: a top bar, a WebView that fills the remaining
 * height, and, in mode 1, a bottom bar. configure stores the SDK name, countdown seconds, layout
 * mode and URL, and only then builds the children. startTimer must come after configure, because
 * it pushes the seconds into whichever timer view the mode created and starts it. Mode 1 puts a
 * countdown view in the top bar. Mode 2 adds a left and a right image to the top bar and a
 * progress bar below the page. RewardWebViewClient routes leaving links back through
 * handleCustomScheme and openUri.
 */
package app.ads;

import network.StringCodec.StringDecoder;
import app.device.Tracker;
import ads.listener.InteractVideoListener;
import app.sysinfo.AppUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.game.R;

public class RewardLayout extends LinearLayout {
    private static final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * These four SDK names are compared against sdk in loadWebUrl; the static block sets them
     * once.
     */
    private static String sdkTypeA = "";
    private static String sdkTypeB = "";
    private static String sdkTypeC = "";
    private static String sdkTypeD = "";

    /**
     * RewardWebViewClient reads this to choose how links are routed.
     */
    String sdk;
    /**
     * Countdown length in whole seconds, passed to the timer views by startTimer.
     */
    private int checkTime = 0;
    /**
     * Values 1 and 2 select which bars are built. Any other value gets only the top label and the
     * web view, with no timers or click handlers.
     */
    private int layoutMode = 1;
    private ImageView rightImage;
    /**
     * Null until configure sets it. loadWebUrl then rewrites it in place.
     */
    private String mUrl = null;
    WebView mWebView;
    ProgressTimerView progressView;
    InteractCheckView countdownView;
    ImageView leftImage;
    /**
     * Must be set before configure, because the timer views copy it while they are being built.
     */
    InteractVideoListener rewardListener;

    static {
        sdkTypeA = StringDecoder.decode(new byte[]{}, "");
        sdkTypeB = StringDecoder.decode(new byte[]{}, "");
        sdkTypeC = StringDecoder.decode(new byte[]{}, "");
        sdkTypeD = StringDecoder.decode(new byte[]{}, "");
    }

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    private void init() {
        // Only the orientation is set here. The children are added later by configure.
        setOrientation(LinearLayout.VERTICAL);
    }

    private void initView() {
        Context context = getContext();
        // Children stack in the order they are added: top bar, then web view, then bottom bar.
        // bindClickListeners runs last because it needs the views the bars create.
        initTopBar(context);
        initWebView(context);
        initBottomBar(context);
        bindClickListeners();
    }

    private void initBottomBar(Context context) {
        // In mode 1 the bottom bar holds leftImage, since the mode 1 top bar uses that spot for
        // the countdown view.
        if (layoutMode == 1) {
            RelativeLayout relativeLayout = new RelativeLayout(context);
            relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dip2px(context, 50)));
            relativeLayout.setBackgroundResource(R.drawable.twgk);
            addView(relativeLayout);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_START);
            params.leftMargin = dip2px(context, 6);

            leftImage = new ImageView(context);
            leftImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.vqw45fjxt));
            relativeLayout.addView(leftImage, params);
        } else {
            if (layoutMode == 2) {
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                progressView = new ProgressTimerView(context);
                addView(progressView, params);
                // Copies the listener as it is now; a later setInteractVideoListener call does not
                // reach this view.
                progressView.setInteractVideoListener(rewardListener);
            }
        }
    }

    private void initWebView(Context context) {
        mWebView = new WebView(context);
        // Height MATCH_PARENT with weight 1 lets the page take whatever space the fixed 50 dp bars
        // leave.
        mWebView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f));
        addView(mWebView);

        // The page starts loading as soon as the view exists, so mUrl must already be set, which
        // configure ensures.
        loadWebUrl(context);
    }

    private void initTopBar(Context context) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.twgk));
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(context, 50)));
        addView(relativeLayout);

        if (layoutMode == 1) {
            countdownView = new InteractCheckView(context);
            RelativeLayout.LayoutParams countdownParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            countdownParams.addRule(RelativeLayout.CENTER_VERTICAL);
            countdownParams.leftMargin = dip2px(context, 6);
            relativeLayout.addView(countdownView, countdownParams);
            countdownView.setInteractVideoListener(rewardListener);
        } else if (layoutMode == 2) {
            RelativeLayout.LayoutParams replayParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            replayParams.addRule(RelativeLayout.CENTER_VERTICAL);
            replayParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            replayParams.leftMargin = dip2px(context, 6);

            leftImage = new ImageView(context);
            leftImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.vqw45fjxt));
            relativeLayout.addView(leftImage, replayParams);

            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            closeParams.rightMargin = dip2px(context, 6);

            rightImage = new ImageView(context);
            rightImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.vakcmq));
            relativeLayout.addView(rightImage, closeParams);
        }

        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The label stays centered in the bar whichever side images the mode adds.
        labelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        TextView labelText = new TextView(context);
        labelText.setText(StringDecoder.decode(new byte[]{}, ""));
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
        labelText.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, "")));
        labelText.setGravity(Gravity.CENTER);
        relativeLayout.addView(labelText, labelParams);
    }

    private void loadWebUrl(Context context) {
        // With no URL, nothing is loaded, and no clients or back-key handler are installed.
        if (mWebView == null || TextUtils.isEmpty(mUrl)) {
            return;
        }

        // Clients and settings are in place before loadUrl, so the first load already goes through
        // RewardWebViewClient with JavaScript enabled.
        mWebView.setWebViewClient(new RewardWebViewClient(this, context));
        mWebView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Fill the URL's placeholder with the tracker value for the known SDK types
        if (sdkTypeA.equals(sdk)) {
            mUrl = mUrl.replace(StringDecoder.decode(new byte[]{}, ""), Tracker.getUid());
        } else if (sdkTypeB.equals(sdk) || sdkTypeD.equals(sdk) || sdkTypeC.equals(sdk)) {
            // An sdk matching none of the four names leaves the URL unchanged.
            mUrl = mUrl.replace(StringDecoder.decode(new byte[]{}, ""), Tracker.getUid());
        }

        settings.setDomStorageEnabled(true);
        mWebView.loadUrl(mUrl);
        // The back-key handler is attached only when a page was actually loaded.
        mWebView.setOnKeyListener(new BackKeyListener(this));
    }

    final void showExitDialog() {
        // AlertDialog needs a context that can host a window, so the layout must sit inside an
        // activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(StringDecoder.decode(new byte[]{}, ""));
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, ""), new DismissClickListener(this));
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, ""), new CloseDialogListener(this));
        builder.show();
    }

    private void bindClickListeners() {
        // Each listener is attached only when the current mode created its view.
        if (leftImage != null) {
            leftImage.setOnClickListener(new MuteToggleListener(this));
        }

        if (countdownView != null) {
            countdownView.setOnClickListener(new CloseClickListener(this));
        }

        // The close handler also needs progressView, because FinishClickListener reads its finish
        // state.
        if (rightImage != null && progressView != null) {
            rightImage.setOnClickListener(new FinishClickListener(this));
        }
    }

    // Returns true when the scheme is none of the known ones and the URI was handed to another app
    final boolean handleCustomScheme(Uri uri) {
        String scheme = uri.getScheme();
        // A URI without a scheme returns false, so the web view handles it itself.
        if (scheme == null) {
            return false;
        }

        // Lower-casing makes the comparison ignore case; it uses the default locale.
        String normalized = scheme.toLowerCase();
        if (normalized.equals(StringDecoder.decode(new byte[]{}, "")) ||
                normalized.equals(StringDecoder.decode(new byte[]{}, "")) ||
                normalized.equals(StringDecoder.decode(new byte[]{}, "")) ||
                normalized.equals(StringDecoder.decode(new byte[]{}, "")) ||
                normalized.equals(StringDecoder.decode(new byte[]{}, "")) ||
                normalized.equals(StringDecoder.decode(new byte[]{}, "")) ||
                normalized.equals(StringDecoder.decode(new byte[]{}, "")) ||
                normalized.equals(StringDecoder.decode(new byte[]{}, ""))) {
            // Any listed scheme returns false, leaving the load to the web view.
            return false;
        }

        // openUri swallows its own failures, so true here means only that the URI was handed off,
        // not that an app opened it.
        openUri(uri);
        return true;
    }

    public Intent parseIntentUri(String value) {
        try {
            // After the marker, '&' separators are turned into ';' before parsing
            int intentIndex = value.indexOf(StringDecoder.decode(new byte[]{}, ""));
            // From the marker's start, three characters are dropped and every '&' after them
            // becomes ';'. Text before the marker is kept as is, and a value without the marker
            // passes through unchanged.
            String normalized = intentIndex != -1 ? (value.substring(0, intentIndex) + "" + value.substring(intentIndex + 3).replace('&', ';')) : value;
            // URI_INTENT_SCHEME parses intent-style URIs. Malformed input throws, and the catch
            // below returns null, which callers must check.
            return Intent.parseUri(normalized, Intent.URI_INTENT_SCHEME);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Timers are cancelled before the reload, which does not restart them; call startTimer again
     * for a new countdown.
     */
    public void stopAndReload() {
        if (countdownView != null) {
            countdownView.cancelTimer();
        }

        if (progressView != null) {
            progressView.cancelTimer();
        }

        if (countdownView != null) {
            countdownView.cancelTimer();
        }

        if (progressView != null) {
            progressView.cancelTimer();
        }

        if (mWebView != null) {
            mWebView.reload();
        }
    }

    public void openUri(Uri uri) {
        try {
            String rawUri = uri.toString();
            Intent intent;
            // On API 22 and above the URI is parsed as an intent URI, and the method stops early
            // when parsing fails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                intent = parseIntentUri(rawUri);
                if (intent == null) {
                    return;
                }

                // Adding the browsable category and clearing the component and selector restricts
                // the parsed intent to activities that accept browsable links, not a class the
                // page names.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                // setFlags replaces any flags parsed from the URI. NEW_TASK lets the intent start
                // from a non-activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(null);
                intent.setData(uri);
            }

            // A null scheme here throws a NullPointerException, which the catch below absorbs.
            // Calls routed through handleCustomScheme always have a scheme.
            if (uri.getScheme().toLowerCase().equals(StringDecoder.decode(new byte[]{}, ""))) {
                intent.setPackage(StringDecoder.decode(new byte[]{}, ""));
            }

            // If no app handles the intent, the exception is caught and only printed.
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set this before configure; afterwards it updates only this layout's own callbacks, not the
     * timer views.
     */
    public void setInteractVideoListener(InteractVideoListener interactVideoListener) {
        this.rewardListener = interactVideoListener;
    }

    public void startTimer() {
        if (countdownView != null) {
            // Each view gets its seconds before its timer starts, because startTimer reads
            // checkTime.
            countdownView.setCheckTime(checkTime);
        }

        if (progressView != null) {
            progressView.setCheckTime(checkTime);
        }

        if (countdownView != null) {
            countdownView.startTimer();
        }

        if (progressView != null) {
            progressView.startTimer();
        }

        // onAdShown fires after the timers start, even when the mode created no timer view.
        if (rewardListener != null) {
            rewardListener.onAdShown();
        }
    }

    /**
     * Every call builds another full set of children, so call it once per layout.
     */
    public void configure(String sdk, int checkTime, int layoutMode, String url) {
        this.sdk = sdk;
        this.checkTime = checkTime;
        this.layoutMode = layoutMode;
        this.mUrl = url;
        initView();
    }
}
