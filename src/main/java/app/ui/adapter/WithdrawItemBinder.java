package app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.modules.me.model.WithdrawModel;
import com.galsaren.edaycome.R;

public class WithdrawItemBinder {

    public void bind(Context context, BaseViewHolder holder, WithdrawModel bean) {
        holder.setText(R.id.order_no_tv, bean.getWithdrawNo());
        holder.setText(R.id.total_fee_tv, "￥" + bean.getWithdrawAmount());
        holder.setText(R.id.order_commission_tv, "￥" + bean.getCommissionAmount());
        holder.setText(R.id.tv_time, bean.getCreateTime());
        // setGone takes a "gone" flag: both reject views are shown only when
        // withdrawStatus is 2. The reason text is set either way.
        holder.setGone(R.id.reject_type_tv, bean.getWithdrawStatus() != 2);
        holder.setGone(R.id.reject_reason_tv, bean.getWithdrawStatus() != 2);
        holder.setText(R.id.reject_reason_tv, bean.getRejectDesc());
    }

}
