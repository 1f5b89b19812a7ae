package listener;

import android.view.View;

/**
 * Taps on a RecyclerView row: the row's view, its position and its item id.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position, long id);

    boolean onItemLongClick(View view, int position, long id);
}
