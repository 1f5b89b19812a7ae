/*
 * Gives an int resource ID for each drawable name the Java code can load. Code uses these IDs with
 * calls such as ContextCompat.getDrawable, ImageView.setImageResource or
 * View.setBackgroundResource. The values only identify entries, and the framework loads the
 * drawable itself when one of those calls runs. Like the other R classes, this is a constant table
 * with no state, no methods and no call order.
 */
package com.galsaren.edaycome;

public final class R$drawable {
    /**
     * The private constructor keeps this a constant holder that is never instantiated.
     */
    private R$drawable() {}
    /**
     * IDs rise down the file but do not step by one: bg_addedto is 0x7f08005e and bg_address is
     * 0x7f08005f, then bg_camera jumps to 0x7f080062. Treat each value as an opaque key.
     */
    public static final int bg_addedto =  0x7f08005e;
    public static final int bg_address =  0x7f08005f;
    public static final int bg_background =  0x7f080060;
    public static final int bg_camera =  0x7f080062;
    public static final int bg_cancel =  0x7f080063;
    public static final int bg_cny =  0x7f080064;
    public static final int bg_coupon_back =  0x7f080065;
    public static final int bg_dataempty =  0x7f080066;
    public static final int bg_enterprise =  0x7f080068;
    public static final int bg_expired =  0x7f080069;
    public static final int bg_expressdelivery =  0x7f08006a;
    public static final int bg_generalmember =  0x7f08006b;
    public static final int bg_get_voucher =  0x7f08006c;
    /**
     * Because these are compile-time constants, they can serve as case labels in a switch over a
     * drawable ID. Making them non-final would stop such switches from compiling.
     */
    public static final int bg_img =  0x7f08006e;
    public static final int bg_intransit =  0x7f08006f;
    public static final int bg_investment =  0x7f080070;
    public static final int bg_mask =  0x7f080071;
    public static final int bg_me_background =  0x7f080072;
    public static final int bg_noaddress =  0x7f080074;
    public static final int bg_nonetwork =  0x7f080075;
    public static final int bg_noorder =  0x7f080076;
    public static final int bg_noservice =  0x7f080077;
    public static final int bg_pic_defalut =  0x7f080078;
    public static final int bg_problemorder =  0x7f080079;
    public static final int bg_received =  0x7f08007a;
    public static final int bg_robbed =  0x7f08007b;
    public static final int bg_share_distribution =  0x7f08007d;
    public static final int bg_tobepaid =  0x7f08007e;
    public static final int bg_used =  0x7f08007f;
    public static final int bg_vip =  0x7f080080;
    public static final int bg_voucher =  0x7f080081;
    public static final int bg_weichugui =  0x7f080082;
    public static final int bg_withdrawal =  0x7f080083;
    public static final int bg_yichanggui =  0x7f080084;
    public static final int bg_yiguoqi =  0x7f080085;
    /**
     * btn_container_left and btn_container_right take adjacent IDs, 0x7f08008e and 0x7f08008f.
     */
    public static final int btn_container_left =  0x7f08008e;
    public static final int btn_container_right =  0x7f08008f;
    /**
     * Each name such as btn_home has a btn_home_nor entry at the next ID (0x7f080092 and
     * 0x7f080093). The pairing exists only in the names; no code here links them.
     */
    public static final int btn_customerservice =  0x7f080090;
    public static final int btn_customerservice_nor =  0x7f080091;
    public static final int btn_home =  0x7f080092;
    public static final int btn_home_nor =  0x7f080093;
    public static final int btn_me =  0x7f080094;
    public static final int btn_me_nor =  0x7f080095;
    public static final int btn_order =  0x7f080096;
    public static final int btn_order_nor =  0x7f080097;
    /**
     * The three c_status_ entries are consecutive, from 0x7f08009c to 0x7f08009e.
     */
    public static final int c_status_failed =  0x7f08009c;
    public static final int c_status_success =  0x7f08009d;
    public static final int c_status_wait =  0x7f08009e;
    public static final int chat_order =  0x7f0800a3;
    /**
     * check_false, check_ok and check_true run 0x7f0800a9 to 0x7f0800ab. checked_selector then
     * skips to 0x7f0800ad.
     */
    public static final int check_false =  0x7f0800a9;
    public static final int check_ok =  0x7f0800aa;
    public static final int check_true =  0x7f0800ab;
    public static final int checked_selector =  0x7f0800ad;
    public static final int close_o =  0x7f0800ae;
    public static final int down =  0x7f0800cb;
    public static final int home_ic_pingui =  0x7f0800d7;
    /**
     * The ic_ group is the largest here, running from ic_add at 0x7f0800d8 to ic_wepay at
     * 0x7f080155. Its members appear in name order.
     */
    public static final int ic_add =  0x7f0800d8;
    public static final int ic_address =  0x7f0800da;
    public static final int ic_address_check =  0x7f0800db;
    public static final int ic_address_nocheck =  0x7f0800dc;
    /**
     * ic_aipay (0x7f0800dd) and ic_alipay (0x7f0800de) are separate entries with separate IDs, so
     * code must use the exact name it needs.
     */
    public static final int ic_aipay =  0x7f0800dd;
    public static final int ic_alipay =  0x7f0800de;
    public static final int ic_app =  0x7f0800df;
    public static final int ic_avatar =  0x7f0800e1;
    public static final int ic_back =  0x7f0800e2;
    public static final int ic_back_w =  0x7f0800e3;
    public static final int ic_box_delete =  0x7f0800e4;
    public static final int ic_box_edit =  0x7f0800e5;
    public static final int ic_calculate =  0x7f0800e6;
    public static final int ic_cancelled =  0x7f0800e8;
    public static final int ic_check =  0x7f0800ea;
    public static final int ic_choose =  0x7f0800ec;
    public static final int ic_cliam =  0x7f0800ed;
    public static final int ic_close =  0x7f0800ef;
    public static final int ic_container_detail_close =  0x7f0800f0;
    public static final int ic_container_down =  0x7f0800f1;
    public static final int ic_container_up =  0x7f0800f2;
    public static final int ic_copy =  0x7f0800f3;
    public static final int ic_coupon =  0x7f0800f4;
    public static final int ic_customerservice =  0x7f0800f5;
    /**
     * ic_delete, ic_delete2 and ic_delete_icon come in that order (0x7f0800f6, 0x7f0800f7,
     * 0x7f0800f8) because '2' sorts before '_'.
     */
    public static final int ic_delete =  0x7f0800f6;
    public static final int ic_delete2 =  0x7f0800f7;
    public static final int ic_delete_icon =  0x7f0800f8;
    public static final int ic_distribution_management =  0x7f0800fa;
    /**
     * ic_edit and ic_edit2 take adjacent IDs, 0x7f0800fb and 0x7f0800fc.
     */
    public static final int ic_edit =  0x7f0800fb;
    public static final int ic_edit2 =  0x7f0800fc;
    public static final int ic_expression =  0x7f0800ff;
    public static final int ic_get_voucher =  0x7f080100;
    public static final int ic_inquire =  0x7f08010d;
    public static final int ic_intransit =  0x7f08010e;
    public static final int ic_logisticstrack =  0x7f080110;
    public static final int ic_logisticstrackreached =  0x7f080111;
    /**
     * ic_logo (0x7f080112) and ic_logo2 (0x7f080113) are distinct entries; the shorter name sorts
     * first.
     */
    public static final int ic_logo =  0x7f080112;
    public static final int ic_logo2 =  0x7f080113;
    public static final int ic_me_lipei =  0x7f080117;
    public static final int ic_message =  0x7f080118;
    public static final int ic_opinion =  0x7f080126;
    public static final int ic_order =  0x7f080127;
    /**
     * ic_order_down, ic_order_time_up and ic_order_up follow ic_order in string order, from
     * 0x7f080128 to 0x7f08012a.
     */
    public static final int ic_order_down =  0x7f080128;
    public static final int ic_order_time_up =  0x7f080129;
    public static final int ic_order_up =  0x7f08012a;
    public static final int ic_payment =  0x7f08012b;
    public static final int ic_pingui_car =  0x7f08012f;
    public static final int ic_pingui_chuang =  0x7f080130;
    public static final int ic_pingui_feiji =  0x7f080131;
    public static final int ic_pingui_huoche =  0x7f080132;
    public static final int ic_position =  0x7f080134;
    public static final int ic_problemorder =  0x7f080137;
    public static final int ic_question =  0x7f080138;
    public static final int ic_return =  0x7f080139;
    public static final int ic_search =  0x7f08013a;
    public static final int ic_send =  0x7f08013d;
    public static final int ic_share =  0x7f08013e;
    public static final int ic_share_copy =  0x7f08013f;
    public static final int ic_share_wx =  0x7f080140;
    public static final int ic_specification =  0x7f080141;
    public static final int ic_successfulinvestment =  0x7f080142;
    public static final int ic_thing =  0x7f080143;
    public static final int ic_tobepaid =  0x7f080144;
    public static final int ic_unchecked =  0x7f080145;
    public static final int ic_voice =  0x7f080146;
    public static final int ic_voucher_icon =  0x7f080152;
    public static final int ic_vouchers =  0x7f080153;
    public static final int ic_wechat =  0x7f080154;
    public static final int ic_wepay =  0x7f080155;
    public static final int index_logo =  0x7f080157;
    public static final int index_services =  0x7f080158;
    public static final int list_messages_campaigns =  0x7f08015b;
    public static final int list_messages_notification =  0x7f08015c;
    public static final int nav_search =  0x7f08017f;
    public static final int no_chat =  0x7f080181;
    public static final int noorder =  0x7f080183;
    public static final int ordinary_business =  0x7f080190;
    /**
     * The page_ entries run 0x7f080191 to 0x7f080193. With single-digit suffixes only, suffix
     * order and ID order agree, unlike the dp_ series in R$dimen.
     */
    public static final int page_1 =  0x7f080191;
    public static final int page_2 =  0x7f080192;
    public static final int page_3 =  0x7f080193;
    public static final int photo_img =  0x7f080196;
    public static final int photograph_img =  0x7f080197;
    public static final int scan_icon =  0x7f08019b;
    /**
     * The selector_ entries are not contiguous: selector_edittext_bg is 0x7f08019e and
     * selector_money is 0x7f0801a0.
     */
    public static final int selector_btn_change =  0x7f08019c;
    public static final int selector_check =  0x7f08019d;
    public static final int selector_edittext_bg =  0x7f08019e;
    public static final int selector_money =  0x7f0801a0;
    public static final int selector_question =  0x7f0801a1;
    public static final int selector_text_color =  0x7f0801a2;
    public static final int setting =  0x7f0801a3;
    /**
     * Within shape_, digits sort before letters, so shape_0c2159_20 (0x7f0801a4) opens the group.
     * shape_28459a_10 (0x7f0801a6) precedes shape_28459a_30 and shape_28459a_5 because names
     * compare character by character.
     */
    public static final int shape_0c2159_20 =  0x7f0801a4;
    public static final int shape_233974_bottom_10 =  0x7f0801a5;
    public static final int shape_28459a_10 =  0x7f0801a6;
    public static final int shape_28459a_30 =  0x7f0801a8;
    public static final int shape_28459a_5 =  0x7f0801a9;
    public static final int shape_28459a_6 =  0x7f0801aa;
    public static final int shape_33ffffff_20_left =  0x7f0801ab;
    public static final int shape_blue =  0x7f0801ac;
    /**
     * shape_btn_167351 (0x7f0801ad) comes before shape_btn_167351_8 (0x7f0801ae); a name that is a
     * prefix of another sorts first.
     */
    public static final int shape_btn_167351 =  0x7f0801ad;
    public static final int shape_btn_167351_8 =  0x7f0801ae;
    public static final int shape_btn_e2e1e6 =  0x7f0801af;
    public static final int shape_d6e7fd_to_ffffff =  0x7f0801b0;
    public static final int shape_dotted_line =  0x7f0801b1;
    public static final int shape_ebedf2_20 =  0x7f0801b2;
    public static final int shape_edittext_cursor =  0x7f0801b3;
    public static final int shape_edittext_focused =  0x7f0801b4;
    public static final int shape_edittext_normal =  0x7f0801b5;
    public static final int shape_f2f2f2_6 =  0x7f0801b6;
    public static final int shape_f3f3f3_5 =  0x7f0801b7;
    public static final int shape_f8f8f8_4 =  0x7f0801b8;
    public static final int shape_f8f9fb_23 =  0x7f0801b9;
    public static final int shape_ff28459a_10 =  0x7f0801ba;
    public static final int shape_ff28459a_8 =  0x7f0801bb;
    public static final int shape_ff7900_5 =  0x7f0801bc;
    public static final int shape_ffdfe7ff_stroke_ff9ab4ff_8 =  0x7f0801bd;
    public static final int shape_ffeef1f6_3 =  0x7f0801be;
    public static final int shape_ffefefef_20_left =  0x7f0801bf;
    public static final int shape_ffefefef_20_right =  0x7f0801c0;
    public static final int shape_fff3f3f3_3 =  0x7f0801c1;
    public static final int shape_fff8f8f8_4 =  0x7f0801c2;
    public static final int shape_fffafafa_60 =  0x7f0801c3;
    public static final int shape_ffffff_stroke_ffeaeaea_6 =  0x7f0801c4;
    public static final int shape_ffffffff_10 =  0x7f0801c5;
    public static final int shape_line_233974_to_55cfaa =  0x7f0801c8;
    public static final int shape_oval_233974 =  0x7f0801c9;
    public static final int shape_oval_55cfaa =  0x7f0801ca;
    public static final int shape_oval_fb4646 =  0x7f0801cb;
    public static final int shape_radius_white_8 =  0x7f0801cc;
    public static final int shape_red =  0x7f0801cd;
    public static final int shape_red_btn =  0x7f0801ce;
    public static final int shape_select_28459a =  0x7f0801cf;
    public static final int shape_select_normal =  0x7f0801d0;
    public static final int shape_selected =  0x7f0801d1;
    public static final int shape_semicircle_left =  0x7f0801d2;
    public static final int shape_semicircle_right =  0x7f0801d3;
    public static final int shape_white_10 =  0x7f0801d5;
    public static final int shape_white_16 =  0x7f0801d6;
    public static final int shape_white_bottom_10 =  0x7f0801d7;
    /**
     * The shape_white_stroke_ entries run from 0x7f0801d8 to 0x7f0801e3 in string order, so
     * stroke_10 and stroke_30 precede stroke_4, stroke_5 and stroke_6.
     */
    public static final int shape_white_stroke_10 =  0x7f0801d8;
    public static final int shape_white_stroke_30 =  0x7f0801d9;
    public static final int shape_white_stroke_4 =  0x7f0801da;
    public static final int shape_white_stroke_5 =  0x7f0801db;
    public static final int shape_white_stroke_6 =  0x7f0801dc;
    public static final int shape_white_stroke_cfafd3ff_2 =  0x7f0801dd;
    public static final int shape_white_stroke_ff28459a_10 =  0x7f0801de;
    public static final int shape_white_stroke_ff28459a_4 =  0x7f0801df;
    public static final int shape_white_stroke_ff28459a_6 =  0x7f0801e0;
    public static final int shape_white_stroke_ffd9d9d9_12 =  0x7f0801e1;
    public static final int shape_white_stroke_ffe5e5e5_10 =  0x7f0801e2;
    public static final int shape_white_stroke_ffe5e5e5_6 =  0x7f0801e3;
    public static final int shape_white_top_10 =  0x7f0801e4;
    public static final int shape_white_top_16 =  0x7f0801e5;
    public static final int shape_yellow_left60 =  0x7f0801e6;
    public static final int shzgzx =  0x7f0801e7;
    /**
     * switch_bg, switch_bg_blue and switch_bg_gray are consecutive (0x7f0801e9 to 0x7f0801eb). The
     * switch_tk entries form a second run from 0x7f0801ef to 0x7f0801f1.
     */
    public static final int switch_bg =  0x7f0801e9;
    public static final int switch_bg_blue =  0x7f0801ea;
    public static final int switch_bg_gray =  0x7f0801eb;
    public static final int switch_tk =  0x7f0801ef;
    public static final int switch_tk_blue =  0x7f0801f0;
    public static final int switch_tk_gray =  0x7f0801f1;
    public static final int tip =  0x7f0801fa;
    public static final int to_hd =  0x7f0801fc;
    public static final int to_galsaren =  0x7f0801fd;
    /**
     * tt1, tt2 and tt3 take consecutive IDs from 0x7f080201 to 0x7f080203.
     */
    public static final int tt1 =  0x7f080201;
    public static final int tt2 =  0x7f080202;
    public static final int tt3 =  0x7f080203;
    /**
     * update_bg and update_btn are adjacent, at 0x7f080204 and 0x7f080205.
     */
    public static final int update_bg =  0x7f080204;
    public static final int update_btn =  0x7f080205;
    /**
     * vector and vector_w close the table, and 0x7f080208 is the highest drawable ID here.
     */
    public static final int vector =  0x7f080207;
    public static final int vector_w =  0x7f080208;
}
