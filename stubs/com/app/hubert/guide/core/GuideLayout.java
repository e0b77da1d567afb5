package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightView;

/**
 * Part of the NewbieGuide stand-in (com.app.hubert.guide, not served here): the full-screen layer of a guide,
 * a dimmed background with the page's highlights cut out, catching every touch.
 */
class GuideLayout extends FrameLayout {

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GuidePage page;

    GuideLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    void setPage(GuidePage page) {
        this.page = page;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (page == null) {
            return;
        }
        canvas.drawColor(page.getBackgroundColor());
        for (HighlightView highlight : page.getHighLights()) {
            RectF rect = highlight.getRectF(this);
            switch (highlight.getShape()) {
                case CIRCLE:
                    canvas.drawCircle(rect.centerX(), rect.centerY(),
                            Math.max(rect.width(), rect.height()) / 2, clearPaint);
                    break;
                case OVAL:
                    canvas.drawOval(rect, clearPaint);
                    break;
                case ROUND_RECTANGLE:
                    canvas.drawRoundRect(rect, highlight.getRound(), highlight.getRound(), clearPaint);
                    break;
                case RECTANGLE:
                default:
                    canvas.drawRect(rect, clearPaint);
                    break;
            }
        }
    }
}
