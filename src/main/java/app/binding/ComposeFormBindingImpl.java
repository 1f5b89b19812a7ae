/*
 * Builds a ComposeFormBinding by locating twenty-one views through an id-to-slot table and
 * tracking a single pending-rebind flag. The two-argument constructor has mapBindings fill a
 * 22-slot array, with the LinearLayout root in slot 0. The three-argument constructor casts the
 * slots into the superclass fields, tags the root and ends with invalidateAll. hasPendingBindings,
 * invalidateAll and executeBindings read and write mDirtyFlags under synchronized(this).
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ComposeFormBindingImpl extends ComposeFormBinding {
  // view id -> slot in the bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_method, 1);
    sViewsWithIds.put(R.id.tv_method, 2);
    sViewsWithIds.put(R.id.iv_track1, 3);
    sViewsWithIds.put(R.id.tv_track1, 4);
    sViewsWithIds.put(R.id.iv_track2, 5);
    sViewsWithIds.put(R.id.tv_track2, 6);
    // This id comes from the app's R class, and slot 7 feeds tvAppName41.
    sViewsWithIds.put(com.galsaren.edaycome.R.id.tv_name, 7);
    sViewsWithIds.put(R.id.et_name, 8);
    sViewsWithIds.put(R.id.tv_mobile, 9);
    sViewsWithIds.put(R.id.tv_country_nation, 10);
    sViewsWithIds.put(R.id.et_phone, 11);
    sViewsWithIds.put(R.id.lv_country, 12);
    sViewsWithIds.put(R.id.tv_country, 13);
    sViewsWithIds.put(R.id.view_line, 14);
    sViewsWithIds.put(R.id.lv_area, 15);
    sViewsWithIds.put(R.id.tv_area, 16);
    sViewsWithIds.put(R.id.tv_xxdz, 17);
    sViewsWithIds.put(R.id.et_address, 18);
    sViewsWithIds.put(R.id.et_post_code, 19);
    sViewsWithIds.put(R.id.tv_default_address, 20);
    sViewsWithIds.put(R.id.save_address, 21);
  }

  /**
   * The cast in the constructor requires the top view of the layout to be a LinearLayout.
   */
  public final LinearLayout rootLayout;

  /**
   * The initial -1 is replaced by 1 before the constructor returns, so only 0 and 1 occur
   * afterwards.
   */
  public long mDirtyFlags = -1L;

  public ComposeFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 22 is the 21 ids in the table plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
  }

  public ComposeFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass's sorted parameter list, so slot 18 (et_address) becomes
    // etChatbox and slot 21 (save_address) becomes nbNewButton11. A missing view gives a null
    // field, and a view of another type throws ClassCastException.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (EditText) bindings[18], (EditText) bindings[8], (EditText) bindings[11], (EditText) bindings[19], (ImageView) bindings[3], (ImageView) bindings[5], (LinearLayout) bindings[15], (LinearLayout) bindings[12], (AppCompatButton) bindings[21], (TextView) bindings[16], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[20], (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[17], (View) bindings[14]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the plain tag on the root before setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Turns the initial -1 into 1 and asks for the first pass once every field is set.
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
    // Runs outside the lock, so the synchronized block guards only the flag write.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ignores the value and reports true for any id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change reported to this method requests a rebind.
    return false;
  }
}
