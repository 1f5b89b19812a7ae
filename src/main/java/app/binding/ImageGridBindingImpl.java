/*
 * Concrete binding for layout_loistics_track. The two-argument constructor has mapBindings fill a
 * 12-slot array using the id map. The array constructor casts the slots into the parent's fields,
 * clears the root's tag, records the binding on the root and calls invalidateAll. No separate root
 * field is kept, because slot 0 is stored as rightPanel. executeBindings only resets the pending
 * flag.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageGridBindingImpl extends ImageGridBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * All bits set until executeBindings writes 0.
     */
    public long dirtyFlags = -1;

    // view id -> index in the bound views array
    static {
        viewIndexMap.put(R.id.iv_track1, 1);
        viewIndexMap.put(R.id.iv_track2, 2);
        viewIndexMap.put(R.id.iv_track3, 3);
        viewIndexMap.put(R.id.iv_track4, 4);
        viewIndexMap.put(R.id.iv_track5, 5);
        viewIndexMap.put(R.id.tv_t1, 6);
        viewIndexMap.put(R.id.tv_t2, 7);
        viewIndexMap.put(R.id.tv_t3, 8);
        viewIndexMap.put(R.id.tv_t4, 9);
        viewIndexMap.put(R.id.tv_t5, 10);
        viewIndexMap.put(R.id.lv_logistics_details, 11);
    }

    public ImageGridBindingImpl(DataBindingComponent component, View root) {
        // 12 slots: index 0 for the root and 1 to 11 for the mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, viewIndexMap));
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

    /**
     * Marks a rebind pending and then requests it after leaving the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public ImageGridBindingImpl(DataBindingComponent component, View root, Object[] viewIndexMap1) {
        super(component, root, 0, (ImageView)viewIndexMap1[1], (ImageView)viewIndexMap1[2], (ImageView)viewIndexMap1[3], (ImageView)viewIndexMap1[4], (ImageView)viewIndexMap1[5], (LinearLayout)viewIndexMap1[11], (LinearLayout)viewIndexMap1[0], (TextView)viewIndexMap1[6], (TextView)viewIndexMap1[7], (TextView)viewIndexMap1[8], (TextView)viewIndexMap1[9], (TextView)viewIndexMap1[10]);
        // rightPanel is the root LinearLayout here, so this clears the root's tag.
        this.rightPanel.setTag(null);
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
