/*
 * Stand-in for OptionPicker of AndroidPicker's wheel picker (com.github.gzuliyujiang:wheelpicker
 * 4.1.x), which is not served. It holds only what the app calls: a dialog with a title that lists
 * the options (a single-choice list stands for the wheel), a default position, and an OK button
 * that hands the chosen option to the OnOptionPickedListener.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker extends Dialog {
    private final WheelView wheelView;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
        wheelView = new WheelView(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(wheelView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            int position = wheelView.getCheckedItemPosition();
            if (onOptionPickedListener != null && position >= 0) {
                onOptionPickedListener.onOptionPicked(position, wheelView.data.get(position));
            }
            dismiss();
        });
        root.addView(ok);
        setContentView(root);
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    /** Lists the caller's options as they are now; the caller may have changed them since setData. */
    @Override
    public void show() {
        int position = wheelView.getCheckedItemPosition();
        wheelView.setData(wheelView.data);
        if (position >= 0 && position < wheelView.data.size()) {
            setDefaultPosition(position);
        }
        super.show();
    }

    public void setDefaultPosition(int position) {
        wheelView.setItemChecked(position, true);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        onOptionPickedListener = listener;
    }

    public final WheelView getWheelView() {
        return wheelView;
    }

    /** The option list of the picker; stands for the library's wheel view. */
    public static class WheelView extends ListView {
        private List<?> data = new ArrayList<>();

        public WheelView(Context context) {
            super(context);
            setChoiceMode(CHOICE_MODE_SINGLE);
        }

        public void setData(List<?> items) {
            data = items;
            List<String> labels = new ArrayList<>();
            for (Object item : data) {
                labels.add(formatItem(item));
            }
            setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, labels));
            if (!data.isEmpty()) {
                setItemChecked(0, true);
            }
        }

        public String formatItem(int position) {
            return formatItem(data.get(position));
        }

        public String formatItem(Object item) {
            return String.valueOf(item);
        }
    }
}
