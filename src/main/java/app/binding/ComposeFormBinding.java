/*
 * Exposes twenty-one views of the layout R.layout.activity_add_or_edit_address as public final
 * fields, among them four EditTexts, two LinearLayouts and one AppCompatButton, together with
 * static inflate factories. A subclass locates the views and passes them to the constructor, which
 * stores each one unchanged, and callers then read the fields rather than searching the view tree.
 * The one-argument inflate adds the default binding component, and the deprecated overload
 * inflates the layout through ViewDataBinding.inflateInternal.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeFormBinding extends ViewDataBinding {
  /**
   * In ComposeFormBindingImpl this is the view in slot 1, mapped from R.id.cl_method.
   */
  public final ConstraintLayout container;

  /**
   * Filled from slot 18 of ComposeFormBindingImpl, mapped from R.id.et_address.
   */
  public final EditText etChatbox;

  public final EditText etNewEditText;

  public final EditText etNewEditText1;

  public final EditText etNewEditText2;

  public final ImageView ivNewImageView1;

  public final ImageView ivNewImageView2;

  public final LinearLayout llNewLinearLayout1;

  public final LinearLayout llNewLinearLayout11;

  /**
   * The only button field, filled from slot 21, mapped from R.id.save_address.
   */
  public final AppCompatButton nbNewButton11;

  public final TextView tvAppName1;

  public final TextView tvAppName11;

  public final TextView tvAppName21;

  public final TextView tvAppName211;

  public final TextView tvAppName3;

  public final TextView tvAppName31;

  public final TextView tvAppName41;

  public final TextView tvNewTextView;

  public final TextView tvNewTextView1;

  public final TextView tvNewTextView11;

  public final View vNewView11;

  /**
   * Parameters follow the sorted field names rather than the order of views in the layout, so the
   * subclass passes its slots out of sequence.
   */
  public ComposeFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, EditText etChatbox, EditText etNewEditText,
      EditText etNewEditText1, EditText etNewEditText2, ImageView ivNewImageView1,
      ImageView ivNewImageView2, LinearLayout llNewLinearLayout1,
      LinearLayout llNewLinearLayout11, AppCompatButton nbNewButton11, TextView tvAppName1,
      TextView tvAppName11, TextView tvAppName21, TextView tvAppName211, TextView tvAppName3,
      TextView tvAppName31, TextView tvAppName41, TextView tvNewTextView, TextView tvNewTextView1,
      TextView tvNewTextView11, View vNewView11) {
    // No argument is validated, so a null view becomes a null field.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etChatbox = etChatbox;
    this.etNewEditText = etNewEditText;
    this.etNewEditText1 = etNewEditText1;
    this.etNewEditText2 = etNewEditText2;
    this.ivNewImageView1 = ivNewImageView1;
    this.ivNewImageView2 = ivNewImageView2;
    this.llNewLinearLayout1 = llNewLinearLayout1;
    this.llNewLinearLayout11 = llNewLinearLayout11;
    this.nbNewButton11 = nbNewButton11;
    this.tvAppName1 = tvAppName1;
    this.tvAppName11 = tvAppName11;
    this.tvAppName21 = tvAppName21;
    this.tvAppName211 = tvAppName211;
    this.tvAppName3 = tvAppName3;
    this.tvAppName31 = tvAppName31;
    this.tvAppName41 = tvAppName41;
    this.tvNewTextView = tvNewTextView;
    this.tvNewTextView1 = tvNewTextView1;
    this.tvNewTextView11 = tvNewTextView11;
    this.vNewView11 = vNewView11;
  }

  /**
   * Delegates to the deprecated overload, passing DataBindingUtil.getDefaultComponent() as the component.
   */
  public static ComposeFormBinding inflate(LayoutInflater inflater) {
    return ComposeFormBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and is handed to inflateInternal as is.
   */
  @Deprecated
  public static ComposeFormBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and attachToParent false, so the new root is detached and the caller must add it
    // to a container.
    return ViewDataBinding.<ComposeFormBinding>inflateInternal(inflater, R.layout.activity_add_or_edit_address, null, false, component);
  }
}
