/*
 * Maps resource names to integer identifiers, grouped into sixteen static nested holder classes,
 * one per resource type, which callers read as AppResources.<type>.<name>. Each identifier in the
 * typed holders follows the platform layout 0xPPTTEEEE: a package byte of 0x7f, a type byte fixed
 * for each holder (0x01 for anim, 0x04 for attr, 0x07 for dimen, and so on) and an entry number
 * below that. Some holders write these values in hexadecimal and others in decimal. The styleable
 * holder is different: it pairs int arrays of attr identifiers with index constants that point
 * into those arrays. No class here can be instantiated and there are no methods, so the static
 * fields are the only state and no call order applies.
 */
package com.evdanor.scanner;

// Resource identifier constants for animations, attributes and colors.

// Resource-constant class: the nested dimen and drawable classes map resource names to their
// integer identifiers.

/**
 * Generated resource identifiers.
 */


/**
 * Resource-constant holder. This section contains the nested drawable, font
 * and id classes, which map resource names to their numeric identifiers.
 */

/*
 * Generated resource constants. The nested id class maps view names such as
 * layout containers, text views and recycler views to their numeric IDs.
 */

// Integer resource ID constants for layouts, menus, mipmaps, navigation graphs,
// raw resources and strings.


// Resource identifier constants for strings, styles, styleable attributes and XML resources.
public final class AppResources {

    /**
     * The private constructor makes any attempt to create an AppResources object outside this
     * class a compile error. It is the only constructor, and every member is a static nested
     * class, so instances would have nothing to hold. Each nested holder repeats the same pattern
     * with its own private constructor. Note also that every field in every holder is public
     * static but not final. Java therefore does not treat them as constant expressions: they
     * cannot be used as switch case labels or annotation arguments, and each read fetches the
     * field's value at run time.
     */
    private AppResources() {
    }

    /**
     * Animation identifiers, all carrying type byte 0x01 under package byte 0x7f. The four entry
     * numbers are 0x1d, 0x1e, 0x26 and 0x27, so the values are neither dense nor starting at zero.
     * An identifier has to be passed whole to a lookup that expects an anim resource id.
     * Rebuilding one from a name or an offset would produce a value that either is not a resource
     * or belongs to a different one.
     */
    public static final class anim {
        /**
         * 0x7f01001d breaks down as package 0x7f, type 0x01, entry 0x001d (29). It sits
         * immediately below common_dialog_out at 0x7f01001e because the two names sort next to
         * each other. This adjacency comes from name order alone and carries no meaning about the
         * two animations themselves.
         */
        public static int common_dialog_in = 0x7f01001d;

        public static int common_dialog_out = 0x7f01001e;

        /**
         * Entry 0x26 follows entry 0x1e of the line above with a gap of eight. So even
         * neighbouring fields in this holder cannot be turned into one another by adding a fixed
         * step; always reference the field by name.
         */
        public static int item_animation_from_bottom = 0x7f010026;

        /**
         * 0x7f010027 is one above item_animation_from_bottom at 0x7f010026. The names differ only
         * in their first word ("item" against "layout"), and "item" sorts first, which is why this
         * field has the higher entry.
         */
        public static int layout_animation_from_bottom = 0x7f010027;

        /**
         * As with the outer class, the private constructor leaves the four static fields as the
         * only way this holder is used.
         */
        private anim() {
        }
    }

    /**
     * Attribute identifiers with type byte 0x04. These are the same numbers that fill the int
     * arrays in the styleable holder, written there in decimal. For example, 0x7f04005b
     * (b11_1_Select_color) is 2130968576 + 0x5b = 2130968667, the first element of
     * styleable.CommonB11_1. Changing or removing a value here without changing the matching
     * styleable array would make the two disagree, and lookups through the array would then read a
     * different attribute.
     */
    public static final class attr {
        /**
         * The fields are in ASCII name order, which is also ascending id order. Here that puts
         * b11_1_Select_color (0x5b) before b11_1_check_color (0x5c), because uppercase 'S' (0x53)
         * comes before lowercase 'c' (0x63). The six b11_1_ ids run from 0x5b to 0x60 with no
         * gaps, matching indices 0 to 5 of styleable.CommonB11_1.
         */
        public static int b11_1_Select_color = 0x7f04005b;

        /**
         * 0x7f04005c appears in decimal as 2130968668, the second element of CommonB11_1, which is
         * why CommonB11_1_b11_1_check_color is 1.
         */
        public static int b11_1_check_color = 0x7f04005c;

        public static int b11_1_round = 0x7f04005d;

        public static int b11_1_select = 0x7f04005e;

        /**
         * 0x7f04005f = 2130968671, element 4 of CommonB11_1. The next attr, b11_1_unSelect_stroke
         * at 0x60, closes the array at index 5.
         */
        public static int b11_1_unSelect_color = 0x7f04005f;

        public static int b11_1_unSelect_stroke = 0x7f040060;

        /**
         * bottomLeftRadius is 0x7f0400aa and bottomRightRadius is 0x7f0400ac, so entry 0xab lies
         * between them and is not a field here. In decimal they are 2130968746 and 2130968748,
         * elements 0 and 1 of styleable.CustomRoundedImageView. Consecutive fields here do not
         * always differ by one.
         */
        public static int bottomLeftRadius = 0x7f0400aa;

        public static int bottomRightRadius = 0x7f0400ac;

        /**
         * buttonCount at 0x7f0400c2 sits between the radius ids (0xaa, 0xac) and circleCenterColor
         * (0x107). The jumps between names here are uneven and follow from sorting, not from any
         * grouping in the code.
         */
        public static int buttonCount = 0x7f0400c2;

        public static int circleCenterColor = 0x7f040107;

        public static int circleColor = 0x7f040108;

        public static int circleDuration = 0x7f04010a;

        public static int circlemRadio = 0x7f04010c;

        /**
         * cornerRadius 0x7f04018f = 2130968575 + 400 = 2130968975, the only element of
         * styleable.RoundedImageView. That one-element array is separate from
         * CustomRoundedImageView, which lists the four corner-specific ids instead.
         */
        public static int cornerRadius = 0x7f04018f;

        /**
         * The thirteen cp_ ids run from 0x7f04019b to 0x7f0401a7 with no gaps. In decimal that is
         * 2130968987 to 2130968999, exactly the contents of styleable.CircleProgressView in the
         * same order. So the index constant for each is its entry minus 0x19b: cp_animation is 0
         * and cp_startAngle (0x1a7) is 12.
         */
        public static int cp_animation = 0x7f04019b;

        public static int cp_backgroundColor = 0x7f04019c;

        public static int cp_dotColor = 0x7f04019d;

        public static int cp_dotCount = 0x7f04019e;

        /**
         * cp_dotDistanceRatio 0x7f04019f is entry 0x19f, four above cp_animation at 0x19b. That
         * matches CircleProgressView_cp_dotDistanceRatio = 4.
         */
        public static int cp_dotDistanceRatio = 0x7f04019f;

        public static int cp_dotRadius = 0x7f0401a0;

        public static int cp_duration = 0x7f0401a1;

        public static int cp_endAngle = 0x7f0401a2;

        public static int cp_progressColor = 0x7f0401a3;

        /**
         * cp_progressType 0x7f0401a4 is 0x1a4 - 0x19b = 9 positions into the cp_ run, matching
         * CircleProgressView_cp_progressType = 9 and decimal 2130968996 in the array.
         */
        public static int cp_progressType = 0x7f0401a4;

        public static int cp_progressWidth = 0x7f0401a5;

        public static int cp_showDots = 0x7f0401a6;

        /**
         * cp_startAngle (0x1a7) is the last of the contiguous cp_ ids, and
         * CircleProgressView_cp_startAngle = 12 is the last valid index of that 13-element array.
         */
        public static int cp_startAngle = 0x7f0401a7;

        /**
         * dotCount through dotWidth are 0x7f0401ea to 0x7f0401ee, five contiguous ids (2130969066
         * to 2130969070). They are indices 0 to 4 of styleable.IndicatorView. The same array then
         * continues with selectedColor, selectedDot and unselectedColor, which lie much further up
         * in this holder.
         */
        public static int dotCount = 0x7f0401ea;

        public static int dotSize = 0x7f0401eb;

        public static int dotSpacing = 0x7f0401ec;

        /**
         * dotType 0x7f0401ed = 2130969069, the fourth element of IndicatorView, so
         * IndicatorView_dotType = 3.
         */
        public static int dotType = 0x7f0401ed;

        public static int dotWidth = 0x7f0401ee;

        /**
         * drawCurve 0x7f0401f2 = 2130969074 is the first element of both
         * styleable.LiveLineChartView and styleable.WeatherLineChartView. Both arrays are sorted
         * ascending, and this is the lowest id either one contains, so it sits at index 0 in each.
         */
        public static int drawCurve = 0x7f0401f2;

        /**
         * empty_content 0x7f04021a and empty_image 0x7f04021b are 2130969114 and 2130969115, the
         * whole of styleable.CustomEmptyView. Content sorts before image, so content is index 0.
         */
        public static int empty_content = 0x7f04021a;

        public static int empty_image = 0x7f04021b;

        /**
         * error_content 0x7f040237 = 2130969143 and error_image 0x7f040238 = 2130969144 form
         * styleable.CustomNetErrorView in that order. They mirror the empty_ pair but are distinct
         * ids, so the two views' attributes cannot be read with each other's arrays.
         */
        public static int error_content = 0x7f040237;

        public static int error_image = 0x7f040238;

        /**
         * The four floatBox ids 0x7f04025e to 0x7f040261 (2130969182 to 2130969185) are indices 1
         * to 4 of WeatherLineChartView. They are not at the front of that array because drawCurve,
         * at the lower id 0x1f2, takes index 0.
         */
        public static int floatBoxColor = 0x7f04025e;

        public static int floatBoxPadding = 0x7f04025f;

        public static int floatBoxTextColor = 0x7f040260;

        public static int floatBoxTextSize = 0x7f040261;

        /**
         * hint 0x7f0402a8 = 2130969256 is the only element of styleable.DateTimePickerView, so
         * DateTimePickerView_hint is 0.
         */
        public static int hint = 0x7f0402a8;

        /**
         * inner_corner_color through inner_corner_width (0x7f0402d1 to 0x7f0402d4, decimal
         * 2130969297 to 2130969300) open both viewfinder arrays at indices 0 to 3.
         * InsetViewfinderView stops there. ViewfinderView goes on to inner_height and inner_width.
         */
        public static int inner_corner_color = 0x7f0402d1;

        public static int inner_corner_length_horizontal = 0x7f0402d2;

        public static int inner_corner_length_vertical = 0x7f0402d3;

        public static int inner_corner_width = 0x7f0402d4;

        /**
         * inner_height 0x7f0402d5 and inner_width 0x7f0402d6 (2130969301 and 2130969302) appear
         * only in styleable.ViewfinderView, at indices 4 and 5. The four-element
         * InsetViewfinderView array has no position 4 or 5.
         */
        public static int inner_height = 0x7f0402d5;

        public static int inner_width = 0x7f0402d6;

        /**
         * The seven item_ ids run contiguously from 0x7f0402fb to 0x7f040301 (2130969339 to
         * 2130969345). They fill styleable.ItemSettingView in this order, so item_arrow_show is 0
         * and item_switch_style is 6.
         */
        public static int item_arrow_show = 0x7f0402fb;

        public static int item_desc = 0x7f0402fc;

        public static int item_icon = 0x7f0402fd;

        public static int item_line = 0x7f0402fe;

        public static int item_name = 0x7f0402ff;

        public static int item_switch_show = 0x7f040300;

        public static int item_switch_style = 0x7f040301;

        /**
         * limitLineColor to limitLineWidth (0x7f04035b to 0x7f04035f) are indices 1 to 5 of
         * LiveLineChartView. They follow drawCurve at index 0 because every one of their ids is
         * higher than 0x1f2.
         */
        public static int limitLineColor = 0x7f04035b;

        public static int limitLineCount = 0x7f04035c;

        public static int limitLineLength = 0x7f04035d;

        public static int limitLineSpace = 0x7f04035e;

        public static int limitLineWidth = 0x7f04035f;

        /**
         * The six lineChart ids 0x7f040360 to 0x7f040365 are all in WeatherLineChartView, at
         * indices 5 to 10. LiveLineChartView takes only four of them: 0x360, 0x361, 0x363 and
         * 0x365, at indices 6 to 9. It leaves out PaddingBottom (0x362) and PaddingTop (0x364). So
         * the same attribute can have different indices in the two arrays.
         */
        public static int lineChartBgColor = 0x7f040360;

        public static int lineChartColor = 0x7f040361;

        /**
         * lineChartPaddingBottom 0x7f040362 = 2130969442 belongs only to WeatherLineChartView
         * (index 7). No index constant for it exists on the Live side.
         */
        public static int lineChartPaddingBottom = 0x7f040362;

        /**
         * lineChartPaddingStart 0x7f040363 = 2130969443 happens to have index 8 in both chart
         * arrays. Its neighbours do not line up the same way: lineChartBgColor is 6 in Live but 5
         * in Weather.
         */
        public static int lineChartPaddingStart = 0x7f040363;

        public static int lineChartPaddingTop = 0x7f040364;

        public static int lineChartWidth = 0x7f040365;

        public static int lineColor = 0x7f040366;

        public static int lineDuration = 0x7f040367;

        public static int lineWidth = 0x7f04036a;

        /**
         * The nine nrb_ ids run without gaps from 0x7f04045b to 0x7f040463 (2130969691 to
         * 2130969699). They make up styleable.NiceRatingBar in the same order, so nrb_starTotal,
         * the highest, is index 8.
         */
        public static int nrb_rating = 0x7f04045b;

        public static int nrb_ratingStatus = 0x7f04045c;

        public static int nrb_starEmptyResource = 0x7f04045d;

        public static int nrb_starFullResource = 0x7f04045e;

        public static int nrb_starHalfResource = 0x7f04045f;

        public static int nrb_starImageHeight = 0x7f040460;

        public static int nrb_starImagePadding = 0x7f040461;

        public static int nrb_starImageWidth = 0x7f040462;

        public static int nrb_starTotal = 0x7f040463;

        /**
         * The point ids span 0x7f040495 to 0x7f0404a1. WeatherLineChartView uses every one except
         * pointSpace (0x49d), which appears only in LiveLineChartView at index 10. Because of that
         * gap, Weather's point indices jump from 18 (pointSelectedStrokeWidth, 0x49c) to 19
         * (pointStrokeColor, 0x49e).
         */
        public static int pointColor = 0x7f040495;

        public static int pointRadius = 0x7f040496;

        public static int pointSelectedColor = 0x7f040497;

        public static int pointSelectedOutStrokeColor = 0x7f040498;

        public static int pointSelectedOutStrokeWidth = 0x7f040499;

        public static int pointSelectedRadius = 0x7f04049a;

        public static int pointSelectedStrokeColor = 0x7f04049b;

        public static int pointSelectedStrokeWidth = 0x7f04049c;

        /**
         * pointSpace 0x7f04049d = 2130969757 is element 10 of LiveLineChartView. It comes right
         * after lineChartWidth (0x365, index 9) in that array, since Live uses no other id between
         * them.
         */
        public static int pointSpace = 0x7f04049d;

        public static int pointStrokeColor = 0x7f04049e;

        public static int pointStrokeWidth = 0x7f04049f;

        public static int pointXEnd = 0x7f0404a0;

        public static int pointXStart = 0x7f0404a1;

        /**
         * rcv_bottomLeftRadiu to rcv_topRightRadiu, 0x7f0404d4 to 0x7f0404d7 (2130969812 to
         * 2130969815), form styleable.RadiusCardView. These are separate ids from bottomLeftRadius
         * and the other corner attributes above, even though the names overlap. A lookup using one
         * set does not read values stored under the other.
         */
        public static int rcv_bottomLeftRadiu = 0x7f0404d4;

        public static int rcv_bottomRightRadiu = 0x7f0404d5;

        public static int rcv_topLeftRadiu = 0x7f0404d6;

        public static int rcv_topRightRadiu = 0x7f0404d7;

        /**
         * selectedColor 0x7f04050f and selectedDot 0x7f040510 (2130969871, 2130969872) are
         * IndicatorView indices 5 and 6. They fall between the dot ids (0x1ea to 0x1ee) and
         * unselectedColor (0x65f) purely by sort position.
         */
        public static int selectedColor = 0x7f04050f;

        public static int selectedDot = 0x7f040510;

        /**
         * showLineChartAnim (0x53e), showLineChartPoint (0x53f), showPointFloatBox (0x543) and
         * showXText (0x547) are WeatherLineChartView indices 23 to 26. showYAxis, showYScaleLine
         * and showYText (0x548 to 0x54a) are LiveLineChartView indices 11 to 13. No show id
         * appears in both arrays.
         */
        public static int showLineChartAnim = 0x7f04053e;

        public static int showLineChartPoint = 0x7f04053f;

        public static int showPointFloatBox = 0x7f040543;

        public static int showXText = 0x7f040547;

        public static int showYAxis = 0x7f040548;

        public static int showYScaleLine = 0x7f040549;

        public static int showYText = 0x7f04054a;

        /**
         * topLeftRadius 0x7f040642 and topRightRadius 0x7f040643 (2130970178 and 2130970179)
         * complete styleable.CustomRoundedImageView at indices 2 and 3. That array is not
         * contiguous: it jumps from 2130968748 to 2130970178.
         */
        public static int topLeftRadius = 0x7f040642;

        public static int topRightRadius = 0x7f040643;

        /**
         * unselectedColor 0x7f04065f = 2130970207 is the last and highest element of
         * IndicatorView, so IndicatorView_unselectedColor = 7.
         */
        public static int unselectedColor = 0x7f04065f;

        /**
         * xTextColor 0x7f040683 = 2130970243 is the last element of WeatherLineChartView, so its
         * index is 27 in that 28-element array.
         */
        public static int xTextColor = 0x7f040683;

        /**
         * yAxisColor through yTextSize are eight contiguous ids, 0x7f040684 to 0x7f04068b
         * (2130970244 to 2130970251). They are LiveLineChartView indices 14 to 21, which puts
         * yTextSize at the end of that 22-element array.
         */
        public static int yAxisColor = 0x7f040684;

        public static int yAxisWidth = 0x7f040685;

        public static int yScaleLineColor = 0x7f040686;

        public static int yScaleLineLength = 0x7f040687;

        public static int yScaleLineWidth = 0x7f040688;

        public static int yTextAlign = 0x7f040689;

        public static int yTextColor = 0x7f04068a;

        public static int yTextSize = 0x7f04068b;

        /**
         * Private constructor; the attr holder is used only through its static ids, mostly by way
         * of the styleable arrays.
         */
        private attr() {
        }
    }

    /**
     * Color identifiers with type byte 0x06. The int is the identifier of a color resource, not
     * the color itself. It has to be resolved through a resource lookup to get an actual color.
     * Using 0x7f06006b directly where a color value is expected would produce a color from the
     * identifier's bit pattern, not the intended one.
     */
    public static final class color {
        /**
         * The five aqi_ ids ascend 0x6b to 0x6f in name order (middle, normal, poor, very_poor,
         * well). The order is alphabetical, so the id sequence does not follow any ranking the
         * names might suggest.
         */
        public static int aqi_middle = 0x7f06006b;

        public static int aqi_normal = 0x7f06006c;

        public static int aqi_poor = 0x7f06006d;

        public static int aqi_very_poor = 0x7f06006e;

        public static int aqi_well = 0x7f06006f;

        public static int b61_spring_btn_shadow_color = 0x7f060070;

        public static int b6_1_disable_end = 0x7f060071;

        public static int b6_1_disable_start = 0x7f060072;

        public static int b6_1_nor_end = 0x7f060073;

        public static int b6_1_nor_ripple = 0x7f060074;

        public static int b6_1_nor_start = 0x7f060075;

        /**
         * black is 0x7f06007a and broken_cloud_bottom is 0x7f060081, a gap of seven entries, so
         * adjacent fields here cannot be related by adding one.
         */
        public static int black = 0x7f06007a;

        public static int broken_cloud_bottom = 0x7f060081;

        public static int broken_cloud_top = 0x7f060082;

        /**
         * c1 at 0x7f060089 opens a block of short names running to c8_2 at 0x7f0600aa. Because
         * sorting compares characters, c1_1_end (0x8a) and c1_1_start (0x8b) come before c1_2
         * (0x8c).
         */
        public static int c1 = 0x7f060089;

        public static int c1_1_end = 0x7f06008a;

        public static int c1_1_start = 0x7f06008b;

        public static int c1_2 = 0x7f06008c;

        public static int c2 = 0x7f06008d;

        public static int c3 = 0x7f06008e;

        public static int c4 = 0x7f06008f;

        public static int c5 = 0x7f060090;

        public static int c5_1 = 0x7f060091;

        /**
         * c5_10 (0x92) falls between c5_1 (0x91) and c5_2 (0x93). "c5_1" is a prefix of "c5_10",
         * and '1' sorts below '2'. So the numeric suffixes do not give numeric id order.
         */
        public static int c5_10 = 0x7f060092;

        public static int c5_2 = 0x7f060093;

        public static int c5_3 = 0x7f060094;

        public static int c5_4 = 0x7f060095;

        public static int c5_5 = 0x7f060096;

        public static int c5_6 = 0x7f060097;

        public static int c5_7 = 0x7f060098;

        public static int c5_8 = 0x7f060099;

        /**
         * c6 (0x9a) is followed by c6_1 through c6_7 (0x9b to 0xa1). A name with no suffix sorts
         * before any name it is a prefix of, which is why the bare name always takes the lowest id
         * in its group.
         */
        public static int c6 = 0x7f06009a;

        public static int c6_1 = 0x7f06009b;

        public static int c6_2 = 0x7f06009c;

        public static int c6_3 = 0x7f06009d;

        public static int c6_4 = 0x7f06009e;

        public static int c6_5 = 0x7f06009f;

        public static int c6_6 = 0x7f0600a0;

        public static int c6_7 = 0x7f0600a1;

        public static int c7 = 0x7f0600a2;

        public static int c7_1 = 0x7f0600a3;

        public static int c7_2 = 0x7f0600a4;

        public static int c7_3 = 0x7f0600a5;

        public static int c7_4 = 0x7f0600a6;

        public static int c7_5 = 0x7f0600a7;

        public static int c8 = 0x7f0600a8;

        public static int c8_1 = 0x7f0600a9;

        public static int c8_2 = 0x7f0600aa;

        /**
         * clear_bottom 0x7f0600b1 and clear_top 0x7f0600b2 are separate from moon_clear_bottom and
         * moon_clear_top (0x40c, 0x40d). A caller choosing between the plain and moon variants
         * must pick the field explicitly.
         */
        public static int clear_bottom = 0x7f0600b1;

        public static int clear_top = 0x7f0600b2;

        /**
         * The color_ block runs from 0xc0 to 0xf6 with no gaps. Inside it, the color_weather_
         * names group together because they share the longer prefix.
         */
        public static int color_ad_bg = 0x7f0600c0;

        public static int color_c3_c5 = 0x7f0600c1;

        public static int color_c3_t1 = 0x7f0600c2;

        public static int color_c5_t5 = 0x7f0600c3;

        public static int color_c5_white = 0x7f0600c4;

        public static int color_i1_1_c5 = 0x7f0600c5;

        public static int color_i1_c5 = 0x7f0600c6;

        public static int color_i1_i1_5 = 0x7f0600c7;

        public static int color_main_nav = 0x7f0600c8;

        public static int color_main_nav_icon = 0x7f0600c9;

        public static int color_t1_c5 = 0x7f0600ca;

        public static int color_t1_t5 = 0x7f0600cb;

        public static int color_t1_white = 0x7f0600cc;

        public static int color_t2_t5 = 0x7f0600cd;

        public static int color_t3_c5 = 0x7f0600ce;

        public static int color_t4_c5 = 0x7f0600cf;

        public static int color_weather_bottom_shadow = 0x7f0600d0;

        public static int color_weather_connect_line_color = 0x7f0600d1;

        public static int color_weather_dark_clear = 0x7f0600d2;

        /**
         * color_weather_dark_cloud (0xd3) and color_weather_dark_clound (0xd4) are two separate
         * entries with adjacent ids. Referencing one resolves a different resource from the other,
         * so an edit must keep whichever spelling its call site uses.
         */
        public static int color_weather_dark_cloud = 0x7f0600d3;

        public static int color_weather_dark_clound = 0x7f0600d4;

        public static int color_weather_dark_fog = 0x7f0600d5;

        public static int color_weather_dark_hail = 0x7f0600d6;

        public static int color_weather_dark_rain = 0x7f0600d7;

        public static int color_weather_dark_sandstorm = 0x7f0600d8;

        public static int color_weather_dark_snow = 0x7f0600d9;

        public static int color_weather_dark_thunderstorm = 0x7f0600da;

        public static int color_weather_dark_tornado = 0x7f0600db;

        public static int color_weather_div_line = 0x7f0600dc;

        public static int color_weather_light_cloud = 0x7f0600dd;

        public static int color_weather_light_fog = 0x7f0600de;

        public static int color_weather_light_hail = 0x7f0600df;

        public static int color_weather_light_rain = 0x7f0600e0;

        public static int color_weather_light_sandstorm = 0x7f0600e1;

        public static int color_weather_light_snow = 0x7f0600e2;

        public static int color_weather_light_thunderstorm = 0x7f0600e3;

        public static int color_weather_light_tornado = 0x7f0600e4;

        public static int color_weather_line_chart_color = 0x7f0600e5;

        public static int color_weather_location_bg = 0x7f0600e6;

        public static int color_weather_location_seclect = 0x7f0600e7;

        public static int color_weather_location_unseclect = 0x7f0600e8;

        public static int color_weather_pop_unit_bg = 0x7f0600e9;

        public static int color_weather_sunny = 0x7f0600ea;

        public static int color_weather_tip_bg = 0x7f0600eb;

        public static int color_weather_tip_text_color = 0x7f0600ec;

        public static int color_weather_top_shadow = 0x7f0600ed;

        public static int color_weather_weekly_div_bg = 0x7f0600ee;

        public static int color_white70_white = 0x7f0600ef;

        public static int color_white70_white30 = 0x7f0600f0;

        public static int color_white80_white30 = 0x7f0600f1;

        public static int color_white_c5 = 0x7f0600f2;

        public static int color_white_t1 = 0x7f0600f3;

        public static int color_white_t4 = 0x7f0600f4;

        public static int color_white_t5 = 0x7f0600f5;

        public static int color_white_white30 = 0x7f0600f6;

        public static int dark_bg = 0x7f060102;

        public static int dark_c2 = 0x7f060103;

        public static int dark_c3 = 0x7f060104;

        public static int dark_t1 = 0x7f060105;

        public static int dark_t2 = 0x7f060106;

        public static int dark_t3 = 0x7f060107;

        public static int dark_t4 = 0x7f060108;

        /**
         * The weather-condition pairs (dust, few_cloud, fog, haze and later rain, snow, squall and
         * others) each give the _bottom name the lower id, because "bottom" sorts before "top".
         * For example, dust_bottom is 0x146 and dust_top is 0x147.
         */
        public static int dust_bottom = 0x7f060146;

        public static int dust_top = 0x7f060147;

        public static int few_cloud_bottom = 0x7f06014a;

        public static int few_cloud_top = 0x7f06014b;

        public static int fog_bottom = 0x7f06014c;

        public static int fog_top = 0x7f06014d;

        public static int full_back_color = 0x7f060150;

        public static int haze_bottom = 0x7f060151;

        public static int haze_top = 0x7f060152;

        public static int i1 = 0x7f060155;

        public static int i1_1 = 0x7f060156;

        public static int i1_2 = 0x7f060157;

        public static int i1_3 = 0x7f060158;

        public static int i1_4 = 0x7f060159;

        public static int i1_5 = 0x7f06015a;

        /**
         * ic_launcher_background is 0x7f06015b here, and a drawable of the same name is
         * 2131231786. The name alone does not pick a resource; the holder class does.
         * AppResources.color.ic_launcher_background and
         * AppResources.drawable.ic_launcher_background are different numbers.
         */
        public static int ic_launcher_background = 0x7f06015b;

        /**
         * moon_clear_bottom jumps to entry 0x40c from 0x15b on the line above. This large gap
         * shows that entry numbers are not compact within this type.
         */
        public static int moon_clear_bottom = 0x7f06040c;

        public static int moon_clear_top = 0x7f06040d;

        public static int moon_few_cloud_bottom = 0x7f06040e;

        public static int moon_few_cloud_top = 0x7f06040f;

        public static int moon_fog_bottom = 0x7f060410;

        public static int moon_fog_top = 0x7f060411;

        public static int moon_shower_rain_bottom = 0x7f060412;

        public static int moon_shower_rain_top = 0x7f060413;

        public static int photo_source_option_bg = 0x7f06044e;

        public static int rain_bottom = 0x7f060459;

        public static int rain_top = 0x7f06045a;

        public static int scattered_cloud_bottom = 0x7f06045e;

        public static int scattered_cloud_top = 0x7f06045f;

        public static int shower_rain_bottom = 0x7f060464;

        public static int shower_rain_top = 0x7f060465;

        public static int snow_bottom = 0x7f060466;

        public static int snow_top = 0x7f060467;

        public static int squall_bottom = 0x7f060468;

        public static int squall_top = 0x7f060469;

        public static int t1 = 0x7f060470;

        public static int t2 = 0x7f060471;

        public static int t3 = 0x7f060472;

        public static int t4 = 0x7f060473;

        public static int t5 = 0x7f060474;

        public static int t6 = 0x7f060475;

        public static int t7 = 0x7f060476;

        /**
         * The six temp_ ids (0x477 to 0x47c) put the three _bottom_ variants first (cold, warm,
         * warn_cold) and then the three _top_ variants in the same suffix order.
         */
        public static int temp_bottom_cold = 0x7f060477;

        public static int temp_bottom_warm = 0x7f060478;

        public static int temp_bottom_warn_cold = 0x7f060479;

        public static int temp_top_cold = 0x7f06047a;

        public static int temp_top_warm = 0x7f06047b;

        public static int temp_top_warn_cold = 0x7f06047c;

        public static int thunderstorm_bottom = 0x7f06047d;

        public static int thunderstorm_top = 0x7f06047e;

