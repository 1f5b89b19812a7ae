/*
 * Binds one container-consolidation listing row: an icon chosen by cross type, name, type label,
 * optional tax, special-price and insurance markers, the effect range, rate, delivery time and a
 * price block. When the real price differs from the sale price, the real price becomes the main
 * price, the sale price is shown struck through and the activity strip appears; otherwise only the
 * sale price is shown. The detail link appears only while the item is on sale, and it opens the
 * order screen keyed by the item id.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.modules.home.activity.ContainerConsolidationOrderActivity;
import com.galsaren.edaycome.modules.home.model.ContainerConsolidationModel;
import com.galsaren.edaycome.R;

import utils.ImageLoader;

public class ContainerConsolidationBinder {

    public void convert(Context context, BaseViewHolder helper, Object object) {
        ContainerConsolidationModel item = (ContainerConsolidationModel) object;
        helper.setImageResource(R.id.iv_icon, ImageLoader.getPlaceholderRes(item.getCrossType()));
        helper.setText(R.id.tv_title, item.getContainerName());
        // setGone removes the view from layout when the flag is true and shows it otherwise, so
        // status 1 means shown.
        helper.setGone(R.id.iv_tax, item.getTaxStatus() != 1);
        helper.setText(R.id.tv_type, typeName(item.getContainerType()));
        helper.setGone(R.id.tv_tag_te, item.getSpecialPriceFlag() != 1);
        helper.setGone(R.id.tv_tag_baoxian, item.getInsuranceStatus() != 1);
        // Joins the two effect bounds with a tilde, e.g. 3 and 5 become "3~5".
        helper.setText(R.id.tv_departure_port, item.getEffectMin() + "~" + item.getEffectMax());
        helper.setText(R.id.tv_carrier, item.getContainerRate());

        helper.setText(R.id.tv_time, item.getDeliveryTime());

        //销售活动
        boolean showActivity = !item.getRealPrice().equals(item.getSalePrice());
        helper.setGone(R.id.ll_activity, !showActivity);
        if (item.getRealPrice().equals(item.getSalePrice())) {
            helper.setText(R.id.tv_price, "￥" + item.getSalePrice() + "/CBM");
            helper.setGone(R.id.tv_price2, true);
        } else {
            helper.setText(R.id.tv_price, "￥" + item.getRealPrice() + "/CBM");
            helper.setText(R.id.tv_price2, "￥" + item.getSalePrice() + "/CBM");
            helper.setGone(R.id.tv_price2, false);
            TextView tvPrice2 = helper.getView(R.id.tv_price2);
            // OR-ing adds the strike-through while keeping the view's other paint flags.
            tvPrice2.setPaintFlags(tvPrice2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        //拼柜下单完成按钮
        helper.setVisible(R.id.tv_consolidation_finished, item.getDuringSale() != 1);
        //查看
        helper.setVisible(R.id.tv_detail, item.getDuringSale() == 1);
        helper.getView(R.id.tv_detail).setOnClickListener((v) -> {
            openOrderDetail(context, item, v);
        });
        // tv_share clicks go to the adapter's child click listener (ids registered by the adapter), not here.


    }

    /**
     * The view argument is not read; only the item id reaches ContainerConsolidationOrderActivity,
     * under the extra key "id".
     */
    public static void openOrderDetail(Context context, ContainerConsolidationModel item, View v) {
        Intent intent = new Intent(context, ContainerConsolidationOrderActivity.class);
        intent.putExtra("id", item.getId());
        context.startActivity(intent);
    }


    /**
     * Container types 1 and 2 each get their own label; every other value falls through to the
     * third label.
     */
    public final String typeName(Integer type) {
        switch (type) {
            case 1:
                return "普货";
            case 2:
                return "敏货";
            default:
                return "特货";
        }
    }

}
