/*
 * Builds a TitleSubtitleBase from a three-slot array that mapBindings fills. Slots 1 and 2 come
 * from the two mapped ids, and slot 0, which has no id entry, becomes rootLayout. After storing
 * the views, the constructor clears the root's tag, registers the binding and marks it dirty.
 * executeBindings only clears that mark.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 线性布局标题加副标题。
 */
public class TitleSubtitleLinearBinding extends TitleSubtitleBase {
    @Nullable
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.tv_log_time, 1);
        VIEW_INDEX_MAP.put(R.id.tv_log_content, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts at -1 and is set to 1 by the constructor. executeBindings() clears it to 0.
     */
    public long dirtyFlags = -1L;

    public TitleSubtitleLinearBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is one past the largest mapped slot, 2 for R.id.tv_log_content.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_INDEX_MAP));
    }

    public TitleSubtitleLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is reversed against the parameters: titleText gets slot 2
        // (R.id.tv_log_content) and subtitleText gets slot 1 (R.id.tv_log_time).
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable fields exist, so any id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because zero local fields were passed to the superclass.
        return false;
    }
}
