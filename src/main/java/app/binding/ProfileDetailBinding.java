/*
 * Builds a ProfileBase from a 31-slot array. VIEW_INDEX_MAP assigns ids to slots 2 through 30,
 * mapBindings fills the array from the inflated hierarchy, and the three-argument constructor
 * passes those twenty-nine slots, each exactly once, to ProfileBase in its parameter order. Slots
 * 0 and 1 stay here as leftPanel and rightPanel. The constructor then clears their tags, registers
 * itself on the root and marks itself dirty. With no variables or observed fields, executeBindings
 * only resets that mark.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileDetailBinding extends ProfileBase {
    @Nullable
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        // Slots 0 and 1 have no entries; mapBindings fills them from tagged views.
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.iv_bg, 2);
        VIEW_INDEX_MAP.put(R.id.tv_status, 3);
        VIEW_INDEX_MAP.put(R.id.tv_over_time, 4);
        VIEW_INDEX_MAP.put(R.id.tv_sender_phone, 5);
        VIEW_INDEX_MAP.put(R.id.tv_sender, 6);
        VIEW_INDEX_MAP.put(R.id.tv_sender_address, 7);
        VIEW_INDEX_MAP.put(R.id.tv_recipient, 8);
        VIEW_INDEX_MAP.put(R.id.tv_recipient_phone, 9);
        VIEW_INDEX_MAP.put(R.id.tv_recipient_address, 10);
        VIEW_INDEX_MAP.put(R.id.lv_warehouse_address, 11);
        VIEW_INDEX_MAP.put(R.id.tv_receiver_name, 12);
        // The fully qualified R names the same class as the import above, so this entry behaves
        // like the others.
        VIEW_INDEX_MAP.put(com.galsaren.edaycome.R.id.tv_name, 13);
        VIEW_INDEX_MAP.put(R.id.tv_mobile, 14);
        VIEW_INDEX_MAP.put(R.id.tv_warehouse_address, 15);
        VIEW_INDEX_MAP.put(R.id.layout_logistics_track, 16);
        VIEW_INDEX_MAP.put(R.id.ll_box_list, 17);
        VIEW_INDEX_MAP.put(R.id.ll_price_list, 18);
        VIEW_INDEX_MAP.put(R.id.lv_shipping_estimate, 19);
        VIEW_INDEX_MAP.put(R.id.tv_pay_title, 20);
        VIEW_INDEX_MAP.put(R.id.tv_all_money, 21);
        VIEW_INDEX_MAP.put(R.id.ll_order_info_list, 22);
        VIEW_INDEX_MAP.put(R.id.ll_picc, 23);
        VIEW_INDEX_MAP.put(R.id.tv9, 24);
        VIEW_INDEX_MAP.put(R.id.tv10, 25);
        VIEW_INDEX_MAP.put(R.id.view_line, 26);
        VIEW_INDEX_MAP.put(R.id.cl_bottom, 27);
        VIEW_INDEX_MAP.put(R.id.tv_left, 28);
        VIEW_INDEX_MAP.put(R.id.tv_right, 29);
        VIEW_INDEX_MAP.put(R.id.tv_chat, 30);
    }

    @NonNull
    public final ConstraintLayout leftPanel;
    @NonNull
    public final ConstraintLayout rightPanel;
    /**
     * The -1 is visible only between field initialisation and the constructor's invalidateAll,
     * which sets 1. executeBindings resets it to 0, and any nonzero value counts as pending.
     */
    public long dirtyFlags = -1L;

    public ProfileDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 31 is one past the highest mapped slot, 30 for R.id.tv_chat. A slot whose id
        // is absent from the layout stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, VIEW_INDEX_MAP));
    }

    public ProfileDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, rootLayout in ProfileBase receives slot 27 (R.id.cl_bottom) and iconImage
        // receives slot 2 (R.id.iv_bg). Each cast must match the view's real class, or
        // construction stops with ClassCastException.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[27],
                (ImageView) bindings[2],
                (FrameLayout) bindings[16],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[22],
                (LinearLayout) bindings[23],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[19],
                (ConstraintLayout) bindings[11],
                (TextView) bindings[25],
                (TextView) bindings[24],
                (TextView) bindings[21],
                (ImageView) bindings[30],
                (TextView) bindings[28],
                (TextView) bindings[14],
                (TextView) bindings[13],
                (TextView) bindings[4],
                (TextView) bindings[20],
                (TextView) bindings[12],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[29],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[15],
                (View) bindings[26]);
        leftPanel = (ConstraintLayout) bindings[0];
        // Removes the tags the two panels carried in the inflated layout once they are held in
        // fields.
        leftPanel.setTag(null);
        rightPanel = (ConstraintLayout) bindings[1];
        rightPanel.setTag(null);
        // Runs only after every field is assigned. invalidateAll comes last.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A 64-bit long is not guaranteed atomic without the lock, so reads and writes of the
            // flag share the instance monitor.
            return dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
