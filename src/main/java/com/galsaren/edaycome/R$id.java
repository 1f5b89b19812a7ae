/*
 * Holds a fixed table of named int constants that other code refers to by name instead of by raw
 * number. There are no methods and no mutable state. The class cannot be instantiated, and every
 * field is a public static final int set from a literal. Those fields are compile-time constants,
 * so the Java compiler copies each value into every class that reads it. In this listing the names
 * run in one case-sensitive sort order and the values grow along with them, but with gaps, so
 * neither arithmetic on a value nor a name's position reliably reaches another entry.
 */
package com.galsaren.edaycome;

/**
 * Because every field is a constant expression, a reader's compiled code holds the number itself,
 * not a reference to this class. Changing a value here only takes effect in classes that are
 * recompiled. The same property lets these names serve as case labels in a switch. They are plain
 * ints, not an enum, so the compiler will not stop one entry being passed where another was meant.
 */
public final class R$id {
  public static final int add_layout = 0x7f090068;

  /**
   * appBar comes after add_layout because names sort by character code: "add" precedes "app".
   * camelCase and snake_case names are interleaved by that one rule, not grouped by style.
   */
  public static final int appBar = 0x7f090079;

  public static final int banner = 0x7f090088;

  public static final int bottom = 0x7f090092;

  public static final int bottom_navigation = 0x7f090095;

  public static final int bt_add_address = 0x7f09009b;

  /**
   * bt_confirm, bt_confirm1 and bt_confirm2 are three separate entries (0x7f09009c, 0x7f09009d,
   * 0x7f09009e). A reference to one never reaches the others.
   */
  public static final int bt_confirm = 0x7f09009c;

  public static final int bt_confirm1 = 0x7f09009d;

  public static final int bt_confirm2 = 0x7f09009e;

  public static final int bt_left = 0x7f09009f;

  public static final int bt_login = 0x7f0900a0;

  public static final int bt_register = 0x7f0900a1;

  public static final int bt_right = 0x7f0900a2;

  public static final int bt_search = 0x7f0900a3;

  public static final int bt_send = 0x7f0900a4;

  public static final int bt_sure = 0x7f0900a5;

  public static final int bt_update = 0x7f0900a6;

  /**
   * btnSwitch follows bt_update because '_' (0x5f) sorts before 'n' (0x6e). For the same reason,
   * btn_complete lands after btnSwitch.
   */
  public static final int btnSwitch = 0x7f0900a9;

  public static final int btn_complete = 0x7f0900ab;

  public static final int cb_tiaokuan = 0x7f0900bc;

  public static final int cb_tk = 0x7f0900bd;

  public static final int chat_layout = 0x7f0900c9;

  public static final int checkbox = 0x7f0900d4;

  public static final int civ_avatar = 0x7f0900dd;

  public static final int cl_account = 0x7f0900de;

  public static final int cl_account_detail = 0x7f0900df;

  public static final int cl_arrive_address = 0x7f0900e0;

  public static final int cl_blance = 0x7f0900e1;

  public static final int cl_bottom = 0x7f0900e2;

  public static final int cl_change = 0x7f0900e3;

  public static final int cl_content = 0x7f0900e4;

  /**
   * cl_contnet (0x7f0900e5) and cl_content (0x7f0900e4) are distinct entries with adjacent values.
   * The names must be used exactly as spelled, since swapping one for the other silently points at
   * a different entry rather than failing.
   */
  public static final int cl_contnet = 0x7f0900e5;

  public static final int cl_item = 0x7f0900e6;

  public static final int cl_message = 0x7f0900e7;

  public static final int cl_method = 0x7f0900e8;

  public static final int cl_order = 0x7f0900e9;

  public static final int cl_pic = 0x7f0900ea;

  public static final int cl_price = 0x7f0900eb;

  /**
   * The private constructor can sit anywhere among the fields because Java ignores member order
   * here. It prevents instances, so access is only through the static fields. Together with the
   * final modifier, it also rules out subclasses.
   */
  private R$id() {}

  public static final int cl_price_detail = 0x7f0900ec;

  public static final int cl_product = 0x7f0900ed;

  /**
   * cl_quoted_ keeps its trailing underscore as part of the name, and it is a separate entry from
   * gp_quoted_price and iv_quoted_price.
   */
  public static final int cl_quoted_ = 0x7f0900ee;

  public static final int cl_root = 0x7f0900ef;

  public static final int cl_search = 0x7f0900f0;

  public static final int cl_send_address = 0x7f0900f1;

  public static final int cl_share = 0x7f0900f2;

  public static final int cl_top = 0x7f0900f3;

  public static final int cl_view = 0x7f0900f4;

  public static final int cl_wallet = 0x7f0900f5;

  public static final int cl_warehouse_address = 0x7f0900f6;

  public static final int cmo_activity = 0x7f0900fc;

  public static final int cmo_notice = 0x7f0900fd;

  public static final int cmo_order = 0x7f0900fe;

  public static final int collapsingToolbar = 0x7f090100;

  public static final int conversation_layout = 0x7f090119;

