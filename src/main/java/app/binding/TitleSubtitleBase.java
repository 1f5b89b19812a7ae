/*
 * Exposes two TextViews of R.layout.item_logistics_track and inflates that layout through
 * ViewDataBinding. Subclasses pick which layout view fills each field.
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
 * 标题加副标题布局基类。
 */
public abstract class TitleSubtitleBase extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public TitleSubtitleBase(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static TitleSubtitleBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TitleSubtitleBase inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // Inflates detached, with no parent, so the root's XML layout parameters are not resolved.
        // The cast fails with ClassCastException if the layout's binding does not extend this
        // class.
        return (TitleSubtitleBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_logistics_track, null, false, _bindingComponent);
    }
}