        public static int tornado_bottom = 0x7f060481;

        public static int tornado_top = 0x7f060482;

        /**
         * transparent (0x483) is followed by transparent10 (0x484), then transparent100 (0x485),
         * then transparent15 (0x486). Sorting is by string, not by the number in the name, so
         * transparent100 sits between 10 and 15.
         */
        public static int transparent = 0x7f060483;

        public static int transparent10 = 0x7f060484;

        public static int transparent100 = 0x7f060485;

        public static int transparent15 = 0x7f060486;

        public static int transparent20 = 0x7f060487;

        public static int transparent30 = 0x7f060488;

        public static int transparent40 = 0x7f060489;

        public static int transparent5 = 0x7f06048a;

        public static int transparent50 = 0x7f06048b;

        public static int transparent60 = 0x7f06048c;

        public static int transparent70 = 0x7f06048d;

        public static int transparent80 = 0x7f06048e;

        public static int transparent90 = 0x7f06048f;

        public static int transparent95 = 0x7f060490;

        /**
         * white (0x4a0) through white95 (0x4ae) are also ordered as strings. white3 (0x4a5) lands
         * between white20 (0x4a4) and white30 (0x4a6), and white5 (0x4a8) between white40 and
         * white50.
         */
        public static int white = 0x7f0604a0;

        public static int white0 = 0x7f0604a1;

        public static int white10 = 0x7f0604a2;

        public static int white15 = 0x7f0604a3;

        public static int white20 = 0x7f0604a4;

        public static int white3 = 0x7f0604a5;

        public static int white30 = 0x7f0604a6;

        public static int white40 = 0x7f0604a7;

        public static int white5 = 0x7f0604a8;

        public static int white50 = 0x7f0604a9;

        public static int white60 = 0x7f0604aa;

        public static int white70 = 0x7f0604ab;

        public static int white80 = 0x7f0604ac;

        public static int white90 = 0x7f0604ad;

        public static int white95 = 0x7f0604ae;

        /**
         * Private constructor for the color holder.
         */
        private color() {
        }
    }

    /**
     * Dimension identifiers, written in decimal. 2131165265 is 0x7f070051: package 0x7f, type
     * 0x07, entry 0x51. The value is an identifier, not a size. Whatever a name such as dp_10
     * suggests, 2131165482 must be resolved through a resource lookup to get the size it refers
     * to.
     */
    public static final class dimen {
        /**
         * Private constructor; its place at the top of the class, rather than the bottom as in the
         * holders above, makes no difference in Java.
         */
        private dimen() {}

        /**
         * activity_horizontal_margin 2131165265 (0x7f070051) and activity_vertical_margin
         * 2131165266 are adjacent because the names differ only at "horizontal"/"vertical" and 'h'
         * sorts below 'v'.
         */
        public static int activity_horizontal_margin = 2131165265;

        public static int activity_vertical_margin = 2131165266;

        /**
         * The five default_inner_ ids (2131165357 to 2131165361) share their name tails with the
         * inner_ attrs in the attr holder. They are dimension ids of type 0x07, not attr ids, so
         * they cannot be put into a styleable array in place of those attrs.
         */
        public static int default_inner_corner_length_horizontal = 2131165357;

        public static int default_inner_corner_length_vertical = 2131165358;

        public static int default_inner_corner_width = 2131165359;

        public static int default_inner_height = 2131165360;

        public static int default_inner_width = 2131165361;

        public static int design_bottom_navigation_margin = 2131165373;

        /**
         * dp_0 is 2131165478 (0x7f070126). The dp_ block that starts here runs to dp_m_9 at
         * 2131165900, ordered by string comparison of the names rather than by the numbers in
         * them.
         */
        public static int dp_0 = 2131165478;

        /**
         * dp_0_1 and dp_0_5 (2131165479, 2131165480) come after dp_0 because dp_0 is their prefix.
         * They come before dp_1 (2131165481) because at the fourth character '0' sorts below '1'.
         */
        public static int dp_0_1 = 2131165479;

        public static int dp_0_5 = 2131165480;

        public static int dp_1 = 2131165481;

        /**
         * dp_10 is 2131165482 and dp_100 is 2131165483. Each longer name follows the name it
         * extends, so dp_100 comes before dp_101 and far before dp_11.
         */
        public static int dp_10 = 2131165482;

        public static int dp_100 = 2131165483;

        public static int dp_101 = 2131165484;

        public static int dp_102 = 2131165485;

        public static int dp_103 = 2131165486;

        public static int dp_104 = 2131165487;

        /**
         * dp_104_5 at 2131165488 sorts right after dp_104 because dp_104 is its prefix. It comes
         * before dp_105 because '4' sorts below '5' at the sixth character.
         */
        public static int dp_104_5 = 2131165488;

        public static int dp_105 = 2131165489;

        public static int dp_106 = 2131165490;

        public static int dp_107 = 2131165491;

        public static int dp_108 = 2131165492;

        public static int dp_109 = 2131165493;

        /**
         * dp_10_5 = 2131165494 comes after dp_109 (2131165493) and before dp_11 (2131165495). At
         * the sixth character '_' (0x5F) ranks above every digit (0x30 to 0x39), so it follows all
         * of dp_100 to dp_109.
         */
        public static int dp_10_5 = 2131165494;

        public static int dp_11 = 2131165495;

        public static int dp_110 = 2131165496;

        public static int dp_111 = 2131165497;

        public static int dp_112 = 2131165498;

        public static int dp_113 = 2131165499;

        public static int dp_114 = 2131165500;

        public static int dp_115 = 2131165501;

        public static int dp_116 = 2131165502;

        public static int dp_117 = 2131165503;

        public static int dp_118 = 2131165504;

        public static int dp_119 = 2131165505;

        public static int dp_12 = 2131165506;

        public static int dp_120 = 2131165507;

        public static int dp_121 = 2131165508;

        public static int dp_122 = 2131165509;

        public static int dp_123 = 2131165510;

        public static int dp_124 = 2131165511;

        public static int dp_125 = 2131165512;

        public static int dp_126 = 2131165513;

        public static int dp_127 = 2131165514;

        public static int dp_128 = 2131165515;

        public static int dp_129 = 2131165516;

        public static int dp_13 = 2131165517;

        public static int dp_130 = 2131165518;

        public static int dp_131 = 2131165519;

        public static int dp_132 = 2131165520;

        public static int dp_133 = 2131165521;

        /**
         * dp_133_29 (2131165522) sits between dp_133 (2131165521) and dp_134 (2131165523). The
         * extra "_29" extends dp_133, so the rule that a prefix sorts first places it directly
         * after.
         */
        public static int dp_133_29 = 2131165522;

        public static int dp_134 = 2131165523;

        public static int dp_134_5 = 2131165524;

        public static int dp_135 = 2131165525;

        public static int dp_136 = 2131165526;

        public static int dp_137 = 2131165527;

        public static int dp_138 = 2131165528;

        public static int dp_139 = 2131165529;

        public static int dp_14 = 2131165530;

        public static int dp_140 = 2131165531;

        public static int dp_141 = 2131165532;

        public static int dp_142 = 2131165533;

        public static int dp_143 = 2131165534;

        public static int dp_144 = 2131165535;

        public static int dp_145 = 2131165536;

        public static int dp_146 = 2131165537;

        public static int dp_147 = 2131165538;

        public static int dp_148 = 2131165539;

        public static int dp_149 = 2131165540;

        public static int dp_14_5 = 2131165541;

        public static int dp_15 = 2131165542;

        public static int dp_150 = 2131165543;

        public static int dp_151 = 2131165544;

        public static int dp_152 = 2131165545;

        public static int dp_153 = 2131165546;

        public static int dp_154 = 2131165547;

        public static int dp_155 = 2131165548;

        public static int dp_156 = 2131165549;

        public static int dp_157 = 2131165550;

        public static int dp_158 = 2131165551;

        public static int dp_159 = 2131165552;

        public static int dp_16 = 2131165553;

        public static int dp_160 = 2131165554;

        public static int dp_161 = 2131165555;

        public static int dp_162 = 2131165556;

        public static int dp_163 = 2131165557;

        public static int dp_164 = 2131165558;

        public static int dp_165 = 2131165559;

        public static int dp_166 = 2131165560;

        public static int dp_167 = 2131165561;

        public static int dp_168 = 2131165562;

        public static int dp_169 = 2131165563;

        public static int dp_16_5 = 2131165564;

        public static int dp_17 = 2131165565;

        public static int dp_170 = 2131165566;

        public static int dp_171 = 2131165567;

        public static int dp_172 = 2131165568;

        public static int dp_173 = 2131165569;

        public static int dp_174 = 2131165570;

        public static int dp_175 = 2131165571;

        public static int dp_176 = 2131165572;

        public static int dp_177 = 2131165573;

        public static int dp_178 = 2131165574;

        public static int dp_179 = 2131165575;

        /**
         * dp_17_6 = 2131165576 comes right after dp_179 (2131165575) and before dp_18
         * (2131165577). At the fifth character '_' sorts above '9', and "dp_17" sorts below
         * "dp_18".
         */
        public static int dp_17_6 = 2131165576;

        public static int dp_18 = 2131165577;

        public static int dp_180 = 2131165578;

        public static int dp_181 = 2131165579;

        public static int dp_182 = 2131165580;

        public static int dp_183 = 2131165581;

        public static int dp_184 = 2131165582;

        public static int dp_185 = 2131165583;

        public static int dp_186 = 2131165584;

        public static int dp_187 = 2131165585;

        public static int dp_188 = 2131165586;

        public static int dp_189 = 2131165587;

        public static int dp_19 = 2131165588;

        public static int dp_190 = 2131165589;

        public static int dp_191 = 2131165590;

        /**
         * dp_191_25 = 2131165591 lies between dp_191 (2131165590) and dp_192 (2131165592). dp_191
         * is its prefix, and at the sixth character '1' sorts below '2'.
         */
        public static int dp_191_25 = 2131165591;

        public static int dp_192 = 2131165592;

        public static int dp_193 = 2131165593;

        public static int dp_194 = 2131165594;

        public static int dp_195 = 2131165595;

        public static int dp_196 = 2131165596;

        public static int dp_197 = 2131165597;

        public static int dp_198 = 2131165598;

        public static int dp_199 = 2131165599;

        /**
         * dp_1_5 = 2131165600 comes after dp_199 (2131165599) and before dp_2 (2131165601). At
         * index 4, '_' outranks '9', so it follows every three-character dp_1xx name. At index 3,
         * '1' still sorts below '2'.
         */
        public static int dp_1_5 = 2131165600;

        public static int dp_2 = 2131165601;

        public static int dp_20 = 2131165602;

        public static int dp_200 = 2131165603;

        public static int dp_201 = 2131165604;

        public static int dp_202 = 2131165605;

        public static int dp_203 = 2131165606;

        public static int dp_204 = 2131165607;

        public static int dp_205 = 2131165608;

        public static int dp_206 = 2131165609;

        public static int dp_207 = 2131165610;

        public static int dp_208 = 2131165611;

        public static int dp_209 = 2131165612;

        public static int dp_21 = 2131165613;

        public static int dp_210 = 2131165614;

        public static int dp_211 = 2131165615;

        public static int dp_212 = 2131165616;

        public static int dp_213 = 2131165617;

        public static int dp_214 = 2131165618;

        public static int dp_215 = 2131165619;

        public static int dp_216 = 2131165620;

        public static int dp_217 = 2131165621;

        public static int dp_218 = 2131165622;

        public static int dp_219 = 2131165623;

        public static int dp_22 = 2131165624;

        public static int dp_220 = 2131165625;

        public static int dp_221 = 2131165626;

        public static int dp_222 = 2131165627;

        public static int dp_223 = 2131165628;

        public static int dp_224 = 2131165629;

        public static int dp_225 = 2131165630;

        public static int dp_226 = 2131165631;

        public static int dp_227 = 2131165632;

        public static int dp_228 = 2131165633;

        public static int dp_229 = 2131165634;

        public static int dp_23 = 2131165635;

        public static int dp_230 = 2131165636;

        public static int dp_231 = 2131165637;

        public static int dp_232 = 2131165638;

        public static int dp_233 = 2131165639;

        public static int dp_234 = 2131165640;

        public static int dp_235 = 2131165641;

        public static int dp_236 = 2131165642;

        public static int dp_237 = 2131165643;

        public static int dp_238 = 2131165644;

        public static int dp_239 = 2131165645;

        public static int dp_24 = 2131165646;

        public static int dp_240 = 2131165647;

        public static int dp_241 = 2131165648;

        public static int dp_242 = 2131165649;

        public static int dp_243 = 2131165650;

        public static int dp_244 = 2131165651;

        public static int dp_245 = 2131165652;

        public static int dp_246 = 2131165653;

        public static int dp_247 = 2131165654;

        public static int dp_248 = 2131165655;

        public static int dp_249 = 2131165656;

        public static int dp_25 = 2131165657;

        public static int dp_250 = 2131165658;

        public static int dp_251 = 2131165659;

        public static int dp_252 = 2131165660;

        public static int dp_253 = 2131165661;

        public static int dp_254 = 2131165662;

        public static int dp_255 = 2131165663;

        public static int dp_256 = 2131165664;

        public static int dp_257 = 2131165665;

        public static int dp_258 = 2131165666;

        public static int dp_259 = 2131165667;

        public static int dp_26 = 2131165668;

        public static int dp_260 = 2131165669;

        public static int dp_261 = 2131165670;

        public static int dp_262 = 2131165671;

        public static int dp_263 = 2131165672;

        public static int dp_264 = 2131165673;

        public static int dp_265 = 2131165674;

        public static int dp_266 = 2131165675;

        public static int dp_267 = 2131165676;

        public static int dp_268 = 2131165677;

        public static int dp_269 = 2131165678;

        public static int dp_27 = 2131165679;

        public static int dp_270 = 2131165680;

        public static int dp_271 = 2131165681;

        public static int dp_272 = 2131165682;

        public static int dp_273 = 2131165683;

        public static int dp_274 = 2131165684;

        public static int dp_275 = 2131165685;

        public static int dp_276 = 2131165686;

        public static int dp_277 = 2131165687;

        public static int dp_278 = 2131165688;

        public static int dp_279 = 2131165689;

        public static int dp_28 = 2131165690;

        public static int dp_280 = 2131165691;

        public static int dp_281 = 2131165692;

        public static int dp_282 = 2131165693;

        public static int dp_283 = 2131165694;

        public static int dp_284 = 2131165695;

        public static int dp_285 = 2131165696;

        public static int dp_286 = 2131165697;

        public static int dp_287 = 2131165698;

        public static int dp_288 = 2131165699;

        public static int dp_289 = 2131165700;

        public static int dp_29 = 2131165701;

        public static int dp_290 = 2131165702;

        public static int dp_291 = 2131165703;

        public static int dp_292 = 2131165704;

        public static int dp_293 = 2131165705;

        public static int dp_294 = 2131165706;

        public static int dp_295 = 2131165707;

        public static int dp_296 = 2131165708;

        public static int dp_297 = 2131165709;

        public static int dp_298 = 2131165710;

        public static int dp_299 = 2131165711;

        /**
         * dp_2_5 = 2131165712 follows dp_299 (2131165711) and precedes dp_3 (2131165713), by the
         * same comparison that placed dp_1_5.
         */
        public static int dp_2_5 = 2131165712;

        public static int dp_3 = 2131165713;

        public static int dp_30 = 2131165714;

        public static int dp_300 = 2131165715;

        public static int dp_301 = 2131165716;

        public static int dp_302 = 2131165717;

        public static int dp_303 = 2131165718;

        public static int dp_304 = 2131165719;

        public static int dp_305 = 2131165720;

        public static int dp_306 = 2131165721;

        public static int dp_307 = 2131165722;

        public static int dp_308 = 2131165723;

        public static int dp_309 = 2131165724;

        public static int dp_31 = 2131165725;

        public static int dp_310 = 2131165726;

        public static int dp_311 = 2131165727;

        public static int dp_312 = 2131165728;

        public static int dp_313 = 2131165729;

        public static int dp_314 = 2131165730;

        public static int dp_315 = 2131165731;

        public static int dp_316 = 2131165732;

        public static int dp_317 = 2131165733;

        public static int dp_318 = 2131165734;

        public static int dp_319 = 2131165735;

        public static int dp_32 = 2131165736;

        public static int dp_320 = 2131165737;

        public static int dp_321 = 2131165738;

        public static int dp_322 = 2131165739;

        public static int dp_323 = 2131165740;

        public static int dp_324 = 2131165741;

        public static int dp_325 = 2131165742;

        public static int dp_326 = 2131165743;

        public static int dp_327 = 2131165744;

        public static int dp_328 = 2131165745;

        public static int dp_329 = 2131165746;

        public static int dp_33 = 2131165747;

        public static int dp_330 = 2131165748;

        public static int dp_331 = 2131165749;

        public static int dp_332 = 2131165750;

        public static int dp_333 = 2131165751;

        public static int dp_334 = 2131165752;

        public static int dp_335 = 2131165753;

        public static int dp_336 = 2131165754;

        public static int dp_337 = 2131165755;

        public static int dp_338 = 2131165756;

        public static int dp_339 = 2131165757;

        public static int dp_34 = 2131165758;

        public static int dp_340 = 2131165759;

        public static int dp_341 = 2131165760;

        public static int dp_342 = 2131165761;

        public static int dp_343 = 2131165762;

        public static int dp_344 = 2131165763;

        public static int dp_345 = 2131165764;

        public static int dp_346 = 2131165765;

        public static int dp_347 = 2131165766;

        public static int dp_348 = 2131165767;

        public static int dp_349 = 2131165768;

        public static int dp_35 = 2131165769;

        public static int dp_350 = 2131165770;

        public static int dp_351 = 2131165771;

        public static int dp_352 = 2131165772;

        public static int dp_353 = 2131165773;

        public static int dp_354 = 2131165774;

        public static int dp_355 = 2131165775;

        public static int dp_356 = 2131165776;

        public static int dp_357 = 2131165777;

        public static int dp_358 = 2131165778;

        public static int dp_359 = 2131165779;

        public static int dp_36 = 2131165780;

        /**
         * dp_360 (2131165781) is followed by dp_365 (2131165782), one id apart, because no name
         * here falls between them. Adjacent ids here do not mean the names are numerically
         * adjacent.
         */
        public static int dp_360 = 2131165781;

        public static int dp_365 = 2131165782;

        public static int dp_37 = 2131165783;

        public static int dp_370 = 2131165784;

        public static int dp_38 = 2131165785;

        public static int dp_386 = 2131165786;

        public static int dp_39 = 2131165787;

        /**
         * dp_3_5 = 2131165788 sits after dp_39 (2131165787) and before dp_4 (2131165789). That
         * pattern repeats for each "_5" name in this block.
         */
        public static int dp_3_5 = 2131165788;

        public static int dp_4 = 2131165789;

        public static int dp_40 = 2131165790;

        public static int dp_400 = 2131165791;

        public static int dp_41 = 2131165792;

        public static int dp_410 = 2131165793;

        public static int dp_42 = 2131165794;

        public static int dp_422 = 2131165795;

        public static int dp_43 = 2131165796;

        public static int dp_44 = 2131165797;

        public static int dp_45 = 2131165798;

        public static int dp_46 = 2131165799;

        public static int dp_47 = 2131165800;

        public static int dp_472 = 2131165801;

        public static int dp_48 = 2131165802;

        public static int dp_49 = 2131165803;

        public static int dp_4_5 = 2131165804;

        public static int dp_5 = 2131165805;

        public static int dp_50 = 2131165806;

        public static int dp_500 = 2131165807;

        public static int dp_51 = 2131165808;

        public static int dp_52 = 2131165809;

        public static int dp_53 = 2131165810;

        public static int dp_54 = 2131165811;

        public static int dp_54_5 = 2131165812;

        public static int dp_55 = 2131165813;

        public static int dp_56 = 2131165814;

        public static int dp_57 = 2131165815;

        public static int dp_58 = 2131165816;

        public static int dp_59 = 2131165817;

        public static int dp_6 = 2131165818;

        public static int dp_60 = 2131165819;

        public static int dp_600 = 2131165820;

        public static int dp_61 = 2131165821;

        public static int dp_62 = 2131165822;

        public static int dp_63 = 2131165823;

        public static int dp_64 = 2131165824;

        public static int dp_640 = 2131165825;

        public static int dp_65 = 2131165826;

        public static int dp_66 = 2131165827;

        public static int dp_67 = 2131165828;

        public static int dp_68 = 2131165829;

        public static int dp_69 = 2131165830;

        /**
         * dp_6_4 (2131165831) and dp_6_5 (2131165832) follow dp_69 (2131165830) and precede dp_7
         * (2131165833). The pair itself is ordered by its last digit.
         */
        public static int dp_6_4 = 2131165831;

        public static int dp_6_5 = 2131165832;

        public static int dp_7 = 2131165833;

        public static int dp_70 = 2131165834;

        public static int dp_71 = 2131165835;

        public static int dp_72 = 2131165836;

        public static int dp_720 = 2131165837;

        public static int dp_73 = 2131165838;

        public static int dp_74 = 2131165839;

        public static int dp_75 = 2131165840;

        public static int dp_76 = 2131165841;

        public static int dp_77 = 2131165842;

        public static int dp_78 = 2131165843;

        public static int dp_79 = 2131165844;

        public static int dp_7_5 = 2131165845;

        public static int dp_8 = 2131165846;

        public static int dp_80 = 2131165847;

        public static int dp_81 = 2131165848;

        public static int dp_82 = 2131165849;

        public static int dp_83 = 2131165850;

        public static int dp_84 = 2131165851;

        public static int dp_85 = 2131165852;

        public static int dp_86 = 2131165853;

        public static int dp_87 = 2131165854;

        public static int dp_88 = 2131165855;

        public static int dp_89 = 2131165856;

        /**
         * dp_8_6 = 2131165857 sits after dp_89 (2131165856) and before dp_9 (2131165858).
         */
        public static int dp_8_6 = 2131165857;

        public static int dp_9 = 2131165858;

        public static int dp_90 = 2131165859;

        public static int dp_91 = 2131165860;

        public static int dp_92 = 2131165861;

        public static int dp_92_5 = 2131165862;

        public static int dp_93 = 2131165863;

        public static int dp_94 = 2131165864;

        public static int dp_95 = 2131165865;

        public static int dp_96 = 2131165866;

        public static int dp_97 = 2131165867;

        public static int dp_98 = 2131165868;

        public static int dp_99 = 2131165869;

        /**
         * dp_m_1 = 2131165870 is the first dp_m_ name. 'm' (0x6D) sorts above '_' and every digit,
         * so the whole dp_m_ group follows dp_99 (2131165869) and ends with dp_m_9 at 2131165900.
         */
        public static int dp_m_1 = 2131165870;

        public static int dp_m_10 = 2131165871;

        public static int dp_m_100 = 2131165872;

        public static int dp_m_11 = 2131165873;

        public static int dp_m_12 = 2131165874;

        public static int dp_m_13 = 2131165875;

        public static int dp_m_14 = 2131165876;

        public static int dp_m_15 = 2131165877;

        public static int dp_m_16 = 2131165878;

        /**
         * dp_m_160 = 2131165879 immediately follows dp_m_16 (2131165878), its prefix, and precedes
         * dp_m_18 (2131165880).
         */
        public static int dp_m_160 = 2131165879;

        public static int dp_m_18 = 2131165880;

        public static int dp_m_2 = 2131165881;

        public static int dp_m_20 = 2131165882;

        public static int dp_m_22 = 2131165883;

        public static int dp_m_23 = 2131165884;

        public static int dp_m_24 = 2131165885;

        /**
         * dp_m_245 (2131165886) falls after dp_m_24 (2131165885) and before dp_m_26 (2131165887),
         * which again shows that name order, not the numbers in the names, drives these ids.
         */
        public static int dp_m_245 = 2131165886;

        public static int dp_m_26 = 2131165887;

        public static int dp_m_260 = 2131165888;

        public static int dp_m_28 = 2131165889;

        public static int dp_m_3 = 2131165890;

        public static int dp_m_30 = 2131165891;

        public static int dp_m_34 = 2131165892;

        public static int dp_m_4 = 2131165893;

        public static int dp_m_5 = 2131165894;

        public static int dp_m_6 = 2131165895;

        public static int dp_m_60 = 2131165896;

        public static int dp_m_7 = 2131165897;

        public static int dp_m_70 = 2131165898;

        public static int dp_m_8 = 2131165899;

        public static int dp_m_9 = 2131165900;

        /**
         * fab_margin = 2131165901 comes right after dp_m_9 (2131165900) because 'f' sorts after
         * "dp_". The next field jumps to 2131166699, a gap of 798 entries.
         */
        public static int fab_margin = 2131165901;

        /**
         * sp_10 = 2131166699 opens the sp_ group, which ends with sp_9 at 2131166744. These are
         * still type 0x07 dimension ids: 2131166699 is 0x7f0703eb.
         */
        public static int sp_10 = 2131166699;

        public static int sp_11 = 2131166700;

        public static int sp_12 = 2131166701;

        public static int sp_13 = 2131166702;

        public static int sp_14 = 2131166703;

        public static int sp_15 = 2131166704;

        public static int sp_16 = 2131166705;

        public static int sp_17 = 2131166706;

        public static int sp_18 = 2131166707;

        public static int sp_19 = 2131166708;

        public static int sp_20 = 2131166709;

        public static int sp_21 = 2131166710;

        public static int sp_22 = 2131166711;

        public static int sp_23 = 2131166712;

        public static int sp_24 = 2131166713;

        public static int sp_25 = 2131166714;

        public static int sp_26 = 2131166715;

        public static int sp_28 = 2131166716;

        public static int sp_29 = 2131166717;

        /**
         * sp_3 = 2131166718 sits between sp_29 (2131166717) and sp_30 (2131166719). Single-digit
         * names are placed among the two-digit ones by string order.
         */
        public static int sp_3 = 2131166718;

        public static int sp_30 = 2131166719;

        public static int sp_31 = 2131166720;

        public static int sp_32 = 2131166721;

        public static int sp_33 = 2131166722;

        public static int sp_34 = 2131166723;

        public static int sp_35 = 2131166724;

        public static int sp_36 = 2131166725;

        public static int sp_37 = 2131166726;

        public static int sp_38 = 2131166727;

        public static int sp_39 = 2131166728;

        public static int sp_4 = 2131166729;

        public static int sp_40 = 2131166730;

        public static int sp_42 = 2131166731;

        public static int sp_44 = 2131166732;

        public static int sp_46 = 2131166733;

        public static int sp_48 = 2131166734;

        public static int sp_49 = 2131166735;

        public static int sp_5 = 2131166736;

        public static int sp_50 = 2131166737;

        public static int sp_6 = 2131166738;

        public static int sp_64 = 2131166739;

        public static int sp_7 = 2131166740;

        /**
         * sp_7_5 = 2131166741 follows sp_7 (2131166740), its prefix, and precedes sp_8
         * (2131166742).
         */
        public static int sp_7_5 = 2131166741;

        public static int sp_8 = 2131166742;

        public static int sp_80 = 2131166743;

        /**
         * sp_9 = 2131166744 is the highest dimension id in this holder, placed last because "sp_9"
         * sorts after every other sp_ name.
         */
        public static int sp_9 = 2131166744;
    }




    /**
     * Drawable identifiers with type byte 0x08. The first, 2131231008, is 0x7f080120. They are
     * listed in ascending id order, with one exception further down where the source order and id
     * order differ. Ids must always be referenced by field, because gaps occur throughout.
     */
    public static final class drawable {
        public static int ad_btn_normal = 2131231008;

        public static int ad_btn_radius6 = 2131231009;

        /**
         * appraise_rating_bar = 2131231301 is 292 above ad_btn_radius6 (2131231009). Entries
         * between the two are not fields of this holder, so no arithmetic from one field yields
         * the next.
         */
        public static int appraise_rating_bar = 2131231301;

        /**
         * The b1_ group (2131231304 to 2131231313) puts b1_1_normal before b1_normal. '1' (0x31)
         * sorts below 'n', and the 'r' variants (b1_r30_normal and onward) follow because 'r'
         * sorts above 'n'.
         */
        public static int b1_1_normal = 2131231304;

        public static int b1_normal = 2131231305;

        public static int b1_normal_push = 2131231306;

        public static int b1_normal_radius10 = 2131231307;

        public static int b1_normal_radius12 = 2131231308;

        public static int b1_r30_normal = 2131231309;

        public static int b1_r59_normal = 2131231310;

        public static int b1_r59_normal_gray = 2131231311;

        public static int b1_r59_normal_orange = 2131231312;

        public static int b1_r8_normal = 2131231313;

        public static int b2_1_normal = 2131231314;

        public static int b2_normal = 2131231315;

        public static int b3_normal = 2131231316;

        public static int b4_normal = 2131231317;

        /**
         * The bg_ block, from bg_ad_radius10 (2131231318) through bg_weather_tornado (2131231542),
         * is one contiguous run of 225 ids. Every value in it is one above the one before.
         */
        public static int bg_ad_radius10 = 2131231318;

        public static int bg_ad_radius12 = 2131231319;

        public static int bg_ad_radius18 = 2131231320;

        public static int bg_bottom_radius10_c2 = 2131231321;

        public static int bg_bottom_radius10_c3 = 2131231322;

        public static int bg_bottom_radius10_top_radius4_c3 = 2131231323;

        public static int bg_bottom_radius12_c1 = 2131231324;

        public static int bg_bottom_radius16_c1 = 2131231325;

        public static int bg_bottom_radius8_trans0_trans80 = 2131231326;

        public static int bg_btn_vip_scan_limit_count = 2131231327;

        public static int bg_bubble_red = 2131231328;

        public static int bg_c1_1_c5_radius30 = 2131231329;

        public static int bg_c1_or_null_radius7 = 2131231330;

        public static int bg_c2_radius22 = 2131231331;

        public static int bg_c3_radius22 = 2131231332;

        public static int bg_code_template_select_sign = 2131231333;

        public static int bg_currency_tab = 2131231334;

        public static int bg_dark = 2131231335;

        public static int bg_dialog_ad_or_vip_guide = 2131231336;

        public static int bg_dialog_confirm_top_bar = 2131231337;

        public static int bg_dialog_top_bar = 2131231338;

