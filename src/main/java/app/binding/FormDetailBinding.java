/*
 * Holds final references to the views of the activity_container_consolidation_order layout so
 * callers reach them as typed fields. The static inflate methods create a binding from that layout
 * resource and cast it to this type. FormDetailBindingImpl, the concrete subclass, takes each view
 * out of its mapped array and hands it to the long constructor here. Each field is assigned once
 * in that constructor and cannot change afterwards, so a field points at whatever view the
 * subclass passes in its parameter position. No data variable is declared; the class only exposes
 * views.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so an instance exists only through a subclass such as FormDetailBindingImpl, which
 * decides which view fills each constructor parameter.
 */
public abstract class FormDetailBinding extends ViewDataBinding {

    /**
     * This is not the layout root. FormDetailBindingImpl passes the view with id bottom, slot 44,
     * here, and keeps the root view in its own mRootLayout3.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Receives the view with id btn_complete, slot 52 in FormDetailBindingImpl.
     */
    public final Button submitButton;
    /**
     * Receives cl_price_detail, slot 53; footerLayout below receives cl_product, slot 16.
     */
    public final ConstraintLayout formLayout;
    public final ConstraintLayout footerLayout;
    /**
     * Receives et_insurance_price, slot 26, and phoneInput below receives et_remark, slot 42, so
     * go by the id rather than the field name.
     */
    public final EditText nameInput;
    public final EditText phoneInput;
    /**
     * primaryGroup receives group_delivery, slot 40; secondaryGroup receives group_insurance, slot
     * 32.
     */
    public final Group primaryGroup;
    public final Group secondaryGroup;
    /**
     * logoImage receives iv_detail_close, slot 55; iconImage receives iv_estimated_amount_detail,
     * slot 51; closeImage receives iv_icon, slot 3.
     */
    public final ImageView logoImage;
    public final ImageView iconImage;
    public final ImageView closeImage;
    /**
     * Receives ll_title, slot 5.
     */
    public final LinearLayoutCompat buttonBar;
    /**
     * Receives slot 1, which has no VIEW_IDS entry in FormDetailBindingImpl; that constructor
     * clears its tag after capturing it.
     */
    public final FrameLayout contentFrame;
    /**
     * The 47 TextViews are numbered in the alphabetical order of their ids. For example,
     * textField1 is tv_address_default, textField37 is tv_remark at slot 43, and textField47 is
     * tv_warehouse_title.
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
    public final TextView textField23;
    public final TextView textField24;
    public final TextView textField25;
    public final TextView textField26;
    public final TextView textField27;
    public final TextView textField28;
    public final TextView textField29;
    public final TextView textField30;
    public final TextView textField31;
    public final TextView textField32;
    public final TextView textField33;
    public final TextView textField34;
    public final TextView textField35;
    public final TextView textField36;
    public final TextView textField37;
    public final TextView textField38;
    public final TextView textField39;
    public final TextView textField40;
    public final TextView textField41;
    public final TextView textField42;
    public final TextView textField43;
    public final TextView textField44;
    public final TextView textField45;
    public final TextView textField46;
    public final TextView textField47;
    /**
     * In order these are view_line, view_line1, view_line2 and view_line3, at slots 24, 27, 33 and
     * 37.
     */
    public final View separatorView1;
    public final View separatorView2;
    public final View separatorView3;
    public final View separatorView4;

    /**
     * Parameters are positional, and FormDetailBindingImpl supplies them in exactly this order, so
     * adding, removing or moving one means editing both lists together. A swap between two
     * TextViews still compiles and fills the wrong field; a swap across view types throws
     * ClassCastException at the subclass's cast.
     */
    public FormDetailBinding(Object component, View view, int params,
                                ConstraintLayout rootLayout, Button submitButton,
                                ConstraintLayout formLayout, ConstraintLayout footerLayout,
                                EditText nameInput, EditText phoneInput,
                                Group primaryGroup, Group secondaryGroup, ImageView logoImage,
                                ImageView iconImage, ImageView closeImage,
                                LinearLayoutCompat buttonBar, FrameLayout contentFrame,
                                TextView textField1, TextView textField2, TextView textField3,
                                TextView textField4, TextView textField5, TextView textField6,
                                TextView textField7, TextView textField8, TextView textField9,
                                TextView textField10, TextView textField11, TextView textField12,
                                TextView textField13, TextView textField14, TextView textField15,
                                TextView textField16, TextView textField17, TextView textField18,
                                TextView textField19, TextView textField20, TextView textField21,
                                TextView textField22, TextView textField23, TextView textField24,
                                TextView textField25, TextView textField26, TextView textField27,
                                TextView textField28, TextView textField29, TextView textField30,
                                TextView textField31, TextView textField32, TextView textField33,
                                TextView textField34, TextView textField35, TextView textField36,
                                TextView textField37, TextView textField38, TextView textField39,
                                TextView textField40, TextView textField41, TextView textField42,
                                TextView textField43, TextView textField44, TextView textField45,
                                TextView textField46, TextView textField47,
                                View separatorView1, View separatorView2, View separatorView3,
                                View separatorView4) {
        // ViewDataBinding must be initialised first. The int is its local field count, and
        // FormDetailBindingImpl passes 0.
        super(component, view, params);
        // Each argument is stored as given, with no null check.
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.footerLayout = footerLayout;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.buttonBar = buttonBar;
        this.contentFrame = contentFrame;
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
        this.textField23 = textField23;
        this.textField24 = textField24;
        this.textField25 = textField25;
        this.textField26 = textField26;
        this.textField27 = textField27;
        this.textField28 = textField28;
        this.textField29 = textField29;
        this.textField30 = textField30;
        this.textField31 = textField31;
        this.textField32 = textField32;
        this.textField33 = textField33;
        this.textField34 = textField34;
        this.textField35 = textField35;
        this.textField36 = textField36;
        this.textField37 = textField37;
        this.textField38 = textField38;
        this.textField39 = textField39;
        this.textField40 = textField40;
        this.textField41 = textField41;
        this.textField42 = textField42;
        this.textField43 = textField43;
        this.textField44 = textField44;
        this.textField45 = textField45;
        this.textField46 = textField46;
        this.textField47 = textField47;
        this.separatorView1 = separatorView1;
        this.separatorView2 = separatorView2;
        this.separatorView3 = separatorView3;
        this.separatorView4 = separatorView4;
    }

    /**
     * 使用默认组件加载布局。
     */
    public static FormDetailBinding inflate(LayoutInflater inflater) {
        // Delegates to the two-argument overload with DataBindingUtil's default component, which
        // may be null when none was set, so both paths inflate the same layout.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用指定组件加载布局。
     */
    @Deprecated
    public static FormDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so getRoot() comes back detached and
        // the caller must add it to a container or use it as a content view. The cast holds only
        // if the binding made for this layout is a FormDetailBinding.
        return (FormDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_container_consolidation_order, null, false, component);
    }
}