  public static final int ct_code = 0x7f090121;

  public static final int ct_company_name = 0x7f090122;

  public static final int ct_password = 0x7f090123;

  public static final int ct_phone = 0x7f090124;

  public static final int ct_pwd1 = 0x7f090125;

  public static final int ct_pwd2 = 0x7f090126;

  public static final int cv_1 = 0x7f090136;

  public static final int cv_2 = 0x7f090137;

  public static final int cv_3 = 0x7f090138;

  public static final int delete_layout = 0x7f090140;

  public static final int ed_price = 0x7f090168;

  public static final int edit_layout = 0x7f09016a;

  public static final int empty_img = 0x7f09016e;

  public static final int empty_reload_btn = 0x7f09016f;

  public static final int empty_text = 0x7f090170;

  public static final int et_account = 0x7f090179;

  public static final int et_address = 0x7f09017a;

  public static final int et_company = 0x7f09017b;

  public static final int et_company_no = 0x7f09017c;

  public static final int et_content = 0x7f09017d;

  /**
   * et_height (0x7f09017e) and et_high (0x7f09017f) are two different entries despite their
   * similar names.
   */
  public static final int et_height = 0x7f09017e;

  public static final int et_high = 0x7f09017f;

  public static final int et_insurance_price = 0x7f090181;

  public static final int et_kg = 0x7f090182;

  /**
   * et_length (0x7f090183) and et_long (0x7f090184) are separate entries, like the
   * et_height/et_high and et_wide/et_width pairs.
   */
  public static final int et_length = 0x7f090183;

  public static final int et_long = 0x7f090184;

  public static final int et_money = 0x7f090185;

  public static final int et_money_other = 0x7f090186;

  public static final int et_name = 0x7f090187;

  public static final int et_number = 0x7f090188;

  public static final int et_phone = 0x7f090189;

  public static final int et_pm1 = 0x7f09018a;

  public static final int et_post_code = 0x7f09018b;

  public static final int et_price = 0x7f09018c;

  public static final int et_pwd = 0x7f09018d;

  public static final int et_question = 0x7f09018e;

  public static final int et_remark = 0x7f09018f;

  public static final int et_search = 0x7f090190;

  public static final int et_text = 0x7f090191;

  public static final int et_volume = 0x7f090192;

  public static final int et_waybill_number = 0x7f090193;

  public static final int et_weight = 0x7f090194;

  /**
   * et_wide (0x7f090195) and et_width (0x7f090196) are distinct values, so code must pick the one
   * it actually means.
   */
  public static final int et_wide = 0x7f090195;

  public static final int et_width = 0x7f090196;

  public static final int fl_container = 0x7f0901b2;

  public static final int fl_top = 0x7f0901b5;

  public static final int fragment_container_view = 0x7f0901bc;

  public static final int fragment_layout = 0x7f0901be;

  public static final int gp_quoted_price = 0x7f0901c8;

  public static final int group_delivery = 0x7f0901d9;

  public static final int group_insurance = 0x7f0901df;

  public static final int hl_news = 0x7f0901f8;

  public static final int inc_fee_detail = 0x7f09021b;

  public static final int iv_ad = 0x7f09022b;

  public static final int iv_ali = 0x7f09022c;

  public static final int iv_avatar = 0x7f09022d;

  public static final int iv_back = 0x7f09022e;

  public static final int iv_barge = 0x7f09022f;

  public static final int iv_bg = 0x7f090230;

  public static final int iv_bg2 = 0x7f090231;

  public static final int iv_camera = 0x7f090232;

  public static final int iv_cash = 0x7f090233;

  public static final int iv_check = 0x7f090234;

  public static final int iv_chugui = 0x7f090235;

  public static final int iv_close = 0x7f090236;

  public static final int iv_company = 0x7f090237;

  public static final int iv_company_pic = 0x7f090238;

  public static final int iv_cover = 0x7f090239;

  public static final int iv_delete = 0x7f09023a;

  public static final int iv_detail_close = 0x7f09023b;

  public static final int iv_edit = 0x7f09023c;

  public static final int iv_estimated_amount_detail = 0x7f09023d;

  public static final int iv_flag = 0x7f09023e;

  public static final int iv_icon = 0x7f09023f;

  /**
   * No entry holds 0x7f090240: iv_icon is 0x7f09023f and iv_img is 0x7f090241. Adding 1 to one
   * value does not reliably give the next name.
   */
  public static final int iv_img = 0x7f090241;

  public static final int iv_level = 0x7f090242;

  public static final int iv_logo = 0x7f090243;

  public static final int iv_product = 0x7f090244;

  public static final int iv_qr = 0x7f090245;

  public static final int iv_quoted_price = 0x7f090246;

  public static final int iv_red = 0x7f090247;

  public static final int iv_scan = 0x7f090248;

  public static final int iv_sel = 0x7f090249;

  public static final int iv_service = 0x7f09024a;

  public static final int iv_setting = 0x7f09024b;

  public static final int iv_share = 0x7f09024c;

