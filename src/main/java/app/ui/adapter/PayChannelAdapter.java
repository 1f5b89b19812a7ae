/*
 * Binds one payment-channel row: its logo is loaded with Glide, its name is shown, and a checked
 * or unchecked icon is set. Taps are reported to the listener given at construction.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.me.model.PayListModel;

import java.lang.ref.WeakReference;

public class PayChannelAdapter {

    /**
     * Reassigned on every bind, so it holds only the context of the most recently bound row.
     */
    public WeakReference<Context> contextWeakReference;
    public PayChannelListener listener;

    public PayChannelAdapter(PayChannelListener listener) {
        this.listener = listener;
    }

    public interface PayChannelListener {
        void onPayChannelSelected(PayListModel bean);
    }

    public void bind(Context context, BaseViewHolder holder, final PayListModel bean) {
        ImageView imageView = holder.getView(R.id.image_view);
        TextView paySName = holder.getView(R.id.pay_s_name);
        ImageView selectIv = holder.getView(R.id.select_iv);
        contextWeakReference = new WeakReference<Context>(context);
        // Glide ties the image request to this context's lifecycle.
        Glide.with(contextWeakReference.get()).load(bean.getLogo()).into(imageView);   // 支付方式图标
        paySName.setText(bean.getChannelName());
        // The checked state comes only from the bean; the tap below does not toggle it.
        if (bean.isChecked()) {
            selectIv.setImageResource(R.mipmap.icon_login_xuanzhong);
        } else {
            selectIv.setImageResource(R.mipmap.icon_select_1);
        }

        holder.itemView.setOnClickListener(v -> onItemClick(bean, v));
    }

    private void onItemClick(PayListModel data, View v) {
        // With a null listener, taps do nothing instead of throwing.
        if (null == listener) return;

        listener.onPayChannelSelected(data);
    }

}
