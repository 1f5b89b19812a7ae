/*
 * Holds typed references to the views of layout activity_container_consolidation_box_add, so
 * callers reach them without looking them up by id. inflate passes the default binding component
 * to inflateWithComponent. inflateWithComponent hands the work to ViewDataBinding.inflateInternal,
 * which creates the concrete binding, and that binding fills these final fields through the
 * constructor. Each field is assigned once, so a binding always points at the views of the tree it
 * was made from.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DetailFormBinding extends ViewDataBinding {

    /**
     * DetailFormBindingImpl passes slot 19 of its mapped array here, and its id map gives that
     * slot to R.id.et_high. Field names follow argument order, not the mapped ids.
     */
    public final EditText nameInput;

    public final EditText emailInput;

    public final EditText phoneInput;

    public final EditText addressInput;

    public final EditText noteInput;

    /**
     * Receives slot 1, which has no entry in DetailFormBindingImpl's id map.
     */
    public final FrameLayout formLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView captionView;

    public final TextView headerView;

    public final TextView bodyView;

    public final TextView footerView;

    public final TextView summaryView;

    public final TextView detailView;

    public final TextView statusView;

    public final TextView actionView;

    public final TextView hintView;

    public final TextView noticeView;

    public final View dividerView;

    /**
     * Passes the first three arguments to ViewDataBinding and stores each view exactly as given.
     * Nothing is checked, so a null view stays null in its field.
     */
    public DetailFormBinding(Object localFieldCount, View root, int androidxDatabindingViewDataBinding, EditText nameInputIn, EditText emailInputIn, EditText phoneInputIn, EditText addressInputIn, EditText noteInputIn, FrameLayout formLayoutIn, TextView titleViewIn, TextView subtitleViewIn, TextView captionViewIn, TextView headerViewIn, TextView bodyViewIn, TextView footerViewIn, TextView summaryViewIn, TextView detailViewIn, TextView statusViewIn, TextView actionViewIn, TextView hintViewIn, TextView noticeViewIn, View dividerViewIn) {
        super(localFieldCount, root, androidxDatabindingViewDataBinding);
        this.nameInput = nameInputIn;
        this.emailInput = emailInputIn;
        this.phoneInput = phoneInputIn;
        this.addressInput = addressInputIn;
        this.noteInput = noteInputIn;
        this.formLayout = formLayoutIn;
        this.titleView = titleViewIn;
        this.subtitleView = subtitleViewIn;
        this.captionView = captionViewIn;
        this.headerView = headerViewIn;
        this.bodyView = bodyViewIn;
        this.footerView = footerViewIn;
        this.summaryView = summaryViewIn;
        this.detailView = detailViewIn;
        this.statusView = statusViewIn;
        this.actionView = actionViewIn;
        this.hintView = hintViewIn;
        this.noticeView = noticeViewIn;
        this.dividerView = dividerViewIn;
    }

    /**
     * Uses DataBindingUtil's default component, which stays null unless the app sets one.
     */
    public static DetailFormBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailFormBinding inflateWithComponent(LayoutInflater inflater, Object localFieldCount) {
        // The parent is null and attachToParent is false, so the root of the returned binding is
        // detached. The caller must add binding.getRoot() to a window or a view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_container_consolidation_box_add, null, false, localFieldCount);
    }
}