  public static final int iv_status = 0x7f09024d;

  /**
   * iv_track1 to iv_track5 happen to run consecutively from 0x7f09024f to 0x7f090253, while
   * tv_track1 and tv_track2 sit far away at 0x7f090554 and 0x7f090555. Related series are not
   * stored together.
   */
  public static final int iv_track1 = 0x7f09024f;

  public static final int iv_track2 = 0x7f090250;

  public static final int iv_track3 = 0x7f090251;

  public static final int iv_track4 = 0x7f090252;

  public static final int iv_track5 = 0x7f090253;

  public static final int iv_wx = 0x7f090254;

  public static final int kefu2 = 0x7f090259;

  public static final int layout_logistics_track = 0x7f09025c;

  public static final int layout_net_error = 0x7f09025d;

  public static final int layout_not_data = 0x7f09025e;

  /**
   * line (0x7f090264) and line2 (0x7f090266) are not adjacent, which is another gap that breaks
   * value arithmetic between numbered names.
   */
  public static final int line = 0x7f090264;

  public static final int line2 = 0x7f090266;

  public static final int linearLayout_view = 0x7f090269;

  public static final int ll_box_list = 0x7f09026e;

  public static final int ll_content = 0x7f090270;

  public static final int ll_order_info_list = 0x7f090276;

  public static final int ll_picc = 0x7f090277;

  public static final int ll_price_distributor = 0x7f090278;

  public static final int ll_price_list = 0x7f090279;

  public static final int ll_special = 0x7f09027a;

  public static final int ll_sys_set = 0x7f09027b;

  public static final int ll_title = 0x7f09027c;

  public static final int ll_user_set = 0x7f09027d;

  public static final int loading_layout = 0x7f090282;

  public static final int loading_lottie = 0x7f090283;

  public static final int lv_add = 0x7f090289;

  public static final int lv_area = 0x7f09028a;

  public static final int lv_arrive_day = 0x7f09028b;

  public static final int lv_auto = 0x7f09028c;

  public static final int lv_auto_pay = 0x7f09028d;

  public static final int lv_avatar = 0x7f09028e;

  public static final int lv_bg = 0x7f09028f;

  public static final int lv_bind_wx = 0x7f090290;

  public static final int lv_cancel_time = 0x7f090291;

  public static final int lv_company = 0x7f090292;

  public static final int lv_country = 0x7f090293;

  public static final int lv_coupon = 0x7f090294;

  public static final int lv_cross_type = 0x7f090295;

  public static final int lv_detail = 0x7f090296;

  public static final int lv_discount = 0x7f090297;

  public static final int lv_edittext = 0x7f090298;

  public static final int lv_img = 0x7f090299;

  public static final int lv_indicator = 0x7f09029a;

  public static final int lv_list = 0x7f09029b;

  public static final int lv_logistics_details = 0x7f09029c;

  public static final int lv_logistics_track = 0x7f09029d;

  public static final int lv_main_category = 0x7f09029e;

  public static final int lv_money = 0x7f09029f;

  public static final int lv_news = 0x7f0902a0;

  public static final int lv_not_submitted = 0x7f0902a1;

  public static final int lv_pay_money = 0x7f0902a2;

  public static final int lv_pay_pwd = 0x7f0902a3;

  public static final int lv_pay_time = 0x7f0902a4;

  public static final int lv_receive_address = 0x7f0902a5;

  public static final int lv_remark = 0x7f0902a6;

  public static final int lv_root = 0x7f0902a7;

  public static final int lv_save = 0x7f0902a8;

  public static final int lv_select_address = 0x7f0902a9;

  public static final int lv_select_type = 0x7f0902aa;

  public static final int lv_send_address = 0x7f0902ab;

  public static final int lv_send_time = 0x7f0902ac;

  public static final int lv_shipping_estimate = 0x7f0902ad;

  public static final int lv_status = 0x7f0902ae;

  public static final int lv_submitted = 0x7f0902af;

  public static final int lv_success_time = 0x7f0902b0;

  public static final int lv_tk = 0x7f0902b1;

  public static final int lv_type = 0x7f0902b2;

  public static final int lv_warehouse_address = 0x7f0902b3;

  public static final int normal = 0x7f090308;

  public static final int order_detail_title = 0x7f090316;

  public static final int photo_view = 0x7f090333;

  public static final int popup_volume = 0x7f09033b;

  public static final int previewView = 0x7f09033f;

  public static final int rb1 = 0x7f090346;

  public static final int rb2 = 0x7f090347;

  public static final int rb_dd1 = 0x7f090348;

  public static final int rb_dd2 = 0x7f090349;

  public static final int rb_fm1 = 0x7f09034a;

  public static final int rb_fm2 = 0x7f09034b;

  public static final int rb_goods_type_v1 = 0x7f09034c;

  public static final int rb_goods_type_v2 = 0x7f09034d;

  public static final int rb_goods_type_v3 = 0x7f09034e;

  public static final int rb_method1 = 0x7f09034f;

  public static final int rb_method2 = 0x7f090350;

