package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebViewClient (com.just.agentweb), which no registry serves here: the platform
 * android.webkit.WebViewClient; AgentWeb calls the app's subclass first and then applies its own handling of
 * links that are not http(s).
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
