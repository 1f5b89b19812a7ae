/*
 * Exposes a RecyclerView, a FrameLayout and two TextViews from layout
 * activity_container_consolidation_box_list. inflate passes the default binding component to
 * ViewDataBinding.inflateInternal, which creates the concrete binding and fills the final fields
 * through the constructor.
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

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final FrameLayout emptyContainer;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * RecyclerListBindingImpl passes the tv_confirm view as titleViewIn and tv_sel as
     * subtitleViewIn.
     */
    public RecyclerListBinding(Object localFieldCount, View root, int androidxDatabindingViewDataBinding, RecyclerView recyclerViewIn, FrameLayout emptyContainerIn, TextView titleViewIn, TextView subtitleViewIn) {
        super(localFieldCount, root, androidxDatabindingViewDataBinding);
        this.recyclerView = recyclerViewIn;
        this.emptyContainer = emptyContainerIn;
        this.titleView = titleViewIn;
        this.subtitleView = subtitleViewIn;
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerListBinding inflateWithComponent(LayoutInflater inflater, Object localFieldCount) {
        // Detached from any parent; the caller attaches getRoot().
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_container_consolidation_box_list, null, false, localFieldCount);
    }
}
