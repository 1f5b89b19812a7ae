/*
 * Maps each string resource name to the int identifier that Android's resource APIs, such as
 * Context.getString and TextView.setText, take to load that text in the current locale. Only
 * identifiers live here; the text itself is looked up at run time, and an ID absent from the app's
 * resources makes such a lookup throw Resources.NotFoundException. Every field is static final
 * with a literal initializer, so Java treats it as a compile-time constant and copies the value
 * into each class that reads it. Code built against an older value keeps that value until it is
 * recompiled. Values rise strictly from the first field to the last, so no two fields share an ID.
 */
package com.galsaren.edaycome;

public final class R$string {
    /**
     * Account holds the lowest value, 2131820544, and comes before the underscore names because
     * uppercase 'A' (code 65) precedes '_' (code 95). The names here follow character-code order,
     * not case-insensitive alphabetical order, so lowercase entries come after both.
     */
    public static final int Account = 2131820544;
    /**
     * A leading underscore lets names that would start with a digit, such as _100rmb and _86, be
     * legal Java identifiers. The four rmb entries are ordered by characters, not by amount:
     * _500rmb (2131820547) comes before _50rmb (2131820548) because after the shared '_50' the
     * character '0' (48) precedes 'r' (114).
     */
    public static final int _100rmb = 2131820545;
    public static final int _200rmb = 2131820546;
    public static final int _500rmb = 2131820547;
    public static final int _50rmb = 2131820548;
    public static final int _86 = 2131820549;
    public static final int _confirm = 2131820550;
    /**
     * The letter-led underscore names _confirm, _delete, _next, _register and _sure take the
     * consecutive run 2131820550 to 2131820554. They sit after the digit-led names because digits
     * (48 to 57) precede letters.
     */
    public static final int _delete = 2131820551;
    public static final int _next = 2131820552;
    public static final int _register = 2131820553;
    /**
     * _sure (2131820554) and sures (2131821380) are two separate entries whose IDs are 826 apart;
     * swapping one for the other still compiles but loads a different text.
     */
    public static final int _sure = 2131820554;
    /**
     * The value jumps by 104 from _sure to here (2131820658 − 2131820554), so IDs are not
     * contiguous. Never derive one string's ID by adding an offset to another's; reference the
     * named field instead.
     */
    public static final int a_courier_will_contact_you = 2131820658;
    public static final int abnormal_function = 2131820686;
    public static final int about_app = 2131820687;
    public static final int accept_cliam_amount = 2131820690;
    public static final int actual_amount = 2131820692;
    public static final int actual_pay_amount = 2131820693;
    public static final int actual_weight_ = 2131820694;
    public static final int add_address = 2131820695;
    public static final int add_delivery_address = 2131820696;
    public static final int add_pickup_address = 2131820699;
    /**
     * add_to_ (2131820700) sorts before the address entries and addto_user_set (2131820704)
     * because their fourth characters are '_' (95), 'r' (114) and 't' (116). The add_address,
     * add_delivery_address and add_pickup_address entries come earlier still, since their fifth
     * characters 'a', 'd' and 'p' precede 't'.
     */
    public static final int add_to_ = 2131820700;
    public static final int address = 2131820701;
    public static final int address_management = 2131820702;
    public static final int address_method = 2131820703;
    public static final int addto_user_set = 2131820704;
    /**
     * The 59 agc_ fields from here through the last agc_ entry fill the unbroken range 2131820705
     * to 2131820763, since 2131820763 − 2131820705 + 1 = 59. Their suffixes are opaque, so refer
     * to each one only by its full field name; a single mistyped character names a different field
     * or none at all.
     */
    public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131820705;
    public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131820706;
    public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131820707;
    public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131820708;
    public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131820709;
    public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131820710;
    public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131820711;
    public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131820712;
    public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131820713;
    public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131820714;
    public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131820715;
    public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131820716;
    public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131820717;
    public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131820718;
    public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131820719;
    public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131820720;
    public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131820721;
    public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131820722;
    public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131820723;
    public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131820724;
    public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131820725;
    public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131820726;
    public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131820727;
    public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131820728;
    public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131820729;
    public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131820730;
    public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131820731;
    public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131820732;
    public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131820733;
    public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131820734;
    public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131820735;
    public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131820736;
    public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131820737;
    public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131820738;
    public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131820739;
    public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131820740;
    public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131820741;
    public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131820742;
    public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131820743;
    public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131820744;
    public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131820745;
    public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131820746;
    public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131820747;
    public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131820748;
    public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131820749;
    public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131820750;
    public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131820751;
    public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131820752;
    public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131820753;
    public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131820754;
    public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131820755;
    public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131820756;
    public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131820757;
    public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131820758;
    public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131820759;
    public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131820760;
    public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131820761;
    public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131820762;
    public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131820763;
    /**
     * Numbering resumes 30 above the last agc_ value (2131820793 − 2131820763), another gap in the
     * sequence.
     */
    public static final int air_transport = 2131820793;
    public static final int alipay = 2131820795;
    public static final int alipay_name = 2131820796;
    public static final int alipay_passport = 2131820797;
    public static final int any_other_amount = 2131820801;
    /**
     * Being compile-time constants, these fields can serve as case labels in a switch over a
     * resource ID, which a field without a constant initializer could not.
     */
    public static final int app_name = 2131820802;
    public static final int apply_claim = 2131820804;
    public static final int apply_time = 2131820805;
    /**
     * area_ (2131820806) has no bare area partner in this class, so a trailing underscore alone
     * does not imply a pair; check both spellings before reusing a name.
     */
    public static final int area_ = 2131820806;
    public static final int audit_time = 2131820811;
    public static final int auto_pay = 2131820813;
    public static final int balance_pay = 2131820814;
    public static final int bind_company = 2131820819;
    public static final int bind_existing_account = 2131820820;
    public static final int bind_personal = 2131820821;
    public static final int bind_phone = 2131820822;
    public static final int bind_wx = 2131820823;
    public static final int box_gauge = 2131820827;
    public static final int calculate = 2131820841;
    public static final int cancel_order = 2131820844;
    public static final int cancellation_instructions = 2131820845;
    public static final int cancellation_time = 2131820846;
    public static final int change_pay_pwd = 2131820852;
    public static final int change_pwd = 2131820853;
    public static final int charged = 2131820857;
    public static final int chinese_name = 2131820864;
    public static final int claim_clause = 2131820866;
    public static final int claim_order = 2131820867;
    public static final int collection_address = 2131820871;
    public static final int commodity_category = 2131820872;
    public static final int confirm_again = 2131820892;
    public static final int confirm_time = 2131820893;
    public static final int container_consolidation = 2131820896;
    public static final int contraband_enquiry = 2131820897;
    public static final int country = 2131820900;
    public static final int country_ = 2131820901;
    public static final int coupon = 2131820902;
    public static final int cross_border = 2131820904;
    public static final int cross_border_fees = 2131820905;
    public static final int currency = 2131820906;
    public static final int current_area = 2131820907;
    public static final int customer_service = 2131820910;
    public static final int customs_declaration_use = 2131820911;
    public static final int default_volume = 2131820929;
    public static final int default_web_client_id = 2131820930;
    public static final int delivery = 2131820932;
    public static final int delivery_address = 2131820933;
    public static final int destination = 2131820934;
    public static final int destinations = 2131820935;
    public static final int detail = 2131820936;
    public static final int discount = 2131820938;
    public static final int discount_price = 2131820939;
    public static final int distribution_management = 2131820944;
    public static final int domestic_warehouse = 2131820945;
    public static final int e_cancel = 2131820959;
    public static final int edit_address = 2131820960;
    public static final int edit_delivery_address = 2131820961;
    public static final int edit_pickup_address = 2131820962;
    public static final int english_name = 2131820964;
    public static final int enter_cny = 2131820965;
    public static final int enterprise_user_registration = 2131820966;
    public static final int estimate_money = 2131820978;
    public static final int estimated_amount = 2131820979;
    public static final int estimated_pay_amount_ = 2131820980;
    public static final int estimated_shipping_amount = 2131820981;
    /**
     * estimated_shipping_amount (2131820981) and estimated_shipping_amount_ (2131820982) differ
     * only by a trailing underscore, yet they are distinct resources with their own IDs. country
     * and country_ (2131820900, 2131820901) and post_code and post_code_ (2131821256, 2131821257)
     * pair up the same way. Using the wrong one compiles without error and simply loads different
     * text.
     */
    public static final int estimated_shipping_amount_ = 2131820982;
    public static final int exist = 2131820984;
    public static final int exit_login = 2131820986;
    public static final int fee_detail = 2131820992;
    public static final int final_fare = 2131820996;
    /**
     * finish is only a string ID here (2131820997); despite sharing its name with Activity.finish,
     * it is an int field and calls nothing.
     */
    public static final int finish = 2131820997;
    public static final int forgot_pwd = 2131821000;
    public static final int freight_calculation = 2131821001;
    /**
     * gcm_defaultSenderId keeps its mixed case, and Java names are case-sensitive, so a reference
     * spelled gcm_defaultsenderid would not compile.
     */
    public static final int gcm_defaultSenderId = 2131821002;
    public static final int get_coupon = 2131821003;
    public static final int get_pwd = 2131821004;
    public static final int global_store_opening_quickly = 2131821008;
    public static final int goods_type = 2131821009;
    /**
     * goods_type through goods_type_v3 take the four consecutive IDs 2131821009 to 2131821012,
     * because a name that extends another sorts directly after it. The same ordering is why
     * pick_up2 follows pick_up and stored_value_balance_cny follows stored_value_balance.
     */
    public static final int goods_type_v1 = 2131821010;
    public static final int goods_type_v2 = 2131821011;
    public static final int goods_type_v3 = 2131821012;
    /**
     * google_api_key, google_app_id, google_crash_reporting_api_key and google_storage_bucket
     * occupy 2131821013 to 2131821016. Like every field here, they store only the identifier; the
     * text behind each is read at run time through the resource APIs and is not held in this
     * class.
     */
    public static final int google_api_key = 2131821013;
    public static final int google_app_id = 2131821014;
    public static final int google_crash_reporting_api_key = 2131821015;
    public static final int google_storage_bucket = 2131821016;
    public static final int headway_fee = 2131821035;
    public static final int height_ = 2131821036;
    public static final int hello_blank_fragment = 2131821037;
    public static final int home = 2131821047;
    public static final int individual_registration = 2131821052;
    public static final int input_actual_weight = 2131821053;
    public static final int input_address = 2131821054;
    public static final int input_chinese_name = 2131821055;
    public static final int input_company_name = 2131821056;
    public static final int input_english_name = 2131821057;
    public static final int input_phone = 2131821058;
    public static final int input_post_code = 2131821059;
    public static final int input_pwd = 2131821060;
    public static final int input_pwd_again = 2131821061;
    public static final int input_sender_name = 2131821062;
    public static final int input_sms = 2131821063;
    /**
     * input_waybill_number is 2131821065 while input_sms is 2131821063, a gap of two even between
     * neighbouring names, so adjacent fields cannot be assumed to differ by one.
     */
    public static final int input_waybill_number = 2131821065;
    public static final int inquire = 2131821066;
    public static final int inquire_about_packages = 2131821067;
    public static final int is_delete_address = 2131821072;
    public static final int is_quoted_price = 2131821073;
    public static final int item_declaration_information = 2131821074;
    public static final int item_information = 2131821075;
    public static final int land_transport = 2131821083;
    public static final int lanjian = 2131821084;
    public static final int lanjian_name = 2131821085;
    public static final int loading = 2131821094;
    public static final int login = 2131821095;
    public static final int login_now = 2131821096;
    public static final int logistics_track = 2131821097;
    public static final int logout = 2131821098;
    public static final int logout_content = 2131821099;
    /**
     * A bare long would not compile as a field name, since long is a Java keyword; the trailing
     * underscore makes long_ legal. height_ (2131821036) and width_ (2131821429) share the same
     * trailing form.
     */
    public static final int long_ = 2131821100;
    public static final int main_category = 2131821126;
    public static final int manage = 2131821127;
    public static final int member_discount = 2131821150;
    public static final int message = 2131821151;
    public static final int mobile = 2131821152;
    public static final int money_mark = 2131821164;
    public static final int more = 2131821165;
    public static final int my_coupon = 2131821203;
    public static final int net_weight = 2131821204;
    public static final int no = 2131821206;
    public static final int no_corresponding_order_found = 2131821207;
    public static final int no_need_to_collect = 2131821210;
    public static final int notes = 2131821214;
    public static final int now = 2131821215;
    public static final int opened = 2131821218;
    public static final int order = 2131821219;
    public static final int order_information = 2131821220;
    public static final int order_now = 2131821221;
    public static final int order_time = 2131821222;
    public static final int original_price = 2131821223;
    public static final int other = 2131821224;
    public static final int overseas_warehouse = 2131821226;
    public static final int package_size_ = 2131821227;
    public static final int paid_coupon = 2131821228;
    public static final int pay_method = 2131821234;
    public static final int payment_amount = 2131821235;
    public static final int payment_status = 2131821236;
    public static final int payment_time = 2131821237;
    public static final int payment_total_amount = 2131821238;
    public static final int pending_certification = 2131821239;
    public static final int permission_camera = 2131821240;
    public static final int permission_record_audio = 2131821242;
    public static final int permission_write = 2131821243;
    public static final int phone_verification = 2131821244;
    public static final int pick_up = 2131821248;
    public static final int pick_up2 = 2131821249;
    public static final int place_of_shipment = 2131821251;
    public static final int please_enter = 2131821253;
    public static final int please_select = 2131821254;
    public static final int please_select_a_shipping_warehouse = 2131821255;
    public static final int post_code = 2131821256;
    public static final int post_code_ = 2131821257;
    public static final int privacy_policy = 2131821258;
    public static final int product_experience = 2131821260;
    public static final int project_id = 2131821269;
    public static final int proper_time = 2131821270;
    public static final int quantity = 2131821274;
    public static final int question_type = 2131821275;
    public static final int quoted_agreement = 2131821278;
    public static final int quoted_amount = 2131821279;
    public static final int quoted_price = 2131821280;
    public static final int quoted_service_amount = 2131821281;
    /**
     * quoted_service_tip1 and quoted_service_tip2 are separate consecutive IDs (2131821282,
     * 2131821283) with no array grouping them, so code that shows each tip must name each field.
     */
    public static final int quoted_service_tip1 = 2131821282;
    public static final int quoted_service_tip2 = 2131821283;
    public static final int railway = 2131821284;
    public static final int received_amount = 2131821287;
    public static final int recharge = 2131821288;
    public static final int recharge_coupon = 2131821289;
    public static final int recharge_sure = 2131821290;
    public static final int refund_information = 2131821296;
    public static final int refuse_cliam_amount = 2131821298;
    public static final int register_by_phone = 2131821300;
    public static final int remark = 2131821308;
    public static final int save = 2131821325;
    public static final int sea_freight = 2131821328;
    public static final int search_city = 2131821330;
    public static final int select_delivery_address = 2131821333;
    public static final int select_pickup_address = 2131821334;
    public static final int send_code = 2131821336;
    public static final int sending_parcel = 2131821341;
    public static final int service_agreement = 2131821342;
    public static final int set_default_address = 2131821343;
    public static final int shipping_address = 2131821345;
    public static final int shipping_amount = 2131821346;
    public static final int shipping_estimate = 2131821347;
    public static final int shipping_method_ = 2131821348;
    public static final int shoujian = 2131821349;
    public static final int shoujian_name = 2131821350;
    public static final int single_piece_net_weight = 2131821351;
    public static final int stored_value_balance = 2131821374;
    public static final int stored_value_balance_cny = 2131821375;
    public static final int subcategory = 2131821376;
    public static final int submit_certification = 2131821377;
    public static final int success_time = 2131821378;
    public static final int sures = 2131821380;
    public static final int system_set_template = 2131821382;
    public static final int tell_us_about_your_suggestions_or_problems = 2131821387;
    public static final int three_login = 2131821389;
    public static final int to_add_address = 2131821391;
    public static final int to_pay = 2131821392;
    public static final int to_register = 2131821393;
    public static final int transaction_problem = 2131821394;
    public static final int two_passwords_entered_do_not_match = 2131821395;
    public static final int unbound = 2131821401;
    public static final int unit_of_measurement = 2131821402;
    public static final int unsetting = 2131821404;
    public static final int upload_courier_number = 2131821406;
    public static final int user_set_template = 2131821409;
    public static final int value_added_service = 2131821410;
    public static final int version_name = 2131821411;
    /**
     * volume, volume2, volume3 and volume_ run from 2131821418 to 2131821421. Digits sort before
     * the underscore ('2' is 50, '3' is 51, '_' is 95), so volume_ comes last even though it looks
     * closest to the bare name.
     */
    public static final int volume = 2131821418;
    public static final int volume2 = 2131821419;
    public static final int volume3 = 2131821420;
    public static final int volume_ = 2131821421;
    public static final int want_to_send = 2131821423;
    public static final int waybill_amount = 2131821424;
    public static final int waybill_number = 2131821425;
    /**
     * waybill_number (2131821425) and waybill_number_ (2131821426) are another trailing-underscore
     * pair with adjacent IDs and separate texts.
     */
    public static final int waybill_number_ = 2131821426;
    public static final int weight = 2131821427;
    public static final int whether_to_bind_an_existing_account = 2131821428;
    public static final int width_ = 2131821429;
    /**
     * wxpay holds the highest value, 2131821430. With Account at 2131820544, the span is 887
     * values (2131821430 − 2131820544 + 1), while the class declares 315 fields, so an int inside
     * that span need not match any field here.
     */
    public static final int wxpay = 2131821430;

    /**
     * The private constructor and the final class together mean nothing can create or extend an
     * R$string; all access is static, as in R$string.app_name.
     */
    private R$string() {
    }
}
