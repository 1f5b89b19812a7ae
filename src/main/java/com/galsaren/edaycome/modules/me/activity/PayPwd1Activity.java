/*
 * Collects a six-character payment password and then hands it to the second password step. start
 * stores the phone and code extras, initViews adds a back button, and onCreate focuses the input
 * and watches its text. After each change, the six binding views act as fill markers: for n typed
 * characters the first n show "1" and the rest are blanked. Reaching exactly six characters starts
 * PayPwd2Activity with the entered text plus the phone and code received at launch.
 */
package com.galsaren.edaycome.modules.me.activity;

import com.galsaren.edaycome.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.binding.FormFieldsBinding;
import app.ui.titlebar.TitleBar;

import com.galsaren.edaycome.base.common.BaseActivity;

public class PayPwd1Activity extends BaseActivity<FormFieldsBinding> {

    /**
     * phone and code are only carried through this screen unchanged to PayPwd2Activity.
     */
    public static void start(Context context, String phone, String code){
        Intent intent = new Intent(context, PayPwd1Activity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Returns 0 instead of a layout resource; the views used below are reached through the
        // binding that createBinding inflates.
        return 0;
    }

    @Override
    public FormFieldsBinding createBinding() {
        return FormFieldsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        super.initViews();

        new TitleBar(this).setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Focus is requested right away so keystrokes go to the password field as soon as the
        // screen opens.
        binding.editText.setFocusable(true);
        binding.editText.setFocusableInTouchMode(true);
        binding.editText.requestFocus();

        // 监听输入框文字变化
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each branch sets all six markers, not just the newest one, so deleting a
                // character also clears the marker it had lit; for example, going from "123" to
                // "12" leaves titleView and subtitleView at "1" and blanks detailView.
                if(s.length() == 1){
                    binding.titleView.setText("1");
                    binding.subtitleView.setText("");
                    binding.detailView.setText("");
                    binding.statusView.setText("");
                    binding.footerView.setText("");
                    binding.actionView.setText("");
                }else if(s.length() == 2){
                    binding.titleView.setText("1");
                    binding.subtitleView.setText("1");
                    binding.detailView.setText("");
                    binding.statusView.setText("");
                    binding.footerView.setText("");
                    binding.actionView.setText("");
                }else if(s.length() == 3){
                    binding.titleView.setText("1");
                    binding.subtitleView.setText("1");
                    binding.detailView.setText("1");
                    binding.statusView.setText("");
                    binding.footerView.setText("");
                    binding.actionView.setText("");
                }else if(s.length() == 4){
                    binding.titleView.setText("1");
                    binding.subtitleView.setText("1");
                    binding.detailView.setText("1");
                    binding.statusView.setText("1");
                    binding.footerView.setText("");
                    binding.actionView.setText("");
                }else if(s.length() == 5){
                    binding.titleView.setText("1");
                    binding.subtitleView.setText("1");
                    binding.detailView.setText("1");
                    binding.statusView.setText("1");
                    binding.footerView.setText("1");
                    binding.actionView.setText("");
                }else if(s.length() == 6){
                    binding.titleView.setText("1");
                    binding.subtitleView.setText("1");
                    binding.detailView.setText("1");
                    binding.statusView.setText("1");
                    binding.footerView.setText("1");
                    binding.actionView.setText("1");

                    // Both extras are read at this moment rather than stored, so a missing one is
                    // passed on as null; any edit that leaves the length at six, such as replacing
                    // one character, starts the next screen again.
                    String phone = getIntent().getStringExtra("phone");
                    String code = getIntent().getStringExtra("code");
                    PayPwd2Activity.start(PayPwd1Activity.this, s.toString(), phone, code);
                }else {
                    binding.titleView.setText("");
                    binding.subtitleView.setText("");
                    binding.detailView.setText("");
                    binding.statusView.setText("");
                    binding.footerView.setText("");
                    binding.actionView.setText("");
                }
            }
        });
    }

}
