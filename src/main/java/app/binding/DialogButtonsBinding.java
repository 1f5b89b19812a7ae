/*
 * Holds eight view handles for the layout R.layout.activity_distribution_change_price, among them
 * a Button, a CheckBox, an EditText, a FrameLayout and two LinearLayoutCompat rows, and provides
 * inflate factories. The constructor stores whatever views it is given. inflate(inflater) adds the
 * default component, and the deprecated overload inflates through ViewDataBinding.inflateInternal.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  public final Button btConfirm;

  public final CheckBox check1;

  public final LinearLayoutCompat dialogButtonRow;

  public final EditText etInfo;

  public final FrameLayout flContainer;

  public final LinearLayoutCompat llNewLinearLayout2;

  public final TextView tvTitle;

  public final TextView tvTitle1;

  /**
   * Parameters follow the sorted field names, and each argument, null included, is stored
   * unchanged.
   */
  public DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm, CheckBox check1, LinearLayoutCompat dialogButtonRow, EditText etInfo,
      FrameLayout flContainer, LinearLayoutCompat llNewLinearLayout2, TextView tvTitle,
      TextView tvTitle1) {
    // _localFieldCount goes to the base class, which sizes its observed-field tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.check1 = check1;
    this.dialogButtonRow = dialogButtonRow;
    this.etInfo = etInfo;
    this.flContainer = flContainer;
    this.llNewLinearLayout2 = llNewLinearLayout2;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  /**
   * Delegates to the two-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
   */
  public static DialogButtonsBinding inflate(LayoutInflater inflater) {
    return DialogButtonsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and is passed through unchanged.
   */
  @Deprecated
  public static DialogButtonsBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToParent false returns a detached root that the caller must attach.
    return ViewDataBinding.<DialogButtonsBinding>inflateInternal(inflater, R.layout.activity_distribution_change_price, null, false, component);
  }
}
