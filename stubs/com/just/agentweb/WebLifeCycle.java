package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebLifeCycle (com.just.agentweb), which no registry serves here: passes the screen's
 * lifecycle on to the WebView.
 */
public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