  public static final int rb_method3 = 0x7f090351;

  public static final int rb_method4 = 0x7f090352;

  public static final int rb_type1 = 0x7f090353;

  public static final int rb_type2 = 0x7f090354;

  public static final int rb_yt1 = 0x7f090355;

  public static final int rb_yt2 = 0x7f090356;

  /**
   * recyclerView, recyclerView_2, recycler_view, recyclerview and recyclerview_1 are five
   * different entries (0x7f09035a to 0x7f09035e). recyclerView sorts before recycler_view because
   * 'V' (0x56) is below '_' (0x5f). Both come before recyclerview because 'v' is 0x76.
   */
  public static final int recyclerView = 0x7f09035a;

  public static final int recyclerView_2 = 0x7f09035b;

  public static final int recycler_view = 0x7f09035c;

  public static final int recyclerview = 0x7f09035d;

  public static final int recyclerview_1 = 0x7f09035e;

  public static final int refreshLayout = 0x7f09035f;

  public static final int relativeLayout = 0x7f090360;

  public static final int rg_dd = 0x7f090366;

  public static final int rg_fm = 0x7f090367;

  public static final int rg_goods_type = 0x7f090368;

  public static final int rg_method = 0x7f090369;

  public static final int rg_select = 0x7f09036a;

  public static final int rg_select_type = 0x7f09036b;

  public static final int rg_yt = 0x7f09036c;

  public static final int rootView = 0x7f090375;

  public static final int rv_hot = 0x7f09037b;

  public static final int rv_pick = 0x7f09037c;

  public static final int same_level = 0x7f09037e;

  public static final int save_address = 0x7f09037f;

  public static final int scrollView = 0x7f090388;

  public static final int scroll_select_method = 0x7f090389;

  public static final int side = 0x7f0903a3;

  public static final int swipe_layout = 0x7f0903d0;

  /**
   * tabLayout (0x7f0903d1) and tab_layout (0x7f0903d4) are distinct entries with
   * tab_animation_view between them, so the spelling chooses the entry.
   */
  public static final int tabLayout = 0x7f0903d1;

  public static final int tab_animation_view = 0x7f0903d3;

  public static final int tab_layout = 0x7f0903d4;

  public static final int tab_name = 0x7f0903d5;

  public static final int tag_category = 0x7f0903da;

  /**
   * title (0x7f0903fb) is separate from tv_title (0x7f09054c). Likewise, title_middle_textview
   * (0x7f090400) is separate from tv_title_middle (0x7f09054e).
   */
  public static final int title = 0x7f0903fb;

  public static final int title_bar = 0x7f0903fd;

  public static final int title_left_iv = 0x7f0903fe;

  public static final int title_left_textview = 0x7f0903ff;

  public static final int title_middle_textview = 0x7f090400;

  public static final int title_right_iv = 0x7f090401;

  public static final int title_right_textview = 0x7f090402;

  public static final int top = 0x7f090407;

  /**
   * tv0 to tv10 follow string order, not numeric order: tv10 (0x7f090418) falls between tv1
   * (0x7f090417) and tv2 (0x7f090419). Computing tv0 + 2 gives 0x7f090418, which is tv10, not tv2.
   */
  public static final int tv0 = 0x7f090416;

  public static final int tv1 = 0x7f090417;

  public static final int tv10 = 0x7f090418;

  public static final int tv2 = 0x7f090419;

  public static final int tv3 = 0x7f09041a;

  public static final int tv4 = 0x7f09041b;

  public static final int tv5 = 0x7f09041c;

  public static final int tv6 = 0x7f09041d;

  public static final int tv7 = 0x7f09041e;

  public static final int tv8 = 0x7f09041f;

  public static final int tv9 = 0x7f090420;

  /**
   * tv_0 to tv_5 form a series apart from tv0 to tv10: tv0 is 0x7f090416 and tv_0 is 0x7f090422.
   */
  public static final int tv_0 = 0x7f090422;

  public static final int tv_1 = 0x7f090423;

  public static final int tv_2 = 0x7f090424;

  public static final int tv_3 = 0x7f090425;

  public static final int tv_4 = 0x7f090426;

  public static final int tv_5 = 0x7f090427;

  public static final int tv_abnormal_function = 0x7f090428;

  public static final int tv_about = 0x7f090429;

  public static final int tv_accept = 0x7f09042a;

  public static final int tv_account = 0x7f09042b;

  public static final int tv_account_details = 0x7f09042c;

  public static final int tv_account_title = 0x7f09042d;

  public static final int tv_actual = 0x7f09042e;

  public static final int tv_actual_money = 0x7f09042f;

  public static final int tv_actual_weight = 0x7f090430;

  public static final int tv_add = 0x7f090431;

  /**
   * tv_addAddress1 and tv_addAddress2 keep their mixed case. Because uppercase letters sort before
   * lowercase ones, they come before tv_address.
   */
  public static final int tv_addAddress1 = 0x7f090432;

  public static final int tv_addAddress2 = 0x7f090433;

  public static final int tv_address = 0x7f090434;

