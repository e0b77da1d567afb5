package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightView;
import com.app.hubert.guide.model.RelativeGuide;

/**
 * Stand-in for huburt's NewbieGuide Controller (com.app.hubert.guide), which no registry serves here: puts the
 * guide layer over the activity's content, moves between its pages and takes it away. A guide whose label was
 * already shown is skipped unless alwaysShow(true); the shown labels are kept in the SharedPreferences file
 * "NewbieGuide".
 */
public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private GuideLayout guideLayout;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        SharedPreferences prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!builder.alwaysShow && builder.label != null && prefs.getBoolean(builder.label, false)) {
            return;
        }
        if (builder.guidePages.isEmpty()) {
            return;
        }
        if (builder.label != null) {
            prefs.edit().putBoolean(builder.label, true).apply();
        }
        final ViewGroup content = builder.activity.findViewById(android.R.id.content);
        guideLayout = new GuideLayout(builder.activity);
        content.addView(guideLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The highlights are measured against the layer, so the first page waits for its layout.
        guideLayout.post(() -> {
            if (guideLayout != null && current < 0) {
                showPage(0);
            }
        });
    }

    /**
     * Shows the page at the given index of the guide.
     */
    public void showPage(int position) {
        if (guideLayout == null || position < 0 || position >= builder.guidePages.size()) {
            return;
        }
        current = position;
        final GuidePage page = builder.guidePages.get(position);
        guideLayout.removeAllViews();
        guideLayout.setPage(page);
        for (HighlightView highlight : page.getHighLights()) {
            RelativeGuide relativeGuide = highlight.getRelativeGuide();
            if (relativeGuide != null) {
                RectF rect = highlight.getRectF(guideLayout);
                guideLayout.addView(relativeGuide.getGuideLayout(guideLayout, rect));
            }
        }
        if (page.getLayoutResId() != 0) {
            View view = LayoutInflater.from(guideLayout.getContext())
                    .inflate(page.getLayoutResId(), guideLayout, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            guideLayout.addView(view, params);
            if (page.getClickToDismissIds() != null) {
                for (int id : page.getClickToDismissIds()) {
                    View clickView = view.findViewById(id);
                    if (clickView != null) {
                        clickView.setOnClickListener(v -> showNextOrRemove());
                    }
                }
            }
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
        guideLayout.setOnClickListener(v -> {
            if (page.isEverywhereCancelable()) {
                showNextOrRemove();
            }
        });
    }

    private void showNextOrRemove() {
        if (current < builder.guidePages.size() - 1) {
            showPage(current + 1);
        } else {
            remove();
        }
    }

    /**
     * Takes the guide layer off the screen.
     */
    public void remove() {
        if (guideLayout == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) guideLayout.getParent();
        if (parent != null) {
            parent.removeView(guideLayout);
        }
        guideLayout = null;
    }
}
