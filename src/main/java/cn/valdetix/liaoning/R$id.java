/*
 * Holds the integer identifiers that Android's resource tooling assigns to view ids declared in
 * the app's resources, one public static final int per name, for calls such as findViewById. No
 * code runs here: there are no methods and no state beyond these constants, and callers read the
 * fields directly. Every value has the upper half 0x7f0a, so ids differ only in their low 16 bits,
 * and those entry numbers do not follow the order in which the fields are listed. Each field is a
 * compile-time constant, so Java copies its value into every class that reads it, and a changed
 * value reaches callers only once they are recompiled.
 */
package cn.valdetix.liaoning;

/**
 * Declared final so it cannot be subclassed; every member is static, so callers use the class name
 * and never need an instance. Fields are listed in character-code order of their names, with
 * uppercase before lowercase and underscore after digits and uppercase letters but before
 * lowercase ones, which is why textview1 comes before textview_1 and listView before list_area.
 */
public final class R$id {
    /**
     * ItemImage and ItemText take adjacent entries 0x021d and 0x021e, which are 541 and 542 in
     * decimal. Their uppercase first letters sort them ahead of every lowercase name, so they open
     * the list instead of sitting near item and item_root.
     */
    public static final int ItemImage = 0x7f0a021d;
    public static final int ItemText = 0x7f0a021e;
    public static final int acatar_popwindow_root = 0x7f0a01bf;
    public static final int action_settings = 0x7f0a0275;
    public static final int actionbarLayoutId = 0x7f0a0249;
    public static final int ad_flyout = 0x7f0a0123;
    /**
     * add, add_cart and add_fav are neighbours by name but not by value: add is 0x0101, while
     * add_fav is 0x0040 and add_cart 0x0041, so add_fav's entry is one below add_cart's even
     * though it is listed after it. No code should derive one id from the value of the field
     * beside it.
     */
    public static final int add = 0x7f0a0101;
    public static final int add_cart = 0x7f0a0041;
    public static final int add_fav = 0x7f0a0040;
    /**
     * addr, addr_edit and addr_text are three separate ids (0x009a, 0x0018 and 0x0093). A lookup
     * passed the wrong one finds whichever view in the inflated hierarchy carries that id, or null
     * if none does, so near-identical names here are a common source of silent mistakes.
     */
    public static final int addr = 0x7f0a009a;
    public static final int addr_edit = 0x7f0a0018;
    public static final int addr_text = 0x7f0a0093;
    public static final int adlayout = 0x7f0a01ea;
    /**
     * The appkefu_-prefixed fields span values from 0x0127 (appkefu_title_bar) up to 0x01be
     * (appkefu_voice_record_hint_cancel_textview). Their alphabetical listing scatters related
     * entries, so read the hex value, not the position in this class, when working out which ids
     * were assigned together.
     */
    public static final int appkefu_bottom_extention = 0x7f0a0162;
    public static final int appkefu_bottom_inputbar = 0x7f0a0164;
    public static final int appkefu_bottom_menubar = 0x7f0a016c;
    public static final int appkefu_center_agent_detail = 0x7f0a012a;
    public static final int appkefu_center_feedback = 0x7f0a012d;
    public static final int appkefu_center_hotfaq = 0x7f0a012e;
    public static final int appkefu_center_hottel = 0x7f0a012c;
    public static final int appkefu_center_onlinechat = 0x7f0a012b;
    public static final int appkefu_clear_message_records = 0x7f0a0153;
    public static final int appkefu_dialog_cancel = 0x7f0a0188;
    public static final int appkefu_dialog_chooseaction_title = 0x7f0a018c;
    public static final int appkefu_dialog_clear_ok = 0x7f0a0187;
    public static final int appkefu_dialog_clearmsg_title = 0x7f0a0186;
    public static final int appkefu_dialog_close_chat = 0x7f0a018a;
    public static final int appkefu_dialog_copy = 0x7f0a018d;
    public static final int appkefu_dialog_delete = 0x7f0a018e;
    public static final int appkefu_dialog_finish_title = 0x7f0a0189;
    public static final int appkefu_dialog_leave_chat = 0x7f0a018b;
    public static final int appkefu_dialog_request_again = 0x7f0a0194;
    public static final int appkefu_dialog_timeout_title = 0x7f0a0193;
    public static final int appkefu_emotion_relativelayout = 0x7f0a0172;
    public static final int appkefu_emotion_single_imageview = 0x7f0a0195;
    public static final int appkefu_emotion_viewpager = 0x7f0a0174;
    public static final int appkefu_emotionview_pageindicator = 0x7f0a0175;
    /**
     * Here the numbered ids do follow a fixed step: appkefu_emotionview_pageindicator is 0x0175
     * and imageview_n equals 0x0175 + n, so imageview_3 is 0x0178 and imageview_5 is 0x017a. This
     * holds only for this run of five; other numbered groups in the class break such patterns.
     */
    public static final int appkefu_emotionview_pageindicator_imageview_1 = 0x7f0a0176;
    public static final int appkefu_emotionview_pageindicator_imageview_2 = 0x7f0a0177;
    public static final int appkefu_emotionview_pageindicator_imageview_3 = 0x7f0a0178;
    public static final int appkefu_emotionview_pageindicator_imageview_4 = 0x7f0a0179;
    public static final int appkefu_emotionview_pageindicator_imageview_5 = 0x7f0a017a;
    public static final int appkefu_faq_answer = 0x7f0a0196;
    public static final int appkefu_faq_question = 0x7f0a0197;
    public static final int appkefu_faq_searchbar = 0x7f0a0131;
    public static final int appkefu_faq_section_item_listview = 0x7f0a0133;
    public static final int appkefu_faq_section_listview = 0x7f0a0132;
    public static final int appkefu_faq_title_progress = 0x7f0a012f;
    public static final int appkefu_feedback_userinfo = 0x7f0a0160;
    public static final int appkefu_goods_detail_rlayout = 0x7f0a0156;
    public static final int appkefu_goods_imageview = 0x7f0a0157;
    public static final int appkefu_goods_introduction_textview = 0x7f0a0158;
    public static final int appkefu_goods_price_textview = 0x7f0a015a;
    public static final int appkefu_goods_pricebtn_layout = 0x7f0a0159;
    public static final int appkefu_goods_sendbtn = 0x7f0a015b;
    public static final int appkefu_inputbar_bottomline = 0x7f0a0173;
    public static final int appkefu_inputbar_edittext = 0x7f0a0168;
    public static final int appkefu_inputbar_emotionbtn = 0x7f0a016a;
    public static final int appkefu_inputbar_plus = 0x7f0a0169;
    public static final int appkefu_inputbar_plus_bottomline = 0x7f0a017b;
    public static final int appkefu_inputbar_recordvoicebtn = 0x7f0a016b;
    public static final int appkefu_inputbar_showmenu = 0x7f0a0165;
    public static final int appkefu_inputbar_verticalline = 0x7f0a0166;
    public static final int appkefu_inputbar_voice = 0x7f0a0167;
    /**
     * In the leave-message block each layout id comes first, then its label, value and note:
     * mobile is 0x0134 to 0x0137 and content is 0x0138 to 0x013b, even though the listing orders
     * them label, layout, note, value.
     */
    public static final int appkefu_leavemsg_content_label = 0x7f0a0139;
    public static final int appkefu_leavemsg_content_layout = 0x7f0a0138;
    public static final int appkefu_leavemsg_content_note = 0x7f0a013b;
    public static final int appkefu_leavemsg_content_value = 0x7f0a013a;
    public static final int appkefu_leavemsg_mobile_label = 0x7f0a0135;
    public static final int appkefu_leavemsg_mobile_layout = 0x7f0a0134;
    public static final int appkefu_leavemsg_mobile_note = 0x7f0a0137;
    public static final int appkefu_leavemsg_mobile_value = 0x7f0a0136;
    public static final int appkefu_leavemsg_reply_type_label = 0x7f0a013d;
    public static final int appkefu_leavemsg_reply_type_layout = 0x7f0a013c;
    /**
     * Code that branches on which of none, sms or telephone is chosen must compare against these
     * constants and not against their order here: none sorts first by name but holds the highest
     * value, 0x0141, while sms is 0x013f and telephone 0x0140.
     */
    public static final int appkefu_leavemsg_reply_type_none = 0x7f0a0141;
    public static final int appkefu_leavemsg_reply_type_sms = 0x7f0a013f;
    public static final int appkefu_leavemsg_reply_type_telephone = 0x7f0a0140;
    public static final int appkefu_leavemsg_reply_type_value = 0x7f0a013e;
    public static final int appkefu_leavemsg_submit_btn = 0x7f0a0143;
    public static final int appkefu_leavemsg_submit_layout = 0x7f0a0142;
    public static final int appkefu_menu_item_textView = 0x7f0a01b0;
    public static final int appkefu_menubar_hidemenu = 0x7f0a016d;
    /**
     * appkefu_menubar_menubtn_1 to _3 take consecutive entries 0x016f to 0x0171, directly after
     * appkefu_menubar_hidemenu at 0x016d and appkefu_menubar_verticalline at 0x016e.
     */
    public static final int appkefu_menubar_menubtn_1 = 0x7f0a016f;
    public static final int appkefu_menubar_menubtn_2 = 0x7f0a0170;
    public static final int appkefu_menubar_menubtn_3 = 0x7f0a0171;
    public static final int appkefu_menubar_verticalline = 0x7f0a016e;
    public static final int appkefu_message_content_listview = 0x7f0a0161;
    public static final int appkefu_message_item_content = 0x7f0a019c;
    public static final int appkefu_message_item_content_layout = 0x7f0a019a;
    public static final int appkefu_message_item_content_voice = 0x7f0a019d;
    public static final int appkefu_message_item_header = 0x7f0a019b;
    /**
     * The robot-rating entries run 0x019f to 0x01a5 in an order the listing hides: the layout
     * (0x019f), promotion (0x01a0), ratebtn_layout (0x01a1), usefull (0x01a2), useless (0x01a3),
     * thanks_layout (0x01a4) and thanks (0x01a5). The names must be used exactly as spelled here.
     */
    public static final int appkefu_message_item_robot_rate_layout = 0x7f0a019f;
    public static final int appkefu_message_item_robot_rate_promotion = 0x7f0a01a0;
    public static final int appkefu_message_item_robot_rate_thanks = 0x7f0a01a5;
    public static final int appkefu_message_item_robot_rate_thanks_layout = 0x7f0a01a4;
    public static final int appkefu_message_item_robot_ratebtn_layout = 0x7f0a01a1;
    public static final int appkefu_message_item_robot_ratebtn_usefull = 0x7f0a01a2;
    public static final int appkefu_message_item_robot_ratebtn_useless = 0x7f0a01a3;
    public static final int appkefu_message_item_send_error = 0x7f0a01a7;
    public static final int appkefu_message_item_send_progress = 0x7f0a01a6;
    public static final int appkefu_message_item_timestamp_layout = 0x7f0a0198;
    public static final int appkefu_message_item_timestamp_textview = 0x7f0a0199;
    public static final int appkefu_message_item_voice_length = 0x7f0a019e;
    public static final int appkefu_message_item_voicesend_progress = 0x7f0a01a8;
    public static final int appkefu_notification_contentview_content = 0x7f0a01ad;
    public static final int appkefu_notification_contentview_content_body = 0x7f0a01ae;
    public static final int appkefu_notification_contentview_icon = 0x7f0a01a9;
    public static final int appkefu_notification_contentview_timestamp = 0x7f0a01ac;
    public static final int appkefu_notification_contentview_title = 0x7f0a01ab;
    public static final int appkefu_notification_contentview_titlelayout = 0x7f0a01aa;
    public static final int appkefu_plus_pick_picture_btn = 0x7f0a017d;
    public static final int appkefu_plus_pick_picture_textview = 0x7f0a017e;
    public static final int appkefu_plus_rate_btn = 0x7f0a0183;
    public static final int appkefu_plus_rate_textview = 0x7f0a0184;
    public static final int appkefu_plus_relativelayout = 0x7f0a017c;
    public static final int appkefu_plus_show_faq_btn = 0x7f0a0181;
    public static final int appkefu_plus_show_faq_textview = 0x7f0a0182;
    public static final int appkefu_plus_take_picture_btn = 0x7f0a017f;
    public static final int appkefu_plus_take_picture_textview = 0x7f0a0180;
    public static final int appkefu_popup_menu_listView = 0x7f0a01af;
    public static final int appkefu_progressbar_goto_faq_button = 0x7f0a015f;
    public static final int appkefu_progressbar_layout = 0x7f0a015c;
    public static final int appkefu_progressbar_waiting = 0x7f0a015d;
    public static final int appkefu_progressbar_waiting_textview = 0x7f0a015e;
    /**
     * These four appkefu_pulltorefresh ids (0x01b2 to 0x01b5) are distinct from the similarly
     * named pull_to_refresh_image, _progress, _text and _sub_text further down (0x0264 to 0x0267).
     * Only the set declared in the layout that was actually inflated will be found, so swapping
     * one for the other compiles but the lookup fails.
     */
    public static final int appkefu_pulltorefresh_image = 0x7f0a01b2;
    public static final int appkefu_pulltorefresh_progress = 0x7f0a01b3;
    public static final int appkefu_pulltorefresh_subtext = 0x7f0a01b5;
    public static final int appkefu_pulltorefresh_text = 0x7f0a01b4;
    public static final int appkefu_pulltorefreshheader_framelayout_inner = 0x7f0a01b1;
    public static final int appkefu_rate_agent_avatar = 0x7f0a0145;
    public static final int appkefu_rate_agent_detail = 0x7f0a0144;
    public static final int appkefu_rate_agent_detail_layout = 0x7f0a0146;
    public static final int appkefu_rate_agent_detail_nickname = 0x7f0a0147;
    public static final int appkefu_rate_agent_detail_other = 0x7f0a0148;
    public static final int appkefu_rate_btnlayout = 0x7f0a0190;
    public static final int appkefu_rate_comment = 0x7f0a014f;
    public static final int appkefu_rate_comment_cancel = 0x7f0a0192;
    public static final int appkefu_rate_comment_label = 0x7f0a0150;
    public static final int appkefu_rate_comment_nosub = 0x7f0a0191;
    public static final int appkefu_rate_comment_submit = 0x7f0a0152;
    public static final int appkefu_rate_comment_textedit = 0x7f0a0151;
    public static final int appkefu_rate_mainlayout = 0x7f0a0149;
    public static final int appkefu_rate_tip = 0x7f0a018f;
    /**
     * appkefu_ratebtn_n equals 0x0149 + n, where 0x0149 is appkefu_rate_mainlayout, so
     * appkefu_ratebtn_4 is 0x014d. Code that maps a score to a button could rely on this step, but
     * only within these five entries.
     */
    public static final int appkefu_ratebtn_1 = 0x7f0a014a;
    public static final int appkefu_ratebtn_2 = 0x7f0a014b;
    public static final int appkefu_ratebtn_3 = 0x7f0a014c;
    public static final int appkefu_ratebtn_4 = 0x7f0a014d;
    public static final int appkefu_ratebtn_5 = 0x7f0a014e;
    public static final int appkefu_search_bar_layout = 0x7f0a0130;
    public static final int appkefu_support = 0x7f0a0154;
    public static final int appkefu_title_bar = 0x7f0a0127;
    public static final int appkefu_titlebar_back_btn = 0x7f0a0128;
    public static final int appkefu_titlebar_rightbtn = 0x7f0a0155;
    public static final int appkefu_titlebar_title_textview = 0x7f0a0129;
    public static final int appkefu_voice_record_hint_amp = 0x7f0a01b8;
    public static final int appkefu_voice_record_hint_cancel = 0x7f0a01bc;
    public static final int appkefu_voice_record_hint_cancel_layout = 0x7f0a01bb;
    public static final int appkefu_voice_record_hint_cancel_textview = 0x7f0a01be;
    public static final int appkefu_voice_record_hint_imageview = 0x7f0a01b7;
    public static final int appkefu_voice_record_hint_layout = 0x7f0a01b6;
    public static final int appkefu_voice_record_hint_record_textview = 0x7f0a01ba;
    public static final int appkefu_voice_record_hint_text_cancel_layout = 0x7f0a01bd;
    public static final int appkefu_voice_record_hint_text_record_layout = 0x7f0a01b9;
    public static final int appkefu_voice_record_hintview = 0x7f0a0163;
    public static final int appkefu_web_browser = 0x7f0a0185;
    public static final int area = 0x7f0a0099;
    public static final int area_text = 0x7f0a0017;
    public static final int arealyout = 0x7f0a0016;
    public static final int arrow = 0x7f0a003c;
    public static final int arrow1 = 0x7f0a009b;
    public static final int arrow2 = 0x7f0a009d;
    public static final int arrow3 = 0x7f0a00a1;
    public static final int arrow4 = 0x7f0a00a4;
    public static final int arrow5 = 0x7f0a00a7;
    public static final int arrows = 0x7f0a008d;
    public static final int articlelyout = 0x7f0a0059;
    public static final int artitle = 0x7f0a00da;
    public static final int avatar_cancelbtn = 0x7f0a01c2;
    public static final int avatar_localphtbtn = 0x7f0a01c1;
    public static final int avatar_phtbtn = 0x7f0a01c0;
    public static final int baomi_text = 0x7f0a026d;
    public static final int baseweb_webview = 0x7f0a0045;
    public static final int belowArticlelyout = 0x7f0a005a;
    public static final int bgimg = 0x7f0a0253;
    public static final int binding = 0x7f0a011a;
    public static final int birthday = 0x7f0a00f4;
    /**
     * both (0x0008) and bottom (0x0003) sit among the lowest entries, together with none,
     * triangle, underline, top, disabled, pullFromStart, pullFromEnd, manualOnly, pullDownFromTop,
     * pullUpFromBottom, rotate, flip, gridview, webview, scrollview, stroke and fill, which fill
     * 0x0000 through 0x0012.
     */
    public static final int both = 0x7f0a0008;
    public static final int bottom = 0x7f0a0003;
    public static final int bottom_lyout = 0x7f0a00d4;
    public static final int btn = 0x7f0a005b;
    public static final int btn1 = 0x7f0a00c0;
    public static final int btn2 = 0x7f0a00c1;
    /**
     * btnIsChecked (0x022e) and btnIsCheckedlyout (0x0236) are unrelated values despite the shared
     * prefix, so each must be looked up by its own name.
     */
    public static final int btnIsChecked = 0x7f0a022e;
    public static final int btnIsCheckedlyout = 0x7f0a0236;
    public static final int btnTextView = 0x7f0a0076;
    public static final int btn_add = 0x7f0a0200;
    public static final int btn_all = 0x7f0a0203;
    public static final int btn_allselected = 0x7f0a01ff;
    /**
     * btn_bottom1 to btn_bottom5 are not evenly spaced: 0x0050, 0x0051, 0x0052, then 0x0054 and
     * 0x0055. Entry 0x0053 belongs to textview_cart_goods_num, so computing btn_bottom4 as
     * btn_bottom1 + 3 would fetch the cart count text instead of the button.
     */
    public static final int btn_bottom1 = 0x7f0a0050;
    public static final int btn_bottom2 = 0x7f0a0051;
    public static final int btn_bottom3 = 0x7f0a0052;
    public static final int btn_bottom4 = 0x7f0a0054;
    public static final int btn_bottom5 = 0x7f0a0055;
    public static final int btn_cancel = 0x7f0a01cd;
    public static final int btn_cart = 0x7f0a022a;
    public static final int btn_delete = 0x7f0a0201;
    public static final int btn_fenlei = 0x7f0a01e8;
    public static final int btn_findpwd = 0x7f0a00d1;
    public static final int btn_login = 0x7f0a00cf;
    public static final int btn_paixu = 0x7f0a01e9;
    public static final int btn_payanother = 0x7f0a0078;
    public static final int btn_phone = 0x7f0a008f;
    /**
     * Each of these buttons follows its container: reducelyout is 0x022f and btn_reduce 0x0230,
     * pluslyout 0x0231 and btn_plus 0x0232, and goodsNum sits earlier at 0x022b.
     */
    public static final int btn_plus = 0x7f0a0232;
    public static final int btn_reduce = 0x7f0a0230;
    public static final int btn_register = 0x7f0a00d0;
    public static final int btn_seach = 0x7f0a01ee;
    /**
     * btnp, btnc and btnq hold 0x001d, 0x001e and 0x001f, so by value the order is p, c, q, while
     * the listing order is c, p, q.
     */
    public static final int btnback = 0x7f0a0014;
    public static final int btnc = 0x7f0a001e;
    public static final int btncancel = 0x7f0a00ef;
    public static final int btnhome = 0x7f0a00ff;
    public static final int btnline = 0x7f0a0105;
    public static final int btnlyout = 0x7f0a004f;
    public static final int btnp = 0x7f0a001d;
    public static final int btnpay = 0x7f0a0100;
    public static final int btnq = 0x7f0a001f;
    public static final int button = 0x7f0a001c;
    public static final int buy = 0x7f0a0225;
    public static final int buybtn = 0x7f0a0228;
    public static final int buyerlyout = 0x7f0a002d;
    public static final int buyername = 0x7f0a002f;
    public static final int buynum = 0x7f0a0065;
    public static final int cancel = 0x7f0a022c;
    public static final int car = 0x7f0a010d;
    public static final int centerfragment = 0x7f0a00d3;
    public static final int change = 0x7f0a0212;
    public static final int changeIcon = 0x7f0a0213;
    public static final int checking = 0x7f0a0104;
    public static final int chongzhi = 0x7f0a020e;
    public static final int city = 0x7f0a01ec;
    public static final int city_item_text = 0x7f0a01c5;
    public static final int cityitemroot = 0x7f0a01c4;
    public static final int close = 0x7f0a01ce;
    public static final int cname = 0x7f0a0237;
    public static final int content = 0x7f0a0037;
    public static final int content2 = 0x7f0a023e;
    public static final int date = 0x7f0a01cf;
    public static final int delete = 0x7f0a0072;
    public static final int dialog_gps_tip = 0x7f0a01d3;
    public static final int dialog_gps_title = 0x7f0a01d0;
    public static final int disabled = 0x7f0a0005;
    public static final int distance = 0x7f0a0220;
    /**
     * The drop_down_list footer and header ids cover 0x01dc to 0x01e2, interleaved as footer
     * progress bar (0x01dc), footer button (0x01dd), then the header progress bar, text layout,
     * image, default text and second text.
     */
    public static final int drop_down_list_footer_button = 0x7f0a01dd;
    public static final int drop_down_list_footer_progress_bar = 0x7f0a01dc;
    public static final int drop_down_list_header_default_text = 0x7f0a01e1;
    public static final int drop_down_list_header_default_text_layout = 0x7f0a01df;
    public static final int drop_down_list_header_image = 0x7f0a01e0;
    public static final int drop_down_list_header_progress_bar = 0x7f0a01de;
    public static final int drop_down_list_header_second_text = 0x7f0a01e2;
    public static final int edit = 0x7f0a007b;
    public static final int edit_code = 0x7f0a00b4;
    public static final int edit_phone = 0x7f0a007a;
    public static final int edit_pwd = 0x7f0a00d2;
    public static final int edit_search = 0x7f0a01ed;
    public static final int edit_setpwd = 0x7f0a0117;
    public static final int edit_surepwd = 0x7f0a0118;
    /**
     * electricity_time_hour, _min and _mse are consecutive at 0x0270, 0x0271 and 0x0272, so by
     * value they run hour, then min, then mse.
     */
    public static final int electricity_time_hour = 0x7f0a0270;
    public static final int electricity_time_min = 0x7f0a0271;
    public static final int electricity_time_mse = 0x7f0a0272;
    public static final int empty_cart_view = 0x7f0a0126;
    public static final int emptylyout = 0x7f0a010c;
    public static final int ename = 0x7f0a0245;
    public static final int exit = 0x7f0a01fc;
    public static final int fill = 0x7f0a0012;
    public static final int fl_inner = 0x7f0a0263;
    public static final int flayout = 0x7f0a00dd;
    public static final int flip = 0x7f0a000d;
    public static final int flyout = 0x7f0a01d6;
    public static final int flyout1 = 0x7f0a0067;
    public static final int flyout2 = 0x7f0a006b;
    public static final int flyout3 = 0x7f0a006f;
    public static final int flyout_cart = 0x7f0a01eb;
    public static final int fragment_gridview = 0x7f0a01c9;
    public static final int framelayout = 0x7f0a01f1;
    public static final int freight = 0x7f0a00ab;
    public static final int fullWebView = 0x7f0a024e;
    public static final int gifttitletext = 0x7f0a0233;
    public static final int glistView = 0x7f0a0234;
    public static final int global = 0x7f0a003a;
    public static final int glyout = 0x7f0a00a9;
    public static final int goodsMoney = 0x7f0a00aa;
    public static final int goodsNum = 0x7f0a022b;
    public static final int goodsTotal = 0x7f0a00d8;
    public static final int goods_name = 0x7f0a0032;
    /**
     * gridView (0x005c) and gridview (0x000e) differ only in letter case, yet Java treats them as
     * separate fields with separate values, and a lookup with the wrong one does not find the
     * intended view.
     */
    public static final int gridView = 0x7f0a005c;
    public static final int gridview = 0x7f0a000e;
    public static final int groupprice = 0x7f0a0064;
    public static final int guize = 0x7f0a0082;
    public static final int headimg = 0x7f0a023f;
    public static final int health = 0x7f0a0039;
    public static final int hint3 = 0x7f0a020d;
    public static final int historybtn = 0x7f0a005f;
    public static final int historylyout = 0x7f0a010a;
    public static final int homepage_notice_ll = 0x7f0a024f;
    public static final int homepage_notice_vf = 0x7f0a0250;
    public static final int hotbtn = 0x7f0a005e;
    public static final int hotcity_gridview = 0x7f0a0116;
    public static final int hotcity_ll = 0x7f0a0115;
    public static final int hotlyout = 0x7f0a010b;
    public static final int howtopay = 0x7f0a00a0;
    public static final int huodong = 0x7f0a00b0;
    public static final int icon = 0x7f0a001b;
    /**
     * The icon numbers do not track the values: icon1 is 0x007d and icon3 0x007e, directly after
     * rlyout1 (0x007c), while icon2 is 0x0080 and icon4 0x0081, directly after rlyout2 (0x007f).
     */
    public static final int icon1 = 0x7f0a007d;
    public static final int icon2 = 0x7f0a0080;
    public static final int icon3 = 0x7f0a007e;
    public static final int icon4 = 0x7f0a0081;
    public static final int icon5 = 0x7f0a00bd;
    public static final int iconclock = 0x7f0a0239;
    public static final int iconlyout = 0x7f0a001a;
    public static final int imageView = 0x7f0a0274;
    public static final int imageView1 = 0x7f0a011d;
    public static final int imageview_pay = 0x7f0a008e;
    public static final int img = 0x7f0a002a;
    public static final int img1 = 0x7f0a01d4;
    public static final int img2 = 0x7f0a01d5;
    public static final int img3 = 0x7f0a025b;
    public static final int img4 = 0x7f0a025c;
    public static final int imgRichpushBtnBack = 0x7f0a024b;
    public static final int imgView = 0x7f0a024c;
    public static final int indicator = 0x7f0a002c;
    public static final int invoice = 0x7f0a00ee;
    public static final int ispay = 0x7f0a00e3;
    public static final int isread = 0x7f0a0240;
    public static final int item = 0x7f0a0252;
    /**
     * Character ordering puts item10 right after item1 in the listing. By value, item1 to item3
     * are 0x020f to 0x0211, then change and changeIcon take 0x0212 and 0x0213, item4 to item8 run
     * 0x0214 to 0x0218, lyout4 takes 0x0219, and item9 and item10 are 0x021a and 0x021b.
     */
    public static final int item1 = 0x7f0a020f;
    public static final int item10 = 0x7f0a021b;
    public static final int item2 = 0x7f0a0210;
    public static final int item3 = 0x7f0a0211;
    public static final int item4 = 0x7f0a0214;
    public static final int item4rootlyout = 0x7f0a021c;
    public static final int item5 = 0x7f0a0215;
    public static final int item6 = 0x7f0a0216;
    public static final int item7 = 0x7f0a0217;
    public static final int item8 = 0x7f0a0218;
    public static final int item9 = 0x7f0a021a;
    public static final int item_imageview = 0x7f0a0235;
    public static final int item_root = 0x7f0a0244;
    public static final int item_text = 0x7f0a025d;
    public static final int item_title = 0x7f0a026f;
    public static final int layout = 0x7f0a00fa;
    public static final int line = 0x7f0a0112;
    public static final int line1 = 0x7f0a0048;
    public static final int line2 = 0x7f0a0049;
    public static final int line3 = 0x7f0a00b6;
    public static final int line_root = 0x7f0a01c3;
    public static final int linkline = 0x7f0a004e;
    public static final int linklyout = 0x7f0a004d;
    public static final int lishi = 0x7f0a0090;
    /**
     * listView (0x0025), listView1 (0x00f9) and listview (0x0113) are three distinct ids;
     * list_area, list_city and list_province take consecutive entries 0x0020 to 0x0022.
     */
    public static final int listView = 0x7f0a0025;
    public static final int listView1 = 0x7f0a00f9;
    public static final int list_area = 0x7f0a0020;
    public static final int list_city = 0x7f0a0021;
    public static final int list_province = 0x7f0a0022;
    public static final int listlyout = 0x7f0a01c7;
    public static final int listview = 0x7f0a0113;
    public static final int llyout = 0x7f0a0098;
    public static final int lyout = 0x7f0a0073;
    /**
     * lyout1, flyout1, pointView1 and progressBarnum1 take 0x0066 to 0x0069, and the second and
     * third sets repeat with a stride of four, so lyoutN is 0x0066 + 4(N − 1) for N up to 3,
     * giving lyout3 = 0x006e and progressBarnum3 = 0x0071.
     */
    public static final int lyout1 = 0x7f0a0066;
    public static final int lyout2 = 0x7f0a006a;
    public static final int lyout3 = 0x7f0a006e;
    /**
     * lyout4 does not continue that stride: the formula gives 0x0072 for N = 4, which is delete,
     * while lyout4 is 0x0219, between item8 and item9.
     */
    public static final int lyout4 = 0x7f0a0219;
    public static final int lyout_edit = 0x7f0a01fe;
    public static final int lyout_ok = 0x7f0a0202;
    public static final int lyout_sendtime = 0x7f0a00e7;
    public static final int lyout_shoppingcart = 0x7f0a01fd;
    public static final int lyoutscollview = 0x7f0a004b;
    public static final int main_notice = 0x7f0a01f7;
    public static final int man_text = 0x7f0a026b;
    public static final int manualOnly = 0x7f0a0009;
    public static final int minus = 0x7f0a01ca;
    public static final int moments = 0x7f0a01d8;
    public static final int money = 0x7f0a023c;
    public static final int money_lyout = 0x7f0a0083;
    public static final int msgNum = 0x7f0a0241;
    public static final int my_pager = 0x7f0a00fb;
    public static final int name = 0x7f0a0058;
    public static final int name_edit = 0x7f0a0015;
    public static final int name_text = 0x7f0a0092;
    public static final int namelyout = 0x7f0a021f;
    /**
     * The navi_ ids are listed fifth, first, fourth, second by name. Their values are navi_first
     * 0x00d5, navi_second 0x00d6, navi_fourth 0x00d7 and navi_fifth 0x00d9, with goodsTotal taking
     * 0x00d8 in between.
     */
    public static final int navi_fifth = 0x7f0a00d9;
    public static final int navi_first = 0x7f0a00d5;
    public static final int navi_fourth = 0x7f0a00d7;
    public static final int navi_second = 0x7f0a00d6;
    public static final int newpwd = 0x7f0a0107;
    public static final int nickname = 0x7f0a00f1;
    public static final int no = 0x7f0a01d1;
    /**
     * none holds the lowest entry, 0x7f0a0000. Its low 16 bits are zero, but with the shared upper
     * half the full int is not zero.
     */
    public static final int none = 0x7f0a0000;
    public static final int notice_tv = 0x7f0a0257;
    public static final int noticepic = 0x7f0a020c;
    public static final int nowprice = 0x7f0a0222;
    public static final int nowpwd = 0x7f0a0108;
    public static final int num = 0x7f0a00ba;
    public static final int number = 0x7f0a0063;
    public static final int numview = 0x7f0a0035;
    public static final int oidtext = 0x7f0a00fc;
    public static final int online = 0x7f0a0074;
    public static final int oprice = 0x7f0a0221;
    public static final int orderstate = 0x7f0a0227;
    public static final int outLogin = 0x7f0a00f8;
    public static final int pager_layout = 0x7f0a0268;
    /**
     * paper ids and their tips alternate: paperN is 0x00c4 + 2(N − 1) and paperNtip is one more,
     * so paper3 is 0x00c8 and paper3tip 0x00c9. They follow paperlyout at 0x00c2 and titlelyout2
     * at 0x00c3.
     */
    public static final int paper1 = 0x7f0a00c4;
    public static final int paper1tip = 0x7f0a00c5;
    public static final int paper2 = 0x7f0a00c6;
    public static final int paper2tip = 0x7f0a00c7;
    public static final int paper3 = 0x7f0a00c8;
    public static final int paper3tip = 0x7f0a00c9;
    public static final int paper4 = 0x7f0a00ca;
    public static final int paper4tip = 0x7f0a00cb;
    public static final int paper5 = 0x7f0a00cc;
    public static final int paper5tip = 0x7f0a00cd;
    public static final int paperlyout = 0x7f0a00c2;
    public static final int pay = 0x7f0a0205;
    public static final int payMoney = 0x7f0a00b2;
    public static final int paylyout = 0x7f0a0079;
    public static final int paynow = 0x7f0a00b3;
    public static final int paytext = 0x7f0a00fd;
    public static final int people = 0x7f0a0223;
    public static final int phone = 0x7f0a0075;
    public static final int photo = 0x7f0a002e;
    public static final int pic = 0x7f0a00b7;
    public static final int picllyout = 0x7f0a023b;
    public static final int piclyout = 0x7f0a00bc;
    public static final int plus = 0x7f0a01cc;
    public static final int pluslyout = 0x7f0a0231;
    public static final int point = 0x7f0a004c;
    public static final int pointView1 = 0x7f0a0068;
    public static final int pointView2 = 0x7f0a006c;
    public static final int pointView3 = 0x7f0a0070;
    public static final int pointtext = 0x7f0a01db;
    public static final int popLayoutId = 0x7f0a0247;
    public static final int poptitle = 0x7f0a0125;
    /**
     * popupwindow_title1 to _3 are consecutive at 0x0258 to 0x025a, just after tv_index (0x0254),
     * tv1 (0x0255), tv2 (0x0256) and notice_tv (0x0257).
     */
    public static final int popupwindow_title1 = 0x7f0a0258;
    public static final int popupwindow_title2 = 0x7f0a0259;
    public static final int popupwindow_title3 = 0x7f0a025a;
    public static final int price = 0x7f0a0034;
    public static final int prime = 0x7f0a023d;
    public static final int progress = 0x7f0a025e;
    public static final int progressBarnum1 = 0x7f0a0069;
    public static final int progressBarnum2 = 0x7f0a006d;
    public static final int progressBarnum3 = 0x7f0a0071;
    public static final int progressTxt = 0x7f0a025f;
    /**
     * The item text and image ids use the prefix provice_ while the frame uses province_. Each
     * must be written exactly as declared; the frame is 0x0260, the text 0x0261 and the image
     * 0x0262.
     */
    public static final int provice_item_img = 0x7f0a0262;
    public static final int provice_item_text = 0x7f0a0261;
    public static final int province = 0x7f0a0114;
    public static final int province_item_frame = 0x7f0a0260;
    public static final int pullDownFromTop = 0x7f0a000a;
    public static final int pullFromEnd = 0x7f0a0007;
    public static final int pullFromStart = 0x7f0a0006;
    public static final int pullUpFromBottom = 0x7f0a000b;
    public static final int pull_to_refresh_image = 0x7f0a0264;
    public static final int pull_to_refresh_progress = 0x7f0a0265;
    public static final int pull_to_refresh_sub_text = 0x7f0a0267;
    public static final int pull_to_refresh_text = 0x7f0a0266;
    public static final int qqfriend = 0x7f0a01d9;
    public static final int quitbtn = 0x7f0a0031;
    public static final int qzone = 0x7f0a01da;
    public static final int randomfan_title = 0x7f0a0269;
    public static final int reducelyout = 0x7f0a022f;
    public static final int report = 0x7f0a0038;
    public static final int righticon = 0x7f0a01e3;
    public static final int rlRichpushTitleBar = 0x7f0a024a;
    public static final int rlyout = 0x7f0a0057;
    /**
     * rlyout1 to rlyout8 are spread across the range: rlyout1 0x007c, rlyout2 0x007f, rlyout3
     * 0x00bf, rlyout4 0x00f3, rlyout5 0x00f5, rlyout6 0x00f6 and rlyout8 0x00f7. Nothing can be
     * computed from the digit in the name.
     */
    public static final int rlyout1 = 0x7f0a007c;
    public static final int rlyout2 = 0x7f0a007f;
    public static final int rlyout3 = 0x7f0a00bf;
    public static final int rlyout4 = 0x7f0a00f3;
    public static final int rlyout5 = 0x7f0a00f5;
    public static final int rlyout6 = 0x7f0a00f6;
    public static final int rlyout8 = 0x7f0a00f7;
    public static final int rlyout_catinfo = 0x7f0a00ce;
    public static final int rlyout_goods = 0x7f0a003b;
    public static final int root = 0x7f0a0029;
    public static final int rootllyout = 0x7f0a0026;
    public static final int rootlyout = 0x7f0a01e4;
    public static final int rootrlyout = 0x7f0a011b;
    public static final int rootrlyout2 = 0x7f0a0119;
    public static final int rotate = 0x7f0a000c;
    public static final int sale = 0x7f0a0060;
    public static final int saletime = 0x7f0a0242;
    public static final int save = 0x7f0a0095;
    public static final int scollview = 0x7f0a0028;
    public static final int scollviewllyout = 0x7f0a01f0;
    public static final int scrollView = 0x7f0a0056;
    public static final int scrollView2 = 0x7f0a0043;
    public static final int scrolllyout = 0x7f0a01ef;
    public static final int scrollview = 0x7f0a0010;
    public static final int seachflayout = 0x7f0a004a;
    public static final int seachlyout = 0x7f0a01e7;
    public static final int searchbtn = 0x7f0a0109;
    public static final int sell_point = 0x7f0a0033;
    public static final int sendcode = 0x7f0a00b5;
    public static final int sendtime = 0x7f0a009e;
    public static final int sendtimelyout = 0x7f0a009c;
    public static final int sendtitle = 0x7f0a00e5;
    public static final int sercher = 0x7f0a01c6;
    public static final int sex = 0x7f0a00f2;
    public static final int sex_root = 0x7f0a026a;
    public static final int sexbtn = 0x7f0a026e;
    public static final int share = 0x7f0a0224;
    public static final int shareBtn = 0x7f0a01fa;
    public static final int shareImg = 0x7f0a00f0;
    public static final int showllyout = 0x7f0a0111;
    public static final int slyout1 = 0x7f0a0027;
    public static final int slyout2 = 0x7f0a0042;
    /**
     * The star ids run backwards and then forwards: star3 is 0x0206, star2 0x0207, star1 0x0208,
     * star4 0x0209 and star5 0x020a. A loop adding i to star1 would reach star4 and star5, then
     * 0x020b (textlyout) and 0x020c (noticepic), and never star2 or star3, so each star must be
     * named explicitly.
     */
    public static final int star1 = 0x7f0a0208;
    public static final int star2 = 0x7f0a0207;
    public static final int star3 = 0x7f0a0206;
    public static final int star4 = 0x7f0a0209;
    public static final int star5 = 0x7f0a020a;
    public static final int stars = 0x7f0a023a;
    public static final int starsView = 0x7f0a003e;
    public static final int start_btn = 0x7f0a0121;
    public static final int state = 0x7f0a0246;
    public static final int status = 0x7f0a022d;
    public static final int stroke = 0x7f0a0011;
    public static final int sure_pwd = 0x7f0a0103;
    public static final int surepwd = 0x7f0a0106;
    public static final int tel_edit = 0x7f0a0019;
    public static final int tel_text = 0x7f0a0094;
    public static final int text = 0x7f0a01cb;
    public static final int text1 = 0x7f0a010e;
    public static final int text2 = 0x7f0a010f;
    public static final int text3 = 0x7f0a0110;
    public static final int text4 = 0x7f0a011e;
    public static final int text5 = 0x7f0a011f;
    public static final int text6 = 0x7f0a0120;
    public static final int text7 = 0x7f0a01c8;
    public static final int textbriberymoney = 0x7f0a00a5;
    public static final int textcards = 0x7f0a00a8;
    public static final int textcoupons = 0x7f0a00a2;
    public static final int textlyout = 0x7f0a020b;
    public static final int textview1 = 0x7f0a011c;
    /**
     * textview_n equals 0x0085 + n for n from 1 to 7, where 0x0085 is textview_payforother. For
     * example, textview_5 is 0x008a. These are separate from textview1 (0x011c) and the named
     * textview_ ids that follow.
     */
    public static final int textview_1 = 0x7f0a0086;
    public static final int textview_2 = 0x7f0a0087;
    public static final int textview_3 = 0x7f0a0088;
    public static final int textview_4 = 0x7f0a0089;
    public static final int textview_5 = 0x7f0a008a;
    public static final int textview_6 = 0x7f0a008b;
    public static final int textview_7 = 0x7f0a008c;
    public static final int textview_Coupons = 0x7f0a00af;
    public static final int textview_addr = 0x7f0a00e6;
    public static final int textview_briberyMoney = 0x7f0a00ae;
    public static final int textview_cart_goods_num = 0x7f0a0053;
    public static final int textview_comment_per = 0x7f0a003d;
    public static final int textview_content = 0x7f0a00b9;
    public static final int textview_freight = 0x7f0a00eb;
    public static final int textview_giftcard = 0x7f0a00ad;
    public static final int textview_goodsMoney = 0x7f0a00ea;
    public static final int textview_howtopay = 0x7f0a00e2;
    public static final int textview_huodong = 0x7f0a00ed;
    public static final int textview_id = 0x7f0a00de;
    public static final int textview_money = 0x7f0a0084;
    public static final int textview_name = 0x7f0a00b8;
    public static final int textview_nodata = 0x7f0a01e5;
    public static final int textview_nogoods = 0x7f0a0091;
    public static final int textview_notice = 0x7f0a00b1;
    public static final int textview_number = 0x7f0a0226;
    public static final int textview_ordertime = 0x7f0a00e4;
    public static final int textview_pay = 0x7f0a00fe;
    public static final int textview_payforother = 0x7f0a0085;
    public static final int textview_paymoney = 0x7f0a00be;
    public static final int textview_point = 0x7f0a00ac;
    public static final int textview_sendtime = 0x7f0a00e8;
    public static final int textview_totalMoney = 0x7f0a00e1;
    public static final int textview_totalpoint = 0x7f0a00e0;
    public static final int textview_type = 0x7f0a00df;
    public static final int textview_youhuiquan = 0x7f0a00ec;
    public static final int time = 0x7f0a0062;
    public static final int timeText = 0x7f0a0243;
    public static final int time_btn = 0x7f0a0124;
    public static final int timelyout = 0x7f0a0061;
    public static final int tip = 0x7f0a003f;
    public static final int tip2 = 0x7f0a0044;
    public static final int tipimg = 0x7f0a0077;
    public static final int tiplyout = 0x7f0a0024;
    /**
     * title1 and title2 are adjacent (0x0046, 0x0047), but title3 is 0x00db, title4 0x00bb and
     * title5 0x00dc. title6 to title8 are 0x01f4 to 0x01f6, and title9 is 0x01f8 because
     * main_notice holds 0x01f7.
     */
    public static final int title = 0x7f0a0023;
    public static final int title1 = 0x7f0a0046;
    public static final int title2 = 0x7f0a0047;
    public static final int title3 = 0x7f0a00db;
    public static final int title4 = 0x7f0a00bb;
    public static final int title5 = 0x7f0a00dc;
    public static final int title6 = 0x7f0a01f4;
    public static final int title7 = 0x7f0a01f5;
    public static final int title8 = 0x7f0a01f6;
    public static final int title9 = 0x7f0a01f8;
    public static final int title_left_icon = 0x7f0a0102;
    public static final int titleflyout = 0x7f0a005d;
    public static final int titlelyout = 0x7f0a0013;
    public static final int titlelyout2 = 0x7f0a00c3;
    public static final int top = 0x7f0a0004;
    public static final int topflyout = 0x7f0a0273;
    public static final int topimg = 0x7f0a01e6;
    public static final int totalMoney = 0x7f0a0204;
    public static final int triangle = 0x7f0a0001;
    public static final int tv1 = 0x7f0a0255;
    public static final int tv2 = 0x7f0a0256;
    public static final int tvRichpushTitle = 0x7f0a024d;
    public static final int tv_content = 0x7f0a0251;
    public static final int tv_index = 0x7f0a0254;
    public static final int type = 0x7f0a0238;
    public static final int typeTextView = 0x7f0a0036;
    public static final int underline = 0x7f0a0002;
    public static final int upbtn = 0x7f0a0030;
    public static final int usebriberymoney = 0x7f0a00a3;
    public static final int usegiftcard = 0x7f0a00a6;
    /**
     * viewPager (0x0122), view_pager (0x002b) and my_pager (0x00fb) are distinct ids. viewflow and
     * viewflowindic take consecutive entries 0x01f2 and 0x01f3.
     */
    public static final int viewPager = 0x7f0a0122;
    public static final int view_pager = 0x7f0a002b;
    public static final int viewflow = 0x7f0a01f2;
    public static final int viewflowindic = 0x7f0a01f3;
    public static final int vip = 0x7f0a01f9;
    public static final int vllyout = 0x7f0a01fb;
    /**
     * webview is one of the lowest entries (0x000f) and differs from baseweb_webview (0x0045),
     * fullWebView (0x024e) and wvPopwin (0x0248); each screen must use the id its own layout
     * declares.
     */
    public static final int webview = 0x7f0a000f;
    public static final int wechat = 0x7f0a01d7;
    public static final int weight = 0x7f0a0229;
    public static final int woman_text = 0x7f0a026c;
    public static final int wuliu = 0x7f0a0096;
    public static final int wuliucheck = 0x7f0a00e9;
    public static final int wvPopwin = 0x7f0a0248;
    public static final int yes = 0x7f0a01d2;
    public static final int youhuiline = 0x7f0a009f;
    /**
     * ziti closes the list by name, but its entry 0x0097 is one of the lower values, next to wuliu
     * (0x0096). The highest entry declared is action_settings at 0x0275.
     */
    public static final int ziti = 0x7f0a0097;
}
