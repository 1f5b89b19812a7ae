/*
 * Displays the outcome of a settlement payment from intent extras written by start. start packs
 * title, money, order number and time under fixed keys, and onCreate reads them back, so the two
 * sets of keys must match. The back image only finishes this screen, while the finish button opens
 * MainActivity.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.MainActivity;

public class SettlementResultActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_result;
    }

    /**
     * Takes all four values as strings. The money value is shown as given, so callers pass it
     * already formatted, as SettlementActivity does.
     */
    public static void start(Context context, String title, String money, String orderNo, String time) {
        Intent intent = new Intent(context, SettlementResultActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("money", money);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imgBack = findViewById(R.id.img_back);
        ImageView imgStatus = findViewById(R.id.img_status);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvMoney = findViewById(R.id.tv_money);
        TextView tvOrderNo = findViewById(R.id.tv_order_no);
        TextView tvTime = findViewById(R.id.tv_time);
        Button btFinish = findViewById(R.id.bt_finished);
        // Title and money text are displayed exactly as received.
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvMoney.setText(getIntent().getStringExtra("money"));
        // equals is called on the title extra, so it must not be null here. start always writes a
        // title key.
        if (getIntent().getStringExtra("title").equals("")) {
            tvOrderNo.setText("" + getIntent().getStringExtra("orderNo"));
            tvTime.setText("" + getIntent().getStringExtra("time"));
        } else {
            tvOrderNo.setText("" + getIntent().getStringExtra("orderNo"));
            tvTime.setText("" + getIntent().getStringExtra("time"));
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finish opens MainActivity through its own starter rather than finishing this
                // activity.
                MainActivity.startMainActivity(SettlementResultActivity.this);
            }
        });
    }
}
