/*
 * Connects activity_coupon_share to CouponShareBinding. mapBindings fills a four-slot array: slot
 * 0 holds the root ConstraintLayout, and slots 1 to 3 hold the QR image and the two text actions
 * listed in VIEW_IDS. The layout binds no variables, so a rebind cycle only sets mDirtyFlags and
 * clears it again.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete coupon share binding (layout activity_coupon_share).
 */
public class ActivityCouponShareBinding extends CouponShareBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Each slot number decides which constructor argument a view becomes. The numbers must be
        // distinct and below 4.
        VIEW_IDS.put(R.id.iv_qr, 1);
        VIEW_IDS.put(R.id.tv_left, 2);
        VIEW_IDS.put(R.id.tv_right, 3);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ActivityCouponShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    public ActivityCouponShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (tv_left) becomes saveButton and slot 3 (tv_right) becomes shareButton, following
        // CouponShareBinding's parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // After this call hasPendingBindings is true until executeBindings resets the flag to 0.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