        public static int bg_dialog_vip_scan_currency_limit_count = 2131231339;

        public static int bg_dot_4dp = 2131231340;

        public static int bg_history_item_title_dot = 2131231341;

        public static int bg_history_tab = 2131231342;

        public static int bg_home_card_holder = 2131231343;

        public static int bg_home_receipt = 2131231344;
        /**
         * bg_lefttopradius16_rightbottom12_c5 (2131231345) and its _red sibling (2131231346)
         * differ only in their last segment. "c5" sorts before "red", so the c5 variant takes the
         * lower id.
         */
        public static int bg_lefttopradius16_rightbottom12_c5 = 2131231345;
        public static int bg_lefttopradius16_rightbottom12_red = 2131231346;
        public static int bg_loyalty_logo_slot = 2131231347;
        public static int bg_loyalty_new_badge = 2131231348;
        public static int bg_loyalty_search_clear = 2131231349;
        public static int bg_loyalty_store_search_field = 2131231350;
        public static int bg_loyalty_store_search_field2 = 2131231351;
        public static int bg_me_top_bg = 2131231352;
        /**
         * bg_oval_20_black (2131231353) comes before bg_oval_black20 (2131231354) because '2'
         * sorts below 'b'. These are two separate resources, despite the similar names.
         */
        public static int bg_oval_20_black = 2131231353;
        public static int bg_oval_black20 = 2131231354;
        public static int bg_oval_black30 = 2131231355;
        public static int bg_oval_c1 = 2131231356;
        public static int bg_oval_c1_stroke_c1_1 = 2131231357;
        public static int bg_oval_c2 = 2131231358;
        public static int bg_oval_c2_dark = 2131231359;
        public static int bg_oval_c3 = 2131231360;
        public static int bg_oval_c4 = 2131231361;
        public static int bg_oval_c5 = 2131231362;
        public static int bg_oval_c6 = 2131231363;
        public static int bg_oval_red = 2131231364;
        public static int bg_oval_size_8_blue = 2131231365;
        public static int bg_oval_size_8_gray = 2131231366;
        public static int bg_oval_stroke1_c5 = 2131231367;
        public static int bg_oval_t7 = 2131231368;
        public static int bg_oval_t7_stroke_4dp = 2131231369;
        public static int bg_oval_trans30 = 2131231370;
        public static int bg_oval_trans60 = 2131231371;
        public static int bg_oval_white = 2131231372;
        public static int bg_oval_white10 = 2131231373;
        public static int bg_oval_white20 = 2131231374;
        public static int bg_pay_vip_confirm = 2131231375;
        /**
         * The bg_radius group sorts radius values as strings. bg_radius10_ names (from 2131231376)
         * come before bg_radius12_, and bg_radius200_c3 (2131231441) comes before bg_radius20_c1
         * (2131231443).
         */
        public static int bg_radius10_ad = 2131231376;
        public static int bg_radius10_border_dottedline_white_50 = 2131231377;
        public static int bg_radius10_border_white_50 = 2131231378;
        public static int bg_radius10_bottom4_c2 = 2131231379;
        public static int bg_radius10_c1 = 2131231380;
        public static int bg_radius10_c1_1 = 2131231381;
        public static int bg_radius10_c2 = 2131231382;
        public static int bg_radius10_c2_borders = 2131231383;
        public static int bg_radius10_c5 = 2131231384;
        public static int bg_radius10_c5_6 = 2131231385;
        public static int bg_radius10_c5_7 = 2131231386;
        public static int bg_radius10_c7_3 = 2131231387;
        public static int bg_radius10_stroke1_c5 = 2131231388;
        public static int bg_radius10_top4_c2 = 2131231389;
        public static int bg_radius10_white3 = 2131231390;
        public static int bg_radius10_white_20 = 2131231391;
        public static int bg_radius12_border3_vip = 2131231392;
        public static int bg_radius12_border_blue_2 = 2131231393;
        public static int bg_radius12_border_red_2 = 2131231394;
        public static int bg_radius12_c1 = 2131231395;
        public static int bg_radius12_c1_1 = 2131231396;
        public static int bg_radius12_c1_left = 2131231397;
        public static int bg_radius12_c1_top = 2131231398;
        public static int bg_radius12_c2 = 2131231399;
        public static int bg_radius12_c3 = 2131231400;
        public static int bg_radius12_c5 = 2131231401;
        public static int bg_radius12_c5_4 = 2131231402;
        public static int bg_radius12_c5_6 = 2131231403;
        public static int bg_radius12_c5_right = 2131231404;
        public static int bg_radius12_c7_3 = 2131231405;
        public static int bg_radius12_c8_1 = 2131231406;
        public static int bg_radius12_gray = 2131231407;
        public static int bg_radius12_stroke1_c2 = 2131231408;
        public static int bg_radius12_stroke2_c3 = 2131231409;
        public static int bg_radius12_stroke2_c5 = 2131231410;
        public static int bg_radius12_stroke2_c5_nocolor = 2131231411;
        public static int bg_radius12_stroke2_red = 2131231412;
        public static int bg_radius12_white10 = 2131231413;
        public static int bg_radius13_c1_1 = 2131231414;
        public static int bg_radius13_c5 = 2131231415;
        public static int bg_radius13_c5_6 = 2131231416;
        public static int bg_radius13_tip_red = 2131231417;
        public static int bg_radius14_c1 = 2131231418;
        public static int bg_radius14_c1_bottom = 2131231419;
        public static int bg_radius14_c1_top = 2131231420;
        public static int bg_radius14_white_griengent_100_to_80 = 2131231421;
        public static int bg_radius15_t7 = 2131231422;
        public static int bg_radius16_c1 = 2131231423;
        public static int bg_radius16_c1_1 = 2131231424;
        public static int bg_radius16_c1_1_top = 2131231425;
        public static int bg_radius16_c1_left = 2131231426;
        public static int bg_radius16_c1_top = 2131231427;
        public static int bg_radius16_c2 = 2131231428;
        public static int bg_radius16_c5 = 2131231429;
        public static int bg_radius16_c6_5_border1 = 2131231430;
        public static int bg_radius16_white = 2131231431;
        public static int bg_radius16_white20 = 2131231432;
        public static int bg_radius18_c1 = 2131231433;
        public static int bg_radius18_c1_1 = 2131231434;
        public static int bg_radius18_c1_1_top = 2131231435;
        public static int bg_radius18_c1_border_c2 = 2131231436;
        public static int bg_radius18_c2 = 2131231437;
        public static int bg_radius18_c5 = 2131231438;
        public static int bg_radius18_c8_1 = 2131231439;
        public static int bg_radius18_trans30 = 2131231440;
        /**
         * bg_radius200_c3 = 2131231441 and bg_radius200_white_10 = 2131231442 come before
         * bg_radius20_c1 = 2131231443. "200" shares the prefix "20" and then continues with '0',
         * which sorts below '_'.
         */
        public static int bg_radius200_c3 = 2131231441;
        public static int bg_radius200_white_10 = 2131231442;
        public static int bg_radius20_c1 = 2131231443;
        public static int bg_radius20_white80 = 2131231444;
        public static int bg_radius22_c1 = 2131231445;
        public static int bg_radius24_c1 = 2131231446;
        public static int bg_radius24_c1_1 = 2131231447;
        public static int bg_radius24_c1_1_start = 2131231448;
        public static int bg_radius24_c2 = 2131231449;
        public static int bg_radius24_c2_borders = 2131231450;
        public static int bg_radius24_red = 2131231451;
        public static int bg_radius24_white = 2131231452;
        public static int bg_radius24_white_1 = 2131231453;
        public static int bg_radius30_479dff = 2131231454;
        public static int bg_radius30_black40 = 2131231455;
        public static int bg_radius30_c1 = 2131231456;
        public static int bg_radius30_c10 = 2131231457;
        public static int bg_radius30_c1_1 = 2131231458;
        public static int bg_radius30_c2 = 2131231459;
        public static int bg_radius30_c5 = 2131231460;
        public static int bg_radius30_c5_6 = 2131231461;
        public static int bg_radius30_trans5 = 2131231462;
        public static int bg_radius30_white = 2131231463;
        public static int bg_radius30_white20 = 2131231464;
        public static int bg_radius30_white30 = 2131231465;
        public static int bg_radius39_solid_c2 = 2131231466;
        public static int bg_radius39_solid_c5 = 2131231467;
        public static int bg_radius40_black20 = 2131231468;
        public static int bg_radius40_c5_2 = 2131231469;
        public static int bg_radius40_c5_3 = 2131231470;
        public static int bg_radius40_white10 = 2131231471;
        public static int bg_radius44_c10 = 2131231472;
        public static int bg_radius48_t2 = 2131231473;
        public static int bg_radius48_t2_no_night = 2131231474;
        public static int bg_radius48_trans40 = 2131231475;
        /**
         * bg_radius4_c2 = 2131231476 follows bg_radius48_trans40 (2131231475). "4_" sorts after
         * "48" because '_' outranks '8', so single-digit radius names trail the two-digit ones
         * that start with the same digit.
         */
        public static int bg_radius4_c2 = 2131231476;
        public static int bg_radius50_c2 = 2131231477;
        public static int bg_radius50_c5 = 2131231478;
        public static int bg_radius53_blue = 2131231479;
        public static int bg_radius59_c10 = 2131231480;
        public static int bg_radius59_c5 = 2131231481;
        public static int bg_radius59_vip_btn = 2131231482;
        public static int bg_radius59_white = 2131231483;
        public static int bg_radius6_c1 = 2131231484;
        public static int bg_radius6_c3_border_1 = 2131231485;
        public static int bg_radius6_c5 = 2131231486;
        public static int bg_radius6_stroke1_white50 = 2131231487;
        public static int bg_radius7_c1 = 2131231488;
        public static int bg_radius8_c1 = 2131231489;
        public static int bg_radius8_c1_1 = 2131231490;
        public static int bg_radius8_c2 = 2131231491;
        public static int bg_radius8_c3 = 2131231492;
        public static int bg_radius8_c3_border_1 = 2131231493;
        public static int bg_radius8_c4 = 2131231494;
        public static int bg_radius8_c5 = 2131231495;
        public static int bg_radius8_c5_5 = 2131231496;
        public static int bg_radius8_push_weater = 2131231497;
        public static int bg_radius8_stroke1_c3 = 2131231498;
        public static int bg_radius9_c1_1 = 2131231499;
        /**
         * bg_radius_30_black_20 (2131231500) comes after every bg_radius<digits> name because '_'
         * sorts above all digits. It is a separate id from bg_radius30_black40 (2131231455).
         */
        public static int bg_radius_30_black_20 = 2131231500;
        public static int bg_radius_30_white_20 = 2131231501;
        public static int bg_receipt_amount_dash = 2131231502;
        public static int bg_red_radius30_stroke4 = 2131231503;
        public static int bg_red_radius8_stroke4 = 2131231504;
        public static int bg_red_stroke_4dp = 2131231505;
        public static int bg_scanfood_detail_carbohydrate_ratio = 2131231506;
        public static int bg_scanfood_detail_fat_ratio = 2131231507;
        public static int bg_scanfood_detail_protein_ratio = 2131231508;
        public static int bg_setting_btn_vip = 2131231509;
        public static int bg_setting_vip = 2131231510;
        public static int bg_setting_vip_get_now = 2131231511;
        public static int bg_stroke1_c3 = 2131231512;
        public static int bg_stroke1_c3_dark = 2131231513;
        public static int bg_stroke1_c5 = 2131231514;
        public static int bg_t2_dot_2dp = 2131231515;
        public static int bg_top_radius10_bottom_radius4_c3 = 2131231516;
        public static int bg_top_radius10_c2 = 2131231517;
        public static int bg_top_radius10_c3 = 2131231518;
        public static int bg_top_radius12_c1 = 2131231519;
        public static int bg_top_radius14_c1 = 2131231520;
        public static int bg_top_radius20_c1 = 2131231521;
        public static int bg_top_radius20_c1_1 = 2131231522;
        public static int bg_top_radius30_c1_1 = 2131231523;
        /**
         * bg_wakeup (2131231524) ends the non-weather bg_ names. The bg_weather_ entries that
         * follow (2131231525 to 2131231542) include a moon_ variant for clear, few_cloud, fog and
         * shower_rain that sits next to the plain names.
         */
        public static int bg_wakeup = 2131231524;
        public static int bg_weather_broken_cloud = 2131231525;
        public static int bg_weather_clear = 2131231526;
        public static int bg_weather_dust = 2131231527;
        public static int bg_weather_few_cloud = 2131231528;
        public static int bg_weather_fog = 2131231529;
        public static int bg_weather_haze = 2131231530;
        public static int bg_weather_moon_clear = 2131231531;
        public static int bg_weather_moon_few_cloud = 2131231532;
        public static int bg_weather_moon_fog = 2131231533;
        public static int bg_weather_moon_shower_rain = 2131231534;
        public static int bg_weather_push = 2131231535;
        public static int bg_weather_rain = 2131231536;
        public static int bg_weather_scattered_cloud = 2131231537;
        public static int bg_weather_shower_rain = 2131231538;
        public static int bg_weather_snow = 2131231539;
        public static int bg_weather_squall = 2131231540;
        public static int bg_weather_thunderstorm = 2131231541;
        public static int bg_weather_tornado = 2131231542;
        public static int coupons_amazon = 2131231714;
        public static int coupons_ebay = 2131231715;
        public static int coupons_target = 2131231716;
        public static int coupons_tjmaxx = 2131231717;
        public static int coupons_walmarrt = 2131231718;
        public static int currency_tab_unselected_bg = 2131231744;
        /**
         * food_barcode_1 to food_barcode_3 are three consecutive ids, 2131231765 to 2131231767.
         * The single-digit suffixes keep numeric order here because there are fewer than ten of
         * them.
         */
        public static int food_barcode_1 = 2131231765;
        public static int food_barcode_2 = 2131231766;
        public static int food_barcode_3 = 2131231767;
        public static int gradient_bg = 2131231770;
        public static int history_tab_selected_bg = 2131231771;
        public static int home_business_card = 2131231772;
        /**
         * ic_launcher_background (2131231786), ic_launcher_foreground (2131231787) and
         * ic_launcher_placeholder (2131231788) are drawable ids. They are unrelated to the color
         * of the same first name (0x7f06015b) and to the ic_launcher mipmap (2131755011).
         */
        public static int ic_launcher_background = 2131231786;
        public static int ic_launcher_foreground = 2131231787;
        public static int ic_launcher_placeholder = 2131231788;
        public static int ic_logo = 2131231789;
        public static int ic_notice = 2131231798;
        public static int ic_notify_bell_bg = 2131231799;
        public static int icon_close = 2131231801;
        /**
         * The iv_ quality images come in blocks of four per scan kind, always in the order
         * excellent, multiple_coins, too_blurry, too_dark. Banknotes take 2131231803 to
         * 2131231806, barcode 2131231807 to 2131231810, bill 2131231811 to 2131231814, card
         * 2131231815 to 2131231818 and coin 2131231819 to 2131231822.
         */
        public static int iv_banknotes_excellent = 2131231803;
        public static int iv_banknotes_multiple_coins = 2131231804;
        public static int iv_banknotes_too_blurry = 2131231805;
        public static int iv_banknotes_too_dark = 2131231806;
        public static int iv_barcode_excellent = 2131231807;
        public static int iv_barcode_multiple_coins = 2131231808;
        public static int iv_barcode_too_blurry = 2131231809;
        public static int iv_barcode_too_dark = 2131231810;
        public static int iv_bill_excellent = 2131231811;
        public static int iv_bill_multiple_coins = 2131231812;
        public static int iv_bill_too_blurry = 2131231813;
        public static int iv_bill_too_dark = 2131231814;
        public static int iv_card_excellent = 2131231815;
        public static int iv_card_multiple_coins = 2131231816;
        public static int iv_card_too_blurry = 2131231817;
        public static int iv_card_too_dark = 2131231818;
        public static int iv_coin_excellent = 2131231819;
        public static int iv_coin_multiple_coins = 2131231820;
        public static int iv_coin_too_blurry = 2131231821;
        public static int iv_coin_too_dark = 2131231822;
        public static int iv_common_header_close = 2131231823;
        public static int iv_coupons_item_img = 2131231824;
        public static int iv_create_card_bg = 2131231825;
        public static int iv_currency_default_icon = 2131231826;
        public static int iv_currency_default_icon_2 = 2131231827;
        public static int iv_currency_default_icon_3 = 2131231828;
        /**
         * The iv_food_ quality block (2131231829 to 2131231832) follows the same four-name order.
         * It is not four above iv_coin_too_dark, though, because unrelated iv_c names
         * (common_header_close, coupons_item_img, create_card_bg, currency icons) come in between.
         */
        public static int iv_food_excellent = 2131231829;
        public static int iv_food_multiple_coins = 2131231830;
        public static int iv_food_too_blurry = 2131231831;
        public static int iv_food_too_dark = 2131231832;
        public static int iv_food_vip_bg_left = 2131231833;
        public static int iv_food_vip_bg_right = 2131231834;
        public static int iv_foodinfo_default_icon = 2131231835;
        public static int iv_home_notify_bg = 2131231836;
        public static int iv_home_scan_bg = 2131231837;
        public static int iv_home_top_bg = 2131231838;
        public static int iv_liftime_member2 = 2131231839;
        public static int iv_news_lock_bg1 = 2131231840;
        public static int iv_news_lock_bg2 = 2131231841;
        public static int iv_news_lock_bg3 = 2131231842;
        public static int iv_notify_hand = 2131231843;
        public static int iv_notify_set_guide_bg = 2131231844;
        public static int iv_permission_camera = 2131231845;
        /**
         * iv_qr_excellent to iv_qr_too_dark are 2131231846 to 2131231849, the last four-entry
         * quality block. Code that picks a quality image by scan kind should map each kind to its
         * own field rather than add an offset to a base id.
         */
        public static int iv_qr_excellent = 2131231846;
        public static int iv_qr_multiple_coins = 2131231847;
        public static int iv_qr_too_blurry = 2131231848;
        public static int iv_qr_too_dark = 2131231849;
        public static int iv_scan_no_banknotes = 2131231850;
        public static int iv_scan_no_coin = 2131231851;
        public static int iv_scan_page_picture = 2131231852;
        public static int iv_scanentrance_vip_symbol = 2131231853;
        public static int iv_setting_vip_img1 = 2131231854;
        public static int iv_setting_vip_img2 = 2131231855;
        public static int iv_splash_screen_top_bg = 2131231856;
        /**
         * The iv_tips_ background sets have different lengths per kind. Banknotes has four
         * (2131231857 to 2131231860), barcode three, coin four, idcard five, passport four and
         * qrcode three. An index into one set is not valid for another.
         */
        public static int iv_tips_banknotes_bg1 = 2131231857;
        public static int iv_tips_banknotes_bg2 = 2131231858;
        public static int iv_tips_banknotes_bg3 = 2131231859;
        public static int iv_tips_banknotes_bg4 = 2131231860;
        public static int iv_tips_barcode_bg1 = 2131231861;
        public static int iv_tips_barcode_bg2 = 2131231862;
        public static int iv_tips_barcode_bg3 = 2131231863;
        public static int iv_tips_coin_bg1 = 2131231864;
        public static int iv_tips_coin_bg2 = 2131231865;
        public static int iv_tips_coin_bg3 = 2131231866;
        public static int iv_tips_coin_bg4 = 2131231867;
        public static int iv_tips_idcard_bg1 = 2131231868;
        public static int iv_tips_idcard_bg2 = 2131231869;
        public static int iv_tips_idcard_bg3 = 2131231870;
        public static int iv_tips_idcard_bg4 = 2131231871;
        public static int iv_tips_idcard_bg5 = 2131231872;
        public static int iv_tips_passport_bg1 = 2131231873;
        public static int iv_tips_passport_bg2 = 2131231874;
        public static int iv_tips_passport_bg3 = 2131231875;
        public static int iv_tips_passport_bg4 = 2131231876;
        public static int iv_tips_qrcode_bg1 = 2131231877;
        public static int iv_tips_qrcode_bg2 = 2131231878;
        public static int iv_tips_qrcode_bg3 = 2131231879;
        public static int iv_version_update_top_bg = 2131231880;
        public static int iv_vip_bg = 2131231881;
        public static int iv_vip_func_finish = 2131231882;
        public static int iv_vip_pay_ads_bg2 = 2131231883;
        public static int iv_vip_pay_price_select_topright_bg = 2131231884;
        public static int iv_vip_pay_price_select_topright_check = 2131231885;
        public static int lan_select = 2131231886;
        public static int layer_splash = 2131231887;
        public static int layer_splash_progress = 2131231888;
        public static int layer_web_progress = 2131231889;
        /**
         * news_text_bg_1 to news_text_bg_3 = 2131232199 to 2131232201, a jump of 310 from
         * layer_web_progress (2131231889).
         */
        public static int news_text_bg_1 = 2131232199;
        public static int news_text_bg_2 = 2131232200;
        public static int news_text_bg_3 = 2131232201;
        public static int notify_bell = 2131232214;
        public static int notify_bell_bg2 = 2131232215;
        public static int notify_bg = 2131232216;
        public static int notify_bg_big = 2131232217;
        public static int notify_image = 2131232218;
        public static int notify_image2 = 2131232219;
        public static int push_banknotes = 2131232226;
        public static int push_banknotes_bg = 2131232227;
        public static int push_bg = 2131232228;
        public static int push_coin = 2131232229;
        /**
         * The push_coin_scan_ frames run 00000 to 00060, 61 contiguous ids from 2131232230 to
         * 2131232290. Because the names are zero-padded to five digits, string order equals frame
         * order, so frame n has id 2131232230 + n in this listing. For example,
         * push_coin_scan_00017 = 2131232247.
         */
        public static int push_coin_scan_00000 = 2131232230;
        public static int push_coin_scan_00001 = 2131232231;
        public static int push_coin_scan_00002 = 2131232232;
        public static int push_coin_scan_00003 = 2131232233;
        public static int push_coin_scan_00004 = 2131232234;
        public static int push_coin_scan_00005 = 2131232235;
        public static int push_coin_scan_00006 = 2131232236;
        public static int push_coin_scan_00007 = 2131232237;
        public static int push_coin_scan_00008 = 2131232238;
        public static int push_coin_scan_00009 = 2131232239;
        public static int push_coin_scan_00010 = 2131232240;
        public static int push_coin_scan_00011 = 2131232241;
        public static int push_coin_scan_00012 = 2131232242;
        public static int push_coin_scan_00013 = 2131232243;
        public static int push_coin_scan_00014 = 2131232244;
        public static int push_coin_scan_00015 = 2131232245;
        public static int push_coin_scan_00016 = 2131232246;
        public static int push_coin_scan_00017 = 2131232247;
        public static int push_coin_scan_00018 = 2131232248;
        public static int push_coin_scan_00019 = 2131232249;
        public static int push_coin_scan_00020 = 2131232250;
        public static int push_coin_scan_00021 = 2131232251;
        public static int push_coin_scan_00022 = 2131232252;
        public static int push_coin_scan_00023 = 2131232253;
        public static int push_coin_scan_00024 = 2131232254;
        public static int push_coin_scan_00025 = 2131232255;
        public static int push_coin_scan_00026 = 2131232256;
        public static int push_coin_scan_00027 = 2131232257;
        public static int push_coin_scan_00028 = 2131232258;
        public static int push_coin_scan_00029 = 2131232259;
        public static int push_coin_scan_00030 = 2131232260;
        public static int push_coin_scan_00031 = 2131232261;
        public static int push_coin_scan_00032 = 2131232262;
        public static int push_coin_scan_00033 = 2131232263;
        public static int push_coin_scan_00034 = 2131232264;
        public static int push_coin_scan_00035 = 2131232265;
        public static int push_coin_scan_00036 = 2131232266;
        public static int push_coin_scan_00037 = 2131232267;
        public static int push_coin_scan_00038 = 2131232268;
        public static int push_coin_scan_00039 = 2131232269;
        public static int push_coin_scan_00040 = 2131232270;
        public static int push_coin_scan_00041 = 2131232271;
        public static int push_coin_scan_00042 = 2131232272;
        public static int push_coin_scan_00043 = 2131232273;
        public static int push_coin_scan_00044 = 2131232274;
        public static int push_coin_scan_00045 = 2131232275;
        public static int push_coin_scan_00046 = 2131232276;
        public static int push_coin_scan_00047 = 2131232277;
        public static int push_coin_scan_00048 = 2131232278;
        public static int push_coin_scan_00049 = 2131232279;
        /**
         * push_coin_scan_00050 = 2131232280 is 2131232230 + 50, consistent with the one-per-frame
         * layout of the frames above.
         */
        public static int push_coin_scan_00050 = 2131232280;
        public static int push_coin_scan_00051 = 2131232281;
        public static int push_coin_scan_00052 = 2131232282;
        public static int push_coin_scan_00053 = 2131232283;
        public static int push_coin_scan_00054 = 2131232284;
        public static int push_coin_scan_00055 = 2131232285;
        public static int push_coin_scan_00056 = 2131232286;
        public static int push_coin_scan_00057 = 2131232287;
        public static int push_coin_scan_00058 = 2131232288;
        public static int push_coin_scan_00059 = 2131232289;
        /**
         * push_coin_scan_00060 = 2131232290 is the last frame. push_coin_scan_bg, at 2131232291,
         * comes right after it because "_bg" sorts above "_00060".
         */
        public static int push_coin_scan_00060 = 2131232290;
        public static int push_coin_scan_bg = 2131232291;
        public static int push_coupons = 2131232292;
        public static int push_coupous_bg = 2131232293;
        public static int push_food = 2131232294;
        public static int push_food_ai = 2131232295;
        public static int push_food_bg = 2131232296;
        /**
         * push_light_big_00000 to push_light_big_00039 are 40 contiguous ids, 2131232297 to
         * 2131232336, again in frame order because of the zero padding.
         */
        public static int push_light_big_00000 = 2131232297;
        public static int push_light_big_00001 = 2131232298;
        public static int push_light_big_00002 = 2131232299;
        public static int push_light_big_00003 = 2131232300;
        public static int push_light_big_00004 = 2131232301;
        public static int push_light_big_00005 = 2131232302;
        public static int push_light_big_00006 = 2131232303;
        public static int push_light_big_00007 = 2131232304;
        public static int push_light_big_00008 = 2131232305;
        public static int push_light_big_00009 = 2131232306;
        public static int push_light_big_00010 = 2131232307;
        public static int push_light_big_00011 = 2131232308;
        public static int push_light_big_00012 = 2131232309;
        public static int push_light_big_00013 = 2131232310;
        public static int push_light_big_00014 = 2131232311;
        public static int push_light_big_00015 = 2131232312;
        public static int push_light_big_00016 = 2131232313;
        public static int push_light_big_00017 = 2131232314;
        public static int push_light_big_00018 = 2131232315;
        public static int push_light_big_00019 = 2131232316;

