/*
 * Concrete binding for activity_receipt_voucher. mapBindings fills five slots from the root. The
 * array constructor casts them into PhotoPreviewBinding's fields plus rootLayout2, clears the tags
 * of slots 0 and 1, stores the binding on the root and calls invalidateAll to request a rebind.
 * Nothing is bound, so executeBindings only resets dirtyFlags under the lock.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.photoview.PhotoView;

public class PhotoPreviewBindingImpl extends PhotoPreviewBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long dirtyFlags = -1;

    /**
     * Holds slot 0, the root itself; the parent's rootLayout field holds slot 3 instead.
     */
    public final ConstraintLayout rootLayout2;

    // view id -> index in the bound views array
    static {
        viewIndexMap.put(R.id.ll_content, 2);
        viewIndexMap.put(R.id.cl_view, 3);
        viewIndexMap.put(R.id.photo_view, 4);
    }

    public PhotoPreviewBindingImpl(DataBindingComponent component, View root) {
        // Five slots: 0 for the root, 1 with no id entry, and 2 to 4 from the id map.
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
        this.requestRebind();
    }

    public PhotoPreviewBindingImpl(DataBindingComponent component, View root, Object[] viewIndexMap1) {
        // Slot 1 becomes contentFrame and slot 2, ll_content, becomes toolbarLayout.
        super(component, root, 0, (ConstraintLayout)viewIndexMap1[3], (FrameLayout)viewIndexMap1[1], (LinearLayoutCompat)viewIndexMap1[2], (PhotoView)viewIndexMap1[4]);
        this.contentFrame.setTag(null);
        this.rootLayout2 = (ConstraintLayout)viewIndexMap1[0];
        this.rootLayout2.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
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
