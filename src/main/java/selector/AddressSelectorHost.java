/*
 * Fills one warehouse row of a list from a warehouse bean and turns a tap on that row into a
 * callback. The host is built once with its listener, and bind is then called for each row, so
 * every row reports its own bean to that one listener.
 */
package selector;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.home.model.WarehouseListModel;

/**
 * Binds one warehouse row (item_select_address): name, receiver, phone and address. A tap on the
 * row hands the warehouse to the listener.
 */
public class AddressSelectorHost {
    /**
     * All rows bound through this host share this field. The click lambda reads it at tap time,
     * not at bind time, so the listener in place when the tap happens is the one that gets called.
     */
    public AddressSelectListener listener;

    public AddressSelectorHost(AddressSelectListener listener) {
        this.listener = listener;
    }

    public void bind(Context context, BaseViewHolder holder, WarehouseListModel.WarehouseBeanListBean bean) {
        holder.setText(R.id.tv_warehouse_name, bean.getName());
        holder.setText(R.id.tv_receiver_name, bean.getReceiverName());
        holder.setText(R.id.tv_phone, bean.getReceiverPhone());
        // Only the first detail address line is shown in the row.
        holder.setText(R.id.tv_warehouse_address, bean.getDetailAddress1());
        // The lambda captures this row's bean. A recycled holder that is bound again replaces the
        // click listener, so it reports the new bean.
        holder.itemView.setOnClickListener(v -> listener.onWarehouseSelected(bean));
    }

    public interface AddressSelectListener {
        void onWarehouseSelected(WarehouseListModel.WarehouseBeanListBean warehouseBean);
    }
}
