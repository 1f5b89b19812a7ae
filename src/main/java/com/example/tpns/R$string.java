/*
 * Maps string resource names to integer IDs that Android calls such as getString resolve against
 * the current configuration. Every value shares the 0x7f package byte and the 0x11 type byte,
 * leaving the low 16 bits as the entry index.
 */
package com.example.tpns;

public final class R$string {
    /**
     * The abc entries run consecutively from index 0x73 to 0x8d, with one ID per name in
     * alphabetical order.
     */
    public static final int abc_action_bar_home_description = 0x7f110073;
    public static final int abc_action_bar_up_description = 0x7f110074;
    public static final int abc_action_menu_overflow_description = 0x7f110075;
    public static final int abc_action_mode_done = 0x7f110076;
    public static final int abc_activity_chooser_view_see_all = 0x7f110077;
    public static final int abc_activitychooserview_choose_application = 0x7f110078;
    public static final int abc_capital_off = 0x7f110079;
    public static final int abc_capital_on = 0x7f11007a;
    public static final int abc_menu_alt_shortcut_label = 0x7f11007b;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f11007c;
    public static final int abc_menu_delete_shortcut_label = 0x7f11007d;
    public static final int abc_menu_enter_shortcut_label = 0x7f11007e;
    public static final int abc_menu_function_shortcut_label = 0x7f11007f;
    public static final int abc_menu_meta_shortcut_label = 0x7f110080;
    public static final int abc_menu_shift_shortcut_label = 0x7f110081;
    public static final int abc_menu_space_shortcut_label = 0x7f110082;
    public static final int abc_menu_sym_shortcut_label = 0x7f110083;
    public static final int abc_prepend_shortcut_label = 0x7f110084;
    public static final int abc_search_hint = 0x7f110085;
    public static final int abc_searchview_description_clear = 0x7f110086;
    public static final int abc_searchview_description_query = 0x7f110087;
    public static final int abc_searchview_description_search = 0x7f110088;
    public static final int abc_searchview_description_submit = 0x7f110089;
    public static final int abc_searchview_description_voice = 0x7f11008a;
    public static final int abc_shareactionprovider_share_with = 0x7f11008b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f11008c;
    public static final int abc_toolbar_collapse_description = 0x7f11008d;
    /**
     * A lookup by this ID returns the text for the active locale, so one constant can yield
     * different strings on different devices. Like every field here, it is inlined into callers at
     * compile time.
     */
    public static final int app_name = 0x7f110102;
    public static final int search_menu_title = 0x7f110313;
    public static final int status_bar_notification_info_overflow = 0x7f11033b;

    /**
     * The private constructor prevents instances, because only the static fields are meant to be
     * read.
     */
    private R$string() {
    }
}
