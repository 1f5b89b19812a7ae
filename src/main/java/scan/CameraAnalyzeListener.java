/*
 * Adapts Monitor.Listener callbacks for an owner object. The two-argument onChanged passes the
 * owner, state and value to the static b_2.l, and the one-argument form is handed to
 * ListenerSupport.onChanged.
 */
package scan;

import monitor.ListenerSupport;
import monitor.Monitor;

public final class CameraAnalyzeListener implements Monitor.Listener {

    public final com.king.zxing.b_2 owner;

    public CameraAnalyzeListener(com.king.zxing.b_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(float value) {
        ListenerSupport.onChanged(this, value);
    }

    @Override
    public final void onChanged(boolean state, float value) {
        com.king.zxing.b_2.l(this.owner, state, value);
    }
}
