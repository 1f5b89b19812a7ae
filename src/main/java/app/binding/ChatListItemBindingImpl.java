/*
 * Builds a ChatListItemBinding by finding the views of its layout by id and tracks whether a
 * rebind is pending. The static table sViewsWithIds gives each id a slot from 1 to 28. The
 * two-argument constructor asks mapBindings to fill a 29-slot array, with the root in slot 0, and
 * the three-argument constructor casts each slot into a superclass field. A single long,
 * mDirtyFlags, is read and written under synchronized(this) by invalidateAll, hasPendingBindings
 * and executeBindings.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ChatListItemBindingImpl extends ChatListItemBinding {
  // view id -> slot in the bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_share, 1);
    sViewsWithIds.put(R.id.iv_company, 2);
    sViewsWithIds.put(R.id.tv_company_name, 3);
    sViewsWithIds.put(R.id.cl_content, 4);
    sViewsWithIds.put(R.id.iv_icon, 5);
    sViewsWithIds.put(R.id.tv_title, 6);
    sViewsWithIds.put(R.id.tv_taxation, 7);
    sViewsWithIds.put(R.id.ll_special, 8);
    sViewsWithIds.put(R.id.tv_special, 9);
    sViewsWithIds.put(R.id.tv_product_type, 10);
    sViewsWithIds.put(R.id.tv_insurance, 11);
    sViewsWithIds.put(R.id.tv_days, 12);
    sViewsWithIds.put(R.id.tv_container_rate, 13);
    // This id comes from the app's R class, and slot 14 feeds tvNewTextView6.
    sViewsWithIds.put(com.galsaren.edaycome.R.id.tv_time, 14);
    sViewsWithIds.put(R.id.tv_days_hint, 15);
    sViewsWithIds.put(R.id.btn_complete, 16);
    sViewsWithIds.put(R.id.tv_price_distributor, 17);
    sViewsWithIds.put(R.id.ll_price_distributor, 18);
    sViewsWithIds.put(R.id.tv_price, 19);
    sViewsWithIds.put(R.id.view_line, 20);
    sViewsWithIds.put(R.id.tv_start_port, 21);
    sViewsWithIds.put(R.id.tv_end_port, 22);
    sViewsWithIds.put(R.id.iv_qr, 23);
    sViewsWithIds.put(R.id.tv_left, 24);
    sViewsWithIds.put(R.id.tv_right, 25);
    sViewsWithIds.put(R.id.title_bar, 26);
    sViewsWithIds.put(R.id.title_left_iv, 27);
    sViewsWithIds.put(R.id.title_middle_textview, 28);
  }

  public final ConstraintLayout rootLayout;

  /**
   * A nonzero value means a pass is pending; the initial -1 is replaced by 1 when the constructor
   * calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public ChatListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 29 is the 28 mapped ids plus slot 0 for the root, so an id added to the table needs this
    // count raised to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
  }

  public ChatListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots follow the superclass parameter order: slot 16 becomes chatTimeText and slot 28
    // becomes tvContent. A null slot yields a null field, while a view of another type throws
    // ClassCastException here.
    super(bindingComponent, root, 0, (TextView) bindings[16], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[23], (LinearLayoutCompat) bindings[18], (LinearLayoutCompat) bindings[8], (RelativeLayout) bindings[26], (ImageView) bindings[27], (TextView) bindings[28], (TextView) bindings[3], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[22], (TextView) bindings[11], (TextView) bindings[24], (TextView) bindings[19], (TextView) bindings[17], (TextView) bindings[10], (TextView) bindings[25], (TextView) bindings[9], (TextView) bindings[21], (TextView) bindings[7], (TextView) bindings[14], (TextView) bindings[6], (View) bindings[20]
        );
    // Slot 0 must hold a ConstraintLayout root; a null slot would fail at setTag on the next line.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Runs last, after every field is set, and turns the initial -1 into 1 while asking for the
    // first pass.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // No view is written; the pass only marks the pending work as done.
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
    // Runs outside the lock, so the synchronized block guards only the flag write.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and reports true for every variableId.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields are observed, and returning false means no change reported here asks for a
    // rebind.
    return false;
  }
}
