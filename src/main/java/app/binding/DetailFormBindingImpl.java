/*
 * Concrete binding for layout activity_container_consolidation_box_add. The two-argument
 * constructor runs ViewDataBinding.mapBindings over the root with 20 slots and the id map. The
 * array constructor then casts each slot into a field and ends with invalidateAll, which sets
 * dirtyFlags and calls requestRebind. When the rebind runs, executeBindings only zeroes
 * dirtyFlags, because nothing is bound. Every method that touches dirtyFlags holds the object's
 * lock.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailFormBindingImpl extends DetailFormBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slots 0 and 1 have no
     * entry here.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * -1 sets all 64 bits, so hasPendingBindings() is true from construction until executeBindings
     * clears it.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    // view id -> index in the bound views array
    static {
        viewIndexMap.put(R.id.view_line, 2);
        viewIndexMap.put(R.id.tv_title, 3);
        viewIndexMap.put(R.id.tv_box_number_title, 4);
        viewIndexMap.put(R.id.tv_number_add, 5);
        viewIndexMap.put(R.id.et_number, 6);
        viewIndexMap.put(R.id.tv_number_sub, 7);
        viewIndexMap.put(R.id.tv_box_weight_title, 8);
        viewIndexMap.put(R.id.tv_weight_add, 9);
        viewIndexMap.put(R.id.et_weight, 10);
        viewIndexMap.put(R.id.tv_weight_sub, 11);
        viewIndexMap.put(R.id.tv_box_volume_title, 12);
        viewIndexMap.put(R.id.tv_box_volume, 13);
        viewIndexMap.put(R.id.tv_box_size_title, 14);
        viewIndexMap.put(R.id.et_long, 15);
        viewIndexMap.put(R.id.tv_ride1, 16);
        viewIndexMap.put(R.id.et_wide, 17);
        viewIndexMap.put(R.id.tv_ride2, 18);
        viewIndexMap.put(R.id.et_high, 19);
    }

    public DetailFormBindingImpl(DataBindingComponent component, View root) {
        // 20 is the array length, one past the highest mapped index, 19, so that index is in
        // range.
        this(component, root, ViewDataBinding.mapBindings(component, root, 20, null, viewIndexMap));
    }

    /**
     * Writes zero under the lock and updates no view.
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

    /**
     * Writes 1 rather than -1, since any nonzero value counts as pending for hasPendingBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public DetailFormBindingImpl(DataBindingComponent component, View root, Object[] viewIndexMap1) {
        // A slot holding a different view type makes the cast throw ClassCastException. Slot 19
        // goes to nameInput and slot 15 to emailInput.
        super(component, root, 0, (EditText)viewIndexMap1[19], (EditText)viewIndexMap1[15], (EditText)viewIndexMap1[6], (EditText)viewIndexMap1[10], (EditText)viewIndexMap1[17], (FrameLayout)viewIndexMap1[1], (TextView)viewIndexMap1[4], (TextView)viewIndexMap1[14], (TextView)viewIndexMap1[13], (TextView)viewIndexMap1[12], (TextView)viewIndexMap1[8], (TextView)viewIndexMap1[5], (TextView)viewIndexMap1[7], (TextView)viewIndexMap1[16], (TextView)viewIndexMap1[18], (TextView)viewIndexMap1[3], (TextView)viewIndexMap1[9], (TextView)viewIndexMap1[11], (View)viewIndexMap1[2]);
        this.rootLayout = (ConstraintLayout)viewIndexMap1[0];
        // Clears the tags of the views taken from slots 0 and 1.
        this.rootLayout.setTag(null);
        this.formLayout.setTag(null);
        // Stores this binding on root, so DataBindingUtil.getBinding(root) can return it later.
        this.setRootTag(root);
        // Called last, so every field is set before requestRebind() is reached.
        this.invalidateAll();
    }

    /**
     * Stores nothing and returns true for any id and value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * The super call passed 0 local fields, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
