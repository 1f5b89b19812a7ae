/*
 * Holds twenty-nine typed view references for R.layout.activity_order_container_detail and
 * inflates that layout through ViewDataBinding. ProfileDetailBinding collects the views from a
 * mapped array and passes them to the constructor. The constructor forwards the binding component,
 * root and observed-field count to ViewDataBinding, then stores each view. The field names do not
 * decide which layout view lands in each field; only the argument the subclass supplies at that
 * position does.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBase extends ViewDataBinding {
    /**
     * ProfileDetailBinding fills this from slot 27 (R.id.cl_bottom). The view in slot 0 goes to
     * that subclass's leftPanel instead.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * In ProfileDetailBinding this comes from slot 16 (R.id.layout_logistics_track).
     */
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final LinearLayout fourthRow;
    @NonNull
    public final LinearLayout fifthRow;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final TextView headerSubtitle;
    @NonNull
    public final TextView headerCaption;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView hintText;
    /**
     * Typed as plain View, so any widget class passes the cast.
     */
    @NonNull
    public final View divider;

    public ProfileBase(Object _bindingComponent, View _root, int _localFieldCount,
                          ConstraintLayout rootLayout, ImageView iconImage, FrameLayout contentFrame,
                          LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow,
                          LinearLayout fourthRow, LinearLayout fifthRow, ConstraintLayout headerLayout,
                          TextView headerTitle, TextView headerSubtitle, TextView headerCaption,
                          ImageView headerIcon, TextView nameText, TextView phoneText,
                          TextView emailText, TextView addressText, TextView noteText,
                          TextView dateText, TextView detailText, TextView statusText,
                          TextView amountText, TextView countText, TextView priceText,
                          TextView totalText, TextView labelText, TextView valueText,
                          TextView hintText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentFrame = contentFrame;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.headerCaption = headerCaption;
        this.headerIcon = headerIcon;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.addressText = addressText;
        this.noteText = noteText;
        this.dateText = dateText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.countText = countText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.divider = divider;
    }

    @NonNull
    public static ProfileBase inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which is null until the app sets one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileBase inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and attachToParent false, so the root is returned detached and
        // its XML layout parameters are not resolved. A ClassCastException follows if the binding
        // built for this layout does not extend ProfileBase.
        return (ProfileBase) ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_container_detail, null, false, _bindingComponent);
    }
}