  public static final int tv_address_default = 0x7f090435;

  public static final int tv_address_detail = 0x7f090436;

  public static final int tv_address_message = 0x7f090437;

  public static final int tv_address_name = 0x7f090438;

  public static final int tv_address_sel = 0x7f090439;

  public static final int tv_address_title = 0x7f09043a;

  public static final int tv_ali_name = 0x7f09043b;

  public static final int tv_ali_name_title = 0x7f09043c;

  public static final int tv_alipay_name = 0x7f09043d;

  public static final int tv_alipay_passport = 0x7f09043e;

  public static final int tv_all = 0x7f09043f;

  public static final int tv_all_money = 0x7f090440;

  public static final int tv_all_order = 0x7f090441;

  public static final int tv_amount_title = 0x7f090442;

  public static final int tv_apply_claim = 0x7f090443;

  public static final int tv_apply_time = 0x7f090444;

  public static final int tv_area = 0x7f090445;

  public static final int tv_arrive_address = 0x7f090446;

  public static final int tv_arrive_address_message = 0x7f090447;

  public static final int tv_arrive_name = 0x7f090448;

  public static final int tv_audit_time = 0x7f090449;

  public static final int tv_auto = 0x7f09044a;

  public static final int tv_auto_pay_status = 0x7f09044b;

  public static final int tv_balance = 0x7f09044c;

  public static final int tv_balance_consumption = 0x7f09044d;

  public static final int tv_billing_weight = 0x7f09044e;

  public static final int tv_bind_phone = 0x7f09044f;

  public static final int tv_bind_wx_status = 0x7f090450;

  public static final int tv_box_number_title = 0x7f090451;

  public static final int tv_box_size_title = 0x7f090452;

  public static final int tv_box_volume = 0x7f090453;

  public static final int tv_box_volume_title = 0x7f090454;

  public static final int tv_box_weight_title = 0x7f090455;

  public static final int tv_buy_time = 0x7f090456;

  public static final int tv_calculate = 0x7f090457;

  public static final int tv_cancel = 0x7f090458;

  public static final int tv_cancel_order = 0x7f090459;

  public static final int tv_cancel_time = 0x7f09045a;

  public static final int tv_cancelled = 0x7f09045b;

  public static final int tv_cash_name = 0x7f09045c;

  public static final int tv_category = 0x7f09045d;

  public static final int tv_category1 = 0x7f09045e;

  public static final int tv_certification_status = 0x7f09045f;

  public static final int tv_change = 0x7f090460;

  public static final int tv_change_pwd = 0x7f090461;

  public static final int tv_chat = 0x7f090462;

  public static final int tv_chongzhi = 0x7f090463;

  public static final int tv_claim_order = 0x7f090464;

  public static final int tv_code = 0x7f090465;

  public static final int tv_collection_address_title = 0x7f090466;

  public static final int tv_commission = 0x7f090467;

  public static final int tv_commission_title = 0x7f090468;

  public static final int tv_company = 0x7f090469;

  public static final int tv_company_name = 0x7f09046a;

  public static final int tv_confirm = 0x7f09046b;

  public static final int tv_confirm_time = 0x7f09046c;

  public static final int tv_container_rate = 0x7f09046d;

  public static final int tv_content = 0x7f09046e;

  public static final int tv_contraband_enquiry = 0x7f09046f;

  public static final int tv_copy = 0x7f090470;

  public static final int tv_country = 0x7f090471;

  public static final int tv_country_code = 0x7f090472;

  public static final int tv_country_nation = 0x7f090473;

  public static final int tv_coupon = 0x7f090474;

  public static final int tv_create_time = 0x7f090475;

  public static final int tv_credit_line = 0x7f090476;

  public static final int tv_credit_line_consumption = 0x7f090477;

  public static final int tv_cross_border_fees = 0x7f090478;

  public static final int tv_cross_type = 0x7f090479;

  public static final int tv_customer_service = 0x7f09047a;

  public static final int tv_day = 0x7f09047b;

  public static final int tv_days = 0x7f09047c;

  public static final int tv_days_hint = 0x7f09047d;

  public static final int tv_deductible = 0x7f09047e;

  public static final int tv_default_address = 0x7f09047f;

  public static final int tv_default_status = 0x7f090480;

  public static final int tv_delete = 0x7f090481;

  public static final int tv_delivery_address_title = 0x7f090482;

  public static final int tv_delivery_support = 0x7f090483;

  public static final int tv_delivery_support_buy = 0x7f090484;

  public static final int tv_delivery_support_price_title = 0x7f090485;

  public static final int tv_delivery_support_title = 0x7f090486;

  public static final int tv_delivery_support_un = 0x7f090487;

  public static final int tv_detail = 0x7f090488;

  public static final int tv_detail_estimated_cost = 0x7f090489;

  public static final int tv_detail_estimated_cost_title = 0x7f09048a;

  public static final int tv_detail_freight_title = 0x7f09048b;

  public static final int tv_detail_increment_title = 0x7f09048c;

