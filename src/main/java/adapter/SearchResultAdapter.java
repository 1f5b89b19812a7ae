/*
 * Shows address search results as rows of item_search_address and tints the first case-insensitive
 * match of the current keyword in both the region text and the post code. bindData fills a row
 * through the holder's cached lookups and forwards clicks and long clicks to the listener, and
 * mark builds the coloured span. setKeyword only stores the new text, so rows already on screen
 * keep the old marking until they are bound again, for example after setItems calls
 * notifyDataSetChanged.
 */
package adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.address.model.SearchAddressModel;

import java.util.List;

import listener.OnItemClickListener;

/**
 * Rows of the address search (item_search_address): the region "province-city-area" and the
 * chosen post code, with the search text marked in both.
 */
public class SearchResultAdapter extends BaseRecyclerAdapter<SearchAddressModel> {
    private final Context context;
    private final OnItemClickListener listener;
    /**
     * May be null or empty, and mark then returns each text unchanged.
     */
    private String keyword;

    public SearchResultAdapter(Context context, List<SearchAddressModel> items, String keyword, OnItemClickListener listener) {
        super(items);
        this.context = context;
        this.keyword = keyword;
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_search_address;
    }

    @Override
    public void bindData(BaseViewHolder holder, SearchAddressModel item, int position) {
        TextView areaView = holder.getView(R.id.tv_area);
        TextView postCodeView = holder.getView(R.id.tv_code);
        // Parts "A", "B" and "C" give "A-B-C". A null part shows as "null", because string
        // concatenation converts it.
        areaView.setText(mark(item.getProvinceName() + "-" + item.getCityName() + "-" + item.getAreaName()));
        postCodeView.setText(mark(item.getAreaPostCodeByOne()));
        // getAdapterPosition is read at click time, so a row that moved after binding reports its
        // current position. The id comes from getItemId with the position captured at bind time,
        // and RecyclerView.Adapter returns NO_ID for it unless getItemId is overridden.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition(), getItemId(position)));
        holder.itemView.setOnLongClickListener(v -> listener.onItemLongClick(v, holder.getAdapterPosition(), getItemId(position)));
    }

    private CharSequence mark(String text) {
        if (text == null || TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        // Only the first occurrence is marked. For the text "A-Bc-bc" and the keyword "BC", start
        // is 2, so characters 2 and 3 are coloured and the later "bc" is left plain.
        int start = text.toLowerCase().indexOf(keyword.toLowerCase());
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.search_keyword)),
                    start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