        /**
         * push_light_big_00020 = 2131232317 = 2131232297 + 20, halfway through the 40-frame run.
         */
        public static int push_light_big_00020 = 2131232317;
        public static int push_light_big_00021 = 2131232318;
        public static int push_light_big_00022 = 2131232319;
        public static int push_light_big_00023 = 2131232320;
        public static int push_light_big_00024 = 2131232321;
        public static int push_light_big_00025 = 2131232322;
        public static int push_light_big_00026 = 2131232323;
        public static int push_light_big_00027 = 2131232324;
        public static int push_light_big_00028 = 2131232325;
        public static int push_light_big_00029 = 2131232326;
        public static int push_light_big_00030 = 2131232327;
        public static int push_light_big_00031 = 2131232328;
        public static int push_light_big_00032 = 2131232329;
        public static int push_light_big_00033 = 2131232330;
        public static int push_light_big_00034 = 2131232331;
        public static int push_light_big_00035 = 2131232332;
        public static int push_light_big_00036 = 2131232333;
        public static int push_light_big_00037 = 2131232334;
        public static int push_light_big_00038 = 2131232335;
        public static int push_light_big_00039 = 2131232336;
        /**
         * push_light_small_00000 to push_light_small_00039 occupy 2131232337 to 2131232376,
         * starting one id after push_light_big_00039. Like the big set, it has 40 frames, so a
         * frame index valid for one set is valid for the other, but the two sets' ids differ by
         * 40.
         */
        public static int push_light_small_00000 = 2131232337;
        public static int push_light_small_00001 = 2131232338;
        public static int push_light_small_00002 = 2131232339;
        public static int push_light_small_00003 = 2131232340;
        public static int push_light_small_00004 = 2131232341;
        public static int push_light_small_00005 = 2131232342;
        public static int push_light_small_00006 = 2131232343;
        public static int push_light_small_00007 = 2131232344;
        public static int push_light_small_00008 = 2131232345;
        public static int push_light_small_00009 = 2131232346;
        public static int push_light_small_00010 = 2131232347;
        public static int push_light_small_00011 = 2131232348;
        public static int push_light_small_00012 = 2131232349;
        public static int push_light_small_00013 = 2131232350;
        public static int push_light_small_00014 = 2131232351;
        public static int push_light_small_00015 = 2131232352;
        public static int push_light_small_00016 = 2131232353;
        public static int push_light_small_00017 = 2131232354;
        public static int push_light_small_00018 = 2131232355;
        public static int push_light_small_00019 = 2131232356;
        public static int push_light_small_00020 = 2131232357;
        public static int push_light_small_00021 = 2131232358;
        public static int push_light_small_00022 = 2131232359;
        public static int push_light_small_00023 = 2131232360;
        public static int push_light_small_00024 = 2131232361;
        public static int push_light_small_00025 = 2131232362;
        public static int push_light_small_00026 = 2131232363;
        public static int push_light_small_00027 = 2131232364;
        public static int push_light_small_00028 = 2131232365;
        public static int push_light_small_00029 = 2131232366;
        public static int push_light_small_00030 = 2131232367;
        public static int push_light_small_00031 = 2131232368;
        public static int push_light_small_00032 = 2131232369;
        public static int push_light_small_00033 = 2131232370;
        public static int push_light_small_00034 = 2131232371;
        public static int push_light_small_00035 = 2131232372;
        public static int push_light_small_00036 = 2131232373;
        public static int push_light_small_00037 = 2131232374;
        public static int push_light_small_00038 = 2131232375;
        /**
         * push_light_small_00039 = 2131232376 ends the small set. push_recommend_bg comes next at
         * 2131232377.
         */
        public static int push_light_small_00039 = 2131232376;
        public static int push_recommend_bg = 2131232377;
        public static int push_update = 2131232378;
        public static int qsn_custom_indicator = 2131232379;
        public static int ripple_1affffff_mask_oval = 2131232380;
        public static int ripple_1affffff_mask_radius26 = 2131232381;
        public static int ripple_331b1254_mask_radius8 = 2131232382;
        public static int ripple_c1_mask = 2131232383;
        public static int ripple_c1_mask_radius49 = 2131232384;
        public static int ripple_c2_mask = 2131232385;
        public static int ripple_c2_mask_radius10 = 2131232386;
        public static int ripple_c2_mask_radius12 = 2131232387;
        public static int ripple_c2_mask_radius14 = 2131232388;
        public static int ripple_c2_mask_radius16 = 2131232389;
        public static int ripple_c2_mask_radius24 = 2131232390;
        public static int ripple_c3_mask = 2131232391;
        public static int ripple_c4_mask = 2131232392;
        public static int ripple_c4_mask_oval = 2131232393;
        public static int ripple_c4_mask_radius10 = 2131232394;
        public static int ripple_c4_mask_radius12 = 2131232395;
        public static int ripple_c4_mask_radius14 = 2131232396;
        public static int ripple_c4_mask_radius16 = 2131232397;
        public static int ripple_c4_mask_radius18 = 2131232398;
        public static int ripple_c4_mask_radius20 = 2131232399;
        public static int ripple_c4_mask_radius29 = 2131232400;
        public static int ripple_c4_mask_radius30 = 2131232401;
        public static int ripple_c4_mask_radius39 = 2131232402;
        public static int ripple_c4_mask_radius40 = 2131232403;
        public static int ripple_c4_mask_radius44 = 2131232404;
        public static int ripple_c4_mask_radius45 = 2131232405;
        public static int ripple_c4_mask_radius49 = 2131232406;
        public static int ripple_c4_mask_radius50 = 2131232407;
        public static int ripple_c4_mask_radius53 = 2131232408;
        public static int ripple_c4_mask_radius59 = 2131232409;
        public static int ripple_c4_mask_radius6 = 2131232410;
        public static int ripple_c4_mask_radius7 = 2131232411;
        public static int ripple_c4_mask_radius8 = 2131232412;
        public static int ripple_c4_mask_right_radius12 = 2131232413;
        public static int ripple_c5_8_mask_oval = 2131232414;
        public static int ripple_c5_8_mask_radius8 = 2131232415;
        public static int ripple_transparent_button = 2131232416;
        public static int ripple_white40_mask_oval = 2131232417;
        public static int ripple_white40_mask_radius8 = 2131232418;
        /**
         * scan_currency_best_match (2131232419) and scan_currency_best_match2 (2131232420) are two
         * separate drawables; the suffix-free name sorts first.
         */
        public static int scan_currency_best_match = 2131232419;
        public static int scan_currency_best_match2 = 2131232420;
        public static int scan_scanentrance_item_small_banknote = 2131232421;
        public static int scanning_documents_background = 2131232422;
        public static int seek_progress_drawable = 2131232423;
        public static int seek_progress_white30_c5 = 2131232424;
        public static int seekbar_thumb = 2131232425;
        public static int seekbar_thumb_white30 = 2131232426;
        public static int seekbar_voice_progress = 2131232427;
        public static int seekbar_voice_thumb = 2131232428;
        /**
         * The sel_ group (2131232429 to 2131232447) includes seven sel_tab_ entries, 2131232440 to
         * 2131232446, in alphabetical order: coupons, create, currency, history, me, scan,
         * scan_food.
         */
        public static int sel_b1 = 2131232429;
        public static int sel_b1_1 = 2131232430;
        public static int sel_b2 = 2131232431;
        public static int sel_b2_1 = 2131232432;
        public static int sel_b3 = 2131232433;
        public static int sel_b4 = 2131232434;
        public static int sel_c5_white_oval = 2131232435;
        public static int sel_flash = 2131232436;
        public static int sel_lan = 2131232437;
        public static int sel_switch_thumb = 2131232438;
        public static int sel_switch_track = 2131232439;
        public static int sel_tab_coupons = 2131232440;
        public static int sel_tab_create = 2131232441;
        public static int sel_tab_currency = 2131232442;
        public static int sel_tab_history = 2131232443;
        public static int sel_tab_me = 2131232444;
        public static int sel_tab_scan = 2131232445;
        public static int sel_tab_scan_food = 2131232446;
        public static int sel_white_c5_oval = 2131232447;
        public static int selector_bg_radius16_c1_left = 2131232448;
        public static int selector_scan_camera_takepicture = 2131232449;
        public static int selector_scan_plant_tip_indication = 2131232450;
        public static int shape_bg_c2_18 = 2131232451;
        public static int shape_bg_c2_radius50 = 2131232452;
        public static int shape_bg_c5_29 = 2131232453;
        /**
         * shape_bg_gradient_white_white80_r14 is 2131232454. The next field is 2131232456, so
         * 2131232455 is not a field of this holder.
         */
        public static int shape_bg_gradient_white_white80_r14 = 2131232454;
        public static int shape_bg_radiau12_95f7f7f7 = 2131232456;
        public static int shape_bg_radiau12_95f7f7f7_rtl = 2131232457;
        /**
         * shape_bg_white_10_radius18 is 2131232460, following 2131232457 on the line above. Ids
         * 2131232458 and 2131232459 are skipped.
         */
        public static int shape_bg_white_10_radius18 = 2131232460;
        public static int shape_bg_white_10_radius9 = 2131232461;
        public static int shape_switch_common_thumb = 2131232462;
        public static int shape_switch_common_thumb_unselected = 2131232463;
        public static int shape_switch_common_track_selected = 2131232464;
        public static int shape_switch_common_track_unselected = 2131232465;
        public static int share_bg_c5_left_y8 = 2131232466;
        public static int stroke_r30_c4_1 = 2131232467;
        public static int stroke_r6_c5 = 2131232468;
        public static int stroke_r8_c3 = 2131232469;
        public static int stroke_r8_c5 = 2131232470;
        /**
         * The svg_ group starts at svg_ad = 2131232471 and runs as one contiguous block up to
         * svg_zoom_out at 2131232772, with one placement oddity noted below.
         */
        public static int svg_ad = 2131232471;
        public static int svg_ad2 = 2131232472;
        public static int svg_ad3 = 2131232473;
        public static int svg_ad4 = 2131232474;
        public static int svg_ad_video = 2131232475;
        public static int svg_add_code = 2131232476;
        public static int svg_add_desktop = 2131232477;
        public static int svg_arrow = 2131232478;
        public static int svg_arrow1 = 2131232479;
        public static int svg_audio_frequency = 2131232480;
        public static int svg_authority_notify = 2131232481;
        public static int svg_back_to_top = 2131232482;
        public static int svg_backspace = 2131232483;
        public static int svg_bill = 2131232484;
        public static int svg_bill_border = 2131232485;
        public static int svg_border = 2131232486;
        public static int svg_camera = 2131232487;
        public static int svg_card = 2131232488;
        public static int svg_card_pack = 2131232489;
        public static int svg_close = 2131232490;
        public static int svg_collect = 2131232491;
        public static int svg_collect2 = 2131232492;
        public static int svg_collect2_c5 = 2131232493;
        public static int svg_collect_c5 = 2131232494;
        public static int svg_confirm = 2131232495;
        public static int svg_correct = 2131232496;
        public static int svg_coupons_empty = 2131232497;
        public static int svg_create_business_card = 2131232498;
        public static int svg_create_icon = 2131232499;
        public static int svg_create_result_recreate = 2131232500;
        public static int svg_create_result_replace_style = 2131232501;
        public static int svg_create_scan_qc_code = 2131232502;
        public static int svg_delete_line = 2131232503;
        public static int svg_details_pause = 2131232504;
        public static int svg_details_play = 2131232505;
        public static int svg_dialog_close_gray = 2131232506;
        public static int svg_dialog_tips_idcard_close = 2131232507;
        public static int svg_discover = 2131232508;
        public static int svg_discover_empty = 2131232509;
        public static int svg_document = 2131232510;
        public static int svg_documentation = 2131232511;
        public static int svg_downloads = 2131232512;
        public static int svg_empty_newpaper = 2131232513;
        public static int svg_enlarge = 2131232514;
        public static int svg_faq_qr = 2131232515;
        public static int svg_file_copy = 2131232516;
        public static int svg_flash = 2131232517;
        public static int svg_flash_lamp = 2131232518;
        public static int svg_flash_lamp2 = 2131232519;
        public static int svg_flashlight = 2131232520;
        public static int svg_flip = 2131232521;
        public static int svg_focus = 2131232522;
        public static int svg_focus2 = 2131232523;
        public static int svg_geographical_location = 2131232524;
        public static int svg_guide_notify = 2131232525;
        public static int svg_hand_y = 2131232526;
        /**
         * The svg_history_item_ icons mostly come in pairs, a plain name and a "2" variant, with
         * consecutive ids. For example, svg_history_item_contact = 2131232531 and
         * svg_history_item_contact2 = 2131232532. A caller switching between variants must
         * reference each field separately.
         */
        public static int svg_history_item_banknotes = 2131232527;
        public static int svg_history_item_barcode = 2131232528;
        public static int svg_history_item_barcode2 = 2131232529;
        public static int svg_history_item_coin = 2131232530;
        public static int svg_history_item_contact = 2131232531;
        public static int svg_history_item_contact2 = 2131232532;
        public static int svg_history_item_email = 2131232533;
        public static int svg_history_item_email2 = 2131232534;
        public static int svg_history_item_event = 2131232535;
        public static int svg_history_item_event2 = 2131232536;
        public static int svg_history_item_facebook = 2131232537;
        public static int svg_history_item_facebook2 = 2131232538;
        public static int svg_history_item_food = 2131232539;
        public static int svg_history_item_idcard = 2131232540;
        public static int svg_history_item_instagram = 2131232541;
        public static int svg_history_item_instagram2 = 2131232542;
        public static int svg_history_item_list = 2131232543;
        public static int svg_history_item_message = 2131232544;
        public static int svg_history_item_message2 = 2131232545;
        public static int svg_history_item_passport = 2131232546;
        public static int svg_history_item_paypal = 2131232547;
        public static int svg_history_item_paypal2 = 2131232548;
        public static int svg_history_item_place = 2131232549;
        public static int svg_history_item_place2 = 2131232550;
        public static int svg_history_item_plant = 2131232551;
        public static int svg_history_item_qrcode = 2131232552;
        public static int svg_history_item_spotify = 2131232553;
        public static int svg_history_item_spotify2 = 2131232554;
        public static int svg_history_item_text = 2131232555;
        public static int svg_history_item_text2 = 2131232556;
        public static int svg_history_item_website = 2131232557;
        public static int svg_history_item_website2 = 2131232558;
        public static int svg_history_item_whatsapp = 2131232559;
        public static int svg_history_item_whatsapp2 = 2131232560;
        public static int svg_history_item_wifi = 2131232561;
        public static int svg_history_item_wifi2 = 2131232562;
        public static int svg_history_item_x = 2131232563;
        public static int svg_history_item_x2 = 2131232564;
        public static int svg_history_item_youtube = 2131232565;
        public static int svg_history_item_youtube2 = 2131232566;
        public static int svg_history_more = 2131232567;
        public static int svg_holy_bible_preservation = 2131232568;
        public static int svg_home_creating = 2131232569;
        public static int svg_home_creating2 = 2131232570;
        public static int svg_home_food = 2131232571;
        public static int svg_home_vip_icon = 2131232572;
        public static int svg_icon_ad_remove = 2131232573;
        public static int svg_icon_ad_video = 2131232574;
        public static int svg_icon_add = 2131232575;
        public static int svg_icon_add2 = 2131232576;
        public static int svg_icon_close = 2131232577;
        public static int svg_icon_close_wide = 2131232578;
        public static int svg_icon_coins = 2131232579;
        public static int svg_icon_coupons = 2131232580;
        public static int svg_icon_line_add = 2131232581;
        public static int svg_icon_line_arrow_left_small = 2131232582;
        public static int svg_icon_line_arrow_lower_small = 2131232583;
        public static int svg_icon_line_arrow_lower_small_14 = 2131232584;
        public static int svg_icon_line_arrow_right_small = 2131232585;
        public static int svg_icon_line_arrow_upper = 2131232586;
        public static int svg_icon_line_arrow_upper_small = 2131232587;
        public static int svg_icon_line_arrow_upper_small_14 = 2131232588;
        public static int svg_icon_line_list = 2131232589;
        public static int svg_icon_line_lower_upper = 2131232590;
        public static int svg_icon_line_right_upper = 2131232591;
        public static int svg_icon_line_share_style = 2131232592;
        public static int svg_icon_location_hollow = 2131232593;
        public static int svg_icon_stars = 2131232594;
        public static int svg_icon_vip = 2131232595;
        public static int svg_icon_vip1 = 2131232596;
        public static int svg_language = 2131232597;
        public static int svg_lens_enlarge = 2131232598;
        public static int svg_lens_zoom_out = 2131232599;
        public static int svg_line_reduce = 2131232600;
        public static int svg_list_original = 2131232601;
        public static int svg_loading_scan_bg_banknotes = 2131232602;
        public static int svg_loading_scan_bg_barcode = 2131232603;
        public static int svg_loading_scan_bg_coin = 2131232604;
        public static int svg_loading_scan_bg_document = 2131232605;
        public static int svg_loading_scan_bg_food = 2131232606;
        public static int svg_loading_scan_bg_qrcode = 2131232607;
        public static int svg_lock = 2131232608;
        public static int svg_me = 2131232609;
        public static int svg_me1 = 2131232610;
        public static int svg_me2 = 2131232611;
        public static int svg_me_vip_crown = 2131232612;
        public static int svg_music_2 = 2131232613;
        public static int svg_newpaper = 2131232614;
        public static int svg_next = 2131232615;
        public static int svg_no_network = 2131232616;
        public static int svg_note = 2131232617;
        public static int svg_noti_coupon = 2131232618;
        public static int svg_notifications = 2131232619;
        public static int svg_notifications_active = 2131232620;
        public static int svg_notify_right_arrow = 2131232621;
        public static int svg_nova_1 = 2131232622;
        public static int svg_nova_2 = 2131232623;
        public static int svg_nova_3 = 2131232624;
        public static int svg_nova_4 = 2131232625;
        public static int svg_nova_5 = 2131232626;
        public static int svg_null = 2131232627;
        /**
         * The six svg_nutri_score_ icons run a to e and then na, at 2131232628 to 2131232633. "na"
         * sorts after "e", so it is last.
         */
        public static int svg_nutri_score_a = 2131232628;
        public static int svg_nutri_score_b = 2131232629;
        public static int svg_nutri_score_c = 2131232630;
        public static int svg_nutri_score_d = 2131232631;
        public static int svg_nutri_score_e = 2131232632;
        public static int svg_nutri_score_na = 2131232633;
        public static int svg_open = 2131232634;
        public static int svg_pdf = 2131232635;
        public static int svg_photo_album = 2131232636;
        public static int svg_play2 = 2131232637;
        public static int svg_privacy_lock = 2131232638;
        public static int svg_push_add = 2131232639;
        public static int svg_push_bill = 2131232640;
        public static int svg_push_retain = 2131232641;
        public static int svg_push_scan = 2131232642;
        public static int svg_push_scan_1 = 2131232643;
        public static int svg_qr = 2131232644;
        public static int svg_rectangle_light = 2131232645;
        public static int svg_retain_code = 2131232646;
        public static int svg_rotate_left = 2131232647;
        public static int svg_rotate_right = 2131232648;
        public static int svg_rubbish = 2131232649;
        public static int svg_save = 2131232650;
        public static int svg_save_into_album = 2131232651;
        public static int svg_scan_crop_left_rotate = 2131232652;
        public static int svg_scan_crop_next_img = 2131232653;
        public static int svg_scan_crop_no_crop = 2131232654;
        public static int svg_scan_crop_preview_img = 2131232655;
        public static int svg_scan_crop_reset_camera = 2131232656;
        public static int svg_scan_crop_right_rotate = 2131232657;
        public static int svg_scan_document_btn_icon = 2131232658;
        public static int svg_scan_icon = 2131232659;
        public static int svg_scan_loading_close = 2131232660;
        public static int svg_scan_loading_scan_fail = 2131232661;
        public static int svg_scan_page_close = 2131232662;
        public static int svg_scan_page_flash = 2131232663;
        public static int svg_scan_page_rotate_camera = 2131232664;
        public static int svg_scan_page_select_img_delete = 2131232665;
        public static int svg_scan_page_sop = 2131232666;
        public static int svg_scan_page_takepicture = 2131232667;
        public static int svg_scan_page_takepicture_disable = 2131232668;
        public static int svg_scan_photo_album = 2131232669;
        public static int svg_scan_plant_result_best_match = 2131232670;
        public static int svg_scan_plant_tips_correct = 2131232671;
        public static int svg_scan_plant_tips_mistake = 2131232672;
        public static int svg_scan_result_back = 2131232673;
        public static int svg_scan_result_lock = 2131232674;
        /**
         * svg_scanenrance_item_barcode = 2131232675 carries that exact spelling. Its id is next
         * to, but separate from, the svg_scanentrance_item_ names that follow.
         */
        public static int svg_scanenrance_item_barcode = 2131232675;
        /**
         * The eight svg_scanentrance_item_banner_ ids run 2131232677 to 2131232684. They precede
         * svg_scanentrance_item_banknote in the source, but banknote's id (2131232676) is lower.
         * Source order here is not id order.
         */
        public static int svg_scanentrance_item_banner_banknotes = 2131232677;
        public static int svg_scanentrance_item_banner_barcode = 2131232678;
        public static int svg_scanentrance_item_banner_coin = 2131232679;
        public static int svg_scanentrance_item_banner_document = 2131232680;
        public static int svg_scanentrance_item_banner_food = 2131232681;
        public static int svg_scanentrance_item_banner_passport = 2131232682;
        public static int svg_scanentrance_item_banner_plant = 2131232683;
        public static int svg_scanentrance_item_banner_qrcode = 2131232684;
        /**
         * svg_scanentrance_item_banknote = 2131232676 is placed after the banner entries in the
         * source. Its value falls between svg_scanenrance_item_barcode (2131232675) and
         * svg_scanentrance_item_banner_banknotes (2131232677). Reading the fields by position
         * therefore does not give ascending ids at this point.
         */
        public static int svg_scanentrance_item_banknote = 2131232676;
        public static int svg_scanentrance_item_coin = 2131232685;
        public static int svg_scanentrance_item_document = 2131232686;
        public static int svg_scanentrance_item_id_card = 2131232687;
        public static int svg_scanentrance_item_passport = 2131232688;
        public static int svg_scanentrance_item_plant = 2131232689;
        public static int svg_scanentrance_item_qrcode = 2131232690;
        public static int svg_scanentrance_item_receipt = 2131232691;
        /**
         * The svg_scanentrance_item_small_ icons (2131232692 to 2131232698) are separate from the
         * full-size svg_scanentrance_item_ ones. For example, small_coin is 2131232695 and coin is
         * 2131232685.
         */
        public static int svg_scanentrance_item_small_banknote = 2131232692;
        public static int svg_scanentrance_item_small_barcode = 2131232693;
        public static int svg_scanentrance_item_small_business_card = 2131232694;
        public static int svg_scanentrance_item_small_coin = 2131232695;
        public static int svg_scanentrance_item_small_document = 2131232696;
        public static int svg_scanentrance_item_small_food = 2131232697;
        public static int svg_scanentrance_item_small_qrcode = 2131232698;
        public static int svg_scanfood_fail = 2131232699;
        public static int svg_scanning = 2131232700;
        public static int svg_scanning_light = 2131232701;
        public static int svg_scanresult_share = 2131232702;
        public static int svg_search = 2131232703;
        public static int svg_setting = 2131232704;
        public static int svg_setting_1 = 2131232705;
        public static int svg_setting_clipboard = 2131232706;
        public static int svg_setting_earth = 2131232707;
        public static int svg_setting_flash = 2131232708;
        public static int svg_setting_notifications = 2131232709;
        public static int svg_setting_privacy = 2131232710;
        public static int svg_setting_refresh = 2131232711;
        public static int svg_setting_scan = 2131232712;
        public static int svg_setting_vibration = 2131232713;
        public static int svg_share_code = 2131232714;
        public static int svg_share_mail = 2131232715;
        public static int svg_shopping = 2131232716;
        public static int svg_show_on_map = 2131232717;
        public static int svg_star = 2131232718;
        public static int svg_tab_coupons = 2131232719;
        public static int svg_time_history = 2131232720;
        public static int svg_time_out = 2131232721;
        public static int svg_timely = 2131232722;
        public static int svg_timewithgod_tab_plan = 2131232723;
        public static int svg_to_refresh = 2131232724;
        public static int svg_undo = 2131232725;
        public static int svg_upm = 2131232726;
        public static int svg_version_update = 2131232727;
        public static int svg_vibration = 2131232728;
        public static int svg_video = 2131232729;
        public static int svg_vip_ad = 2131232730;
        public static int svg_vip_get_now = 2131232731;
        public static int svg_wallet = 2131232732;
        public static int svg_wallet_t3 = 2131232733;
        public static int svg_warn = 2131232734;
        public static int svg_weather_alert = 2131232735;
        public static int svg_weather_arrow = 2131232736;
        public static int svg_weather_big_freeze_rain = 2131232737;
        public static int svg_weather_big_hail = 2131232738;
        public static int svg_weather_big_rain = 2131232739;
        public static int svg_weather_big_snow = 2131232740;
        public static int svg_weather_clound_day = 2131232741;
        public static int svg_weather_cloundy = 2131232742;
        public static int svg_weather_dark_sunny = 2131232743;

        /**
         * svg_weather_dark_sunny_clound (2131232744) follows svg_weather_dark_sunny (2131232743),
         * its prefix. The light pair, 2131232747 and 2131232748, has the same relation.
         */
        public static int svg_weather_dark_sunny_clound = 2131232744;
        public static int svg_weather_fierce_wind = 2131232745;
        public static int svg_weather_hurricane = 2131232746;
        public static int svg_weather_light_sunny = 2131232747;
        public static int svg_weather_light_sunny_clound = 2131232748;
        public static int svg_weather_location = 2131232749;
        public static int svg_weather_location_icon = 2131232750;
        public static int svg_weather_location_select = 2131232751;
        public static int svg_weather_mid_fog = 2131232752;
        public static int svg_weather_mid_freeze_rain = 2131232753;
        public static int svg_weather_mid_hail = 2131232754;
        public static int svg_weather_mid_rain = 2131232755;
        public static int svg_weather_mid_snow = 2131232756;
        public static int svg_weather_mul_clound = 2131232757;
        public static int svg_weather_sandstorm = 2131232758;
        public static int svg_weather_smail_rain = 2131232759;
        public static int svg_weather_small_fog = 2131232760;
        public static int svg_weather_small_freeze_rain = 2131232761;
        public static int svg_weather_small_hail = 2131232762;
        public static int svg_weather_small_pieces_freeze_rain = 2131232763;
        public static int svg_weather_small_snow = 2131232764;
        public static int svg_weather_snowstorm = 2131232765;
        public static int svg_weather_sunrise = 2131232766;
        public static int svg_weather_thunderstorm = 2131232767;
        public static int svg_weather_tornado = 2131232768;
        public static int svg_web_search = 2131232769;
        public static int svg_wifi = 2131232770;
        public static int svg_write = 2131232771;
        public static int svg_zoom_out = 2131232772;
        public static int tab_indicator_selector = 2131232773;
        /**
         * The weather_bg_ backgrounds are ten dark names (2131232913 to 2131232922) followed by
         * ten light names (2131232923 to 2131232932) with the same suffix order: clouds, cloudy,
         * fog, hail, rain, sandstorm, snow, sunny, thunderstorm, tornado. In this listing each
         * light id equals its dark counterpart plus 10; for example, dark_fog 2131232915 and
         * light_fog 2131232925.
         */
        public static int weather_bg_dark_clouds = 2131232913;
        public static int weather_bg_dark_cloudy = 2131232914;
        public static int weather_bg_dark_fog = 2131232915;
        public static int weather_bg_dark_hail = 2131232916;
        public static int weather_bg_dark_rain = 2131232917;
        public static int weather_bg_dark_sandstorm = 2131232918;
        public static int weather_bg_dark_snow = 2131232919;
        public static int weather_bg_dark_sunny = 2131232920;
        public static int weather_bg_dark_thunderstorm = 2131232921;
        public static int weather_bg_dark_tornado = 2131232922;
        public static int weather_bg_light_clouds = 2131232923;
        public static int weather_bg_light_cloudy = 2131232924;
        public static int weather_bg_light_fog = 2131232925;
        public static int weather_bg_light_hail = 2131232926;
        public static int weather_bg_light_rain = 2131232927;
        public static int weather_bg_light_sandstorm = 2131232928;
        public static int weather_bg_light_snow = 2131232929;
        public static int weather_bg_light_sunny = 2131232930;
        public static int weather_bg_light_thunderstorm = 2131232931;
        /**
         * weather_bg_light_tornado = 2131232932 is the highest drawable id here, in the tenth and
         * last position of the light set.
         */
        public static int weather_bg_light_tornado = 2131232932;

        /**
         * Private constructor, placed after the fields here; declaration order does not affect
         * Java.
         */
        private drawable() {}
    }

    /**
     * Font identifiers of type 0x09. outfit_400 = 2131296265 is 0x7f090009, and the four fonts
     * take entries 0x09 to 0x0c.
     */
    public static final class font {
        private font() {}
        /**
         * outfit_400 and outfit_700 (2131296265, 2131296266) sort before rubik_regular and
         * rubik_semibold by their first letter. Each name is its own resource id.
         */
        public static int outfit_400 = 2131296265;
        public static int outfit_700 = 2131296266;
        public static int rubik_regular = 2131296267;
        public static int rubik_semibold = 2131296268;
    }


