/*
 * View IDs under type byte 0x09, used with findViewById to locate the modal dialog's title,
 * search, OK and cancel views.
 */
package com.github.gzuliyujiang.dialog;

public final class R$id {
    public static final int dialog_modal_cancel = 0x7f09014c;
    public static final int dialog_modal_ok = 0x7f09014d;
    public static final int dialog_modal_search = 0x7f09014e;
    public static final int dialog_modal_title = 0x7f09014f;

    private R$id() {
    }
}
