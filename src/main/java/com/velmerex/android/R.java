package com.velmerex.android;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int node_modules_reactnativecalendars_src_calendar_img_next = 2131231004;
        public static int node_modules_reactnativecalendars_src_calendar_img_previous = 2131231005;
        public static int node_modules_reactnativecalendars_src_img_down = 2131231006;
        public static int node_modules_reactnativecalendars_src_img_up = 2131231007;
        public static int node_modules_reactnativedropdownpicker_src_themes_dark_icons_arrowdown = 2131231008;
        public static int node_modules_reactnativedropdownpicker_src_themes_dark_icons_arrowup = 2131231009;
        public static int node_modules_reactnativedropdownpicker_src_themes_dark_icons_close = 2131231010;
        public static int node_modules_reactnativedropdownpicker_src_themes_dark_icons_tick = 2131231011;
        public static int node_modules_reactnativedropdownpicker_src_themes_light_icons_arrowdown = 2131231012;
        public static int node_modules_reactnativedropdownpicker_src_themes_light_icons_arrowup = 2131231013;
        public static int node_modules_reactnativedropdownpicker_src_themes_light_icons_close = 2131231014;
        public static int node_modules_reactnativedropdownpicker_src_themes_light_icons_tick = 2131231015;
        public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131231016;
        public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131231017;
        public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131231018;
        public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131231019;
        public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131231020;
        public static int notification_icon = 2131231028;
        public static int rn_edit_text_material = 2131231064;
        public static int spinner_drawable = 2131231066;
        public static int src_assets_gif_spinner = 2131231068;
        public static int src_assets_png_account = 2131231069;
        public static int src_assets_png_ach = 2131231070;
        public static int src_assets_png_addicon = 2131231071;
        public static int src_assets_png_alhambra = 2131231072;
        public static int src_assets_png_alhambra_co_colored = 2131231073;
        public static int src_assets_png_alhambra_colored = 2131231074;
        public static int src_assets_png_allproducts = 2131231075;
        public static int src_assets_png_allproducts_alt = 2131231076;
        public static int src_assets_png_amex = 2131231077;
        public static int src_assets_png_apartments = 2131231078;
        public static int src_assets_png_bottle = 2131231079;
        public static int src_assets_png_calendaricon = 2131231080;
        public static int src_assets_png_canadian_springs = 2131231081;
        public static int src_assets_png_canadian_springs_co_colored = 2131231082;
        public static int src_assets_png_canadian_springs_colored = 2131231083;
        public static int src_assets_png_check = 2131231084;
        public static int src_assets_png_coming_soon = 2131231085;
        public static int src_assets_png_crystal = 2131231086;
        public static int src_assets_png_crystal_co_colored = 2131231087;
        public static int src_assets_png_crystal_colored = 2131231088;
        public static int src_assets_png_crystal_rock = 2131231089;
        public static int src_assets_png_crystal_rock_co_colored = 2131231090;
        public static int src_assets_png_crystal_rock_colored = 2131231091;
        public static int src_assets_png_crystal_springs = 2131231092;
        public static int src_assets_png_dashboardbrandimage = 2131231093;
        public static int src_assets_png_deeprock = 2131231094;
        public static int src_assets_png_deeprock_co_colored = 2131231095;
        public static int src_assets_png_deeprock_colored = 2131231096;
        public static int src_assets_png_discover = 2131231097;
        public static int src_assets_png_discover_curved = 2131231098;
        public static int src_assets_png_dispenser = 2131231099;
        public static int src_assets_png_dispensoriconmain = 2131231100;
        public static int src_assets_png_equipmentimage1 = 2131231101;
        public static int src_assets_png_equipmentimage2 = 2131231102;
        public static int src_assets_png_feedback = 2131231103;
        public static int src_assets_png_hinckley = 2131231104;
        public static int src_assets_png_hinckley_co_colored = 2131231105;
        public static int src_assets_png_hinckley_colored = 2131231106;
        public static int src_assets_png_kentwood = 2131231107;
        public static int src_assets_png_kentwood_co_colored = 2131231108;
        public static int src_assets_png_kentwood_colored = 2131231109;
        public static int src_assets_png_labrodor = 2131231110;
        public static int src_assets_png_labrodor_co_colored = 2131231111;
        public static int src_assets_png_labrodor_colored = 2131231112;
        public static int src_assets_png_logomainwhite = 2131231113;
        public static int src_assets_png_maestro_curved = 2131231114;
        public static int src_assets_png_makepayment = 2131231115;
        public static int src_assets_png_mastercard = 2131231116;
        public static int src_assets_png_mastercard_curved = 2131231117;
        public static int src_assets_png_mount_olympus = 2131231118;
        public static int src_assets_png_mount_olympus_co_colored = 2131231119;
        public static int src_assets_png_mount_olympus_colored = 2131231120;
        public static int src_assets_png_mountain_valley = 2131231121;
        public static int src_assets_png_mountain_valley_co_colored = 2131231122;
        public static int src_assets_png_mountain_valley_colored = 2131231123;
        public static int src_assets_png_myfavouritesicon = 2131231124;
        public static int src_assets_png_mywallet = 2131231125;
        public static int src_assets_png_noimage = 2131231126;
        public static int src_assets_png_pastdeliveryicon = 2131231127;
        public static int src_assets_png_pickequipment = 2131231128;
        public static int src_assets_png_primo_water_logo = 2131231129;
        public static int src_assets_png_primobgimage = 2131231130;
        public static int src_assets_png_productpurchased = 2131231131;
        public static int src_assets_png_recentactivity = 2131231132;
        public static int src_assets_png_residential = 2131231133;
        public static int src_assets_png_rightarrownavigation = 2131231134;
        public static int src_assets_png_screenback = 2131231135;
        public static int src_assets_png_sierra = 2131231136;
        public static int src_assets_png_sierra_co_colored = 2131231137;
        public static int src_assets_png_sierra_colored = 2131231138;
        public static int src_assets_png_sparkletts = 2131231139;
        public static int src_assets_png_sparkletts_co_colored = 2131231140;
        public static int src_assets_png_sparkletts_colored = 2131231141;
        public static int src_assets_png_stepone = 2131231142;
        public static int src_assets_png_steponeactive = 2131231143;
        public static int src_assets_png_stepthree = 2131231144;
        public static int src_assets_png_stepthreeactive = 2131231145;
        public static int src_assets_png_steptwo = 2131231146;
        public static int src_assets_png_steptwoactive = 2131231147;
        public static int src_assets_png_view = 2131231148;
        public static int src_assets_png_visa = 2131231149;
        public static int src_assets_png_visa_curve = 2131231150;
        public static int src_assets_png_waterexchange = 2131231151;
        public static int src_assets_png_youroffers = 2131231152;
        public static int src_assets_svg_ad = 2131231153;
        public static int src_assets_svg_closeicon = 2131231154;
        public static int src_assets_svg_crystal_springs = 2131231155;
        public static int src_assets_svg_equipmentimage1 = 2131231156;
        public static int src_assets_svg_equipmentimage2 = 2131231157;
        public static int src_assets_svg_orangesparkling = 2131231158;
        public static int src_assets_svg_repeat = 2131231159;
        public static int src_assets_svg_sparkling = 2131231160;
        public static int src_assets_svg_sparklingbig = 2131231161;
        public static int src_assets_svg_sparklingcase = 2131231162;
        public static int src_assets_svg_watercase = 2131231163;

        private drawable() {
        }
    }

    public static final class color {
        public static int colorAccent = 2131099706;
        public static int splash_icon_background = 2131100470;

        private color() {
        }
    }

    public static final class font {
        public static int mangueiraalt_black = 2131296256;
        public static int mangueiraalt_bold = 2131296257;
        public static int mangueiraalt_extralight = 2131296258;
        public static int mangueiraalt_heavy = 2131296259;
        public static int mangueiraalt_light = 2131296260;
        public static int mangueiraalt_medium = 2131296261;
        public static int mangueiraalt_regular = 2131296262;
        public static int mangueiraalt_semibold = 2131296263;
        public static int mangueiraalt_thin = 2131296264;
        public static int myfont = 2131296265;

        private font() {
        }
    }

    public static final class integer {
        public static int react_native_dev_server_port = 2131427400;

        private integer() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;
        public static int splash_icon = 2131689474;
        public static int splash_icon_foreground = 2131689475;
        public static int splash_icon_round = 2131689476;

        private mipmap() {
        }
    }

    public static final class string {
        public static int PUSH_ACCESS_TOKEN = 2131886080;
        public static int PUSH_APPLICATION_ID = 2131886081;
        public static int PUSH_SENDER_ID = 2131886082;
        public static int PUSH_TSE = 2131886083;
        public static int app_name = 2131886117;
        public static int default_web_client_id = 2131886184;
        public static int fitness_notification_text = 2131886200;
        public static int gcm_defaultSenderId = 2131886209;
        public static int google_api_key = 2131886214;
        public static int google_app_id = 2131886215;
        public static int google_crash_reporting_api_key = 2131886216;
        public static int google_storage_bucket = 2131886217;
        public static int project_id = 2131886394;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951629;
        public static int PopupMenuStyle = 2131952003;
        public static int SCBSwitch = 2131952021;
        public static int Theme_App_Starting = 2131952215;

        private style() {
        }
    }
}