    /**
     * View identifiers of type 0x0a. Center_Vertical = 2131361800 is 0x7f0a0008. Names with
     * uppercase letters sort before lowercase ones in ASCII, so Center_Vertical, Circle, Disable,
     * Enable, Square and Top come before ad_icon_media.
     */
    public static final class id {
        /**
         * Center_Vertical (2131361800), Circle (2131361801), Disable (2131361802) and Enable
         * (2131361803) are consecutive. Square (2131361812) and Top (2131361815) come after gaps.
         */
        public static int Center_Vertical = 2131361800;
        public static int Circle = 2131361801;
        public static int Disable = 2131361802;
        public static int Enable = 2131361803;
        public static int Square = 2131361812;
        public static int Top = 2131361815;
        public static int ad_icon_media = 2131361880;
        /**
         * bannerAd (2131362345) and banner_ad (2131362346) are two different view ids. 'A' (0x41)
         * sorts below '_' (0x5F), so the camelCase name comes first. A layout using one name is
         * not found by a lookup using the other.
         */
        public static int bannerAd = 2131362345;
        public static int banner_ad = 2131362346;
        public static int barrier = 2131362352;
        public static int bottom_bar = 2131362418;
        public static int brightnessSlide = 2131362424;
        public static int btnClose = 2131362432;
        public static int btnDelete1 = 2131362433;
        public static int btnDelete2 = 2131362434;
        public static int btnDone = 2131362435;
        public static int btn_add = 2131362437;
        public static int btn_clear_search = 2131362440;
        public static int btn_overlay_clear_search = 2131362448;
        public static int btn_save = 2131362452;
        public static int cardHolderView = 2131362466;
        public static int cardTipResult = 2131362467;
        public static int card_bg = 2131362469;
        public static int center = 2131362471;
        public static int city_name_1 = 2131362487;
        public static int city_name_2 = 2131362488;
        public static int civ_password = 2131362489;
        public static int civ_wifi = 2131362490;
        /**
         * clCurrency, clIcon and clPhoto (2131362491 to 2131362493) sort before every cl_ name for
         * the same reason as bannerAd: their third characters are uppercase letters, all below
         * '_'.
         */
        public static int clCurrency = 2131362491;
        public static int clIcon = 2131362492;
        public static int clPhoto = 2131362493;
        public static int cl_ad_container = 2131362495;
        public static int cl_background = 2131362496;
        public static int cl_bottom_menu = 2131362498;
        public static int cl_close = 2131362499;
        public static int cl_container = 2131362500;
        public static int cl_content = 2131362501;
        public static int cl_create = 2131362502;
        public static int cl_first = 2131362503;
        public static int cl_head = 2131362504;
        public static int cl_header = 2131362505;
        public static int cl_image = 2131362506;
        public static int cl_input = 2131362507;
        public static int cl_item = 2131362508;
        public static int cl_lock = 2131362509;
        public static int cl_ok = 2131362510;
        public static int cl_part_1 = 2131362511;
        public static int cl_request_invalid = 2131362512;
        public static int cl_result = 2131362513;
        public static int cl_root = 2131362514;
        public static int cl_scan = 2131362515;
        public static int cl_second = 2131362516;
        public static int cl_star = 2131362517;
        public static int cl_title = 2131362518;
        public static int cl_weather = 2131362519;
        public static int cl_weather_bg = 2131362520;
        public static int colorPickerView = 2131362532;
        public static int container = 2131362538;
        /**
         * designPreview (2131362594) and design_preview (2131362600) are distinct ids six apart.
         * Each matches only a view declared with that exact name.
         */
        public static int designPreview = 2131362594;
        public static int design_preview = 2131362600;
        public static int div1 = 2131362614;
        public static int div2 = 2131362615;
        public static int dpv_from = 2131362639;
        public static int dpv_to = 2131362640;
        public static int empty_view = 2131362662;
        public static int etCustom = 2131362670;
        public static int et_card_name = 2131362671;
        public static int et_card_number = 2131362672;
        public static int et_encryption = 2131362673;
        public static int et_hide_network = 2131362674;
        public static int et_overlay_store_search = 2131362676;
        public static int et_search = 2131362677;
        public static int et_summary = 2131362678;
        public static int flFoldUp = 2131362701;
        public static int flViewpager = 2131362702;
        public static int fl_back_first_sign = 2131362703;
        public static int fl_back_second_sign = 2131362704;
        public static int fl_bottom_container = 2131362705;
        public static int fl_code_bottom = 2131362706;
        public static int fl_code_top_container = 2131362707;
        public static int fl_container = 2131362708;
        public static int fl_content = 2131362709;
        public static int fl_custom = 2131362710;
        public static int fl_entrance_bg = 2131362711;
        public static int fl_first_container = 2131362712;
        public static int fl_food_bottom = 2131362713;
        public static int fl_fourth_container = 2131362714;
        public static int fl_front_first_sign = 2131362715;
        public static int fl_front_second_sign = 2131362716;
        public static int fl_icon = 2131362717;
        public static int fl_image = 2131362718;
        public static int fl_media = 2131362719;
        public static int fl_net_error = 2131362721;
        public static int fl_outer_container = 2131362722;
        public static int fl_refresh = 2131362723;
        public static int fl_right = 2131362724;
        public static int fl_second_container = 2131362725;
        public static int fl_select_first = 2131362726;
        public static int fl_select_sign = 2131362727;
        public static int fl_share = 2131362728;
        public static int fl_tab_container = 2131362729;
        public static int fl_third_container = 2131362730;
        public static int fl_top = 2131362731;
        public static int floating_panel = 2131362734;
        public static int flyColorDot = 2131362735;
        public static int fly_content = 2131362736;
        /**
         * fly_start_1 to fly_start_5 are consecutive ids from 2131362738 to 2131362742. Their
         * single-digit suffixes keep numeric order.
         */
        public static int fly_start_1 = 2131362738;
        public static int fly_start_2 = 2131362739;
        public static int fly_start_3 = 2131362740;
        public static int fly_start_4 = 2131362741;
        public static int fly_start_5 = 2131362742;
        public static int fragment_container = 2131362744;
        public static int gp_image = 2131362755;
        public static int gp_no_image = 2131362756;
        public static int group_create = 2131362759;
        public static int group_guide = 2131362761;
        public static int group_hor = 2131362762;
        public static int group_select = 2131362763;
        public static int group_update = 2131362764;
        public static int group_ver = 2131362765;
        public static int hs_action = 2131362779;
        public static int humidity = 2131362780;
        public static int icReceipt = 2131362781;
        public static int ic_humidity = 2131362782;
        public static int ic_wind = 2131362783;
        public static int icon_1 = 2131362785;
        public static int icon_2 = 2131362786;
        public static int imageView = 2131362799;
        /**
         * img_next0 to img_next3 are 2131362803 to 2131362806, so img_nextN = 2131362803 + N
         * across these four fields.
         */
        public static int img_next0 = 2131362803;
        public static int img_next1 = 2131362804;
        public static int img_next2 = 2131362805;
        public static int img_next3 = 2131362806;
        public static int img_present = 2131362807;
        public static int item_card_pack = 2131363031;
        public static int item_change_image = 2131363032;
        public static int item_check = 2131363033;
        public static int item_city_1 = 2131363034;
        public static int item_city_2 = 2131363035;
        public static int item_cmp = 2131363036;
        public static int item_collect = 2131363037;
        public static int item_continuous_scanning = 2131363038;
        public static int item_copy = 2131363039;
        public static int item_delete = 2131363040;
        public static int item_flash = 2131363042;
        public static int item_history = 2131363043;
        public static int item_privacy = 2131363050;
        public static int item_read_news = 2131363051;
        public static int item_remind_set = 2131363052;
        public static int item_root = 2131363053;
        public static int item_rotate_left = 2131363054;
        public static int item_rotate_right = 2131363055;
        public static int item_select_language = 2131363056;
        public static int item_service = 2131363057;
        public static int item_share = 2131363058;
        public static int item_vibrate = 2131363064;
        /**
         * The ivX camelCase ids (ivArrow 2131363066 to ivWeather 2131363092) all come before the
         * iv_ ids starting at iv_1 (2131363093), because uppercase letters sort below '_'.
         */
        public static int ivArrow = 2131363066;
        public static int ivBack = 2131363067;
        public static int ivBarcode = 2131363068;
        public static int ivBg = 2131363069;
        public static int ivBg2 = 2131363070;
        public static int ivBgFoldUp = 2131363071;
        public static int ivBorder = 2131363072;
        public static int ivClose = 2131363073;
        public static int ivCover = 2131363074;
        public static int ivCoverBg = 2131363075;
        public static int ivDelete = 2131363076;
        public static int ivFoldUp = 2131363077;
        public static int ivHeader = 2131363078;
        public static int ivOnSubtotalCorrect = 2131363079;
        public static int ivOnTotalCorrect = 2131363080;
        public static int ivPhoto1 = 2131363081;
        public static int ivPhoto2 = 2131363082;
        public static int ivQRCode = 2131363083;
        public static int ivReceiptPreview = 2131363084;
        public static int ivRed = 2131363085;
        public static int ivShare = 2131363086;
        public static int ivSubtotalEdit = 2131363087;
        public static int ivTaxEdit = 2131363088;
        public static int ivTipPercentEdit = 2131363089;
        public static int ivTopBg = 2131363090;
        public static int ivTotalEdit = 2131363091;
        public static int ivWeather = 2131363092;
        public static int iv_1 = 2131363093;
        public static int iv_add = 2131363100;
        public static int iv_add_icon = 2131363101;
        public static int iv_alert = 2131363102;
        public static int iv_allow_bg = 2131363103;
        public static int iv_arrow = 2131363104;
        public static int iv_back = 2131363105;
        public static int iv_back_1 = 2131363106;
        public static int iv_back_2 = 2131363107;
        public static int iv_barcode = 2131363108;
        public static int iv_bg = 2131363109;
        public static int iv_blur_mask_left = 2131363112;
        public static int iv_blur_mask_right = 2131363113;
        public static int iv_camera = 2131363114;
        public static int iv_carbohydrate_dot = 2131363115;
        public static int iv_carbohydrate_ratio = 2131363116;
        public static int iv_check = 2131363117;
        public static int iv_close = 2131363118;
        public static int iv_close_2 = 2131363119;
        public static int iv_code = 2131363120;
        public static int iv_code_style = 2131363121;
        public static int iv_collect = 2131363122;
        public static int iv_confirm = 2131363123;
        public static int iv_content = 2131363124;
        public static int iv_content_bg = 2131363125;
        public static int iv_coupon_desc = 2131363126;
        public static int iv_coupon_img = 2131363127;
        public static int iv_coupons_icon = 2131363128;
        public static int iv_cover = 2131363129;
        public static int iv_create = 2131363130;
        public static int iv_crop_view = 2131363131;
        public static int iv_cur_weather = 2131363132;
        public static int iv_cur_weather_arrow = 2131363133;
        public static int iv_currency_desc = 2131363134;
        public static int iv_currency_img = 2131363135;
        public static int iv_decrease_zoom = 2131363136;
        public static int iv_default_icon = 2131363137;
        public static int iv_delete = 2131363138;
        public static int iv_design_blur_bg = 2131363139;
        public static int iv_design_blur_bg_black = 2131363140;
        public static int iv_design_image = 2131363141;
        public static int iv_design_image_bg = 2131363142;
        public static int iv_dot = 2131363143;
        public static int iv_download = 2131363144;
        public static int iv_empty_icon = 2131363145;
        public static int iv_entrance_icon = 2131363146;
        public static int iv_fat_dot = 2131363147;
        public static int iv_fat_ratio = 2131363148;
        public static int iv_file = 2131363149;
        public static int iv_first = 2131363150;
        public static int iv_flash = 2131363151;
        public static int iv_food_bg = 2131363152;
        public static int iv_food_img = 2131363153;
        public static int iv_fourth = 2131363154;
        public static int iv_front_1 = 2131363155;
        public static int iv_front_2 = 2131363156;
        public static int iv_get_now = 2131363157;
        public static int iv_grade = 2131363159;
        public static int iv_hand = 2131363160;
        public static int iv_header_icon = 2131363161;
        public static int iv_icon = 2131363162;
        public static int iv_image = 2131363163;
        public static int iv_increase_zoom = 2131363164;
        public static int iv_invalid_img = 2131363165;
        public static int iv_item = 2131363166;
        public static int iv_item_icon = 2131363167;
        public static int iv_left_img = 2131363168;
        public static int iv_lifetime_close = 2131363169;
        public static int iv_lifetime_member = 2131363170;
        public static int iv_line = 2131363171;
        public static int iv_line_bottom = 2131363172;
        public static int iv_line_top = 2131363173;
        public static int iv_location_select_1 = 2131363174;
        public static int iv_location_select_2 = 2131363175;
        public static int iv_logo = 2131363176;
        public static int iv_logo2 = 2131363177;
        public static int iv_marker_second = 2131363178;
        public static int iv_menu = 2131363182;
        public static int iv_news = 2131363183;
        public static int iv_notice_icon = 2131363184;
        public static int iv_notify_bg = 2131363185;
        public static int iv_observe_img = 2131363186;
        public static int iv_observe_img2 = 2131363187;
        public static int iv_origin_img = 2131363188;
        public static int iv_pack = 2131363189;
        public static int iv_permission_guide_close = 2131363190;
        public static int iv_placeholder = 2131363191;
        public static int iv_placeholder_bg = 2131363192;
        public static int iv_platform_icon = 2131363193;
        public static int iv_play = 2131363194;
        public static int iv_process_grade = 2131363195;
        public static int iv_protein_dot = 2131363196;
        public static int iv_protein_ratio = 2131363197;
        public static int iv_recovery = 2131363198;
        public static int iv_reset_camera = 2131363199;
        public static int iv_reset_scan = 2131363200;
        public static int iv_reverse_img = 2131363201;
        public static int iv_reverse_img2 = 2131363202;
        public static int iv_revoke = 2131363203;
        public static int iv_right = 2131363204;
        public static int iv_save_into_album = 2131363205;
        public static int iv_save_pdf = 2131363206;
        public static int iv_scan = 2131363207;
        public static int iv_scan_fail = 2131363208;
        public static int iv_scan_icon = 2131363209;
        public static int iv_scan_top_bg = 2131363210;
        public static int iv_scanning = 2131363211;
        public static int iv_score = 2131363212;
        public static int iv_second = 2131363213;
        public static int iv_select = 2131363214;
        public static int iv_set = 2131363215;
        public static int iv_share = 2131363216;
        public static int iv_share_code = 2131363217;
        public static int iv_skip = 2131363218;
        public static int iv_sop = 2131363219;
        public static int iv_source = 2131363220;
        public static int iv_source_noimg = 2131363221;
        /**
         * iv_star_1 to iv_star_5 are contiguous ids 2131363222 to 2131363226, in star order.
         */
        public static int iv_star_1 = 2131363222;
        public static int iv_star_2 = 2131363223;
        public static int iv_star_3 = 2131363224;
        public static int iv_star_4 = 2131363225;
        public static int iv_star_5 = 2131363226;
        public static int iv_take_picture = 2131363227;
        public static int iv_third = 2131363228;
        public static int iv_to_top = 2131363229;
        public static int iv_toolbar_back = 2131363230;
        public static int iv_toolbar_bg = 2131363231;
        public static int iv_top = 2131363232;
        public static int iv_top_bg = 2131363233;
        public static int iv_top_img = 2131363234;
        public static int iv_trend = 2131363235;
        public static int iv_vip_bg = 2131363236;
        public static int iv_vip_img1 = 2131363237;
        public static int iv_vip_symbol = 2131363238;
        public static int iv_voice = 2131363239;
        public static int iv_weather = 2131363240;
        public static int iv_weather_back = 2131363241;
        public static int iv_weather_bg = 2131363242;
        public static int layoutTipResult = 2131363248;
        public static int layout_ad_container = 2131363250;
        public static int left = 2131363254;
        /**
         * ll1 to ll5 are 2131363270 to 2131363274. They sort before llAmountPerPerson (2131363275)
         * because digits sort below uppercase letters.
         */
        public static int ll1 = 2131363270;
        public static int ll2 = 2131363271;
        public static int ll3 = 2131363272;
        public static int ll4 = 2131363273;
        public static int ll5 = 2131363274;
        public static int llAmountPerPerson = 2131363275;
        public static int llLoading = 2131363276;
        public static int llNotifyGuide = 2131363277;
        public static int llOnSubtotal = 2131363278;
        public static int llOnTotal = 2131363279;
        public static int llSubtotal = 2131363280;
        public static int llTipPerPerson = 2131363281;
        public static int ll_action = 2131363282;
        public static int ll_add = 2131363283;
        public static int ll_back = 2131363284;
        public static int ll_barcode_content = 2131363285;
        public static int ll_barcode_loading = 2131363286;
        public static int ll_bottom_confirm = 2131363287;
        public static int ll_bottom_menu = 2131363288;
        public static int ll_bottom_opt = 2131363289;
        public static int ll_bottom_qrcode = 2131363290;
        public static int ll_collect = 2131363291;
        public static int ll_container = 2131363292;
        public static int ll_content = 2131363293;
        public static int ll_content_container = 2131363294;
        public static int ll_cover = 2131363295;
        public static int ll_create = 2131363296;
        public static int ll_delete = 2131363297;
        public static int ll_empty = 2131363298;
        public static int ll_entrance = 2131363299;
        public static int ll_fail = 2131363300;
        public static int ll_fail_container = 2131363301;
        public static int ll_favorite = 2131363302;
        public static int ll_food_processing = 2131363303;
        public static int ll_food_top_container = 2131363304;
        public static int ll_foodcode_loading = 2131363305;
        public static int ll_header = 2131363306;
        public static int ll_icon = 2131363307;
        public static int ll_lock = 2131363308;
        public static int ll_logo = 2131363309;
        public static int ll_menu_first = 2131363310;
        public static int ll_menu_second = 2131363311;
        public static int ll_nutritional_score = 2131363313;
        public static int ll_open = 2131363314;
        public static int ll_open_vip = 2131363315;
        public static int ll_qrcode_content = 2131363316;
        public static int ll_qrcode_loading = 2131363317;
        public static int ll_re_edit = 2131363318;
        public static int ll_reset_scan = 2131363319;
        public static int ll_save_img = 2131363320;
        public static int ll_save_pdf = 2131363321;
        public static int ll_scan_banknotes = 2131363322;
        public static int ll_scan_coin = 2131363323;
        public static int ll_scan_fail = 2131363324;
        public static int ll_scan_foods = 2131363325;
        public static int ll_scan_requesting = 2131363326;
        public static int ll_scan_requesting_fail = 2131363327;
        public static int ll_scroll_container = 2131363328;
        public static int ll_second_container = 2131363329;
        public static int ll_star = 2131363330;
        public static int ll_tax = 2131363331;
        public static int ll_third_container = 2131363332;
        public static int ll_tip = 2131363333;
        public static int ll_title = 2131363334;
        public static int ll_total = 2131363335;
        public static int ll_watch_ad = 2131363336;
        public static int ll_weather = 2131363337;
        /**
         * lllBottom (2131363338) sorts after every ll_ name because its third character 'l'
         * outranks '_'. It is not part of the ll_ group.
         */
        public static int lllBottom = 2131363338;
        public static int lly_cur_temp = 2131363339;
        public static int lly_hourly_forecast = 2131363340;
        public static int lly_location = 2131363341;
        public static int lly_weather_info = 2131363342;
        public static int lly_weekly_forecast = 2131363343;
        public static int loadingPro = 2131363350;
        public static int lottieView = 2131363356;
        public static int lottie_anim_scan = 2131363357;
        public static int lottie_scan_banknotes = 2131363359;
        public static int lottie_scan_barcode = 2131363360;
        public static int lottie_scan_coin = 2131363361;
        public static int lottie_scan_foodcode = 2131363362;
        public static int lottie_scan_foods = 2131363363;
        public static int lottie_scan_qrcode = 2131363364;
        public static int lottie_scan_requesting = 2131363365;
        /**
         * mobile_navigation here is a view id (2131363587). The navigation holder has a field of
         * the same name with value 2131820544. The two cannot be swapped.
         */
        public static int mobile_navigation = 2131363587;
        public static int nav_host_fragment_activity_main = 2131363632;
        public static int nav_view = 2131363634;
        /**
         * navigationBar (2131363635) and navigation_bar (2131363636) are different view ids.
         */
        public static int navigationBar = 2131363635;
        public static int navigation_bar = 2131363636;
        public static int navigation_coupons = 2131363643;
        public static int navigation_create = 2131363644;
        public static int navigation_currency = 2131363645;
        public static int navigation_me = 2131363648;
        public static int navigation_scanning = 2131363649;
        public static int nsv_content = 2131363671;
        public static int optionCamera = 2131363692;
        public static int optionGallery = 2131363693;
        public static int overlay_qrcode_content = 2131363697;
        public static int pdfView = 2131363709;
        public static int photo1Container = 2131363713;
        public static int photo1Placeholder = 2131363714;
        public static int photo2Container = 2131363715;
        public static int photo2Placeholder = 2131363716;
        public static int photoView = 2131363717;
        public static int previewView = 2131363729;
        public static int progress_bar_loading = 2131363731;
        public static int progress_loading = 2131363734;
        /**
         * rb_1 to rb_3 are consecutive ids from 2131363745 to 2131363747.
         */
        public static int rb_1 = 2131363745;
        public static int rb_2 = 2131363746;
        public static int rb_3 = 2131363747;
        public static int recyclerView = 2131363749;
        public static int recycler_contacts = 2131363750;
        public static int recycler_lan = 2131363751;
        public static int recycler_stores = 2131363752;
        public static int recycler_view = 2131363753;
        public static int rg = 2131363762;
        public static int right = 2131363763;
        public static int rightSpace = 2131363764;
        public static int rlBottomContainer = 2131363770;
        public static int rlTopOptContainer = 2131363771;

        public static int rl_ad = 2131363772;
        public static int rl_bottom_container = 2131363773;
        public static int rl_bottom_second_entrance = 2131363774;
        public static int rl_code_style = 2131363775;
        public static int rl_collect = 2131363776;
        public static int rl_container = 2131363777;
        public static int rl_content = 2131363778;
        public static int rl_content_container = 2131363779;
        public static int rl_delete = 2131363780;
        public static int rl_header = 2131363781;
        public static int rl_images = 2131363782;
        public static int rl_img_food = 2131363783;
        public static int rl_imgs_banknotes = 2131363784;
        public static int rl_imgs_coin = 2131363785;
        public static int rl_lifetime_container = 2131363786;
        public static int rl_lifetime_header = 2131363787;
        public static int rl_lifetime_member = 2131363788;
        public static int rl_loading_container = 2131363789;
        public static int rl_no_lifetime_container = 2131363790;
        public static int rl_open_vip = 2131363791;
        public static int rl_reset_camera = 2131363792;
        public static int rl_select = 2131363793;
        public static int rl_top_container = 2131363794;
        public static int rl_top_opt_container = 2131363795;
        public static int rl_vip_container = 2131363796;
        public static int rl_watch_ad = 2131363797;
        public static int root = 2131363798;
        public static int root_code = 2131363799;
        public static int root_content = 2131363800;
        public static int root_view = 2131363801;
        public static int rowOptions = 2131363803;
        public static int row_card_color = 2131363804;
        public static int row_custom_logo = 2131363805;
        public static int row_delete_card = 2131363806;
        public static int row_overlay_search = 2131363808;
        public static int row_search_logo = 2131363809;
        public static int rv_content = 2131363811;
        public static int rv_data = 2131363812;
        public static int rv_imgs = 2131363813;
        public static int rv_list = 2131363814;
        public static int rv_news = 2131363815;
        public static int rv_price_list = 2131363816;
        public static int rv_recommend = 2131363817;
        public static int rv_result = 2131363818;
        public static int rv_select_imgs = 2131363819;
        public static int rv_weekly_forecast = 2131363820;
        public static int scroll = 2131363826;
        public static int scroll_barcode_content = 2131363830;
        public static int scroll_container = 2131363831;
        public static int scroll_content = 2131363832;
        public static int scroll_ll_bottom_barcode = 2131363833;
        public static int scroll_qrcode_content = 2131363834;
        public static int scroll_view = 2131363835;
        public static int search_bar_container = 2131363839;
        public static int seek_bar = 2131363849;
        public static int seek_bar_zoom = 2131363850;
        public static int space = 2131363882;
        public static int space2 = 2131363883;
        public static int statusBar = 2131363912;
        public static int store_search_overlay = 2131363916;
        public static int swipe_refresh = 2131363921;
        public static int switchRoundTip = 2131363922;
        public static int tab_layout = 2131363926;
        public static int tab_text = 2131363928;
        public static int text_input_edit = 2131363955;
        public static int text_input_layout = 2131363958;
        public static int text_view_date = 2131363960;
        public static int text_view_format = 2131363961;
        public static int text_view_text = 2131363962;
        public static int til_encryption = 2131363969;
        public static int til_hide_network = 2131363970;
        public static int toolbar = 2131363978;
        public static int top_entrance_view = 2131363984;
        /**
         * tvAmount (2131364099) opens the tvX camelCase ids, which run up to tvUrl (2131364141)
         * and precede every tv_ id.
         */
        public static int tvAmount = 2131364099;
        public static int tvAmountPerPersonResult = 2131364100;
        public static int tvBarcodeNumber = 2131364101;
        public static int tvDone = 2131364102;
        public static int tvEdit = 2131364103;
        public static int tvFinalAmountResult = 2131364104;
        public static int tvInvalid = 2131364105;
        /**
         * tvKey0 to tvKey9 are contiguous ids from 2131364106 to 2131364115, so tvKeyN =
         * 2131364106 + N for a single digit N. For example, tvKey7 = 2131364113. tvKeyDot is
         * 2131364116, after the digits because 'D' sorts above '9'.
         */
        public static int tvKey0 = 2131364106;
        public static int tvKey1 = 2131364107;
        public static int tvKey2 = 2131364108;
        public static int tvKey3 = 2131364109;
        public static int tvKey4 = 2131364110;
        public static int tvKey5 = 2131364111;
        public static int tvKey6 = 2131364112;
        public static int tvKey7 = 2131364113;
        public static int tvKey8 = 2131364114;
        public static int tvKey9 = 2131364115;
        public static int tvKeyDot = 2131364116;
        public static int tvMaybeLater = 2131364117;
        public static int tvNew = 2131364118;
        public static int tvOk = 2131364119;
        public static int tvOnSubtotal = 2131364120;
        public static int tvOnTotal = 2131364121;
        /**
         * tvPreset18, tvPreset20 and tvPreset22 are consecutive ids 2131364122 to 2131364124. The
         * numbers in the names do not show up in the ids.
         */
        public static int tvPreset18 = 2131364122;
        public static int tvPreset20 = 2131364123;
        public static int tvPreset22 = 2131364124;
        public static int tvRetry = 2131364125;
        public static int tvSave = 2131364126;
        public static int tvShareDesc = 2131364127;
        public static int tvSplitCount = 2131364128;
        public static int tvSplitDecrease = 2131364129;
        public static int tvSplitIncrease = 2131364130;
        public static int tvSubtotal = 2131364131;
        public static int tvTax = 2131364132;
        public static int tvTipPerPersonResult = 2131364133;
        public static int tvTipPercentValue = 2131364134;
        public static int tvTipResultTitle = 2131364135;
        public static int tvTipTotalResult = 2131364136;
        public static int tvTipWarning = 2131364137;
        public static int tvTips = 2131364138;
        public static int tvTitle = 2131364139;
        public static int tvTotal = 2131364140;
        public static int tvUrl = 2131364141;
        /**
         * tv_1 to tv_6 and their _tip variants interleave: tv_1 (2131364142), tv_1_tip
         * (2131364143), tv_2 (2131364144), tv_2_tip, tv_3, tv_3_tip, then tv_4 to tv_6. Only 1 to
         * 3 have tip partners.
         */
        public static int tv_1 = 2131364142;
        public static int tv_1_tip = 2131364143;
        public static int tv_2 = 2131364144;
        public static int tv_2_tip = 2131364145;
        public static int tv_3 = 2131364146;
        public static int tv_3_tip = 2131364147;
        public static int tv_4 = 2131364148;
        public static int tv_5 = 2131364149;
        public static int tv_6 = 2131364150;
        public static int tv_alert = 2131364151;
        public static int tv_best_match = 2131364152;
        public static int tv_bottom_remind = 2131364153;
        public static int tv_btn = 2131364154;
        public static int tv_cancel = 2131364155;
        public static int tv_carbohydrate_label = 2131364156;
        public static int tv_carbohydrate_scale = 2131364157;
        public static int tv_carbohydrate_value = 2131364158;
        public static int tv_carbohydrateratio = 2131364159;
        public static int tv_category = 2131364160;
        public static int tv_city = 2131364162;
        public static int tv_click_start_hint = 2131364163;
        public static int tv_clock = 2131364164;
        public static int tv_close = 2131364165;
        public static int tv_code = 2131364166;
        public static int tv_coin_name = 2131364167;
        public static int tv_collect = 2131364168;
        public static int tv_confirm = 2131364169;
        public static int tv_confirm_pay = 2131364170;
        public static int tv_content = 2131364171;
        public static int tv_copy = 2131364172;
        public static int tv_count = 2131364173;
        public static int tv_coupon_name = 2131364174;
        public static int tv_coupons_code = 2131364175;
        public static int tv_coupons_title = 2131364176;
        public static int tv_create = 2131364177;
        public static int tv_create_desc = 2131364178;
        public static int tv_cur_temp_type = 2131364179;
        public static int tv_cur_temperature = 2131364180;
        public static int tv_cur_temperature_rang = 2131364181;
        public static int tv_cur_temperature_unit = 2131364182;
        public static int tv_cur_weather = 2131364183;
        public static int tv_currency_name = 2131364184;
        public static int tv_data_source = 2131364185;
        public static int tv_datasource_desc = 2131364186;
        public static int tv_datasource_label = 2131364187;
        public static int tv_date = 2131364188;
        public static int tv_date_today = 2131364189;
        public static int tv_day = 2131364190;
        public static int tv_desc = 2131364191;
        public static int tv_design_name = 2131364193;
        public static int tv_diameter = 2131364195;
        public static int tv_edit = 2131364196;
        public static int tv_element = 2131364197;
        public static int tv_element_desc = 2131364198;
        public static int tv_element_label = 2131364199;
        public static int tv_enable_now = 2131364200;
        public static int tv_entering_the_app = 2131364201;
        public static int tv_entrance_name = 2131364202;
        public static int tv_fail = 2131364203;
        public static int tv_fat_label = 2131364204;
        public static int tv_fat_ratio = 2131364205;
        public static int tv_fat_scale = 2131364206;
        public static int tv_fat_value = 2131364207;
        public static int tv_first = 2131364208;
        public static int tv_first_content = 2131364209;
        public static int tv_food_name = 2131364210;
        public static int tv_food_processing_desc = 2131364211;
        public static int tv_fourth = 2131364212;
        public static int tv_get = 2131364213;
        public static int tv_goto = 2131364215;
        public static int tv_guide_ok = 2131364217;
        public static int tv_hint = 2131364218;
        public static int tv_hourly_tip = 2131364219;
        public static int tv_humidity = 2131364220;
        public static int tv_ingredients = 2131364221;
        public static int tv_invalid = 2131364222;
        public static int tv_issuer = 2131364223;
        public static int tv_issuer_country = 2131364224;
        public static int tv_issuer_time = 2131364225;
        public static int tv_item = 2131364226;
        public static int tv_kcal_label = 2131364227;
        public static int tv_kcal_value = 2131364228;
        public static int tv_left_title = 2131364229;
        public static int tv_loading = 2131364230;
        public static int tv_location = 2131364231;
        public static int tv_logo_name = 2131364232;
        public static int tv_logo_title = 2131364233;
        public static int tv_material = 2131364234;
        public static int tv_media_url = 2131364235;
        public static int tv_more = 2131364236;
        public static int tv_my_qr = 2131364237;
        public static int tv_name = 2131364238;
        public static int tv_name2 = 2131364239;
        public static int tv_new = 2131364240;
        public static int tv_news = 2131364241;
        public static int tv_next = 2131364242;
        /**
         * tv_next0_temperature to tv_next3_temperature are 2131364243 to 2131364246. The matching
         * tv_time_next0 to tv_time_next3 are 2131364322 to 2131364325, so each temperature view is
         * 79 ids below its time view here.
         */
        public static int tv_next0_temperature = 2131364243;
        public static int tv_next1_temperature = 2131364244;
        public static int tv_next2_temperature = 2131364245;
        public static int tv_next3_temperature = 2131364246;
        public static int tv_no_more = 2131364247;
        public static int tv_notice_allow = 2131364248;
        public static int tv_notice_desc = 2131364249;
        public static int tv_notify_first_content = 2131364250;
        public static int tv_notify_second_content = 2131364251;
        public static int tv_notify_third_content = 2131364252;
        public static int tv_number = 2131364253;
        public static int tv_nutritional_desc = 2131364254;
        public static int tv_nutritional_grade = 2131364255;
        public static int tv_nutritional_score = 2131364256;
        public static int tv_ok = 2131364257;
        public static int tv_open = 2131364258;
        public static int tv_open_vip_first = 2131364259;
        public static int tv_page_index = 2131364260;
        public static int tv_page_num = 2131364261;
        public static int tv_parse = 2131364263;
        public static int tv_path_name = 2131364264;
        public static int tv_platform_name = 2131364265;
        public static int tv_position = 2131364266;
        public static int tv_prefix = 2131364267;
        public static int tv_prefix_1 = 2131364268;
        public static int tv_prefix_2 = 2131364269;
        public static int tv_prefix_3 = 2131364270;
        public static int tv_present_temperature = 2131364271;
        public static int tv_present_time = 2131364272;
        public static int tv_price = 2131364273;
        public static int tv_price_type = 2131364274;
        public static int tv_price_value = 2131364275;
        public static int tv_privacy = 2131364276;
        public static int tv_progress_value = 2131364277;
        public static int tv_protein_label = 2131364279;
        public static int tv_protein_ratio = 2131364280;
        public static int tv_protein_scale = 2131364281;
        public static int tv_protein_value = 2131364282;
        public static int tv_quality_desc = 2131364283;
        public static int tv_quality_label = 2131364284;
        public static int tv_range = 2131364285;
        public static int tv_recognition_select_img_remind = 2131364286;
        public static int tv_recommend_title = 2131364287;
        public static int tv_refresh = 2131364288;
        public static int tv_requesting_content = 2131364289;
        public static int tv_reset_scan = 2131364290;
        public static int tv_resume_purchase = 2131364291;
        public static int tv_save = 2131364292;
        public static int tv_save_album = 2131364293;
        public static int tv_save_into_album = 2131364294;
        public static int tv_save_pdf = 2131364295;
        public static int tv_scan = 2131364296;
        public static int tv_scan_title = 2131364297;
        public static int tv_score_name = 2131364298;
        public static int tv_search_logo_label = 2131364299;
        public static int tv_second = 2131364300;
        public static int tv_second_content = 2131364301;
        public static int tv_see = 2131364302;
        public static int tv_select_img_count = 2131364303;
        public static int tv_setting_title = 2131364304;
        public static int tv_share = 2131364305;
        public static int tv_skip = 2131364306;
        public static int tv_source = 2131364307;
        public static int tv_source_noimg = 2131364308;
        public static int tv_start_scan = 2131364309;
        public static int tv_store_name = 2131364310;
        public static int tv_submit = 2131364311;
        public static int tv_subtitle = 2131364312;
        public static int tv_suffix_1 = 2131364313;
        public static int tv_sunrise = 2131364314;
        public static int tv_temp = 2131364315;
        public static int tv_temperature = 2131364316;
        public static int tv_term_of_service = 2131364317;
        public static int tv_text = 2131364318;
        public static int tv_thickness = 2131364319;
        public static int tv_third = 2131364320;
        public static int tv_time = 2131364321;
        public static int tv_time_next0 = 2131364322;
        public static int tv_time_next1 = 2131364323;
        public static int tv_time_next2 = 2131364324;
        public static int tv_time_next3 = 2131364325;
        public static int tv_time_range = 2131364326;
        public static int tv_tip = 2131364327;
        public static int tv_title = 2131364328;
        public static int tv_title2 = 2131364329;
        public static int tv_tomorrow_temperature = 2131364330;
        public static int tv_tomorrow_weather = 2131364331;
        public static int tv_toolbar_title = 2131364332;
        public static int tv_total_kcal = 2131364333;
        public static int tv_type_name = 2131364334;
        public static int tv_unit = 2131364335;
        public static int tv_unit_c = 2131364336;
        public static int tv_unit_f = 2131364337;
        public static int tv_update = 2131364338;
        public static int tv_version = 2131364339;
        public static int tv_view_all = 2131364340;
        public static int tv_view_close = 2131364341;
        public static int tv_view_desc = 2131364342;
        public static int tv_vip_date = 2131364343;
        public static int tv_vip_desc = 2131364344;
        public static int tv_vip_hint = 2131364345;
        public static int tv_weather = 2131364346;
        public static int tv_weight = 2131364347;
        public static int tv_wind = 2131364348;
        public static int tv_year = 2131364349;
        public static int tv_years = 2131364350;
        /**
         * v_bottom (2131364361) to v_top (2131364364) are short-prefixed ids. The viewX and view_
         * names that follow are separate entries starting at 2131364376.
         */
        public static int v_bottom = 2131364361;
        public static int v_guide_bg = 2131364362;
        public static int v_guide_btn_bg = 2131364363;
        public static int v_top = 2131364364;
        public static int viewData = 2131364376;
        public static int viewFinder = 2131364377;
        public static int viewLoading = 2131364378;
        public static int viewLottie = 2131364379;
        public static int viewPager = 2131364380;
        public static int viewScroll = 2131364381;
        public static int viewShareBottom = 2131364382;
        public static int viewSleep = 2131364383;
        public static int viewTipOperation = 2131364384;
        public static int viewTipPerPersonDivider = 2131364385;
        public static int viewWakeup = 2131364386;
        public static int view_ad = 2131364387;
        public static int view_ad1 = 2131364388;
        public static int view_ad_bottom = 2131364389;
        public static int view_anima = 2131364390;
        public static int view_banner = 2131364391;
        public static int view_bar = 2131364392;
        public static int view_bg = 2131364393;
        public static int view_bottom_container = 2131364394;
        public static int view_bottom_more = 2131364395;
        public static int view_check = 2131364396;
        public static int view_circle_frame = 2131364397;
        public static int view_color_dot = 2131364398;
        public static int view_contacts = 2131364399;
        public static int view_content = 2131364400;
        public static int view_content_divider = 2131364401;
        public static int view_currency_info = 2131364402;
        public static int view_currency_recommend = 2131364403;
        public static int view_dashedline = 2131364404;
        public static int view_data_empty = 2131364405;
        public static int view_dim = 2131364406;
        public static int view_fifth = 2131364407;
        public static int view_finder = 2131364408;
        public static int view_first = 2131364409;
        public static int view_flipper = 2131364410;
        public static int view_food_info = 2131364411;
        public static int view_food_recommend = 2131364412;
        public static int view_fourth = 2131364413;
        public static int view_hot_news = 2131364414;
        public static int view_indicator = 2131364415;
        public static int view_input = 2131364416;
        public static int view_input_organizer = 2131364417;
        public static int view_input_title = 2131364418;
        public static int view_line = 2131364419;
        public static int view_loading = 2131364420;
        public static int view_lottie = 2131364421;
        public static int view_my_qr = 2131364423;
        public static int view_net_error = 2131364424;
        public static int view_news_list = 2131364425;
        public static int view_other = 2131364427;
        public static int view_overlay = 2131364428;
        public static int view_page2 = 2131364429;
        public static int view_pager = 2131364430;
        public static int view_permission_guide = 2131364431;
        public static int view_root = 2131364432;
        public static int view_scroll = 2131364433;
        public static int view_second = 2131364434;
        public static int view_selected = 2131364435;
        public static int view_share_bottom = 2131364436;
        public static int view_sixth = 2131364437;
        public static int view_sleep_weather = 2131364438;
        public static int view_success_bg = 2131364439;
        public static int view_switch = 2131364440;
        public static int view_third = 2131364441;
        public static int view_title = 2131364442;
        public static int view_top_placeholder = 2131364443;
        public static int view_unselect = 2131364450;
        public static int view_weather = 2131364451;
        public static int vip_top_bg = 2131364452;
        public static int vs_image = 2131364455;
        public static int vs_notify_guide_container = 2131364456;
        public static int vs_notify_guide_container1 = 2131364457;
        public static int vs_video = 2131364458;
        public static int vs_voice = 2131364459;
        public static int warning = 2131364461;
        public static int weather_line_chart = 2131364462;
        public static int weather_view = 2131364463;
        public static int web_view = 2131364464;
        public static int webview = 2131364465;

