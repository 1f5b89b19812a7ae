/*
 * Exposes two TextViews of R.layout.item_container_title and inflates that layout through
 * ViewDataBinding. The subclass sets which layout view fills each field.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 双文本布局基类。
 */
public abstract class TwoTextBase extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public TwoTextBase(Object _bindingComponent, View _root, int _localFieldCount,
                          TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static TwoTextBase inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component, which is null unless the app has set
        // one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TwoTextBase inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // No parent and attachToParent false return a detached root. If the binding for this
        // layout does not extend TwoTextBase, the cast throws.
        return (TwoTextBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_container_title, null, false, _bindingComponent);
    }
}
