/*
 * Gives typed access to the nine views of R.layout.activity_distribution_management and inflates
 * that layout through ViewDataBinding. A subclass constructor collects the views from a mapped
 * array and passes them here in parameter order. This constructor forwards the binding component,
 * root and observed-field count to ViewDataBinding, then stores each view in a final field.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * 顶部栏与标签布局基类。
 */
public abstract class AppBarTabsBase extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ViewPager2 viewPager;

    public AppBarTabsBase(Object _bindingComponent, View _root, int _localFieldCount,
                             AppBarLayout appBar, ConstraintLayout contentLayout,
                             CollapsingToolbarLayout collapsingToolbar, TabLayout tabLayout,
                             TextView titleText, TextView subtitleText, TextView badgeText,
                             TextView actionText, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
        this.actionText = actionText;
        this.viewPager = viewPager;
    }

    @NonNull
    public static AppBarTabsBase inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the process-wide default component, which DataBindingUtil leaves null
        // until the app sets one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppBarTabsBase inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // With a null parent and attachToParent false, the root's XML layout parameters are not
        // resolved against a container. The cast throws ClassCastException unless the returned
        // binding extends this class.
        return (AppBarTabsBase) ViewDataBinding.inflateInternal(inflater, R.layout.activity_distribution_management, null, false, _bindingComponent);
    }
}
