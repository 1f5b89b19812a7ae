/*
 * Exposes the one Switch view of R.layout.activity_auto_pay and inflates that layout through
 * ViewDataBinding, storing the view after the base constructor runs.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 开关布局基类。
 */
public abstract class SwitchBase extends ViewDataBinding {
    @NonNull
    public final Switch switchView;

    public SwitchBase(Object _bindingComponent, View _root, int _localFieldCount,
                         Switch switchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchView = switchView;
    }

    @NonNull
    public static SwitchBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SwitchBase inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // No parent and attachToParent false leave the root detached. The cast throws
        // ClassCastException if the layout's binding does not extend SwitchBase.
        return (SwitchBase) ViewDataBinding.inflateInternal(inflater, R.layout.activity_auto_pay, null, false, _bindingComponent);
    }
}
