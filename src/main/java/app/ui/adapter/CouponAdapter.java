/*
 * Binds three kinds of coupon card: a coupon the user owns, a coupon that can still be claimed,
 * and an owned coupon in a pick list. Each bind method follows the same steps: the face value from
 * the voucher and discount type, a subtitle, an optional country-scope row that opens a tip
 * through showTipPopup, and then a status stamp or button. Taps go to the CouponListener given at
 * construction, which decides what using, claiming or picking does. The listener is called without
 * a null check.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.modules.me.model.MyCouponModel;
import com.galsaren.edaycome.modules.me.model.ValidCouponModel;
import com.galsaren.edaycome.xpopup.TipAttachPopup;
import com.lxj.xpopup.XPopup;
import com.galsaren.edaycome.R;

import java.text.DecimalFormat;

import utils.ScreenUtils;

public class CouponAdapter {

    /**
     * Read when a tap happens, not when the row is bound, so replacing it also affects listeners
     * that are already attached.
     */
    public CouponListener listener;

    public CouponAdapter(CouponListener listener) {
        this.listener = listener;
    }

    /**
     * onCouponUse receives the whole owned coupon. onCouponReceive receives only the id of a
     * claimable coupon.
     */
    public interface CouponListener {
        void onCouponUse(MyCouponModel bean);
        void onCouponReceive(String couponId);
    }

    public void bindMyCoupon(final Context context, BaseViewHolder holder, final MyCouponModel bean) {
        TextView monTv = holder.getView(R.id.mon_tv);
        TextView nameTv = holder.getView(R.id.tv_name);
        TextView certificateType = holder.getView(R.id.certificate_type);
        TextView scopeOfApplication = holder.getView(R.id.scope_of_application);
        TextView oprBtn = holder.getView(R.id.btn);
        ImageView couponImage = holder.getView(R.id.coupon_image);
        TextView timeTv = holder.getView(R.id.tv_time);
        // Built on each call. "0.00" pads to two decimals, so a preferentialAmount of 5 shows as
        // "￥5.00".
        DecimalFormat format = new DecimalFormat("0.00");

        // voucherType 1 shows either a fixed amount (discountType 1) or a discount rate. Every
        // other voucher type shows the amount plus a subtitle.
        if (bean.getVoucherType() == 1) {
            if (bean.getDiscountType().intValue() == 1) {
                monTv.setText(String.format("￥%s", format.format(bean.getPreferentialAmount().doubleValue())));
                certificateType.setVisibility(View.GONE);
            } else {
                // The discount is printed as-is before 折. For example, 8.5 gives "8.5折", the
                // Chinese way of writing a price reduced to 85 percent.
                monTv.setText(String.format("%s折", bean.getDiscount()));
                // isLimit 0 means there is no cap, so the cap line is hidden. Any other value
                // shows limitAmount as the maximum deduction.
                if (bean.getIsLimit().intValue() == 0) {
                    certificateType.setVisibility(View.GONE);
                } else {
                    certificateType.setVisibility(View.VISIBLE);
                    certificateType.setText(String.format("最高抵扣 ￥%s", format.format(bean.getLimitAmount().doubleValue())));
                }
            }
        } else {
            monTv.setText(String.format("￥%s", format.format(bean.getPreferentialAmount().doubleValue())));
            certificateType.setVisibility(View.VISIBLE);
            // scopeOfApplication 3 labels the card as a spend-threshold coupon. Any other value
            // labels it as a gift coupon.
            if (bean.getScopeOfApplication().intValue() == 3) {
                certificateType.setText("满减券");
            } else {
                certificateType.setText("赠送券");
            }
        }
        oprBtn.setText("立即使用");
        final Drawable screen = context.getResources().getDrawable(R.mipmap.icon_home_tips_1);
        // setCompoundDrawables uses the drawable's own bounds, so they are set here. Without them
        // the tip icon would be drawn with zero size.
        screen.setBounds(0, 0, screen.getMinimumWidth(), screen.getMinimumHeight());
        nameTv.setText(bean.getCouponName());

        if (bean.getVoucherType() == 2) {
            scopeOfApplication.setVisibility(View.GONE);
        } else {
            scopeOfApplication.setVisibility(View.VISIBLE);
            if (bean.getScopeOfApplication().intValue() == 1) {
                scopeOfApplication.setText("全部国家");
                scopeOfApplication.setCompoundDrawables(null, null, null, null);
                // Disabling the row stops a click listener left over from an earlier "partial
                // countries" binding from opening the popup.
                scopeOfApplication.setEnabled(false);
            } else if (bean.getScopeOfApplication().intValue() == 2) {
                scopeOfApplication.setText("部分国家");
                scopeOfApplication.setCompoundDrawablePadding(ScreenUtils.dp2px(2));
                scopeOfApplication.setCompoundDrawables(null, null, screen, null);
                scopeOfApplication.setEnabled(true);
                // The listener captures this bean, so the popup shows the country names of the
                // coupon most recently bound to this view.
                scopeOfApplication.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTipPopup(context, scopeOfApplication, bean.getApplicableCountryName());
                    }
                });
            }
        }

        // billStatus 0 means the coupon can still be used: the button shows, and the stamp is made
        // INVISIBLE so its space is kept. Status 1 and every other value hide the button and show
        // one of two stamp images.
        if (bean.getBillStatus().intValue() == 0) {
            oprBtn.setVisibility(View.VISIBLE);
            couponImage.setVisibility(View.INVISIBLE);
        } else {
            oprBtn.setVisibility(View.GONE);
            couponImage.setVisibility(View.VISIBLE);
            if (bean.getBillStatus().intValue() == 1) {
                couponImage.setImageResource(R.mipmap.icon_available_coupons_0);
            } else {
                couponImage.setImageResource(R.mipmap.icon_no_available_coupons);
            }
        }

        timeTv.setText(String.format("有效期:%s~%s", bean.getUseStartTime(), bean.getUseEndTime()));
        // Sends the whole bean to the listener. It is set again on every bind, so it always refers
        // to the current row.
        oprBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCouponUse(bean);
            }
        });
    }

    /**
     * Uses the same face-value and scope rules as bindMyCoupon. Here the button claims the coupon,
     * and the row's state comes from two flags instead of billStatus.
     */
    public void bindValidCoupon(final Context context, BaseViewHolder holder, final ValidCouponModel bean) {
        TextView monTv = holder.getView(R.id.mon_tv);
        TextView nameTv = holder.getView(R.id.tv_name);
        TextView certificateType = holder.getView(R.id.certificate_type);
        TextView scopeOfApplication = holder.getView(R.id.scope_of_application);
        TextView oprBtn = holder.getView(R.id.btn);
        ImageView couponImage = holder.getView(R.id.coupon_image);
        TextView timeTv = holder.getView(R.id.tv_time);
        DecimalFormat format = new DecimalFormat("0.00");

        oprBtn.setText("立即领取");
        if (bean.getVoucherType() == 1) {
            if (bean.getDiscountType().intValue() == 1) {
                monTv.setText(String.format("￥%s", format.format(bean.getPreferentialAmount().doubleValue())));
                certificateType.setVisibility(View.GONE);
            } else {
                monTv.setText(String.format("%s折", bean.getDiscount()));
                if (bean.getIsLimit().intValue() == 0) {
                    certificateType.setVisibility(View.GONE);
                } else {
                    certificateType.setVisibility(View.VISIBLE);
                    certificateType.setText(String.format("最高抵扣 ￥%s", format.format(bean.getLimitAmount().doubleValue())));
                }
            }
        } else {
            certificateType.setVisibility(View.VISIBLE);
            monTv.setText(String.format("￥%s", format.format(bean.getPreferentialAmount().doubleValue())));
            if (bean.getScopeOfApplication().intValue() == 3) {
                certificateType.setText("满减券");
            } else {
                certificateType.setText("赠送券");
            }
        }
        nameTv.setText(bean.getCouponName());
        final Drawable screen = context.getResources().getDrawable(R.mipmap.icon_home_tips_1);
        screen.setBounds(0, 0, screen.getMinimumWidth(), screen.getMinimumHeight());

        if (bean.getVoucherType() == 2) {
            scopeOfApplication.setVisibility(View.GONE);
            scopeOfApplication.setCompoundDrawablePadding(ScreenUtils.dp2px(2));
            scopeOfApplication.setCompoundDrawables(null, null, screen, null);
        } else {
            scopeOfApplication.setVisibility(View.VISIBLE);
            if (bean.getScopeOfApplication().intValue() == 1) {
                scopeOfApplication.setText("全部国家");
                scopeOfApplication.setCompoundDrawables(null, null, null, null);
                scopeOfApplication.setEnabled(false);
            } else if (bean.getScopeOfApplication().intValue() == 2) {
                scopeOfApplication.setText("部分国家");
                scopeOfApplication.setCompoundDrawablePadding(ScreenUtils.dp2px(2));
                scopeOfApplication.setCompoundDrawables(null, null, screen, null);
                scopeOfApplication.setEnabled(true);
                scopeOfApplication.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTipPopup(context, scopeOfApplication, bean.getApplicableCountryName());
                    }
                });
            }
        }

        // limited is checked first, so a coupon that is both limited and out of stock shows the
        // limited stamp. The claim button shows only when neither flag is set.
        if (bean.getLimited()) {
            couponImage.setVisibility(View.VISIBLE);
            oprBtn.setVisibility(View.GONE);
            couponImage.setImageResource(R.mipmap.icon_user_didnt_get_coupons);
        } else if (bean.getNotStock()) {
            couponImage.setImageResource(R.mipmap.icon_insufficient_coupons);
            oprBtn.setVisibility(View.GONE);
            couponImage.setVisibility(View.VISIBLE);
        } else {
            oprBtn.setVisibility(View.VISIBLE);
            couponImage.setVisibility(View.INVISIBLE);
        }

        // Shows the window in which the coupon can be claimed, not the validity period shown for
        // owned coupons.
        timeTv.setText(String.format("领取时间:%s~%s", bean.getCollectStartTime(), bean.getCollectEndTime()));
        oprBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCouponReceive(bean.getCouponId());
            }
        });
    }

    /**
     * Binds a coupon in a pick list. select_iv works as a check mark driven by the bean's isSelect
     * flag, and the whole row is the tap target.
     */
    public void bindSelectableCoupon(final Context context, BaseViewHolder holder, final MyCouponModel bean) {
        TextView monTv = holder.getView(R.id.mon_tv);
        TextView nameTv = holder.getView(R.id.tv_name);
        TextView certificateType = holder.getView(R.id.certificate_type);
        TextView scopeOfApplication = holder.getView(R.id.scope_of_application);
        ImageView couponImage = holder.getView(R.id.select_iv);
        TextView timeTv = holder.getView(R.id.tv_time);
        DecimalFormat format = new DecimalFormat("0.00");

        if (bean.getVoucherType() == 1) {
            if (bean.getDiscountType().intValue() == 1) {
                monTv.setText(String.format("￥%s", format.format(bean.getPreferentialAmount().doubleValue())));
                certificateType.setVisibility(View.GONE);
            } else {
                monTv.setText(String.format("%s折", bean.getDiscount()));
                if (bean.getIsLimit().intValue() == 0) {
                    certificateType.setVisibility(View.GONE);
                } else {
                    certificateType.setVisibility(View.VISIBLE);
                    certificateType.setText(String.format("最高抵扣 ￥%s", format.format(bean.getLimitAmount().doubleValue())));
                }
            }
        } else {
            certificateType.setVisibility(View.VISIBLE);
            monTv.setText(String.format("￥%s", format.format(bean.getPreferentialAmount().doubleValue())));
            if (bean.getScopeOfApplication().intValue() == 3) {
                certificateType.setText("满减券");
            } else {
                certificateType.setText("赠送券");
            }
        }
        nameTv.setText(bean.getCouponName());
        final Drawable screen = context.getResources().getDrawable(R.mipmap.icon_home_tips_1);
        screen.setBounds(0, 0, screen.getMinimumWidth(), screen.getMinimumHeight());

        if (bean.getVoucherType() == 2) {
            scopeOfApplication.setVisibility(View.GONE);
        } else {
            scopeOfApplication.setVisibility(View.VISIBLE);
            if (bean.getScopeOfApplication().intValue() == 1) {
                scopeOfApplication.setText("全部国家");
                scopeOfApplication.setCompoundDrawables(null, null, null, null);
                scopeOfApplication.setEnabled(false);
            } else if (bean.getScopeOfApplication().intValue() == 2) {
                scopeOfApplication.setText("部分国家");
                scopeOfApplication.setCompoundDrawablePadding(ScreenUtils.dp2px(2));
                scopeOfApplication.setCompoundDrawables(null, null, screen, null);
                scopeOfApplication.setEnabled(true);
                scopeOfApplication.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTipPopup(context, scopeOfApplication, bean.getApplicableCountryName());
                    }
                });
            }
        }

        // GONE rather than INVISIBLE, so an unselected row gives up the check mark's space.
        if (bean.isSelect()) {
            couponImage.setVisibility(View.VISIBLE);
        } else {
            couponImage.setVisibility(View.GONE);
        }

        timeTv.setText(String.format("有效期:%s~%s", bean.getUseStartTime(), bean.getUseEndTime()));
        // The tap only reports the coupon through onCouponUse. The select flag is not changed
        // here, so the listener must update it and rebind the row for the check mark to move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCouponUse(bean);
            }
        });
    }


    /**
     * Opens an XPopup attached to targetView, showing a TipAttachPopup with the given text; here
     * the text is the applicable country names.
     */
    public final void showTipPopup(final Context context, final TextView targetView, final String showTip) {
        new XPopup.Builder(context)
          .atView(targetView)
          .asCustom(new TipAttachPopup(context, showTip))
          .show();
    }
}
