/*
 * Fills one business row from a HomeModel.BusinessesBean: title and description text, a rounded
 * logo, and a button that opens that business's service detail web page. The generic parameter is
 * not used for typing; convert casts every item to BusinessesBean, so any other item type throws
 * ClassCastException.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.home.model.HomeModel;

import app.ui.page.PushMsgHelper;
import utils.ImageLoader;

public class BusinessBannerBinder<T> {

    public void convert(Context context, BaseViewHolder helper, T t) {
        ImageView ivIcon = helper.getView(R.id.iv_img);
        Button ivBtn = helper.getView(R.id.btn_show);

        HomeModel.BusinessesBean item = (HomeModel.BusinessesBean) t;
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getDescription());

        // The placeholder drawable and a corner radius of 6 are handed to ImageLoader together
        // with the logo URL.
        ImageLoader.loadRoundedImageWithRadius(
                context,
                item.getLogo(),
                ivIcon,
                R.drawable.shape_banner_placeholder,
                6);

        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is the shared serviceDetailsUrl prefix with the id appended as text,
                // e.g. id 42 gives prefix + "42".
                H5WebActivity.redirectTo(context, PushMsgHelper.serviceDetailsUrl + item.getId());
            }
        });
    }
}
