/*
 * Holds the integer ids of the app package's animation resources. Each value follows Android's
 * 0xPPTTEEEE layout: package byte 0x7f, type byte 0x04 on every entry here, and a 16-bit entry
 * index in the low bits. The id, not the animation, is what gets handed to platform calls such as
 * AnimationUtils.loadAnimation to obtain the animation.
 */
package cn.valdetix.liaoning;

public final class R$anim {
    public static final int activity_in_bottom=0x7f040000;
    public static final int activity_in_top=0x7f040001;
    public static final int activity_out_bottom=0x7f040002;
    public static final int activity_out_top=0x7f040003;
    public static final int anim_enter=0x7f040004;
    public static final int anim_exit=0x7f040005;
    public static final int appkefu_loading=0x7f040006;
    public static final int appkefu_pulltorefresh_slide_in_from_bottom=0x7f040007;
    public static final int appkefu_pulltorefresh_slide_in_from_top=0x7f040008;
    public static final int appkefu_pulltorefresh_slide_out_to_bottom=0x7f040009;
    public static final int appkefu_pulltorefresh_slide_out_to_top=0x7f04000a;
    public static final int back_enter=0x7f04000b;
    public static final int back_exit=0x7f04000c;
    public static final int homepage_item=0x7f04000d;
    public static final int in_bottomtop=0x7f04000e;
    public static final int in_topbottom=0x7f04000f;
    public static final int out_bottomtop=0x7f040010;
    public static final int out_topbottom=0x7f040011;
    public static final int slide_in_from_bottom=0x7f040012;
    public static final int slide_in_from_top=0x7f040013;
    public static final int slide_out_to_bottom=0x7f040014;
    /**
     * 0x7f040015 has entry index 0x15 = 21, the highest here, so the 22 fields cover indices 0
     * through 21.
     */
    public static final int slide_out_to_top=0x7f040015;
}
