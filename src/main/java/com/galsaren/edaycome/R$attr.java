/*
 * Maps each custom attribute name to a fixed int resource ID, so Java code can name an attribute
 * declared in the app's resources without a string lookup. The class holds only compile-time
 * constants and cannot be instantiated, so it has no shared state and needs no call order.
 */
package com.galsaren.edaycome;

public final class R$attr {
    /**
     * The private constructor keeps the class a pure constant holder, so no code can create an
     * instance.
     */
    private R$attr() {}
    /**
     * Each value is a static final int, so javac copies the number into every class that reads it.
     * If a number here changes and those classes are not rebuilt, they keep the old ID.
     */
    public static final int canInput =  0x7f0400a7;
    public static final int dragEdge =  0x7f040183;
    public static final int editText_height =  0x7f04019b;
    public static final int editText_hint_text =  0x7f04019c;
    public static final int flingVelocity =  0x7f0401d4;
    public static final int iconSize =  0x7f04022d;
    public static final int inputType =  0x7f040249;
    public static final int isSelected =  0x7f04024f;
    public static final int iv_src =  0x7f040271;
    public static final int letterColor =  0x7f0402df;
    public static final int letterSize =  0x7f0402e0;
    public static final int mTabAnimateRes =  0x7f040308;
    public static final int mTabStaticRes =  0x7f040309;
    public static final int message_order_content =  0x7f04033f;
    public static final int message_order_icon =  0x7f040340;
    public static final int message_order_oval_text =  0x7f040341;
    public static final int message_order_time =  0x7f040342;
    public static final int message_order_title =  0x7f040343;
    public static final int minDistRequestDisallowParent =  0x7f040345;
    public static final int mode =  0x7f040351;
    public static final int selectColor =  0x7f0403da;
    public static final int selectedTextColor =  0x7f0403dd;
    public static final int showCountryCode =  0x7f0403ec;
    public static final int showSMSButton =  0x7f0403f4;
    public static final int tabName =  0x7f040480;
    public static final int textSize =  0x7f040544;
    public static final int unSelectedTextColor =  0x7f04058d;
}
