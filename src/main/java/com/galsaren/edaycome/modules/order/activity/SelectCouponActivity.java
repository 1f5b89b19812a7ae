/*
 * Shows the coupons passed to start as JSON and lets the user mark one of them. onCreate decodes
 * the list, shows an empty state when it has no entries, and on each tap clears every coupon's
 * select flag before setting it on the matching one and refreshing the adapter. The use button
 * posts the marked coupon on the LiveEventBus channel "SELECT_COUPON_DETAIL" and closes the
 * screen.
 */
package com.galsaren.edaycome.modules.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.base.common.ListAdapter;
import com.galsaren.edaycome.modules.me.model.MyCouponModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.adapter.CouponAdapter;
import app.ui.page.PushMsgHelper;
import app.ui.titlebar.TitleBar;
import utils.GsonUtils;

public class SelectCouponActivity extends BaseActivity {
    public ListAdapter couponAdapter;
    public RelativeLayout emptyLayout;
    public ImageView emptyIcon;
    public TextView emptyText;
    /**
     * Null until a coupon is tapped; if it stays null, the use button closes the screen without
     * posting anything.
     */
    public MyCouponModel selectedCoupon;

    public static void start(Context context, List<MyCouponModel> couponList){
        Intent intent=new Intent(context,SelectCouponActivity.class);
        // The list travels as a JSON string that onCreate decodes back with a TypeToken for
        // ArrayList<MyCouponModel>.
        intent.putExtra(PushMsgHelper.EXTRA_COUPON_LIST,GsonUtils.toJson2(couponList));
        context.startActivity(intent);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        final SelectCouponActivity self = this;
        new TitleBar(self)
                .setLeftIcon(R.mipmap.icon_back)
                .setLeftClickListener(v -> self.onBackClick(v))
                .setTitle("优惠券");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_coupon;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RecyclerView recyclerView = findViewById(R.id.info_form_view);
        emptyLayout = findViewById(R.id.empty_layout);
        emptyIcon = findViewById(R.id.empty_icon);
        emptyText = findViewById(R.id.empty_text);
        TextView useBtn = findViewById(R.id.use_btn);

        List<MyCouponModel> coupons= (List<MyCouponModel>) GsonUtils.fromJsonType(getIntent().getStringExtra(PushMsgHelper.EXTRA_COUPON_LIST),new TypeToken<ArrayList<MyCouponModel>>(){}.getType());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new ListAdapter(R.layout.item_coupon,coupons,2);
        recyclerView.setAdapter(couponAdapter);

        // With no coupons the list stays empty and the empty layout shows the no-data icon and
        // message.
        if (coupons.size() == 0) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.emptyIcon.setImageResource(R.drawable.no_data_icon);
            this.emptyText.setText("没有可用优惠券");
        } else {
            this.emptyLayout.setVisibility(View.GONE);
        }
        couponAdapter.setOnCouponItemListener(new CouponAdapter.CouponListener() {
            @Override
            public void onCouponUse(MyCouponModel myCouponModel) {
                // single selection: clear all, then mark the tapped coupon
                Iterator iterator = coupons.iterator();
                while (iterator.hasNext()) {
                    ((MyCouponModel)iterator.next()).setSelect(false);
                }
                // Coupons are matched on couponBillId; several entries with the same bill id would
                // all be marked, and the last one becomes selectedCoupon.
                iterator = coupons.iterator();
                while (iterator.hasNext()) {
                    MyCouponModel coupon = (MyCouponModel)iterator.next();
                    if (coupon.getCouponBillId().equals(myCouponModel.getCouponBillId())) {
                        Log.e("toUse: ",myCouponModel.getCouponId());
                        SelectCouponActivity.this.selectedCoupon = coupon;
                        coupon.setSelect(true);
                    }
                }
                // Sends the changed list back to the adapter so the select flags are redrawn.
                SelectCouponActivity.this.couponAdapter.replaceData(coupons);
            }

            @Override
            public void onCouponReceive(String couponId){

            }
        });
        useBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a selected coupon is posted; any screen listening on "SELECT_COUPON_DETAIL"
                // receives the MyCouponModel object itself.
                if (SelectCouponActivity.this.selectedCoupon != null) {
                    LiveEventBus.get("SELECT_COUPON_DETAIL").post(SelectCouponActivity.this.selectedCoupon);
                }
                SelectCouponActivity.this.finish();
            }
        });
    }
}
