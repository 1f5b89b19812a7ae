/*
 * Holds a DslTabLayout and a ViewPager for a subclass to supply. The constructor passes the
 * binding component, root and observed-field count to ViewDataBinding before storing both views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;

/**
 * 分段标签与页面布局基类。
 */
public abstract class TabPagerBase extends ViewDataBinding {
    @NonNull
    public final DslTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public TabPagerBase(Object _bindingComponent, View _root, int _localFieldCount,
                           DslTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
