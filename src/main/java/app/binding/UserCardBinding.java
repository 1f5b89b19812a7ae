/*
 * Holds typed references to the views of the fragment_me layout: two ConstraintLayouts, a
 * CircleImageView, three ImageViews, a LinearLayout, 22 TextViews and a divider View.
 * UserCardBindingImpl casts each view from its mapped array and passes it to the constructor,
 * which stores it once in a final field. inflate builds the binding from the layout and casts it
 * to this type. The field names are generic, so the id each field holds is noted below.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserCardBinding extends ViewDataBinding {

    /**
     * Receives cl_account, slot 7 in UserCardBindingImpl.
     */
    public final ConstraintLayout headerLayout;
    /**
     * Receives cl_order, slot 14. This is not the layout root, which UserCardBindingImpl keeps in
     * mMainLayout.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Receives iv_avatar, slot 3; the cast in UserCardBindingImpl requires that view to be a
     * CircleImageView.
     */
    public final CircleImageView avatarImage;
    /**
     * badgeImage gets iv_level, slot 5; iconImage gets iv_scan, slot 1; moreImage gets iv_setting,
     * slot 2.
     */
    public final ImageView badgeImage;
    public final ImageView iconImage;
    public final ImageView moreImage;
    /**
     * Receives lv_list, slot 21.
     */
    public final LinearLayout tagLayout;
    /**
     * The 22 TextViews follow the alphabetical order of their ids, from tv_about for textField1 to
     * tv_yue for textField22. For example, textField15 is tv_name at slot 4.
     */
    public final TextView textField1;
    public final TextView textField2;
    public final TextView textField3;
    public final TextView textField4;
    public final TextView textField5;
    public final TextView textField6;
    public final TextView textField7;
    public final TextView textField8;
    public final TextView textField9;
    public final TextView textField10;
    public final TextView textField11;
    public final TextView textField12;
    public final TextView textField13;
    public final TextView textField14;
    public final TextView textField15;
    public final TextView textField16;
    public final TextView textField17;
    public final TextView textField18;
    public final TextView textField19;
    public final TextView textField20;
    public final TextView textField21;
    public final TextView textField22;
    /**
     * Receives view_distribution_management, slot 23.
     */
    public final View dividerView;

    /**
     * Parameters are positional, and UserCardBindingImpl passes its arguments in this order. Any
     * change to this list must be mirrored there, or views of the same type silently swap fields.
     */
    public UserCardBinding(Object component, View view, int params,
                              ConstraintLayout headerLayout,
                              ConstraintLayout rootLayout,
                              CircleImageView avatarImage,
                              ImageView badgeImage,
                              ImageView iconImage, ImageView moreImage,
                              LinearLayout tagLayout, TextView textField1, TextView textField2, TextView textField3, TextView textField4, TextView textField5, TextView textField6, TextView textField7, TextView textField8, TextView textField9, TextView textField10, TextView textField11, TextView textField12, TextView textField13, TextView textField14, TextView textField15, TextView textField16, TextView textField17, TextView textField18, TextView textField19, TextView textField20, TextView textField21,
                              TextView textField22, View dividerView) {
        // This call must run first; the int reaches ViewDataBinding unchanged.
        super(component, view, params);
        this.headerLayout = headerLayout;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.moreImage = moreImage;
        this.tagLayout = tagLayout;
        this.textField1 = textField1;
        this.textField2 = textField2;
        this.textField3 = textField3;
        this.textField4 = textField4;
        this.textField5 = textField5;
        this.textField6 = textField6;
        this.textField7 = textField7;
        this.textField8 = textField8;
        this.textField9 = textField9;
        this.textField10 = textField10;
        this.textField11 = textField11;
        this.textField12 = textField12;
        this.textField13 = textField13;
        this.textField14 = textField14;
        this.textField15 = textField15;
        this.textField16 = textField16;
        this.textField17 = textField17;
        this.textField18 = textField18;
        this.textField19 = textField19;
        this.textField20 = textField20;
        this.textField21 = textField21;
        this.textField22 = textField22;
        this.dividerView = dividerView;
    }

    /**
     * 使用默认组件加载布局。
     */
    public static UserCardBinding inflate(LayoutInflater inflater) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用指定组件加载布局。
     */
    @Deprecated
    public static UserCardBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the caller must attach getRoot();
        // the cast needs the layout's binding to be a UserCardBinding.
        return (UserCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_me, null, false, component);
    }
}
