// Stand-in for TUIKit's ITitleBarLayout (com.tencent.qcloud.tim.uikit.base.ITitleBarLayout); the IM
// UI kit is not available here. Only the title position the app names.
package com.tencent.qcloud.tim.uikit.base;

public interface ITitleBarLayout {

    enum POSITION {
        MIDDLE
    }
}
