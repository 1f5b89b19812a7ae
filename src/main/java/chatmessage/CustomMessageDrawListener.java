/*
 * Renders custom chat messages whose payload, read as UTF-8 JSON, becomes a ChatBaseModel of type
 * "order". The card reuses the item_choose_order row layout and is added to the message's content
 * area. Messages with no custom element, messages whose model comes back null and messages of any
 * other type get no view from this listener.
 */
package chatmessage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.chat.model.ChatBaseModel;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.nio.charset.StandardCharsets;

import utils.GsonUtils;

/**
 * Draws the chat's custom messages: an "order" message (a ChatBaseModel as JSON) becomes a card
 * with the order number, the receiver and the address.
 */
public class CustomMessageDrawListener implements IOnCustomMessageDrawListener {

    public Context context;

    public CustomMessageDrawListener(Context context, ChatProvider chatProvider) {
        this.context = context;
    }

    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
        if (info.getTimMessage() == null || info.getTimMessage().getCustomElem() == null) {
            return;
        }
        // Decodes with UTF-8 explicitly rather than the platform default, so the sender must
        // encode the JSON the same way.
        String json = new String(info.getTimMessage().getCustomElem().getData(), StandardCharsets.UTF_8);
        ChatBaseModel model = GsonUtils.fromJson2(json, ChatBaseModel.class);
        // Putting the literal first keeps a null type from throwing; such messages are simply left
        // undrawn.
        if (model == null || !"order".equals(model.getType())) {
            return;
        }
        // Inflated with no parent, so the layout root's own layout params are not applied; the
        // card takes its params from addMessageContentView when it is attached.
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_order, null, false);
        ((TextView) view.findViewById(R.id.tv_order_no)).setText(model.getOrderNo());
        ((TextView) view.findViewById(R.id.tv_receiver_name)).setText(model.getReceiveRealName());
        ((TextView) view.findViewById(R.id.tv_address)).setText(model.getAddress());
        parent.addMessageContentView(view);
    }
}
