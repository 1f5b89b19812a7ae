/*
 * Holds the views of layout layout_loistics_track: five ImageViews, five TextViews and two
 * LinearLayouts. Callers use inflate, which passes the default binding component through
 * inflateWithComponent to ViewDataBinding.inflateInternal. The binding that call creates fills
 * each final field once in the constructor.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageGridBinding extends ViewDataBinding {

    public final ImageView avatarView;

    public final ImageView badgeView;

    public final ImageView logoView;

    public final ImageView markView;

    public final ImageView thumbView;

    /**
     * Receives slot 11, the view with id lv_logistics_details in ImageGridBindingImpl's map.
     */
    public final LinearLayout leftPanel;

    /**
     * ImageGridBindingImpl passes slot 0 here, the root view itself, so rightPanel and getRoot()
     * refer to the same layout.
     */
    public final LinearLayout rightPanel;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    public final TextView statusView;

    public final TextView actionView;

    /**
     * Stores each argument unchanged; a null view stays null.
     */
    public ImageGridBinding(Object localFieldCount, View root, int androidxDatabindingViewDataBinding, ImageView avatarViewIn, ImageView badgeViewIn, ImageView logoViewIn, ImageView markViewIn, ImageView thumbViewIn, LinearLayout leftPanelIn, LinearLayout rightPanelIn, TextView titleViewIn, TextView subtitleViewIn, TextView detailViewIn, TextView statusViewIn, TextView actionViewIn) {
        super(localFieldCount, root, androidxDatabindingViewDataBinding);
        this.avatarView = avatarViewIn;
        this.badgeView = badgeViewIn;
        this.logoView = logoViewIn;
        this.markView = markViewIn;
        this.thumbView = thumbViewIn;
        this.leftPanel = leftPanelIn;
        this.rightPanel = rightPanelIn;
        this.titleView = titleViewIn;
        this.subtitleView = subtitleViewIn;
        this.detailView = detailViewIn;
        this.statusView = statusViewIn;
        this.actionView = actionViewIn;
    }

    public static ImageGridBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageGridBinding inflateWithComponent(LayoutInflater inflater, Object localFieldCount) {
        // Not attached to a parent, so the caller must add binding.getRoot() to its hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_loistics_track, null, false, localFieldCount);
    }
}
