/*
 * Lets the user enter a new sale price for a container within bounds read from the model: not
 * below realPrice and not above salePrice. The constructor parses both strings to doubles, and
 * onCreate binds the hint, the buttons and the input. The TextWatcher caps the typed value at the
 * upper bound. The confirm handler checks the lower bound, then passes the raw text to
 * PriceListener and dismisses.
 */
package com.galsaren.edaycome.xpopup;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.CenterPopupView;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.home.model.ContainerConsolidationModel;

import utils.DecimalInputLimiter;

public class ChangeContainerPopup extends CenterPopupView {
    public ContainerConsolidationModel container;
    public EditText priceInput;
    public PriceListener listener;
    public double realPrice;
    public double salePrice;

    public interface PriceListener {
        void onPriceChanged(String price);
    }

    public ChangeContainerPopup(Context context, ContainerConsolidationModel container, PriceListener listener) {
        super(context);
        this.container = container;
        this.listener = listener;
        // Both prices are parsed here, so a non-numeric string in the model throws
        // NumberFormatException when the popup is constructed, before it is shown.
        realPrice = Double.parseDouble(container.getRealPrice());
        salePrice = Double.parseDouble(container.getSalePrice());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_change_container;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView hint = findViewById(R.id.hint);
        // A double is formatted with %s, so a realPrice of 12 appears as "12.0".
        hint.setText(String.format("销售价不可以低于￥%s", realPrice));
        findViewById(R.id.cancel).setOnClickListener(v -> {
            dismiss();
        });
        // This handler reads priceInput, which is assigned further down. That works because a
        // click can only happen after onCreate has finished.
        findViewById(R.id.confirm).setOnClickListener(v -> {
            String s = priceInput.getText().toString();
            if (TextUtils.isEmpty(s)) {
                Toast.makeText(getContext(), "请输入修改价格", Toast.LENGTH_SHORT).show();
                return;
            }
            double v_ = Double.parseDouble(s);
            if (v_ < realPrice) {
                Toast.makeText(getContext(), String.format("销售价不可以低于￥%s", realPrice), Toast.LENGTH_SHORT).show();
                return;
            }
            // The listener gets the text as typed rather than the parsed double, so "12.50" stays
            // "12.50".
            listener.onPriceChanged(s);
            dismiss();
        });
        priceInput = findViewById(R.id.et_price);
        SpannableString hintPrice = new SpannableString("￥" + salePrice + "(上限)");
        priceInput.setHint(hintPrice);
        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DecimalInputLimiter.limitInput(priceInput, 10);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                double v = Double.parseDouble(s.toString());
                // A value above salePrice is replaced by salePrice, so with salePrice 99.5 an
                // input of 100 becomes "99.5". setText fires this watcher again, but 99.5 is not
                // above 99.5, so it stops after one round.
                if (v > salePrice) {
                    priceInput.setText(String.valueOf(salePrice));
                }
            }
        });
    }
}
