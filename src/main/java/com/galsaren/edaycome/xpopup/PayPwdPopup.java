/*
 * Bottom sheet that collects a six-character payment password through one EditText and mirrors
 * each typed character into six separate boxes. onCreate focuses the field and asks for the soft
 * keyboard, and a TextWatcher redraws the boxes after every edit. Reaching six characters hands
 * the whole string to the callback and closes the sheet; the close icon reports cancel instead.
 */
package com.galsaren.edaycome.xpopup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.galsaren.edaycome.R;

public class PayPwdPopup extends BottomPopupView {

    public final PayPwdCallback callback;

    public PayPwdPopup(Context context, PayPwdCallback  callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Used only by the close icon.
     */
    private void onCancelClicked(View v) {
        callback.onCancel();
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final TextView pwd1 = findViewById(R.id.ty_psd1);
        final TextView pwd2 = findViewById(R.id.ty_psd2);
        final TextView pwd3 = findViewById(R.id.ty_psd3);
        final TextView pwd4 = findViewById(R.id.ty_psd4);
        final TextView pwd5 = findViewById(R.id.ty_psd5);
        final TextView pwd6 = findViewById(R.id.ty_psd6);
        EditText etPwd=findViewById(R.id.et_pay_pwd);
        // Focus is requested before showSoftInput because the input method opens only for a
        // focused view; SHOW_IMPLICIT is a hint that the system may ignore.
        etPwd.setFocusable(true);
        etPwd.setFocusableInTouchMode(true);
        etPwd.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etPwd, InputMethodManager.SHOW_IMPLICIT);
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For length n, boxes one to n show characters one to n and the later boxes are
                // cleared, so deleting a character also empties its box; e.g. "123" fills boxes
                // one to three and blanks four to six.
                if(editable.length()==1){
                    pwd1.setText(editable);
                    pwd2.setText("");
                    pwd3.setText("");
                    pwd4.setText("");
                    pwd5.setText("");
                    pwd6.setText("");
                }else if(editable.length()==2){
                    pwd1.setText(editable.toString().substring(0,1));
                    pwd2.setText(editable.toString().substring(1,2));
                    pwd3.setText("");
                    pwd4.setText("");
                    pwd5.setText("");
                    pwd6.setText("");
                }else if(editable.length()==3){
                    pwd1.setText(editable.toString().substring(0,1));
                    pwd2.setText(editable.toString().substring(1,2));
                    pwd3.setText(editable.toString().substring(2,3));
                    pwd4.setText("");
                    pwd5.setText("");
                    pwd6.setText("");
                }else if(editable.length()==4){
                    pwd1.setText(editable.toString().substring(0,1));
                    pwd2.setText(editable.toString().substring(1,2));
                    pwd3.setText(editable.toString().substring(2,3));
                    pwd4.setText(editable.toString().substring(3,4));
                    pwd5.setText("");
                    pwd6.setText("");
                }else if(editable.length()==5){
                    pwd1.setText(editable.toString().substring(0,1));
                    pwd2.setText(editable.toString().substring(1,2));
                    pwd3.setText(editable.toString().substring(2,3));
                    pwd4.setText(editable.toString().substring(3,4));
                    pwd5.setText(editable.toString().substring(4,5));
                    pwd6.setText("");
                }else if(editable.length()==6){
                    pwd1.setText(editable.toString().substring(0,1));
                    pwd2.setText(editable.toString().substring(1,2));
                    pwd3.setText(editable.toString().substring(2,3));
                    pwd4.setText(editable.toString().substring(3,4));
                    pwd5.setText(editable.toString().substring(4,5));
                    pwd6.setText(editable.toString().substring(5,6));
                    callback.onPasswordComplete(editable.toString());
                    dismiss();
                }else {
                    pwd1.setText("");
                    pwd2.setText("");
                    pwd3.setText("");
                    pwd4.setText("");
                    pwd5.setText("");
                    pwd6.setText("");
                }
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(this::onCancelClicked);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_pay_pwd;
    }

    /**
     * onPasswordComplete receives the raw text as typed; nothing here checks that the characters
     * are digits.
     */
    public interface PayPwdCallback {
        void onPasswordComplete(String payPwd);

        void  onCancel();

    }
}
