/*
 * Screen for looking up a parcel's logistics records by tracking number, with an ad banner above
 * the form. onCreate binds the views, wires the inquiry button to queryExpress and starts loadAds.
 * Both requests use a ProgressSubscriber registered through addSubscription. The ad reply refills
 * adList, which updateBanner then shows or hides. The tracking reply switches between the result
 * and empty layouts before LogisticsTrackPanel renders the records. The banner is stopped in
 * onStop and destroyed in onDestroy.
 */
package com.galsaren.edaycome.modules.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.home.model.HomeModel;
import com.galsaren.edaycome.modules.order.model.OrderDetailModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import home.HomeBannerAdapter;
import order.view.LogisticsTrackPanel;
import network.ProgressSubscriber;
import app.ui.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ExpressInquiryActivity extends BaseActivity {
    public EditText expressNoInput;
    public Banner adBanner;
    /**
     * Kept as one list instance that loadAds refills in place, and the same list is handed to the
     * banner adapter in updateBanner.
     */
    public List<HomeModel.AdsBean> adList = new ArrayList<>();
    public LinearLayout resultLayout;
    public RelativeLayout emptyLayout;
    public ImageView emptyImage;
    public TextView emptyText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_inquiry;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The left back icon closes the activity; no other title-bar action is set.
        new TitleBar(this)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitle("查询快递");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adBanner = findViewById(R.id.banner_ads);
        expressNoInput = findViewById(R.id.edt_order_no);
        // Held only as a local because nothing but its click listener uses it.
        Button btnInquiry = findViewById(R.id.btn_inquiry);
        resultLayout = findViewById(R.id.layout_result);
        emptyLayout = findViewById(R.id.layout_empty);
        emptyImage = findViewById(R.id.iv_empty);
        emptyText = findViewById(R.id.tv_empty);
        btnInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty tracking number just hides the previous result
                if (!TextUtils.isEmpty(expressNoInput.getText().toString().trim())) {
                    // The trimmed text is sent, so surrounding spaces never reach the request.
                    queryExpress(expressNoInput.getText().toString().trim());
                } else {
                    resultLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
        loadAds();
    }

    public final void loadAds() {
        ProgressSubscriber<List<HomeModel.AdsBean>> subscriber = new ProgressSubscriber<List<HomeModel.AdsBean>>(this) {
            @Override
            public void onNext(List<HomeModel.AdsBean> ads) {
                // Clearing before addAll makes a repeated load replace the ads instead of
                // appending duplicates.
                adList.clear();
                adBanner.addBannerLifecycleObserver(ExpressInquiryActivity.this);
                adList.addAll(ads);
                updateBanner();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.getHomeAds(2)
                .subscribe(subscriber);
    }

    public final void updateBanner() {
        // GONE rather than INVISIBLE, so with zero ads the banner takes no layout space.
        if (adList.size() == 0) {
            adBanner.setVisibility(View.GONE);
        } else {
            adBanner.setVisibility(View.VISIBLE);
            // A new adapter is built over the current adList each time this branch runs, and a
            // circle indicator is attached.
            adBanner.setAdapter(new HomeBannerAdapter(this, adList))
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(this));
        }
    }

    public final void queryExpress(String dispatchNo) {
        // The popup is shown before the request; onNext and onError each dismiss it, so either
        // outcome closes it.
        loadingPopup.show();
        ProgressSubscriber<List<OrderDetailModel.LogisticsRecordsBean>> subscriber = new ProgressSubscriber<List<OrderDetailModel.LogisticsRecordsBean>>(this) {
            @Override
            public void onNext(List<OrderDetailModel.LogisticsRecordsBean> data) {
                loadingPopup.dismiss();
                // Three records show the result layout and remove the empty one; an empty list
                // does the reverse, e.g. an unknown number shows the empty image and text.
                if (data.size() > 0) {
                    resultLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    resultLayout.setVisibility(View.GONE);
                }
                // Fills the tracking records into the activity's view tree
                LogisticsTrackPanel panel = new LogisticsTrackPanel();
                // The panel is set up even when the list is empty, after the visibility switch
                // above.
                panel.setup(ExpressInquiryActivity.this, getWindow().getDecorView(), data);
            }

            @Override
            public void onError(Throwable e) {
                // Dismissed before delegating, so the popup is closed before ProgressSubscriber's
                // own error handling runs.
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.getLogisticsRecords(dispatchNo)
                .subscribe(subscriber);
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed first, while the activity's teardown in super.onDestroy has not
        // yet run.
        adBanner.destroy();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner once the activity is no longer visible; it runs after the base class's
        // onStop.
        adBanner.stop();
    }
}
