/*
 * Holds int constants that serve as Android string resource identifiers for the appcompat
 * library's action bar, menu shortcut labels, search view, share provider and toolbar texts. The
 * class only groups these fixed values: nothing is computed, and no instance can be made.
 */
package androidx.appcompat;

public final class R$string
{
    /**
     * The entries from here through the toolbar one rise by exactly one each. As static final
     * primitives, they are inlined into calling code at compile time, so a changed value here
     * reaches callers only after they are recompiled.
     */
    public static final int abc_action_bar_home_description = 2131820659;
    public static final int abc_action_bar_up_description = 2131820660;
    public static final int abc_action_menu_overflow_description = 2131820661;
    public static final int abc_action_mode_done = 2131820662;
    public static final int abc_activity_chooser_view_see_all = 2131820663;
    public static final int abc_activitychooserview_choose_application = 2131820664;
    public static final int abc_capital_off = 2131820665;
    public static final int abc_capital_on = 2131820666;
    public static final int abc_menu_alt_shortcut_label = 2131820667;
    public static final int abc_menu_ctrl_shortcut_label = 2131820668;
    public static final int abc_menu_delete_shortcut_label = 2131820669;
    public static final int abc_menu_enter_shortcut_label = 2131820670;
    public static final int abc_menu_function_shortcut_label = 2131820671;
    public static final int abc_menu_meta_shortcut_label = 2131820672;
    public static final int abc_menu_shift_shortcut_label = 2131820673;
    public static final int abc_menu_space_shortcut_label = 2131820674;
    public static final int abc_menu_sym_shortcut_label = 2131820675;
    public static final int abc_prepend_shortcut_label = 2131820676;
    public static final int abc_search_hint = 2131820677;
    public static final int abc_searchview_description_clear = 2131820678;
    public static final int abc_searchview_description_query = 2131820679;
    public static final int abc_searchview_description_search = 2131820680;
    public static final int abc_searchview_description_submit = 2131820681;
    public static final int abc_searchview_description_voice = 2131820682;
    public static final int abc_shareactionprovider_share_with = 2131820683;
    public static final int abc_shareactionprovider_share_with_application = 2131820684;
    public static final int abc_toolbar_collapse_description = 2131820685;
    /**
     * This entry breaks the run above: 2131821331 does not follow 2131820685.
     */
    public static final int search_menu_title = 2131821331;
    
    /**
     * Blocks instantiation, since every member is static.
     */
    private R$string() {
    }
}
