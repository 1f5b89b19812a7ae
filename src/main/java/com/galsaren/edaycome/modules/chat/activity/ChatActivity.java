/*
 * Hosts one chat conversation built on the TUIKit ChatLayout, with a green-bubble style, an extra
 * input action for attaching an order, and a keyboard-aware content height. onCreate reads the
 * ChatInfo from the launching intent, pads the root layout for status and navigation bars,
 * configures the layout, attaches a KeyboardAdjuster and then asks for media permissions. Picking
 * an order runs through ChooseOrderActivity under request code 1002, and onActivityResult turns
 * the returned JSON into a custom "order" message. A refusal of permissions, in the popup or in
 * the system dialog, is stored under "noUseCamera" so later visits show a toast instead of asking
 * again.
 */
package com.galsaren.edaycome.modules.chat.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.chat.model.ChatBaseModel;
import com.galsaren.edaycome.modules.order.model.OrderDetailModel;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.lang.ref.WeakReference;

import chatmessage.CustomMessageDrawListener;
import app.conversation.ConversationListFragment;
import androidx.core.app.ActivityCompat;
import com.lxj.xpopup.XPopup;
import pub.devrel.easypermissions.EasyPermissions;
import toast.ToastUtils;
import utils.GsonUtils;
import utils.ScreenUtils;
import utils.SpUtil;

public class ChatActivity extends BaseActivity {


    /**
     * Created in onCreate and handed to CustomMessageDrawListener for drawing custom messages.
     */
    public ChatProvider chatProvider;
    public ChatLayout chatLayout;

    /**
     * Filled only by loadChatInfo from the "chatInfo" extra; stays null if the intent has no
     * extras.
     */
    public ChatInfo chatInfo;
    /**
     * Root container whose top and bottom padding onCreate sets according to the navigation bar.
     */
    public LinearLayout rootLayout;
    /**
     * Resizes the activity's content view to the visible window height each time a global layout
     * pass changes it, so the chat input stays above the soft keyboard.
     */
    public static class KeyboardAdjuster {
        /**
         * Holds the activity weakly, so the adjuster does not stop it being collected; every
         * method calls get() on it.
         */
        public final WeakReference<Activity> activityRef;

        public FrameLayout.LayoutParams contentLayoutParams;
        /**
         * Starts at 0, so the first layout pass with a nonzero visible height always resizes.
         */
        public int lastContentHeight;
        public View contentView;

        public KeyboardAdjuster(WeakReference<Activity> activityRef) {
            this.activityRef = activityRef;
        }
        /**
         * True only when the device reports neither a permanent menu key nor a hardware back key.
         */
        public static boolean hasSoftNavigationBar(Context context) {
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !hasMenuKey && !hasBackKey;
        }
        /**
         * Compares the real display size with what the window actually shows to tell whether a
         * navigation bar is taking up space.
         */
        public static boolean isNavigationBarVisible(Context context, Window activityWindow) {
            Display display = activityWindow.getWindowManager().getDefaultDisplay();
            Point realDisplaySize = new Point();
            display.getRealSize(realDisplaySize);

            View actDecorView = activityWindow.getDecorView();
            int orientation = context.getResources().getConfiguration().orientation;
            //2是横屏
            if (2 == orientation) {
                // In landscape the bar sits at the side, so only the content width is compared
                // with the real display width.
                View fullContent = actDecorView.findViewById(android.R.id.content);

                return realDisplaySize.x != fullContent.getWidth();
            }
            Rect rect = new Rect();

            // getWindowVisibleDisplayFrame获得的高度是减去状态栏+键盘的
            // 减剩下的就是下面的虚拟按键
            actDecorView.getWindowVisibleDisplayFrame(rect);
            // In portrait, a visible-frame bottom above the real display height means something
            // occupies the bottom edge.
            return rect.bottom != realDisplaySize.y;
        }
        /**
         * Factory that wraps the activity in a WeakReference.
         */
        public static KeyboardAdjuster forActivity(Activity activity) {
            WeakReference<Activity> activityRef = new WeakReference<>(activity);
            return new KeyboardAdjuster(activityRef);
        }

