/*
 * Exposes fifteen views of the layout R.layout.activity_distrbution_management_withdrawal as
 * public final fields, among them three EditTexts, a RelativeLayout and an ImageView, plus inflate
 * factories. A subclass finds the views and passes them to the constructor in sorted-name order,
 * and the constructor stores each one unchanged. inflate(inflater) adds the default component and
 * forwards to the deprecated overload, which inflates through ViewDataBinding.inflateInternal.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileEditBinding extends ViewDataBinding {
  /**
   * Filled from slot 7 of ProfileEditBindingImpl, mapped from R.id.cl_price.
   */
  public final ConstraintLayout container;

  /**
   * Filled from slot 14, mapped from R.id.et_account.
   */
  public final EditText etChatbox;

  public final EditText etNewEditText;

  public final EditText etNewEditText1;

  /**
   * Filled from slot 1, mapped from R.id.title_bar.
   */
  public final RelativeLayout headerLayout;

  public final ImageView ivNewImageView1;

  public final TextView tvAppName;

  public final TextView tvNewTextView;

  public final TextView tvNewTextView1;

  public final TextView tvNewTextView2;

  public final TextView tvNewTextView21;

  public final TextView tvNewTextView22;

  public final TextView tvNewTextView23;

  public final TextView tvNewTextView3;

  public final TextView tvNewTextView4;

  /**
   * Parameters follow the sorted field names rather than the order of views in the layout.
   */
  public ProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, EditText etChatbox, EditText etNewEditText,
      EditText etNewEditText1, RelativeLayout headerLayout, ImageView ivNewImageView1,
      TextView tvAppName, TextView tvNewTextView, TextView tvNewTextView1,
      TextView tvNewTextView2, TextView tvNewTextView21, TextView tvNewTextView22,
      TextView tvNewTextView23, TextView tvNewTextView3, TextView tvNewTextView4) {
    // Nothing is checked, so a null argument becomes a null field.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etChatbox = etChatbox;
    this.etNewEditText = etNewEditText;
    this.etNewEditText1 = etNewEditText1;
    this.headerLayout = headerLayout;
    this.ivNewImageView1 = ivNewImageView1;
    this.tvAppName = tvAppName;
    this.tvNewTextView = tvNewTextView;
    this.tvNewTextView1 = tvNewTextView1;
    this.tvNewTextView2 = tvNewTextView2;
    this.tvNewTextView21 = tvNewTextView21;
    this.tvNewTextView22 = tvNewTextView22;
    this.tvNewTextView23 = tvNewTextView23;
    this.tvNewTextView3 = tvNewTextView3;
    this.tvNewTextView4 = tvNewTextView4;
  }

  /**
   * Delegates to the two-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
   */
  public static ProfileEditBinding inflate(LayoutInflater inflater) {
    return ProfileEditBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and reaches inflateInternal unchanged.
   */
  @Deprecated
  public static ProfileEditBinding inflate(LayoutInflater inflater, Object component) {
    // Detached inflation: a null parent and attachToParent false mean the caller attaches the
    // root.
    return ViewDataBinding.<ProfileEditBinding>inflateInternal(inflater, R.layout.activity_distrbution_management_withdrawal, null, false, component);
  }
}
