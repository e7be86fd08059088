/*
 * Lists ids of boolean resources in the app package under type byte 0x0b, entries 0 to 4;
 * Resources.getBoolean turns an id into its configured true or false.
 */
package cn.valdetix.liaoning;

public final class R$bool {
    public static final int default_circle_indicator_centered=0x7f0b0000;
    public static final int default_circle_indicator_snap=0x7f0b0001;
    public static final int default_line_indicator_centered=0x7f0b0002;
    public static final int default_title_indicator_selected_bold=0x7f0b0003;
    public static final int default_underline_indicator_fades=0x7f0b0004;
}