        /**
         * Needs the content FrameLayout to already hold the inflated layout as its first child;
         * onCreate calls this after super.onCreate and after the chat views are found.
         */
        public void attachLayoutListener() {
            contentView = ((FrameLayout)activityRef.get().findViewById(android.R.id.content)).getChildAt(0);

            contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            applyKeyboardHeight();
                        }
                    });
            // The cast assumes the child's parent is the platform content FrameLayout; the stored
            // params are later changed in place by applyKeyboardHeight.
            contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        }
        /**
         * Runs on every global layout pass but only acts when the visible height has changed since
         * the last run.
         */
        public final void applyKeyboardHeight() {
            int currentContentHeight = getVisibleContentHeight();
            // Skipping unchanged heights keeps requestLayout from setting off endless layout
            // passes.
            if (currentContentHeight == lastContentHeight) {
                return;
            }
            int screenHeight = contentView.getRootView().getHeight();
            int keyboardHeight = screenHeight - currentContentHeight;
            // With a 2000 px root and 1200 px visible, keyboardHeight is 800 > 500, so the height
            // becomes 2000 - 800 = 1200; with 1900 visible, 100 is not > 500 and the height is set
            // to 1900.
            if (keyboardHeight > screenHeight / 4) {
                contentLayoutParams.height = screenHeight - keyboardHeight;
            } else {
                contentLayoutParams.height = currentContentHeight;
            }
            contentView.requestLayout();
            // Recorded after requestLayout so the layout pass it triggers returns early at the
            // equality check.
            lastContentHeight = currentContentHeight;
        }
        /**
         * Visible-frame height (bottom - top) plus ScreenUtils.dp2px(25) when no navigation bar is
         * visible and the device has no soft bar; otherwise plus the navigation bar height minus
         * ScreenUtils.dp2px(10).
         */
        public final int getVisibleContentHeight() {
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);
            return !isNavigationBarVisible(activityRef.get(), activityRef.get().getWindow()) && !hasSoftNavigationBar(activityRef.get()) ?
                    rect.bottom - rect.top + ScreenUtils.dp2px(25.0f) :
                    rect.bottom - rect.top + getNavigationBarHeight() - ScreenUtils.dp2px(10.0f);
        }
        /**
         * Reads the platform "navigation_bar_height" dimension; a missing identifier gives 0, and
         * getDimensionPixelSize then throws Resources.NotFoundException.
         */
        public final int getNavigationBarHeight() {
            int resourceId = activityRef.get().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int height = activityRef.get().getResources().getDimensionPixelSize(resourceId);
            Log.v("dbw", "Navi height:"+height);
            return height;
        }
    }

    /**
     * Same test as KeyboardAdjuster.hasSoftNavigationBar; onCreate uses it to choose the bottom
     * padding.
     */
    public static boolean hasSoftNavigationBar(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    /**
     * Same logic as KeyboardAdjuster.isNavigationBarVisible; orientation 2 is
     * Configuration.ORIENTATION_LANDSCAPE.
     */
    public static boolean isNavigationBarVisible(Context context, Window activityWindow) {
        Display display = activityWindow.getWindowManager().getDefaultDisplay();
        Point realDisplaySize = new Point();
        display.getRealSize(realDisplaySize);

        View actDecorView = activityWindow.getDecorView();
        int orientation = context.getResources().getConfiguration().orientation;
        //2是横屏
        if (2 == orientation) {
            View fullContent = actDecorView.findViewById(android.R.id.content);
            return realDisplaySize.x != fullContent.getWidth();
        }
        Rect rect = new Rect();
        actDecorView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom != realDisplaySize.y;
    }

    /**
     * Anyone launching this screen must put a Serializable ChatInfo under "chatInfo", because
     * onCreate reads its id right after this call.
     */
    public final void loadChatInfo(Intent fromIntent) {
        Bundle bundle = fromIntent.getExtras();
        Log.i("ChatActivity", "bundle: " + bundle + " intent: " + fromIntent);
        // Without extras, chatInfo keeps its current value.
        if (bundle == null){
            return;
        }
        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
    }


    /**
     * The bundle is expected to contain "chatInfo", since loadChatInfo reads only that key.
     */
    public static void startWithBundle(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtras(bundle);
        // NEW_TASK allows starting from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Static accessor used by the order action's click listener to get the peer id.
     */
    public static ChatInfo getChatInfo(ChatActivity chatActivity) {
        return chatActivity.chatInfo;
    }
    /**
     * @param chatInfo 会话信息
     */
    public static void start(Context context, ChatInfo chatInfo) {
        // Puts the ChatInfo under the "chatInfo" key that loadChatInfo reads, with NEW_TASK for
        // non-activity callers.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    /**
     * False only while an intent carrying "extra" has not yet passed through onResume.
     */
    public boolean noPendingExtra;


    /**
     * Asks for camera, microphone and storage access through an explanatory popup before the
     * system dialog.
     */
    public final void requestMediaPermissions() {
        // The popup is shown only when read-storage, camera and record-audio are all not granted;
        // if any one is granted, nothing happens.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Set by a declined popup or a denied system request, so the user is not asked again
            // and only sees the toast.
            boolean noUseCamera = SpUtil.getBoolean("noUseCamera",false);
            if(noUseCamera){
                ToastUtils.show("您已拒绝获取权限，请前往手机设置中开启访问手机上的照片和文件“和“拍摄照片和录制视频”和“麦克风”等权限后再进行修改");
                return;
            }
            CenterJudgePopup comPopDialog = new CenterJudgePopup(this, "用户您好，客服聊天里上传图片凭证需要申请您手机的”访问手机上的照片和文件“和“拍摄照片和录制视频”等权限，发送语音需要申请您手机的“麦克风”权限，是否同意？", "拒绝", "同意");
            comPopDialog.setOnBtnClickListener(new CenterJudgePopup.JudgePopupListener() {

                @Override
                public void onConfirm(String module) {
                    comPopDialog.dismiss();
                    // Request code 102 is the one onRequestPermissionsResult checks;
                    // WRITE_EXTERNAL_STORAGE is requested as well.
                    ActivityCompat.requestPermissions(ChatActivity.this,new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},102);
                }

                @Override
                public void onCancel() {
                    SpUtil.putBoolean("noUseCamera",true);
                    comPopDialog.dismiss();
                }
            });
            new XPopup.Builder(ChatActivity.this)
                    .asCustom(comPopDialog)
                    .show();
        }
    }


    /**
     * Turns off the file and video-record actions, then adds an order-picking action to the input
     * "more" panel.
     */
    public final void setupInputActions(ChatLayout chatLayout0) {
        InputLayout inputLayout = chatLayout0.getInputLayout();

// Disable file action
        inputLayout.disableSendFileAction(true);
// Disable video record action
        inputLayout.disableVideoRecordAction(true);


// Custom action
        InputMoreActionUnit action = new InputMoreActionUnit();
        action.setIconResId(R.drawable.auction_customize);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user token sends the user to login instead of opening the order picker.
                if(TextUtils.isEmpty(BaseApp.getInstance().getUserToken())){
                    BaseApp.getInstance().logoutToLogin(ChatActivity.this);
                    return;
                }
                // Request code 1002 must match the check in onActivityResult; the chat peer's id
                // is passed as the "id" extra.
                ChooseOrderActivity.start8(ChatActivity.this, BaseApp.getInstance().getUserModel().getId(),getChatInfo(ChatActivity.this).getId(), 1002);
            }
        });
        inputLayout.addAction(action);


        InputMoreActionUnit action0 = new InputMoreActionUnit();
        action0.setIconResId(0);
        action0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        inputLayout.addAction(action0);
        inputLayout.addAction(action0);


    }

    /**
     * Same lookup as KeyboardAdjuster.getNavigationBarHeight, used for the root layout's bottom
     * padding.
     */
    public final int getNavigationBarHeight() {
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        int height = getResources().getDimensionPixelSize(resourceId);
        Log.v("dbw", "Navi height:"+height);
        return height;
    }


    public final void styleMessageLayout(ChatLayout chatLayout1) {
        MessageLayout messageLayout = chatLayout1.getMessageLayout();
        // Colours are ARGB ints; 0xfff5f5f5 is an opaque light grey shared by the message and time
        // backgrounds.
        messageLayout.setBackground(new ColorDrawable(0xfff5f5f5));
        messageLayout.setAvatarRadius(50);
        messageLayout.setAvatarSize(new int[] {48, 48});
        // Sent and received messages use the same bubble drawable.
        messageLayout.setRightBubble(getResources().getDrawable(R.drawable.bubble_green));
        messageLayout.setLeftBubble(getResources().getDrawable(R.drawable.bubble_green));
        messageLayout.setNameFontSize(15);
        messageLayout.setNameFontColor(0xff282828);
        messageLayout.setChatContextFontSize(14);
        messageLayout.setRightChatContentFontColor(0xff282828);
        messageLayout.setLeftChatContentFontColor(0xff282828);
        messageLayout.setChatTimeBubble(new ColorDrawable(0xfff5f5f5));
        messageLayout.setChatTimeFontSize(12);
        messageLayout.setChatTimeFontColor(0xff999999);
    }


    /**
     * Receives the order picked in ChooseOrderActivity and sends it into the chat as a custom
     * message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1002 with RESULT_OK is handled; a cancelled picker sends nothing.
        if(requestCode==1002 && resultCode==Activity.RESULT_OK){
            ChatBaseModel chatBaseModel = new ChatBaseModel();
            chatBaseModel.setType("order");
            // ChooseOrderActivity returns the chosen OrderDetailModel as JSON under "data".
            OrderDetailModel orderDetailModel = GsonUtils.fromJson2(data.getStringExtra("data"),OrderDetailModel.class);
            chatBaseModel.setOrderNo(orderDetailModel.getOrderNo());
            chatBaseModel.setOrderId(orderDetailModel.getOrderId());
            chatBaseModel.setReceiveRealName(orderDetailModel.getReceiver().getRealName());
            chatBaseModel.setAddress(orderDetailModel.getReceiver().getFullName());

            // The ChatBaseModel JSON, with type "order", is the custom payload; "[訂單]" is the
            // short text shown for it.
            MessageInfo info = MessageInfoUtil.buildCustomMessage(GsonUtils.toJson2(chatBaseModel),"[訂單]");
            chatLayout.sendMessage(info,false);
        }

    }


    /**
     * Order matters: chatInfo must be loaded before setChatInfo, initDefault must come before
     * styling and input changes, and the title reads the chat name from the info just set.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the static ConversationListFragment.needReload flag when a chat opens.
        ConversationListFragment.needReload=false;
        noPendingExtra=true;
        if(getIntent().hasExtra("extra")){
            noPendingExtra=false;
        }

        chatLayout = findViewById(R.id.chat_layout);
        rootLayout = findViewById(R.id.root_lin);

        // The bottom padding equals the navigation bar height only when a soft bar is both present
        // and visible; the top padding is always ScreenUtils.dp2px(30).
        if(isNavigationBarVisible(ChatActivity.this, getWindow()) && hasSoftNavigationBar(ChatActivity.this)){
            rootLayout.setPadding(0,ScreenUtils.dp2px(30.0f), 0, getNavigationBarHeight());

        }else{
            rootLayout.setPadding(0,ScreenUtils.dp2px(30.0f),0,ScreenUtils.dp2px(0.0f));
        }
        loadChatInfo(getIntent());

        chatProvider = new ChatProvider();
        // Sets up the default chat parts, which styleMessageLayout and setupInputActions then
        // change.
        chatLayout.initDefault();

        Log.e("mChatInfo: ",chatInfo.getId());
        chatLayout.setChatInfo(chatInfo);

        styleMessageLayout(chatLayout);
        setupInputActions(chatLayout);
        // 自定义消息的绘制
        chatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDrawListener(this, chatProvider));

        TitleBarLayout titleBar = chatLayout.getTitleBar();
        titleBar.setTitle(chatLayout.getChatInfo().getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.getLeftIcon().setImageResource(R.drawable.ic_back);
        titleBar.getRightGroup().setVisibility(View.GONE);

        // Turns on read receipts in the shared TUIKit general config, which affects the whole kit,
        // not only this screen.
        TUIKitConfigs.getConfigs().getGeneralConfig().setShowRead(true);
        // Created after the layout is in place, because attachLayoutListener reads the content
        // view's first child.
        KeyboardAdjuster adjuster = KeyboardAdjuster.forActivity(this);
        adjuster.attachLayoutListener();

        // Runs on every creation; the "noUseCamera" flag and the current grants decide whether
        // anything is shown.
        this.requestMediaPermissions();

    }



    /**
     * For request 102, only the first entry, CAMERA in the request array, decides whether the
     * result counts as granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if(requestCode==102&&grantResults!=null&&grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,ChatActivity.this);
        }else if(requestCode==102){
            // A denial for request 102 sets the flag that makes requestMediaPermissions show a
            // toast from then on.
            SpUtil.putBoolean("noUseCamera",true);

        }else{
            // Other request codes go to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Handles the "extra" intent case at most once; the flag is reset right away so later
        // resumes skip it.
        if(!noPendingExtra){

            noPendingExtra=true;
            String extra = getIntent().getStringExtra("extra");

        }

    }

}
