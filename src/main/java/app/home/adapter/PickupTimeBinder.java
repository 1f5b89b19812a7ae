/*
 * Binds one pickup time slice as a "start-end" label. Taps on the whole row go to the listener
 * given at construction, which receives the slice bound to that row.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.modules.home.model.SendTimeModel;
import com.galsaren.edaycome.R;

public class PickupTimeBinder  {

    public OnPickupSliceClickListener listener;

    public interface OnPickupSliceClickListener {
        void onSliceClick(SendTimeModel.PickupSliceTimesBean slice);
    }

    public PickupTimeBinder(OnPickupSliceClickListener listener) {
        this.listener = listener;
    }

    public void convert(Context context, BaseViewHolder helper, SendTimeModel.PickupSliceTimesBean slice) {
        helper.setText(R.id.tv_time, slice.getStartTime() + "-" + slice.getEndTime());
        // Each bind replaces the row's click listener, so a recycled view reports the slice it
        // currently shows. The listener is only dereferenced when the row is tapped.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSliceClick(slice);
            }
        });

    }
}
