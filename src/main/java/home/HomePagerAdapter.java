/*
 * Supplies three guide pages to a ViewPager. Each GuideFragment is created on its first request
 * and cached by position in a SparseArray, so later getItem calls return the same instance.
 */
package home;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.home.GuideFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {

    public SparseArray<Fragment> fragments = new SparseArray<>();

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = fragments.get(i);
        if (fragment == null) {
            int type;
            // Positions 0, 1 and 2 map to the type with the same number. Any other position falls
            // back to type 0, though getCount keeps positions within 0 to 2.
            switch (i) {
                case 0:
                    type = 0;
                    break;
                case 1:
                    type = 1;
                    break;
                case 2:
                    type = 2;
                    break;
                default:
                    type = 0;
            }
            fragment = GuideFragment.newInstance(type);
        }
        fragments.put(i, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
