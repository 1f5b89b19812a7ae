/*
 * Layout IDs for the dialog header and footer variants, passed to inflation to build those parts
 * of a dialog.
 */
package com.github.gzuliyujiang.dialog;

public final class R$layout {
    /**
     * These IDs use the same 0x7f0c prefix as the layouts in com.example.tpns, and their indices
     * fall between those entries, so values stay distinct across both classes.
     */
    public static final int dialog_footer_style_1 = 0x7f0c0096;
    public static final int dialog_footer_style_2 = 0x7f0c0097;
    public static final int dialog_footer_style_3 = 0x7f0c0098;
    public static final int dialog_header_style_1 = 0x7f0c0099;
    public static final int dialog_header_style_2 = 0x7f0c009a;
    public static final int dialog_header_style_3 = 0x7f0c009b;
    public static final int dialog_header_style_default = 0x7f0c009c;
    public static final int dialog_header_style_default2 = 0x7f0c009d;

    private R$layout() {
    }
}
