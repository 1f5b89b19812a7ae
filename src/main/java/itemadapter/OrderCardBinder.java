package itemadapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.modules.order.model.OrderDetailModel;

import order.view.OrderDetailBinder;

/**
 * Binds one claim row (item_cliam_order): the order row in its compensation form, which shows
 * full addresses and reports the compensation id on "see detail".
 */
public class OrderCardBinder extends OrderDetailBinder {

    public OrderCardBinder(IdCallback callback) {
        super(callback);
        showRealName = true;
    }

    public void bind(Context context, BaseViewHolder holder, OrderDetailModel model) {
        bindOrderDetail(context, holder, model);
    }
}
