/*
 * Holds the integer ids of the app's color resources, all under package byte 0x7f and type byte
 * 0x06, with the entry index in the low 16 bits. A value here is an id, not a color: it must go
 * through Resources.getColor or a ColorStateList lookup to yield an ARGB int. Handing the raw id
 * to a method that expects a color would paint an unrelated shade, since 0x7f06004e read as ARGB
 * is just some other color.
 */
package cn.valdetix.liaoning;

public final class R$color {
    /**
     * The YST_* block takes entries 0x42 through 0x51: the F_ group holds 0x42 to 0x49 and the B_
     * group 0x4a to 0x51. YST_B_BLUE_A comes last at 0x51 even though it is listed second.
     */
    public static final int YST_B_BLUE=0x7f06004e;
    public static final int YST_B_BLUE_A=0x7f060051;
    public static final int YST_B_GRAY_A=0x7f06004a;
    public static final int YST_B_GRAY_B=0x7f06004b;
    public static final int YST_B_GRAY_C=0x7f06004c;
    public static final int YST_B_GRAY_D=0x7f06004d;
    public static final int YST_B_RED=0x7f060050;
    public static final int YST_B_WHITE=0x7f06004f;
    public static final int YST_F_BLUE=0x7f060046;
    public static final int YST_F_GRAY_A=0x7f060042;
    public static final int YST_F_GRAY_B=0x7f060043;
    public static final int YST_F_GRAY_C=0x7f060044;
    public static final int YST_F_GREEN=0x7f060048;
    public static final int YST_F_RED=0x7f060047;
    public static final int YST_F_WHITE=0x7f060045;
    public static final int YST_F_YELLOW=0x7f060049;
    /**
     * The appkefu_* colors occupy one unbroken run of 25 entries, 0x14 through 0x2c.
     */
    public static final int appkefu_black=0x7f060014;
    public static final int appkefu_dialog_background=0x7f060017;
    public static final int appkefu_dialog_body_text=0x7f060019;
    /**
     * Negative dialog-button ids run 0x1b to 0x23 and positive ones 0x24 to 0x2c, nine each, so
     * the two groups are contiguous and do not interleave even though their fields are listed out
     * of numeric order.
     */
    public static final int appkefu_dialog_button_negative=0x7f06001b;
    public static final int appkefu_dialog_button_negative_border_focused=0x7f060023;
    public static final int appkefu_dialog_button_negative_disabled=0x7f06001d;
    public static final int appkefu_dialog_button_negative_disabled_text=0x7f06001e;
    public static final int appkefu_dialog_button_negative_focused=0x7f06001f;
    public static final int appkefu_dialog_button_negative_focused_text=0x7f060020;
    public static final int appkefu_dialog_button_negative_pressed=0x7f060021;
    public static final int appkefu_dialog_button_negative_pressed_text=0x7f060022;
    public static final int appkefu_dialog_button_negative_text=0x7f06001c;
    public static final int appkefu_dialog_button_positive=0x7f060024;
    public static final int appkefu_dialog_button_positive_border_focused=0x7f06002c;
    public static final int appkefu_dialog_button_positive_disabled=0x7f060026;
    public static final int appkefu_dialog_button_positive_disabled_text=0x7f060027;
    public static final int appkefu_dialog_button_positive_focused=0x7f060028;
    public static final int appkefu_dialog_button_positive_focused_text=0x7f060029;
    public static final int appkefu_dialog_button_positive_pressed=0x7f06002a;
    public static final int appkefu_dialog_button_positive_pressed_text=0x7f06002b;
    public static final int appkefu_dialog_button_positive_text=0x7f060025;
    public static final int appkefu_dialog_form_text=0x7f06001a;
    public static final int appkefu_dialog_title_text=0x7f060018;
    public static final int appkefu_face_bg=0x7f060016;
    public static final int appkefu_sc_transparent_background=0x7f060015;
    /**
     * Values need not follow name order: background is 0x2e while bg, the next field, is 0x36.
     */
    public static final int background=0x7f06002e;
    public static final int bg=0x7f060036;
    public static final int bg2=0x7f060037;
    public static final int btn_hot_selected=0x7f060034;
    public static final int btn_post_bg=0x7f060038;
    public static final int btn_text_no=0x7f060032;
    public static final int btn_text_selected=0x7f060033;
    public static final int btntext_post_bg=0x7f060039;
    /**
     * The default_*_indicator colors sit at entries 0x0b to 0x13, directly before the appkefu_
     * run.
     */
    public static final int default_circle_indicator_fill_color=0x7f06000b;
    public static final int default_circle_indicator_page_color=0x7f06000c;
    public static final int default_circle_indicator_stroke_color=0x7f06000d;
    public static final int default_line_indicator_selected_color=0x7f06000e;
    public static final int default_line_indicator_unselected_color=0x7f06000f;
    public static final int default_title_indicator_footer_color=0x7f060010;
    public static final int default_title_indicator_selected_color=0x7f060011;
    public static final int default_title_indicator_text_color=0x7f060012;
    public static final int default_underline_indicator_selected_color=0x7f060013;
    public static final int drop_down_list_footer_font_color=0x7f060002;
    public static final int drop_down_list_header_font_color=0x7f060000;
    public static final int drop_down_list_header_second_font_color=0x7f060001;
    public static final int gray_bg=0x7f060030;
    public static final int itemtextview=0x7f060035;
    public static final int jiaruguanzhu=0x7f060031;
    public static final int orange1=0x7f06003e;
    public static final int orange2=0x7f060041;
    public static final int red1=0x7f06003d;
    /**
     * sc_transparent_background (entry 0x2d) and appkefu_sc_transparent_background (entry 0x15)
     * are separate entries with separate ids.
     */
    public static final int sc_transparent_background=0x7f06002d;
    public static final int text=0x7f06003f;
    public static final int text2=0x7f060040;
    public static final int text_color=0x7f060052;
    public static final int text_item_store=0x7f06003b;
    public static final int text_mine=0x7f06003a;
    public static final int text_title=0x7f06003c;
    public static final int transparent=0x7f06002f;
    public static final int vpi__background_holo_dark=0x7f060003;
    public static final int vpi__background_holo_light=0x7f060004;
    public static final int vpi__bright_foreground_disabled_holo_dark=0x7f060007;
    public static final int vpi__bright_foreground_disabled_holo_light=0x7f060008;
    public static final int vpi__bright_foreground_holo_dark=0x7f060005;
    public static final int vpi__bright_foreground_holo_light=0x7f060006;
    public static final int vpi__bright_foreground_inverse_holo_dark=0x7f060009;
    public static final int vpi__bright_foreground_inverse_holo_light=0x7f06000a;
    /**
     * vpi__dark_theme (0x53) and vpi__light_theme (0x54) hold the highest entry indices in this
     * class. They come after text_color at 0x52 rather than beside the other vpi__ entries at 0x03
     * to 0x0a.
     */
    public static final int vpi__dark_theme=0x7f060053;
    public static final int vpi__light_theme=0x7f060054;
}
