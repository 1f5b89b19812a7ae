package index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsaren.edaycome.R;

/**
 * Letter header between the groups of an indexed list.
 */
public class IndexHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView letter;

    public IndexHeaderViewHolder(View itemView) {
        super(itemView);
        letter = itemView.findViewById(R.id.tv_letter);
    }
}
