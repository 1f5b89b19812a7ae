/*
 * Mipmap resource IDs, type byte 0x0e, for the dialog's close and search icons.
 */
package com.github.gzuliyujiang.dialog;

public final class R$mipmap {
    public static final int dialog_close_icon = 0x7f0e0000;
    public static final int nav_search = 0x7f0e0007;

    private R$mipmap() {
    }
}
