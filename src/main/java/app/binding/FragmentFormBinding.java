/*
 * Gives direct field access to the views of layout activity_container_consolidation, among them an
 * EditText and a FragmentContainerView. The static inflate path passes the default binding
 * component into ViewDataBinding.inflateInternal. That call creates the concrete binding and calls
 * this constructor with the views already located. All nine view fields are final and are assigned
 * only there.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentFormBinding extends ViewDataBinding {

    public final LinearLayoutCompat containerLayout;

    public final EditText inputField;

    public final FrameLayout frameLayout;

    public final FragmentContainerView fragmentContainer;

    public final TextView headerView;

    public final TextView bodyView;

    public final TextView footerView;

    public final TextView statusView;

    public final TextView actionView;

    /**
     * Parameter names do not match the fields they fill: titleViewIn goes to headerView,
     * subtitleViewIn to bodyView and detailViewIn to footerView.
     */
    public FragmentFormBinding(Object localFieldCount, View root, int androidxDatabindingViewDataBinding, LinearLayoutCompat containerLayoutIn, EditText inputFieldIn, FrameLayout frameLayoutIn, FragmentContainerView fragmentContainerIn, TextView titleViewIn, TextView subtitleViewIn, TextView detailViewIn, TextView statusViewIn, TextView actionViewIn) {
        super(localFieldCount, root, androidxDatabindingViewDataBinding);
        this.containerLayout = containerLayoutIn;
        this.inputField = inputFieldIn;
        this.frameLayout = frameLayoutIn;
        this.fragmentContainer = fragmentContainerIn;
        this.headerView = titleViewIn;
        this.bodyView = subtitleViewIn;
        this.footerView = detailViewIn;
        this.statusView = statusViewIn;
        this.actionView = actionViewIn;
    }

    public static FragmentFormBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFormBinding inflateWithComponent(LayoutInflater inflater, Object localFieldCount) {
        // Inflated without a parent and not attached, so the caller must add binding.getRoot().
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_container_consolidation, null, false, localFieldCount);
    }
}
