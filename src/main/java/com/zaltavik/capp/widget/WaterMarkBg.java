package com.zaltavik.capp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zaltavik.capp.R;

import java.util.List;

/**
 * Background drawable that tiles the given lines of text over its whole area, turned by the given
 * angle, as a watermark.
 */
public class WaterMarkBg extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> labels;
    private final int degrees;

    /**
     * @param labels   lines of one watermark block
     * @param degrees  rotation, e.g. -45 for text rising to the right
     * @param fontSize text size in sp
     */
    public WaterMarkBg(Context context, List<String> labels, int degrees, int fontSize) {
        this.labels = labels;
        this.degrees = degrees;
        paint.setColor(ContextCompat.getColor(context, R.color.widget_watermark_text));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Null or empty labels draw nothing; a null line inside the list is drawn as empty.
        if (labels == null || labels.isEmpty()) {
            return;
        }
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        float lineHeight = paint.getFontSpacing();
        float blockWidth = 0;
        for (String label : labels) {
            blockWidth = Math.max(blockWidth, paint.measureText(label == null ? "" : label));
        }
        // A gap of three line heights between blocks, e.g. 120 px text at 20 px spacing gives
        // stepX 180.
        float stepX = blockWidth + lineHeight * 3;
        // The block's lines plus three line heights, e.g. two lines at 20 px give stepY 100.
        float stepY = lineHeight * (labels.size() + 3);

        canvas.save();
        canvas.rotate(degrees, width / 2f, height / 2f);
        // The rotated grid has to cover the corners too, so it spans the diagonal both ways.
        int diagonal = (int) Math.sqrt(width * width + height * height);
        for (float y = -diagonal; y < diagonal + height; y += stepY) {
            for (float x = -diagonal; x < diagonal + width; x += stepX) {
                for (int i = 0; i < labels.size(); i++) {
                    String label = labels.get(i);
                    // y is the text baseline, so each further line sits one line height lower.
                    canvas.drawText(label == null ? "" : label, x, y + lineHeight * i, paint);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The text leaves most pixels uncovered, so the drawable is never opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
