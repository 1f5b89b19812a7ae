package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageOnlyBindingImpl extends ImageOnlyBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings() is true before invalidateAll runs.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    // view id -> index in the bound views array
    static {
        // The only mapped view. Slot 0 is the root and needs no entry.
        viewIndexMap.put(R.id.iv_img, 1);
    }

    public ImageOnlyBindingImpl(DataBindingComponent component, View root) {
        // Two slots: the root at 0 and iconView at 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIndexMap));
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
        // requestRebind() runs outside the synchronized block.
        this.requestRebind();
    }

    public ImageOnlyBindingImpl(DataBindingComponent component, View root, Object[] viewIndexMap1) {
        super(component, root, 0, (ImageView)viewIndexMap1[1]);
        this.rootLayout = (LinearLayout)viewIndexMap1[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Called last, so iconView and rootLayout are set before requestRebind() is reached.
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
