/*
 * Builds the binding for layout activity_container_consolidation. mapBindings fills a 10-slot
 * array from the root, and the array constructor casts the slots into FragmentFormBinding's
 * fields. invalidateAll then marks the binding dirty and requests a rebind. That rebind only
 * clears dirtyFlags in executeBindings, because nothing is bound. Each method that reads or writes
 * dirtyFlags holds the object's monitor.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentFormBindingImpl extends FragmentFormBinding {

    /**
     * View id to array slot; slots 0 and 1 have no entry.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * All bits set, so hasPendingBindings() is true until executeBindings writes 0.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    // view id -> index in the bound views array
    static {
        viewIndexMap.put(R.id.cl_search, 2);
        viewIndexMap.put(R.id.et_search, 3);
        viewIndexMap.put(R.id.tv_search, 4);
        viewIndexMap.put(R.id.tv_start, 5);
        viewIndexMap.put(R.id.tv_start_part, 6);
        viewIndexMap.put(R.id.tv_end, 7);
        viewIndexMap.put(R.id.tv_end_part, 8);
        viewIndexMap.put(R.id.fragment_container_view, 9);
    }

    public FragmentFormBindingImpl(DataBindingComponent component, View root) {
        // The 10 slots cover indices 0 to 9, and slot 9 holds the fragment container.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, viewIndexMap));
    }

    /**
     * Only resets the flag under the lock; no view changes.
     */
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
        // requestRebind() is called only after the flag is written and the lock is released.
        this.requestRebind();
    }

    public FragmentFormBindingImpl(DataBindingComponent component, View root, Object[] viewIndexMap1) {
        // Slot 1 has no id in the map and becomes frameLayout. Slot 7 fills headerView and slot 4
        // fills footerView.
        super(component, root, 0, (LinearLayoutCompat)viewIndexMap1[2], (EditText)viewIndexMap1[3], (FrameLayout)viewIndexMap1[1], (FragmentContainerView)viewIndexMap1[9], (TextView)viewIndexMap1[7], (TextView)viewIndexMap1[8], (TextView)viewIndexMap1[4], (TextView)viewIndexMap1[5], (TextView)viewIndexMap1[6]);
        // frameLayout is assigned by the super call, so this line must come after it.
        this.frameLayout.setTag(null);
        this.rootLayout = (ConstraintLayout)viewIndexMap1[0];
        this.rootLayout.setTag(null);
        // Records the binding on root for DataBindingUtil.getBinding.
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
