/*
 * Bottom-sheet picker that offers dates in one list and the pickup slices of the chosen date in
 * another. onCreate() selects the first date, fills both lists and wires their click handlers. A
 * date click changes selectedDate and selectedModel and swaps timeList's contents. A slice click
 * reads those two fields, passes them and the slice to the listener, then dismisses.
 */
package com.galsaren.edaycome.xpopup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.ListAdapter;
import com.galsaren.edaycome.modules.home.model.SendTimeModel;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.PickupTimeBinder;
import app.home.adapter.SendTimeBinder;
import utils.DateUtils;

/**
 * Two-list picker: dates in one list and the pickup slices of the selected date in the other.
 * Picking a slice reports the date text, the date model and the slice, then calls dismiss().
 */
public class SendTimePopup extends BottomPopupView {
    /**
     * Receives the chosen date text, date model and slice. It is final and set only by the
     * constructor.
     */
    public final SendTimeSelectListener listener;
    public RecyclerView dateRecycler;
    public RecyclerView timeRecycler;
    public ListAdapter dateAdapter;
    public ListAdapter timeAdapter;
    public Activity activity;
    /**
     * Must hold at least one entry, since onCreate() reads index 0 without a size check.
     */
    public List<SendTimeModel> dateModels;
    /**
     * Holds the same SendTimeModel objects as dateModels, so setCheck() calls made here also
     * change the caller's models.
     */
    public List<SendTimeModel> dateList = new ArrayList<>();
    /**
     * Reused for every date: it is cleared and refilled in place rather than replaced, so
     * timeAdapter keeps pointing at this list.
     */
    public List<SendTimeModel.PickupSliceTimesBean> timeList = new ArrayList<>();
    /**
     * Both start at the first date, so tapping a slice without touching the date list reports
     * dateModels.get(0).
     */
    public String selectedDate;
    public SendTimeModel selectedModel;

    public SendTimePopup(Activity activity, List<SendTimeModel> dateModels, SendTimeSelectListener listener) {
        super(activity);
        this.activity = activity;
        this.dateModels = dateModels;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_send_time;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView popupClose = findViewById(R.id.popupClose);
        dateRecycler = findViewById(R.id.dateRecycler);
        timeRecycler = findViewById(R.id.timeRecycler);

        dateRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        timeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Resets every check flag so that only index 0 is marked, whatever flags the caller's
        // models carried in.
        for (int i = 0; i < dateModels.size(); i++) {
            if(i==0){
                dateModels.get(i).setCheck(true);
            }else{
                dateModels.get(i).setCheck(false);
            }
        }
        selectedModel = dateModels.get(0);
        selectedDate = DateUtils.formatRelativeDay(dateModels.get(0).getDateKey());

        dateList.addAll(dateModels);
        timeList.addAll(dateModels.get(0).getPickupSliceTimes());
        dateAdapter = new ListAdapter<>(R.layout.item_send_time, dateList);
        timeAdapter = new ListAdapter<>(R.layout.item_send_time_children, timeList);
        dateRecycler.setAdapter(dateAdapter);
        timeRecycler.setAdapter(timeAdapter);

        dateAdapter.setOnSendTimeClickListener(new SendTimeBinder.OnSendTimeClickListener() {
            @Override
            public void onSendTimeClick(SendTimeModel sendTimeModel) {
                selectedDate = DateUtils.formatRelativeDay(sendTimeModel.getDateKey());
                selectedModel = sendTimeModel;
                // Marks a row by comparing date keys rather than object identity, so two models
                // sharing a key would both be checked.
                for (int i = 0; i < dateList.size(); i++) {
                    dateList.get(i).setCheck(dateList.get(i).getDateKey().equals(sendTimeModel.getDateKey()));
                }
                refreshAdapter(dateAdapter, dateList);
                // Clear before addAll so the previous date's slices don't stay in the list
                // alongside the new ones.
                timeList.clear();
                timeList.addAll(sendTimeModel.getPickupSliceTimes());
                refreshAdapter(timeAdapter, timeList);
            }
        });
        timeAdapter.setOnSendTimeChildrenClickListener(new PickupTimeBinder.OnPickupSliceClickListener() {
            @Override
            public void onSliceClick(SendTimeModel.PickupSliceTimesBean pickupSliceTimesBean) {
                // Uses the fields last set by the date handler, not the slice's own data, to name
                // the date.
                listener.onSendTimeSelected(selectedDate,selectedModel,pickupSliceTimesBean);
                dismiss();
            }
        });

        popupClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * Gives the adapter the list and redraws every row; a null adapter is skipped without any
     * change.
     */
    public void refreshAdapter(ListAdapter adapter, List list){
        if (adapter==null) {
            return;
        }
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }

    public interface SendTimeSelectListener {
        void onSendTimeSelected(String dateTitle,SendTimeModel model,SendTimeModel.PickupSliceTimesBean timeModel);
    }
}
