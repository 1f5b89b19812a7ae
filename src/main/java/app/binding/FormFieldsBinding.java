/*
 * Exposes the views of layout activity_pay_pwd1 as final fields: one EditText and seven TextViews.
 * inflate uses the default binding component, and inflateWithComponent delegates to
 * ViewDataBinding.inflateInternal. That call builds the concrete binding, which passes the views
 * to the constructor.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FormFieldsBinding extends ViewDataBinding {

    public final EditText editText;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    public final TextView statusView;

    public final TextView footerView;

    public final TextView actionView;

    public final TextView hintView;

    /**
     * Parameters mboundView2 through mboundView7 fill titleView through actionView in order.
     * mboundView1, the last parameter, fills hintView.
     */
    public FormFieldsBinding(Object localFieldCount, View root, int androidxDatabindingViewDataBinding, EditText editTextIn, TextView mboundView2, TextView mboundView3, TextView mboundView4, TextView mboundView5, TextView mboundView6, TextView mboundView7, TextView mboundView1) {
        super(localFieldCount, root, androidxDatabindingViewDataBinding);
        this.editText = editTextIn;
        this.titleView = mboundView2;
        this.subtitleView = mboundView3;
        this.detailView = mboundView4;
        this.statusView = mboundView5;
        this.footerView = mboundView6;
        this.actionView = mboundView7;
        this.hintView = mboundView1;
    }

    public static FormFieldsBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FormFieldsBinding inflateWithComponent(LayoutInflater inflater, Object localFieldCount) {
        // The root is not attached to any parent, so the caller adds binding.getRoot() itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay_pwd1, null, false, localFieldCount);
    }
}
