/*
 * Finds the twenty-eight views of its layout by id, casts them into the fields of
 * SettingsItemBinding, and tracks a pending-rebind flag. The table assigns slots 1 to 28, and
 * mapBindings fills a 29-slot array whose slot 0 is the ConstraintLayout root. The three-argument
 * constructor reorders the slots to match the superclass parameters before tagging the root and
 * calling invalidateAll. hasPendingBindings, invalidateAll and executeBindings share mDirtyFlags
 * under synchronized(this).
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class SettingsItemBindingImpl extends SettingsItemBinding {
  // view id -> slot in the bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_top, 1);
    sViewsWithIds.put(R.id.tv1, 2);
    sViewsWithIds.put(R.id.tv_payment_amount, 3);
    sViewsWithIds.put(R.id.v_1, 4);
    sViewsWithIds.put(R.id.tv2, 5);
    sViewsWithIds.put(R.id.tv_quoted_amount, 6);
    sViewsWithIds.put(R.id.v_2, 7);
    sViewsWithIds.put(R.id.tv3, 8);
    sViewsWithIds.put(R.id.tv_quoted_service_amount, 9);
    sViewsWithIds.put(R.id.tv4, 10);
    sViewsWithIds.put(R.id.tv_paid_amount, 11);
    sViewsWithIds.put(R.id.cl_bottom, 12);
    sViewsWithIds.put(R.id.tv8, 13);
    sViewsWithIds.put(R.id.tv5, 14);
    sViewsWithIds.put(R.id.tv_alipay_name, 15);
    sViewsWithIds.put(R.id.v_3, 16);
    sViewsWithIds.put(R.id.tv6, 17);
    sViewsWithIds.put(R.id.tv_alipay_passport, 18);
    sViewsWithIds.put(R.id.cl_pic, 19);
    sViewsWithIds.put(R.id.tv_pic_title, 20);
    sViewsWithIds.put(R.id.tv_pic_agreement, 21);
    sViewsWithIds.put(R.id.tv_pic_agreement_url, 22);
    sViewsWithIds.put(R.id.tv_pic_hint, 23);
    sViewsWithIds.put(R.id.iv_icon, 24);
    sViewsWithIds.put(R.id.iv_delete, 25);
    sViewsWithIds.put(R.id.cb_tiaokuan, 26);
    sViewsWithIds.put(R.id.tv_tiaokuan, 27);
    sViewsWithIds.put(R.id.tv_apply_claim, 28);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Starts at -1 and becomes 1 in invalidateAll at the end of construction; it is 0 only after
   * executeBindings.
   */
  public long mDirtyFlags = -1L;

  public SettingsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 29 is the 28 ids plus the root slot, so a new id needs both a table entry and this count
    // raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
  }

  public SettingsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 26 (cb_tiaokuan) becomes check1, and slots 15 and 18 become the EditTexts tvContent and
    // tvContent1. A missing view gives a null field, while a view of another type throws
    // ClassCastException.
    super(bindingComponent, root, 0, (CheckBox) bindings[26], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[1], (ImageView) bindings[25], (ImageView) bindings[24], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[17], (TextView) bindings[13], (EditText) bindings[15], (EditText) bindings[18], (TextView) bindings[28], (TextView) bindings[11], (TextView) bindings[3], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[20], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[27], (View) bindings[4], (View) bindings[7], (View) bindings[16]
        );
    // The layout root in slot 0 must be a ConstraintLayout; a null slot would fail at setTag.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so it can be retrieved from that view.
    setRootTag(root);
    // Called last, after every field is set, to turn -1 into 1 and request the first pass.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // After this, hasPendingBindings() returns false until invalidateAll runs again.
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock; the flag is already 1, so the requested pass finds pending work.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variableId without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change, since no fields are observed.
    return false;
  }
}
