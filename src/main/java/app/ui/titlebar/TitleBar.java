/*
 * Wraps an activity's title_bar view. The constructor pads the bar below the status bar and looks
 * up its five child views, and the setters configure them and return this for chaining. A click
 * listener goes to whichever of the icon or the text is visible when it is set, so the visibility
 * setters must be called first.
 */
package app.ui.titlebar;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;

public class TitleBar {
    public View in;
    public TextView leftText;
    public ImageView leftIcon;
    public TextView titleText;
    public ImageView rightIcon;
    public TextView rightText;

    public TitleBar(Activity activity){
        in = activity.findViewById(R.id.title_bar);

        // Stays 0 when the platform has no status_bar_height dimen, because getIdentifier then
        // returns 0, which leaves the top padding at 0.
        int statusBarHeight = 0;
        int statusBarId = BaseApp.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            statusBarHeight = BaseApp.getInstance().getApplicationContext().getResources().getDimensionPixelSize(statusBarId);
        }
        // Replaces any padding from the layout on all four sides, not only the top.
        in.setPadding(0, statusBarHeight, 0, 0);

        leftText = in.findViewById(R.id.left_text);
        leftIcon = in.findViewById(R.id.left_icon);
        titleText = in.findViewById(R.id.title);
        rightText = in.findViewById(R.id.right_text);
        rightIcon = in.findViewById(R.id.right_icon);
    }

    public TitleBar setLeftIcon(int resId) {
        // A resId of 0 or less hides the icon; a positive id shows it.
        leftIcon.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        leftIcon.setImageResource(resId);
        return this;
    }

    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        // The icon takes priority when both views are visible, and the listener is dropped if
        // neither is. For example, after setLeftIcon(0), setLeftClickListener attaches to leftText
        // only if leftText is visible.
        if (leftIcon.getVisibility() == View.VISIBLE) {
            leftIcon.setOnClickListener(listener);
        } else if (leftText.getVisibility() == View.VISIBLE) {
            leftText.setOnClickListener(listener);
        }
        return this;
    }

    public TitleBar setTitle(String title) {
        // A null or empty title hides the view, but the text is still set.
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleText.setText(title);
        return this;
    }

    public TitleBar setRightText(String str) {
        rightText.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
        rightText.setText(str);
        return this;
    }

    public TitleBar setRightTextColor(int color) {
        rightText.setTextColor(color);
        return this;
    }

    public TitleBar setRightClickListener(View.OnClickListener listener) {
        // Same rule as the left side: the icon takes priority, then the text. Call setRightText
        // before this, or a text-only button gets no listener.
        if (rightIcon.getVisibility() == View.VISIBLE) {
            rightIcon.setOnClickListener(listener);
        } else if (rightText.getVisibility() == View.VISIBLE) {
            rightText.setOnClickListener(listener);
        }
        return this;
    }
}
