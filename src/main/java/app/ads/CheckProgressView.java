/*
 * Draws a white stroked arc that starts at twelve o'clock and sweeps clockwise for progress / max
 * of a full turn. Callers set max, then feed progress, and each setter forces a redraw.
 */
package app.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.sysinfo.AppUtils;

/**
 * The check view's spinner: a ring that closes as the progress reaches its max.
 */
class CheckProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private long max = 1;
    private long progress = 0;

    CheckProgressView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(AppUtils.dpToPx(context, 3));
        paint.setColor(Color.WHITE);
    }

    void setMax(long max) {
        // Keeps max at 1 or more so onDraw never divides by zero; a max of 0 or below draws as 1.
        this.max = Math.max(max, 1);
        invalidate();
    }

    void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by half the stroke width so the 3 dp stroke stays inside the view
        // instead of being clipped at its edges.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Progress above max draws a full ring; with max 5000 and progress 2500 the sweep is 180
        // degrees.
        canvas.drawArc(bounds, -90, 360f * Math.min(progress, max) / max, false, paint);
    }
}
