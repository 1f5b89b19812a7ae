package jsbridge;

import android.app.Activity;

import com.just.agentweb.AgentWeb;

import app.ui.titlebar.TitleBar;

/**
 * Object that the web screens register for their pages' scripts under the name "android". It holds
 * the web view, the screen, its title bar and the payment id the page was opened for (empty when
 * none).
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
}