        /**
         * Private constructor for the view-id holder.
         */
        private id() {}
    }

    /**
     * Layout identifiers of type 0x0d. activity_base_push_normal = 2131558445 is 0x7f0d002d.
     */
    public static final class layout {
        public static int activity_base_push_normal = 2131558445;

        public static int activity_business_card_edit = 2131558446;

        public static int activity_business_card_list = 2131558447;

        public static int activity_business_card_result = 2131558448;

        public static int activity_country_code_select = 2131558449;

        public static int activity_coupons_detail = 2131558450;

        public static int activity_create_barcode = 2131558451;

        public static int activity_create_myqra = 2131558452;

        public static int activity_create_result = 2131558453;

        /**
         * activity_currency_info_detail is 2131558454 and activity_float_window_set_guide is
         * 2131558456, so 2131558455 is not a field of this holder.
         */
        public static int activity_currency_info_detail = 2131558454;

        public static int activity_float_window_set_guide = 2131558456;

        public static int activity_food_info_detail = 2131558457;

        public static int activity_full_clock_alarm = 2131558458;

        public static int activity_guide_camera = 2131558459;

        public static int activity_guide_create = 2131558460;

        public static int activity_guide_create_scan = 2131558461;

        public static int activity_guide_scan = 2131558462;

        public static int activity_history = 2131558463;

        public static int activity_hot_news = 2131558464;

        public static int activity_image_preview = 2131558465;

        public static int activity_lan_select = 2131558466;

        public static int activity_loyalty_card_detail = 2131558467;

        public static int activity_loyalty_card_edit = 2131558468;

        public static int activity_loyalty_card_pack = 2131558469;

        public static int activity_loyalty_card_store_list = 2131558470;

        public static int activity_main = 2131558471;

        public static int activity_native_ad = 2131558472;

        public static int activity_native_open_ad = 2131558473;

        public static int activity_news_details = 2131558474;

        public static int activity_news_original = 2131558475;

        public static int activity_news_read = 2131558476;

        public static int activity_notice_confirm = 2131558477;

        public static int activity_notice_set_guide_new = 2131558478;

        public static int activity_preview_img = 2131558479;

        public static int activity_privacy_web = 2131558480;

        public static int activity_qrcode_style_template = 2131558481;

        public static int activity_scan_banknotes = 2131558482;

        public static int activity_scan_banknotes_result = 2131558483;

        public static int activity_scan_code = 2131558484;

        public static int activity_scan_coin = 2131558485;

        public static int activity_scan_coin_result = 2131558486;

        public static int activity_scan_food_detail = 2131558487;

        public static int activity_scan_from_file = 2131558488;

        public static int activity_scan_loading_or_fail = 2131558489;

        public static int activity_scan_pdf_result = 2131558490;

        public static int activity_scan_receipt = 2131558491;

        public static int activity_scan_receipt_result = 2131558492;

        public static int activity_scan_result = 2131558493;

        public static int activity_scan_timeout = 2131558494;

        public static int activity_splash = 2131558495;

        public static int activity_test = 2131558496;

        public static int activity_transparent_scan_loading_or_fail = 2131558497;

        public static int activity_version_update = 2131558498;

        public static int activity_vip_pay = 2131558499;

        public static int activity_weather_particulars = 2131558500;

        /**
         * dialog_ad_or_vip_guide = 2131558865 follows activity_weather_particulars (2131558500)
         * with a gap of 365 entries.
         */
        public static int dialog_ad_or_vip_guide = 2131558865;

        public static int dialog_business_card_share = 2131558866;

        public static int dialog_business_edit = 2131558867;

        public static int dialog_camera = 2131558868;

        /**
         * dialog_common_tips is 2131558870, two above dialog_camera (2131558868); 2131558869 is
         * skipped.
         */
        public static int dialog_common_tips = 2131558870;

        public static int dialog_exit_app = 2131558871;

        public static int dialog_foods_details = 2131558872;

        public static int dialog_location_choose = 2131558873;

        public static int dialog_loyalty_card_color_picker_bottom = 2131558874;

        public static int dialog_notice_confirm = 2131558875;

        public static int dialog_notify_permission_guide = 2131558876;

        public static int dialog_photo_source_bottom = 2131558877;

        public static int dialog_receipt_amount_edit = 2131558878;

        public static int dialog_receipt_tip_percent = 2131558879;

        public static int dialog_scan_banknotes_tips = 2131558880;

        public static int dialog_scan_barcode_tips = 2131558881;

        public static int dialog_scan_coin_tips = 2131558882;

        public static int dialog_scan_common_tips = 2131558883;

        public static int dialog_scan_foods_tips = 2131558884;

        public static int dialog_scan_qrcode_tips = 2131558885;

        public static int dialog_staring = 2131558886;

        public static int dialog_vip_scan_currency_limit_count = 2131558887;

        public static int dialog_web_browser = 2131558888;

        /**
         * fragment_business_card = 2131558895 starts the fragment_ layouts, which continue
         * contiguously to fragment_scan_receipt at 2131558917.
         */
        public static int fragment_business_card = 2131558895;

        public static int fragment_business_card_edit = 2131558896;

        public static int fragment_business_card_list = 2131558897;

        public static int fragment_coupons = 2131558898;

        public static int fragment_coupons_item = 2131558899;

        public static int fragment_create = 2131558900;

        public static int fragment_create_event = 2131558901;

        public static int fragment_create_normal = 2131558902;

        public static int fragment_create_social = 2131558903;

        public static int fragment_create_urls = 2131558904;

        public static int fragment_create_whatsapp = 2131558905;

        public static int fragment_create_wifi = 2131558906;

        public static int fragment_currency_info = 2131558907;

        public static int fragment_currency_info_item = 2131558908;

        public static int fragment_history = 2131558909;

        public static int fragment_history_item = 2131558910;

        public static int fragment_me = 2131558911;

        public static int fragment_news = 2131558912;

        public static int fragment_scan = 2131558913;

        public static int fragment_scan_banknotes = 2131558914;

        public static int fragment_scan_coin = 2131558915;

        public static int fragment_scan_entrance = 2131558916;

        public static int fragment_scan_receipt = 2131558917;

        public static int item_alarm_news = 2131558921;

        public static int item_barcode_history = 2131558922;

        public static int item_barcode_history_ad = 2131558923;

        public static int item_barcode_history_bottom = 2131558924;

        public static int item_barcode_history_category = 2131558925;

        public static int item_barcode_history_top = 2131558926;

        public static int item_business_card = 2131558927;

        public static int item_country_code = 2131558928;

        public static int item_coupons = 2131558929;

        public static int item_create_view = 2131558930;

        public static int item_currency_info_tab = 2131558931;

        public static int item_currency_info_tab_grid = 2131558932;

        public static int item_food_info_tab = 2131558933;

        public static int item_food_info_tab_grid = 2131558934;

        public static int item_home_function = 2131558935;

        public static int item_hot_news = 2131558936;

        public static int item_hot_news_placeholder = 2131558937;

        public static int item_image_preview = 2131558938;

        public static int item_language = 2131558939;

        public static int item_loyalty_card_pack = 2131558940;

        public static int item_loyalty_card_store = 2131558941;

        public static int item_news = 2131558942;

        public static int item_news_detail_content = 2131558943;

        public static int item_news_details_image = 2131558944;

        public static int item_news_details_recommend_date = 2131558945;

        public static int item_news_details_recommend_push = 2131558946;

        public static int item_news_details_recommend_title = 2131558947;

        public static int item_news_recommend = 2131558948;

        public static int item_preview_img = 2131558949;

        public static int item_qrcode_style_template = 2131558950;

        public static int item_result_action = 2131558951;

        public static int item_scan_banknotes_result = 2131558952;

        public static int item_scan_banknotes_result_night = 2131558953;

        public static int item_scan_coin_result = 2131558954;

        public static int item_scan_food_detail = 2131558955;

        public static int item_scan_plant_select_img = 2131558956;

        public static int item_scanentrance_bottom_list = 2131558957;

        public static int item_vip_pay_price = 2131558958;

        public static int item_weather_weekly_forecast = 2131558959;

        public static int item_wifi_pop = 2131558960;

        public static int layout_alarm_sleep = 2131558961;

        public static int layout_alarm_wakeup = 2131558962;

        public static int layout_alarm_weather = 2131558963;

        public static int layout_business_card_tab = 2131558964;

        public static int layout_business_card_tab2 = 2131558965;

        public static int layout_card_holder = 2131558966;

        public static int layout_common_input_view = 2131558968;

        public static int layout_coupons_tab = 2131558969;

        public static int layout_create_function = 2131558970;

        public static int layout_currency_tab = 2131558971;

        public static int layout_date_time_picker = 2131558972;

        public static int layout_empty_view = 2131558973;

        public static int layout_float_window = 2131558974;

        public static int layout_float_window_coin = 2131558975;

        public static int layout_float_window_news = 2131558976;

        public static int layout_float_window_qrcode = 2131558977;

        public static int layout_float_window_weather = 2131558978;

        public static int layout_foods_info = 2131558979;

        public static int layout_history_tab = 2131558980;

        public static int layout_home_currency_info = 2131558981;

        public static int layout_home_food_info = 2131558982;

        public static int layout_home_title = 2131558983;

        public static int layout_hot_news = 2131558984;

        public static int layout_loading_default = 2131558985;

        public static int layout_loyalty_card_store_search_overlay = 2131558986;

        public static int layout_me_my_business_card = 2131558987;

        public static int layout_me_myqr = 2131558988;

        public static int layout_myqr_head = 2131558989;

        /**
         * layout_native_1_1_r10_top12 is 2131558997 and layout_news is 2131559052, a gap of 55
         * entries.
         */
        public static int layout_native_1_1_r10_top12 = 2131558997;

        public static int layout_news = 2131559052;

        public static int layout_news_bottom_more = 2131559053;

        public static int layout_news_details_image = 2131559054;

        public static int layout_news_details_video = 2131559055;

        public static int layout_news_details_voice = 2131559056;

        public static int layout_no_net = 2131559057;

        public static int layout_notify_guide1 = 2131559058;

        public static int layout_notify_guide2 = 2131559059;

        public static int layout_permission_guide_new = 2131559060;

        public static int layout_placeholder = 2131559061;

        public static int layout_push_weather_hour = 2131559062;

        public static int layout_qsn_scanentrance_tab = 2131559063;

        public static int layout_receipt_home = 2131559064;

        public static int layout_scan_code_bottom_result = 2131559065;

        public static int layout_scan_code_top_result = 2131559066;

        public static int layout_scan_entrance_item = 2131559067;

        public static int layout_scan_error = 2131559068;

        public static int layout_scan_remind = 2131559069;

        public static int layout_scan_result_common_bottom = 2131559070;

        public static int layout_scan_result_content = 2131559071;

        public static int layout_scanentrance_top = 2131559072;

        public static int layout_scanentrance_top_item = 2131559073;

        public static int layout_setting_item = 2131559074;

        public static int layout_share_code_result = 2131559075;

        public static int layout_share_common_bottom = 2131559076;

        public static int layout_share_idcard_result = 2131559077;

        public static int layout_share_plant_result = 2131559078;

        public static int layout_share_receipt_result = 2131559079;

        public static int layout_template_icon = 2131559080;

        public static int layout_template_label = 2131559081;

        public static int layout_template_title = 2131559082;

        public static int layout_weather = 2131559083;

        public static int layout_weather_evening = 2131559084;

        public static int layout_weather_news = 2131559085;

        public static int layout_weather_unit_pop = 2131559086;

        public static int layout_wifi_pop = 2131559087;

        public static int notification_button_big_anim = 2131559228;

        public static int notification_button_small_anim = 2131559229;

        public static int notification_scan_anim = 2131559232;

        /**
         * The notify_ layouts group by kind with the suffixes _64, _head, _normal and sometimes
         * _normal_31, in that order. '6' sorts below 'h', so _64 is lowest. For example,
         * notify_ad_64 = 2131559244, head 245, normal 246 and normal_31 247.
         */
        public static int notify_ad_64 = 2131559244;

        public static int notify_ad_head = 2131559245;

        public static int notify_ad_normal = 2131559246;

        public static int notify_ad_normal_31 = 2131559247;

        public static int notify_banknotes_64 = 2131559248;

        public static int notify_banknotes_head = 2131559249;

        public static int notify_banknotes_normal = 2131559250;

        public static int notify_coins_64 = 2131559251;

        public static int notify_coins_head = 2131559252;

        public static int notify_coins_normal = 2131559253;

        public static int notify_common_64 = 2131559254;

        public static int notify_common_head = 2131559255;

        public static int notify_common_normal = 2131559256;

        public static int notify_complete_64 = 2131559257;

        public static int notify_complete_head = 2131559258;

        public static int notify_complete_normal = 2131559259;

        public static int notify_complete_normal_31 = 2131559260;

        public static int notify_coupons_info_64 = 2131559261;

        public static int notify_coupons_info_head = 2131559262;

        public static int notify_coupons_info_normal = 2131559263;

        public static int notify_exitapp_64 = 2131559264;

        public static int notify_exitapp_head = 2131559265;

        public static int notify_exitapp_normal = 2131559266;

        public static int notify_exitapp_normal_31 = 2131559267;

        /**
         * notify_info_ has no _64 variant. Its ids run head (2131559268), normal, normal_31, small
         * (2131559271). Code that chooses a variant per kind cannot assume all kinds have the same
         * set.
         */
        public static int notify_info_head = 2131559268;

        public static int notify_info_normal = 2131559269;

        public static int notify_info_normal_31 = 2131559270;

        public static int notify_info_small = 2131559271;

        public static int notify_lock_act = 2131559272;

        public static int notify_splash_64 = 2131559273;

        public static int notify_splash_head = 2131559274;

        public static int notify_splash_normal = 2131559275;

        public static int notify_splash_normal_31 = 2131559276;

        public static int notify_ver_update_64 = 2131559277;

        public static int notify_ver_update_head = 2131559278;

        public static int notify_ver_update_normal = 2131559279;

        public static int notify_ver_update_normal_31 = 2131559280;

        public static int notify_weather_evening_head = 2131559281;

        public static int notify_weather_evening_normal = 2131559282;

        public static int notify_weather_evening_small = 2131559283;

        public static int notify_weather_morning_head = 2131559284;

        public static int notify_weather_morning_nonews_normal = 2131559285;

        public static int notify_weather_morning_normal = 2131559286;

        public static int notify_weather_morning_small = 2131559287;

        public static int notify_weather_nonews_head = 2131559288;

        public static int notify_weather_nonews_small = 2131559289;

        /**
         * view_loyalty_card_design_preview = 2131559344 is the highest layout id here.
         */
        public static int view_loyalty_card_design_preview = 2131559344;

        /**
         * Private constructor for the layout holder.
         */
        private layout() {}
    }

    /**
     * Menu identifiers of type 0x0f. bottom_nav_menu = 2131689472 is exactly 0x7f0f0000, entry
     * zero of this type.
     */
    public static final class menu {
        public static int bottom_nav_menu = 2131689472;

        /**
         * menu_result = 2131689475 is entry 3. The next two, menu_scan_from_file and
         * menu_scan_result, are entries 4 and 5.
         */
        public static int menu_result = 2131689475;

        public static int menu_scan_from_file = 2131689476;

        public static int menu_scan_result = 2131689477;

        private menu() {}
    }

    /**
     * Mipmap identifiers of type 0x10. celebrate = 2131755008 is 0x7f100000, entry zero.
     */
    public static final class mipmap {
        public static int celebrate = 2131755008;

        public static int ic_amazon = 2131755009;

        public static int ic_camera_guide_bg = 2131755010;

        /**
         * ic_launcher (2131755011) and ic_launcher_round (2131755012) are mipmaps and are
         * unrelated to the drawable ic_launcher_* ids.
         */
        public static int ic_launcher = 2131755011;

        public static int ic_launcher_round = 2131755012;

        public static int pop_hand = 2131755013;

        private mipmap() {}
    }

    /**
     * Navigation-graph identifiers of type 0x11. mobile_navigation = 2131820544 is 0x7f110000. A
     * view id of the same name is listed in the id holder.
     */
    public static final class navigation {
        public static int mobile_navigation = 2131820544;

        private navigation() {}
    }

    /**
     * Raw resource identifiers of type 0x13. blur = 2131951617 is 0x7f130001, entry one.
     */
    public static final class raw {
        public static int blur = 2131951617;

        private raw() {}
    }


    /**
     * String identifiers of type 0x14. AllowNotice_Content = 2132017152 is 0x7f140000, entry zero.
     * Uppercase-first names (AllowNotice_, App_, Language_, Rating_, Report_, RewardAD_) come
     * before all lowercase ones such as activity_barcode_connecting_to_wifi.
     */
    public static final class string {
        /**
         * AllowNotice_Content is followed by AllowNotice_Content1 to AllowNotice_Content3, ids
         * 2132017153 to 2132017155. The unsuffixed name takes the lowest id because it is a prefix
         * of the others.
         */
        public static int AllowNotice_Content = 2132017152;

        public static int AllowNotice_Content1 = 2132017153;

        public static int AllowNotice_Content2 = 2132017154;

        public static int AllowNotice_Content3 = 2132017155;

        public static int App_Ad = 2132017156;

        public static int App_Ad_Free_Experience = 2132017157;

        public static int App_Ai25 = 2132017158;

        public static int App_Alarm_Push_Sleep = 2132017159;

        public static int App_Alarm_Push_Wakeup = 2132017160;

        public static int App_Alert_Content = 2132017161;

        public static int App_All = 2132017162;

        public static int App_All_Function_Unlocked = 2132017163;

        public static int App_AppVersion_LatestVersion = 2132017164;

        public static int App_AppVersion_NewVersion = 2132017165;

        public static int App_AppVersion_UpdateNow = 2132017166;

        public static int App_Banknotes_Info_Loading = 2132017167;

        public static int App_Barcode = 2132017168;

        /**
         * App_Business_Card1 (2132017169) is followed by App_Business_Card10 to
         * App_Business_Card13 (2132017170 to 2132017173) and only then by App_Business_Card2
         * (2132017174). The suffix number does not give id order.
         */
        public static int App_Business_Card1 = 2132017169;

        public static int App_Business_Card10 = 2132017170;

        public static int App_Business_Card11 = 2132017171;

        public static int App_Business_Card12 = 2132017172;

        public static int App_Business_Card13 = 2132017173;

        public static int App_Business_Card2 = 2132017174;

        public static int App_Business_Card3 = 2132017175;

        public static int App_Business_Card4 = 2132017176;

        public static int App_Business_Card5 = 2132017177;

        public static int App_Business_Card6 = 2132017178;

        public static int App_Business_Card7 = 2132017179;

        public static int App_Business_Card8 = 2132017180;

        public static int App_Business_Card9 = 2132017181;

        public static int App_Button_Details = 2132017182;

        public static int App_Button_Go = 2132017183;

        public static int App_Button_OK = 2132017184;

        public static int App_Button_Try = 2132017185;

        public static int App_CMP_Options = 2132017186;

        public static int App_Camera_Desc = 2132017187;

        public static int App_Cancel = 2132017188;

        public static int App_Cancel_Pay = 2132017189;

        public static int App_Carbohydrates = 2132017190;

        public static int App_Click_Star_To_Rate = 2132017191;

        public static int App_Close = 2132017192;

        public static int App_Coins_Info_Loading = 2132017193;

        public static int App_Confirm = 2132017194;

        public static int App_Continue = 2132017195;

        public static int App_Coupons = 2132017196;

        /**
         * App_Create1 = 2132017197 is followed by App_Create10 (2132017198) and App_Create100 to
         * App_Create104 (2132017199 to 2132017203) before App_Create11 (2132017204). An id cannot
         * be computed from the number in a name.
         */
        public static int App_Create1 = 2132017197;

        public static int App_Create10 = 2132017198;

        public static int App_Create100 = 2132017199;

        public static int App_Create101 = 2132017200;

        public static int App_Create102 = 2132017201;

        public static int App_Create103 = 2132017202;

        public static int App_Create104 = 2132017203;

        public static int App_Create11 = 2132017204;

        public static int App_Create12 = 2132017205;

        public static int App_Create13 = 2132017206;

        public static int App_Create14 = 2132017207;

        public static int App_Create15 = 2132017208;

        public static int App_Create16 = 2132017209;

        public static int App_Create17 = 2132017210;

        public static int App_Create18 = 2132017211;

        public static int App_Create19 = 2132017212;

        public static int App_Create2 = 2132017213;

        public static int App_Create20 = 2132017214;

        public static int App_Create21 = 2132017215;

        public static int App_Create22 = 2132017216;

        public static int App_Create23 = 2132017217;

        public static int App_Create24 = 2132017218;

        public static int App_Create25 = 2132017219;

        public static int App_Create26 = 2132017220;

        public static int App_Create27 = 2132017221;

        public static int App_Create29 = 2132017222;

        public static int App_Create3 = 2132017223;

        public static int App_Create30 = 2132017224;

        public static int App_Create31 = 2132017225;

        public static int App_Create32 = 2132017226;

        public static int App_Create33 = 2132017227;

        public static int App_Create34 = 2132017228;

        public static int App_Create35 = 2132017229;

        public static int App_Create36 = 2132017230;

        public static int App_Create37 = 2132017231;

        public static int App_Create38 = 2132017232;

        public static int App_Create39 = 2132017233;

        public static int App_Create4 = 2132017234;

        public static int App_Create40 = 2132017235;

        public static int App_Create41 = 2132017236;

        public static int App_Create42 = 2132017237;

        public static int App_Create43 = 2132017238;

        public static int App_Create44 = 2132017239;

        public static int App_Create45 = 2132017240;

        public static int App_Create46 = 2132017241;

        public static int App_Create47 = 2132017242;

        public static int App_Create49 = 2132017243;

        public static int App_Create5 = 2132017244;

        public static int App_Create50 = 2132017245;

        public static int App_Create51 = 2132017246;

        public static int App_Create52 = 2132017247;

        public static int App_Create53 = 2132017248;

        public static int App_Create54 = 2132017249;

        public static int App_Create55 = 2132017250;

        public static int App_Create56 = 2132017251;

        public static int App_Create57 = 2132017252;

        public static int App_Create58 = 2132017253;

        public static int App_Create59 = 2132017254;

        public static int App_Create6 = 2132017255;

        public static int App_Create60 = 2132017256;

        public static int App_Create61 = 2132017257;

        public static int App_Create62 = 2132017258;

        public static int App_Create63 = 2132017259;

        public static int App_Create64 = 2132017260;

        public static int App_Create65 = 2132017261;

        public static int App_Create67 = 2132017262;

        public static int App_Create68 = 2132017263;

        public static int App_Create69 = 2132017264;

        public static int App_Create7 = 2132017265;

        public static int App_Create71 = 2132017266;

        public static int App_Create72 = 2132017267;

        public static int App_Create73 = 2132017268;

        public static int App_Create74 = 2132017269;

        public static int App_Create75 = 2132017270;

        public static int App_Create76 = 2132017271;

        public static int App_Create77 = 2132017272;

        public static int App_Create78 = 2132017273;

        public static int App_Create79 = 2132017274;

        public static int App_Create8 = 2132017275;

        public static int App_Create80 = 2132017276;

        public static int App_Create81 = 2132017277;

        public static int App_Create82 = 2132017278;

        public static int App_Create85 = 2132017279;

        public static int App_Create87 = 2132017280;

        public static int App_Create88 = 2132017281;

        public static int App_Create89 = 2132017282;

        public static int App_Create9 = 2132017283;

        public static int App_Create93 = 2132017284;

        public static int App_Create94 = 2132017285;

        public static int App_Create95 = 2132017286;

        public static int App_Create98 = 2132017287;

        public static int App_Create99 = 2132017288;

        /**
         * App_Create_Desc_1 = 2132017289 comes after App_Create99 (2132017288) because '_' sorts
         * above every digit. Within the Desc group, _10 to _16 (2132017290 to 2132017296) again
         * precede _2 (2132017297).
         */
        public static int App_Create_Desc_1 = 2132017289;

