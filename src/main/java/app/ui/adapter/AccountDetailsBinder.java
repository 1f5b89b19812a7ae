/*
 * Fills one account-summary row: the month label, the top-up and payment totals, and a nested list
 * of bill rows that bind inflates into a container and hands one by one to bindBillItem. Every
 * amount goes through the static moneyFormat. Only bind assigns moneyFormat, so bindBillItem must
 * run after bind has been called at least once. The context passed to bind must be a
 * TotalActivity, because the code casts it to get its layout inflater.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.base.common.TotalActivity;
import com.galsaren.edaycome.modules.me.model.AccountDetailsModel;
import com.galsaren.edaycome.R;

import java.text.DecimalFormat;

public class AccountDetailsBinder {

    /**
     * Shared by all rows and rebuilt on every bind call. The "0.00" pattern always prints two
     * decimals, so 3 becomes "3.00".
     */
    public static DecimalFormat moneyFormat;

    public static void bind(Context context, BaseViewHolder holder, AccountDetailsModel model) {
        TextView monView = holder.getView(R.id.mon_view);
        TextView incomeTv = holder.getView(R.id.income_tv);
        TextView expendTv = holder.getView(R.id.expend_tv);
        LinearLayout layoutCardLayout = holder.getView(R.id.layout_card_layout);
        moneyFormat = new DecimalFormat("0.00");
        monView.setText(model.getMon());
        incomeTv.setText(String.format("充值：%s", moneyFormat.format(model.getIncome())));
        expendTv.setText(String.format("付款：%s", moneyFormat.format(model.getExpend())));
        // The holder is reused between rows, so the old bill views are cleared first. Without
        // this, each rebind would add another copy of the bills.
        layoutCardLayout.removeAllViews();
        for (int i = 0; i < model.getUserBillResponses().size(); i++) {
            // Inflated without a parent view; it joins the container only through the addView call
            // below.
            View view = ((TotalActivity) context).getLayoutInflater().inflate(R.layout.item_account_detail_down, null);
            // Only the final index is flagged as last. For example, with 3 bills only i == 2 hides
            // its divider.
            bindBillItem(view, model.getUserBillResponses().get(i), i == model.getUserBillResponses().size() - 1);
            layoutCardLayout.addView(view);
        }
    }

    public static void bindBillItem(View v, AccountDetailsModel.UserBillResponsesBean bean, boolean isLast) {
        TextView consumeType = v.findViewById(R.id. consume_type);
        TextView consumeQuotaTv = v.findViewById(R.id.consume_quota_tv);
        TextView orderNoTv = v.findViewById(R.id.order_no_tv);
        TextView timeTv = v.findViewById(R.id.tv_time);
        TextView totalFeeTv = v.findViewById(R.id.total_fee_tv);
        View lineView = v.findViewById(R.id.line_view);

        // recordType 1 is shown as a top-up and 2 as a payment. Any other value is shown as a bill
        // settlement. Each branch uses its own label in front of linkNo.
        if (bean.getRecordType().intValue() == 1) {
            consumeType.setText("充值");
            consumeQuotaTv.setText(String.format("账户余额：%s %s\n实付金额：%s %s",
                    moneyFormat.format(bean.getAccountBalance()), bean.getPayCurrency(), moneyFormat.format(bean.getUserAmount()), bean.getPayCurrency()));
            if (bean.getExtInfo() == null) {
                orderNoTv.setText(String.format("充值编号：%s", bean.getLinkNo()));
            } else {
                // For top-ups, the destination suffix is added only when both the country name and
                // the country code are non-empty. The payment and settlement branches append the
                // extInfo fields without this check.
                if (TextUtils.isEmpty(bean.getExtInfo().getDestCountryName()) || TextUtils.isEmpty(bean.getExtInfo().getDestCountryCode())) {
                    orderNoTv.setText(String.format("充值编号：%s", bean.getLinkNo()));
                } else {
                    orderNoTv.setText(String.format("充值编号：%s/%s(%s)", bean.getLinkNo(), bean.getExtInfo().getDestCountryName(), bean.getExtInfo().getDestCountryCode()));
                }
            }
        } else if (bean.getRecordType().intValue() == 2) {
            consumeType.setText("付款");
            consumeQuotaTv.setText(String.format("账户余额：%s %s", moneyFormat.format(bean.getAccountBalance()), bean.getPayCurrency()));
            if (bean.getExtInfo() == null) {
                orderNoTv.setText(String.format("运单号：%s", bean.getLinkNo()));
            } else {
                orderNoTv.setText(String.format("运单号：%s/%s(%s)", bean.getLinkNo(), bean.getExtInfo().getDestCountryName(), bean.getExtInfo().getDestCountryCode()));
            }
        } else {
            consumeType.setText("账单结算");
            consumeQuotaTv.setText(String.format("账户余额：%s %s\n结算金额：%s %s",
                    moneyFormat.format(bean.getAccountBalance()), bean.getPayCurrency(), moneyFormat.format(bean.getUserAmount()), bean.getPayCurrency()));
            if (bean.getExtInfo() == null) {
                orderNoTv.setText(String.format("结算编号：%s", bean.getLinkNo()));
            } else {
                orderNoTv.setText(String.format("结算编号：%s/%s(%s)", bean.getLinkNo(), bean.getExtInfo().getDestCountryName(), bean.getExtInfo().getDestCountryCode()));
            }
        }
        timeTv.setText(bean.getCreateTime());

        // billType 0 is shown with a minus sign and every other value with a plus. For example,
        // showAmount 12.5 with billType 0 reads "-12.50".
        if (bean.getBillType().intValue() == 0) {
            totalFeeTv.setText(String.format("-%s", moneyFormat.format(bean.getShowAmount())));
        } else {
            totalFeeTv.setText(String.format("+%s", moneyFormat.format(bean.getShowAmount())));
        }

        // INVISIBLE hides the last row's divider but keeps its space. The else branch makes it
        // visible again on recycled views.
        if (isLast) {
            lineView.setVisibility(View.INVISIBLE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
    }
}
