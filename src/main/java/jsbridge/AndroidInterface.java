package jsbridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;

import app.ui.titlebar.TitleBar;

/**
 * Object that the web screens register for their pages' scripts under the name "android". It holds
 * the web view, the screen, its title bar and the payment id the page was opened for (empty when
 * none). Scripts call it on the web view's own thread, so what touches the screen runs on the main
 * thread.
 */
public class AndroidInterface {
    public AgentWeb agentWeb;
    public Activity activity;
    public TitleBar titleBar;
    public String paymentId = "";

    public AndroidInterface(AgentWeb agentWeb, Activity activity) {
        this.agentWeb = agentWeb;
        this.activity = activity;
    }

    public AndroidInterface(AgentWeb agentWeb, Activity activity, TitleBar titleBar, String paymentId) {
        this(agentWeb, activity);
        this.titleBar = titleBar;
        this.paymentId = paymentId;
    }

    /** The page is done (a payment finished, say): back to the app's screen that opened it. */
    @JavascriptInterface
    public void back2App() {
        activity.runOnUiThread(activity::finish);
    }

    /** One page back in the web history; closes the screen when there is none. */
    @JavascriptInterface
    public void goBack() {
        activity.runOnUiThread(() -> {
            if (!agentWeb.back()) {
                activity.finish();
            }
        });
    }

    @JavascriptInterface
    public void setTitle(String title) {
        if (titleBar != null) {
            activity.runOnUiThread(() -> titleBar.setTitle(title));
        }
    }

    @JavascriptInterface
    public String getPaymentId() {
        return paymentId;
    }
}
