/*
 * Shows the activity_account_detail layout and nothing more: onCreate only calls up to
 * BaseActivity, with no views, listeners or data of its own.
 */
package com.galsaren.edaycome.modules.me.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;

public class AccountDetailActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_detail;
    }
}