  public static final int tv_detail_insured = 0x7f09048d;

  public static final int tv_detail_insured_dispatch = 0x7f09048e;

  public static final int tv_detail_insured_dispatch_title = 0x7f09048f;

  public static final int tv_detail_insured_service = 0x7f090490;

  public static final int tv_detail_insured_service_title = 0x7f090491;

  public static final int tv_detail_insured_title = 0x7f090492;

  public static final int tv_detail_title = 0x7f090493;

  public static final int tv_discount = 0x7f090494;

  public static final int tv_distribution_management = 0x7f090495;

  public static final int tv_edit = 0x7f090496;

  public static final int tv_end = 0x7f090497;

  public static final int tv_end_part = 0x7f090498;

  public static final int tv_end_port = 0x7f090499;

  public static final int tv_estimate_money = 0x7f09049a;

  public static final int tv_estimated_amount = 0x7f09049b;

  public static final int tv_estimated_amount_detail = 0x7f09049c;

  public static final int tv_estimated_shipping_amount = 0x7f09049d;

  public static final int tv_exit = 0x7f09049e;

  public static final int tv_fail = 0x7f09049f;

  public static final int tv_fail_title = 0x7f0904a0;

  public static final int tv_feedback = 0x7f0904a1;

  public static final int tv_final_fare = 0x7f0904a2;

  public static final int tv_forgot = 0x7f0904a3;

  public static final int tv_get_coupon = 0x7f0904a4;

  public static final int tv_headway_fee = 0x7f0904a5;

  public static final int tv_hint = 0x7f0904a6;

  public static final int tv_ignore = 0x7f0904a7;

  public static final int tv_in_transit = 0x7f0904a8;

  public static final int tv_info = 0x7f0904a9;

  public static final int tv_info_title = 0x7f0904aa;

  public static final int tv_inquire = 0x7f0904ab;

  public static final int tv_insurance = 0x7f0904ac;

  public static final int tv_insurance_buy = 0x7f0904ad;

  public static final int tv_insurance_buy_un = 0x7f0904ae;

  public static final int tv_insurance_price_title = 0x7f0904af;

  public static final int tv_insurance_service = 0x7f0904b0;

  public static final int tv_insurance_service_price = 0x7f0904b1;

  public static final int tv_insurance_service_price_hint = 0x7f0904b2;

  public static final int tv_insurance_service_price_new = 0x7f0904b3;

  public static final int tv_insurance_service_price_title = 0x7f0904b4;

  public static final int tv_left = 0x7f0904b6;

  public static final int tv_letter = 0x7f0904b7;

  public static final int tv_line2 = 0x7f0904b8;

  public static final int tv_list_title = 0x7f0904b9;

  public static final int tv_lockout_fee = 0x7f0904ba;

  public static final int tv_lockout_fee_hint = 0x7f0904bb;

  public static final int tv_lockout_fee_title = 0x7f0904bc;

  public static final int tv_lockout_fee_unit = 0x7f0904bd;

  public static final int tv_log_content = 0x7f0904be;

  public static final int tv_log_time = 0x7f0904bf;

  public static final int tv_login_now = 0x7f0904c0;

  public static final int tv_logout = 0x7f0904c1;

  public static final int tv_lptk = 0x7f0904c2;

  public static final int tv_lwh = 0x7f0904c3;

  public static final int tv_m = 0x7f0904c4;

  public static final int tv_message = 0x7f0904c5;

  public static final int tv_method = 0x7f0904c6;

  public static final int tv_mobile = 0x7f0904c7;

  public static final int tv_money = 0x7f0904c8;

  /**
   * tv_money_50 (0x7f0904cb) follows tv_money_200 (0x7f0904ca) because the suffixes compare as
   * text: "5" sorts after "2". A value's position says nothing about the amount in its name.
   */
  public static final int tv_money_100 = 0x7f0904c9;

  public static final int tv_money_200 = 0x7f0904ca;

  public static final int tv_money_50 = 0x7f0904cb;

  public static final int tv_money_500 = 0x7f0904cc;

  public static final int tv_month = 0x7f0904cd;

  public static final int tv_more = 0x7f0904ce;

  public static final int tv_name = 0x7f0904cf;

  public static final int tv_name_title = 0x7f0904d0;

  public static final int tv_number = 0x7f0904d1;

  public static final int tv_number_add = 0x7f0904d2;

  public static final int tv_number_sub = 0x7f0904d3;

  public static final int tv_number_title = 0x7f0904d4;

  /**
   * tv_orderNo (0x7f0904d5), tv_order_no (0x7f0904d7) and tv_order_number (0x7f0904d8) are three
   * separate entries. tv_order_country sorts between the first two.
   */
  public static final int tv_orderNo = 0x7f0904d5;

  public static final int tv_order_country = 0x7f0904d6;

  public static final int tv_order_no = 0x7f0904d7;

  public static final int tv_order_number = 0x7f0904d8;

  public static final int tv_order_time = 0x7f0904d9;

  public static final int tv_order_type = 0x7f0904da;

