package com.galsaren.edaycome.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.ListAdapter;
import com.galsaren.edaycome.modules.home.model.WarehouseListModel;

import java.util.List;

import selector.AddressSelectorHost;

/**
 * Bottom sheet listing warehouse addresses. Tapping a row reports that address to the listener and
 * then calls dismiss().
 */
public class SelectAddressPopup extends BottomPopupView {
    public List<WarehouseListModel.WarehouseBeanListBean> addresses;
    public String title;
    public AddressSelectorHost.AddressSelectListener listener;

    public SelectAddressPopup(Context context,String title,List<WarehouseListModel.WarehouseBeanListBean> addresses, AddressSelectorHost.AddressSelectListener listener) {
        super(context);
        this.title = title;
        this.addresses = addresses;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_select;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView popupClose = findViewById(R.id.popupClose);
        RecyclerView popupRecycleView = findViewById(R.id.popupRecycleView);
        TextView popupTitle = findViewById(R.id.popupTitle);
        popupTitle.setText(title);
        popupRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        ListAdapter listAdapter = new ListAdapter<>(R.layout.item_select_address, this.addresses);
        popupClose.setOnClickListener(this::onCloseClick);
        listAdapter.setOnSelectAddressClickListener(this::onAddressPicked);
        popupRecycleView.setAdapter(listAdapter);
    }
    /**
     * Close only calls dismiss(). The listener is not notified, so callers must not wait for a
     * selection.
     */
    private void onCloseClick(View view) {
        dismiss();
    }
    /**
     * The listener runs before dismiss(), so it sees the choice while the popup is still open.
     */
    private void onAddressPicked(WarehouseListModel.WarehouseBeanListBean model) {
        listener.onWarehouseSelected(model);
        dismiss();
    }
}
