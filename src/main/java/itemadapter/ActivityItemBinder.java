/*
 * Fills one campaign row from a NoticeModel: the picture through ImageLoader, then title, subtitle
 * and creation time.
 */
package itemadapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.message.model.NoticeModel;

import utils.ImageLoader;

/**
 * Binds one campaign row (item_msg_campaigns_layout) from a NoticeModel: picture, title,
 * subtitle and time.
 */
public class ActivityItemBinder<T> {

    /**
     * The item is cast to NoticeModel whatever T is, so any other object throws
     * ClassCastException.
     */
    public void bind(Context context, BaseViewHolder holder, T item) {
        NoticeModel model = (NoticeModel) item;
        ImageLoader.loadImage(model.getPic(), (ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_title, model.getTitle());
        holder.setText(R.id.tv_content, model.getSubtitle());
        holder.setText(R.id.tv_time, model.getCreateTime());
    }
}
