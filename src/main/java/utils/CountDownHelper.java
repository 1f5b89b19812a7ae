/*
 * Counts down to an absolute end time using Android's CountDownTimer and passes the remaining time
 * to a listener as hours, minutes, seconds and milliseconds. start converts the end time, builds
 * the timer through createTimer and stores it in the timer field, then starts it. If the end time
 * has already passed, start calls onFinish at once instead. cancel stops the stored timer and
 * drops it.
 */
package utils;

import android.os.CountDownTimer;

public class CountDownHelper {

    public interface CountDownListener{
        void onTick2(int day, int hour, int minute, int second,int mills);
        void onFinish();
    }
    public CountDownTimer timer;
    public int timeScale = 1000;

    public final CountDownTimer createTimer(final long millisInFuture, long countDownInterval, final CountDownListener listener){
        // The timer always ticks every 10 ms. countDownInterval is used only as the divisor that
        // turns milliseconds into whole seconds.
        return new CountDownTimer(millisInFuture,10) {
            @Override public void onTick(long millisUntilFinished) {
                // Example with countDownInterval 1000: 3,725,450 ms left gives 3725 s, so minute
                // is 62, sec is 5 and mills is 450. The block below then makes hour 1 and minute
                // 2. day is always reported as 0, so hours are not capped at 24.
                long totalSeconds = millisUntilFinished / countDownInterval;

                int minute = (int) (totalSeconds / 60);
                int sec = (int) (totalSeconds % 60);
                int mills = (int) (millisUntilFinished % 1000);
                int hour = 0;
                if (minute >= 60) {
                    hour = minute / 60;
                    minute = minute % 60;
                }

                if (listener != null) {
                    listener.onTick2(0,hour,minute,sec,mills);
                }

            }

            @Override public void onFinish() {
                if (listener != null) {
                    // A final all-zero tick lets the display settle on zero before onFinish is
                    // called.
                    listener.onTick2(0, 0, 0, 0,0);
                    listener.onFinish();
                }
            }
        };
    }

    public void cancel(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void start(long millisUntilFinished,CountDownListener listener){
        long currentTime = System.currentTimeMillis();

        // An end time whose decimal form is not 13 digits is treated as seconds and multiplied by
        // timeScale, so a 10-digit value becomes milliseconds.
        if (String.valueOf(millisUntilFinished).length() != 13) {
            millisUntilFinished *= timeScale;
        }

        timer = createTimer(millisUntilFinished - currentTime,timeScale,listener);
        // When the end time is already past, the timer is built but never started. The listener
        // gets onFinish directly, without the zero tick.
        if (millisUntilFinished < currentTime) {
            if (listener != null) {
                listener.onFinish();
            }
        } else {
            timer.start();
        }
    }
}
