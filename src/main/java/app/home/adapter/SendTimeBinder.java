/*
 * Binds one send-date cell. The label comes from DateUtils.formatRelativeDay on the model's date
 * key, a checked model gets a white background and others a light gray one, and a tap hands that
 * model to the listener supplied at construction. Selection state is read from the model, not kept
 * here.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.modules.home.model.SendTimeModel;
import com.galsaren.edaycome.R;

import utils.DateUtils;

public class SendTimeBinder {

    public OnSendTimeClickListener listener;

    public interface OnSendTimeClickListener {
        void onSendTimeClick(SendTimeModel model);
    }

    public SendTimeBinder(OnSendTimeClickListener listener) {
        this.listener = listener;
    }

    public void convert(Context context, BaseViewHolder helper, SendTimeModel model) {
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(DateUtils.formatRelativeDay(model.getDateKey()));

        // Both branches set a colour, so a recycled cell never keeps the previous row's highlight.
        if (model.isCheck()) {
            tvTime.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            tvTime.setBackgroundColor(Color.parseColor("#F8F8F8"));
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSendTimeClick(model);
            }
        });

    }
}
