/*
 * Exposes four views of the activity_container_consolidation_product_list layout as final fields
 * set once by the constructor: a RecyclerView, a SmartRefreshLayout, a FrameLayout and a TextView.
 * inflate builds the binding from that layout and casts it to this type.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshFrameBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final FrameLayout contentFrame;
    public final TextView titleText;

    public RefreshFrameBinding(Object component, View view, int params, RecyclerView recyclerView,
                                  SmartRefreshLayout refreshLayout, FrameLayout contentFrame, TextView titleText) {
        // The int passes unchanged to ViewDataBinding as its local field count.
        super(component, view, params);

        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
    }

    /**
     * 使用默认组件加载布局。
     */
    public static RefreshFrameBinding inflate(LayoutInflater inflater) {
        // Same as the two-argument overload with the default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用指定组件加载布局。
     */
    @Deprecated
    public static RefreshFrameBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the caller must attach getRoot()
        // itself; the cast needs the layout's binding to be a RefreshFrameBinding.
        return (RefreshFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_container_consolidation_product_list, null, false, component);
    }
}
