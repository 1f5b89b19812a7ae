// Stand-in for the DslTabLayout library (not served): joins a DslTabLayout to a ViewPager.
package com.angcyo.tablayout.delegate;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;

public class ViewPager1Delegate {
    public static final Companion Companion = new Companion();

    public static class Companion {
        /**
         * Ignores forceSmoothScroll, which the library uses to choose smooth paging.
         */
        public void install(ViewPager viewPager, DslTabLayout tabLayout, Boolean forceSmoothScroll) {
            tabLayout.viewPager = viewPager;
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    tabLayout.setCurrentItem(position, false, false);
                }
            });
        }
    }
}
