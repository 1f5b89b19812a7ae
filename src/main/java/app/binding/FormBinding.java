/*
 * Builds the form layout's binding on top of DialogButtonsBinding. mapBindings fills a nine-slot
 * array from the inflated views, eight of those slots go to the superclass constructor, and slot 0
 * is kept as rootLayout. The constructor then clears tags, registers the binding on root and sets
 * the dirty flag. executeBindings clears that flag without writing any view, because no variables
 * or observed fields exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsaren.edaycome.R;

/**
 * 表单布局绑定。
 */
public class FormBinding extends DialogButtonsBinding {
    @Nullable
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        // Slots 0 and 1 have no id entries here; mapBindings fills them from tagged views, which
        // are read as rootLayout and the FrameLayout argument.
        VIEW_INDEX_MAP.put(R.id.cl_search, 2);
        VIEW_INDEX_MAP.put(R.id.et_search, 3);
        VIEW_INDEX_MAP.put(R.id.tv_search, 4);
        VIEW_INDEX_MAP.put(R.id.ll_content, 5);
        VIEW_INDEX_MAP.put(R.id.checkbox, 6);
        VIEW_INDEX_MAP.put(R.id.tv_number, 7);
        VIEW_INDEX_MAP.put(R.id.btn_complete, 8);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * Any nonzero value means work is pending. It starts at -1, the constructor sets it to 1, and
     * executeBindings() resets it to 0.
     */
    public long dirtyFlags = -1L;

    public FormBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is one past the highest mapped slot, 8 for R.id.btn_complete.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_INDEX_MAP));
    }

    public FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 8
        // (R.id.btn_complete) comes first and slot 1 fifth, and each of slots 1 to 8 appears once.
        super(bindingComponent, root, 0,
                (Button) bindings[8],
                (android.widget.CheckBox) bindings[6],
                (LinearLayoutCompat) bindings[2],
                (EditText) bindings[3],
                (FrameLayout) bindings[1],
                (LinearLayoutCompat) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[4]);
        // flContainer is a superclass field, usable only once super() has returned.
        flContainer.setTag(null);
        rootLayout = (LinearLayoutCompat) bindings[0];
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
     * Sets the flag under the instance lock, then calls requestRebind() after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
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
