/*
 * Builds the concrete FormDetailBinding from an inflated view tree. VIEW_IDS tells mapBindings
 * which array slot each layout id goes to. The array constructor casts each slot to its view type,
 * passes most of them to the superclass, and keeps slots 0 and 2 itself. mDirtyFlags is the only
 * mutable state: it starts at -1, invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings resets it to 0 without touching any view. No variable or observable field is
 * handled, so a rebind changes nothing on screen.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FormDetailBindingImpl extends FormDetailBinding {

    // 视图ID到绑定数组下标的映射
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 3 to 65 get one id each, 63 entries in all. Slots 0, 1 and 2 have no entry, and
        // the constructor reads them as the root view, contentFrame and mRootLayout4.
        VIEW_IDS.put(R.id.iv_icon, 3);
        VIEW_IDS.put(R.id.tv_title, 4);
        VIEW_IDS.put(R.id.ll_title, 5);
        VIEW_IDS.put(R.id.tv_warehouse_title, 6);
        VIEW_IDS.put(R.id.tv_warehouse_sel, 7);
        VIEW_IDS.put(R.id.tv_warehouse_name, 8);
        VIEW_IDS.put(R.id.tv_warehouse_detail, 9);
        VIEW_IDS.put(R.id.tv_warehouse_default, 10);
        VIEW_IDS.put(R.id.tv_address_title, 11);
        VIEW_IDS.put(R.id.tv_address_sel, 12);
        VIEW_IDS.put(R.id.tv_address_name, 13);
        VIEW_IDS.put(R.id.tv_address_detail, 14);
        VIEW_IDS.put(R.id.tv_address_default, 15);
        VIEW_IDS.put(R.id.cl_product, 16);
        VIEW_IDS.put(R.id.tv_product_title, 17);
        VIEW_IDS.put(R.id.tv_specs_title, 18);
        VIEW_IDS.put(R.id.tv_specs, 19);
        VIEW_IDS.put(R.id.tv_service_title, 20);
        VIEW_IDS.put(R.id.tv_insurance_service, 21);
        VIEW_IDS.put(R.id.tv_insurance_buy_un, 22);
        VIEW_IDS.put(R.id.tv_insurance_buy, 23);
        VIEW_IDS.put(R.id.view_line, 24);
        VIEW_IDS.put(R.id.tv_insurance_price_title, 25);
        // et_insurance_price, slot 26, becomes the superclass field nameInput; et_remark, slot 42,
        // becomes phoneInput.
        VIEW_IDS.put(R.id.et_insurance_price, 26);
        VIEW_IDS.put(R.id.view_line1, 27);
        VIEW_IDS.put(R.id.tv_insurance_service_price_title, 28);
        VIEW_IDS.put(R.id.tv_insurance_service_price, 29);
        VIEW_IDS.put(R.id.tv_insurance_service_price_new, 30);
        VIEW_IDS.put(R.id.tv_insurance_service_price_hint, 31);
        VIEW_IDS.put(R.id.group_insurance, 32);
        VIEW_IDS.put(R.id.view_line2, 33);
        VIEW_IDS.put(R.id.tv_delivery_support_title, 34);
        VIEW_IDS.put(R.id.tv_delivery_support_un, 35);
        VIEW_IDS.put(R.id.tv_delivery_support_buy, 36);
        VIEW_IDS.put(R.id.view_line3, 37);
        VIEW_IDS.put(R.id.tv_delivery_support_price_title, 38);
        VIEW_IDS.put(R.id.tv_delivery_support, 39);
        VIEW_IDS.put(R.id.group_delivery, 40);
        VIEW_IDS.put(R.id.tv_remark_title, 41);
        VIEW_IDS.put(R.id.et_remark, 42);
        VIEW_IDS.put(R.id.tv_remark, 43);
        // This key comes from the app's R class. Its slot, 44, becomes rootLayout in the
        // base class.
        VIEW_IDS.put(com.galsaren.edaycome.R.id.bottom, 44);
        VIEW_IDS.put(R.id.tv_lockout_fee_title, 45);
        VIEW_IDS.put(R.id.tv_lockout_fee_unit, 46);
        VIEW_IDS.put(R.id.tv_lockout_fee, 47);
        VIEW_IDS.put(R.id.tv_lockout_fee_hint, 48);
        VIEW_IDS.put(R.id.tv_estimated_amount, 49);
        VIEW_IDS.put(R.id.tv_estimated_amount_detail, 50);
        VIEW_IDS.put(R.id.iv_estimated_amount_detail, 51);
        // Slot 52 becomes submitButton in the superclass.
        VIEW_IDS.put(R.id.btn_complete, 52);
        VIEW_IDS.put(R.id.cl_price_detail, 53);
        VIEW_IDS.put(R.id.tv_detail_title, 54);
        VIEW_IDS.put(R.id.iv_detail_close, 55);
        VIEW_IDS.put(R.id.tv_detail_freight_title, 56);
        VIEW_IDS.put(R.id.tv_detail_estimated_cost_title, 57);
        VIEW_IDS.put(R.id.tv_detail_estimated_cost, 58);
        VIEW_IDS.put(R.id.tv_detail_increment_title, 59);
        VIEW_IDS.put(R.id.tv_detail_insured_title, 60);
        VIEW_IDS.put(R.id.tv_detail_insured, 61);
        VIEW_IDS.put(R.id.tv_detail_insured_service_title, 62);
        VIEW_IDS.put(R.id.tv_detail_insured_service, 63);
        VIEW_IDS.put(R.id.tv_detail_insured_dispatch_title, 64);
        VIEW_IDS.put(R.id.tv_detail_insured_dispatch, 65);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() is true from construction until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;
    /**
     * Holds slot 0, the layout root. Only this class keeps it, since the superclass rootLayout
     * holds slot 44.
     */
    public final ConstraintLayout mRootLayout3;
    /**
     * Holds slot 2, which is kept only in this class.
     */
    public final ConstraintLayout mRootLayout4;

    public FormDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 66 is one past the highest index in VIEW_IDS, 65, so every slot the array constructor
        // reads exists. Moving an id beyond 65 needs this count raised as well.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 66, null, VIEW_IDS));
    }

    // 清除脏标记
    @Override
    public void executeBindings() {
        // Takes the same lock as hasPendingBindings and invalidateAll, so a concurrent reader sees
        // either the old value or 0. Clearing the flags is the whole job here; no view is written.
        synchronized(this){
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            // The false | adds nothing. Any non-zero value, -1 at construction or 1 after
            // invalidateAll, reads as pending.
            return false | mDirtyFlags != 0L;
        }
    }

    /**
     * The flag is set under the lock, but requestRebind() is called outside it.
     */
    public void invalidateAll(){
        synchronized(this){
            // 1 is enough, since hasPendingBindings only checks for non-zero.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public FormDetailBindingImpl(DataBindingComponent bindingComponent, View view,
                                    Object[] objects) {
        // Arguments follow the superclass parameter order. Each cast assumes the view at that slot
        // has that type, so changing a view's class in the layout throws ClassCastException here.
        super(bindingComponent, view, 0,
                (ConstraintLayout) objects[44],
                (Button) objects[52],
                (ConstraintLayout) objects[53],
                (ConstraintLayout) objects[16],
                (EditText) objects[26],
                (EditText) objects[42],
                (Group) objects[40],
                (Group) objects[32],
                (ImageView) objects[55],
                (ImageView) objects[51],
                (ImageView) objects[3],
                (LinearLayoutCompat) objects[5],
                (FrameLayout) objects[1],
                (TextView) objects[15],
                (TextView) objects[14],
                (TextView) objects[13],
                (TextView) objects[12],
                (TextView) objects[11],
                (TextView) objects[39],
                (TextView) objects[36],
                (TextView) objects[38],
                (TextView) objects[34],
                (TextView) objects[35],
                (TextView) objects[58],
                (TextView) objects[57],
                (TextView) objects[56],
                (TextView) objects[59],
                (TextView) objects[61],
                (TextView) objects[65],
                (TextView) objects[64],
                (TextView) objects[63],
                (TextView) objects[62],
                (TextView) objects[60],
                (TextView) objects[54],
                (TextView) objects[49],
                (TextView) objects[50],
                (TextView) objects[23],
                (TextView) objects[22],
                (TextView) objects[25],
                (TextView) objects[21],
                (TextView) objects[29],
                (TextView) objects[31],
                (TextView) objects[30],
                (TextView) objects[28],
                (TextView) objects[47],
                (TextView) objects[48],
                (TextView) objects[45],
                (TextView) objects[46],
                (TextView) objects[17],
                (TextView) objects[43],
                (TextView) objects[41],
                (TextView) objects[20],
                (TextView) objects[19],
                (TextView) objects[18],
                (TextView) objects[4],
                (TextView) objects[10],
                (TextView) objects[9],
                (TextView) objects[8],
                (TextView) objects[7],
                (TextView) objects[6],
                (View) objects[24],
                (View) objects[27],
                (View) objects[33],
                (View) objects[37]);

        mRootLayout3 = (ConstraintLayout) objects[0];
        // Slots 0, 1 and 2 are the ones with no VIEW_IDS entry; their tags are cleared once the
        // views are captured.
        mRootLayout3.setTag(null);
        mRootLayout4 = (ConstraintLayout) objects[2];
        mRootLayout4.setTag(null);
        contentFrame.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(view);
        // This runs last so that requestRebind fires only after every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id but stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change to a local field never marks this binding dirty. With 0
        // local fields passed to the superclass, none is registered anyway.
        return false;
    }
}
