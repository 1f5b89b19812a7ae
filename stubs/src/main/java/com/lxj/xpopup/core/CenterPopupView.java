// Stand-in for the XPopup library (com.lxj.xpopup), which is not available here. Written from the
// app's calls: a popup centred in the window.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
