/*
 * Binds a container-consolidation row for a variant layout. In this layout both prices always
 * appear, with the sale price struck through, and the action controls depend on expiry and error
 * state. It sets no special-price tag and no click handling; the change-price and share ids are
 * handled by the owning adapter.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.modules.home.model.ContainerConsolidationModel;
import com.galsaren.edaycome.R;

import utils.ImageLoader;

public class ContainerConsolidationDelegate {

    public void convert(Context context, BaseViewHolder helper, Object object) {
        ContainerConsolidationModel item = (ContainerConsolidationModel) object;
        helper.setImageResource(R.id.iv_icon, ImageLoader.getPlaceholderRes(item.getCrossType()));
        helper.setText(R.id.tv_title, item.getContainerName());
        helper.setGone(R.id.iv_tax, item.getTaxStatus() != 1);
        helper.setText(R.id.tv_type, typeName(item.getContainerType()));
        helper.setGone(R.id.tv_tag_baoxian, item.getInsuranceStatus() != 1);
        helper.setText(R.id.tv_departure_port, item.getEffectMin() + "~" + item.getEffectMax());
        helper.setText(R.id.tv_carrier, item.getContainerRate());

        helper.setText(R.id.tv_time, item.getDeliveryTime());

        //销售活动

        helper.setText(R.id.tv_price, "￥" + item.getRealPrice() + "/CBM");
        helper.setText(R.id.tv_price2, "￥" + item.getSalePrice() + "/CBM");
        ((TextView) helper.getView(R.id.tv_price2)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Change-price and share buttons appear only when not expired and with no error. The finished
        // label appears in every other case.
        helper.setVisible(R.id.tv_change_price, item.getIsExpired() == 0 && item.getErrorStatus() == 0);
        // For example, isExpired 0 with errorStatus 1 shows the finished label, and the branch
        // below gives it the gray background.
        helper.setGone(R.id.tv_consolidation_finished, !(item.getIsExpired() == 1 || item.getErrorStatus() == 1));
        if (item.getErrorStatus() == 1) {
            helper.setBackgroundResource(R.id.tv_consolidation_finished, R.drawable.shape_round18_gray);
        } else {
            helper.setBackgroundResource(R.id.tv_consolidation_finished, R.drawable.shape_round18_ff8400);
        }
        // Share uses the same rule as change price, except that expiry is tested as != 1 instead
        // of == 0. So an isExpired of 2 with no error still shows share. setGone removes share
        // from the layout, while change price keeps its space.
        helper.setGone(R.id.tv_share, item.getIsExpired() != 1 && item.getErrorStatus() == 0 ? false : true);


        // Both clicks are handled by the adapter's child click listener (ids registered by the adapter).


    }




    /**
     * Container types 1 and 2 each get their own label; any other value gets the third label.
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
