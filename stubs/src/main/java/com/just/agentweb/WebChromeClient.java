// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb); AgentWeb's own sits on
// android.webkit.WebChromeClient as this one does.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
