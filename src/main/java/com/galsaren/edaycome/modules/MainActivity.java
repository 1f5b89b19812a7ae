/*
 * Hosts the four bottom tabs (home, order, messages and Account), creating each tab's fragment on
 * first selection and afterwards only hiding and showing it. Tabs are always selected by clicking
 * the tab's view, so user taps, the "from" intent extra and LiveEventBus events all pass through
 * the navigation listener and showTab the same way. On start it also checks for an app update,
 * shows the latest campaign once and, when logged in, refreshes the saved user info. Scanned
 * invitations arrive as "BINDING_PARENT" events and end in a voucher popup.
 */
package com.galsaren.edaycome.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.home.model.MkLatestModel;
import com.galsaren.edaycome.modules.home.model.VersionModel;
import com.galsaren.edaycome.modules.me.activity.MyCouponListActivity;
import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.modules.me.model.ValidCouponModel;
import com.galsaren.edaycome.modules.user.model.BaseModel;
import com.galsaren.edaycome.view.tab.BottomTab;
import com.galsaren.edaycome.view.tab.BottomTabNavigation;
import com.galsaren.edaycome.view.tab.TabItemView;
import com.galsaren.edaycome.xpopup.BgVoucherXPopup;
import com.galsaren.edaycome.xpopup.ImgXPopup;
import com.galsaren.edaycome.xpopup.UpdateXPopup;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.ui.AccountFragment;
import app.conversation.ConversationListFragment;
import app.api.ApiRequests;
import app.api.FileDownloader;
import j9.e_2;
import app.home.HomeFragment;
import app.order.OrderMainFragment;
import navigation.TabInfo;
import network.ProgressSubscriber;
import response.ApiResponse;
import toast.ToastUtils;
import utils.SpUtil;

/** The main screen: the bottom bar's tabs, each hosting its fragment. */
public class MainActivity extends BaseActivity {
    public BottomTabNavigation navigation;
    public final Map<String, Fragment> fragments = new HashMap<>();
    public Fragment current;

