package com.just.agentweb;

/**
 * Stand-in for AgentWeb's PreAgentWeb (com.just.agentweb), which no registry serves here: the created AgentWeb
 * before its first page is loaded.
 */
public class PreAgentWeb {

    private final AgentWeb mAgentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    /**
     * This does nothing here, whereas AgentWeb's ready() runs its setup before go().
     */
    public PreAgentWeb ready() {
        return this;
    }

    /**
     * Loads the URL (nothing when it is null or empty) and returns the AgentWeb.
     */
    public AgentWeb go(String url) {
        if (url != null && !url.isEmpty()) {
            mAgentWeb.getWebView().loadUrl(url);
        }
        return mAgentWeb;
    }
}
