/*
 * Fills an order detail view holder from an OrderDetailModel: status text and color, latest track
 * message, order number, creation time, sender and receiver, insurance block and two click
 * handlers. The showRealName flag switches between two modes. When set, the second contact line
 * shows the full address, insurance comes from the model itself and "see detail" reports the
 * compensation id. Otherwise the line shows the full name, insurance comes from the order amounts
 * and the order id is reported. Both ids reach the owner through IdCallback.
 */
package order.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.order.model.OrderDetailModel;

import toast.ToastUtils;

/**
 * Keeps the mode flag and the callback between binds; the flag is read several times per bind, so
 * set it before binding.
 */
public class OrderDetailBinder {

    public boolean showRealName;
    public IdCallback callback;
    /**
     * The callback receives the id chosen by the "see detail" tap.
     */
    public OrderDetailBinder(IdCallback callback) {
        super();
        this.callback = callback;
    }

    /**
     * Each bind re-sets text, color, visibility and listeners on views that a recycled holder may
     * still show from an earlier order.
     */
    public void bindOrderDetail(final Context context, BaseViewHolder helper, final OrderDetailModel model) {


        LinearLayout lyCompensate = helper.getView(R.id.ly_compensate);

        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvTime = helper.getView(R.id.tv_warn);
        TextView tvOrderNo = helper.getView(R.id.tv_order_no);
        TextView tvCreatTime = helper.getView(R.id.tv_create_time);
        TextView tvSandName = helper.getView(R.id.tv_from_user_info);
        TextView tvSandPhone = helper.getView(R.id.tv_from_address);
        TextView tvReceiverName = helper.getView(R.id.tv_to_user_info);
        TextView tvReceiverPhone = helper.getView(R.id.tv_to_address);


        // Only an error status of exactly "0" uses the per-status display; null or any other value
        // takes the single branch below.
        if(model.getErrorStatus() != null && model.getErrorStatus().equals("0")) {
            // This is the TextView's own paint and it stays with the view across binds, so each
            // case sets fake-bold explicitly; only status "10" is bold and takes its color from a
            // resource.
            final Paint paint = tvStatus.getPaint();
            switch (model.getUshowStatus()) {
                case "20":
                    paint.setFakeBoldText(false);
                    tvStatus.setText("");
                    tvStatus.setTextColor(Color.parseColor(""));
                    break;
                case "30":
                    paint.setFakeBoldText(false);
                    tvStatus.setText("");
                    tvStatus.setTextColor(Color.parseColor(""));
                    break;
                case "40":
                    paint.setFakeBoldText(false);
                    tvStatus.setText("");
                    tvStatus.setTextColor(Color.parseColor(""));
                    break;
                case "50":
                    paint.setFakeBoldText(false);
                    tvStatus.setText("");
                    tvStatus.setTextColor(Color.parseColor(""));
                    break;
                case "10":
                    paint.setFakeBoldText(true);
                    tvStatus.setText("");
                    tvStatus.setTextColor(context.getResources().getColor(R.color.color_AAAAAA));
                    break;
                default:
                    paint.setFakeBoldText(false);
                    tvStatus.setText("");
                    tvStatus.setTextColor(Color.parseColor(""));
                    break;
            }
        }else  {
            tvStatus.setText("");
            tvStatus.setTextColor(Color.parseColor(""));
        }
        // A null latest track message shows as empty text; otherwise its toString result is shown.
        tvTime.setText(model.getLatestTrackMsg() != null ? model.getLatestTrackMsg().toString() : "");
        tvOrderNo.setText(model.getOrderNo());
        tvCreatTime.setText(String.format("", model.getCreateTime()));
        OrderDetailModel.SenderBean sender = model.getSender();
        OrderDetailModel.SenderBean receiver = model.getReceiver();

        // A null sender or receiver leaves its two views as they were; names are the same in both
        // modes and only the second line differs.
        if (showRealName) {
            if (sender != null) {
                tvSandName.setText(sender.getRealName());
                tvSandPhone.setText(sender.getFullAddress());
            }
            if (receiver != null) {
                tvReceiverName.setText(receiver.getRealName());
                tvReceiverPhone.setText(receiver.getFullAddress());
            }
        } else {
            if (sender != null) {
                tvSandName.setText(sender.getRealName());
                tvSandPhone.setText(sender.getFullName());
            }
            if (receiver != null) {
                tvReceiverName.setText(receiver.getRealName());
                tvReceiverPhone.setText(receiver.getFullName());
            }
        }


        // With showRealName the model's own insurance flag decides; otherwise the order amounts
        // decide and a missing amounts object hides the block. Only a value of 1 shows it.
        if (showRealName) {
            if (model.getIsInsurance() == 1) {
                lyCompensate.setVisibility(View.VISIBLE);
            } else {
                lyCompensate.setVisibility(View.GONE);
            }
        } else {
            OrderDetailModel.OrderAmountsBean orderAmounts = model.getOrderAmounts();
            if (orderAmounts != null) {
                if (orderAmounts.getIsInsurance() == 1) {
                    lyCompensate.setVisibility(View.VISIBLE);
                } else {
                    lyCompensate.setVisibility(View.GONE);
                }
            } else {
                lyCompensate.setVisibility(View.GONE);
            }
        }

        // Listeners are set on every bind so each lambda captures the model now bound, not an
        // earlier one.
        tvOrderNo.setOnClickListener(
                v -> copyOrderNo(context, model, v)
        );


        // Same view in both modes; only the id reported to the callback differs.
        if (showRealName) {
            helper.getView(R.id.tv_see_detail).setOnClickListener(
                    v -> notifyCompensationClick(model, v)
            );
        } else {
            helper.getView(R.id.tv_see_detail).setOnClickListener(
                    v -> notifyOrderClick(model, v)
            );
        }
    }

    /**
     * 复制订单号到剪切板
     */
    public static void copyOrderNo(Context context, OrderDetailModel model, View v) {

        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, model.getOrderNo());
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        if (cm.hasPrimaryClip()) {
            ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
            CharSequence text = item.getText();
        }

        // The toast follows the copy in every call, since nothing before it returns early.
        ToastUtils.show("");
    }
    /**
     * Reports the order id to the callback; the tapped view is not used.
     */
    private void notifyOrderClick(OrderDetailModel model, View v) {
        callback.onIdSelected(model.getOrderId());
    }

    /**
     * Reports the compensation id, the mode used when showRealName is set.
     */
    private void notifyCompensationClick(OrderDetailModel model, View v) {
        callback.onIdSelected(model.getCompensationId());
    }

    /**
     * Affects only binds made after the call; rows already bound keep their earlier mode until
     * rebound.
     */
    public void setShowRealName(boolean showRealName) {
        this.showRealName = showRealName;
    }

    /**
     * Implemented by the owner to receive the order or compensation id from a "see detail" tap.
     */
    public interface IdCallback{
        void onIdSelected(String  id);
    }
}
