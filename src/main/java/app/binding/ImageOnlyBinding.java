/*
 * Wraps layout item_vouchaer_img, whose one exposed view is iconView. inflate passes the default
 * binding component to inflateWithComponent, which lets ViewDataBinding.inflateInternal create the
 * binding and set iconView through the constructor.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    public final ImageView iconView;

    public ImageOnlyBinding(Object localFieldCount, View root, int androidxDatabindingViewDataBinding, ImageView iconViewIn) {
        super(localFieldCount, root, androidxDatabindingViewDataBinding);
        this.iconView = iconViewIn;
    }

    public static ImageOnlyBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageOnlyBinding inflateWithComponent(LayoutInflater inflater, Object localFieldCount) {
        // The returned root has no parent and is not attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_vouchaer_img, null, false, localFieldCount);
    }
}
