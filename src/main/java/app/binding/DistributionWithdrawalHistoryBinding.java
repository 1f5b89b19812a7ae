/*
 * Holds the TabLayout and ViewPager2 of activity_distrbution_management_list and inflates that
 * layout through the data binding library. The concrete ActivityDistrbutionManagementListBinding
 * passes in both views. Both inflate methods return a root that has no parent and is not attached.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for the distribution account list layout: tabs over a pager of record lists.
 */
public abstract class DistributionWithdrawalHistoryBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public DistributionWithdrawalHistoryBinding(Object component, View view, int params, TabLayout tabLayout, ViewPager2 viewPager) {
        super(component, view, params);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static DistributionWithdrawalHistoryBinding inflate(LayoutInflater inflater) {
        // Passes the app-wide default binding component to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DistributionWithdrawalHistoryBinding inflate(LayoutInflater inflater, Object component) {
        // This cast holds only if the binding mapper maps this layout id to a subclass of this
        // type.
        return (DistributionWithdrawalHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_distrbution_management_list, null, false, component);
    }
}
