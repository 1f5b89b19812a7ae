/*
 * Builds a TwoTextBase from a three-slot array filled by mapBindings. The two mapped TextViews go
 * to the superclass, and slot 0, which has no id entry, is kept as the ConstraintLayout
 * rootLayout. The constructor then clears the root's tag, registers the binding on root and marks
 * it dirty. Nothing is bound, so executeBindings only clears that mark.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 标题加副标题约束布局。
 */
public class TwoTextConstraintBinding extends TwoTextBase {
    @Nullable
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.tv_info_title, 1);
        VIEW_INDEX_MAP.put(R.id.tv_info, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1. The constructor's invalidateAll sets it to 1 and executeBindings() clears it to 0. hasPendingBindings() treats
     * any nonzero value as pending.
     */
    public long dirtyFlags = -1L;

    public TwoTextConstraintBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is one past the highest mapped slot, 2 for R.id.tv_info.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_INDEX_MAP));
    }

    public TwoTextConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleText receives slot 2 (R.id.tv_info) and subtitleText receives slot 1
        // (R.id.tv_info_title), the reverse of the map's order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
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

    public void invalidateAll() {
        synchronized (this) {
            // Written under the monitor so hasPendingBindings never reads a half-written 64-bit
            // value.
            dirtyFlags = 1L;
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
