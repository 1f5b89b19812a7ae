/*
 * Creates the fragment for each tab of a ViewPager, choosing the fragment type from the class name
 * of the screen that owns the pager. getItem makes each tab's fragment once, caches it by position
 * and returns the cached one after that. destroyItem does nothing, so the adapter never detaches
 * pages that leave the offscreen range. The item list sets the tab count and supplies per-tab data
 * for the order and address screens. extraType and extraText carry extra options into the
 * fragments that are created.
 */
package app.ui.page;

import com.galsaren.edaycome.R;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.address.ui.AddressListFragment;
import app.order.OrderStatusListFragment;
import app.order.OrderTabsFragment;
import com.galsaren.edaycome.modules.address.activity.AddressManagerActivity;
import com.galsaren.edaycome.modules.me.activity.CliamOrderListActivity;
import com.galsaren.edaycome.modules.me.activity.MyCouponListActivity;
import com.galsaren.edaycome.modules.order.model.OrderStatusModel;

import java.util.List;

/**
 * 按页面类名创建各TAB页的适配器
 */
public class TabPagerAdapter<T> extends FragmentPagerAdapter {

    /**
     * The element type depends on className: OrderStatusModel for the order tabs, and numeric
     * strings in the address screen's single-tab case.
     */
    public List<T> items;

    public int extraType;

    public String extraText;

    public String className;

    public SparseArray<Fragment> fragmentCache = new SparseArray<>();

    public TabPagerAdapter(FragmentManager fm, List<T> items, String className) {
        super(fm);
        this.items = items;
        this.className = className;
    }

    public TabPagerAdapter(FragmentManager fm, List<T> items, String className, int extraType) {
        super(fm);
        this.items = items;
        this.className = className;
        this.extraType = extraType;
    }

    public TabPagerAdapter(FragmentManager fm, List<T> items, String className, int extraType, String extraText) {
        super(fm);
        this.items = items;
        this.className = className;
        this.extraType = extraType;
        this.extraText = extraText;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentCache.get(position);
        if (fragment == null) {
            if (className.equals(OrderTabsFragment.class.getName())) {
                OrderStatusModel data = (OrderStatusModel) items.get(position);
                fragment = OrderStatusListFragment.newInstance(data.getStatusId(), data.getError_id(), data.getStatus());
            } else if (className.equals(AddressManagerActivity.class.getName())) {
                // With no extraText, a single item is parsed with Integer.parseInt and becomes the
                // one tab's argument, while several items give each tab its position. With
                // extraText, the country-code variant is used instead.
                if (TextUtils.isEmpty(extraText)) {
                    if (items.size() == 1) {
                        fragment = AddressListFragment.newInstance(Integer.parseInt((String) items.get(0)), true, extraType);
                    } else {
                        fragment = AddressListFragment.newInstance(position, false, -1);
                    }
                } else {
                    fragment = AddressListFragment.newInstanceWithCountryCode(1, true, extraText, 1);
                }
            } else if (className.equals(MyCouponListActivity.class.getName())) {
                // Coupon tabs ask for a status one higher than their position: tab 0 asks for
                // status 1, and tab 2 for status 3.
                fragment = ListPageFragment.newInstanceWithStatus(null, R.layout.item_coupon, position + 1, extraType);
            } else if (className.equals(CliamOrderListActivity.class.getName())) {
                // Claim tabs map position 1 to status 3, position 2 to status 4, and every other
                // position to status 0.
                if (position == 1) {
                    fragment = ListPageFragment.newInstanceWithStatus(null, R.layout.item_cliam_order, 3, extraType);
                } else if (position == 2) {
                    fragment = ListPageFragment.newInstanceWithStatus(null, R.layout.item_cliam_order, 4, extraType);
                } else {
                    fragment = ListPageFragment.newInstanceWithStatus(null, R.layout.item_cliam_order, 0, extraType);
                }
            }
        }
        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

}
