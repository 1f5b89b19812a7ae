/*
 * Gives typed access to eight views of the fragment_order_item_list layout: an ImageView, a
 * RelativeLayout, a RecyclerView, a SmartRefreshLayout and four TextViews. The constructor stores
 * its arguments in parameter order, and inflate builds the binding from the layout and casts it to
 * this type.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

    public final ImageView emptyImage;
    public final RelativeLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView textField1;
    public final TextView textField2;
    public final TextView textField3;
    public final TextView textField4;

    /**
     * The four TextView parameters are positional, so swapping two of them still compiles but
     * fills the wrong fields.
     */
    public RefreshListBinding(Object component, View view, int params, ImageView emptyImage,
                                 RelativeLayout emptyLayout, RecyclerView recyclerView,
                                 SmartRefreshLayout refreshLayout, TextView textField1,
                                 TextView textField2, TextView textField3, TextView textField4) {
        // This call must come first; the int goes to ViewDataBinding unchanged.
        super(component, view, params);

        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textField1 = textField1;
        this.textField2 = textField2;
        this.textField3 = textField3;
        this.textField4 = textField4;
    }

    /**
     * 使用默认组件加载布局。
     */
    public static RefreshListBinding inflate(LayoutInflater inflater) {
        // Uses the default component, which may be null, and otherwise behaves the same as the
        // overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用指定组件加载布局。
     */
    @Deprecated
    public static RefreshListBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so getRoot() is detached until the
        // caller adds it somewhere.
        return (RefreshListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_item_list, null, false, component);
    }
}
