/*
 * Exposes the three inputs, two icons, seven labels and three separator lines of the
 * activity_container_consolidation_product_add layout as final fields. SearchBarBindingImpl casts
 * each view from its mapped array and passes it to the constructor, which stores it by name.
 * inflate builds the binding from that layout and casts it to this type.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {

    /**
     * Declared out of numeric order, which has no effect because the constructor assigns by name.
     * SearchBarBindingImpl passes tv_number_sub, slot 11, here.
     */
    public final TextView textField3;
    /**
     * firstInput gets et_name, slot 3; secondInput gets et_number, slot 10; thirdInput gets
     * et_price, slot 6.
     */
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    /**
     * leadingIcon gets iv_delete, slot 15; trailingIcon gets iv_icon, slot 14.
     */
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final TextView textField1;
    public final TextView textField4;
    public final TextView textField5;
    public final TextView textField6;
    public final TextView textField7;
    public final TextView textField2;
    public final View separatorView1;
    public final View separatorView2;
    public final View separatorView3;

    /**
     * SearchBarBindingImpl follows the parameter order, not the field order. textField1 to
     * textField7 take the label ids in alphabetical order, from tv_name_title to tv_title.
     */
    public SearchBarBinding(Object component, View view, int params,
                               EditText firstInput, EditText secondInput, EditText thirdInput,
                               ImageView leadingIcon, ImageView trailingIcon,
                               TextView textField1, TextView textField2,
                               TextView textField3, TextView textField4,
                               TextView textField5, TextView textField6, TextView textField7,
                               View separatorView1, View separatorView2, View separatorView3) {
        super(component, view, params);

        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.textField1 = textField1;
        this.textField2 = textField2;
        this.textField3 = textField3;
        this.textField4 = textField4;
        this.textField5 = textField5;
        this.textField6 = textField6;
        this.textField7 = textField7;
        this.separatorView1 = separatorView1;
        this.separatorView2 = separatorView2;
        this.separatorView3 = separatorView3;
    }

    /**
     * 使用默认组件加载布局。
     */
    public static SearchBarBinding inflate(LayoutInflater inflater) {
        // Delegates with the default component, which may be null, so both overloads inflate the
        // same layout.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用指定组件加载布局。
     */
    @Deprecated
    public static SearchBarBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the caller must attach getRoot()
        // itself.
        return (SearchBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_container_consolidation_product_add, null, false, component);
    }
}
