/*
 * Finds the four views of its layout by id, casts them into the fields of CheckableItemBinding,
 * and tracks whether a rebind is pending. The table gives slots 1 to 4, and mapBindings fills a
 * five-slot array with the root in slot 0. A single mDirtyFlags, guarded by synchronized(this),
 * links invalidateAll, hasPendingBindings and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galsaren.edaycome.R;

public class CheckableItemBindingImpl extends CheckableItemBinding {
  // view id -> slot in the bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // This id comes from the app's R class. It must equal the id the layout gives the
    // checkbox, or slot 1 stays null.
    sViewsWithIds.put(R.id.checkbox, 1);
    sViewsWithIds.put(R.id.tv_phone, 2);
    sViewsWithIds.put(R.id.tv_price, 3);
    sViewsWithIds.put(R.id.tv_change, 4);
  }

  public final ConstraintLayout rootLayout;

  /**
   * The initial -1 becomes 1 when the constructor ends with invalidateAll, and it drops to 0 only
   * in executeBindings.
   */
  public long mDirtyFlags = -1L;

  public CheckableItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the four mapped ids plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  public CheckableItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are taken out of order: slot 4 (tv_change) becomes textView87 and slot 2 (tv_phone)
    // becomes tvContent.
    super(bindingComponent, root, 0, (CheckBox) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]
        );
    // The layout root in slot 0 must be a ConstraintLayout, or this cast fails.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, so the first pass is requested only after every field is set.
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
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variableId is accepted and its value ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change reported here requests a rebind.
    return false;
  }
}
