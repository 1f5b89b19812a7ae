package listener;

import com.galsaren.edaycome.modules.address.model.AddressDetailModel;

/**
 * Callbacks of ListAdapter's rows.
 */
public class ListAdapterListeners {

    /** Taps on an address row (item_address): the row itself and its edit-mode buttons. */
    public interface AddressItemListener {
        void onSelect(AddressDetailModel addressDetailModel);

        void onDelete(String adId);

        void onSetDefault(AddressDetailModel addressDetailModel);

        void onEdit(AddressDetailModel addressDetailModel);
    }
}
