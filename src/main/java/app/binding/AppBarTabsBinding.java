/*
 * Turns the inflated app-bar layout into an AppBarTabsBase. The two-argument constructor lets
 * mapBindings gather views into a ten-slot array using VIEW_INDEX_MAP. The three-argument one
 * hands slots 1 to 9 to the base class, each once, keeps slot 0 as rootLayout, registers the
 * binding on the root and marks it dirty. With no variables or observed fields, the dirty flag
 * only moves between 1 and 0.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * 顶部栏与标签绑定。
 */
public class AppBarTabsBinding extends AppBarTabsBase {
    @Nullable
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        // Slot 0 has no id entry; mapBindings fills it from a tagged view in the layout.
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.appBar, 1);
        VIEW_INDEX_MAP.put(R.id.collapsingToolbar, 2);
        VIEW_INDEX_MAP.put(R.id.cl_account, 3);
        VIEW_INDEX_MAP.put(R.id.tv_yue, 4);
        VIEW_INDEX_MAP.put(R.id.tv_balance, 5);
        VIEW_INDEX_MAP.put(R.id.tv_account_details, 6);
        VIEW_INDEX_MAP.put(R.id.tv_recharge, 7);
        VIEW_INDEX_MAP.put(R.id.tab_layout, 8);
        VIEW_INDEX_MAP.put(R.id.view_pager, 9);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * Starts at -1 and is set to 1 by the constructor. executeBindings() resets it to 0.
     */
    public long dirtyFlags = -1L;

    public AppBarTabsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is one past the largest mapped slot, 9 for R.id.view_pager, so a new mapped
        // view needs a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_INDEX_MAP));
    }

    public AppBarTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is not slot order: titleText takes slot 6 (R.id.tv_account_details) and
        // actionText takes slot 4 (R.id.tv_yue), so both lists must change together.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ConstraintLayout) bindings[3],
                (CollapsingToolbarLayout) bindings[2], (TabLayout) bindings[8], (TextView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[4], (ViewPager2) bindings[9]);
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
        // Always false, since the super call declared zero local fields and nothing is observed.
        return false;
    }
}
