/*
 * Stand-in for TagFlowLayout of hongyang's flowlayout-lib (com.zhy:flowlayout-lib), which is not
 * served: shows one view per adapter tag in a FlowLayout; a tap toggles the tag's selection,
 * tells the adapter (onSelected / unSelected), then the OnTagClickListener.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;
    private final Set<Integer> selectedView = new HashSet<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this::changeAdapter);
        selectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final int position = i;
            final View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            tagView.setSelected(selectedView.contains(i));
            // A tap toggles only its own tag, and any number of tags can be selected at once. The
            // library's TagFlowLayout caps selection through its max_select setting, which this
            // stub lacks.
            tagView.setOnClickListener(v -> {
                if (selectedView.remove(position)) {
                    tagView.setSelected(false);
                    tagAdapter.unSelected(position, tagView);
                } else {
                    selectedView.add(position);
                    tagView.setSelected(true);
                    tagAdapter.onSelected(position, tagView);
                }
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                }
            });
            addView(tagView);
        }
    }
}