        public static int App_Create_Desc_10 = 2132017290;

        public static int App_Create_Desc_11 = 2132017291;

        public static int App_Create_Desc_12 = 2132017292;

        public static int App_Create_Desc_13 = 2132017293;

        public static int App_Create_Desc_14 = 2132017294;

        public static int App_Create_Desc_15 = 2132017295;

        public static int App_Create_Desc_16 = 2132017296;

        public static int App_Create_Desc_2 = 2132017297;

        public static int App_Create_Desc_3 = 2132017298;

        public static int App_Create_Desc_4 = 2132017299;

        public static int App_Create_Desc_5 = 2132017300;

        public static int App_Create_Desc_6 = 2132017301;

        public static int App_Create_Desc_7 = 2132017302;

        public static int App_Create_Desc_8 = 2132017303;

        public static int App_Create_Desc_9 = 2132017304;

        /**
         * App_Create_FAQ (2132017305) is followed by App_Create_FAQ_1 to _4, 2132017306 to
         * 2132017309.
         */
        public static int App_Create_FAQ = 2132017305;

        public static int App_Create_FAQ_1 = 2132017306;

        public static int App_Create_FAQ_2 = 2132017307;

        public static int App_Create_FAQ_3 = 2132017308;

        public static int App_Create_FAQ_4 = 2132017309;

        public static int App_Currency_Banknot = 2132017310;

        public static int App_Currency_Banknotes_Detail = 2132017311;

        public static int App_Currency_Coin = 2132017312;

        public static int App_Currency_Coin_Detail = 2132017313;

        public static int App_Currency_Diameter = 2132017314;

        public static int App_Currency_Material = 2132017315;

        public static int App_Currency_Tab_Title_Banknotes = 2132017316;

        public static int App_Currency_Tab_Title_Coins = 2132017317;

        public static int App_Currency_Tab_Title_Food = 2132017318;

        public static int App_Currency_Thickness = 2132017319;

        public static int App_Currency_Unit_Gram = 2132017320;

        public static int App_Currency_Unit_Mm = 2132017321;

        public static int App_Currency_Weight = 2132017322;

        public static int App_Currency_Years = 2132017323;

        public static int App_Date_Now = 2132017324;

        public static int App_Date_Tomorrow_Full = 2132017325;

        public static int App_Day_Weather = 2132017326;

        public static int App_DeleteDialoge_Content = 2132017327;

        public static int App_DeleteDialoge_Content2 = 2132017328;

        public static int App_Dialog_Notify_Guide_First_Content = 2132017329;

        public static int App_Dialog_Notify_Guide_Second_Content = 2132017330;
        public static int App_Display_Over1 = 2132017331;
        public static int App_Display_Over2 = 2132017332;
        public static int App_Display_Over3 = 2132017333;
        public static int App_Enable_Notification_Permission = 2132017334;
        public static int App_Entering_The_App = 2132017335;
        public static int App_Exit1 = 2132017336;
        public static int App_Exit2 = 2132017337;
        public static int App_Exit3 = 2132017338;
        public static int App_ExitApp_Push_Content = 2132017339;
        public static int App_ExitApp_Push_GO = 2132017340;
        public static int App_Export_Content = 2132017341;
        public static int App_Export_Date = 2132017342;
        public static int App_Export_Format = 2132017343;
        public static int App_Facebook = 2132017344;
        public static int App_Fat = 2132017345;
        /**
         * App_Food1 to App_Food9 (2132017346 to 2132017354) come before App_FoodEnergy_ (from
         * 2132017355), and those before App_Food_A (2132017391). Digits sort below 'E', and 'E'
         * sorts below '_'.
         */
        public static int App_Food1 = 2132017346;
        public static int App_Food2 = 2132017347;
        public static int App_Food3 = 2132017348;
        public static int App_Food4 = 2132017349;
        public static int App_Food5 = 2132017350;
        public static int App_Food6 = 2132017351;
        public static int App_Food7 = 2132017352;
        public static int App_Food8 = 2132017353;
        public static int App_Food9 = 2132017354;
        /**
         * The App_FoodEnergy_ strings are in groups of six per Push or PushChange number: three
         * body entries _1 to _3, then three _Title entries. For example, Push1_1 to Push1_3 are
         * 2132017355 to 2132017357 and Push1_Title1 to Push1_Title3 are 2132017358 to 2132017360.
         */
        public static int App_FoodEnergy_Push1_1 = 2132017355;
        public static int App_FoodEnergy_Push1_2 = 2132017356;
        public static int App_FoodEnergy_Push1_3 = 2132017357;
        public static int App_FoodEnergy_Push1_Title1 = 2132017358;
        public static int App_FoodEnergy_Push1_Title2 = 2132017359;
        public static int App_FoodEnergy_Push1_Title3 = 2132017360;
        public static int App_FoodEnergy_Push2_1 = 2132017361;
        public static int App_FoodEnergy_Push2_2 = 2132017362;
        public static int App_FoodEnergy_Push2_3 = 2132017363;
        public static int App_FoodEnergy_Push2_Title1 = 2132017364;
        public static int App_FoodEnergy_Push2_Title2 = 2132017365;
        public static int App_FoodEnergy_Push2_Title3 = 2132017366;
        public static int App_FoodEnergy_Push3_1 = 2132017367;
        public static int App_FoodEnergy_Push3_2 = 2132017368;
        public static int App_FoodEnergy_Push3_3 = 2132017369;
        public static int App_FoodEnergy_Push3_Title1 = 2132017370;
        public static int App_FoodEnergy_Push3_Title2 = 2132017371;
        public static int App_FoodEnergy_Push3_Title3 = 2132017372;
        public static int App_FoodEnergy_PushChange1_1 = 2132017373;
        public static int App_FoodEnergy_PushChange1_2 = 2132017374;
        public static int App_FoodEnergy_PushChange1_3 = 2132017375;
        public static int App_FoodEnergy_PushChange1_Title1 = 2132017376;
        public static int App_FoodEnergy_PushChange1_Title2 = 2132017377;
        public static int App_FoodEnergy_PushChange1_Title3 = 2132017378;
        public static int App_FoodEnergy_PushChange2_1 = 2132017379;
        public static int App_FoodEnergy_PushChange2_2 = 2132017380;
        public static int App_FoodEnergy_PushChange2_3 = 2132017381;
        public static int App_FoodEnergy_PushChange2_Title1 = 2132017382;
        public static int App_FoodEnergy_PushChange2_Title2 = 2132017383;
        public static int App_FoodEnergy_PushChange2_Title3 = 2132017384;
        public static int App_FoodEnergy_PushChange3_1 = 2132017385;
        public static int App_FoodEnergy_PushChange3_2 = 2132017386;
        public static int App_FoodEnergy_PushChange3_3 = 2132017387;
        public static int App_FoodEnergy_PushChange3_Title1 = 2132017388;
        public static int App_FoodEnergy_PushChange3_Title2 = 2132017389;
        public static int App_FoodEnergy_PushChange3_Title3 = 2132017390;
        /**
         * App_Food_A to App_Food_E are 2132017391 to 2132017395. App_Food_NONE is 2132017398,
         * after App_Food_Info_Loading and App_Food_Information, because 'I' sorts below 'N'.
         */
        public static int App_Food_A = 2132017391;
        public static int App_Food_B = 2132017392;
        public static int App_Food_C = 2132017393;
        public static int App_Food_D = 2132017394;
        public static int App_Food_E = 2132017395;
        public static int App_Food_Info_Loading = 2132017396;
        public static int App_Food_Information = 2132017397;
        public static int App_Food_NONE = 2132017398;
        public static int App_Food_Scan = 2132017399;
        public static int App_Food_See_More = 2132017400;
        public static int App_Food_Source = 2132017401;
        public static int App_Guide_1 = 2132017402;
        public static int App_Guide_2 = 2132017403;
        public static int App_Guide_3 = 2132017404;
        public static int App_Guide_4 = 2132017405;
        public static int App_Guide_5 = 2132017406;
        public static int App_Guide_6 = 2132017407;
        public static int App_Guide_7 = 2132017408;
        public static int App_Home_Currency_Title = 2132017409;
        public static int App_Hot_News = 2132017410;
        public static int App_Humidity = 2132017411;
        public static int App_Iknow = 2132017412;
        public static int App_Instagram = 2132017413;
        public static int App_Install = 2132017414;
        public static int App_Kcal_Name = 2132017415;
        public static int App_Kcal_Total_Label = 2132017416;
        public static int App_Kcal_Unit = 2132017417;
        public static int App_LanguageSelect = 2132017418;
        /**
         * The App_Language_ strings often come in pairs such as en and en1 with consecutive ids
         * (App_Language_en 2132017424, en1 2132017425). Some codes have only the 1 form, for
         * example App_Language_ar1 at 2132017419.
         */
        public static int App_Language_ar1 = 2132017419;
        public static int App_Language_cn = 2132017420;
        public static int App_Language_cn1 = 2132017421;
        public static int App_Language_de = 2132017422;
        public static int App_Language_de1 = 2132017423;
        public static int App_Language_en = 2132017424;
        public static int App_Language_en1 = 2132017425;
        public static int App_Language_es = 2132017426;
        public static int App_Language_es1 = 2132017427;
        public static int App_Language_fil1 = 2132017428;
        public static int App_Language_fr = 2132017429;
        public static int App_Language_fr1 = 2132017430;
        public static int App_Language_in1 = 2132017431;
        public static int App_Language_it = 2132017432;
        public static int App_Language_it1 = 2132017433;
        public static int App_Language_jp = 2132017434;
        public static int App_Language_jp1 = 2132017435;
        public static int App_Language_kr = 2132017436;
        public static int App_Language_kr1 = 2132017437;
        public static int App_Language_ms1 = 2132017438;
        public static int App_Language_pt = 2132017439;
        public static int App_Language_pt1 = 2132017440;
        public static int App_Language_ru1 = 2132017441;
        public static int App_Language_th1 = 2132017442;
        public static int App_Language_tr = 2132017443;
        public static int App_Language_tr1 = 2132017444;
        public static int App_Language_vi1 = 2132017445;
        public static int App_Loading = 2132017446;
        public static int App_LoadingAD = 2132017447;
        public static int App_Lock_Push_Coupons_Title = 2132017448;
        public static int App_MY_QR_Desc = 2132017449;
        public static int App_Maybe_Later = 2132017450;
        public static int App_Message = 2132017451;
        public static int App_More = 2132017452;
        public static int App_MoreNews = 2132017453;
        public static int App_My_QR = 2132017454;
        public static int App_My_QR_1 = 2132017455;
        public static int App_My_QR_2 = 2132017456;
        public static int App_NE_WINDS = 2132017457;
        public static int App_NW_WINDS = 2132017458;
        public static int App_News = 2132017459;
        public static int App_News_View = 2132017460;
        public static int App_NoData1 = 2132017461;
        public static int App_NoNetWork = 2132017462;
        public static int App_NoNetWorkContent = 2132017463;
        public static int App_NoNews = 2132017464;
        public static int App_No_Content = 2132017465;
        public static int App_NotNow = 2132017466;
        public static int App_Notice_Des_14 = 2132017467;
        public static int App_Notice_Des_15 = 2132017468;
        public static int App_Notice_Des_16 = 2132017469;
        public static int App_Notice_Remind_Title = 2132017470;
        public static int App_Notice_Set_Desc = 2132017471;
        /**
         * App_Notification_Describe1 (2132017472) is followed by Describe10 to Describe13 before
         * Describe2 (2132017477), again by string order.
         */
        public static int App_Notification_Describe1 = 2132017472;
        public static int App_Notification_Describe10 = 2132017473;
        public static int App_Notification_Describe11 = 2132017474;
        public static int App_Notification_Describe12 = 2132017475;
        public static int App_Notification_Describe13 = 2132017476;
        public static int App_Notification_Describe2 = 2132017477;
        public static int App_Notification_Describe3 = 2132017478;
        public static int App_Notification_Describe4 = 2132017479;
        public static int App_Notification_Describe5 = 2132017480;
        public static int App_Notification_Describe6 = 2132017481;
        public static int App_Notification_Describe7 = 2132017482;
        public static int App_Notification_Describe8 = 2132017483;
        public static int App_Notification_Describe9 = 2132017484;
        public static int App_Notification_Title = 2132017485;
        public static int App_Notify_Coin_Desc = 2132017486;
        public static int App_Nutritional_Score = 2132017487;
        public static int App_OpenNow = 2132017488;
        public static int App_Open_Camera = 2132017489;
        public static int App_Other = 2132017490;
        public static int App_Out = 2132017491;
        public static int App_Out_Cancel = 2132017492;
        public static int App_Out_Quit = 2132017493;
        public static int App_Paypal = 2132017494;
        public static int App_Permission1 = 2132017495;
        public static int App_Permission2 = 2132017496;
        public static int App_Permission3 = 2132017497;
        public static int App_Permission7 = 2132017498;
        public static int App_Pro_32 = 2132017499;
        public static int App_Pro_33 = 2132017500;
        public static int App_Protein = 2132017501;
        /**
         * App_Push1 (2132017502) is followed by App_Push10 to App_Push19, then App_Push19_1 to
         * App_Push19_5 (2132017513 to 2132017517), and only then App_Push2 (2132017518).
         */
        public static int App_Push1 = 2132017502;
        public static int App_Push10 = 2132017503;
        public static int App_Push11 = 2132017504;
        public static int App_Push12 = 2132017505;
        public static int App_Push13 = 2132017506;
        public static int App_Push14 = 2132017507;
        public static int App_Push15 = 2132017508;
        public static int App_Push16 = 2132017509;
        public static int App_Push17 = 2132017510;
        public static int App_Push18 = 2132017511;
        public static int App_Push19 = 2132017512;
        public static int App_Push19_1 = 2132017513;
        public static int App_Push19_2 = 2132017514;
        public static int App_Push19_3 = 2132017515;
        public static int App_Push19_4 = 2132017516;
        public static int App_Push19_5 = 2132017517;
        public static int App_Push2 = 2132017518;
        public static int App_Push20 = 2132017519;
        public static int App_Push21 = 2132017520;
        public static int App_Push22 = 2132017521;
        public static int App_Push22_1 = 2132017522;
        public static int App_Push22_2 = 2132017523;
        public static int App_Push22_3 = 2132017524;
        public static int App_Push22_4 = 2132017525;
        public static int App_Push22_5 = 2132017526;
        public static int App_Push23 = 2132017527;
        public static int App_Push24 = 2132017528;
        public static int App_Push24_1 = 2132017529;
        public static int App_Push24_2 = 2132017530;
        public static int App_Push24_3 = 2132017531;
        public static int App_Push24_4 = 2132017532;
        public static int App_Push24_5 = 2132017533;
        public static int App_Push25 = 2132017534;
        public static int App_Push26 = 2132017535;
        public static int App_Push26_1 = 2132017536;
        public static int App_Push26_2 = 2132017537;
        public static int App_Push26_3 = 2132017538;
        public static int App_Push26_4 = 2132017539;
        public static int App_Push26_5 = 2132017540;
        public static int App_Push27 = 2132017541;
        public static int App_Push28 = 2132017542;
        public static int App_Push3 = 2132017543;
        public static int App_Push4 = 2132017544;
        public static int App_Push5 = 2132017545;
        public static int App_Push6 = 2132017546;
        public static int App_Push7 = 2132017547;
        public static int App_Push8 = 2132017548;
        public static int App_Push9 = 2132017549;
        public static int App_Push_News_Recommend_Title = 2132017550;
        public static int App_Push_Update = 2132017551;
        public static int App_Push_Weather_Hour = 2132017552;
        public static int App_Push_Weather_Now = 2132017553;
        public static int App_Push_Weather_Tomorrow = 2132017554;
        /**
         * App_Rate1 = 2132017555 is followed by App_Rate10 to App_Rate12 (2132017556 to
         * 2132017558) before App_Rate2 (2132017559).
         */
        public static int App_Rate1 = 2132017555;
        public static int App_Rate10 = 2132017556;
        public static int App_Rate11 = 2132017557;
        public static int App_Rate12 = 2132017558;
        public static int App_Rate2 = 2132017559;
        public static int App_Rate3 = 2132017560;
        public static int App_Rate4 = 2132017561;
        public static int App_Rate5 = 2132017562;
        public static int App_Rate6 = 2132017563;
        public static int App_Rate7 = 2132017564;
        public static int App_Rate8 = 2132017565;
        public static int App_Rate9 = 2132017566;
        public static int App_ReadMore = 2132017567;
        public static int App_Readed_News = 2132017568;
        /**
         * App_Receipt_Text1 = 2132017569, then Text10 to Text17 (2132017570 to 2132017577), then
         * Text2 to Text9 (2132017578 to 2132017585).
         */
        public static int App_Receipt_Text1 = 2132017569;
        public static int App_Receipt_Text10 = 2132017570;
        public static int App_Receipt_Text11 = 2132017571;
        public static int App_Receipt_Text12 = 2132017572;
        public static int App_Receipt_Text13 = 2132017573;
        public static int App_Receipt_Text14 = 2132017574;
        public static int App_Receipt_Text15 = 2132017575;
        public static int App_Receipt_Text16 = 2132017576;
        public static int App_Receipt_Text17 = 2132017577;
        public static int App_Receipt_Text2 = 2132017578;
        public static int App_Receipt_Text3 = 2132017579;
        public static int App_Receipt_Text4 = 2132017580;
        public static int App_Receipt_Text5 = 2132017581;
        public static int App_Receipt_Text6 = 2132017582;
        public static int App_Receipt_Text7 = 2132017583;
        public static int App_Receipt_Text8 = 2132017584;
        public static int App_Receipt_Text9 = 2132017585;
        public static int App_Refresh = 2132017586;
        public static int App_Release_All_Content = 2132017587;
        public static int App_Release_Lock_Food = 2132017588;
        public static int App_Remind_Setting = 2132017589;
        public static int App_Remind_Setting_Desc = 2132017590;
        public static int App_Result_Open = 2132017591;
        public static int App_Reward_Fail = 2132017592;
        public static int App_Reward_Retry = 2132017593;
        public static int App_Reward_Toast = 2132017594;
        public static int App_SE_WINDS = 2132017595;
        public static int App_SW_WINDS = 2132017596;
        public static int App_Scan = 2132017597;
        public static int App_ScanFood_Fail_Content = 2132017598;
        public static int App_Scan_Currency_Failed_Remind = 2132017599;
        public static int App_Scan_FAQ = 2132017600;
        public static int App_Scan_Food = 2132017601;
        public static int App_Scan_Food_Loading_Text = 2132017602;
        public static int App_Scan_History = 2132017603;
        public static int App_Scan_Result_Loading = 2132017604;
        public static int App_Scan_Tip = 2132017605;
        public static int App_Search = 2132017606;
        public static int App_See = 2132017607;
        public static int App_See_Detail = 2132017608;
        public static int App_Setting = 2132017609;
        public static int App_Share = 2132017610;
        public static int App_Share_QRB2 = 2132017611;
        public static int App_Share_QRB3 = 2132017612;
        public static int App_Share_QRS2 = 2132017613;
        public static int App_Share_QS = 2132017614;
        public static int App_Share_QS3 = 2132017615;
        public static int App_Skip = 2132017616;
        public static int App_Splash_Tips = 2132017617;
        public static int App_Spotify = 2132017618;
        public static int App_Start_Scan = 2132017619;
        public static int App_Subscribe1 = 2132017620;
        public static int App_Subscribe2 = 2132017621;
        public static int App_Subscribe_Power_Confirming = 2132017622;
        public static int App_Subscribe_Power_Restore = 2132017623;
        public static int App_Tab_Currency_Lottie = 2132017624;
        public static int App_Tab_Square = 2132017625;
        public static int App_TermOfService = 2132017626;
        public static int App_Toast = 2132017627;
        public static int App_Toast4 = 2132017628;
        public static int App_Today = 2132017629;
        public static int App_Tomorrow = 2132017630;
        public static int App_Turn_On_Notifications = 2132017631;
        public static int App_Twitter = 2132017632;
        public static int App_Unit_Gram = 2132017633;
        public static int App_Unlimited_Banknote_Scanning = 2132017634;
        public static int App_Unlimited_Coin_Scanning = 2132017635;
        public static int App_Unlimited_Plant_Scanning = 2132017636;
        public static int App_Unlock_AIFood_vip = 2132017637;
        public static int App_Unlock_Scan_Result = 2132017638;
        public static int App_Update = 2132017639;
        public static int App_VersionUpdate = 2132017640;
        public static int App_View_More = 2132017641;
        public static int App_Vip_Currency_Scan_Limit_First_Content = 2132017642;
        public static int App_Vip_Currency_Scan_Limit_Second_Content = 2132017643;
        public static int App_Weather_BrokenClouds = 2132017644;
        public static int App_Weather_Clear = 2132017645;
        public static int App_Weather_Day_Forecast = 2132017646;
        public static int App_Weather_Dust = 2132017647;
        public static int App_Weather_FewClouds = 2132017648;
        public static int App_Weather_Fog = 2132017649;
        public static int App_Weather_Haze = 2132017650;
        public static int App_Weather_Rain = 2132017651;
        public static int App_Weather_ScatteredClouds = 2132017652;
        public static int App_Weather_ShowerRain = 2132017653;
        public static int App_Weather_Snow = 2132017654;
        public static int App_Weather_Squall = 2132017655;
        public static int App_Weather_Thunderstorm = 2132017656;
        public static int App_Weather_Tornado = 2132017657;
        public static int App_Weather_Unit_C = 2132017658;
        public static int App_Weather_Unit_F = 2132017659;
        public static int App_Whatsapp = 2132017660;
        public static int App_Youtube = 2132017661;
        public static int App_all_vip = 2132017662;
        public static int App_dialog_tips_loyalty = 2132017663;
        public static int App_entrance_business_card_production = 2132017664;
        public static int App_hoursago = 2132017665;
        public static int App_loyalty_card_Multiple = 2132017666;
        public static int App_loyalty_card_Successful = 2132017667;
        public static int App_loyalty_card_detail_add_photo = 2132017668;
        public static int App_loyalty_card_detail_edit = 2132017669;
        public static int App_loyalty_card_detail_photos = 2132017670;
        public static int App_loyalty_card_edit_action_card_color = 2132017671;
        public static int App_loyalty_card_edit_action_custom_logo = 2132017672;
        public static int App_loyalty_card_edit_action_delete = 2132017673;
        public static int App_loyalty_card_edit_action_search_logo = 2132017674;
        public static int App_loyalty_card_edit_field_design = 2132017675;
        public static int App_loyalty_card_edit_field_name = 2132017676;
        public static int App_loyalty_card_edit_field_number = 2132017677;
        public static int App_loyalty_card_edit_hint_name = 2132017678;
        public static int App_loyalty_card_edit_hint_number = 2132017679;
        public static int App_loyalty_card_edit_title = 2132017680;
        public static int App_loyalty_card_pack_add = 2132017681;
        public static int App_loyalty_card_pack_add2 = 2132017682;
        public static int App_loyalty_card_pack_count = 2132017683;
        public static int App_loyalty_card_pack_count2 = 2132017684;
        public static int App_loyalty_card_pack_empty = 2132017685;
        public static int App_loyalty_card_pack_subtitle = 2132017686;
        public static int App_loyalty_card_pack_title = 2132017687;
        public static int App_loyalty_card_store_list_title = 2132017688;
        public static int App_loyalty_card_store_search_hint = 2132017689;
        public static int App_photo_source_camera = 2132017690;
        public static int App_photo_source_gallery = 2132017691;
        public static int App_photo_source_title = 2132017692;
        public static int App_privacy = 2132017693;
        public static int App_restore_fail = 2132017694;
        public static int App_sub_all_hint = 2132017695;
        public static int App_sub_success = 2132017696;
        public static int App_vip_validity = 2132017697;
        public static int Language_Indonesia = 2132017698;
        public static int Rating_Toast = 2132017699;
        public static int Report_Week = 2132017700;
        public static int RewardAD_Toast = 2132017701;
        /**
         * activity_barcode_connecting_to_wifi = 2132017729 is the first lowercase string name. It
         * jumps 28 entries from RewardAD_Toast (2132017701).
         */
        public static int activity_barcode_connecting_to_wifi = 2132017729;
        public static int activity_barcode_copied = 2132017730;
        public static int activity_barcode_delete = 2132017731;
        public static int activity_barcode_no_app = 2132017732;
        public static int activity_barcode_save_as_image = 2132017733;
        public static int activity_bottom_tabs_create_tab = 2132017734;
        public static int activity_bottom_tabs_me_tab = 2132017735;
        public static int activity_bottom_tabs_records_tab = 2132017736;
        public static int activity_bottom_tabs_scan_tab = 2132017737;
        public static int activity_create_result_title = 2132017738;
        public static int activity_export_history_exported = 2132017739;
        public static int activity_qrcodestyletemplate_confirmstyle = 2132017740;
        public static int activity_qrcodestyletemplate_title = 2132017741;
        public static int activity_save_barcode_as_image_file_name_saved = 2132017742;
        public static int activity_scan_barcode_from_file_change_image = 2132017743;
        public static int activity_scan_barcode_from_file_rotate_left = 2132017744;
        public static int activity_scan_barcode_from_file_rotate_right = 2132017745;
        public static int activity_scan_barcode_from_file_title = 2132017746;
        public static int activity_scan_crop_finish_single = 2132017747;
        public static int activity_scan_crop_left_rotate = 2132017748;
        public static int activity_scan_crop_next_img = 2132017749;
        public static int activity_scan_crop_no_crop = 2132017750;
        public static int activity_scan_crop_reset = 2132017751;
        public static int activity_scan_crop_right_rotate = 2132017752;
        /**
         * app_name = 2132017946 follows activity_scan_crop_right_rotate (2132017752) with a gap of
         * 194 entries.
         */
        public static int app_name = 2132017946;
        public static int barcode_schema_email = 2132017962;
        public static int barcode_schema_geo = 2132017963;
        public static int barcode_schema_other = 2132017964;
        public static int barcode_schema_sms = 2132017965;
        public static int barcode_schema_url = 2132017966;
        public static int barcode_schema_v_event = 2132017967;
        public static int barcode_schema_wifi = 2132017968;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132018043;
        public static int create_result_barcode_had_created = 2132018065;
        public static int create_result_recreate = 2132018066;
        public static int create_result_replace_code_style = 2132018067;
        public static int create_scanwhat = 2132018068;
        public static int dialog_barcode_tips_too_bright = 2132018074;
        public static int dialog_delete_barcode_message = 2132018075;
        public static int dialog_delete_clear_history_message = 2132018076;
        public static int dialog_delete_negative_button = 2132018077;
        public static int dialog_delete_positive_button = 2132018078;
        public static int dialog_scan_idcard_select_mode_confirm = 2132018079;
        public static int dialog_scan_idcard_select_mode_doubleside = 2132018080;
        public static int dialog_scan_idcard_select_mode_singleside = 2132018081;
        public static int dialog_scan_idcard_select_mode_title = 2132018082;

