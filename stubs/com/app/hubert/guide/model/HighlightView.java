package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * Part of the NewbieGuide stand-in (com.app.hubert.guide, not served here): one highlighted view of a page.
 */
public class HighlightView implements HighLight {

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;
    private final RelativeGuide relativeGuide;

    HighlightView(View view, Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.relativeGuide = relativeGuide;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }

    /**
     * The view's bounds, grown by the padding, in the coordinates of the given guide layer.
     */
    public RectF getRectF(View layer) {
        int[] viewLocation = new int[2];
        int[] layerLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        layer.getLocationInWindow(layerLocation);
        float left = viewLocation[0] - layerLocation[0];
        float top = viewLocation[1] - layerLocation[1];
        return new RectF(left - padding, top - padding, left + view.getWidth() + padding,
                top + view.getHeight() + padding);
    }
}
