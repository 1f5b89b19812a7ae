package index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsaren.edaycome.R;

/**
 * Row of the country list: a head letter, the country name and its dialling code.
 */
public class CountryItemViewHolder extends RecyclerView.ViewHolder {
    public View head;
    public TextView name;
    public TextView phone;

    public CountryItemViewHolder(View itemView) {
        super(itemView);
        head = itemView.findViewById(R.id.tv_letter);
        name = itemView.findViewById(R.id.tv_name);
        phone = itemView.findViewById(R.id.tv_phone);
    }
}
