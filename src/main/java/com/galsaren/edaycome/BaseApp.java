/*
 * Keeps app-wide state in statics: the single instance set in onCreate, every live activity in
 * creation order, the last resumed activity and a foreground flag, all updated by activity
 * lifecycle callbacks. Login state lives in SpUtil under "token", "loginModel" and "userModel",
 * with the two models stored as Gson JSON. An empty token means logged out, and both checkLogin
 * and logoutToLogin rely on that. The activity list lets logoutToLogin and the finish helpers
 * close screens. The visible activity hosts dialogs opened from code that is not an activity.
 * Permission checks request only what is missing, under request code 101.
 */
package com.galsaren.edaycome;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.me.activity.EnterpriseCertificationActivity;
import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.modules.user.activity.LoginActivity;
import com.galsaren.edaycome.modules.user.model.LoginModel;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.liulishuo.filedownloader.FileDownloader;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.lxj.xpopup.XPopup;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import engine.GlideEngine;
import net.jalvovia.SizeBucketer;
import net.jalvovia.UrlHttpConnection;
import utils.GsonUtils;
import utils.SpUtil;

/** The application: login state, open activities, number formats and the shared helpers. */
public class BaseApp extends Application {
    private static BaseApp instance;
    /**
     * Loops over this list work on a copy, so removals made by onActivityDestroyed cannot disturb
     * the iteration.
     */
    private static final List<Activity> activities = new ArrayList<>();
    /**
     * Null after the visible activity is destroyed and until the next resume; showCertifyDialog
     * then does nothing.
     */
    private static Activity visibleActivity;
    /**
     * True from onActivityResumed until the next onActivityPaused. When switching activities, the
     * old one pauses before the new one resumes, so the flag is briefly false.
     */
    public static boolean isForeground;

    /** Prices show no forced decimals (2.5 x 4 shows 10); payment amounts always two; volumes three. */
    public static DecimalFormat priceFormat = new DecimalFormat("0.##");
    /**
     * Always two places: 10 formats as "10.00" and 2.5 as "2.50".
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Up to three places with no padding: 1.23456 formats as "1.235" and 2.0 as "2".
     */
    public static DecimalFormat ratioFormat = new DecimalFormat("0.###");

