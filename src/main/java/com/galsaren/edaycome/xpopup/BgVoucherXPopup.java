/*
 * Shows a centred coupon popup from a ValidCouponModel. The background image is sized from the
 * screen width, the price and name text are filled from the model, and image taps go to the
 * caller's ClickListener. All view setup happens in onCreate, so voucher and clickListener must
 * come through the constructor before the popup is shown. The close icon only dismisses.
 */
package com.galsaren.edaycome.xpopup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.me.model.ValidCouponModel;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import utils.ScreenUtils;

public class BgVoucherXPopup extends CenterPopupView {
    public ValidCouponModel voucher;
    public ClickListener clickListener;

    public BgVoucherXPopup(Context context, ValidCouponModel voucher, ClickListener clickListener) {
        super(context);
        this.voucher = voucher;
        this.clickListener = clickListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_get_voucher;
    }

    public interface ClickListener {
        public void onClick(View view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView type = findViewById(R.id.type);
        TextView price = findViewById(R.id.price);
        TextView couponName = findViewById(R.id.coupon_name);
        ImageView close = findViewById(R.id.close);
        ImageView bgimg = findViewById(R.id.bgimg);
        LinearLayout container = findViewById(R.id.container);
        // background image keeps its 374:392 aspect ratio at 80% of the screen width
        int target_width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
        float rate = target_width / 374f;
        int target_height = (int) (rate * 392);
        bgimg.setLayoutParams(new ConstraintLayout.LayoutParams(target_width, target_height));
        // The container's top margin is a fixed fraction of the computed image height, so it sits
        // at the same place on the image on any screen. For example, a screen width of 1080 gives
        // target_width 864, rate about 2.3102, target_height 905 and topMargin 406.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        layoutParams.topMargin = (int) (target_height * 0.4489796f);
        // Only voucherType 1 with discountType 2 shows the discount value followed by 折 and hides
        // the type view. Every other case shows preferentialAmount with two decimals, so 5 becomes
        // "5.00". getDiscountType and getPreferentialAmount are dereferenced without a null check,
        // so the branch that is taken needs its value non-null.
        NumberFormat df = new DecimalFormat("0.00");
        if (voucher.getVoucherType() == 1) {
            if (voucher.getDiscountType().intValue() == 2) {
                type.setVisibility(View.GONE);
                price.setText(String.format("%s折", voucher.getDiscount()));
            } else {
                price.setText(df.format(voucher.getPreferentialAmount().doubleValue()));
            }
        } else {
            price.setText(df.format(voucher.getPreferentialAmount().doubleValue()));
        }
        couponName.setText(voucher.getCouponName());
        close.setOnClickListener(v -> {
            dismiss();
        });
        // The caller's listener runs before dismiss().
        findViewById(R.id.bgimg).setOnClickListener(v -> {
            clickListener.onClick(v);
            dismiss();
        });
    }
}
