// Stand-in for AgentWeb's WebLifeCycle (com.just.agentweb): passes the screen's life cycle to the
// WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
