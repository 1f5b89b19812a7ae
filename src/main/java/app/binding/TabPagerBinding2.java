/*
 * Holds the TabLayout and ViewPager2 of the fragment_order_item layout as final fields set once by
 * the constructor; inflate builds the binding from that layout and casts it to this type.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    /**
     * The int localFieldCount goes straight to the superclass, and TabPagerBindingImpl passes 0.
     */
    public TabPagerBinding2(Object component, View view, int localFieldCount,
                               TabLayout tabLayout, ViewPager2 pager) {
        super(component, view, localFieldCount);
        // Only stores the two references; nothing here connects the tabs to the pager's pages.
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    /**
     * 使用默认组件加载布局。
     */
    public static TabPagerBinding2 inflate(LayoutInflater inflater) {
        // Uses the default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用指定组件加载布局。
     */
    @Deprecated
    public static TabPagerBinding2 inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so getRoot() is returned detached.
        return (TabPagerBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_item, null, false, component);
    }
}
