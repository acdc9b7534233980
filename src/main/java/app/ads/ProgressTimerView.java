/*
 * Draws a thin yellow progress bar along the bottom of a frame, filling it over a set number of
 * seconds. setCheckTime sizes the bar's range in milliseconds, and startTimer then launches a
 * countdown that ticks every 30 ms. The bar, listener, seconds and finished flag are package
 * fields, so the countdown class can update them directly. Leaving the window cancels any running
 * countdown.
 */
package app.ads;

import ads.listener.InteractVideoListener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProgressTimerView extends FrameLayout {
    /**
     * Null until startTimer runs, and null again after cancelTimer.
     */
    private CountDownTimer countDownTimer;
    ProgressBar mProgressBar;
    InteractVideoListener listener;
    int checkTime;
    /**
     * Starts false. FinishClickListener reads it through getFinishState to choose between closing
     * the ad and showing the exit dialog.
     */
    boolean finished = false;

    public ProgressTimerView(@NonNull Context context) {
        this(context, null);
    }

    public ProgressTimerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressTimerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75,
        // which truncates to 8.
        return (int) (dipValue * scale + 0.5f);
    }

    private void init(Context context) {
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is 3 dp tall and pinned to the frame's bottom edge.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, dip2px(context, 3));
        params.gravity = Gravity.BOTTOM;
        // ClipDrawable shows only the left part of the solid yellow, matching progress divided by
        // max. The bar therefore grows from the start edge.
        ClipDrawable drawable = new ClipDrawable(new ColorDrawable(Color.YELLOW), Gravity.START, ClipDrawable.HORIZONTAL);
        mProgressBar.setProgressDrawable(drawable);
        addView(mProgressBar, params);
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field makes a second call, for example from onDetachedFromWindow after
            // stopAndReload, do nothing.
            countDownTimer = null;
        }
    }

    public boolean getFinishState() {
        return finished;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimer();
    }

    public void setCheckTime(int checkTime) {
        this.checkTime = checkTime;
        if (mProgressBar != null) {
            // Max is in milliseconds, so ticks can report elapsed time directly. For example,
            // checkTime 15 gives a max of 15000.
            mProgressBar.setMax((int) (checkTime * 1000L));
        }
    }

    public void setInteractVideoListener(InteractVideoListener listener) {
        this.listener = listener;
    }

    public void startTimer() {
        // Call setCheckTime first, because the duration is read from checkTime at this moment.
        // With checkTime still 0, the countdown lasts 0 ms.
        countDownTimer = new ProgressTimerViewCountDown(this, checkTime * 1000L, 30).start();
    }
}
