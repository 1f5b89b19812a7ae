/*
 * Holds the three views of activity_coupon_share and inflates that layout through the data binding
 * library. ActivityCouponShareBinding supplies the views from its mapped array. Both inflate
 * methods return a root that has no parent and is not attached.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the coupon share layout: the QR code image and the save / share actions.
 */
public abstract class CouponShareBinding extends ViewDataBinding {

    public final ImageView qrImage;
    public final TextView saveButton;
    public final TextView shareButton;

    public CouponShareBinding(Object component, View view, int params, ImageView qrImage,
                              TextView saveButton, TextView shareButton) {
        super(component, view, params);
        this.qrImage = qrImage;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
    }

    public static CouponShareBinding inflate(LayoutInflater inflater) {
        // Passes the app-wide default binding component to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CouponShareBinding inflate(LayoutInflater inflater, Object component) {
        // This cast holds only if the binding mapper maps activity_coupon_share to a subclass of
        // this type.
        return (CouponShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_share, null, false, component);
    }
}
