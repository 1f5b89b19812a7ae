// Stand-in for TUIKit's ScreenUtil (com.tencent.qcloud.tim.uikit.utils.ScreenUtil); the IM UI kit is
// not available here. Converts dp to px with the display's density.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.res.Resources;

public class ScreenUtil {

    public static int getPxByDp(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