    /**
     * The caller is finished after the start, so pressing back on the main screen does not return
     * to it.
     */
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
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity: screens above it close, and
        // the intent arrives in onNewIntent instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A null from leaves the tab as it is, because selectTab ignores null.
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
                // showTab is keyed by the tab view's tag, the same string that selectTab matches.
                showTab((String) t.getTag());
            }

            @Override
            public void onTabDeselected(TabItemView t) {
            }
        });
        List<TabInfo> tabs = new ArrayList<>();
        // These keys must match the cases in createFragment and the strings passed to selectTab.
        tabs.add(new BottomTab(getString(R.string.home), "home"));
        tabs.add(new BottomTab(getString(R.string.order), "order"));
        tabs.add(new BottomTab(getString(R.string.customer_service), "messages"));
        tabs.add(new BottomTab(getString(R.string.Account), "Account"));
        navigation.setTabItems(tabs);
        // Any module can switch tabs by posting a tab key on "CHANGE_FRAGMENT".
        LiveEventBus.get("CHANGE_FRAGMENT", String.class).observe(this, this::selectTab);
        // A booked container: its orders, on the order tab made now if it wasn't yet.
        LiveEventBus.get("CHANGE_CONSOLIDATION_ORDER", String.class).observe(this, tag -> {
            // The cast below relies on selectTab having put the order fragment into fragments.
            // showContainers also needs that fragment's view to be created, which
            // executePendingTransactions in showTab brings about.
            selectTab("order");
            ((OrderMainFragment) fragments.get("order")).showContainers();
        });
        // On launch this selects the tab named in the intent; a null from makes selectTab do
        // nothing.
        selectTab(getIntent().getStringExtra("from"));
        LiveEventBus.get("BINDING_PARENT", String.class).observe(this, this::bindParent);
        checkVersion();
        showLatestMk();
        loadUserModel();
    }

    /** Keeps the logged-in user's info, which the payment popups and the chat read. */
    public void loadUserModel() {
        // Without a token there is no user to fetch, and the saved model is left as it is.
        if (TextUtils.isEmpty(BaseApp.getInstance().getUserToken())) {
            return;
        }
        addSubscription(ApiRequests.getUserInfo().subscribe(new ProgressSubscriber<UserModel>(this) {
            @Override
            public void onNext(UserModel user) {
                BaseApp.getInstance().saveUserModel(user);
            }
        }));
    }

    /** Offers the update when the server's latest Android release (type 0) is newer than this app. */
    public void checkVersion() {
        addSubscription(ApiRequests.getVersion().subscribe(new ProgressSubscriber<VersionModel>(this) {
            @Override
            public void onNext(VersionModel version) {
                // A positive result means the server's version name is newer; equal or older shows
                // nothing. A part that is not a number, as in "1.0-beta", makes Integer.parseInt
                // throw.
                if (version != null && compareVersions(version.getVersionName(), appVersionName()) > 0) {
                    new XPopup.Builder(MainActivity.this).asCustom(new UpdateXPopup(MainActivity.this, version,
                            v -> downloadUpdate(version))).show();
                }
            }
        }));
    }

    /** Downloads the new version's package with the app's update downloader, then opens the installer on it. */
    public void downloadUpdate(VersionModel version) {
        // Passes the cache directory and a per-version file name; for example, version "2.1.0"
        // gives "edaycome-2.1.0.apk".
        new FileDownloader().a(version.getDownloadUrl(), getCacheDir().getPath(), "edaycome-" + version.getVersionName() + ".apk", new e_2.a_2() {
            @Override
            public void onStart() {
                loadingPopup.show();
            }

            @Override
            public void a(float progress, long total) {
            }

            @Override
            public void b(File apk) {
                loadingPopup.dismiss();
                // The file is shared through this app's FileProvider with authority package name +
                // ".fileprovider". The manifest has to declare that authority with a path covering
                // the cache directory, since newer Android versions refuse plain file URIs in
                // intents.
                Uri uri = FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider", apk);
                // FLAG_GRANT_READ_URI_PERMISSION lets the package installer read the content URI.
                startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }

            @Override
            public void onError(Throwable throwable) {
                loadingPopup.dismiss();
                ToastUtils.show(throwable.getMessage());
            }
        });
    }

    public String appVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package falls back to "0", so any server version with a positive part
            // counts as newer.
            return "0";
        }
    }

    /** Dotted version names compared part by part as numbers ("1.10" is newer than "1.9"). */
    public static int compareVersions(String a, String b) {
        // split takes a regex, hence the escaped dot. Example: "1.10" against "1.9" ties on 1,
        // then 10 beats 9 and the result is positive. Missing parts count as 0, so "1.2" equals
        // "1.2.0".
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i].trim()) : 0,
                    i < y.length ? Integer.parseInt(y[i].trim()) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /** Shows the latest campaign's image once per campaign; tapping it joins the campaign. */
    public void showLatestMk() {
        addSubscription(ApiRequests.getLatestMk().subscribe(new ProgressSubscriber<MkLatestModel>(this) {
            @Override
            public void onNext(MkLatestModel mk) {
                // The saved "mkId" is the last campaign shown, and a matching id skips the popup.
                // The id is saved before the popup shows, so a campaign appears only once even if
                // the popup is dismissed without a tap.
                if (mk == null || mk.getId().equals(SpUtil.getString("mkId", null))) {
                    return;
                }
                SpUtil.putString("mkId", mk.getId());
                new XPopup.Builder(MainActivity.this).asCustom(new ImgXPopup(MainActivity.this, mk, v -> joinMk(mk))).show();
            }
        }));
    }

    public void joinMk(MkLatestModel mk) {
        // The server's respMsg is shown as returned.
        addSubscription(ApiRequests.bindMk(mk.getId()).subscribe(new ProgressSubscriber<ApiResponse<BaseModel>>(this) {
            @Override
            public void onNext(ApiResponse<BaseModel> response) {
                ToastUtils.show(response.getRespMsg());
            }
        }));
    }

    /**
     * A scanned invitation (the inviter's share link, or the inviter's id) binds this user to the
     * inviter; the voucher that brings opens the coupon list when tapped.
     */
    public void bindParent(String scanned) {
        Uri uri = Uri.parse(scanned);
        // A scanned text ending in "?parentId=42" yields "42". A plain id such as "12345" parses
        // as a hierarchical URI with no query, so getQueryParameter returns null and "12345"
        // itself is sent. Opaque URIs fall back the same way.
        String parentId = uri.isHierarchical() ? uri.getQueryParameter("parentId") : null;
        addSubscription(ApiRequests.getCouponInfo(parentId != null ? parentId : scanned).subscribe(new ProgressSubscriber<ValidCouponModel>(this) {
            @Override
            public void onNext(ValidCouponModel voucher) {
                new XPopup.Builder(MainActivity.this).asCustom(new BgVoucherXPopup(MainActivity.this, voucher,
                        v -> MyCouponListActivity.start(MainActivity.this, 0))).show();
            }
        }));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent rather than the one that first
        // created the activity.
        setIntent(intent);
        selectTab(intent.getStringExtra("from"));
        loadUserModel();
    }

    public void selectTab(String type) {
        // Every child whose tag equals type is clicked; a null or unknown type clicks nothing.
        for (int i = 0; type != null && i < navigation.getChildCount(); i++) {
            if (type.equals(navigation.getChildAt(i).getTag())) {
                // Goes through the navigation's own click handling rather than calling showTab
                // directly.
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
            case "messages":
                return new ConversationListFragment();
            case "Account":
                return new AccountFragment();
            default:
                // Unknown keys return null, which showTab treats as nothing to show.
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
            // Stored by key, so a tab's fragment and its state survive switching away.
            fragments.put(type, fragment);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            // Only the current fragment needs hiding, because every other one was hidden when it
            // stopped being current.
            transaction.hide(current);
        }
        // isAdded decides between show and add; an added fragment's tag is its key.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_container, fragment, type);
        }
        // commitAllowingStateLoss lets a switch from an event or from onNewIntent run even after
        // onSaveInstanceState; such a switch may not be restored.
        transaction.commitAllowingStateLoss();
        // At once, so that an event posted right after the switch (CHANGE_ORDER) finds the tab's page.
        getSupportFragmentManager().executePendingTransactions();
        current = fragment;
    }
}
