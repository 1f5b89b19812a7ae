package app.binding;

import com.galsaren.edaycome.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FormFieldsBindingImpl extends FormFieldsBinding {

    /**
     * Lists every non-root bound view. Slot 0 is always the root, so the entries start at 1.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * -1 has every bit set, so hasPendingBindings() already reports pending work before the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    // view id -> index in the bound views array
    static {
        viewIndexMap.put(R.id.tv_title, 1);
        viewIndexMap.put(R.id.tv_pwd1, 2);
        viewIndexMap.put(R.id.tv_pwd2, 3);
        viewIndexMap.put(R.id.tv_pwd3, 4);
        viewIndexMap.put(R.id.tv_pwd4, 5);
        viewIndexMap.put(R.id.tv_pwd5, 6);
        viewIndexMap.put(R.id.tv_pwd6, 7);
        viewIndexMap.put(R.id.et_pwd, 8);
    }

    public FormFieldsBindingImpl(DataBindingComponent component, View root) {
        // Nine slots cover the root at 0 up to the highest mapped index, 8. A new view needs a
        // larger count.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, viewIndexMap));
    }

    /**
     * Clears every pending flag; hasPendingBindings() is false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind() is called after the lock is released, so the lock is not held while it runs.
        this.requestRebind();
    }

    public FormFieldsBindingImpl(DataBindingComponent component, View root, Object[] viewIndexMap1) {
        // Slot 8 is the EditText, slots 2 to 7 are titleView through actionView in order, and slot
        // 1 is hintView.
        super(component, root, 0, (EditText)viewIndexMap1[8], (TextView)viewIndexMap1[2], (TextView)viewIndexMap1[3], (TextView)viewIndexMap1[4], (TextView)viewIndexMap1[5], (TextView)viewIndexMap1[6], (TextView)viewIndexMap1[7], (TextView)viewIndexMap1[1]);
        this.rootLayout = (LinearLayout)viewIndexMap1[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Called last, so every final field is assigned before requestRebind() is reached.
        this.invalidateAll();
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
