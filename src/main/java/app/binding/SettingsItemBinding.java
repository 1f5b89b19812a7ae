/*
 * Holds twenty-eight typed view handles as public final fields: a CheckBox, three
 * ConstraintLayouts, two ImageViews, two EditTexts, seventeen TextViews and three plain Views.
 * Unlike the other abstract bindings here, it has no inflate factory and names no layout id, so an
 * instance comes from a subclass constructor such as the one in SettingsItemBindingImpl, which
 * supplies the views by slot. The constructor stores each argument as given.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBinding extends ViewDataBinding {
  /**
   * Filled from slot 26 of SettingsItemBindingImpl, mapped from R.id.cb_tiaokuan.
   */
  public final CheckBox check1;

  public final ConstraintLayout container;

  /**
   * Filled from slot 19, mapped from R.id.cl_pic.
   */
  public final ConstraintLayout container1;

  public final ConstraintLayout container2;

  public final ImageView ivNewImageView12;

  public final ImageView ivNewImageView3;

  public final TextView tvAppName;

  public final TextView tvAppName1;

  public final TextView tvAppName2;

  public final TextView tvAppName21;

  public final TextView tvAppName211;

  public final TextView tvAppName212;

  public final TextView tvAppName213;

  /**
   * Typed as EditText and filled from slot 15 (tv_alipay_name); tvContent1 comes from slot 18
   * (tv_alipay_passport).
   */
  public final EditText tvContent;

  public final EditText tvContent1;

  public final TextView tvNewTextView1;

  public final TextView tvNewTextView11;

  public final TextView tvNewTextView2;

  public final TextView tvNewTextView21;

  public final TextView tvNewTextView22;

  public final TextView tvNewTextView23;

  public final TextView tvNewTextView24;

  public final TextView tvNewTextView3;

  public final TextView tvNewTextView31;

  public final TextView tvNewTextView32;

  /**
   * Plain View fields filled from slots 4, 7 and 16, mapped from v_1, v_2 and v_3.
   */
  public final View vView1;

  public final View vView11;

  public final View vView12;

  /**
   * Parameters follow the sorted field names, so the subclass passes slots out of sequence, and a
   * null argument becomes a null field.
   */
  public SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox check1, ConstraintLayout container, ConstraintLayout container1,
      ConstraintLayout container2, ImageView ivNewImageView12, ImageView ivNewImageView3,
      TextView tvAppName, TextView tvAppName1, TextView tvAppName2, TextView tvAppName21,
      TextView tvAppName211, TextView tvAppName212, TextView tvAppName213, EditText tvContent,
      EditText tvContent1, TextView tvNewTextView1, TextView tvNewTextView11, TextView tvNewTextView2,
      TextView tvNewTextView21, TextView tvNewTextView22, TextView tvNewTextView23,
      TextView tvNewTextView24, TextView tvNewTextView3, TextView tvNewTextView31,
      TextView tvNewTextView32, View vView1, View vView11, View vView12) {
    // _localFieldCount goes to the base class unchanged; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.check1 = check1;
    this.container = container;
    this.container1 = container1;
    this.container2 = container2;
    this.ivNewImageView12 = ivNewImageView12;
    this.ivNewImageView3 = ivNewImageView3;
    this.tvAppName = tvAppName;
    this.tvAppName1 = tvAppName1;
    this.tvAppName2 = tvAppName2;
    this.tvAppName21 = tvAppName21;
    this.tvAppName211 = tvAppName211;
    this.tvAppName212 = tvAppName212;
    this.tvAppName213 = tvAppName213;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvNewTextView1 = tvNewTextView1;
    this.tvNewTextView11 = tvNewTextView11;
    this.tvNewTextView2 = tvNewTextView2;
    this.tvNewTextView21 = tvNewTextView21;
    this.tvNewTextView22 = tvNewTextView22;
    this.tvNewTextView23 = tvNewTextView23;
    this.tvNewTextView24 = tvNewTextView24;
    this.tvNewTextView3 = tvNewTextView3;
    this.tvNewTextView31 = tvNewTextView31;
    this.tvNewTextView32 = tvNewTextView32;
    this.vView1 = vView1;
    this.vView11 = vView11;
    this.vView12 = vView12;
  }
}
