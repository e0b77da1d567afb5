/*
 * Builds a hexagon Path each time the view size changes and clips the image drawing to it in
 * onDraw. The path is the only state the two methods share, so the clip always follows the latest
 * size.
 */
package com.zaltavik.capp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its image cut to a regular hexagon inscribed in the view (brand logos).
 */
public class RegularPolygonView extends AppCompatImageView {

    /**
     * Vertex count of the clip path; the vertex angles step by 2π / SIDES.
     */
    private static final int SIDES = 6;
    private final Path polygonPath = new Path();

    public RegularPolygonView(Context context) {
        super(context);
    }

    public RegularPolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegularPolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cleared so the new outline replaces the old one instead of being appended to it.
        polygonPath.reset();
        float cx = w / 2f;
        float cy = h / 2f;
        // Half the shorter side keeps the shape inside the view: a 200×100 view gets radius 50
        // centred at (100, 50), top vertex at (100, 0).
        float radius = Math.min(w, h) / 2f;
        for (int i = 0; i < SIDES; i++) {
            // Starts at the top vertex and goes clockwise.
            double angle = Math.PI * 2 * i / SIDES - Math.PI / 2;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                polygonPath.moveTo(x, y);
            } else {
                polygonPath.lineTo(x, y);
            }
        }
        polygonPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip applies only to the image drawn by super.onDraw; restoring afterwards keeps it
        // from affecting anything drawn later on this canvas.
        int save = canvas.save();
        canvas.clipPath(polygonPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
