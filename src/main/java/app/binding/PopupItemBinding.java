/*
 * Holds the single text view of one bubble-menu row and inflates item_bubble through the data
 * binding library. The returned root has no parent and is not attached.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one row of the bubble menu.
 */
public abstract class PopupItemBinding extends ViewDataBinding {

    public final TextView text;

    public PopupItemBinding(Object component, View view, int params, TextView text) {
        super(component, view, params);
        this.text = text;
    }

    public static PopupItemBinding inflate(LayoutInflater inflater) {
        // Passes the app-wide default binding component to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupItemBinding inflate(LayoutInflater inflater, Object component) {
        // This cast holds only if the binding mapper maps item_bubble to a subclass of this type.
        return (PopupItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bubble, null, false, component);
    }
}