  public static final int tv_other = 0x7f0904db;

  public static final int tv_oval = 0x7f0904dc;

  public static final int tv_over_time = 0x7f0904dd;

  public static final int tv_paid_amount = 0x7f0904df;

  public static final int tv_pay = 0x7f0904e0;

  public static final int tv_pay_method = 0x7f0904e1;

  public static final int tv_pay_money = 0x7f0904e2;

  public static final int tv_pay_name = 0x7f0904e3;

  public static final int tv_pay_status = 0x7f0904e4;

  public static final int tv_pay_time = 0x7f0904e5;

  public static final int tv_pay_title = 0x7f0904e6;

  public static final int tv_payment = 0x7f0904e7;

  public static final int tv_payment_amount = 0x7f0904e8;

  public static final int tv_payment_type = 0x7f0904e9;

  public static final int tv_pending_payment = 0x7f0904ea;

  public static final int tv_pending_settlement = 0x7f0904eb;

  public static final int tv_phone = 0x7f0904ec;

  public static final int tv_pic_agreement = 0x7f0904ed;

  public static final int tv_pic_agreement_url = 0x7f0904ee;

  public static final int tv_pic_hint = 0x7f0904ef;

  public static final int tv_pic_title = 0x7f0904f0;

  public static final int tv_pingui = 0x7f0904f1;

  public static final int tv_price = 0x7f0904f2;

  public static final int tv_price_distributor = 0x7f0904f3;

  public static final int tv_price_title = 0x7f0904f4;

  public static final int tv_price_title1 = 0x7f0904f5;

  public static final int tv_price_title2 = 0x7f0904f6;

  public static final int tv_price_value1 = 0x7f0904f7;

  public static final int tv_price_value2 = 0x7f0904f8;

  public static final int tv_problem_order = 0x7f0904f9;

  public static final int tv_product_experience = 0x7f0904fa;

  public static final int tv_product_title = 0x7f0904fb;

  public static final int tv_product_type = 0x7f0904fc;

  /**
   * tv_pwd1 to tv_pwd6 are consecutive here (0x7f0904fe to 0x7f090503). Code that steps from
   * tv_pwd1 by adding 0 to 5 relies on this run having no gap, unlike the lines around it.
   */
  public static final int tv_pwd1 = 0x7f0904fe;

  public static final int tv_pwd2 = 0x7f0904ff;

  public static final int tv_pwd3 = 0x7f090500;

  public static final int tv_pwd4 = 0x7f090501;

  public static final int tv_pwd5 = 0x7f090502;

  public static final int tv_pwd6 = 0x7f090503;

  /**
   * tv_quoted_ includes the trailing underscore and is a different entry from tv_quoted_agreement
   * directly below it.
   */
  public static final int tv_quoted_ = 0x7f090504;

  public static final int tv_quoted_agreement = 0x7f090505;

  public static final int tv_quoted_amount = 0x7f090506;

  public static final int tv_quoted_service_amount = 0x7f090507;

  public static final int tv_quoted_service_tip2 = 0x7f090508;

  public static final int tv_quoted_title = 0x7f090509;

  public static final int tv_reason = 0x7f09050a;

  public static final int tv_receive_address = 0x7f09050b;

  public static final int tv_received = 0x7f09050c;

  public static final int tv_received_amount = 0x7f09050d;

  public static final int tv_receiver_name = 0x7f09050e;

  public static final int tv_recharge = 0x7f09050f;

  public static final int tv_recipient = 0x7f090510;

  public static final int tv_recipient_address = 0x7f090511;

  public static final int tv_recipient_phone = 0x7f090512;

  public static final int tv_refuse = 0x7f090513;

  public static final int tv_register = 0x7f090514;

  public static final int tv_remark = 0x7f090515;

  public static final int tv_remark_title = 0x7f090516;

  public static final int tv_ride1 = 0x7f090517;

  public static final int tv_ride2 = 0x7f090518;

  public static final int tv_right = 0x7f090519;

  public static final int tv_rule = 0x7f09051a;

  public static final int tv_save_money = 0x7f09051c;

  public static final int tv_search = 0x7f09051d;

  public static final int tv_sel = 0x7f09051f;

  public static final int tv_select = 0x7f090520;

  public static final int tv_select_tip1 = 0x7f090521;

  public static final int tv_select_tip2 = 0x7f090522;

  public static final int tv_send = 0x7f090523;

  public static final int tv_send_address = 0x7f090524;

  public static final int tv_send_address_message = 0x7f090525;

  public static final int tv_send_name = 0x7f090526;

  public static final int tv_send_time = 0x7f090527;

  public static final int tv_sender = 0x7f090528;

  public static final int tv_sender_address = 0x7f090529;

  public static final int tv_sender_phone = 0x7f09052a;

  public static final int tv_service_title = 0x7f09052b;

  public static final int tv_setting_pay_pwd = 0x7f09052c;

  public static final int tv_settlement_amount = 0x7f09052d;

  public static final int tv_share_voucher = 0x7f09052e;

  public static final int tv_special = 0x7f09052f;

