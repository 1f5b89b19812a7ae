/*
 * Binds the product list layout to its views. The root constructor maps the inflated tree into a
 * five-slot array: slot 0 is the root, slot 1 is the content frame, and slots 2 to 4 come from
 * VIEW_IDS. It then hands those slots to RefreshFrameBinding in that constructor's order. The
 * layout declares no variables, so executeBindings only clears the dirty flag, setVariable returns
 * true for any id, and field changes never ask for a rebind.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Concrete binding of activity_container_consolidation_product_list. Slot 1, the content frame,
 * is found by its tag.
 */
public class ActivityContainerConsolidationProductListBinding extends RefreshFrameBinding {

    /**
     * Maps a view id to its slot in the bindings array. Slot numbers must stay below the count
     * passed to mapBindings, which is 5 here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.refreshLayout, 2);
        VIEW_IDS.put(R.id.recycler_view, 3);
        VIEW_IDS.put(R.id.tv_confirm, 4);
    }

    /**
     * Starts at -1, which has every bit set. It becomes 1 once the constructor calls invalidateAll
     * and 0 after executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ActivityContainerConsolidationProductListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    public ActivityContainerConsolidationProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is recycler (slot 3), refresh layout (2), frame (1), confirm text
        // (4). Changing a slot in VIEW_IDS without changing this call passes the wrong view or
        // makes a cast fail.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2], (FrameLayout) bindings[1], (TextView) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        // The mapping tags are cleared before setRootTag records this binding on the root view.
        rootLayout.setTag(null);
        contentFrame.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
