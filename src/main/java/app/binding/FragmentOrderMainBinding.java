/*
 * Binds fragment_order_main, where the root is the only bound view. With VIEW_IDS null,
 * mapBindings fills a one-slot array holding the root LinearLayout. It extends ViewDataBinding
 * directly, so it has no base class with static inflate methods. Its dirty-flag cycle only sets
 * and clears the flag, as in the other bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_order_main. The layout binds no child view, only its root.
 */
public class FragmentOrderMainBinding extends ViewDataBinding {

    /**
     * Null means there are no child ids to map. The count of 1 below reserves only the root slot.
     */
    public static final SparseIntArray VIEW_IDS = null;

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public FragmentOrderMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, VIEW_IDS));
    }

    public FragmentOrderMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The layout's root must be a LinearLayout, or this cast fails at construction.
        rootLayout = (LinearLayout) bindings[0];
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
