/*
 * Shows an incoming push message as a positioned popup that closes itself after a short delay. The
 * constructor records the message and its type. onCreate inflates the message card into the
 * container and starts the timer, and buildView picks both the icon and the tap destination from
 * the same type field. Tapping the card opens a list screen for types 1 to 3, or a chat with the
 * sender for type 4. dismiss disposes the timer, so the timer no longer fires after a manual
 * close.
 */
package com.galsaren.edaycome.xpopup;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.PositionPopupView;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.TotalActivity;
import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.chat.activity.ChatActivity;
import com.galsaren.edaycome.xgcloud.model.PushMsgModel;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import utils.ImageLoader;

public class PushMsgPopup extends PositionPopupView {

    public Context         context;
    public LayoutInflater  inflater;
    public FrameLayout     container;
    /**
     * Copied from the message; it stays 0 when msg is null, which matches no case in buildView.
     */
    public int type;
    public Disposable  timerDisposable;
    public PushMsgModel msg;


    public PushMsgPopup(Context context, PushMsgModel msg) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (msg!=null) {
            this.type = msg.getType();
            this.msg = msg;
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        container = findViewById(R.id.fl_push_msg_popup_container);
        container.addView(buildView(msg));
        Log.e("onCreate: ", "创建pop");
        startTimer();
    }

    /**
     * Inflated with a null root, so layout parameters on the card's root are ignored and the
     * container's defaults apply on addView.
     */
    public final View buildView(PushMsgModel msg) {
        View v = inflater.inflate(R.layout.layout_msg_push, null);
        ImageView typeIcon = v.findViewById(R.id.iv_type);
        Log.e("push_msg_type: ", type + "");
        // Types 1 to 3 use bundled icons, type 4 loads the message's icon through the rounded
        // image loader, and any other type keeps the layout's default image.
        switch (type) {
            case 1:
                typeIcon.setImageResource(R.drawable.ic_push_msg_notice);
                break;
            case 2:
                typeIcon.setImageResource(R.drawable.ic_push_msg_active);
                break;
            case 3:
                typeIcon.setImageResource(R.drawable.ic_push_msg_order);
                break;
            case 4:
                ImageLoader.loadRoundedImage(context,msg.getIcon(),typeIcon,45);
                break;
        }
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvDesc = v.findViewById(R.id.tv_desc);
        TextView tvTime = v.findViewById(R.id.tv_time);
        tvTitle.setText(msg.getTitle());
        tvDesc.setText(msg.getContent());
        // The time text is a fixed string resource, not a value taken from the message.
        tvTime.setText(context.getString(R.string.string_default_msg_time));
        v.findViewById(R.id.ll_push_msg).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("onClick: ", "点了个寂寞");
                // The cast requires context to be an Activity.
                Log.e("onClick: ", String.valueOf(((Activity) context) instanceof MainActivity));
                // Each list type opens TotalActivity with a title, a source key and an item
                // layout. Type 4 builds a ChatInfo of type 1 from the sender id and nickname
                // carried in the message's embedded message info.
                switch (type) {
                    case 1:
                        TotalActivity.start(context, "公告", "FROM_NOTICE_LIST", R.layout.item_msg_notification_layout, null);
                        break;
                    case 2:
                        TotalActivity.start(context, "活动", "FROM_ACTIVITY_LIST", R.layout.item_msg_campaigns_layout, null);
                        break;
                    case 3:
                        TotalActivity.start(context, "运单", "FROM_ORDER_LIST", R.layout.item_msg_order_layout, null);
                        break;
                    case 4:
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);
                        chatInfo.setId(msg.getMessageInfo().getFromUser());
                        chatInfo.setChatName(msg.getMessageInfo().getTimMessage().getNickName());
                        ChatActivity.start(context, chatInfo);
                        break;
                }
            }
        });
        return v;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_msg_push;
    }

    /**
     * Timer callback; the emitted value is ignored.
     */
    private void onTick(Long aLong) throws Exception {
        dismiss();
    }

    // Closes the popup automatically after 2.5 seconds
    public final void startTimer() {
        // With a count of 1, intervalRange emits a single 0 after the 2500 ms initial delay and
        // then completes. observeOn moves the dismiss to the main thread, because the interval
        // runs on RxJava's computation scheduler by default.
        timerDisposable = Observable.intervalRange(0L, 1L, 2500L, 2500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onTick)
                .subscribe();
    }

    /**
     * Covers both a manual close and the timer's own call; the null and isDisposed checks make
     * repeat calls harmless.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }
}
