/*
 * Exposes four views of layout activity_receipt_voucher, among them a PhotoView from the XPopup
 * library. inflate uses the default binding component. inflateWithComponent lets
 * ViewDataBinding.inflateInternal build the concrete binding, which passes the located views to
 * the constructor.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.photoview.PhotoView;

public abstract class PhotoPreviewBinding extends ViewDataBinding {

    /**
     * PhotoPreviewBindingImpl passes slot 3 here, the view with id cl_view. The layout root is
     * kept separately, as rootLayout2.
     */
    public final ConstraintLayout rootLayout;

    public final FrameLayout contentFrame;

    public final LinearLayoutCompat toolbarLayout;

    public final PhotoView photoView;

    public PhotoPreviewBinding(Object localFieldCount, View root, int androidxDatabindingViewDataBinding, ConstraintLayout rootLayoutIn, FrameLayout contentFrameIn, LinearLayoutCompat toolbarLayoutIn, PhotoView photoViewIn) {
        super(localFieldCount, root, androidxDatabindingViewDataBinding);
        this.rootLayout = rootLayoutIn;
        this.contentFrame = contentFrameIn;
        this.toolbarLayout = toolbarLayoutIn;
        this.photoView = photoViewIn;
    }

    public static PhotoPreviewBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhotoPreviewBinding inflateWithComponent(LayoutInflater inflater, Object localFieldCount) {
        // Inflated detached, with no parent view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_receipt_voucher, null, false, localFieldCount);
    }
}
