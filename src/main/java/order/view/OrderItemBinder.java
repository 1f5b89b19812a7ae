/*
 * Fills an order list row from an OrderContainerModel: order number, warehouse and receiver
 * contacts, status text and color, latest track message, creation time, insurance marker and pay
 * button. The status color is picked from the numeric order status and then replaced with grey
 * when the error status is 1, so that check must stay after the switch. Tapping the order number
 * copies it to the clipboard and shows a toast.
 */
package order.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.order.model.OrderContainerModel;

import androidx.core.content.ContextCompat;
import toast.ToastUtils;

/**
 * Holds no state, so one instance can bind any number of rows.
 */
public class OrderItemBinder {


    /**
     * data must be an OrderContainerModel or the cast throws ClassCastException; the base,
     * address, status, time, amount and button info objects are used without null checks.
     */
    public void bindOrderItem(Context context, BaseViewHolder helper, Object data) {

        final OrderContainerModel model = (OrderContainerModel) data;

        // BaseViewHolder setters return the holder, so calls chain; the "from" lines show the
        // warehouse receiver's name and phone, separated by two tabs, and the warehouse address.
        helper.setText(R.id.tv_order_no, model.getBaseInfo().getOrderNo())
                .setText(R.id.tv_from_user_info, model.getAddressInfo().getWarehouseReceiverRealName() + "\t\t" +
                        model.getAddressInfo().getWarehouseReceiverPhone())
                .setText(R.id.tv_from_address, model.getAddressInfo().getWarehouseFullAddress());

        //根据订单状态设置状态文字和颜色
        switch (model.getStatusInfo().getOrderStatus()) {
            // Green is used for 100, 120, 140, 160, 200, 220, 240, 260, 280, 300, 2000 and 4020;
            // 4000, 4040, 4060, 4080 and any unlisted value such as 180 fall to grey.
            case 100:
                helper.setText(R.id.tv_status, "");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_2AC562));
                break;
            case 120:
                helper.setText(R.id.tv_status, "");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_2AC562));
                break;
            case 140:
                helper.setText(R.id.tv_status, "");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_2AC562));
                break;
            case 160:
                helper.setText(R.id.tv_status, "");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_2AC562));
                break;
            case 200:
                helper.setText(R.id.tv_status, "");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_2AC562));
                break;
            case 220:
                helper.setText(R.id.tv_status, "");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_2AC562));
                break;
            case 240:
                helper.setText(R.id.tv_status, "");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_2AC562));
                break;
            case 260:
                helper.setText(R.id.tv_status, "");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_2AC562));
                break;
            case 280:
                helper.setText(R.id.tv_status, "");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_2AC562));
                break;
            case 300:
                helper.setText(R.id.tv_status, "");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_2AC562));
                break;
            case 2000:
                helper.setText(R.id.tv_status, "");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_2AC562));
                break;
            case 4000:
                helper.setText(R.id.tv_status, "");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_AAAAAA));
                break;
            case 4020:
                helper.setText(R.id.tv_status, "");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_2AC562));
                break;
            case 4040:
                helper.setText(R.id.tv_status, "");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_AAAAAA));
                break;
            case 4060:
                helper.setText(R.id.tv_status, "");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_AAAAAA));
                break;
            case 4080:
                helper.setText(R.id.tv_status, "");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_AAAAAA));
                break;
            default:
                helper.setText(R.id.tv_status, "");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_AAAAAA));
                break;

        }

        // Runs after the switch, so an error status of 1 replaces whatever text and color the
        // order status chose; status 100 with error status 1 ends grey.
        if(model.getStatusInfo().getErrorStatus()==1){
            helper.setText(R.id.tv_status, "");
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_AAAAAA));
        }


        // The row is shown again in the else branch because a recycled holder may still have it
        // hidden; TextUtils.isEmpty treats a null message as empty.
        if (TextUtils.isEmpty(model.getBaseInfo().getLatestTrackMsg())) {
            helper.setGone(R.id.ll_warn, true);
        } else {
            helper.setGone(R.id.ll_warn, false);
            helper.setText(R.id.tv_warn, model.getBaseInfo().getLatestTrackMsg());
        }

        helper.setText(R.id.tv_create_time, String.format("", model.getTimeInfo().getCreateTime()))
                .setText(R.id.tv_to_user_info, model.getAddressInfo().getReceiverRealName() + "\t\t" +
                        model.getAddressInfo().getReceiverPhone())
                .setText(R.id.tv_to_address, model.getAddressInfo().getReceiverFullAddress());

        // parseDouble throws NumberFormatException for non-numeric text and NullPointerException
        // for null. Example: "0.00" parses to 0.0 and hides the marker, "5" shows it.
        // setVisible(false) makes the view INVISIBLE, so it keeps its layout space, unlike
        // setGone.
        if (Double.parseDouble(model.getAmountInfo().getInsurancePrice()) != 0) {
            helper.setVisible(R.id.ly_compensate, true);
        } else {
            helper.setVisible(R.id.ly_compensate, false);
        }

        // Set on every bind so the lambda copies the number of the model now bound.
        helper.getView(R.id.tv_order_no).setOnClickListener(
                v -> copyOrderNo(context, model, v)
        );

        // The pay button's clicks go to the adapter's child click listener (tv_pay).
        helper.setGone(R.id.tv_pay, model.getButtonInfo().getPayBtn() != 1);
    }

    /**
     * 复制订单号到剪切板
     */
    public static void copyOrderNo(Context context, OrderContainerModel model, View v) {

        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, model.getBaseInfo().getOrderNo());
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        if (cm.hasPrimaryClip()) {
            ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
            CharSequence text = item.getText();
        }

        // The toast follows the copy in every call, since nothing before it returns early.
        ToastUtils.show("");
    }
}
