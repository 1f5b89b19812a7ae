/*
 * Holds four view handles, one CheckBox and three TextViews, for the layout
 * R.layout.item_change_price, plus factories that inflate it. The constructor stores the views a
 * subclass found, and inflate(inflater) adds the default component and forwards to the deprecated
 * overload.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {
  public final CheckBox checkbox;

  public final TextView textView87;

  public final TextView tvContent;

  public final TextView tvNewTextView23;

  /**
   * Parameters follow the sorted field names, and each argument, null included, is stored as
   * given.
   */
  public CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, TextView textView87, TextView tvContent, TextView tvNewTextView23) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.textView87 = textView87;
    this.tvContent = tvContent;
    this.tvNewTextView23 = tvNewTextView23;
  }

  public static CheckableItemBinding inflate(LayoutInflater inflater) {
    return CheckableItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckableItemBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToParent false returns a detached root for the caller to attach.
    return ViewDataBinding.<CheckableItemBinding>inflateInternal(inflater, R.layout.item_change_price, null, false, component);
  }
}
