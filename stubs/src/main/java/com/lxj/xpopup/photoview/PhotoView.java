// Stand-in for the XPopup library (com.lxj.xpopup), which is not available here. Written from the
// app's calls: the image view of the photo preview layout (the app calls none of its own members).
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