    public IWXAPI wxApi;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance works for any code that runs during the rest of onCreate.
        instance = this;
        // With observers always active, events posted while an observing screen is in the
        // background still reach it, such as MainActivity's tab events while another activity is
        // on top.
        LiveEventBus.config().lifecycleObserverAlwaysActive(true).autoClear(false).setContext(this);
        // downloads connect through the app's own URL connection and connection-count rule
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new UrlHttpConnection.UrlConnectionFactory())
                .connectionCountAdapter(new SizeBucketer())
                .commit();
        wxApi = WXAPIFactory.createWXAPI(this, "", true);
        XGPushManager.registerPush(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Every created activity is tracked in creation order.
            @Override public void onActivityCreated(Activity activity, Bundle state) { activities.add(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { visibleActivity = activity; isForeground = true; }
            @Override public void onActivityPaused(Activity activity) { isForeground = false; }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
                // Clears the reference only if it still points at this activity, so an activity
                // resumed later stays visible.
                if (visibleActivity == activity) visibleActivity = null;
            }
        });
    }

    public String getUserToken() {
        // The empty default stands for no login; checkLogin treats an empty or null token as
        // logged out.
        return SpUtil.getString("token", "");
    }

    public String getToken() {
        return getUserToken();
    }

    public void saveUserToken(String token) {
        SpUtil.putString("token", token);
    }

    public LoginModel getLoginModel() {
        String json = SpUtil.getString("loginModel", null);
        // An absent key returns null without calling Gson.
        return json == null ? null : GsonUtils.fromJson2(json, LoginModel.class);
    }

    public void saveLoginModel(LoginModel loginModel) {
        SpUtil.putString("loginModel", loginModel == null ? null : GsonUtils.getGson().toJson(loginModel));
    }

    public UserModel getUserModel() {
        String json = SpUtil.getString("userModel", null);
        return json == null ? null : GsonUtils.fromJson2(json, UserModel.class);
    }

    public void saveUserModel(UserModel userModel) {
        SpUtil.putString("userModel", userModel == null ? null : GsonUtils.getGson().toJson(userModel));
    }

    /** True when logged in; otherwise opens login, which comes back to the tab or screen named by from. */
    public boolean checkLogin(Context context, String from) {
        // Any non-empty token counts as logged in; the token is not checked with the server here.
        if (!TextUtils.isEmpty(getUserToken())) {
            return true;
        }
        // from is passed to LoginActivity, and false tells the caller to stop its action.
        LoginActivity.start(context, from);
        return false;
    }

    public void logoutToLogin(Activity activity) {
        // The token and both models are cleared first, so screens that check login while closing
        // see a logged-out state.
        saveUserToken("");
        saveLoginModel(null);
        saveUserModel(null);
        LoginActivity.start(activity, null);
        // The copy is taken before LoginActivity is created, so the login screen being started is
        // not among the activities finished.
        for (Activity open : new ArrayList<>(activities)) {
            open.finish();
        }
    }

    public void sendWechatLoginRequest() {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for the user's profile, not only the id. The package name is
        // sent as state, which WeChat returns with its answer.
        req.scope = "snsapi_userinfo";
        req.state = getPackageName();
        wxApi.sendReq(req);
    }

    /** Asks the user to certify (1 personal, 2 enterprise) before the job can go on. */
    public void showCertifyDialog(int userType) {
        // The popup needs a visible activity as its host; without one, the request is dropped with
        // no message.
        Activity activity = getVisibleActivity();
        if (activity == null) {
            return;
        }
        CenterJudgePopup popup = new CenterJudgePopup(activity, getString(R.string.pending_certification), null, null);
        popup.setOnBtnClickListener(new CenterJudgePopup.ConfirmListener() {
            @Override
            public void onConfirm(String hint) {
                // userType is passed on unchanged as the "userType" extra.
                activity.startActivity(new Intent(activity, EnterpriseCertificationActivity.class).putExtra("userType", userType));
            }

            @Override
            public void onCancel() {
            }
        });
        new XPopup.Builder(activity).asCustom(popup).show();
    }

    public boolean checkStoragePermission(Activity activity) {
        return checkGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean checkPermissions(Activity activity) {
        return checkGranted(activity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Requests what is missing under code 101, the code the callers' onRequestPermissionsResult read. */
    private boolean checkGranted(Activity activity, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Each permission is checked separately, so only the denied ones are requested. For
            // example, with CAMERA granted and READ_EXTERNAL_STORAGE denied, only
            // READ_EXTERNAL_STORAGE is asked for.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // Returns false at once. The user's answer arrives later in the activity's
        // onRequestPermissionsResult under code 101, so the action has to be retried from there.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 101);
        return false;
    }

    public void openImagePicker(Activity activity, int maxCount, boolean withCamera, int requestCode) {
        // maxCount limits the selection, withCamera adds the camera entry to the grid, and the
        // result comes back to onActivityResult under requestCode.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(maxCount).isDisplayCamera(withCamera).setImageEngine(new GlideEngine()).forResult(requestCode);
    }

    public void openGallery(Activity activity, int maxCount, boolean withCamera, int requestCode) {
        openImagePicker(activity, maxCount, withCamera, requestCode);
    }

    public String getCountryVersion(String countryCode) {
        // Versions are stored per country code, so code "US" uses the key "countryVersion_US";
        // null means none has been saved yet.
        return SpUtil.getString("countryVersion_" + countryCode, null);
    }

    public void saveCountryVersion(String countryCode, String version) {
        SpUtil.putString("countryVersion_" + countryCode, version);
    }

    public static Activity getVisibleActivity() {
        return visibleActivity;
    }

    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class, so subclasses of cls stay open.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public static void finishAllExceptMain() {
        for (Activity activity : new ArrayList<>(activities)) {
            // instanceof keeps MainActivity and any subclass of it open.
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }
}
