/*
 * Builds a ProfileFullBase from a 42-slot array. VIEW_INDEX_MAP places ids at slots 2 through 41,
 * mapBindings fills the array from the inflated views, and the three-argument constructor forwards
 * all forty mapped slots, each exactly once, in the superclass's parameter order. Slots 0 and 1
 * stay in this class as leftPanel and rightPanel. The constructor then clears their tags,
 * registers the binding on root and sets the dirty flag. With no variables or observed fields,
 * executeBindings only resets that flag.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileFullBinding extends ProfileFullBase {
    @Nullable
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        // Several ids also appear in ProfileDetailBinding's map but under other slots. For
        // example, R.id.tv9 is slot 24 there and slot 26 here, and R.id.tv10 is slot 25 there
        // and 27 here. Slot numbers cannot be copied between the two classes.
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.iv_bg, 2);
        VIEW_INDEX_MAP.put(R.id.tv_status, 3);
        VIEW_INDEX_MAP.put(R.id.tv_reason, 4);
        VIEW_INDEX_MAP.put(R.id.tv_sender_phone, 5);
        VIEW_INDEX_MAP.put(R.id.tv_sender, 6);
        VIEW_INDEX_MAP.put(R.id.tv_sender_address, 7);
        VIEW_INDEX_MAP.put(R.id.tv_recipient, 8);
        VIEW_INDEX_MAP.put(R.id.tv_recipient_phone, 9);
        VIEW_INDEX_MAP.put(R.id.tv_recipient_address, 10);
        VIEW_INDEX_MAP.put(R.id.tv1, 11);
        VIEW_INDEX_MAP.put(R.id.tv_payment_amount, 12);
        VIEW_INDEX_MAP.put(R.id.tv2, 13);
        VIEW_INDEX_MAP.put(R.id.tv_quoted_amount, 14);
        VIEW_INDEX_MAP.put(R.id.tv3, 15);
        VIEW_INDEX_MAP.put(R.id.tv_quoted_service_amount, 16);
        VIEW_INDEX_MAP.put(R.id.tv4, 17);
        VIEW_INDEX_MAP.put(R.id.tv_paid_amount, 18);
        VIEW_INDEX_MAP.put(R.id.tv_ali_name_title, 19);
        VIEW_INDEX_MAP.put(R.id.tv_ali_name, 20);
        VIEW_INDEX_MAP.put(R.id.tv_account_title, 21);
        VIEW_INDEX_MAP.put(R.id.tv_account, 22);
        VIEW_INDEX_MAP.put(R.id.tv6, 23);
        VIEW_INDEX_MAP.put(R.id.tv7, 24);
        VIEW_INDEX_MAP.put(R.id.tv8, 25);
        VIEW_INDEX_MAP.put(R.id.tv9, 26);
        VIEW_INDEX_MAP.put(R.id.tv10, 27);
        VIEW_INDEX_MAP.put(R.id.tv_waybill_number, 28);
        VIEW_INDEX_MAP.put(R.id.tv_apply_time, 29);
        VIEW_INDEX_MAP.put(R.id.tv_audit_time, 30);
        VIEW_INDEX_MAP.put(R.id.tv_confirm_time, 31);
        VIEW_INDEX_MAP.put(R.id.tv_success_time, 32);
        VIEW_INDEX_MAP.put(R.id.cl_pic, 33);
        VIEW_INDEX_MAP.put(R.id.tv_pic_title, 34);
        VIEW_INDEX_MAP.put(R.id.iv_icon, 35);
        VIEW_INDEX_MAP.put(R.id.ll_picc, 36);
        VIEW_INDEX_MAP.put(R.id.view_line, 37);
        VIEW_INDEX_MAP.put(R.id.cl_bottom, 38);
        VIEW_INDEX_MAP.put(R.id.tv_refuse, 39);
        VIEW_INDEX_MAP.put(R.id.tv_accept, 40);
        VIEW_INDEX_MAP.put(R.id.tv_chat, 41);
    }

    /**
     * Slot 0, filled by mapBindings from a tagged view rather than from an id in VIEW_INDEX_MAP.
     */
    @NonNull
    public final ConstraintLayout leftPanel;
    /**
     * Slot 1, also found through its tag rather than an id.
     */
    @NonNull
    public final ConstraintLayout rightPanel;
    /**
     * Starts at -1. The constructor sets it to 1 and executeBindings() clears it to 0.
     */
    public long dirtyFlags = -1L;

    public ProfileFullBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 42 is one past the highest mapped slot, 41 for R.id.tv_chat. Ids absent from
        // the layout leave their slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, null, VIEW_INDEX_MAP));
    }

    public ProfileFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: the first argument is slot 38 (R.id.cl_bottom),
        // the second is slot 33 (R.id.cl_pic) and the third is slot 2 (R.id.iv_bg). Any cast that
        // does not match the view's class in the layout throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[38],
                (ConstraintLayout) bindings[33],
                (ImageView) bindings[2],
                (ImageView) bindings[35],
                (LinearLayout) bindings[36],
                (TextView) bindings[11],
                (TextView) bindings[27],
                (TextView) bindings[13],
                (TextView) bindings[15],
                (TextView) bindings[17],
                (TextView) bindings[23],
                (TextView) bindings[24],
                (TextView) bindings[25],
                (TextView) bindings[26],
                (TextView) bindings[40],
                (TextView) bindings[22],
                (TextView) bindings[21],
                (TextView) bindings[20],
                (TextView) bindings[19],
                (TextView) bindings[29],
                (TextView) bindings[30],
                (ImageView) bindings[41],
                (TextView) bindings[31],
                (TextView) bindings[18],
                (TextView) bindings[12],
                (TextView) bindings[34],
                (TextView) bindings[14],
                (TextView) bindings[16],
                (TextView) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[39],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[32],
                (TextView) bindings[28],
                (View) bindings[37]);
        leftPanel = (ConstraintLayout) bindings[0];
        // Drops the tags the two panels carried in the inflated layout once they have been read
        // into fields.
        leftPanel.setTag(null);
        rightPanel = (ConstraintLayout) bindings[1];
        rightPanel.setTag(null);
        // Records this binding on root so DataBindingUtil can look it up from the view later.
        setRootTag(root);
        // Called last, so the dirty flag and the rebind request refer to a binding whose fields
        // are all set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables exist, so no view is written; clearing the flag is all this pass does.
            dirtyFlags = 0L;
        }
    }

    /**
     * Any nonzero flag counts as pending, so a new binding reports pending work until executeBindings() runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Sets the flag under the instance lock, then calls requestRebind() outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this 64-bit write atomic with respect to the read in
            // hasPendingBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing either, as the class has no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every change, because the super call declared zero local fields.
        return false;
    }
}
