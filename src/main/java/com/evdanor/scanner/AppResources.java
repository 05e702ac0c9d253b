package com.evdanor.scanner;

// Resource identifier constants for animations, attributes and colors.
public final class AppResources {

    /**
     * Holds only the nested ID classes below; the private constructor keeps this holder from being
     * instantiated, and each nested class does the same.
     */
    private AppResources() {
    }

    /**
     * Every ID in this class shares the 0x7f01 prefix, the same as the other anim entries. The
     * fields are public static but not final, so they are not compile-time constants: they cannot
     * be switch case labels, and each use reads the field at run time.
     */
    public static final class anim {
        /**
         * Each value has to match the compiled resource table. If one is edited by hand, a lookup
         * returns a different resource or throws Resources.NotFoundException. IDs are not
         * contiguous: common_dialog_out is 0x7f01001e but the next entry is 0x7f010026. Never
         * compute one ID by adding an offset to another.
         */
        public static int common_dialog_in = 0x7f01001d;

        public static int common_dialog_out = 0x7f01001e;

        public static int item_animation_from_bottom = 0x7f010026;

        public static int layout_animation_from_bottom = 0x7f010027;

        private anim() {
        }
    }

    /**
     * Every ID here shares the 0x7f04 prefix. These are attribute resource IDs, not positions in
     * the TypedArray that obtainStyledAttributes returns. Reading a TypedArray needs the index of
     * the attribute within its styleable array, not these values.
     */
    public static final class attr {

        /**
         * Entries sort by character code, so upper case comes before lower case.
         * b11_1_Select_color (0x7f04005b) therefore comes before b11_1_check_color (0x7f04005c).
         * IDs rise in the same order the names are listed.
         */
        public static int b11_1_Select_color = 0x7f04005b;

        public static int b11_1_check_color = 0x7f04005c;

        public static int b11_1_round = 0x7f04005d;

        public static int b11_1_select = 0x7f04005e;

        public static int b11_1_unSelect_color = 0x7f04005f;

        public static int b11_1_unSelect_stroke = 0x7f040060;

        /**
         * This attribute and bottomRightRadius, topLeftRadius and topRightRadius are separate from
         * the rcv_ prefixed ones below. Each has its own ID, and XML matches the attribute name
         * exactly.
         */
        public static int bottomLeftRadius = 0x7f0400aa;

        public static int bottomRightRadius = 0x7f0400ac;

        public static int buttonCount = 0x7f0400c2;

        public static int circleCenterColor = 0x7f040107;

        public static int circleColor = 0x7f040108;

        public static int circleDuration = 0x7f04010a;

        public static int circlemRadio = 0x7f04010c;

        public static int cornerRadius = 0x7f04018f;

        public static int cp_animation = 0x7f04019b;

        public static int cp_backgroundColor = 0x7f04019c;

        public static int cp_dotColor = 0x7f04019d;

        public static int cp_dotCount = 0x7f04019e;

        public static int cp_dotDistanceRatio = 0x7f04019f;

        public static int cp_dotRadius = 0x7f0401a0;

        public static int cp_duration = 0x7f0401a1;

        public static int cp_endAngle = 0x7f0401a2;

        public static int cp_progressColor = 0x7f0401a3;

        public static int cp_progressType = 0x7f0401a4;

        public static int cp_progressWidth = 0x7f0401a5;

        public static int cp_showDots = 0x7f0401a6;

        public static int cp_startAngle = 0x7f0401a7;

        public static int dotCount = 0x7f0401ea;

        public static int dotSize = 0x7f0401eb;

        public static int dotSpacing = 0x7f0401ec;

        public static int dotType = 0x7f0401ed;

        public static int dotWidth = 0x7f0401ee;

        public static int drawCurve = 0x7f0401f2;

        public static int empty_content = 0x7f04021a;

        public static int empty_image = 0x7f04021b;

        public static int error_content = 0x7f040237;

        public static int error_image = 0x7f040238;

        public static int floatBoxColor = 0x7f04025e;

        public static int floatBoxPadding = 0x7f04025f;

        public static int floatBoxTextColor = 0x7f040260;

        public static int floatBoxTextSize = 0x7f040261;

        public static int hint = 0x7f0402a8;

        public static int inner_corner_color = 0x7f0402d1;

        public static int inner_corner_length_horizontal = 0x7f0402d2;

        public static int inner_corner_length_vertical = 0x7f0402d3;

        public static int inner_corner_width = 0x7f0402d4;

        public static int inner_height = 0x7f0402d5;

        public static int inner_width = 0x7f0402d6;

        public static int item_arrow_show = 0x7f0402fb;

        public static int item_desc = 0x7f0402fc;

        public static int item_icon = 0x7f0402fd;

        public static int item_line = 0x7f0402fe;

        public static int item_name = 0x7f0402ff;

        public static int item_switch_show = 0x7f040300;

        public static int item_switch_style = 0x7f040301;

        public static int limitLineColor = 0x7f04035b;

        public static int limitLineCount = 0x7f04035c;

        public static int limitLineLength = 0x7f04035d;

        public static int limitLineSpace = 0x7f04035e;

        public static int limitLineWidth = 0x7f04035f;

        public static int lineChartBgColor = 0x7f040360;

        public static int lineChartColor = 0x7f040361;

        public static int lineChartPaddingBottom = 0x7f040362;

        public static int lineChartPaddingStart = 0x7f040363;

        public static int lineChartPaddingTop = 0x7f040364;

        public static int lineChartWidth = 0x7f040365;

        public static int lineColor = 0x7f040366;

        public static int lineDuration = 0x7f040367;

