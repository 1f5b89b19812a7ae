/*
 * Glide-based helpers that load a URL into an ImageView with a placeholder and a center crop,
 * optionally with rounded corners whose radius is given in dp. getPlaceholderRes maps a small
 * numeric id to one of a few drawables.
 */
package utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;

public class ImageLoader {
    public static void loadImage(String url, ImageView imageView) {
        // The launcher icon is used as both the placeholder and the error image.
        loadImageWithPlaceholder(url, imageView, R.mipmap.ic_launcher);
    }

    public static void loadImageWithPlaceholder(String url, ImageView imageView, Integer placeholderImage) {
        // These options are applied as the default options of the application-level request
        // manager, so later loads through that manager also use them.
        Glide.with(BaseApp.getInstance())
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .error(placeholderImage)
                        .placeholder(placeholderImage))
                .load(url)
                .into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param url       图片链接
     * @param imageView 显示的imageview
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView, int roundingRadius) {
        // The radius is converted from dp to pixels. Center crop runs before rounding, so the
        // corners are cut on the final cropped bounds.
        RoundedCorners transformation = new RoundedCorners(ScreenUtils.dp2px(roundingRadius));
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), transformation);

        RequestBuilder drawableTypeRequest = (RequestBuilder) Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .placeholder(R.drawable.icon_circle);
        // icon_circle is the placeholder here; the variant below passes resId instead.
        drawableTypeRequest.into(imageView);
    }

    /**
     * This method differs from loadRoundedImage only in its placeholder. Neither method sets an
     * error image.
     */
    public static void loadRoundedImageWithRadius(Context context, String url, ImageView imageView, int resId, int roundingRadius) {
        RoundedCorners transformation = new RoundedCorners(ScreenUtils.dp2px(roundingRadius));
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), transformation);

        RequestBuilder drawableTypeRequest = (RequestBuilder) Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .placeholder(resId);
        drawableTypeRequest.into(imageView);
    }

    public static int getPlaceholderRes(Integer place_id) {
        // Ids 1 to 3 map to their own drawables and any other id maps to icon_8. A null place_id
        // throws NullPointerException when it is unboxed for the switch.
        switch (place_id) {
            case 1:
                return R.drawable.icon_cause_refund;
            case 2:
                return R.drawable.icon_autoxianzai;
            case 3:
                return R.drawable.autocar;
        }
        return R.drawable.icon_8;
    }

}
