/*
 * Stand-in for OnOptionPickedListener of AndroidPicker's wheel picker (com.github.gzuliyujiang:
 * wheelpicker 4.1.x), which is not served.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
