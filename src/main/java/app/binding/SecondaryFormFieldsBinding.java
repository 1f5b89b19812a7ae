/*
 * Exposes one EditText and seven TextViews of layout activity_pay_pwd2 as final fields. inflate
 * supplies the default binding component to inflateWithComponent, which delegates to
 * ViewDataBinding.inflateInternal. That call creates the concrete binding, which passes the views
 * in through the constructor. The field set matches FormFieldsBinding, but this class inflates a
 * different layout.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SecondaryFormFieldsBinding extends ViewDataBinding {

    public final EditText inputField;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    public final TextView statusView;

    public final TextView footerView;

    public final TextView actionView;

    public final TextView hintView;

    /**
     * Stores each view unchanged, in declaration order; hintView gets the last argument.
     */
    public SecondaryFormFieldsBinding(Object localFieldCount, View root, int androidxDatabindingViewDataBinding, EditText inputFieldIn, TextView titleViewIn, TextView subtitleViewIn, TextView detailViewIn, TextView statusViewIn, TextView footerViewIn, TextView actionViewIn, TextView hintViewIn) {
        super(localFieldCount, root, androidxDatabindingViewDataBinding);
        this.inputField = inputFieldIn;
        this.titleView = titleViewIn;
        this.subtitleView = subtitleViewIn;
        this.detailView = detailViewIn;
        this.statusView = statusViewIn;
        this.footerView = footerViewIn;
        this.actionView = actionViewIn;
        this.hintView = hintViewIn;
    }

    public static SecondaryFormFieldsBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SecondaryFormFieldsBinding inflateWithComponent(LayoutInflater inflater, Object localFieldCount) {
        // Returns a detached root, which the caller attaches.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay_pwd2, null, false, localFieldCount);
    }
}
