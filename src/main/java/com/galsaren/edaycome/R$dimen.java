/*
 * Lists int resource IDs for dimension entries, including two numbered series named dp_ and sp_.
 * Code passes these IDs to Resources.getDimension, getDimensionPixelSize or
 * getDimensionPixelOffset. Those calls, not this class, turn the stored dimension into pixels
 * using the device's display metrics. The class is a set of compile-time constants with no state
 * and no methods.
 */
package com.galsaren.edaycome;

public final class R$dimen {
    /**
     * The private constructor stops instantiation, so the class is only ever used through its
     * static fields.
     */
    private R$dimen() {}
    /**
     * The btn_ entries form one run of ten consecutive IDs, from 0x7f070054 to 0x7f07005d, in name
     * order with no gaps.
     */
    public static final int btn_height =  0x7f070054;
    public static final int btn_height_large =  0x7f070055;
    public static final int btn_margin_bottom =  0x7f070056;
    public static final int btn_margin_left =  0x7f070057;
    public static final int btn_margin_middle =  0x7f070058;
    public static final int btn_margin_right =  0x7f070059;
    public static final int btn_margin_top =  0x7f07005a;
    public static final int btn_padding_left =  0x7f07005b;
    public static final int btn_padding_right =  0x7f07005c;
    public static final int btn_text_size =  0x7f07005d;
    /**
     * chat_time_margin jumps to 0x7f070061 after btn_text_size at 0x7f07005d. IDs are unique but
     * not dense, so no ID may be computed from another by adding an offset.
     */
    public static final int chat_time_margin =  0x7f070061;
    /**
     * In each avatar pair the height comes first because IDs follow name order:
     * contact_avatar_height is 0x7f07006a and contact_avatar_width is 0x7f07006b.
     */
    public static final int contact_avatar_height =  0x7f07006a;
    public static final int contact_avatar_width =  0x7f07006b;
    public static final int conversation_avatar_height =  0x7f07006c;
    public static final int conversation_avatar_width =  0x7f07006d;
    /**
     * The dp_ series is ordered as strings, not numbers. dp_1 is 0x7f0700a3, dp_10 is 0x7f0700a4
     * and dp_100 is 0x7f0700a5, and only then comes dp_11 at 0x7f0700a6, so a loop over the
     * numeric suffix cannot step through these IDs.
     */
    public static final int dp_1 =  0x7f0700a3;
    public static final int dp_10 =  0x7f0700a4;
    public static final int dp_100 =  0x7f0700a5;
    public static final int dp_11 =  0x7f0700a6;
    public static final int dp_12 =  0x7f0700a7;
    public static final int dp_120 =  0x7f0700a8;
    public static final int dp_125 =  0x7f0700a9;
    public static final int dp_13 =  0x7f0700aa;
    public static final int dp_136 =  0x7f0700ab;
    public static final int dp_139 =  0x7f0700ac;
    public static final int dp_14 =  0x7f0700ad;
    public static final int dp_15 =  0x7f0700ae;
    public static final int dp_150 =  0x7f0700af;
    public static final int dp_16 =  0x7f0700b0;
    public static final int dp_17 =  0x7f0700b1;
    public static final int dp_18 =  0x7f0700b2;
    public static final int dp_182 =  0x7f0700b3;
    public static final int dp_19 =  0x7f0700b4;
    /**
     * dp_2 (0x7f0700b5) follows dp_19 (0x7f0700b4) for the same string ordering, so single-digit
     * names sit between the runs of longer ones.
     */
    public static final int dp_2 =  0x7f0700b5;
    public static final int dp_20 =  0x7f0700b6;
    public static final int dp_200 =  0x7f0700b7;
    public static final int dp_21 =  0x7f0700b8;
    public static final int dp_22 =  0x7f0700b9;
    public static final int dp_220 =  0x7f0700ba;
    public static final int dp_23 =  0x7f0700bb;
    public static final int dp_24 =  0x7f0700bc;
    public static final int dp_25 =  0x7f0700bd;
    public static final int dp_252 =  0x7f0700be;
    public static final int dp_26 =  0x7f0700bf;
    public static final int dp_27 =  0x7f0700c0;
    public static final int dp_28 =  0x7f0700c1;
    public static final int dp_29 =  0x7f0700c2;
    public static final int dp_3 =  0x7f0700c3;
    public static final int dp_30 =  0x7f0700c4;
    public static final int dp_31 =  0x7f0700c5;
    public static final int dp_32 =  0x7f0700c6;
    public static final int dp_33 =  0x7f0700c7;
    public static final int dp_34 =  0x7f0700c8;
    public static final int dp_35 =  0x7f0700c9;
    public static final int dp_36 =  0x7f0700ca;
    public static final int dp_37 =  0x7f0700cb;
    public static final int dp_38 =  0x7f0700cc;
    public static final int dp_39 =  0x7f0700cd;
    /**
     * dp_4 at 0x7f0700ce lands right after dp_39 at 0x7f0700cd. Each single-digit name precedes
     * the two-digit names that start with the same digit.
     */
    public static final int dp_4 =  0x7f0700ce;
    public static final int dp_40 =  0x7f0700cf;
    public static final int dp_41 =  0x7f0700d0;
    public static final int dp_42 =  0x7f0700d1;
    public static final int dp_43 =  0x7f0700d2;
    public static final int dp_44 =  0x7f0700d3;
    public static final int dp_45 =  0x7f0700d4;
    public static final int dp_46 =  0x7f0700d5;
    public static final int dp_47 =  0x7f0700d6;
    public static final int dp_48 =  0x7f0700d7;
    public static final int dp_49 =  0x7f0700d8;
    public static final int dp_5 =  0x7f0700d9;
    public static final int dp_50 =  0x7f0700da;
    /**
     * The suffixes skip numbers: dp_50 is followed by dp_54 and then dp_57. Only the listed names
     * exist, so a reference to an unlisted name such as dp_51 fails to compile.
     */
    public static final int dp_54 =  0x7f0700db;
    public static final int dp_57 =  0x7f0700dc;
    public static final int dp_6 =  0x7f0700dd;
    public static final int dp_60 =  0x7f0700de;
    public static final int dp_64 =  0x7f0700df;
    public static final int dp_7 =  0x7f0700e0;
    public static final int dp_70 =  0x7f0700e1;
    public static final int dp_71 =  0x7f0700e2;
    public static final int dp_8 =  0x7f0700e3;
    public static final int dp_80 =  0x7f0700e4;
    public static final int dp_84 =  0x7f0700e5;
    public static final int dp_9 =  0x7f0700e6;
    public static final int dp_90 =  0x7f0700e7;
    /**
     * fab_margin (0x7f0700e8) directly follows dp_90 (0x7f0700e7), the last dp_ entry.
     */
    public static final int fab_margin =  0x7f0700e8;
    public static final int item_height =  0x7f0700f3;
    public static final int item_width =  0x7f0700f7;
    /**
     * page_margin at 0x7f07028d is far above item_width at 0x7f0700f7. Only uniqueness and the
     * rising order down this file hold, not any spacing between values.
     */
    public static final int page_margin =  0x7f07028d;
    public static final int page_title_height =  0x7f07028e;
    public static final int small_image_left_margin =  0x7f07028f;
    public static final int small_image_size =  0x7f070290;
    /**
     * The sp_ series repeats the string ordering of dp_: sp_1 is 0x7f070291, sp_10 is 0x7f070292,
     * sp_100 is 0x7f070293 and sp_11 is 0x7f070294.
     */
    public static final int sp_1 =  0x7f070291;
    public static final int sp_10 =  0x7f070292;
    public static final int sp_100 =  0x7f070293;
    public static final int sp_11 =  0x7f070294;
    public static final int sp_12 =  0x7f070295;
    public static final int sp_120 =  0x7f070296;
    public static final int sp_13 =  0x7f070297;
    public static final int sp_14 =  0x7f070298;
    public static final int sp_15 =  0x7f070299;
    public static final int sp_150 =  0x7f07029a;
    public static final int sp_16 =  0x7f07029b;
    public static final int sp_17 =  0x7f07029c;
    public static final int sp_18 =  0x7f07029d;
    public static final int sp_19 =  0x7f07029e;
    public static final int sp_2 =  0x7f07029f;
    public static final int sp_20 =  0x7f0702a0;
    public static final int sp_200 =  0x7f0702a1;
    public static final int sp_21 =  0x7f0702a2;
    public static final int sp_22 =  0x7f0702a3;
    public static final int sp_23 =  0x7f0702a4;
    public static final int sp_24 =  0x7f0702a5;
    public static final int sp_25 =  0x7f0702a6;
    public static final int sp_26 =  0x7f0702a7;
    public static final int sp_27 =  0x7f0702a8;
    public static final int sp_28 =  0x7f0702a9;
    public static final int sp_29 =  0x7f0702aa;
    public static final int sp_3 =  0x7f0702ab;
    public static final int sp_30 =  0x7f0702ac;
    public static final int sp_31 =  0x7f0702ad;
    public static final int sp_32 =  0x7f0702ae;
    public static final int sp_33 =  0x7f0702af;
    public static final int sp_34 =  0x7f0702b0;
    public static final int sp_35 =  0x7f0702b1;
    public static final int sp_36 =  0x7f0702b2;
    public static final int sp_37 =  0x7f0702b3;
    public static final int sp_38 =  0x7f0702b4;
    public static final int sp_39 =  0x7f0702b5;
    /**
     * sp_4 is 0x7f0702b6, just after sp_39 at 0x7f0702b5. R$color.sel_ffffffff_ff494949 also ends
     * in 02b6, so only the full int picks out an entry, and comparisons must use the whole value.
     */
    public static final int sp_4 =  0x7f0702b6;
    public static final int sp_40 =  0x7f0702b7;
    public static final int sp_41 =  0x7f0702b8;
    public static final int sp_42 =  0x7f0702b9;
    public static final int sp_43 =  0x7f0702ba;
    public static final int sp_44 =  0x7f0702bb;
    public static final int sp_45 =  0x7f0702bc;
    public static final int sp_46 =  0x7f0702bd;
    public static final int sp_47 =  0x7f0702be;
    public static final int sp_48 =  0x7f0702bf;
    public static final int sp_49 =  0x7f0702c0;
    public static final int sp_5 =  0x7f0702c1;
    public static final int sp_50 =  0x7f0702c2;
    /**
     * sp_55 and sp_58 follow sp_50 with no names between them, another gap in the suffixes.
     */
    public static final int sp_55 =  0x7f0702c3;
    public static final int sp_58 =  0x7f0702c4;
    public static final int sp_6 =  0x7f0702c5;
    public static final int sp_60 =  0x7f0702c6;
    public static final int sp_7 =  0x7f0702c7;
    public static final int sp_70 =  0x7f0702c8;
    public static final int sp_8 =  0x7f0702c9;
    public static final int sp_80 =  0x7f0702ca;
    public static final int sp_9 =  0x7f0702cb;
    public static final int sp_90 =  0x7f0702cc;
    /**
     * The switch_thumb_ entries are four consecutive IDs, 0x7f0702d1 to 0x7f0702d4, in the name
     * order height, padding, radius, width.
     */
    public static final int switch_thumb_height =  0x7f0702d1;
    public static final int switch_thumb_padding =  0x7f0702d2;
    public static final int switch_thumb_radius =  0x7f0702d3;
    public static final int switch_thumb_width =  0x7f0702d4;
    /**
     * text_size_large and text_size_middle close the table, and 0x7f0702e3 is the highest
     * dimension ID here.
     */
    public static final int text_size_large =  0x7f0702e2;
    public static final int text_size_middle =  0x7f0702e3;
}
