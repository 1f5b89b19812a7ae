/*
 * Address-management screen that shows one or two address-type pages in a ViewPager and ends by
 * returning an AddressDetailModel as JSON under PushMsgHelper.ADDRESS_KEY. The intent extras
 * "from", "selectType" and "countryCode" shape it: from == -1 adds an edit/cancel toggle that
 * broadcasts edit mode on "CHANGE_ADDRESS_MANAGER", and a selectType other than -1 locks the
 * screen to one page. An address posted on "CHANGE_ADDRESS_SELECT" finishes the screen with that
 * address. The back arrow and the Back key finish it with an empty model. The confirm button opens
 * AddOrEditAddressActivity for the address type on screen.
 */
package com.galsaren.edaycome.modules.address.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.address.model.AddressDetailModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.page.PushMsgHelper;
import app.ui.page.TabPagerAdapter;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import app.ui.titlebar.TitleBar;
import utils.GsonUtils;

public class AddressManagerActivity extends BaseActivity {
    public TabPagerAdapter<String> adapter;
    /**
     * Holds one entry, the selectType number as text, when a type is fixed; otherwise two titles
     * where index 0 is delivery and 1 is take-goods, matching the page indexes used by
     * onPageSelected and openAddOrEditAddress.
     */
    public List<String> tabTitles = new ArrayList<>();
    public DslTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Flipped only through the right title-bar action, which exists only when from is -1; each
     * flip is posted as a Boolean to listeners.
     */
    public boolean editMode = false;
    /**
     * -1 when the extra is missing or the screen was opened through start(); the value is passed
     * on to the pager adapter and the add/edit screen.
     */
    public int from;
    public int selectType;
    public AppCompatButton confirmButton;
    public TitleBar topBar;
    /**
     * Stays null unless the launch intent carries "countryCode"; a non-empty value changes both
     * the adapter setup and which add/edit launcher is used.
     */
    public String countryCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    public void initViews() {
        super.initViews();

        topBar = new TitleBar(this);
        topBar.setLeftIcon(R.mipmap.ic_back);
        // Leaving through the arrow gives the caller an empty address, the same result as the Back
        // key.
        topBar.setLeftClickListener(v -> finishWithEmptyAddress(v));
        topBar.setTitle("地址管理");
    }

    private void finishWithEmptyAddress(View view) {
        finishWithResult(new AddressDetailModel());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.view_pager);
        confirmButton = findViewById(R.id.bt_confirm);
        Intent intent = getIntent();
        from = intent.getIntExtra("from", -1);
        if (from == -1) {
            // topBar is created in initViews, so it must already exist when this runs.
            topBar.setRightText(getString(R.string.edit));
            topBar.setRightClickListener(v -> toggleEditMode(v));
        }
        selectType = intent.getIntExtra("selectType", -1);
        if (selectType != -1) {
            tabLayout.setVisibility(View.GONE);
            // With one entry the pager has a single page, so the tab bar is hidden and the button
            // text is chosen here, because onPageSelected does not fire for a single page; for
            // example, selectType 1 gives the entry "1" and the take-goods text.
            tabTitles.add(String.valueOf(selectType));
            confirmButton.setText(selectType == 0 ? getString(R.string.ld_add_delivery_address) : getString(R.string.ld_add_take_goods_address));
        } else {
            tabTitles.add(getString(R.string.ld_delivery_address));
            tabTitles.add(getString(R.string.ld_take_goods_address));
        }

        // The observer is tied to this activity's lifecycle, so an address posted by a page only
        // finishes the screen while the activity is active.
        LiveEventBus.get("CHANGE_ADDRESS_SELECT", AddressDetailModel.class)
                .observe(this, address -> finishWithAddress(address));
        if (intent.hasExtra("countryCode")) {
            countryCode = intent.getStringExtra("countryCode");
            // With a country code the adapter gets 1 in place of from, along with the code.
            adapter = new TabPagerAdapter<>(getSupportFragmentManager(), tabTitles, AddressManagerActivity.class.getName(), 1, countryCode);
        } else {
            adapter = new TabPagerAdapter<>(getSupportFragmentManager(), tabTitles, AddressManagerActivity.class.getName(), from);
        }
        viewPager.setAdapter(adapter);
        // Tabs are bound to the pager before refreshTabs adds the tab views.
        ViewPager1Delegate.Companion.install(viewPager, tabLayout, null);
        refreshTabs();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the delivery page and any other page is take-goods, so the button
                // follows the visible tab.
                confirmButton
                        .setText(position == 0 ? getString(R.string.ld_add_delivery_address) : getString(R.string.ld_add_take_goods_address));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        confirmButton.setOnClickListener(v -> openAddOrEditAddress(v));
    }

    private void finishWithAddress(AddressDetailModel address) {
        finishWithResult(address);
    }

    /**
     * Has the same effect as the title-bar toggle, but returns without change unless from is -1,
     * the only case where the toggle is shown.
     */
    public void toggleEditState() {
        if (from != -1) return;
        editMode = !editMode;
        if (editMode) {
            topBar.setRightText(getString(R.string.ld_cancel));
        } else {
            topBar.setRightText(getString(R.string.edit));
        }
        LiveEventBus.get("CHANGE_ADDRESS_MANAGER")
                .post(editMode);
    }

    private void toggleEditMode(View v) {
        editMode = !editMode;
        if (editMode) {
            topBar.setRightText(getString(R.string.ld_cancel));
        } else {
            topBar.setRightText(getString(R.string.edit));
        }
        LiveEventBus.get("CHANGE_ADDRESS_MANAGER")
                .post(editMode);
    }

    /**
     * RESULT_OK is set even for an empty model, so the caller has to check the address content to
     * tell a choice from a cancel.
     */
    public final void finishWithResult(AddressDetailModel address) {
        Intent intent = new Intent();
        intent.putExtra(PushMsgHelper.ADDRESS_KEY, GsonUtils.toJson2(address));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A country code takes priority. Without one and with no fixed type, the current page index is
     * used as the type: on the second tab getCurrentItem() is 1, so a take-goods address is added.
     */
    private void openAddOrEditAddress(View v) {
        if (TextUtils.isEmpty(countryCode)) {
            if (selectType == -1) {
                AddOrEditAddressActivity.start(this, null, viewPager.getCurrentItem(), from);
            } else {
                AddOrEditAddressActivity.start(this, null, selectType, from);
            }
        } else {
            AddOrEditAddressActivity.startWithCountry(this, null, selectType, countryCode, from);
        }
    }

    public final void refreshTabs() {
        // Existing tab views are removed first, so calling this again does not duplicate tabs.
        tabLayout.removeAllViews();
        for (String title : tabTitles) {
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setText(title);
            tabLayout.addView(textView);
        }
        tabLayout.setCurrentItem(0, true, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns an empty address as the result
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(new AddressDetailModel());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * For launching with a result; the caller reads the returned address from
     * PushMsgHelper.ADDRESS_KEY.
     */
    public static Intent createIntent(Context context, int selectType, int from) {
        Intent intent = new Intent(context, AddressManagerActivity.class);
        intent.putExtra("selectType", selectType);
        intent.putExtra("from", from);
        return intent;
    }

    public static Intent createIntentWithCountry(Context context, int selectType, String countryCode, int from) {
        Intent intent = new Intent(context, AddressManagerActivity.class);
        intent.putExtra("selectType", selectType);
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("from", from);
        return intent;
    }

    /**
     * Opens the plain manager with from = -1, which enables the edit toggle. startActivity is
     * used, so no result reaches the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddressManagerActivity.class);
        intent.putExtra("from", -1);
        context.startActivity(intent);
    }
}
