/*
 * Stand-in for ZXingLite's DefaultCameraScan as scan.CameraAnalyzeListener names it: l(..) holds
 * the light-sensor callback, which shows the flashlight button when it is dark. There is no
 * camera or flashlight here, so it has nothing to show.
 */
package com.king.zxing;

public class b_2 {

    public static void l(b_2 owner, boolean dark, float lightLux) {
    }
}
