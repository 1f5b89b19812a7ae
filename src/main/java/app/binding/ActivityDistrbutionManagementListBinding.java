/*
 * Connects activity_distrbution_management_list to DistributionWithdrawalHistoryBinding.
 * mapBindings fills a three-slot array with the root LinearLayout in slot 0, the TabLayout in slot
 * 1 and the ViewPager2 in slot 2. No variables are bound, so the dirty-flag methods only record
 * whether a rebind was requested.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Concrete binding of activity_distrbution_management_list.
 */
public class ActivityDistrbutionManagementListBinding extends DistributionWithdrawalHistoryBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.tab_layout, 1);
        VIEW_IDS.put(R.id.view_pager, 2);
    }

    /**
     * Reads -1 until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ActivityDistrbutionManagementListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    public ActivityDistrbutionManagementListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the root element is not a LinearLayout, or two slots in VIEW_IDS are swapped, these
        // casts fail during construction.
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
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
        // The lock guards the flag against executeBindings running on another thread.
        // requestRebind is called after the lock is released.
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
