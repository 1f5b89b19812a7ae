/*
 * Shows information items in a RecyclerView, with an optional header view at adapter position 0.
 * Once a header is set, positions shift by one. getItemViewType returns 0 for the header and 1
 * otherwise, getItemCount adds one, and getRealPosition subtracts one before items is indexed. The
 * header is stretched across all columns in grid and staggered-grid layouts. Tapping an item opens
 * a web page whose address is a fixed prefix followed by the item's id.
 */
package home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;
import com.galsaren.edaycome.modules.home.model.InformationModel;

import app.ui.page.PushMsgHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The Context is held weakly so the adapter does not keep it alive. get() returns null once
     * the Context has been collected.
     */
    public WeakReference<Context> contextRef;
    public ArrayList<InformationModel> items = new ArrayList<>();
    public View headerView;

    public InformationAdapter(Context context) {
        contextRef = new WeakReference<>(context);

    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list appear
     * only after setItems is called again. Every row is then redrawn.
     */
    public void setItems(List<InformationModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 获取去掉header后的实际position
     */
    public int getRealPosition(int position) {
        // With a header present, the adapter position is one ahead of the list index. For example,
        // position 3 maps to items.get(2). The bound position is used, not the layout position,
        // which can differ during pre-layout.
        return headerView == null ? position : position - 1;
    }

    /**
     * Inserting at 0 moves every existing item down one position, which matches the extra count in
     * getItemCount and the subtraction in getRealPosition.
     */
    public void addHeader(View header) {
        headerView = header;
        notifyItemInserted(0);
    }

    @Override
    public int getItemCount() {
        //有header时多一条
        return headerView == null ? items.size() : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the header and type 1 a normal item. With no header, every position is type
        // 1.
        if (headerView == null) {
            return 1;
        } else {
            return position == 0 ? 0 : 1;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header takes every column, for example 2 of 2 in a two-span grid. Each
                    // item takes one column.
                    return getItemViewType(position) == 0 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header has no data to bind, so binding stops here.
        if (getItemViewType(position) == 0) return;
        int realPosition = getRealPosition(position);
        // With a header, position 1 reads items.get(0). With no header, position 1 reads
        // items.get(1).
        InformationModel model = items.get(realPosition);
        if (holder instanceof InformationHolder) {
            InformationHolder inh = (InformationHolder) holder;
            inh.titleView.setText(model.getTitle());
            inh.briefView.setText(model.getBrief());
            Glide.with(contextRef.get()).load(model.getImg()).into(inh.imageView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model captured at this bind supplies the id that is appended to
                    // PushMsgHelper.focusUrl.
                    H5WebActivity.redirectTo(contextRef.get(), PushMsgHelper.focusUrl + model.getId());
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header view itself becomes the holder's itemView for type 0, and InformationHolder
        // skips its child lookups for it.
        if (headerView != null && viewType == 0) {
            return new InformationHolder(headerView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new InformationHolder(view);
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so span is set on each view as it attaches. The
        // view at layout position 0 spans the full width, and any other view is reset to a single
        // span because holders are recycled.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {//header占一行
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(holder.getLayoutPosition() == 0);
        }
    }

    public class InformationHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView titleView;
        public TextView briefView;

        public InformationHolder(View itemView) {
            super(itemView);
            // For the header, the three child fields stay null. onBindViewHolder never reads them
            // for type 0.
            if (itemView == headerView) return;
            imageView = itemView.findViewById(R.id.iv_left);
            titleView = itemView.findViewById(R.id.tv_title);
            briefView = itemView.findViewById(R.id.tv_left_bottom);
        }
    }
}
