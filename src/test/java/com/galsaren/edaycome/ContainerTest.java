package com.galsaren.edaycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.home.activity.ContainerConsolidationActivity;
import com.galsaren.edaycome.modules.home.activity.ContainerConsolidationOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.home.HomeFragment;

/** The container consolidation jobs: the pool list, and the box and product screens of a booking. */
@RunWith(RobolectricTestRunner.class)
public class ContainerTest extends AppTest {

    /** The first view under root showing text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row of a picker that shows text. */
    static void pick(View popup, String text) {
        View view = withText(popup, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The list's rows laid out, so their views can be clicked. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private ContainerConsolidationActivity poolsFromHome(String phone) {
        server.addUser(phone, "pass12");
        logIn(phone, "pass12");
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor(() -> main.current instanceof HomeFragment);
        ((HomeFragment) main.current).headerView.findViewById(R.id.tv_home_container).performClick();
        return follow(main, ContainerConsolidationActivity.class);
    }

    @Test
    public void poolListFiltersByKeywordAndPortsAndOpensBooking() {
        Map<String, Object> shenzhen = server.containers.addPort(0, "Shenzhen Yantian", "Guangdong", "CN");
        Map<String, Object> ningbo = server.containers.addPort(0, "Ningbo", "Zhejiang", "CN");
        Map<String, Object> hamburg = server.containers.addPort(1, "Hamburg", "Germany", "DE");
        Map<String, Object> la = server.containers.addPort(1, "LA", "United States", "US");
        Map<String, Object> first = server.containers.addPool("Europe Express", shenzhen, hamburg);
        server.containers.addPool("Zhejiang to Germany", ningbo, hamburg, "realPrice", "700.00");
        server.containers.addPool("Pacific Saver", shenzhen, la);

        ContainerConsolidationActivity pools = poolsFromHome("13912000001");
        RecyclerView list = pools.findViewById(R.id.rv_list);
        waitFor(() -> rows(list) == 3);

        pools.binding.inputField.setText("express");
        pools.binding.footerView.performClick();
        waitFor(() -> rows(list) == 1);
        assertNotNull(withText(laidOut(list), "Europe Express"));

        pools.binding.inputField.setText("");
        pools.binding.footerView.performClick();
        waitFor(() -> rows(list) == 3);
        pools.binding.actionView.performClick();
        waitFor(() -> pools.originPopup != null && pools.originPopup.isShow());
        assertEquals(3, pools.originPorts.size());
        pick(pools.originPopup, "Shenzhen Yantian");
        assertEquals("Shen...", pools.binding.actionView.getText().toString());
        waitFor(() -> rows(list) == 2);
        pools.binding.bodyView.performClick();
        waitFor(() -> pools.destPopup != null && pools.destPopup.isShow());
        pick(pools.destPopup, "LA");
        waitFor(() -> rows(list) == 1);
        assertNotNull(withText(laidOut(list), "Pacific Saver"));

        pools.binding.actionView.performClick();
        pick(pools.originPopup, "全部");
        pools.binding.bodyView.performClick();
        pick(pools.destPopup, "Hamburg");
        waitFor(() -> rows(list) == 2);
        withText(laidOut(list), "Europe Express");
        View row = list.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.tv_detail).performClick();
        Intent booking = started(pools, ContainerConsolidationOrderActivity.class);
        assertEquals(first.get("id"), booking.getStringExtra("id"));
        // The booking screen reads the id under a blanked key and, in onCreate, spans a blanked text.
        try {
            Robolectric.buildActivity(ContainerConsolidationOrderActivity.class, booking).setup();
            fail("the booking screen opened");
        } catch (IndexOutOfBoundsException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("length 0"));
        }
    }
}
