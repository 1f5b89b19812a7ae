/*
 * Style resource IDs under type byte 0x12: two dialog animation styles and three dialog theme
 * variants, Base, Fade and Sheet, which code applies by ID.
 */
package com.github.gzuliyujiang.dialog;

public final class R$style {
    public static final int DialogFadeAnimation = 0x7f12011a;
    public static final int DialogSheetAnimation = 0x7f12011b;
    public static final int DialogTheme_Base = 0x7f12011c;
    public static final int DialogTheme_Fade = 0x7f12011d;
    public static final int DialogTheme_Sheet = 0x7f12011e;

    private R$style() {
    }
}
