/*
 * Declares a binding with no view fields for the layout R.layout.item_change_price_title, so only
 * its root view is reachable through it. inflate(inflater) supplies the default component, and the
 * deprecated overload inflates the layout detached, with no parent.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {
  public EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static EmptyStateBinding inflate(LayoutInflater inflater) {
    return EmptyStateBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyStateBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<EmptyStateBinding>inflateInternal(inflater, R.layout.item_change_price_title, null, false, component);
  }
}
