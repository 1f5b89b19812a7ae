/*
 * Feeds a ViewPager2 from a list of ready-made fragments supplied by the caller: position n shows
 * fragments.get(n), and the page count is the list size.
 */
package app.ui.page;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentStateAdapter {

    /**
     * Kept as passed in; createFragment and getItemCount read it again on every call.
     */
    public List<Fragment> fragments;


    public FragmentListAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    public FragmentListAdapter(Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

}
