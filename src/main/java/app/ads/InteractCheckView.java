/*
 * Shows a 38dp progress view with a 38dp image stacked on top of it, which starts hidden. Call
 * setCheckTime (seconds) before startTimer, which runs a millisecond countdown with 50 ms ticks
 * through ProgressCountDownTimer, passing it this view. The progress maximum is set in the same
 * milliseconds. reset and detaching from the window both cancel the running countdown.
 */
package app.ads;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ads.listener.InteractVideoListener;
import app.sysinfo.AppUtils;
import com.android.game.R;

public class InteractCheckView extends FrameLayout {

    ImageView imageView;
    CheckProgressView progressBar;
    /**
     * Read through getFinishState; within this class only reset writes it, clearing it to false.
     */
    boolean finished;
    InteractVideoListener listener;
    /**
     * Defaults to 0, so calling startTimer before setCheckTime gives a zero-length countdown.
     */
    long checkTime = 0;  //计时时长 单位 秒
    /**
     * Kept so cancelTimer can stop it; null when no countdown has started or after a cancel.
     */
    private CountDownTimer countDownTimer;

    public InteractCheckView (@NonNull Context context) {
        this(context, null);
    }

    public InteractCheckView (@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InteractCheckView (@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The progress view is added first so the image, added later, is drawn above it.
        addProgressBar(context);
        addImageView(context);
    }

    /**
     * 转圈加载
     */
    private void addProgressBar (Context context) {
        // Same 38dp square as the image so the two overlap exactly at the top-start corner.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppUtils.dpToPx(context, 38), AppUtils.dpToPx(context, 38));
        progressBar = new CheckProgressView(context);
        addView(progressBar, layoutParams);
    }

    /**
     * 中间的勾
     */
    private void addImageView (Context context) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AppUtils.dpToPx(context, 38), AppUtils.dpToPx(context, 38));
        imageView = new ImageView(context);
        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.vakcmq));
        // Hidden until the check completes; reset hides it again.
        imageView.setVisibility(View.INVISIBLE);
        addView(imageView, params);
    }

    public void cancelTimer () {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the reference makes a second cancel call do nothing.
            countDownTimer = null;
        }
    }

    /**
     * 如果上一个CheckView正在转圈圈，重置过来
     */
    public void reset () {
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        finished = false;
        // Stops any countdown left from the previous use so it cannot keep ticking on this view.
        cancelTimer();
    }

    public boolean getFinishState () {
        return finished;
    }

    @Override
    protected void onDetachedFromWindow () {
        super.onDetachedFromWindow();
        // Stops the ticks once the view has left the window.
        cancelTimer();
    }

    public void setCheckTime (int second) {
        checkTime = second;
        if (progressBar != null) {
            // Seconds converted to milliseconds to match the countdown, for example 5 seconds
            // gives a max of 5000.
            progressBar.setMax(checkTime * 1000);
        }
    }

    public void setInteractVideoListener (InteractVideoListener listener) {
        this.listener = listener;
    }

    /**
     * 以毫秒为单位进行倒计时
     */
    public void startTimer () {
        // For example, 5 seconds gives a 5000 ms countdown with about 100 ticks; a new timer
        // replaces the stored reference.
        countDownTimer = new ProgressCountDownTimer(this, checkTime * 1000, 50).start();
    }

}
