package com.galsaren.edaycome.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.view.tab.BottomTab;
import com.galsaren.edaycome.view.tab.BottomTabNavigation;
import com.galsaren.edaycome.view.tab.TabItemView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.ui.AccountFragment;
import app.home.HomeFragment;
import app.order.OrderMainFragment;
import navigation.TabInfo;

/** The main screen: the bottom bar's tabs, each hosting its fragment. */
public class MainActivity extends BaseActivity {
    public BottomTabNavigation navigation;
    public final Map<String, Fragment> fragments = new HashMap<>();
    public Fragment current;

    public static void start(Activity activity) {
        startMainActivity(activity);
        activity.finish();
    }

    public static void startMainActivity(Context context) {
        startMainActivityFrom(context, null);
    }

    /** Opens the main screen on the tab named by from ("Account", "order", ...), or as it was. */
    public static void startMainActivityFrom(Context context, String from) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        navigation = findViewById(R.id.bottom_navigation);
        navigation.setTabChangeListener(new BottomTabNavigation.OnTabChangeListener() {
            @Override
            public void onTabSelected(TabItemView t) {
                showTab((String) t.getTag());
            }

            @Override
            public void onTabDeselected(TabItemView t) {
            }
        });
        List<TabInfo> tabs = new ArrayList<>();
        tabs.add(new BottomTab(getString(R.string.home), "home"));
        tabs.add(new BottomTab(getString(R.string.order), "order"));
        tabs.add(new BottomTab(getString(R.string.customer_service), "messages"));
        tabs.add(new BottomTab(getString(R.string.Account), "Account"));
        navigation.setTabItems(tabs);
        LiveEventBus.get("CHANGE_FRAGMENT", String.class).observe(this, this::selectTab);
        selectTab(getIntent().getStringExtra("from"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent.getStringExtra("from"));
    }

    public void selectTab(String type) {
        for (int i = 0; type != null && i < navigation.getChildCount(); i++) {
            if (type.equals(navigation.getChildAt(i).getTag())) {
                navigation.getChildAt(i).performClick();
            }
        }
    }

    public Fragment createFragment(String type) {
        switch (type) {
            case "home":
                return new HomeFragment();
            case "order":
                return new OrderMainFragment();
            case "Account":
                return new AccountFragment();
            default:
                return null;
        }
    }

    public void showTab(String type) {
        Fragment fragment = fragments.get(type);
        if (fragment == null) {
            fragment = createFragment(type);
            if (fragment == null) {
                return;
            }
            fragments.put(type, fragment);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_container, fragment, type);
        }
        transaction.commitAllowingStateLoss();
        // At once, so that an event posted right after the switch (CHANGE_ORDER) finds the tab's page.
        getSupportFragmentManager().executePendingTransactions();
        current = fragment;
    }
}
