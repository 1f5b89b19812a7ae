/*
 * Binds a list of ad entries to full-size image pages of a banner carousel, loading each picture
 * with Glide and handling taps. The banner library calls onCreateHolder to build a bare ImageView
 * for each page and onBindView to fill it. A tap sends a user with no token to the login screen.
 * Otherwise, after a guard against rapid repeat taps, it opens the ad's link in a web page when
 * the type is 1, or the coupon list for any other type.
 */
package home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.home.model.HomeModel;
import com.galsaren.edaycome.modules.me.activity.MyCouponListActivity;
import com.galsaren.edaycome.modules.user.activity.LoginActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import utils.DoubleClickUtils;

public class HomeBannerAdapter extends BannerAdapter<HomeModel.AdsBean, HomeBannerAdapter.BannerHolder> {

    public Context context;

    public HomeBannerAdapter(Context context, List<HomeModel.AdsBean> ads) {
        super(ads);
        this.context = context;
    }

    @Override
    public void onBindView(BannerHolder holder, HomeModel.AdsBean adsBean, int position, int size) {
        // Glide is bound to the application object, so the load follows the application's
        // lifecycle rather than the host Activity's.
        Glide.with(BaseApp.getInstance()).load(adsBean.getPic()).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(BaseApp.getInstance().getUserToken())) {
                    LoginActivity.start(context, null);
                } else {
                    // The repeat-tap guard runs only after the token check, so the login screen is
                    // opened on every tap by a user with no token.
                    if (DoubleClickUtils.isFastDoubleClick()) return;//屏蔽快速多次点击
                    if (adsBean.getType() == 1) {
                        // A type-1 ad with a null or empty link does nothing when tapped.
                        if (!TextUtils.isEmpty(adsBean.getLinkUrl())) {
                            H5WebActivity.redirectTo(context, adsBean.getLinkUrl());
                        }
                    } else {
                        MyCouponListActivity.start(context, 1);
                    }
                }
            }
        });
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the picture to fill the whole page without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerHolder(imageView);
    }

    public class BannerHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public BannerHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
