/*
 * Binds a list of OrderDetailModel to rows showing the order number, the receiver's name and the
 * receiver's full address. A tapped row's model is reported to the OnOrderSelectListener. setList
 * swaps the whole backing list and redraws every row.
 */
package chooseorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.order.model.OrderDetailModel;

import java.util.List;

/**
 * Rows of the orders to choose from: order number, receiver and address. Tapping a row hands its
 * order to the listener.
 */
public class ChooseOrderAdapter extends RecyclerView.Adapter<ChooseOrderAdapter.OrderViewHolder> {

    public interface OnOrderSelectListener {
        void onSelect(OrderDetailModel model);
    }

    public Context context;
    public List<OrderDetailModel> list;
    public OnOrderSelectListener listener;

    public ChooseOrderAdapter(Context context, List<OrderDetailModel> list, OnOrderSelectListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row; passing null shows zero rows.
     */
    public void setList(List<OrderDetailModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        final OrderDetailModel model = list.get(position);
        holder.orderNo.setText(model.getOrderNo());
        // A missing receiver clears both fields, because a recycled holder would otherwise keep
        // the previous order's text.
        if (model.getReceiver() != null) {
            holder.receiverName.setText(model.getReceiver().getRealName());
            holder.address.setText(model.getReceiver().getFullName());
        } else {
            holder.receiverName.setText("");
            holder.address.setText("");
        }
        // A new listener is made on each bind and captures that position's model, so a recycled
        // row reports the order it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Covers a null list coming from the constructor or from setList(null).
        return list == null ? 0 : list.size();
    }

    /**
     * The three TextViews are found once per inflated row, so binding does not search the view
     * tree again.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView orderNo;
        public TextView receiverName;
        public TextView address;

        public OrderViewHolder(View itemView) {
            super(itemView);
            orderNo = itemView.findViewById(R.id.tv_order_no);
            receiverName = itemView.findViewById(R.id.tv_receiver_name);
            address = itemView.findViewById(R.id.tv_address);
        }
    }
}
