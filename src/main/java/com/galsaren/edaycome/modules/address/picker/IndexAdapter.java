package com.galsaren.edaycome.modules.address.picker;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import index.IndexItem;

/**
 * List adapter that files its items under letter headers taken from the first letter of each
 * item's pinyin. Items without a pinyin come first with no header, then A to Z, then the items
 * whose pinyin starts with anything else under the given other letter (e.g. '#'). Within a
 * group the items keep the order they were given in.
 */
public abstract class IndexAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * View type of the letter headers; the types getItemType returns must differ from it.
     */
    public static final int TYPE_INDEX_HEADER = -1;

    public final char otherLetter;
    /**
     * Headers (IndexHeader) and items (IndexItem) in display order.
     */
    public final List<Object> entries = new ArrayList<>();

    public IndexAdapter(List<? extends IndexItem> items, char otherLetter) {
        this.otherLetter = otherLetter;
        setItems(items);
    }

    public static class IndexHeader {
        public String letter;

        public IndexHeader(String letter) {
            this.letter = letter;
        }
    }

    public abstract int getItemType(IndexItem item, int position);

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract VH onCreateHeaderViewHolder(ViewGroup parent, int itemType);

    public abstract void onBindItemViewHolder(VH holder, IndexItem item, int position);

    public abstract void onBindHeaderViewHolder(VH holder, IndexHeader header, int position);

    public void setItems(List<? extends IndexItem> items) {
        List<IndexItem> sorted = new ArrayList<>(items);
        // Collections.sort is stable, so each group keeps the given order.
        Collections.sort(sorted, (a, b) -> Integer.compare(rank(letterOf(a)), rank(letterOf(b))));
        entries.clear();
        String current = null;
        for (IndexItem item : sorted) {
            String letter = letterOf(item);
            if (letter != null && !letter.equals(current)) {
                entries.add(new IndexHeader(letter));
                current = letter;
            }
            entries.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Position of the header of the given letter, or -1 when no item is filed under it.
     */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < entries.size(); i++) {
            Object entry = entries.get(i);
            if (entry instanceof IndexHeader && ((IndexHeader) entry).letter.equalsIgnoreCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Upper-case first letter of the item's pinyin, the other letter when it is no letter A-Z, or
     * null when the item has no pinyin.
     */
    public String letterOf(IndexItem item) {
        String pinyin = item.getPinyin();
        if (pinyin == null || pinyin.isEmpty()) {
            return null;
        }
        char first = Character.toUpperCase(pinyin.charAt(0));
        if (first >= 'A' && first <= 'Z') {
            return String.valueOf(first);
        }
        return String.valueOf(otherLetter);
    }

    private int rank(String letter) {
        if (letter == null) {
            return -1;
        }
        char first = letter.charAt(0);
        return first >= 'A' && first <= 'Z' ? first - 'A' : 26;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object entry = entries.get(position);
        if (entry instanceof IndexHeader) {
            return TYPE_INDEX_HEADER;
        }
        return getItemType((IndexItem) entry, position);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_INDEX_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Object entry = entries.get(position);
        if (entry instanceof IndexHeader) {
            onBindHeaderViewHolder(holder, (IndexHeader) entry, position);
        } else {
            onBindItemViewHolder(holder, (IndexItem) entry, position);
        }
    }
}
