/*
 * Exposes two TextViews of R.layout.item_order_detail_info and inflates that layout through
 * ViewDataBinding. The subclass decides which layout view fills each field.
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
 * 双文本项布局基类。
 */
public abstract class TwoTextItemBase extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public TwoTextItemBase(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static TwoTextItemBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TwoTextItemBase inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // Inflates detached, with no parent. The cast throws ClassCastException if the layout's
        // binding does not extend TwoTextItemBase.
        return (TwoTextItemBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_order_detail_info, null, false, _bindingComponent);
    }
}
