/*
 * Holds the forty views of the claim order detail layout as public final fields, so screens read
 * them directly instead of calling findViewById. The constructor sets each field once from the
 * argument of the same name, and nothing reassigns it afterwards. There are no inflate helpers and
 * no binding logic here. A subclass supplies every view by position, and because 33 arguments are
 * TextViews, the compiler cannot catch two of them passed in swapped order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the claim order detail layout. The fields are named for what the detail screen
 * shows in them; ProfileFullBinding passes the views in this constructor's order.
 */
public abstract class ProfileFullBase extends ViewDataBinding {

    /**
     * The first five fields are the only non-text views that come before any TextView: two
     * ConstraintLayouts, two ImageViews and one LinearLayout.
     */
    public final ConstraintLayout actionLayout;
    public final ConstraintLayout insuranceImageLayout;
    public final ImageView statusIcon;
    public final ImageView insuranceImage;
    public final LinearLayout noPriceView;
    /**
     * Label fields (…Label) and value fields (…Text) are not declared in pairs. For example,
     * serviceFeeLabel is the ninth field and serviceFeeText the twenty-eighth.
     */
    public final TextView userAmountLabel;
    public final TextView successTimeLabel;
    public final TextView insurancePriceLabel;
    public final TextView serviceFeeLabel;
    public final TextView compensationLabel;
    public final TextView orderNoLabel;
    public final TextView createTimeLabel;
    public final TextView handleTimeLabel;
    public final TextView confirmTimeLabel;
    /**
     * cancelButton and rejectButton are plain TextViews, not Button instances, so any click
     * handling is attached as on any other view.
     */
    public final TextView cancelButton;
    public final TextView receiverAccountText;
    public final TextView receiverAccountLabel;
    public final TextView receiverAccountNameText;
    public final TextView receiverAccountNameLabel;
    public final TextView createTimeText;
    public final TextView handleTimeText;
    /**
     * chatIcon is the only ImageView after the first five fields. It sits between handleTimeText
     * and confirmTimeText in both the field list and the parameter list.
     */
    public final ImageView chatIcon;
    public final TextView confirmTimeText;
    public final TextView compensationText;
    public final TextView userAmountText;
    public final TextView insuranceImageLabel;
    public final TextView insurancePriceText;
    public final TextView serviceFeeText;
    public final TextView rejectMsgText;
    public final TextView receiverNameText;
    public final TextView receiverFullNameText;
    public final TextView receiverPhoneText;
    public final TextView rejectButton;
    public final TextView senderNameText;
    public final TextView senderFullNameText;
    public final TextView senderPhoneText;
    public final TextView statusText;
    public final TextView successTimeText;
    public final TextView orderNoText;
    /**
     * Typed as plain View, so a view of any type in its slot is accepted without a cast failure.
     */
    public final View divider;

    /**
     * After the three ViewDataBinding arguments come forty view parameters. A caller must pass
     * them in exactly this sequence, because Java matches arguments by position, not by name.
     */
    public ProfileFullBase(Object component, View view, int params,
                           ConstraintLayout actionLayout,
                           ConstraintLayout insuranceImageLayout,
                           ImageView statusIcon,
                           ImageView insuranceImage,
                           LinearLayout noPriceView,
                           TextView userAmountLabel,
                           TextView successTimeLabel,
                           TextView insurancePriceLabel,
                           TextView serviceFeeLabel,
                           TextView compensationLabel,
                           TextView orderNoLabel,
                           TextView createTimeLabel,
                           TextView handleTimeLabel,
                           TextView confirmTimeLabel,
                           TextView cancelButton,
                           TextView receiverAccountText,
                           TextView receiverAccountLabel,
                           TextView receiverAccountNameText,
                           TextView receiverAccountNameLabel,
                           TextView createTimeText,
                           TextView handleTimeText,
                           ImageView chatIcon,
                           TextView confirmTimeText,
                           TextView compensationText,
                           TextView userAmountText,
                           TextView insuranceImageLabel,
                           TextView insurancePriceText,
                           TextView serviceFeeText,
                           TextView rejectMsgText,
                           TextView receiverNameText,
                           TextView receiverFullNameText,
                           TextView receiverPhoneText,
                           TextView rejectButton,
                           TextView senderNameText,
                           TextView senderFullNameText,
                           TextView senderPhoneText,
                           TextView statusText,
                           TextView successTimeText,
                           TextView orderNoText,
                           View divider) {
        // component, view and params go unchanged to ViewDataBinding, and the view fields are
        // assigned after that constructor returns.
        super(component, view, params);
        // Each assignment stores a reference only, so the fields point at the views inside the
        // inflated layout.
        this.actionLayout = actionLayout;
        this.insuranceImageLayout = insuranceImageLayout;
        this.statusIcon = statusIcon;
        this.insuranceImage = insuranceImage;
        this.noPriceView = noPriceView;
        this.userAmountLabel = userAmountLabel;
        this.successTimeLabel = successTimeLabel;
        this.insurancePriceLabel = insurancePriceLabel;
        this.serviceFeeLabel = serviceFeeLabel;
        this.compensationLabel = compensationLabel;
        this.orderNoLabel = orderNoLabel;
        this.createTimeLabel = createTimeLabel;
        this.handleTimeLabel = handleTimeLabel;
        this.confirmTimeLabel = confirmTimeLabel;
        this.cancelButton = cancelButton;
        this.receiverAccountText = receiverAccountText;
        this.receiverAccountLabel = receiverAccountLabel;
        this.receiverAccountNameText = receiverAccountNameText;
        this.receiverAccountNameLabel = receiverAccountNameLabel;
        this.createTimeText = createTimeText;
        this.handleTimeText = handleTimeText;
        this.chatIcon = chatIcon;
        this.confirmTimeText = confirmTimeText;
        this.compensationText = compensationText;
        this.userAmountText = userAmountText;
        this.insuranceImageLabel = insuranceImageLabel;
        this.insurancePriceText = insurancePriceText;
        this.serviceFeeText = serviceFeeText;
        this.rejectMsgText = rejectMsgText;
        this.receiverNameText = receiverNameText;
        this.receiverFullNameText = receiverFullNameText;
        this.receiverPhoneText = receiverPhoneText;
        this.rejectButton = rejectButton;
        this.senderNameText = senderNameText;
        this.senderFullNameText = senderFullNameText;
        this.senderPhoneText = senderPhoneText;
        this.statusText = statusText;
        this.successTimeText = successTimeText;
        this.orderNoText = orderNoText;
        this.divider = divider;
    }
}
