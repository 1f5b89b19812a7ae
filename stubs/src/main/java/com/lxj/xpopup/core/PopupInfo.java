// Stand-in for the XPopup library (com.lxj.xpopup), which is not available here. Written from the
// app's calls: the options XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import android.view.View;


/** Options of one popup; null means the default (shadow, dismiss on outside touch and on back). */
public class PopupInfo {
    public Boolean hasShadowBg;
    public Boolean dismissOnTouchOutside;
    public Boolean dismissOnBackPressed;
    public View atView;
}
