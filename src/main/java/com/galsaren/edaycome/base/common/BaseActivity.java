/*
 * Base screen that sets up the window, the content view, a loading popup and a notification
 * channel in onCreate, and undoes its tracked work in onDestroy. Network requests are registered
 * through addSubscription so unsubscribeAll can cancel them together. The verification-code flow
 * pairs one such request with SendCodeTimer, which counts down on a button only after the server
 * replies. A touch outside a focused EditText hides the soft keyboard. Subclasses supply content
 * either with a layout id or, when getLayoutId returns 0, with a ViewBinding from createBinding.
 */
package com.galsaren.edaycome.base.common;

import com.galsaren.edaycome.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiRequests;

import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.core.BasePopupView;
import com.galsaren.edaycome.modules.user.model.BaseModel;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import network.ProgressSubscriber;
import com.lxj.xpopup.XPopup;
import rx.Subscription;
import response.ApiResponse;
import toast.ToastUtils;
import androidx.core.view.ViewCompat;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    /**
     * Every request subscriber added here is unsubscribed in onDestroy; entries are not removed
     * once finished.
     */
    public List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Created lazily by the first sendVerificationCode call and bound to the button passed then;
     * cancelled in onDestroy.
     */
    public SendCodeTimer sendCodeTimer;
    public BasePopupView loadingPopup;
    /**
     * Static, so it holds the time of the most recent send attempt across all activity instances;
     * it is set before the request is made, whether or not the request succeeds.
     */
    public static long lastSendTime;


    /**
     * Set only when getLayoutId returns 0; it stays null for layout-id screens.
     */
    public VB binding = null;
    public XPopup.Builder popupBuilder;


    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Walks the list by index and unsubscribes each entry; the list is kept, so a second call
     * unsubscribes the same entries again.
     */
    public final void unsubscribeAll() {
        for (int i = 0; i < subscriptions.size(); i++) {
            Subscription subscription = subscriptions.get(i);
            subscription.unsubscribe();
        }
    }

    /**
     * Counts down on a button: each tick shows the whole seconds left and disables the button, and
     * finishing restores the send-code text and re-enables it. A null button makes both callbacks
     * do nothing.
     */
    public static class SendCodeTimer extends CountDownTimer {
        public Button button;
        public Context context;

        public SendCodeTimer(Context ctx, long millisInFuture, long countDownInterval, Button button) {
            super(millisInFuture, countDownInterval);
            this.button = button;
            this.context = ctx;
        }

        @Override
        public void onFinish() {
            if (button != null) {
                button.setText(context.getString(R.string.send_code));
                button.setTextColor(Color.parseColor("#171717"));
                button.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (button != null) {
                // Integer division drops the remainder, so 45300 ms left shows as "(45s)".
                button.setText(String.format("(%ss)", millisUntilFinished / 1000));
                button.setTextColor(Color.parseColor("#28459A"));
                button.setEnabled(false);
            }
        }
    }

    public static SendCodeTimer getSendCodeTimer(BaseActivity obj) {
        return obj.sendCodeTimer;
    }


    /**
     * Sends an SMS code for the phone number and, only when the server answers, starts the
     * 60-second countdown with 1-second ticks. An empty phone shows a prompt and sends nothing,
     * though the timer may already have been created by then.
     */
    public void sendVerificationCode(String phone, Button verificationCodeBtn, int businessId, String bizData) {
        // Only the button from the first call is stored; later calls reuse this timer and its
        // original button.
        if (sendCodeTimer == null) {
            sendCodeTimer = new SendCodeTimer(BaseActivity.this, 60 * 1000, 1000, verificationCodeBtn);
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.input_phone));
            return;
        }

        lastSendTime = System.currentTimeMillis();
        ProgressSubscriber subscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(this) {

            @Override
            public void onNext(ApiResponse<BaseModel> repsonse) {
                // The countdown starts only on a successful reply, so a failed request leaves the
                // button enabled.
                getSendCodeTimer(BaseActivity.this).start();
                showToast(repsonse.getRespMsg());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        // Registering the subscriber lets onDestroy unsubscribe it if the activity closes before
        // the reply arrives.
        addSubscription(subscriber);
        ApiRequests.sendSmsCode(phone, businessId, bizData).subscribe(subscriber);
    }

    public abstract int getLayoutId();

    public void setLayout() {
        setContentView(getLayoutId());
    }


    /**
     * Any subclass whose getLayoutId returns 0 must override this to return a non-null binding,
     * because onCreate calls getRoot on the result.
     */
    public VB createBinding() {
        return null;
    }

    /**
     * Hook run by onCreate after the content view is set, so overrides can look up views.
     */
    public void initViews() {

    }

    public void setStatusBarLightMode(boolean darkIcon) {
        if (darkIcon) {
            applyStatusBarMode(this, true);
        } else {
            applyStatusBarMode(this, false);
        }
    }

    public void showToast(String content) {
        ToastUtils.show(content);
    }

    /**
     * On API 24 and up, writes a hidden DecorView field by reflection so the status bar's
     * semi-transparent color becomes transparent; if the class or field can't be found or set, the
     * exception is swallowed and nothing changes.
     */
    public void clearStatusBarSemiTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                @SuppressLint("SoonBlockedPrivateApi") Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Both modes clear the translucent flag, make the status bar color transparent and request
     * dark status-bar icons; the false mode also lays content out under the status bar. The
     * content's root view is then set not to fit system windows and insets are dispatched again.
     */
    public final void applyStatusBarMode(Activity activity, boolean darkIcon) {
        {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (darkIcon) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(0);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(0);
            }

            ViewGroup contentView = window.findViewById(Window.ID_ANDROID_CONTENT);
            View rootView = contentView.getChildAt(0);
            // onCreate calls this before setContentView, so the content frame has no child yet and
            // this step is skipped there; it takes effect when called after content is set.
            if (rootView != null) {
                ViewCompat.setFitsSystemWindows(rootView, false);
                ViewCompat.requestApplyInsets(rootView);
            }
        }
    }

    /**
     * On each finger-down, hides the keyboard if an EditText has focus and the touch lands outside
     * it; the event is always passed on afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();

            if (isTouchOutsideEditText(view, ev)) {
                IBinder event = view.getWindowToken();
                hideKeyboard(event);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A null token, as from a view not attached to a window, is ignored.
     */
    public final void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns false unless the view is an EditText (a null view is not one), so dispatchTouchEvent
     * reads a window token only after a true result. Bounds are strict: a field at left 100, top
     * 200, 300 wide and 50 high gives right 400 and bottom 250, so a touch at (150, 220) returns
     * false, while (150, 300) or exactly (100, 220) returns true.
     */
    public final boolean isTouchOutsideEditText(View view, MotionEvent event) {
        if ((view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();

            return !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }


    /**
     * Order matters: window styling runs first, then content is set, then initViews can use the
     * views, and only then is the loading popup built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        clearStatusBarSemiTransparent();
        setStatusBarLightMode(false);
        if (getLayoutId() == 0) {
            binding = createBinding();
            setContentView(binding.getRoot());
        } else {
            setLayout();
        }

        initViews();

        // Built once per activity as a loading popup that touching outside won't dismiss; released
        // in onDestroy.
        if (loadingPopup == null) {
            WeakReference<Activity> wrap = new WeakReference(BaseActivity.this);
            loadingPopup = new XPopup.Builder(wrap.get())
                    .dismissOnTouchOutside(false).asLoading();
        }

        // Notification channels exist only from API 26; this registers the channel with id
        // "platform" each time a screen is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("platform", "TEST", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.color_white));
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Cancels the countdown so no later tick updates the button, releases the loading popup and
     * unsubscribes all tracked requests before the base class tears down.
     */
    @Override
    public void onDestroy() {
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
        if (loadingPopup != null) {
            loadingPopup.onDestroy();
        }
        unsubscribeAll();
        super.onDestroy();
    }
}
