/*
 * Binds a layout whose only tracked view is its LinearLayoutCompat root and keeps one
 * pending-rebind flag under synchronized(this), set by invalidateAll at the end of construction
 * and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

public class EmptyStateBindingImpl extends EmptyStateBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // No ids are mapped, so the array built below holds only the root.
    sViewsWithIds = null;
  }

  public final LinearLayoutCompat rootLayout;

  /**
   * The initial -1 becomes 1 in invalidateAll before the constructor returns.
   */
  public long mDirtyFlags = -1L;

  public EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A single slot, slot 0, for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  public EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes zero local fields and no views, matching the abstract constructor's three parameters.
    super(bindingComponent, root, 0);
    // The root must be a LinearLayoutCompat placed in slot 0; a null slot would fail at setTag
    // below.
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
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
    // Accepts every variableId and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change requests a rebind.
    return false;
  }
}
