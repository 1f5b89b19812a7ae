/*
 * Creates the concrete TabPagerBinding2 from a 3-slot array filled through VIEW_IDS: slot 1 is the
 * TabLayout, slot 2 the ViewPager2, and slot 0 the root LinearLayoutCompat kept here. The dirty
 * flags only record whether a rebind was requested; executeBindings clears them and touches no
 * view.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class TabPagerBindingImpl extends TabPagerBinding2 {
    // 视图ID到绑定数组下标的映射
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 0 has no entry and is read as the root.
        VIEW_IDS.put(R.id.tab_layout, 1);
        VIEW_IDS.put(R.id.view_pager, 2);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat mTabBar;

    public TabPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots, one past the highest index in VIEW_IDS, which is 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, null, VIEW_IDS
        ));
    }

    // 清除脏标记
    @Override
    public void executeBindings() {
        synchronized(this){
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            return false | mDirtyFlags != 0L;
        }
    }

    public void invalidateAll(){
        synchronized(this){
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public TabPagerBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Slot 1 must be a TabLayout and slot 2 a ViewPager2, or these casts throw
        // ClassCastException.
        super(component, view, 0,
                (TabLayout) objects[1],
                (ViewPager2) objects[2]);

        mTabBar = (LinearLayoutCompat) objects[0];
        // Clears the root's tag once it has been captured.
        mTabBar.setTag(null);

        setRootTag(view);
        // This runs last, so requestRebind fires after both superclass fields and mTabBar are set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered, so this never marks the binding dirty.
        return false;
    }
}
