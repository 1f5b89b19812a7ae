/*
 * Connects fragment_order_item_list to RefreshListBinding. mapBindings walks the inflated tree
 * into a nine-slot array, with slot 0 the root ConstraintLayout and slots 1 to 8 the ids in
 * VIEW_IDS. The constructor reorders those slots to match RefreshListBinding's parameters. Because
 * no variables are bound, the dirty-flag methods only track whether a rebind is pending.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Concrete binding of fragment_order_item_list.
 */
public class FragmentOrderItemListBinding extends RefreshListBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Slots 1 to 3 are the three header texts, 4 and 5 the refresh layout and list, and 6 to 8
        // the empty-state layout, image and hint. All of them must stay below the count of 9.
        VIEW_IDS.put(R.id.tv_order_country, 1);
        VIEW_IDS.put(R.id.tv_order_time, 2);
        VIEW_IDS.put(R.id.tv_order_type, 3);
        VIEW_IDS.put(R.id.refreshLayout, 4);
        VIEW_IDS.put(R.id.recycler_view, 5);
        VIEW_IDS.put(R.id.layout_not_data, 6);
        VIEW_IDS.put(R.id.empty_img, 7);
        VIEW_IDS.put(R.id.tv_hint, 8);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public FragmentOrderItemListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    public FragmentOrderItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order: image 7, empty layout 6, list 5,
        // refresh layout 4, hint 8, then the header texts 1, 2 and 3. Changing VIEW_IDS without
        // changing this call puts views into the wrong fields.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (RelativeLayout) bindings[6], (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[4], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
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
        // Returns true for any id and stores nothing, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
