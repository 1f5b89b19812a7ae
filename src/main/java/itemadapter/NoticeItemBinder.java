/*
 * Fills one notice row's title, content and creation time from a NoticeModel.
 */
package itemadapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.message.model.NoticeModel;

/**
 * Binds one notice row (item_msg_notification_layout) from a NoticeModel.
 */
public class NoticeItemBinder<T> {

    /**
     * As in the campaign binder, the item must be a NoticeModel whatever T is. This row shows the
     * content text where that one shows the subtitle, and it has no picture.
     */
    public void bind(Context context, BaseViewHolder holder, T item) {
        NoticeModel model = (NoticeModel) item;
        holder.setText(R.id.tv_title, model.getTitle());
        holder.setText(R.id.tv_content, model.getContent());
        holder.setText(R.id.tv_time, model.getCreateTime());
    }
}
