/*
 * Holds six attribute groups, each an int[] of attribute resource IDs followed by int constants
 * that give each attribute's position in that array. A view passes the array to
 * obtainStyledAttributes and reads the returned TypedArray at those positions; for example,
 * CustomEditTextLayout_inputType is 3, which selects 2130969161.
 */
package com.galsaren.edaycome;

public final class R$styleable {
    /**
     * IDs in each array rise from left to right, and the index constants count up from 0 in the
     * same order. Inserting or reordering an element without renumbering the indices makes every
     * later lookup read the wrong attribute.
     */
    public static final int[] CustomEditTextLayout = {2130968743, 2130968987, 2130968988, 2130969161, 2130969580, 2130969588};
    public static final int CustomEditTextLayout_canInput = 0;
    public static final int CustomEditTextLayout_editText_height = 1;
    public static final int CustomEditTextLayout_editText_hint_text = 2;
    public static final int CustomEditTextLayout_inputType = 3;
    public static final int CustomEditTextLayout_showCountryCode = 4;
    public static final int CustomEditTextLayout_showSMSButton = 5;
    /**
     * This array has a single element, so CustomImageLayout_iv_src at 0 is its only valid index.
     */
    public static final int[] CustomImageLayout = {2130969201};
    public static final int CustomImageLayout_iv_src = 0;
    public static final int[] CustomMessageOrderLayout = {2130969407, 2130969408, 2130969409, 2130969410, 2130969411};
    public static final int CustomMessageOrderLayout_message_order_content = 0;
    public static final int CustomMessageOrderLayout_message_order_icon = 1;
    public static final int CustomMessageOrderLayout_message_order_oval_text = 2;
    public static final int CustomMessageOrderLayout_message_order_time = 3;
    public static final int CustomMessageOrderLayout_message_order_title = 4;
    public static final int[] SideBar = {2130969311, 2130969312, 2130969562};
    public static final int SideBar_letterColor = 0;
    public static final int SideBar_letterSize = 1;
    public static final int SideBar_selectColor = 2;
    public static final int[] SwipeRevealLayout = {2130968963, 2130969044, 2130969413, 2130969425};
    public static final int SwipeRevealLayout_dragEdge = 0;
    public static final int SwipeRevealLayout_flingVelocity = 1;
    public static final int SwipeRevealLayout_minDistRequestDisallowParent = 2;
    public static final int SwipeRevealLayout_mode = 3;
    /**
     * TabItemView has eight entries, so its indices run from 0 to 7;
     * TabItemView_unSelectedTextColor at 7 selects 2130969997, the last element.
     */
    public static final int[] TabItemView = {2130969133, 2130969167, 2130969352, 2130969353, 2130969565, 2130969728, 2130969924, 2130969997};
    public static final int TabItemView_iconSize = 0;
    public static final int TabItemView_isSelected = 1;
    public static final int TabItemView_mTabAnimateRes = 2;
    public static final int TabItemView_mTabStaticRes = 3;
    public static final int TabItemView_selectedTextColor = 4;
    public static final int TabItemView_tabName = 5;
    public static final int TabItemView_textSize = 6;
    public static final int TabItemView_unSelectedTextColor = 7;

    private R$styleable() {
    }
}
