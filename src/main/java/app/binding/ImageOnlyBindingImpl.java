package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageOnlyBindingImpl extends ImageOnlyBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * Starts with every bit set, so l() is true before markDirty runs.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    // view id -> index in the bound views array
    static {
        // The only mapped view. Slot 0 is the root and needs no entry.
        viewIndexMap.put(2131296833, 1);
    }

    public ImageOnlyBindingImpl(DataBindingComponent component, View root) {
        // Two slots: the root at 0 and iconView at 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIndexMap));
    }

    @Override
    public void h() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean l() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // s() runs outside the synchronized block.
        this.s();
    }

    public ImageOnlyBindingImpl(DataBindingComponent component, View root, Object[] viewIndexMap1) {
        super(component, root, 0, (ImageView)viewIndexMap1[1]);
        this.rootLayout = (LinearLayout)viewIndexMap1[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Called last, so iconView and rootLayout are set before s() is reached.
        this.markDirty();
    }
}
