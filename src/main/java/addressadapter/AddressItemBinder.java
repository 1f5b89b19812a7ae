/*
 * Fills one address row of the list library's holder from an AddressDetailModel and wires four
 * actions to the listener. The default label shows only when isDefault is exactly 1, and the edit
 * block shows only when getChange is Boolean.TRUE. A null value counts as "not" in both cases.
 */
package addressadapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.address.model.AddressDetailModel;

import listener.ListAdapterListeners;

/**
 * Binds one address row (item_address): name, phone, address and the default mark. The edit
 * buttons show only while the list is in edit mode (the model's change flag).
 */
public class AddressItemBinder {
    public ListAdapterListeners.AddressItemListener listener;

    public AddressItemBinder(ListAdapterListeners.AddressItemListener listener) {
        this.listener = listener;
    }

    /**
     * Listeners are set again on every bind, so a recycled row never keeps the callbacks of the
     * model it showed before.
     */
    public void bind(Context context, BaseViewHolder holder, AddressDetailModel model) {
        holder.setText(R.id.tv_name, model.getRealName());
        holder.setText(R.id.tv_phone, model.getPhone());
        holder.setText(R.id.tv_address, model.getFullName());
        holder.setText(R.id.tv_address_detail, model.getAddrDetail());
        holder.setGone(R.id.tv_default_address, model.isDefault() == null || model.isDefault() != 1);
        holder.setGone(R.id.edit_layout, !Boolean.TRUE.equals(model.getChange()));

        // Tapping the row selects the address. The delete action receives only the model's id,
        // while the other actions receive the whole model.
        holder.itemView.setOnClickListener(v -> listener.onSelect(model));
        holder.getView(R.id.tv_address_default).setOnClickListener(v -> listener.onSetDefault(model));
        holder.getView(R.id.tv_edit).setOnClickListener(v -> listener.onEdit(model));
        holder.getView(R.id.tv_delete).setOnClickListener(v -> listener.onDelete(model.getId()));
    }
}
