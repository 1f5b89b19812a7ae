/*
 * Creates the concrete UserCardBinding. VIEW_IDS maps 30 layout ids to slots 1 to 30, and
 * mapBindings fills a 31-slot array from the root view. The array constructor casts each slot into
 * the superclass's positional parameters and keeps slot 0, the root, in mMainLayout. mDirtyFlags
 * is the only mutable state: it starts at -1, invalidateAll sets it to 1 and requests a rebind,
 * and executeBindings clears it to 0. No variable or observable field exists, so none of these
 * steps writes to a view.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCardBindingImpl extends UserCardBinding {

    // 视图ID到绑定数组下标的映射
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Slot 0 has no entry; the constructor reads it as the root ConstraintLayout.
        VIEW_IDS.put(R.id.iv_scan, 1);
        VIEW_IDS.put(R.id.iv_setting, 2);
        VIEW_IDS.put(R.id.iv_avatar, 3);
        // This key comes from the app's R class, so the layout view must carry that exact id to be
        // found.
        VIEW_IDS.put(com.galsaren.edaycome.R.id.tv_name, 4);
        VIEW_IDS.put(R.id.iv_level, 5);
        VIEW_IDS.put(R.id.tv_company, 6);
        VIEW_IDS.put(R.id.cl_account, 7);
        VIEW_IDS.put(R.id.tv_yue, 8);
        VIEW_IDS.put(R.id.tv_credit_line, 9);
        VIEW_IDS.put(R.id.tv_balance, 10);
        VIEW_IDS.put(R.id.tv_pending_settlement, 11);
        VIEW_IDS.put(R.id.tv_account_details, 12);
        VIEW_IDS.put(R.id.tv_recharge, 13);
        VIEW_IDS.put(R.id.cl_order, 14);
        VIEW_IDS.put(R.id.tv_all_order, 15);
        VIEW_IDS.put(R.id.tv_pending_payment, 16);
        VIEW_IDS.put(R.id.tv_in_transit, 17);
        VIEW_IDS.put(R.id.tv_successful_delivery, 18);
        VIEW_IDS.put(R.id.tv_problem_order, 19);
        VIEW_IDS.put(R.id.tv_cancelled, 20);
        VIEW_IDS.put(R.id.lv_list, 21);
        VIEW_IDS.put(R.id.tv_distribution_management, 22);
        VIEW_IDS.put(R.id.view_distribution_management, 23);
        VIEW_IDS.put(R.id.tv_claim_order, 24);
        VIEW_IDS.put(R.id.tv_share_voucher, 25);
        VIEW_IDS.put(R.id.tv_address_message, 26);
        VIEW_IDS.put(R.id.tv_coupon, 27);
        VIEW_IDS.put(R.id.tv_about, 28);
        VIEW_IDS.put(R.id.tv_feedback, 29);
        VIEW_IDS.put(R.id.tv_customer_service, 30);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work from construction until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mMainLayout;

    public UserCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 31 covers indices 0 to 30, since the highest index in VIEW_IDS is 30.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 31, null, VIEW_IDS)
        );
    }

    // 清除脏标记
    @Override
    public void executeBindings() {
        // Uses the same lock as hasPendingBindings and invalidateAll; clearing the flags is the
        // whole job.
        synchronized(this){
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            // Any non-zero value, -1 at construction or 1 after invalidateAll, reads as pending.
            return false | mDirtyFlags != 0L;
        }
    }

    /**
     * The flag is written under the lock, but requestRebind() is called after the lock is released.
     */
    public void invalidateAll(){
        synchronized(this){
            // 1 is enough, since only non-zero matters.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public UserCardBindingImpl(DataBindingComponent bindingComponent, View view,
                                  Object[] objects) {
        // The order follows UserCardBinding's parameters: slot 7 (cl_account) comes first as
        // headerLayout, then slot 14 as rootLayout, and the TextViews follow in alphabetical order
        // of their ids. A cast throws ClassCastException if the layout view at that slot is of
        // another type.
        super(bindingComponent, view, 0,
                (ConstraintLayout) objects[7],
                (ConstraintLayout) objects[14],
                (CircleImageView) objects[3],
                (ImageView) objects[5],
                (ImageView) objects[1],
                (ImageView) objects[2],
                (LinearLayout) objects[21],
                (TextView) objects[28],
                (TextView) objects[12],
                (TextView) objects[26],
                (TextView) objects[15],
                (TextView) objects[10],
                (TextView) objects[20],
                (TextView) objects[24],
                (TextView) objects[6],
                (TextView) objects[27],
                (TextView) objects[9],
                (TextView) objects[30],
                (TextView) objects[22],
                (TextView) objects[29],
                (TextView) objects[17],
                (TextView)objects[4],
                (TextView)objects[16],
                (TextView)objects[11],
                (TextView)objects[19],
                (TextView)objects[13],
                (TextView)objects[25],
                (TextView) objects[18],
                (TextView) objects[8],
                (View) objects[23]);

        // Slot 0, the layout root, is kept only here.
        mMainLayout = (ConstraintLayout) objects[0];
        // Clears the root's tag once it has been captured.
        mMainLayout.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(view);
        // This runs last, so requestRebind fires only after every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered, so nothing here marks the binding dirty.
        return false;
    }
}
