/*
 * Stand-in for ZXingLite's AmbientLightManager (com.king.zxing.manager), whose light-sensor
 * listener scan.CameraAnalyzeListener implements. There is no light sensor here.
 */
package monitor;

public class Monitor {

    public interface Listener {
        void onChanged(float value);

        void onChanged(boolean state, float value);
    }
}
