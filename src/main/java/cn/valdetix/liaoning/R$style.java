/*
 * Maps style and theme resource names to the integer identifiers that Android code passes where a
 * style is expected, such as Activity.setTheme or a Dialog theme argument. Every value lies under
 * 0x7f09, and the fields are listed by name in case-sensitive order, so capitalised names come
 * first.
 */
package cn.valdetix.liaoning;

/**
 * Holds only static compile-time constants, which callers copy in when they compile. The
 * drop_down_list_ styles take the lowest values, 0x7f090000 to 0x7f090004.
 */
public final class R$style {
    public static final int AppBaseTheme=0x7f09000a;
    public static final int AppTheme=0x7f09000b;
    public static final int Dialog=0x7f09001a;
    public static final int MyDialogStyle=0x7f090014;
    public static final int TextAppearance_TabPageIndicator=0x7f090008;
    public static final int Theme_PageIndicatorDefaults=0x7f090005;
    public static final int Widget=0x7f090006;
    public static final int Widget_IconPageIndicator=0x7f090009;
    public static final int Widget_TabPageIndicator=0x7f090007;
    public static final int activity_main_btmtitle=0x7f090018;
    /**
     * The appkefuInteraction styles fill 0x7f09000f to 0x7f090013 in the order positive button,
     * negative button, title, untitled body, body.
     */
    public static final int appkefuInteractionDialogBody=0x7f090013;
    public static final int appkefuInteractionDialogTitle=0x7f090011;
    public static final int appkefuInteractionDialogTitleNoBody=0x7f090012;
    public static final int appkefuInteractionNegativeButton=0x7f090010;
    public static final int appkefuInteractionPositiveButton=0x7f09000f;
    public static final int appkefu_chat_content_date_style=0x7f09000e;
    public static final int appkefu_pulltofresh_top_loading_small=0x7f09000d;
    public static final int appkefu_theme_no_titlebar=0x7f09000c;
    public static final int drop_down_list_footer_font_style=0x7f090004;
    public static final int drop_down_list_footer_progress_bar_style=0x7f090001;
    public static final int drop_down_list_header_font_style=0x7f090002;
    public static final int drop_down_list_header_progress_bar_style=0x7f090000;
    public static final int drop_down_list_header_second_font_style=0x7f090003;
    public static final int fragment_firstpage_title=0x7f090016;
    public static final int fragment_firstpage_title2=0x7f090017;
    public static final int fragment_personalinfo_lefttitle=0x7f090019;
    public static final int fragment_title=0x7f090015;

    public R$style() {
    }
}
