/*
 * Maps each attribute name to the integer id of an attribute resource in the app package: every
 * value has package byte 0x7f and type byte 0x01, with the entry index in the low 16 bits. All
 * fields are static final ints with constant initializers, so Java copies the numbers into every
 * class that reads them. A changed value only takes effect once those classes are recompiled as
 * well.
 */
package cn.valdetix.liaoning;

public final class R$attr {
        /**
         * Declaration order is not numeric order: activeColor is entry 0x35 while the next field,
         * activeRadius, is 0x3d. Sorting or moving fields changes nothing at runtime; only the
         * values matter.
         */
        public static final int activeColor=0x7f010035;
        public static final int activeRadius=0x7f01003d;
        public static final int activeType=0x7f01003b;
        public static final int circleSeparation=0x7f01003c;
        public static final int border_color=0x7f010046;
        public static final int border_width=0x7f010045;
        public static final int centered=0x7f010009;
        public static final int circleborder_color=0x7f010041;
        public static final int circleborder_width=0x7f010040;
        public static final int clipPadding=0x7f010014;
        public static final int corner_radius=0x7f010044;
        public static final int fadeDelay=0x7f010020;
        public static final int fadeLength=0x7f010021;
        public static final int fadeOut=0x7f010039;
        public static final int fades=0x7f01001f;
        public static final int fillColor=0x7f01000d;
        public static final int footerColor=0x7f010015;
        public static final int footerIndicatorHeight=0x7f010018;
        public static final int footerIndicatorStyle=0x7f010017;
        public static final int footerIndicatorUnderlinePadding=0x7f010019;
        public static final int footerLineHeight=0x7f010016;
        public static final int footerPadding=0x7f01001a;
        public static final int gapWidth=0x7f010013;
        public static final int headimage=0x7f01003f;
        public static final int inactiveColor=0x7f010036;
        public static final int inactiveType=0x7f01003a;
        public static final int isAutoLoadOnBottom=0x7f010002;
        /**
         * 0x7f010000 has entry index 0, the lowest in this class; together the 73 fields take each
         * index from 0x00 through 0x48 exactly once.
         */
        public static final int isDropDownStyle=0x7f010000;
        public static final int isOnBottomStyle=0x7f010001;
        public static final int linePosition=0x7f01001b;
        public static final int lineWidth=0x7f010012;
        public static final int mutate_background=0x7f010047;
        public static final int mycentered=0x7f010038;
        public static final int myradius=0x7f010037;
        public static final int oval=0x7f010048;
        public static final int pageColor=0x7f01000e;
        public static final int ptrAdapterViewBackground=0x7f010032;
        public static final int ptrAnimationStyle=0x7f01002e;
        public static final int ptrDrawable=0x7f010028;
        public static final int ptrDrawableBottom=0x7f010034;
        public static final int ptrDrawableEnd=0x7f01002a;
        public static final int ptrDrawableStart=0x7f010029;
        public static final int ptrDrawableTop=0x7f010033;
        public static final int ptrHeaderBackground=0x7f010023;
        public static final int ptrHeaderSubTextColor=0x7f010025;
        public static final int ptrHeaderTextAppearance=0x7f01002c;
        public static final int ptrHeaderTextColor=0x7f010024;
        public static final int ptrListViewExtrasEnabled=0x7f010030;
        /**
         * Each value has to equal the id that the packaged resource table gives the same attribute
         * name; if the two drift apart, attribute lookups land on the wrong attribute or on none.
         */
        public static final int ptrMode=0x7f010026;
        public static final int ptrOverScroll=0x7f01002b;
        public static final int ptrRefreshableViewBackground=0x7f010022;
        public static final int ptrRotateDrawableWhilePulling=0x7f010031;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01002f;
        public static final int ptrShowIndicator=0x7f010027;
        public static final int ptrSubHeaderTextAppearance=0x7f01002d;
        /**
         * radius (0x7f01000f, entry 15) and myradius (0x7f010037, entry 55) are distinct
         * attributes with separate ids, as are centered (entry 9) and mycentered (entry 56), so
         * one cannot stand in for the other.
         */
        public static final int radius=0x7f01000f;
        public static final int roundHeight=0x7f010043;
        public static final int roundWidth=0x7f010042;
        public static final int selectedBold=0x7f01001c;
        public static final int selectedColor=0x7f01000a;
        public static final int sidebuffer=0x7f01003e;
        public static final int snap=0x7f010010;
        public static final int strokeColor=0x7f010011;
        public static final int strokeWidth=0x7f01000b;
        public static final int titlePadding=0x7f01001d;
        public static final int topPadding=0x7f01001e;
        public static final int unselectedColor=0x7f01000c;
        public static final int vpiCirclePageIndicatorStyle=0x7f010003;
        public static final int vpiIconPageIndicatorStyle=0x7f010004;
        public static final int vpiLinePageIndicatorStyle=0x7f010005;
        public static final int vpiTabPageIndicatorStyle=0x7f010007;
        public static final int vpiTitlePageIndicatorStyle=0x7f010006;
        /**
         * The six vpi*Style fields fill entries 3 through 8, right after the three is* flags at
         * entries 0 to 2; vpiTitlePageIndicatorStyle is entry 6 and vpiTabPageIndicatorStyle entry
         * 7 despite their listed order.
         */
        public static final int vpiUnderlinePageIndicatorStyle=0x7f010008;
}
