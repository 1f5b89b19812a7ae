/*
 * Holds int resource IDs for the app's colour entries, one public constant per colour name. Code
 * passes these IDs to calls such as ContextCompat.getColor or Resources.getColor, which return the
 * actual ARGB value. An ID is not itself a colour, so a setter that takes a colour int, such as
 * TextView.setTextColor(int), treats a raw ID's bits as the colour.
 */
package com.galsaren.edaycome;

public final class R$color {
    /**
     * The private constructor means the class only carries constants and is never instantiated.
     */
    private R$color() {}
    public static final int colorAccent =  0x7f060040;
    public static final int colorPrimary =  0x7f060043;
    public static final int colorPrimaryDark =  0x7f060044;
    /**
     * The hex digits in these names are only part of the identifier. The field holds just the ID,
     * and the colour a name stands for is read from resources at run time.
     */
    public static final int color_0C2159 =  0x7f060047;
    public static final int color_171717 =  0x7f060048;
    public static final int color_233974 =  0x7f060049;
    public static final int color_28459A =  0x7f06004a;
    public static final int color_3B3B3B =  0x7f06004b;
    public static final int color_445D9F =  0x7f06004c;
    public static final int color_474747 =  0x7f06004d;
    public static final int color_494949 =  0x7f06004e;
    public static final int color_4D28459A =  0x7f06004f;
    public static final int color_4D292929 =  0x7f060050;
    public static final int color_5577CF =  0x7f060051;
    public static final int color_55CFAA =  0x7f060052;
    public static final int color_666666 =  0x7f060053;
    public static final int color_7A7A7A =  0x7f060054;
    public static final int color_7F8FB8 =  0x7f060055;
    public static final int color_888888 =  0x7f060056;
    public static final int color_999999 =  0x7f060057;
    public static final int color_ABABAB =  0x7f060058;
    public static final int color_ACACAC =  0x7f060059;
    public static final int color_C3C7CE =  0x7f06005a;
    public static final int color_C4C4C4 =  0x7f06005b;
    public static final int color_D9D9D9 =  0x7f06005c;
    public static final int color_E2E1E6 =  0x7f06005d;
    public static final int color_E5E5E5 =  0x7f06005e;
    public static final int color_EAEAEA =  0x7f06005f;
    public static final int color_EBEDF2 =  0x7f060060;
    public static final int color_EF4444 =  0x7f060061;
    public static final int color_F2F2F2 =  0x7f060062;
    public static final int color_F3F3F3 =  0x7f060063;
    public static final int color_F8F8F8 =  0x7f060064;
    public static final int color_F8F9FB =  0x7f060065;
    public static final int color_FB4646 =  0x7f060066;
    public static final int color_FF6A6A =  0x7f060067;
    public static final int color_FF7900 =  0x7f060068;
    public static final int color_FFB647 =  0x7f060069;
    /**
     * IDs rise with the names in character order. colorPrimaryDark (0x7f060044) comes before
     * color_0C2159 (0x7f060047) because 'P' sorts before '_', and the lower-case color_black
     * follows every upper-case hex name.
     */
    public static final int color_black =  0x7f06006a;
    public static final int color_white =  0x7f06006b;
    /**
     * Like every constant here it is static final, so code compiled against it holds the literal
     * number rather than reading this field at run time.
     */
    public static final int sel_ffffffff_ff494949 =  0x7f0602b6;
}
