/*
 * Binds product entries into swipeable rows that show the name and a line with total weight and
 * price, and passes row actions to a ProductActionListener. Each entry's open flag mirrors whether
 * its SwipeRevealLayout is open. Opening one row clears every other flag and redraws the list, so
 * after the refresh only that row is open. viewType chooses the actions shown: 1 gives a single
 * delete text, and any other value shows the top and edit buttons. The delete, top and edit
 * handlers ignore rapid repeat taps and close the row.
 */
package home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.home.model.ItemInformationModel;

import java.lang.ref.WeakReference;
import java.util.Collection;

import utils.DoubleClickUtils;

public class ProductAdapter extends BaseRecyclerAdapter<ItemInformationModel> {

    public WeakReference<Context> contextRef;
    /**
     * Read on every bind. setViewType does not redraw, so rows already bound keep their old
     * buttons until they are bound again.
     */
    public int viewType;
    /**
     * When true, onEdit receives the entry's server id; otherwise it receives the entry's local
     * id.
     */
    public boolean useServerId;
    public ProductActionListener listener;

    public ProductAdapter(Context context, Collection<ItemInformationModel> items, boolean useServerId, ProductActionListener listener) {
        super(items);
        contextRef = new WeakReference<>(context);
        this.useServerId = useServerId;
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_informations;
    }

    private void onDeleteClicked(SwipeRevealLayout sLayout, ItemInformationModel itemModel, int position, View view) {
        if (DoubleClickUtils.isFastDoubleClick()) return;//屏蔽快速多次点击
        sLayout.close(true);
        itemModel.setOpen(false);
        // position is the value captured when the row was bound. It is not read again from the
        // holder.
        listener.onDelete(view, position);
    }

    private void onTopClicked(SwipeRevealLayout sLayout, ItemInformationModel itemModel, int position, View view) {
        if (DoubleClickUtils.isFastDoubleClick()) return;//屏蔽快速多次点击
        sLayout.close(true);
        itemModel.setOpen(false);
        listener.onTop(view, position);
    }

    private void onEditClicked(ItemInformationModel model, SwipeRevealLayout sLayout, View view) {
        if (DoubleClickUtils.isFastDoubleClick()) return;//屏蔽快速多次点击
        if (useServerId) {
            listener.onEdit(view, model.getId());
        } else {
            listener.onEdit(view, model.getLocalId());
        }
        // Unlike delete and top, here the listener runs before the row is closed and its flag
        // cleared.
        sLayout.close(true);
        model.setOpen(false);
    }

    private void onDetailClicked(int position, View view) {
        listener.onDetail(view, position);
    }

    @Override
    public void bindData(BaseViewHolder holder, @SuppressLint("RecyclerView") ItemInformationModel model, int position) {
        ConstraintLayout rootLayout = holder.getView(R.id.rootLayout);
        SwipeRevealLayout sLayout = holder.getView(R.id.yg_sliding_layout);
        LinearLayout editLayout = holder.getView(R.id.item_boke_edits);
        LinearLayout deleteLayout = holder.getView(R.id.item_boke_tops);
        TextView deleteTextView = holder.getView(R.id.tv_delete);
        TextView nameView = holder.getView(R.id.tv_name);
        TextView briefView = holder.getView(R.id.tv_left_bottom);

        nameView.setText(model.getProductNameCn());
        // For example, a weight of 2.5 and a count of 4 give 10.0, which BaseApp.priceFormat
        // formats before KG. The price is shown exactly as the model returns it.
        double totalWeight = model.getWeight() * model.getProductNum();
        briefView.setText(String.format("%sKG，价值%s人民币（CNY）",
                BaseApp.priceFormat.format(totalWeight), model.getProductPrice()));

        // Rows are recycled, so the swipe state has to be restored from the flag. Otherwise a
        // reused row could stay open for a different entry.
        if (!model.isOpen()) {
            sLayout.close(true);
        } else {
            sLayout.open(true);
        }
        if (viewType == 1) {
            deleteTextView.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.GONE);
            deleteTextView.setOnClickListener(v -> onDeleteClicked(sLayout, model, position, v));
        } else {
            deleteTextView.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.VISIBLE);
            // deleteLayout holds the item_boke_tops view and calls onTop. onDelete is reached only
            // through deleteTextView when viewType is 1.
            deleteLayout.setOnClickListener(v -> onTopClicked(sLayout, model, position, v));
            editLayout.setOnClickListener(v -> onEditClicked(model, sLayout, v));
        }

        // The listener is set again on each bind, capturing the position this row is bound to.
        sLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onSlide(SwipeRevealLayout view, float xvelocity) {

            }

            @Override
            public void onOpened(SwipeRevealLayout view) {
                Log.e("onClosed: ", "打开");
                // For example, with 3 entries and row 1 opened, the flags become false, true,
                // false. The full redraw then closes rows 0 and 2 through the isOpen check in
                // bindData.
                for (int q = 0; q < getData().size(); q++) {
                    if (q == position) {
                        getData().get(q).setOpen(true);
                    } else {
                        getData().get(q).setOpen(false);
                    }
                }
                //刷新改变全部
                notifyDataSetChanged();
            }

            @Override
            public void onClosed(SwipeRevealLayout view) {
                Log.e("onClosed: ", "关闭");
                // Only this entry's flag is cleared. No redraw follows, because the row has
                // already closed itself.
                getData().get(position).setOpen(false);
            }
        });
        // Tapping anywhere on the row reports the bound position, with no repeat-tap guard.
        rootLayout.setOnClickListener(v -> onDetailClicked(position, v));
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Delete, top and detail receive the bound adapter position. Edit receives an entry id chosen
     * by useServerId.
     */
    public interface ProductActionListener {
        void onDelete(View view, int position);

        void onTop(View view, int position);

        void onEdit(View view, long id);

        void onDetail(View view, int position);
    }
}