  public static final int tv_specs = 0x7f090530;

  public static final int tv_specs_title = 0x7f090531;

  /**
   * tv_start is 0x7f090534 and tv_start_part is 0x7f090536, leaving a gap of two even between
   * names that share a prefix.
   */
  public static final int tv_start = 0x7f090534;

  public static final int tv_start_part = 0x7f090536;

  public static final int tv_start_port = 0x7f090537;

  public static final int tv_state = 0x7f090538;

  public static final int tv_status = 0x7f090539;

  public static final int tv_status_detail = 0x7f09053a;

  public static final int tv_success_time = 0x7f09053b;

  public static final int tv_successful_delivery = 0x7f09053c;

  public static final int tv_sure = 0x7f09053d;

  public static final int tv_sys_set = 0x7f09053e;

  public static final int tv_t1 = 0x7f09053f;

  public static final int tv_t2 = 0x7f090540;

  public static final int tv_t3 = 0x7f090541;

  public static final int tv_t4 = 0x7f090542;

  public static final int tv_t5 = 0x7f090543;

  public static final int tv_tag = 0x7f090544;

  public static final int tv_taxation = 0x7f090545;

  public static final int tv_text = 0x7f090546;

  public static final int tv_text_num = 0x7f090547;

  public static final int tv_three = 0x7f090548;

  public static final int tv_tiaokuan = 0x7f090549;

  public static final int tv_time = 0x7f09054a;

  public static final int tv_time_title = 0x7f09054b;

  public static final int tv_title = 0x7f09054c;

  public static final int tv_title_left = 0x7f09054d;

  public static final int tv_title_middle = 0x7f09054e;

  public static final int tv_tk = 0x7f09054f;

  public static final int tv_to_pay = 0x7f090550;

  public static final int tv_top1 = 0x7f090551;

  public static final int tv_top2 = 0x7f090552;

  public static final int tv_total_spending = 0x7f090553;

  public static final int tv_track1 = 0x7f090554;

  public static final int tv_track2 = 0x7f090555;

  public static final int tv_transaction_problem = 0x7f090556;

  public static final int tv_upload_courier_number = 0x7f090558;

  public static final int tv_use = 0x7f090559;

  public static final int tv_user_amount1 = 0x7f09055a;

  public static final int tv_user_amount2 = 0x7f09055b;

  public static final int tv_user_name = 0x7f09055c;

  public static final int tv_user_set = 0x7f09055d;

  public static final int tv_version = 0x7f09055e;

  public static final int tv_volume = 0x7f09055f;

  public static final int tv_volume_title = 0x7f090560;

  public static final int tv_warehouse_address = 0x7f090561;

  public static final int tv_warehouse_default = 0x7f090562;

  public static final int tv_warehouse_detail = 0x7f090563;

  public static final int tv_warehouse_name = 0x7f090564;

  public static final int tv_warehouse_sel = 0x7f090565;

  public static final int tv_warehouse_title = 0x7f090566;

  public static final int tv_waybill_number = 0x7f090567;

  public static final int tv_weight = 0x7f090568;

  public static final int tv_weight_add = 0x7f090569;

  public static final int tv_weight_sub = 0x7f09056a;

  public static final int tv_weight_title = 0x7f09056b;

  public static final int tv_withdrawal_detail = 0x7f09056c;

  public static final int tv_withdrawal_title = 0x7f09056d;

  public static final int tv_wx = 0x7f09056e;

  public static final int tv_wxq = 0x7f09056f;

  public static final int tv_xg = 0x7f090570;

  public static final int tv_xxdz = 0x7f090571;

  public static final int tv_xy = 0x7f090572;

  public static final int tv_ydh = 0x7f090573;

  public static final int tv_yue = 0x7f090574;

  public static final int tv_zc = 0x7f090575;

  public static final int tvvvvvvv = 0x7f090576;

  public static final int v_1 = 0x7f09057d;

  public static final int v_2 = 0x7f09057e;

  public static final int v_3 = 0x7f09057f;

  public static final int v_dot = 0x7f090580;

  public static final int v_mark = 0x7f090581;

  public static final int v_sys_set = 0x7f090582;

  public static final int v_user_set = 0x7f090583;

  public static final int view_barge = 0x7f09058e;

  public static final int view_barge_order = 0x7f09058f;

  public static final int view_distribution_management = 0x7f090590;

  public static final int view_line = 0x7f090591;

  public static final int view_line1 = 0x7f090592;

  public static final int view_line2 = 0x7f090593;

  public static final int view_line3 = 0x7f090594;

  /**
   * view_pager (0x7f090597) and viewpager (0x7f09059d) are distinct entries, separated by
   * viewfinderView and others.
   */
  public static final int view_pager = 0x7f090597;

  public static final int viewfinderView = 0x7f09059c;

  public static final int viewpager = 0x7f09059d;

  /**
   * wheelLayout has the largest value in the table, 0x7f0905a5, matching its place at the end of
   * the sort order.
   */
  public static final int wheelLayout = 0x7f0905a5;
}
