/*
 * Maps each XML layout of the app to the int resource ID that Android calls such as
 * Activity.setContentView and LayoutInflater.inflate take, with one public static final int per
 * layout. Each value follows the packed Android ID form 0xPPTTEEEE. For activity_about, 0x7f0c002d
 * splits into package byte 0x7f, type byte 0x0c (shared by every constant here) and entry 0x002d.
 * The class keeps no state and has no behaviour beyond these constants, so nothing depends on call
 * order.
 */
package com.galsaren.edaycome;

/**
 * Final, so it cannot be subclassed. Every field is a compile-time constant, which javac copies
 * into each class that reads it, so a value changed here only reaches those classes once they are
 * recompiled as well.
 */
public final class R$layout {
  /**
   * Entry numbers rise in step with the alphabetical order of the names, from 0x002d here to
   * 0x0178 on the last field. Reading the list top to bottom therefore makes a misplaced or
   * duplicated value easy to spot.
   */
  public static final int activity_about = 0x7f0c002d;
  public static final int activity_account_detail = 0x7f0c002e;
  public static final int activity_add_or_edit_address = 0x7f0c002f;
  public static final int activity_address_manager = 0x7f0c0030;
  public static final int activity_apply_cliam = 0x7f0c0031;
  public static final int activity_auto_pay = 0x7f0c0032;
  public static final int activity_bind_phone = 0x7f0c0033;
  /**
   * The entry skips from 0x0033 on the line above to 0x0035 here, and later from 0x0045 to 0x0047.
   * IDs in this class are therefore not contiguous, and none may be computed by adding an offset
   * to a neighbour.
   */
  public static final int activity_chat = 0x7f0c0035;
  public static final int activity_choose_order = 0x7f0c0036;
  public static final int activity_cliam_order = 0x7f0c0037;
  public static final int activity_cliam_order_detail = 0x7f0c0038;
  public static final int activity_container_consolidation = 0x7f0c0039;
  public static final int activity_container_consolidation_box_add = 0x7f0c003a;
  public static final int activity_container_consolidation_box_list = 0x7f0c003b;
  public static final int activity_container_consolidation_order = 0x7f0c003c;
  public static final int activity_container_consolidation_product_add = 0x7f0c003d;
  public static final int activity_container_consolidation_product_list = 0x7f0c003e;
  public static final int activity_country_picker = 0x7f0c003f;
  public static final int activity_coupon_share = 0x7f0c0040;
  public static final int activity_distrbution_management_list = 0x7f0c0041;
  public static final int activity_distrbution_management_withdrawal = 0x7f0c0042;
  public static final int activity_distrbution_share = 0x7f0c0043;
  public static final int activity_distribution_change_price = 0x7f0c0044;
  public static final int activity_distribution_management = 0x7f0c0045;
  public static final int activity_enterprise_certification = 0x7f0c0047;
  public static final int activity_express_inquiry = 0x7f0c0048;
  public static final int activity_feedback = 0x7f0c0049;
  public static final int activity_forgot = 0x7f0c004a;
  public static final int activity_freight_calculation = 0x7f0c004b;
  public static final int activity_h5_web = 0x7f0c004c;
  public static final int activity_item_information = 0x7f0c004d;
  public static final int activity_item_information_list = 0x7f0c004e;
  public static final int activity_login = 0x7f0c004f;
  public static final int activity_logout = 0x7f0c0050;
  public static final int activity_main = 0x7f0c0051;
  /**
   * activity_message and fragment_message (0x7f0c0054 and 0x7f0c00a3) are different layouts with
   * different IDs. The prefix is part of the name, so choosing the activity or the fragment
   * version means choosing a different field.
   */
  public static final int activity_message = 0x7f0c0054;
  public static final int activity_my_coupon_list = 0x7f0c0055;
  public static final int activity_normal_template = 0x7f0c0056;
  public static final int activity_order_container_detail = 0x7f0c0057;
  public static final int activity_order_detail = 0x7f0c0058;
  public static final int activity_pay_pwd1 = 0x7f0c0059;
  public static final int activity_pay_pwd2 = 0x7f0c005a;
  public static final int activity_phone_verification = 0x7f0c005b;
  public static final int activity_qrcode = 0x7f0c005d;
  public static final int activity_receipt_voucher = 0x7f0c005e;
  public static final int activity_recharge = 0x7f0c005f;
  public static final int activity_register = 0x7f0c0060;
  public static final int activity_search_address = 0x7f0c0061;
  public static final int activity_select_area = 0x7f0c0062;
  public static final int activity_select_coupon = 0x7f0c0063;
  public static final int activity_send = 0x7f0c0064;
  public static final int activity_setting = 0x7f0c0065;
  public static final int activity_settlement = 0x7f0c0066;
  public static final int activity_settlement_result = 0x7f0c0067;
  public static final int activity_splash = 0x7f0c0068;
  public static final int activity_start_page = 0x7f0c0069;
  public static final int activty_total = 0x7f0c006b;
  /**
   * Every value keeps the 0x7f package byte, so none equals 0, which Android treats as no
   * resource. The 0x0c type byte also keeps these IDs apart from the 0x0e IDs in R$mipmap, so a
   * layout ID and a mipmap ID are never equal.
   */
  public static final int bottom_tab_view_item = 0x7f0c0074;
  public static final int custom_edittext = 0x7f0c0085;
  /**
   * Every field is a plain int, so nothing at compile time stops one layout ID from being used in
   * place of another. Nor does it stop an R$mipmap ID from being passed where a layout is
   * expected; the mistake only appears when the resource is loaded.
   */
  public static final int fragment_home = 0x7f0c00a0;
  public static final int fragment_me = 0x7f0c00a1;
  public static final int fragment_message = 0x7f0c00a3;
  public static final int fragment_order = 0x7f0c00a4;
  public static final int fragment_order_item = 0x7f0c00a5;
  public static final int fragment_order_item_list = 0x7f0c00a6;
  public static final int fragment_order_main = 0x7f0c00a7;
  public static final int fragment_splash_list = 0x7f0c00a9;
  public static final int fragment_total_list = 0x7f0c00aa;
  public static final int home_head_view = 0x7f0c00bb;
  public static final int item_account_detail_down = 0x7f0c00bd;
  public static final int item_account_detail_top = 0x7f0c00be;
  public static final int item_address = 0x7f0c00bf;
  public static final int item_box = 0x7f0c00c0;
  public static final int item_box_product = 0x7f0c00c1;
  public static final int item_bubble = 0x7f0c00c2;
  public static final int item_change_price = 0x7f0c00c3;
  public static final int item_change_price_title = 0x7f0c00c4;
  public static final int item_choose_order = 0x7f0c00c5;
  public static final int item_cliam_order = 0x7f0c00c6;
  public static final int item_container_consolidation = 0x7f0c00c7;
  public static final int item_container_title = 0x7f0c00c8;
  public static final int item_country = 0x7f0c00c9;
  public static final int item_country_large_padding = 0x7f0c00ca;
  public static final int item_coupon = 0x7f0c00cb;
  public static final int item_distribution_management = 0x7f0c00cc;
  public static final int item_distribution_management_setting = 0x7f0c00cd;
  public static final int item_img = 0x7f0c00cf;
  /**
   * item_information and item_informations on the next line are separate layouts, 0x7f0c00d0 and
   * 0x7f0c00d1. Names that differ by one letter still have distinct IDs, so the exact field chosen
   * decides which layout is used.
   */
  public static final int item_information = 0x7f0c00d0;
  public static final int item_informations = 0x7f0c00d1;
  public static final int item_letter = 0x7f0c00d2;
  public static final int item_logistics_track = 0x7f0c00d3;
  public static final int item_msg_campaigns_layout = 0x7f0c00d4;
  public static final int item_msg_notification_layout = 0x7f0c00d5;
  public static final int item_msg_order_layout = 0x7f0c00d6;
  public static final int item_news = 0x7f0c00d7;
  public static final int item_order = 0x7f0c00d8;
  public static final int item_order_container = 0x7f0c00d9;
  public static final int item_order_detail_info = 0x7f0c00da;
  public static final int item_orderstatus = 0x7f0c00db;
  public static final int item_recyclerview = 0x7f0c00dc;
  public static final int item_search_address = 0x7f0c00dd;
  public static final int item_select_address = 0x7f0c00de;
  public static final int item_send_time = 0x7f0c00df;
  public static final int item_send_time_children = 0x7f0c00e0;
  public static final int item_service = 0x7f0c00e1;
  public static final int item_tag = 0x7f0c00e2;
  public static final int item_title = 0x7f0c00e3;
  public static final int item_vouchaer_img = 0x7f0c00e4;
  public static final int item_withdrawal = 0x7f0c00e5;
  public static final int layout_base_error = 0x7f0c00e6;
  public static final int layout_line_233974_to_55cfaa = 0x7f0c00ea;
  public static final int layout_list = 0x7f0c00eb;
  public static final int layout_loistics_track = 0x7f0c00ec;
  public static final int layout_message_order = 0x7f0c00ed;
  public static final int layout_msg_head_view = 0x7f0c00ee;
  public static final int layout_msg_push = 0x7f0c00ef;
  public static final int layout_open = 0x7f0c00f0;
  public static final int layout_pay_method = 0x7f0c00f1;
  public static final int layout_text = 0x7f0c00f2;
  public static final int loading_lottie = 0x7f0c00f4;
  public static final int popup_bubble_item = 0x7f0c0141;
  /**
   * popup_bubble_item1 is its own layout at entry 0x0142, one above popup_bubble_item, not an ID
   * derived from it.
   */
  public static final int popup_bubble_item1 = 0x7f0c0142;
  public static final int popup_change_container = 0x7f0c0143;
  public static final int popup_fee_detail = 0x7f0c0144;
  public static final int popup_get_voucher = 0x7f0c0145;
  public static final int popup_hint_box = 0x7f0c0146;
  public static final int popup_img = 0x7f0c0147;
  public static final int popup_judge = 0x7f0c0148;
  public static final int popup_list = 0x7f0c0149;
  public static final int popup_msg_push = 0x7f0c014a;
  public static final int popup_new_payment = 0x7f0c014b;
  public static final int popup_pay_pwd = 0x7f0c014c;
  public static final int popup_payment = 0x7f0c014d;
  public static final int popup_rule = 0x7f0c014e;
  public static final int popup_select = 0x7f0c014f;
  public static final int popup_send_time = 0x7f0c0150;
  public static final int popup_share = 0x7f0c0151;
  public static final int popup_two_wheel_view = 0x7f0c0153;
  public static final int popup_update = 0x7f0c0154;
  public static final int popup_volume = 0x7f0c0155;
  public static final int view_title_bar = 0x7f0c0171;
  public static final int xpopup_warehouse_protection = 0x7f0c0178;

  /**
   * Private and empty so the class is never instantiated; callers read the static fields directly.
   */
  private R$layout() {
  }
}
