package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/**
 * Stand-in for huburt's NewbieGuide (com.app.hubert.guide), which no registry serves here: called with a guide
 * page's inflated layout so the caller can wire it.
 */
public interface OnLayoutInflatedListener {

    void onLayoutInflated(View view, Controller controller);
}
