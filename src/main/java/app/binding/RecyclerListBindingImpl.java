/*
 * Concrete binding for activity_container_consolidation_box_list. mapBindings fills five slots
 * from the root and the id map. The array constructor casts them into the parent's fields and
 * rootLayout, clears two tags, stores the binding on the root and calls invalidateAll. A rebind
 * does no view work: executeBindings only zeroes dirtyFlags, which hasPendingBindings reads under
 * the same lock.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBindingImpl extends RecyclerListBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    // view id -> index in the bound views array
    static {
        viewIndexMap.put(R.id.recycler_view, 2);
        viewIndexMap.put(R.id.tv_sel, 3);
        viewIndexMap.put(R.id.tv_confirm, 4);
    }

    public RecyclerListBindingImpl(DataBindingComponent component, View root) {
        // Length 5 covers the root at 0, emptyContainer at 1 and the three mapped ids at 2 to 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIndexMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind() is called after the lock is released.
        this.requestRebind();
    }

    public RecyclerListBindingImpl(DataBindingComponent component, View root, Object[] viewIndexMap1) {
        // Slot 4 (tv_confirm) fills titleView and slot 3 (tv_sel) fills subtitleView, the reverse
        // of the map's order.
        super(component, root, 0, (RecyclerView)viewIndexMap1[2], (FrameLayout)viewIndexMap1[1], (TextView)viewIndexMap1[4], (TextView)viewIndexMap1[3]);
        this.rootLayout = (ConstraintLayout)viewIndexMap1[0];
        this.rootLayout.setTag(null);
        // emptyContainer is assigned by the super call, so this must run after it.
        this.emptyContainer.setTag(null);
        this.setRootTag(root);
        // Called last, so all fields are set before requestRebind() is reached.
        this.invalidateAll();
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
