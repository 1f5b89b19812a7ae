// Stand-in for the XPopup library (com.lxj.xpopup), which is not available here. Written from the
// app's calls: only the animation the app names.
package com.lxj.xpopup.enums;

/** How a popup enters; the stand-in shows popups at once. */
public enum PopupAnimation {
    TranslateFromTop
}
