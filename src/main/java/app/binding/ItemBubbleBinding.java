/*
 * Connects item_bubble to PopupItemBinding. mapBindings fills a two-slot array with the root
 * LinearLayout in slot 0 and the tv_name text in slot 1. No variables are bound, so invalidateAll
 * sets the flag and requests a rebind, and executeBindings only resets it.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding of item_bubble.
 */
public class ItemBubbleBinding extends PopupItemBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Slot 1 becomes PopupItemBinding's text field. It must stay below the count of 2 passed
        // to mapBindings.
        VIEW_IDS.put(R.id.tv_name, 1);
    }

    /**
     * Starts at -1 and becomes 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ItemBubbleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    public ItemBubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A root that is not a LinearLayout, or a tv_name that is not a TextView, makes
        // construction fail on the cast.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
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
