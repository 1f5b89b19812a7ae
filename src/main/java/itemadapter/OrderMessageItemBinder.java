/*
 * Fills one order-message row from an OrderMessageModel: the order number and destination country
 * directly, then the latest track message and time from its dto.
 */
package itemadapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.message.model.OrderMessageModel;

/**
 * Binds one order-message row (item_msg_order_layout): order number, destination and the
 * latest tracking message with its time.
 */
public class OrderMessageItemBinder<T> {

    public void bind(Context context, BaseViewHolder holder, T item) {
        OrderMessageModel model = (OrderMessageModel) item;
        holder.setText(R.id.tv_order_no, model.getOrderNo());
        holder.setText(R.id.tv_order_country, model.getDestCountryName());
        OrderMessageModel.DtoBean dto = model.getDto();
        // A null dto, or a null value inside it, gives an empty string, so a reused row never
        // keeps the previous order's text. toString turns each value into text whatever its type.
        holder.setText(R.id.tv_content, dto != null && dto.getTrackMsg() != null ? dto.getTrackMsg().toString() : "");
        holder.setText(R.id.tv_time, dto != null && dto.getTrackTime() != null ? dto.getTrackTime().toString() : "");
    }
}
