// Stand-in for AgentWeb's WebViewClient (com.just.agentweb), which the app subclasses; AgentWeb's
// own sits on android.webkit.WebViewClient as this one does.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
