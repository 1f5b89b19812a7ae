/*
 * Locates fifteen views by id, hands them to ProfileEditBinding, and then tracks whether a rebind
 * is pending. The table maps ids to slots 1 to 15, and the two-argument constructor has
 * mapBindings fill a 16-slot array with the ConstraintLayout root in slot 0. The three-argument
 * constructor casts the slots into the superclass fields, tags the root and calls invalidateAll.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ProfileEditBindingImpl extends ProfileEditBinding {
  // view id -> slot in the bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.title_left_iv, 2);
    sViewsWithIds.put(R.id.title_middle_textview, 3);
    sViewsWithIds.put(R.id.tv_withdrawal_title, 4);
    sViewsWithIds.put(R.id.tv_withdrawal_detail, 5);
    sViewsWithIds.put(R.id.tv_price, 6);
    sViewsWithIds.put(R.id.cl_price, 7);
    sViewsWithIds.put(R.id.et_price, 8);
    sViewsWithIds.put(R.id.tv_all, 9);
    sViewsWithIds.put(R.id.tv_amount_title, 10);
    sViewsWithIds.put(R.id.tv_name_title, 11);
    sViewsWithIds.put(R.id.et_name, 12);
    sViewsWithIds.put(R.id.tv_account_title, 13);
    sViewsWithIds.put(R.id.et_account, 14);
    sViewsWithIds.put(R.id.tv_confirm, 15);
  }

  public final ConstraintLayout rootLayout;

  /**
   * The initial -1 is overwritten with 1 before the constructor returns.
   */
  public long mDirtyFlags = -1L;

  public ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 16 is the 15 mapped ids plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  public ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the superclass parameters, not the slots: slot 7 (cl_price) becomes
    // container and slot 1 (title_bar) becomes headerLayout. A view of the wrong type throws
    // ClassCastException here.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (EditText) bindings[14], (EditText) bindings[12], (EditText) bindings[8], (RelativeLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[13], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[15], (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4]
        );
    // Slot 0 must hold a ConstraintLayout root, or the cast fails; a null slot would fail at
    // setTag.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so it can be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only clears the flag; no view is updated.
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until executeBindings() clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
        // The flags are set before requestRebind() runs, so hasPendingBindings() reports true from that point on.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variableId is accepted and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so this never asks for a rebind.
    return false;
  }
}
