// Stand-in for AgentWeb's PreAgentWeb (com.just.agentweb): the built WebView before it loads a URL.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        agentWeb.webView().loadUrl(url);
        return agentWeb;
    }
}
