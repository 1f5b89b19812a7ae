/*
 * Creates the concrete SearchBarBinding. mapBindings fills a 16-slot array using VIEW_IDS, and the
 * array constructor casts slots 1 to 15 into the superclass fields and keeps slot 0, the root,
 * itself. mDirtyFlags is the only mutable state: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without updating any view, since no variable or observable field
 * exists.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

public class SearchBarBindingImpl extends SearchBarBinding {
    // 视图ID到绑定数组下标的映射
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1 to 15 get one id each; slot 0 has no entry and is read as the root
        // LinearLayoutCompat.
        VIEW_IDS.put(R.id.tv_title, 1);
        VIEW_IDS.put(R.id.tv_name_title, 2);
        VIEW_IDS.put(R.id.et_name, 3);
        VIEW_IDS.put(R.id.view_line, 4);
        VIEW_IDS.put(R.id.tv_price_title, 5);
        VIEW_IDS.put(R.id.et_price, 6);
        VIEW_IDS.put(R.id.view_line1, 7);
        VIEW_IDS.put(R.id.tv_number_title, 8);
        VIEW_IDS.put(R.id.tv_number_add, 9);
        VIEW_IDS.put(R.id.et_number, 10);
        VIEW_IDS.put(R.id.tv_number_sub, 11);
        VIEW_IDS.put(R.id.view_line2, 12);
        VIEW_IDS.put(R.id.tv_pic_title, 13);
        VIEW_IDS.put(R.id.iv_icon, 14);
        VIEW_IDS.put(R.id.iv_delete, 15);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat mRootLayout;

    public SearchBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 covers indices 0 to 15, since the highest index in VIEW_IDS is 15.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 16, null, VIEW_IDS));
    }

    // 清除脏标记
    @Override
    public void executeBindings() {
        synchronized(this){
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            // Any non-zero value, -1 at construction or 1 after invalidateAll, counts as pending.
            return false | mDirtyFlags != 0L;
        }
    }

    public void invalidateAll(){
        // The flag is set under the lock, but requestRebind() runs after it is released.
        synchronized(this){
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public SearchBarBindingImpl(DataBindingComponent bindingComponent, View view,
                                   Object[] objects) {
        // The order matches SearchBarBinding's parameters, not its fields; for example, et_number
        // at slot 10 goes to secondInput. A slot whose view changes type throws ClassCastException
        // at its cast.
        super(bindingComponent, view, 0,
                (EditText) objects[3],
                (EditText) objects[10],
                (EditText) objects[6],
                (ImageView) objects[15],
                (ImageView) objects[14],
                (TextView) objects[2],
                (TextView) objects[9],
                (TextView) objects[11],
                (TextView) objects[8],
                (TextView) objects[13],
                (TextView) objects[5],
                (TextView) objects[1],
                (View) objects[4],
                (View) objects[7],
                (View) objects[12]);

        mRootLayout = (LinearLayoutCompat) objects[0];
        // Clears the tag of slot 0, the one view with no VIEW_IDS entry.
        mRootLayout.setTag(null);
        setRootTag(view);
        // This runs last, so requestRebind fires with every field assigned.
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