        /**
         * dialog_scan_plant_tips_finish (2132018083) and dialog_scan_plant_tips_next (2132018084)
         * continue the dialog_ strings, which run from 2132018074 to 2132018087.
         */
        public static int dialog_scan_plant_tips_finish = 2132018083;
        public static int dialog_scan_plant_tips_next = 2132018084;
        public static int dialog_tips_banknotes_multiple_banknotes = 2132018085;
        public static int dialog_tips_idcard_multiple_idcard = 2132018086;
        public static int dialog_tips_passport_multiple_passport = 2132018087;
        public static int facebook_app_id = 2132018118;
        public static int facebook_client_token = 2132018119;
        public static int fragment_barcode_history_menu_title_delete_all = 2132018125;
        public static int fragment_barcode_history_menu_title_export = 2132018126;
        public static int fragment_barcode_history_tab_titles2 = 2132018127;
        public static int fragment_create_barcode = 2132018128;
        public static int fragment_create_barcode_title = 2132018129;
        public static int fragment_create_item_contact = 2132018130;
        public static int fragment_create_qr_code_wifi_encryption_hint = 2132018131;
        public static int fragment_create_qr_code_wifi_encryption_types1 = 2132018132;
        public static int fragment_scan_idcard_backside = 2132018133;
        public static int fragment_scan_idcard_frontside = 2132018134;
        public static int fragment_settings_check_updates = 2132018135;
        public static int fragment_settings_continuous_scanning = 2132018136;
        public static int fragment_settings_continuous_scanning_hint = 2132018137;
        public static int fragment_settings_copy_to_clipboard = 2132018138;
        public static int fragment_settings_copy_to_clipboard_hint = 2132018139;
        public static int fragment_settings_flash = 2132018140;
        public static int fragment_settings_flash_hint = 2132018141;
        public static int fragment_settings_vibrate = 2132018142;
        public static int fragment_settings_vibrate_hint = 2132018143;
        public static int gcm_defaultSenderId = 2132018144;
        public static int google_api_key = 2132018145;
        public static int google_app_id = 2132018146;
        public static int google_crash_reporting_api_key = 2132018147;
        public static int google_storage_bucket = 2132018148;
        public static int guide_scan_result_swift_left_right = 2132018149;
        public static int intent_filter_create_qr_code_text = 2132018156;
        public static int intent_filter_scan_image = 2132018157;
        public static int layout_scanresult_share_first_title = 2132018161;
        public static int layout_scanresult_share_second_title = 2132018162;
        public static int network_request_failed_and_check = 2132018358;
        public static int noticepage_enable_now = 2132018363;
        public static int noticepage_first_title = 2132018364;
        public static int noticepage_second_title = 2132018365;
        public static int project_id = 2132018384;
        /**
         * receipt_field_subtotal, receipt_field_tax and receipt_field_total are consecutive ids
         * 2132018386 to 2132018388, in alphabetical order.
         */
        public static int receipt_field_subtotal = 2132018386;
        public static int receipt_field_tax = 2132018387;
        public static int receipt_field_total = 2132018388;
        public static int receipt_scan_fail_desc = 2132018389;
        public static int receipt_scan_fail_hint = 2132018390;
        public static int receipt_scan_loading = 2132018391;
        public static int receipt_scan_retry = 2132018392;
        public static int receipt_tip_percent_custom_hint = 2132018393;
        public static int save_pdf_to_local = 2132018401;
        /**
         * scan_VIP_Content1 to scan_VIP_Content6 (2132018402 to 2132018407) sort before the
         * lowercase scan_barcode_ names because 'V' sorts below 'b'.
         */
        public static int scan_VIP_Content1 = 2132018402;
        public static int scan_VIP_Content2 = 2132018403;
        public static int scan_VIP_Content3 = 2132018404;
        public static int scan_VIP_Content4 = 2132018405;
        public static int scan_VIP_Content5 = 2132018406;
        public static int scan_VIP_Content6 = 2132018407;
        public static int scan_barcode_dialog_multiple_coins = 2132018408;
        public static int scan_barcode_dialog_too_blurry = 2132018409;
        public static int scan_barcode_tips_excellent = 2132018410;
        public static int scan_camera_tips = 2132018411;
        public static int scan_coin_result_issuer = 2132018412;
        public static int scan_coin_result_range = 2132018413;
        public static int scan_coin_select_img_count = 2132018414;
        public static int scan_coin_tips_too_dark = 2132018415;
        public static int scan_currency_takepicture_remind = 2132018416;
        public static int scan_currency_takepicture_remind2 = 2132018417;
        public static int scan_currency_takepicture_remind3 = 2132018418;
        public static int scan_currency_takepicture_remind4 = 2132018419;
        /**
         * The scan_entrance_card_ strings (2132018420 to 2132018427) are separate from the
         * scan_entrance_create_card, scan_entrance_foods_scan and scan_entrance_receipt strings
         * that follow (2132018428 to 2132018430).
         */
        public static int scan_entrance_card_banknotesscan = 2132018420;
        public static int scan_entrance_card_barcodescan = 2132018421;
        public static int scan_entrance_card_coinscan = 2132018422;
        public static int scan_entrance_card_documentscan = 2132018423;
        public static int scan_entrance_card_idcard = 2132018424;
        public static int scan_entrance_card_passport = 2132018425;
        public static int scan_entrance_card_plantscan = 2132018426;
        public static int scan_entrance_card_qrcodescan = 2132018427;
        public static int scan_entrance_create_card = 2132018428;
        public static int scan_entrance_foods_scan = 2132018429;
        public static int scan_entrance_receipt = 2132018430;
        public static int scan_idcard_result_favorite = 2132018431;
        public static int scan_idcard_result_save_into_pdf = 2132018432;
        public static int scan_idcard_save_into_album = 2132018433;
        public static int scan_loading_banknotes_remind = 2132018434;
        public static int scan_loading_coin_remind = 2132018435;
        public static int scan_loading_foods_remind = 2132018436;
        public static int scan_loading_plant_remind = 2132018437;
        public static int scan_loading_reset_scan = 2132018438;
        public static int scan_loading_scan_fail = 2132018439;
        public static int scan_page_phone_album = 2132018440;
        public static int scan_page_sop = 2132018441;
        public static int scan_pdf_result_file_not_exist = 2132018442;
        public static int scan_plant_result_common_name = 2132018443;
        public static int scan_plant_result_department = 2132018444;
        public static int scan_plant_result_exit = 2132018445;
        public static int scan_plant_result_item_belong = 2132018446;
        public static int scan_plant_result_science_author = 2132018447;
        public static int scan_plant_take_picture_remind = 2132018448;
        public static int scan_result_barcode_loading_remind = 2132018449;
        public static int scan_result_best_match = 2132018450;
        public static int scan_result_forever_release_lock = 2132018451;
        public static int scan_result_open_vip = 2132018452;
        public static int scan_result_qrcode_loading_remind = 2132018453;
        public static int scan_result_release_lock_once = 2132018454;
        public static int scan_result_release_lock_watch_content = 2132018455;
        public static int scan_result_watch_ad = 2132018456;
        public static int scan_result_watch_ad_remind = 2132018457;
        public static int scan_setting_vip_date_label = 2132018458;
        public static int scan_setting_vip_get_now = 2132018459;
        public static int svg_scan_result_header_title = 2132018471;
        /**
         * tips_plant_remind1 to tips_plant_remind6 are contiguous ids from 2132018474 to
         * 2132018479.
         */
        public static int tips_plant_remind1 = 2132018474;
        public static int tips_plant_remind2 = 2132018475;
        public static int tips_plant_remind3 = 2132018476;
        public static int tips_plant_remind4 = 2132018477;
        public static int tips_plant_remind5 = 2132018478;
        public static int tips_plant_remind6 = 2132018479;
        public static int toast_pdf_save_success = 2132018481;
        public static int vip_pay_bottom_remind = 2132018617;
        /**
         * vip_pay_resume_purchase = 2132018618 is the highest string id here.
         */
        public static int vip_pay_resume_purchase = 2132018618;

        /**
         * Private constructor for the string holder.
         */
        private string() {}
    }

    /**
     * Style identifiers of type 0x15. ActivityFullDialogTheme = 2132082688 is 0x7f150000, entry
     * zero. BottomSheetStyle, the next field, is 2132082996, 308 entries higher.
     */
    public static final class style {
        public static int ActivityFullDialogTheme = 2132082688;
        public static int BottomSheetStyle = 2132082996;
        /**
         * C5_14 to C6_7_14_bold are consecutive ids from 2132082997 to 2132083002, ordered by
         * string comparison of the full names.
         */
        public static int C5_14 = 2132082997;
        public static int C6_14 = 2132082998;
        public static int C6_20_bold = 2132082999;
        public static int C6_24 = 2132083000;
        public static int C6_38_bold_barlow = 2132083001;
        public static int C6_7_14_bold = 2132083002;
        public static int CommonBottomDialogStyle = 2132083006;
        public static int CommonDialogAnimation = 2132083007;
        public static int CommonDialogStyle = 2132083008;
        public static int CreatePrefixBtn = 2132083009;
        public static int DialogAnimation = 2132083019;
        public static int EditTextStyle = 2132083029;
        public static int FgRipple = 2132083030;
        public static int Ripple = 2132083115;
        public static int SeekBarTheme = 2132083133;
        /**
         * The ShapeableImageview_ styles sort corner radii as strings. corner_10dp (2132083199)
         * through corner_26dp (2132083206) come before corner_2dp (2132083207), corner_4dp,
         * corner_6dp, corner_8dp and corner_9dp (2132083211).
         */
        public static int ShapeableImageview_Circle_Style = 2132083196;
        public static int ShapeableImageview_bottom_corner_10dp_Style = 2132083197;
        public static int ShapeableImageview_bottom_left_corner_12dp_Style = 2132083198;
        public static int ShapeableImageview_corner_10dp_Style = 2132083199;
        public static int ShapeableImageview_corner_12dp_Style = 2132083200;
        public static int ShapeableImageview_corner_14dp_Style = 2132083201;
        public static int ShapeableImageview_corner_16dp_Style = 2132083202;
        public static int ShapeableImageview_corner_18dp_Style = 2132083203;
        public static int ShapeableImageview_corner_20dp_Style = 2132083204;
        public static int ShapeableImageview_corner_24dp_Style = 2132083205;
        public static int ShapeableImageview_corner_26dp_Style = 2132083206;
        /**
         * ShapeableImageview_corner_2dp_Style = 2132083207 lies just above corner_26dp
         * (2132083206). "2d" sorts after "26" because 'd' outranks '6'.
         */
        public static int ShapeableImageview_corner_2dp_Style = 2132083207;
        public static int ShapeableImageview_corner_4dp_Style = 2132083208;
        public static int ShapeableImageview_corner_6dp_Style = 2132083209;
        public static int ShapeableImageview_corner_8dp_Style = 2132083210;
        public static int ShapeableImageview_corner_9dp_Style = 2132083211;
        public static int ShapeableImageview_corner_bottom_right_18dp_Style = 2132083212;
        public static int ShapeableImageview_corner_top_12dp_Style = 2132083213;
        public static int ShapeableImageview_corner_top_16dp_Style = 2132083214;
        public static int ShapeableImageview_corner_top_18dp_Style = 2132083215;
        public static int ShapeableImageview_corner_top_left_10dp_Style = 2132083216;
        public static int ShapeableImageview_corner_top_right_16dp_Style = 2132083217;
        public static int ShapeableImageview_right_corner_31dp_Style = 2132083218;
        public static int ShapeableImageview_righttop_leftbottom_corner_20dp_Style = 2132083219;
        public static int ShapeableImageview_top_corner_20dp_Style = 2132083220;
        public static int SplashTheme = 2132083222;
        public static int StaringStyle = 2132083223;
        /**
         * T1_10 (2132083224) starts the T1_ styles. T1_8 (2132083237) ends them, after T1_40,
         * because '8' sorts above '4'.
         */
        public static int T1_10 = 2132083224;
        public static int T1_12 = 2132083225;
        public static int T1_13 = 2132083226;
        public static int T1_14 = 2132083227;
        public static int T1_15 = 2132083228;
        public static int T1_16 = 2132083229;
        public static int T1_18 = 2132083230;
        public static int T1_20 = 2132083231;
        public static int T1_22 = 2132083232;
        public static int T1_24 = 2132083233;
        public static int T1_26 = 2132083234;
        public static int T1_28 = 2132083235;
        public static int T1_40 = 2132083236;
        public static int T1_8 = 2132083237;
        /**
         * The T2_ to T6_ style groups each follow the same string-ordered suffix rule, running
         * contiguously from T2_10 (2132083238) to T6_20 (2132083267).
         */
        public static int T2_10 = 2132083238;
        public static int T2_12 = 2132083239;
        public static int T2_14 = 2132083240;
        public static int T2_16 = 2132083241;
        public static int T2_18 = 2132083242;
        public static int T2_20 = 2132083243;
        public static int T2_22 = 2132083244;
        public static int T2_24 = 2132083245;
        public static int T3_10 = 2132083246;
        public static int T3_11 = 2132083247;
        public static int T3_12 = 2132083248;
        public static int T3_13 = 2132083249;
        public static int T3_14 = 2132083250;
        public static int T3_16 = 2132083251;
        public static int T3_18 = 2132083252;
        public static int T4_10 = 2132083253;
        public static int T4_14 = 2132083254;
        public static int T4_16 = 2132083255;
        public static int T4_24 = 2132083256;
        public static int T4_28 = 2132083257;
        public static int T4_32 = 2132083258;
        public static int T4_40 = 2132083259;
        public static int T5_12 = 2132083260;
        public static int T5_14 = 2132083261;
        public static int T5_16 = 2132083262;
        public static int T5_20 = 2132083263;
        public static int T5_40 = 2132083264;
        public static int T6_12 = 2132083265;
        public static int T6_14 = 2132083266;
        public static int T6_20 = 2132083267;
        public static int TabTextAppearance = 2132083268;
        public static int TextInputLayoutStyle = 2132083394;
        /**
         * Theme_Quickscan (2132083502) and its three derived names (AppBarOverlay, NoActionBar,
         * PopupOverlay) are consecutive ids up to 2132083505.
         */
        public static int Theme_Quickscan = 2132083502;
        public static int Theme_Quickscan_AppBarOverlay = 2132083503;
        public static int Theme_Quickscan_NoActionBar = 2132083504;
        public static int Theme_Quickscan_PopupOverlay = 2132083505;
        public static int ToolbarStyle = 2132083620;
        public static int ToolbarTitle = 2132083622;
        public static int ToolbarWithBackButtonStyle = 2132083623;
        public static int TransparentTheme = 2132083625;
        /**
         * b1 = 2132084026 opens the lowercase style names, which sort after every uppercase one.
         * The group ends with white_30 at 2132084084.
         */
        public static int b1 = 2132084026;
        public static int b1_1 = 2132084027;
        public static int b2 = 2132084028;
        public static int b2_1 = 2132084029;
        public static int b3 = 2132084030;
        public static int b4 = 2132084031;
        public static int bottom_tab_title_active = 2132084032;
        public static int bottom_tab_title_inactive = 2132084033;
        public static int red_bubble = 2132084067;
        public static int switchStyle_c5_4 = 2132084068;
        public static int white_11 = 2132084081;
        public static int white_12 = 2132084082;
        public static int white_13 = 2132084083;
        public static int white_30 = 2132084084;

        /**
         * Private constructor for the style holder.
         */
        private style() {}
    }

    /**
     * Pairs of an int[] of attr ids and index constants, one group per custom view. A view passes
     * an array to the platform's styled-attribute lookup and then reads each value from the result
     * by the matching index constant. An index is a position in its own array, not an attr id. The
     * array object is shared by every reader, so writing into it would change every later lookup.
     */
    public static final class styleable {
        /**
         * The thirteen values are 2130968987 to 2130968999, which in hex are the contiguous attr
         * ids 0x7f04019b (cp_animation) to 0x7f0401a7 (cp_startAngle). The index constants below
         * count from 0 in the same order, so index i reads the attribute with id 2130968987 + i.
         */
        public static int[] CircleProgressView = new int[]{2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999};
        /**
         * Index 0 selects 2130968987 = 0x7f04019b, attr.cp_animation.
         */
        public static int CircleProgressView_cp_animation = 0;
        public static int CircleProgressView_cp_backgroundColor = 1;
        public static int CircleProgressView_cp_dotColor = 2;
        public static int CircleProgressView_cp_dotCount = 3;
        /**
         * Index 4 selects 2130968991 = 0x7f04019f, attr.cp_dotDistanceRatio; that is the fifth
         * element counting from the first at index 0.
         */
        public static int CircleProgressView_cp_dotDistanceRatio = 4;
        public static int CircleProgressView_cp_dotRadius = 5;
        public static int CircleProgressView_cp_duration = 6;
        public static int CircleProgressView_cp_endAngle = 7;
        public static int CircleProgressView_cp_progressColor = 8;
        /**
         * Index 9 selects 2130968996 = 0x7f0401a4, attr.cp_progressType.
         */
        public static int CircleProgressView_cp_progressType = 9;
        public static int CircleProgressView_cp_progressWidth = 10;
        public static int CircleProgressView_cp_showDots = 11;
        /**
         * Index 12 is the last valid position of the thirteen-element array and selects 2130968999
         * = 0x7f0401a7, attr.cp_startAngle.
         */
        public static int CircleProgressView_cp_startAngle = 12;
        /**
         * Six values, 2130968667 to 2130968672, equal to attr ids 0x7f04005b to 0x7f040060
         * (b11_1_Select_color to b11_1_unSelect_stroke). They ascend by one, so each index
         * constant below is the attr's entry minus 0x5b.
         */
        public static int[] CommonB11_1 = new int[]{2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672};
        /**
         * Index 0 selects 2130968667 = 0x7f04005b. The uppercase "Select" name is first because
         * 'S' sorts below 'c', 'r', 's' and 'u'.
         */
        public static int CommonB11_1_b11_1_Select_color = 0;
        public static int CommonB11_1_b11_1_check_color = 1;
        public static int CommonB11_1_b11_1_round = 2;
        public static int CommonB11_1_b11_1_select = 3;
        public static int CommonB11_1_b11_1_unSelect_color = 4;
        /**
         * Index 5 selects 2130968672 = 0x7f040060, attr.b11_1_unSelect_stroke, the last of the
         * six.
         */
        public static int CommonB11_1_b11_1_unSelect_stroke = 5;
        /**
         * Two values, 2130969114 and 2130969115, equal to attr.empty_content (0x7f04021a) and
         * attr.empty_image (0x7f04021b). Content is index 0 and image index 1.
         */
        public static int[] CustomEmptyView = new int[]{2130969114, 2130969115};
        public static int CustomEmptyView_empty_content = 0;
        public static int CustomEmptyView_empty_image = 1;
        /**
         * Two values, 2130969143 and 2130969144, are attr.error_content (0x7f040237) and
         * attr.error_image (0x7f040238). The layout matches CustomEmptyView, but the ids differ,
         * so the two arrays are not interchangeable.
         */
        public static int[] CustomNetErrorView = new int[]{2130969143, 2130969144};
        public static int CustomNetErrorView_error_content = 0;
        public static int CustomNetErrorView_error_image = 1;
        /**
         * Four values that are not contiguous. 2130968746 and 2130968748 are attr.bottomLeftRadius
         * (0x7f0400aa) and attr.bottomRightRadius (0x7f0400ac). 2130970178 and 2130970179 are
         * attr.topLeftRadius (0x7f040642) and attr.topRightRadius (0x7f040643). The indices follow
         * ascending id order, which here is also name order.
         */
        public static int[] CustomRoundedImageView = new int[]{2130968746, 2130968748, 2130970178, 2130970179};
        public static int CustomRoundedImageView_bottomLeftRadius = 0;
        public static int CustomRoundedImageView_bottomRightRadius = 1;
        /**
         * Index 2 selects 2130970178 = 0x7f040642, attr.topLeftRadius. It is the third element
         * even though its id is far above the first two.
         */
        public static int CustomRoundedImageView_topLeftRadius = 2;
        public static int CustomRoundedImageView_topRightRadius = 3;
        /**
         * One value, 2130969256 = 0x7f0402a8, attr.hint, so the only valid index is 0.
         */
        public static int[] DateTimePickerView = new int[]{2130969256};
        public static int DateTimePickerView_hint = 0;
        /**
         * Eight values in ascending order. 2130969066 to 2130969070 are the dot attrs 0x7f0401ea
         * to 0x7f0401ee, at indices 0 to 4. 2130969871 and 2130969872 are selectedColor (0x50f)
         * and selectedDot (0x510), at 5 and 6. 2130970207 is unselectedColor (0x65f), at 7.
         */
        public static int[] IndicatorView = new int[]{2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969871, 2130969872, 2130970207};
        public static int IndicatorView_dotCount = 0;
        public static int IndicatorView_dotSize = 1;
        public static int IndicatorView_dotSpacing = 2;
        public static int IndicatorView_dotType = 3;
        public static int IndicatorView_dotWidth = 4;
        /**
         * Index 5 selects 2130969871 = 0x7f04050f, attr.selectedColor. It comes directly after
         * dotWidth at index 4 because no id between 0x1ee and 0x50f is in this array.
         */
        public static int IndicatorView_selectedColor = 5;
        public static int IndicatorView_selectedDot = 6;
        /**
         * Index 7 is the last position and selects 2130970207 = 0x7f04065f, attr.unselectedColor.
         */
        public static int IndicatorView_unselectedColor = 7;
        /**
         * Four values, 2130969297 to 2130969300, the inner_corner_ attrs 0x7f0402d1 to 0x7f0402d4.
         * These are identical to the first four elements of ViewfinderView, so indices 0 to 3 mean
         * the same attribute in both arrays. Indices 4 and 5 exist only there.
         */
        public static int[] InsetViewfinderView = new int[]{2130969297, 2130969298, 2130969299, 2130969300};
        public static int InsetViewfinderView_inner_corner_color = 0;
        public static int InsetViewfinderView_inner_corner_length_horizontal = 1;
        public static int InsetViewfinderView_inner_corner_length_vertical = 2;
        public static int InsetViewfinderView_inner_corner_width = 3;
        /**
         * Seven values, 2130969339 to 2130969345, the contiguous item_ attrs 0x7f0402fb to
         * 0x7f040301. Index i therefore reads attr id 2130969339 + i.
         */
        public static int[] ItemSettingView = new int[]{2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345};
        public static int ItemSettingView_item_arrow_show = 0;
        public static int ItemSettingView_item_desc = 1;
        public static int ItemSettingView_item_icon = 2;
        /**
         * Index 3 selects 2130969342 = 0x7f0402fe, attr.item_line.
         */
        public static int ItemSettingView_item_line = 3;
        public static int ItemSettingView_item_name = 4;
        public static int ItemSettingView_item_switch_show = 5;
        public static int ItemSettingView_item_switch_style = 6;
        /**
         * Twenty-two values in ascending order. Index 0 is drawCurve (2130969074). Indices 1 to 5
         * are limitLine (2130969435 to 2130969439). Indices 6 to 9 are four lineChart attrs
         * (2130969440, 2130969441, 2130969443, 2130969445). Index 10 is pointSpace (2130969757),
         * 11 to 13 are the showY attrs and 14 to 21 are the y attrs (2130970244 to 2130970251).
         */
        public static int[] LiveLineChartView = new int[]{2130969074, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969443, 2130969445, 2130969757, 2130969928, 2130969929, 2130969930, 2130970244, 2130970245, 2130970246, 2130970247, 2130970248, 2130970249, 2130970250, 2130970251};
        public static int LiveLineChartView_drawCurve = 0;
        public static int LiveLineChartView_limitLineColor = 1;
        public static int LiveLineChartView_limitLineCount = 2;
        public static int LiveLineChartView_limitLineLength = 3;
        public static int LiveLineChartView_limitLineSpace = 4;
        public static int LiveLineChartView_limitLineWidth = 5;
        /**
         * Index 6 selects 2130969440 = 0x7f040360, attr.lineChartBgColor. In WeatherLineChartView
         * the same attr is at index 5, so a Live index must not be used with the Weather array, or
         * the reverse.
         */
        public static int LiveLineChartView_lineChartBgColor = 6;
        public static int LiveLineChartView_lineChartColor = 7;
        /**
         * Index 8 selects 2130969443 = 0x7f040363, attr.lineChartPaddingStart. The neighbouring
         * index 7 reads lineChartColor (2130969441), because this array leaves out
         * lineChartPaddingBottom (2130969442).
         */
        public static int LiveLineChartView_lineChartPaddingStart = 8;
        /**
         * Index 9 selects 2130969445 = 0x7f040365, attr.lineChartWidth, skipping
         * lineChartPaddingTop (2130969444), which this array does not contain.
         */
        public static int LiveLineChartView_lineChartWidth = 9;
        /**
         * Index 10 selects 2130969757 = 0x7f04049d, attr.pointSpace. This attr appears only in
         * this array, not in WeatherLineChartView.
         */
        public static int LiveLineChartView_pointSpace = 10;
        public static int LiveLineChartView_showYAxis = 11;
        public static int LiveLineChartView_showYScaleLine = 12;
        /**
         * Index 13 selects 2130969930 = 0x7f04054a, attr.showYText, the last of the three
         * contiguous show ids at 11 to 13.
         */
        public static int LiveLineChartView_showYText = 13;
        public static int LiveLineChartView_yAxisColor = 14;
        public static int LiveLineChartView_yAxisWidth = 15;
        public static int LiveLineChartView_yScaleLineColor = 16;
        public static int LiveLineChartView_yScaleLineLength = 17;
        public static int LiveLineChartView_yScaleLineWidth = 18;
        public static int LiveLineChartView_yTextAlign = 19;
        public static int LiveLineChartView_yTextColor = 20;
        /**
         * Index 21 is the last position of the 22-element array and selects 2130970251 =
         * 0x7f04068b, attr.yTextSize.
         */
        public static int LiveLineChartView_yTextSize = 21;
        /**
         * Nine values, 2130969691 to 2130969699, the contiguous nrb_ attrs 0x7f04045b to
         * 0x7f040463, so index i reads attr id 2130969691 + i.
         */
        public static int[] NiceRatingBar = new int[]{2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699};
        public static int NiceRatingBar_nrb_rating = 0;
        public static int NiceRatingBar_nrb_ratingStatus = 1;
        public static int NiceRatingBar_nrb_starEmptyResource = 2;
        public static int NiceRatingBar_nrb_starFullResource = 3;
        public static int NiceRatingBar_nrb_starHalfResource = 4;
        public static int NiceRatingBar_nrb_starImageHeight = 5;
        public static int NiceRatingBar_nrb_starImagePadding = 6;
        public static int NiceRatingBar_nrb_starImageWidth = 7;
        /**
         * Index 8 selects 2130969699 = 0x7f040463, attr.nrb_starTotal, the last of the nine.
         */
        public static int NiceRatingBar_nrb_starTotal = 8;
        /**
         * Four values, 2130969812 to 2130969815, the rcv_ attrs 0x7f0404d4 to 0x7f0404d7. These
         * are different ids from the corner attrs in CustomRoundedImageView despite the similar
         * names.
         */
        public static int[] RadiusCardView = new int[]{2130969812, 2130969813, 2130969814, 2130969815};
        public static int RadiusCardView_rcv_bottomLeftRadiu = 0;
        public static int RadiusCardView_rcv_bottomRightRadiu = 1;
        public static int RadiusCardView_rcv_topLeftRadiu = 2;
        public static int RadiusCardView_rcv_topRightRadiu = 3;
        /**
         * One value, 2130968975 = 0x7f04018f, attr.cornerRadius, at index 0. It is a single
         * radius, separate from the four per-corner attrs of CustomRoundedImageView.
         */
        public static int[] RoundedImageView = new int[]{2130968975};
        public static int RoundedImageView_cornerRadius = 0;
        /**
         * Six values, 2130969297 to 2130969302, the contiguous attrs 0x7f0402d1 to 0x7f0402d6. The
         * first four match InsetViewfinderView; inner_height (index 4) and inner_width (index 5)
         * are added at the end.
         */
        public static int[] ViewfinderView = new int[]{2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302};
        public static int ViewfinderView_inner_corner_color = 0;
        public static int ViewfinderView_inner_corner_length_horizontal = 1;
        public static int ViewfinderView_inner_corner_length_vertical = 2;
        public static int ViewfinderView_inner_corner_width = 3;
        /**
         * Index 4 selects 2130969301 = 0x7f0402d5, attr.inner_height. The four-element
         * InsetViewfinderView array has no index 4, so this constant is only meaningful with
         * ViewfinderView.
         */
        public static int ViewfinderView_inner_height = 4;
        public static int ViewfinderView_inner_width = 5;
        /**
         * Twenty-eight values in ascending order: drawCurve (2130969074) at 0, the four floatBox
         * attrs (2130969182 to 2130969185) at 1 to 4, all six lineChart attrs at 5 to 10, and the
         * point attrs except pointSpace at 11 to 22. The four show attrs are at 23 to 26 and
         * xTextColor (2130970243) at 27.
         */
        public static int[] WeatherLineChartView = new int[]{2130969074, 2130969182, 2130969183, 2130969184, 2130969185, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969758, 2130969759, 2130969760, 2130969761, 2130969918, 2130969919, 2130969923, 2130969927, 2130970243};
        /**
         * Index 1 selects 2130969182 = 0x7f04025e, attr.floatBoxColor. It is second only because
         * drawCurve has the lower id 0x1f2.
         */
        public static int WeatherLineChartView_floatBoxColor = 1;
        public static int WeatherLineChartView_floatBoxPadding = 2;
        public static int WeatherLineChartView_floatBoxTextColor = 3;
        public static int WeatherLineChartView_floatBoxTextSize = 4;
        /**
         * drawCurve is declared after the floatBox constants, but its value 0 points at
         * 2130969074, the first array element. Declaration order of the index constants has no
         * effect; only their values do.
         */
        public static int WeatherLineChartView_drawCurve = 0;
        /**
         * Index 5 selects 2130969440 = 0x7f040360, attr.lineChartBgColor, which is 6 in the
         * LiveLineChartView array.
         */
        public static int WeatherLineChartView_lineChartBgColor = 5;
        public static int WeatherLineChartView_lineChartColor = 6;
        /**
         * Index 7 selects 2130969442 = 0x7f040362, attr.lineChartPaddingBottom, which only this
         * array includes.
         */
        public static int WeatherLineChartView_lineChartPaddingBottom = 7;
        public static int WeatherLineChartView_lineChartPaddingStart = 8;
        public static int WeatherLineChartView_lineChartPaddingTop = 9;
        public static int WeatherLineChartView_lineChartWidth = 10;
        /**
         * Index 11 selects 2130969749 = 0x7f040495, attr.pointColor, the first of twelve point
         * attrs here.
         */
        public static int WeatherLineChartView_pointColor = 11;
        public static int WeatherLineChartView_pointRadius = 12;
        public static int WeatherLineChartView_pointSelectedColor = 13;
        public static int WeatherLineChartView_pointSelectedOutStrokeColor = 14;
        public static int WeatherLineChartView_pointSelectedOutStrokeWidth = 15;
        public static int WeatherLineChartView_pointSelectedRadius = 16;
        public static int WeatherLineChartView_pointSelectedStrokeColor = 17;
        /**
         * Index 18 selects 2130969756 = 0x7f04049c, attr.pointSelectedStrokeWidth. The next
         * element is 2130969758, not 2130969757, because pointSpace (0x49d) is not in this array.
         */
        public static int WeatherLineChartView_pointSelectedStrokeWidth = 18;
        /**
         * Index 19 selects 2130969758 = 0x7f04049e, attr.pointStrokeColor, two ids above the
         * element before it.
         */
        public static int WeatherLineChartView_pointStrokeColor = 19;
        public static int WeatherLineChartView_pointStrokeWidth = 20;
        public static int WeatherLineChartView_pointXEnd = 21;
        public static int WeatherLineChartView_pointXStart = 22;
        /**
         * Index 23 selects 2130969918 = 0x7f04053e, attr.showLineChartAnim. Indices 24, 25 and 26
         * read 0x53f, 0x543 and 0x547, which are not consecutive ids.
         */
        public static int WeatherLineChartView_showLineChartAnim = 23;
        public static int WeatherLineChartView_showLineChartPoint = 24;
        public static int WeatherLineChartView_showPointFloatBox = 25;
        public static int WeatherLineChartView_showXText = 26;
        /**
         * Index 27 is the last position of the 28-element array and selects 2130970243 =
         * 0x7f040683, attr.xTextColor.
         */
        public static int WeatherLineChartView_xTextColor = 27;

        /**
         * Private constructor for the styleable holder.
         */
        private styleable() {}
    }

    /**
     * XML resource identifiers of type 0x17. backup_rules = 2132213762 is 0x7f170002. The six
     * entries used are 2, 3, 5, 7, 9 and 10, so only backup_rules and data_extraction_rules, and
     * network_config and network_config_in, are adjacent pairs.
     */
    public static final class xml {
        public static int backup_rules = 2132213762;
        public static int data_extraction_rules = 2132213763;
        public static int file_paths = 2132213765;
        public static int gma_ad_services_config = 2132213767;
        /**
         * network_config (2132213769) and network_config_in (2132213770) are separate resources.
         * The longer name follows its prefix by one.
         */
        public static int network_config = 2132213769;
        public static int network_config_in = 2132213770;

        /**
         * Private constructor for the last holder.
         */
        private xml() {}
    }
}
