/*
 * Builds a bubble-shaped attached popup that lists one tappable text row per string in items and
 * reports the tapped string to an ItemSelectListener. getImplLayoutId picks the layout from the
 * item count. onCreate then styles the bubble and adds one PopupItemBinding row per item, in list
 * order, to the view with id recyclerview.
 */
package com.galsaren.edaycome.xpopup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.galsaren.edaycome.R;
import com.lxj.xpopup.core.BubbleAttachPopupView;

import java.util.List;
import java.util.function.Consumer;

import app.binding.PopupItemBinding;

public class BubbleItemXPopup extends BubbleAttachPopupView {
    public List<String> items;
    public ItemSelectListener listener;

    public BubbleItemXPopup(Context context, List<String> items, ItemSelectListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        // More than five items picks popup_bubble_item, and five or fewer picks popup_bubble_item1. items
        // must be non-null by this point.
        return items.size() > 5 ? com.galsaren.edaycome.R.layout.popup_bubble_item : com.galsaren.edaycome.R.layout.popup_bubble_item1;
    }

    public interface ItemSelectListener {
        void onItemSelected(String name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setBubbleBgColor(ContextCompat.getColor(getContext(), R.color.white));
        setBubbleShadowSize(3);
        setBubbleShadowColor(ContextCompat.getColor(getContext(), com.galsaren.edaycome.R.color.color_666666));
        // Rows are added in the order of items. An empty list adds no rows, but it still selects
        // popup_bubble_item1 because its size is not above five.
        LinearLayoutCompat container = findViewById(com.galsaren.edaycome.R.id.recyclerview);
        items.forEach(new Consumer<String>() {
            @Override
            public void accept(String s) {
                // Each row is inflated without a parent and then passed to addView, so the row
                // root uses the container's default layout parameters. The lambda captures s, so
                // each row remembers the string it was built from.
                PopupItemBinding popupItemBinding = PopupItemBinding.inflate(LayoutInflater.from(getContext()));
                popupItemBinding.text.setText(s);
                container.addView(popupItemBinding.getRoot());
                popupItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row reports only its own text, and this class does not call dismiss() here.
                        listener.onItemSelected(s);
                    }
                });
            }
        });
    }
}
