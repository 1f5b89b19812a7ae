/*
 * Binds one commission row. The order number, the lower-level user's name and phone, the order
 * amount, the commission and the time go straight into text views. The order status code is mapped
 * to a label and a text colour.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.modules.user.model.CommissionModel;
import com.galsaren.edaycome.R;

public class CommissionItemBinder {

    public void bind(Context context, BaseViewHolder holder, CommissionModel bean) {
        holder.setText(R.id.order_no_tv, "运单号：" + bean.getOrderNo());
        holder.setText(R.id.tv_name, bean.getUserRealName() + "\t\t" + bean.getUserPhone() + "(下级)");
        // Amounts are joined to the ￥ sign without any formatting, so they appear exactly as the
        // getters' string form.
        holder.setText(R.id.total_fee_tv, "￥" + bean.getOrderUserAmount());
        holder.setText(R.id.order_commission_tv, "￥" + bean.getRealCommissionAmount());
        holder.setText(R.id.tv_time, bean.getOrderCreateTime());
        // orderStatus is compared as a String, so a code must match exactly: "160" matches but "
        // 160" does not. A null status makes the String switch throw NullPointerException.
        switch (bean.getOrderStatus()) {
            case "160":
                // Every case sets both the text and the colour because the holder is reused.
                // Setting only the text would leave the previous row's colour in place.
                holder.setText(R.id.collection_type, "待装柜");
                holder.setTextColor(R.id.collection_type, ContextCompat.getColor(context, R.color.common_font_color));
                break;
            case "200":
                holder.setText(R.id.collection_type, "待出运");
                holder.setTextColor(R.id.collection_type, ContextCompat.getColor(context, R.color.common_font_color));
                break;
            case "220":
                holder.setText(R.id.collection_type, "跨境运输中");
                holder.setTextColor(R.id.collection_type, ContextCompat.getColor(context, R.color.common_font_color));
                break;
            case "240":
                holder.setText(R.id.collection_type, "到港待清关");
                holder.setTextColor(R.id.collection_type, ContextCompat.getColor(context, R.color.common_font_color));
                break;
            case "260":
                holder.setText(R.id.collection_type, "待拆柜");
                holder.setTextColor(R.id.collection_type, ContextCompat.getColor(context, R.color.common_font_color));
                break;
            case "280":
                holder.setText(R.id.collection_type, "待派送");
                holder.setTextColor(R.id.collection_type, ContextCompat.getColor(context, R.color.common_font_color));
                break;
            case "300":
                holder.setText(R.id.collection_type, "派送中");
                holder.setTextColor(R.id.collection_type, ContextCompat.getColor(context, R.color.common_font_color));
                break;
            case "2000":
                holder.setText(R.id.collection_type, "已完成");
                holder.setTextColor(R.id.collection_type, ContextCompat.getColor(context, R.color.common_font_color));
                break;

            // The three codes from 4040 onward are the only ones drawn in color_d92739. All other
            // cases use common_font_color.
            case "4040":
                holder.setText(R.id.collection_type, "退款订单");
                holder.setTextColor(R.id.collection_type, ContextCompat.getColor(context, R.color.color_d92739));
                break;
            case "4060":
                holder.setText(R.id.collection_type, "丢失件");
                holder.setTextColor(R.id.collection_type, ContextCompat.getColor(context, R.color.color_d92739));
                break;
            case "4080":
                holder.setText(R.id.collection_type, "妥投失败");
                holder.setTextColor(R.id.collection_type, ContextCompat.getColor(context, R.color.color_d92739));
                break;
            // An unknown code blanks the label and restores the normal colour, so a recycled row
            // does not keep an earlier status.
            default:
                holder.setText(R.id.collection_type, "");
                holder.setTextColor(R.id.collection_type, ContextCompat.getColor(context, R.color.common_font_color));
                break;
        }


    }
}
