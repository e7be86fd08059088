/*
 * Holds the integer ids of the app's dimension resources, all with package byte 0x7f and type byte
 * 0x07. An id only becomes a size through Resources: getDimension returns a float in pixels after
 * applying the unit and screen density. getDimensionPixelOffset truncates that float to an int,
 * while getDimensionPixelSize rounds it and keeps any nonzero size at least one pixel.
 */
package cn.valdetix.liaoning;

public final class R$dimen {
    /**
     * The YST_W_* sizes take entries 0x41 through 0x47, numbered EBIG, MBIG, BIG, MIDDLE, SMIDDLE,
     * COMMON, SMALL rather than in name order.
     */
    public static final int YST_W_BIG=0x7f070043;
    public static final int YST_W_COMMON=0x7f070046;
    public static final int YST_W_EBIG=0x7f070041;
    public static final int YST_W_MBIG=0x7f070042;
    public static final int YST_W_MIDDLE=0x7f070044;
    public static final int YST_W_SMALL=0x7f070047;
    public static final int YST_W_SMIDDLE=0x7f070045;
    public static final int activity_horizontal_margin=0x7f07002b;
    public static final int activity_vertical_margin=0x7f07002c;
    public static final int appkefu_dialog_body_text=0x7f070027;
    public static final int appkefu_dialog_button_text=0x7f070028;
    public static final int appkefu_dialog_side_padding=0x7f070029;
    public static final int appkefu_dialog_title_text=0x7f070026;
    public static final int appkefu_dialog_vertical_padding=0x7f07002a;
    public static final int appkefu_header_footer_left_right_padding=0x7f07001c;
    public static final int appkefu_header_footer_top_bottom_padding=0x7f07001d;
    public static final int appkefu_indicator_corner_radius=0x7f07001a;
    public static final int appkefu_indicator_internal_padding=0x7f07001b;
    public static final int appkefu_indicator_right_padding=0x7f070019;
    public static final int appkefu_popup_menu_width=0x7f07001e;
    public static final int appkefu_popup_menu_yoff=0x7f07001f;
    public static final int appkefu_text_large=0x7f070020;
    public static final int appkefu_text_medium=0x7f070022;
    public static final int appkefu_text_medium_large=0x7f070021;
    public static final int appkefu_text_medium_small=0x7f070023;
    public static final int appkefu_text_small=0x7f070024;
    public static final int appkefu_text_small_tiny=0x7f070025;
    /**
     * The default_*_indicator dimensions occupy entries 0x07 through 0x13, the block right after
     * the drop_down_list_* entries.
     */
    public static final int default_circle_indicator_radius=0x7f070007;
    public static final int default_circle_indicator_stroke_width=0x7f070008;
    public static final int default_line_indicator_gap_width=0x7f07000a;
    public static final int default_line_indicator_line_width=0x7f070009;
    public static final int default_line_indicator_stroke_width=0x7f07000b;
    public static final int default_title_indicator_clip_padding=0x7f07000c;
    public static final int default_title_indicator_footer_indicator_height=0x7f07000e;
    public static final int default_title_indicator_footer_indicator_underline_padding=0x7f07000f;
    public static final int default_title_indicator_footer_line_height=0x7f07000d;
    public static final int default_title_indicator_footer_padding=0x7f070010;
    public static final int default_title_indicator_text_size=0x7f070011;
    public static final int default_title_indicator_title_padding=0x7f070012;
    public static final int default_title_indicator_top_padding=0x7f070013;
    public static final int dialog_gps_tip_margin=0x7f070035;
    public static final int dialog_gps_title_margin=0x7f070034;
    /**
     * The drop_down_list_* dimensions hold the lowest entries, 0x00 through 0x06.
     */
    public static final int drop_down_list_footer_button_height=0x7f070006;
    public static final int drop_down_list_footer_button_margin_left=0x7f070005;
    public static final int drop_down_list_footer_progress_bar_height=0x7f070004;
    public static final int drop_down_list_header_padding_bottom=0x7f070001;
    public static final int drop_down_list_header_padding_top=0x7f070000;
    public static final int drop_down_list_header_progress_bar_height=0x7f070003;
    public static final int drop_down_list_header_release_min_distance=0x7f070002;
    /**
     * A name like font_11 carries no size; the number it resolves to comes from the packaged
     * resource table, not from this field. The ids also don't follow the numbers in the names:
     * font_16 is 0x48, font_9 0x49 and font_11 0x4c.
     */
    public static final int font_11=0x7f07004c;
    public static final int font_14=0x7f07004b;
    public static final int font_15=0x7f07004a;
    public static final int font_16=0x7f070048;
    public static final int font_9=0x7f070049;
    /**
     * header_footer_* and indicator_* (entries 0x14 to 0x18) and their appkefu_ counterparts (0x19
     * to 0x1d) are distinct resources, so one id cannot replace the other.
     */
    public static final int header_footer_left_right_padding=0x7f070017;
    public static final int header_footer_top_bottom_padding=0x7f070018;
    public static final int homefragmenttitle=0x7f070032;
    public static final int indicator_corner_radius=0x7f070015;
    public static final int indicator_internal_padding=0x7f070016;
    public static final int indicator_right_padding=0x7f070014;
    public static final int logintextsize=0x7f070039;
    public static final int margin_12=0x7f07002d;
    public static final int margin_8=0x7f07002f;
    public static final int margin_leftandright=0x7f07003b;
    public static final int personalinfo_bottom_margin=0x7f070038;
    public static final int personalinfo_right_margin=0x7f070036;
    public static final int personalinfo_top_margin=0x7f070037;
    public static final int text1=0x7f07003c;
    public static final int text2=0x7f07003d;
    public static final int text3=0x7f07003e;
    public static final int text4=0x7f07003f;
    public static final int text5=0x7f070040;
    public static final int text_invoice_paper=0x7f07003a;
    public static final int text_paddingleft=0x7f070033;
    public static final int textsize=0x7f070030;
    public static final int title=0x7f070031;
    /**
     * vi_margin is entry 0x2e, between margin_12 (0x2d) and margin_8 (0x2f); the class's highest
     * entry is font_11 at 0x4c.
     */
    public static final int vi_margin=0x7f07002e;
}
