/*
 * Builds a SwitchBase from a two-slot array filled by mapBindings. R.id.btnSwitch in slot 1 goes
 * to the superclass, and slot 0, which has no id entry and comes from a tagged view, becomes
 * rootLayout. Nothing is bound, so executeBindings only clears the dirty flag set at construction.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 开关行绑定。
 */
public class SwitchRowBinding extends SwitchBase {
    @Nullable
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.btnSwitch, 1);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The -1 lasts only until the constructor's invalidateAll sets 1. executeBindings clears it to
     * 0, and hasPendingBindings reports any nonzero value as pending.
     */
    public long dirtyFlags = -1L;

    public SwitchRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 is one past the single mapped slot, 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_INDEX_MAP));
    }

    public SwitchRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Switch) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag. setRootTag then ties this binding to root, and invalidateAll runs
        // last, after every field is set.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * The flag is written under the instance lock. requestRebind() runs outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing, since there are no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared to the superclass, so no change is ever observed.
        return false;
    }
}
