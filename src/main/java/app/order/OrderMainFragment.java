/*
 * Hosts two order lists under one two-tab TabLayout and switches between them by showing one child
 * fragment and hiding the other. The pages are first looked up by their tags "parcels" and
 * "containers", so pages restored by the child fragment manager are reused. Otherwise both are
 * created and added, with the containers page hidden. The tab position indexes pages directly, so
 * tab 0 must stay the parcels page and tab 1 the containers page. showContainers relies on
 * onViewCreated having already set kinds.
 */
package app.order;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galsaren.edaycome.R;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import base.BaseFragment;

/**
 * The order tab of MainActivity (layout fragment_order_main): the parcel orders ("小包寄件") and the
 * container orders, each an OrderStatusTabFragment; "CHANGE_ORDER" shows the parcels,
 * "CHANGE_CONSOLIDATION_ORDER" (through MainActivity) the containers.
 */
public class OrderMainFragment extends BaseFragment {
    /** Any type other than "小包寄件" lists container orders. */
    public static final String CONTAINER_TYPE = "拼箱";
    public final Fragment[] pages = new Fragment[2];
    public TabLayout kinds;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_main;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pages[0] = getChildFragmentManager().findFragmentByTag("parcels");
        pages[1] = getChildFragmentManager().findFragmentByTag("containers");
        // Both pages are created anew unless both tags were found.
        if (pages[0] == null || pages[1] == null) {
            pages[0] = OrderStatusTabFragment.newInstance("小包寄件");
            pages[1] = OrderStatusTabFragment.newInstance(CONTAINER_TYPE);
            getChildFragmentManager().beginTransaction().add(R.id.order_kind_pages, pages[0], "parcels")
                    .add(R.id.order_kind_pages, pages[1], "containers").hide(pages[1]).commitNow();
        } else {
            // A restored pair starts on the parcels page, which matches tab 0, the first tab
            // added.
            getChildFragmentManager().beginTransaction().show(pages[0]).hide(pages[1]).commitNow();
        }
        kinds = view.findViewById(R.id.order_kind_tabs);
        kinds.addTab(kinds.newTab().setText(R.string.order_parcels));
        kinds.addTab(kinds.newTab().setText(R.string.order_containers));
        // The listener is attached after the tabs are added, so it is not called when TabLayout
        // selects the first tab; the transaction above has already set that state.
        kinds.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // 1 - position picks the other page: position 0 hides page 1, and position 1 hides
                // page 0.
                transaction.show(pages[tab.getPosition()]).hide(pages[1 - tab.getPosition()]).commitNow();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // If tab 0 is already selected, selectTab only reaches onTabReselected, which does
        // nothing, because the parcels page is already shown.
        LiveEventBus.get("CHANGE_ORDER", String.class).observe(getViewLifecycleOwner(), tag -> kinds.selectTab(kinds.getTabAt(0)));
    }

    /** Shows the container orders ("CHANGE_CONSOLIDATION_ORDER", which MainActivity hands on). */
    public void showContainers() {
        kinds.selectTab(kinds.getTabAt(1));
    }
}
