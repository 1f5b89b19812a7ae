/*
 * Builds a TabPagerBase from a three-slot array filled by mapBindings. R.id.tabLayout and
 * R.id.viewpager go to the superclass from slots 1 and 2, and slot 0, which has no id entry,
 * becomes rootLayout. The constructor then registers the binding on root and marks it dirty.
 * executeBindings only clears the mark because nothing is bound.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;

/**
 * 分段标签与页面布局。
 */
public class TabPagerBinding extends TabPagerBase {
    @Nullable
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.tabLayout, 1);
        VIEW_INDEX_MAP.put(R.id.viewpager, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts at -1. The constructor sets it to 1 and executeBindings() resets it to 0.
     */
    public long dirtyFlags = -1L;

    public TabPagerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is one past the largest mapped slot, 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_INDEX_MAP));
    }

    public TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts throw ClassCastException unless, in the layout, R.id.tabLayout is a
        // DslTabLayout and R.id.viewpager is a ViewPager.
        super(bindingComponent, root, 0, (DslTabLayout) bindings[1], (ViewPager) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the pending state it records covers a complete
        // binding.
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
     * Sets the flag under the instance lock, then calls requestRebind() once the lock is released.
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