        public static int lineWidth = 0x7f04036a;

        public static int nrb_rating = 0x7f04045b;

        public static int nrb_ratingStatus = 0x7f04045c;

        public static int nrb_starEmptyResource = 0x7f04045d;

        public static int nrb_starFullResource = 0x7f04045e;

        public static int nrb_starHalfResource = 0x7f04045f;

        public static int nrb_starImageHeight = 0x7f040460;

        public static int nrb_starImagePadding = 0x7f040461;

        public static int nrb_starImageWidth = 0x7f040462;

        public static int nrb_starTotal = 0x7f040463;

        public static int pointColor = 0x7f040495;

        public static int pointRadius = 0x7f040496;

        public static int pointSelectedColor = 0x7f040497;

        public static int pointSelectedOutStrokeColor = 0x7f040498;

        public static int pointSelectedOutStrokeWidth = 0x7f040499;

        public static int pointSelectedRadius = 0x7f04049a;

        public static int pointSelectedStrokeColor = 0x7f04049b;

        public static int pointSelectedStrokeWidth = 0x7f04049c;

        public static int pointSpace = 0x7f04049d;

        public static int pointStrokeColor = 0x7f04049e;

        public static int pointStrokeWidth = 0x7f04049f;

        public static int pointXEnd = 0x7f0404a0;

        public static int pointXStart = 0x7f0404a1;

        /**
         * The rcv_ names end in Radiu, not Radius. Layout XML has to use them exactly as spelled
         * here, or the attribute is not matched.
         */
        public static int rcv_bottomLeftRadiu = 0x7f0404d4;

        public static int rcv_bottomRightRadiu = 0x7f0404d5;

        public static int rcv_topLeftRadiu = 0x7f0404d6;

        public static int rcv_topRightRadiu = 0x7f0404d7;

        public static int selectedColor = 0x7f04050f;

        public static int selectedDot = 0x7f040510;

        public static int showLineChartAnim = 0x7f04053e;

        public static int showLineChartPoint = 0x7f04053f;

        public static int showPointFloatBox = 0x7f040543;

        public static int showXText = 0x7f040547;

        public static int showYAxis = 0x7f040548;

        public static int showYScaleLine = 0x7f040549;

        public static int showYText = 0x7f04054a;

        public static int topLeftRadius = 0x7f040642;

        public static int topRightRadius = 0x7f040643;

        public static int unselectedColor = 0x7f04065f;

        public static int xTextColor = 0x7f040683;

        public static int yAxisColor = 0x7f040684;

        public static int yAxisWidth = 0x7f040685;

        public static int yScaleLineColor = 0x7f040686;

        public static int yScaleLineLength = 0x7f040687;

        public static int yScaleLineWidth = 0x7f040688;

        public static int yTextAlign = 0x7f040689;

        public static int yTextColor = 0x7f04068a;

        public static int yTextSize = 0x7f04068b;

        private attr() {
        }
    }

    /**
     * Every ID here shares the 0x7f06 prefix. These are resource IDs, not ARGB values. Resolve
     * them through Resources.getColor or ContextCompat.getColor before painting. Passing an ID
     * straight to Paint.setColor draws an unrelated color.
     */
    public static final class color {

        /**
         * In a range of IDs, a gap means no entry with that ID is listed here. aqi_well is
         * 0x7f06006f and the next entry starts at 0x7f060070, but black jumps from 0x7f060075 to
         * 0x7f06007a. Do not iterate a numeric range to collect colors.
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

        public static int black = 0x7f06007a;

        public static int broken_cloud_bottom = 0x7f060081;

        public static int broken_cloud_top = 0x7f060082;

        public static int c1 = 0x7f060089;

        public static int c1_1_end = 0x7f06008a;

        public static int c1_1_start = 0x7f06008b;

        public static int c1_2 = 0x7f06008c;

        public static int c2 = 0x7f06008d;

        public static int c3 = 0x7f06008e;

        public static int c4 = 0x7f06008f;

        public static int c5 = 0x7f060090;

        public static int c5_1 = 0x7f060091;

        public static int c5_10 = 0x7f060092;

        public static int c5_2 = 0x7f060093;

        public static int c5_3 = 0x7f060094;

        public static int c5_4 = 0x7f060095;

        public static int c5_5 = 0x7f060096;

        public static int c5_6 = 0x7f060097;

        public static int c5_7 = 0x7f060098;

        public static int c5_8 = 0x7f060099;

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

        public static int clear_bottom = 0x7f0600b1;

        public static int clear_top = 0x7f0600b2;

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

        public static int color_weather_dark_cloud = 0x7f0600d3;

        /**
         * This entry and color_weather_dark_cloud just above are separate resources with separate
         * IDs (0x7f0600d4 and 0x7f0600d3). Code that looks one up gets only that one, so they are
         * not interchangeable.
         */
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

        /**
         * seclect and unseclect are the names as they stand. Lookups by name or by field must use
         * this exact spelling.
         */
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

        public static int ic_launcher_background = 0x7f06015b;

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

        public static int transparent = 0x7f060483;

        /**
         * Text order puts transparent100 between transparent10 and transparent15. Its ID
         * (0x7f060485) is larger than transparent10's (0x7f060484) but smaller than
         * transparent15's (0x7f060486). Choose an entry by name, never by the numeric suffix or by
         * its place in ID order.
         */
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

        public static int white = 0x7f0604a0;

        /**
         * white0 through white95 follow the same text ordering. white3 (0x7f0604a5) sits after
         * white20 and before white30, and white5 comes after white40.
         */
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

        private color() {
        }
    }
}
