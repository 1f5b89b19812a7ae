/*
 * Stand-in for the helper that holds the body of ZXingLite's default
 * AmbientLightManager.OnLightSensorEventListener.onSensorChanged(float), which does nothing.
 */
package monitor;

public final class ListenerSupport {

    public static void onChanged(Monitor.Listener listener, float value) {
    }
}
