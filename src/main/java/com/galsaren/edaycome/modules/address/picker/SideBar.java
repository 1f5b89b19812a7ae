/*
 * Custom view that draws its letters in equal-height cells stacked top to bottom and maps a
 * touch's y position to a cell index. The selected index drives both the highlight colour in
 * onDraw and the listener callbacks in onTouchEvent. Each change to selected or letters is
 * followed by invalidate so the bar redraws.
 */
package com.galsaren.edaycome.modules.address.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.galsaren.edaycome.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical bar of index letters. Touching or sliding over it reports the letter under the finger;
 * lifting the finger reports the release.
 */
public class SideBar extends View {
    /**
     * Mutable list, so addLetter can insert entries; the cell height shrinks as letters are added.
     */
    public List<String> letters = new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));
    public int letterColor;
    public int selectColor;
    public float letterSize;
    /**
     * Index of the letter under the finger, -1 when the bar is not touched.
     */
    public int selected = -1;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnLetterChangeListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes fall back to gray letters, a black highlight and a 12sp text size.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SideBar);
        letterColor = typedArray.getColor(R.styleable.SideBar_letterColor, Color.GRAY);
        selectColor = typedArray.getColor(R.styleable.SideBar_selectColor, Color.BLACK);
        letterSize = typedArray.getDimension(R.styleable.SideBar_letterSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        typedArray.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(letterSize);
    }

    /**
     * The index must lie between 0 and the list size, as ArrayList.add requires; the new letter
     * shifts the later letters down one cell.
     */
    public void addLetter(String letter, int index) {
        letters.add(index, letter);
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        // Example: a height of 520 px with 26 letters gives cells of 20 px.
        float cellHeight = (float) getHeight() / letters.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so this offset moves the baseline down until the glyphs' vertical
        // middle sits on the cell centre.
        float baselineOffset = (metrics.descent - metrics.ascent) / 2 - metrics.descent;
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == selected ? selectColor : letterColor);
            canvas.drawText(letters.get(i), getWidth() / 2f, cellHeight * i + cellHeight / 2 + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: y = 250 on a 520 px bar with 26 letters gives 12.5, truncated to 12,
                // the letter M. A touch just above the top, with y between -20 and 0, also
                // truncates toward zero to cell 0.
                int index = (int) (event.getY() / getHeight() * letters.size());
                // Out-of-range cells are ignored. Skipping the current index fires the listener
                // once per letter change, not on every move event.
                if (index >= 0 && index < letters.size() && index != selected) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.onLetterChanged(letters.get(index));
                    }
                }
                // Consuming DOWN keeps the MOVE and UP events of the same gesture coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                if (listener != null) {
                    listener.onTouchReleased();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnLetterChangeListener {
        void onLetterChanged(String letter);

        void onTouchReleased();
    }
}
