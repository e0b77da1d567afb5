/*
 * Draws a ring progress indicator from two paints of equal stroke width: a full oval for the
 * track, then an arc for the filled part. setMax and setProgress only store the value and
 * invalidate, so every change is redrawn from the stored max and progress in onDraw.
 */
package com.zaltavik.capp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zaltavik.capp.R;

/**
 * Ring-shaped progress indicator: a grey track with an arc from the top, clockwise, covering
 * progress / max of the circle.
 */
public class SimpleRoundProgress extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Default scale, so setProgress(50) alone fills half the ring.
     */
    private int max = 100;
    private int progress;

    public SimpleRoundProgress(Context context) {
        this(context, null);
    }

    public SimpleRoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One width for both paints, so the arc lies exactly on the track.
        float strokeWidth = getResources().getDimension(R.dimen.widget_round_progress_width);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.widget_progress_track));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Round caps make each end of the arc stick out half a stroke beyond the sweep angle.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.color_ff5500));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the outer edge of the ring is not cut off at the view
        // bounds.
        float half = trackPaint.getStrokeWidth() / 2;
        // Uses the shorter side, so the ring is a circle in the top-left square: in a 200×100 view
        // its diameter is 100.
        float size = Math.min(getWidth(), getHeight());
        arcRect.set(half, half, size - half, size - half);
        canvas.drawOval(arcRect, trackPaint);
        // max <= 0 would divide by zero below; progress 0 or less draws the track only.
        if (max > 0 && progress > 0) {
            // Clamped to max, so overshoot fills the full ring; e.g. 30 of 120 gives 90°, 150 of
            // 100 gives 360°. The arc starts at -90°, the top.
            float sweep = 360f * Math.min(progress, max) / max;
            canvas.drawArc(arcRect, -90, sweep, false, progressPaint);
        }
    }
}
