/*
 * Maps string resource names to the integer identifiers that Android code passes to calls such as
 * Context.getString or TextView.setText, so that text comes from the packaged resources instead of
 * being written inline. Every value here shares the upper half 0x7f08. The constants are listed
 * alphabetically by name, not by value, so neighbouring lines rarely hold neighbouring numbers.
 * Each field is a compile-time constant that Java copies into every class referencing it, so a
 * changed value reaches a caller only once that caller is compiled again.
 */
package cn.valdetix.liaoning;

/**
 * Declared final and holding nothing but static int constants, so it is read through its class
 * name and never needs an instance. Each value must match the identifier that the packaged
 * resource table gives the string of the same name; otherwise a lookup returns another string or
 * throws Resources.NotFoundException.
 */
public final class R$string {
    /**
     * Although it is listed first by name, its value 0x7f0800f1 sits among the entries below only
     * by number. app_name (0x7f0800f2) comes before action_settings (0x7f0800f3) numerically, the
     * reverse of their order here, so position in this file says nothing about the value.
     */
    public static final int a=0x7f0800f1;
    public static final int action_settings=0x7f0800f3;
    public static final int ad_title3=0x7f080105;
    public static final int app_name=0x7f0800f2;
    /**
     * Names with the appkefu_ prefix run from here to appkefu_yestoday and fill the span
     * 0x7f08000e to 0x7f0800f0. None of the unprefixed names in this class takes a value inside
     * that span, so the prefixed block stays one unbroken numeric run.
     */
    public static final int appkefu_agent_offline=0x7f080060;
    public static final int appkefu_already_rated=0x7f080081;
    public static final int appkefu_backkeypressed_toast=0x7f08005c;
    public static final int appkefu_cancel=0x7f080048;
    public static final int appkefu_choose_picture_error=0x7f080022;
    public static final int appkefu_close_chat_session_asure=0x7f080062;
    public static final int appkefu_close_session=0x7f08005e;
    public static final int appkefu_comment_bad=0x7f08004e;
    public static final int appkefu_comment_description=0x7f08004b;
    public static final int appkefu_comment_good=0x7f08004c;
    public static final int appkefu_comment_ok=0x7f08004d;
    public static final int appkefu_comment_request=0x7f080050;
    public static final int appkefu_comment_thanks=0x7f08004f;
    public static final int appkefu_comment_title=0x7f08004a;
    public static final int appkefu_content_null=0x7f080083;
    public static final int appkefu_copy=0x7f080046;
    public static final int appkefu_create_menu=0x7f080061;
    public static final int appkefu_days_ago=0x7f080044;
    public static final int appkefu_delete=0x7f080047;
    public static final int appkefu_dialog_rate_bad=0x7f08006e;
    public static final int appkefu_dialog_rate_body=0x7f08006b;
    public static final int appkefu_dialog_rate_good=0x7f08006c;
    public static final int appkefu_dialog_rate_ok=0x7f08006d;
    public static final int appkefu_dialog_rate_title=0x7f08006a;
    /**
     * appkefu_f001 through appkefu_f105 form a consecutive run in which each value is 0x7f080087
     * plus the numeric suffix. For example, f001 is 0x87 + 1 = 0x88, and f105 is 0x87 + 105 =
     * 0xf0. The rule holds only while the run stays unbroken.
     */
    public static final int appkefu_f001=0x7f080088;
    public static final int appkefu_f002=0x7f080089;
    public static final int appkefu_f003=0x7f08008a;
    public static final int appkefu_f004=0x7f08008b;
    public static final int appkefu_f005=0x7f08008c;
    public static final int appkefu_f006=0x7f08008d;
    public static final int appkefu_f007=0x7f08008e;
    public static final int appkefu_f008=0x7f08008f;
    public static final int appkefu_f009=0x7f080090;
    public static final int appkefu_f010=0x7f080091;
    public static final int appkefu_f011=0x7f080092;
    public static final int appkefu_f012=0x7f080093;
    public static final int appkefu_f013=0x7f080094;
    public static final int appkefu_f014=0x7f080095;
    public static final int appkefu_f015=0x7f080096;
    public static final int appkefu_f016=0x7f080097;
    public static final int appkefu_f017=0x7f080098;
    public static final int appkefu_f018=0x7f080099;
    public static final int appkefu_f019=0x7f08009a;
    public static final int appkefu_f020=0x7f08009b;
    public static final int appkefu_f021=0x7f08009c;
    public static final int appkefu_f022=0x7f08009d;
    public static final int appkefu_f023=0x7f08009e;
    public static final int appkefu_f024=0x7f08009f;
    public static final int appkefu_f025=0x7f0800a0;
    public static final int appkefu_f026=0x7f0800a1;
    public static final int appkefu_f027=0x7f0800a2;
    public static final int appkefu_f028=0x7f0800a3;
    public static final int appkefu_f029=0x7f0800a4;
    public static final int appkefu_f030=0x7f0800a5;
    public static final int appkefu_f031=0x7f0800a6;
    public static final int appkefu_f032=0x7f0800a7;
    public static final int appkefu_f033=0x7f0800a8;
    public static final int appkefu_f034=0x7f0800a9;
    public static final int appkefu_f035=0x7f0800aa;
    public static final int appkefu_f036=0x7f0800ab;
    public static final int appkefu_f037=0x7f0800ac;
    public static final int appkefu_f038=0x7f0800ad;
    public static final int appkefu_f039=0x7f0800ae;
    public static final int appkefu_f040=0x7f0800af;
    public static final int appkefu_f041=0x7f0800b0;
    public static final int appkefu_f042=0x7f0800b1;
    public static final int appkefu_f043=0x7f0800b2;
    public static final int appkefu_f044=0x7f0800b3;
    public static final int appkefu_f045=0x7f0800b4;
    public static final int appkefu_f046=0x7f0800b5;
    public static final int appkefu_f047=0x7f0800b6;
    public static final int appkefu_f048=0x7f0800b7;
    public static final int appkefu_f049=0x7f0800b8;
    public static final int appkefu_f050=0x7f0800b9;
    public static final int appkefu_f051=0x7f0800ba;
    public static final int appkefu_f052=0x7f0800bb;
    public static final int appkefu_f053=0x7f0800bc;
    public static final int appkefu_f054=0x7f0800bd;
    public static final int appkefu_f055=0x7f0800be;
    public static final int appkefu_f056=0x7f0800bf;
    public static final int appkefu_f057=0x7f0800c0;
    public static final int appkefu_f058=0x7f0800c1;
    public static final int appkefu_f059=0x7f0800c2;
    public static final int appkefu_f060=0x7f0800c3;
    public static final int appkefu_f061=0x7f0800c4;
    public static final int appkefu_f062=0x7f0800c5;
    public static final int appkefu_f063=0x7f0800c6;
    public static final int appkefu_f064=0x7f0800c7;
    public static final int appkefu_f065=0x7f0800c8;
    public static final int appkefu_f066=0x7f0800c9;
    public static final int appkefu_f067=0x7f0800ca;
    public static final int appkefu_f068=0x7f0800cb;
    public static final int appkefu_f069=0x7f0800cc;
    public static final int appkefu_f070=0x7f0800cd;
    public static final int appkefu_f071=0x7f0800ce;
    public static final int appkefu_f072=0x7f0800cf;
    public static final int appkefu_f073=0x7f0800d0;
    public static final int appkefu_f074=0x7f0800d1;
    public static final int appkefu_f075=0x7f0800d2;
    public static final int appkefu_f076=0x7f0800d3;
    public static final int appkefu_f077=0x7f0800d4;
    public static final int appkefu_f078=0x7f0800d5;
    public static final int appkefu_f079=0x7f0800d6;
    public static final int appkefu_f080=0x7f0800d7;
    public static final int appkefu_f081=0x7f0800d8;
    public static final int appkefu_f082=0x7f0800d9;
    public static final int appkefu_f083=0x7f0800da;
    public static final int appkefu_f084=0x7f0800db;
    public static final int appkefu_f085=0x7f0800dc;
    public static final int appkefu_f086=0x7f0800dd;
    public static final int appkefu_f087=0x7f0800de;
    public static final int appkefu_f088=0x7f0800df;
    public static final int appkefu_f089=0x7f0800e0;
    public static final int appkefu_f090=0x7f0800e1;
    public static final int appkefu_f091=0x7f0800e2;
    public static final int appkefu_f092=0x7f0800e3;
    public static final int appkefu_f093=0x7f0800e4;
    public static final int appkefu_f094=0x7f0800e5;
    public static final int appkefu_f095=0x7f0800e6;
    public static final int appkefu_f096=0x7f0800e7;
    public static final int appkefu_f097=0x7f0800e8;
    public static final int appkefu_f098=0x7f0800e9;
    public static final int appkefu_f099=0x7f0800ea;
    public static final int appkefu_f100=0x7f0800eb;
    public static final int appkefu_f101=0x7f0800ec;
    public static final int appkefu_f102=0x7f0800ed;
    public static final int appkefu_f103=0x7f0800ee;
    public static final int appkefu_f104=0x7f0800ef;
    /**
     * This ends the f-run at 0x7f0800f0, and the next value, 0x7f0800f1, already belongs to a. A
     * further entry in this series would therefore need a value outside the run, which would break
     * the suffix-plus-0x87 pattern.
     */
    public static final int appkefu_f105=0x7f0800f0;
    public static final int appkefu_faq_title=0x7f080059;
    public static final int appkefu_goto_faq=0x7f080064;
    public static final int appkefu_hours_ago=0x7f080041;
    /**
     * This name and appkefu_imageview_contentdescription differ only by an underscore but carry
     * separate values, 0x7f080020 and 0x7f080080. They are two distinct resources, so swapping one
     * spelling for the other in a caller selects different text.
     */
    public static final int appkefu_imageview_content_description=0x7f080020;
    public static final int appkefu_imageview_contentdescription=0x7f080080;
    public static final int appkefu_inputbar_send=0x7f080029;
    public static final int appkefu_leavemsg_failed=0x7f080086;
    public static final int appkefu_leavemsg_submited=0x7f080087;
    public static final int appkefu_leavemsg_success=0x7f080085;
    public static final int appkefu_leavemsg_title=0x7f080084;
    public static final int appkefu_location=0x7f080024;
    public static final int appkefu_lose_to_cancel=0x7f08002b;
    /**
     * The relative-time names step through consecutive values in order of growing span:
     * minuites_ago 0x40, hours_ago 0x41, yestoday 0x42, the_day_before_yestoday 0x43, days_ago
     * 0x44. Callers must use these exact spellings, because lookup is by the literal field name.
     */
    public static final int appkefu_minuites_ago=0x7f080040;
    public static final int appkefu_mobileformat_wrong=0x7f080082;
    public static final int appkefu_network_disconnected=0x7f080065;
    public static final int appkefu_no_agent_online=0x7f080053;
    public static final int appkefu_no_email_client_found=0x7f08007d;
    public static final int appkefu_notification_contentview_content=0x7f08003f;
    public static final int appkefu_notification_record_stopped=0x7f080031;
    public static final int appkefu_notification_record_warning=0x7f080032;
    public static final int appkefu_notification_recording=0x7f080030;
    public static final int appkefu_notification_send_picture=0x7f080036;
    public static final int appkefu_notification_send_picture_failed=0x7f080039;
    public static final int appkefu_notification_send_picture_succeed=0x7f080038;
    public static final int appkefu_notification_send_voice=0x7f08003a;
    public static final int appkefu_notification_send_voice_failed=0x7f08003d;
    public static final int appkefu_notification_send_voice_succeed=0x7f08003c;
    public static final int appkefu_notification_sending_picture=0x7f080037;
    public static final int appkefu_notification_sending_voice=0x7f08003b;
    public static final int appkefu_notification_ticker=0x7f08003e;
    public static final int appkefu_offline=0x7f08005b;
    public static final int appkefu_offline_send_again_later=0x7f080049;
    public static final int appkefu_ok=0x7f08005a;
    public static final int appkefu_pick_picture_label=0x7f080025;
    public static final int appkefu_picture=0x7f080021;
    public static final int appkefu_please_choose_action=0x7f080045;
    public static final int appkefu_press_to_speak=0x7f08002a;
    public static final int appkefu_product_info_price=0x7f08007e;
    public static final int appkefu_product_info_sendlinkbtn=0x7f08007f;
    public static final int appkefu_promotion_title=0x7f08005d;
    /**
     * The appkefu_ bottom-pull labels (0x7f08001d to 0x7f08001f) mirror the unprefixed
     * pull_to_refresh_from_bottom_ labels (0x7f08000b to 0x7f08000d) but are separate resources.
     * Choosing the wrong prefix shows the other group's text.
     */
    public static final int appkefu_pull_to_refresh_from_bottom_pull_label=0x7f08001d;
    public static final int appkefu_pull_to_refresh_from_bottom_refreshing_label=0x7f08001f;
    public static final int appkefu_pull_to_refresh_from_bottom_release_label=0x7f08001e;
    public static final int appkefu_pull_to_refresh_pull_label=0x7f080014;
    public static final int appkefu_pull_to_refresh_refreshing_label=0x7f080015;
    public static final int appkefu_pull_to_refresh_release_label=0x7f080016;
    public static final int appkefu_pull_to_refresh_tap_label=0x7f080017;
    public static final int appkefu_pull_to_refresh_update=0x7f080018;
    /**
     * appkefu_queue_position and appkefu_queue_position_2 hold adjacent but distinct values,
     * 0x7f080051 and 0x7f080052, so each refers to its own string.
     */
    public static final int appkefu_queue_position=0x7f080051;
    public static final int appkefu_queue_position_2=0x7f080052;
    public static final int appkefu_quit_session=0x7f08005f;
    public static final int appkefu_rate_backkey_down=0x7f080019;
    public static final int appkefu_rate_label=0x7f080028;
    public static final int appkefu_rate_reason=0x7f08001a;
    public static final int appkefu_rate_tip=0x7f08001b;
    /**
     * The voice-recording names split into two runs. Hints and duration limits take 0x7f08002c to
     * 0x7f08002f (record, cancel, too_short, too_long). The storage messages take 0x7f080033 to
     * 0x7f080035, after the three notification recording entries at 0x30 to 0x32.
     */
    public static final int appkefu_record_voice_hint_cancel=0x7f08002d;
    public static final int appkefu_record_voice_hint_record=0x7f08002c;
    public static final int appkefu_record_voice_insert_sdcard=0x7f080033;
    public static final int appkefu_record_voice_no_sdcard_exist=0x7f080034;
    public static final int appkefu_record_voice_sdcard_full=0x7f080035;
    public static final int appkefu_record_voice_too_long=0x7f08002f;
    public static final int appkefu_record_voice_too_short=0x7f08002e;
    public static final int appkefu_request_again=0x7f080067;
    public static final int appkefu_request_agent=0x7f080063;
    public static final int appkefu_request_success=0x7f080068;
    public static final int appkefu_resend_tip=0x7f08001c;
    public static final int appkefu_robot_cannot_send_picture=0x7f08007b;
    public static final int appkefu_robot_cannot_send_voice=0x7f08007c;
    public static final int appkefu_robot_founded_answers=0x7f080074;
    public static final int appkefu_robot_get_default=0x7f080075;
    public static final int appkefu_robot_is_routing_human_service=0x7f080079;
    public static final int appkefu_robot_leave_message=0x7f080078;
    public static final int appkefu_robot_no_agent_available=0x7f08007a;
    public static final int appkefu_robot_no_answer_found=0x7f080073;
    public static final int appkefu_robot_not_set=0x7f080077;
    public static final int appkefu_robot_rate_is_helpfull=0x7f08006f;
    public static final int appkefu_robot_rate_thanks=0x7f080070;
    public static final int appkefu_robot_rate_usefull=0x7f080071;
    public static final int appkefu_robot_rate_useless=0x7f080072;
    public static final int appkefu_robot_route_human_service=0x7f080076;
    public static final int appkefu_settings_clearmessage=0x7f080055;
    public static final int appkefu_settings_clearmessge_asure=0x7f080057;
    public static final int appkefu_settings_support=0x7f080056;
    public static final int appkefu_settings_title=0x7f080054;
    public static final int appkefu_show_faq_label=0x7f080027;
    public static final int appkefu_take_picture_label=0x7f080026;
    public static final int appkefu_the_day_before_yestoday=0x7f080043;
    public static final int appkefu_timeout=0x7f080066;
    public static final int appkefu_titlebar_backbtn_title=0x7f08000e;
    public static final int appkefu_titlebar_center_title=0x7f080013;
    public static final int appkefu_titlebar_closebtn_title=0x7f080010;
    public static final int appkefu_titlebar_leavebtn_title=0x7f08000f;
    public static final int appkefu_titlebar_rate_title=0x7f080012;
    public static final int appkefu_titlebar_title_text=0x7f080011;
    public static final int appkefu_voice=0x7f080023;
    public static final int appkefu_webbrowser_title=0x7f080058;
    public static final int appkefu_webview_loadingprogress=0x7f080069;
    public static final int appkefu_yestoday=0x7f080042;
    public static final int buttontext1=0x7f080117;
    public static final int buttontext2=0x7f080118;
    /**
     * Three separately numbered cancel strings exist: this one at 0x7f0800f5, appkefu_cancel at
     * 0x7f080048 and text_cancel at 0x7f080134. Each is its own resource despite the shared word.
     */
    public static final int cancel=0x7f0800f5;
    public static final int change=0x7f080115;
    /**
     * The dialog_gps_ names fill 0x7f0800f9 to 0x7f0800fe in the order title, title2, tip, tip2,
     * yes, no, which differs from the alphabetical order shown here.
     */
    public static final int dialog_gps_no=0x7f0800fe;
    public static final int dialog_gps_tip=0x7f0800fb;
    public static final int dialog_gps_tip2=0x7f0800fc;
    public static final int dialog_gps_title=0x7f0800f9;
    public static final int dialog_gps_title2=0x7f0800fa;
    public static final int dialog_gps_yes=0x7f0800fd;
    /**
     * The drop_down_list_ names hold the lowest values in this class. The header takes 0x7f080000
     * to 0x7f080003 (default, pull, release, loading) and the footer takes 0x7f080004 to
     * 0x7f080006 (default, loading, no_more).
     */
    public static final int drop_down_list_footer_default_text=0x7f080004;
    public static final int drop_down_list_footer_loading_text=0x7f080005;
    public static final int drop_down_list_footer_no_more_text=0x7f080006;
    public static final int drop_down_list_header_default_text=0x7f080000;
    public static final int drop_down_list_header_loading_text=0x7f080003;
    public static final int drop_down_list_header_pull_text=0x7f080001;
    public static final int drop_down_list_header_release_text=0x7f080002;
    /**
     * The errcode_ entries run success 0x120, cancel 0x121, deny 0x122, unknown 0x123. These are
     * string resource identifiers, so a numeric result code has to be mapped to one of them by the
     * caller rather than compared against them.
     */
    public static final int errcode_cancel=0x7f080121;
    public static final int errcode_deny=0x7f080122;
    public static final int errcode_success=0x7f080120;
    public static final int errcode_unknown=0x7f080123;
    /**
     * fragment_firstpage_searcher is 0x7f080100 and title1 to title4 follow at 0x101 to 0x104.
     * title5 jumps to 0x106 because ad_title3 holds 0x105, so titleN equals 0x100 + N only for N
     * up to 4; for N from 5 to 8 it is 0x101 + N.
     */
    public static final int fragment_firstpage_searcher=0x7f080100;
    public static final int fragment_firstpage_title1=0x7f080101;
    public static final int fragment_firstpage_title2=0x7f080102;
    public static final int fragment_firstpage_title3=0x7f080103;
    public static final int fragment_firstpage_title4=0x7f080104;
    public static final int fragment_firstpage_title5=0x7f080106;
    public static final int fragment_firstpage_title6=0x7f080107;
    public static final int fragment_firstpage_title7=0x7f080108;
    public static final int fragment_firstpage_title8=0x7f080109;
    /**
     * generic_server_down 0x119, no_internet 0x11a and generic_error 0x11b are consecutive in
     * value but listed apart by name.
     */
    public static final int generic_error=0x7f08011b;
    public static final int generic_server_down=0x7f080119;
    public static final int hello_world=0x7f0800f4;
    public static final int hint1=0x7f08011c;
    public static final int hotcity=0x7f0800ff;
    public static final int image_content=0x7f080007;
    /**
     * The three load-label sets each take three consecutive values in the order pull, loading,
     * release: 0x127 to 0x129 for the unnumbered set, 0x12a to 0x12c for the 2 set and 0x12d to
     * 0x12f for the 3 set.
     */
    public static final int loading=0x7f080128;
    public static final int loading2=0x7f08012b;
    public static final int loading3=0x7f08012e;
    public static final int location_now=0x7f0800f8;
    public static final int moren=0x7f080124;
    public static final int no_internet=0x7f08011a;
    public static final int pay_result_callback_msg=0x7f080126;
    public static final int position_now=0x7f0800f7;
    public static final int pull_to_load=0x7f080127;
    public static final int pull_to_load2=0x7f08012a;
    public static final int pull_to_load3=0x7f08012d;
    /**
     * These unprefixed pull_to_refresh_ labels take 0x7f080008 to 0x7f08000d, with the top labels
     * running pull, release, refreshing before the three from_bottom_ ones.
     */
    public static final int pull_to_refresh_from_bottom_pull_label=0x7f08000b;
    public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f08000d;
    public static final int pull_to_refresh_from_bottom_release_label=0x7f08000c;
    public static final int pull_to_refresh_pull_label=0x7f080008;
    public static final int pull_to_refresh_refreshing_label=0x7f08000a;
    public static final int pull_to_refresh_release_label=0x7f080009;
    public static final int release_to_load=0x7f080129;
    public static final int release_to_load2=0x7f08012c;
    public static final int release_to_load3=0x7f08012f;
    public static final int share_text=0x7f08013d;
    public static final int ssdk_alipay_client_inavailable=0x7f08013a;
    public static final int text_cancel=0x7f080134;
    public static final int text_chongzhiguize=0x7f08013f;
    public static final int text_letter_delete=0x7f080138;
    public static final int text_letter_status=0x7f080137;
    public static final int text_letter_title=0x7f080139;
    public static final int text_lishi=0x7f080140;
    public static final int text_local=0x7f080133;
    public static final int text_nodata=0x7f08013e;
    public static final int text_photo=0x7f080132;
    /**
     * The text_ names occupy 0x7f080130 to 0x7f080140, with ssdk_alipay_client_inavailable at
     * 0x13a and share_text at 0x13d placed inside that span. text_share1 (0x135) and share_text
     * are therefore separate resources.
     */
    public static final int text_photo_title=0x7f080130;
    public static final int text_pay=0x7f08013b;
    public static final int text_pay2=0x7f08013c;
    public static final int text_share1=0x7f080135;
    public static final int text_share2=0x7f080136;
    public static final int text_sure=0x7f080131;
    public static final int tip1=0x7f080116;
    public static final int tiptext2=0x7f08010a;
    /**
     * title_CommodityClassification is listed before title_comment because capital letters sort
     * before lowercase ones. Field names are case-sensitive, so a caller must match the capitals
     * exactly.
     */
    public static final int title_CommodityClassification=0x7f08010b;
    public static final int title_comment=0x7f080125;
    public static final int title_login=0x7f08010c;
    /**
     * title_mainbtm1 to title_mainbtm5 are consecutive, 0x7f08010f to 0x7f080113, so each equals
     * 0x7f08010e plus its suffix.
     */
    public static final int title_mainbtm1=0x7f08010f;
    public static final int title_mainbtm2=0x7f080110;
    public static final int title_mainbtm3=0x7f080111;
    public static final int title_mainbtm4=0x7f080112;
    public static final int title_mainbtm5=0x7f080113;
    public static final int title_register=0x7f08010d;
    public static final int title_registerfinish=0x7f08010e;
    public static final int title_selectcity=0x7f0800f6;
    public static final int today_sale=0x7f080114;
    /**
     * In value order these three run success 0x11d, failed 0x11e, canceled 0x11f, which is the
     * reverse of the order in which they are listed.
     */
    public static final int weibosdk_demo_toast_auth_canceled=0x7f08011f;
    public static final int weibosdk_demo_toast_auth_failed=0x7f08011e;
    public static final int weibosdk_demo_toast_auth_success=0x7f08011d;

    /**
     * The constructor does nothing: since every field is static, an instance has no state of its
     * own.
     */
    public R$string() {
    }
}
