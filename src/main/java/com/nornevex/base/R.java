package com.nornevex.base;

public final class R {
    private R() {}

    public static final class anim {
        public static final int anim_bottom_in = 0x7f01000c;
        public static final int anim_bottom_out = 0x7f01000d;
        public static final int anim_top_in = 0x7f01000e;
        public static final int anim_top_out = 0x7f01000f;

        private anim() {}
    }

    public static final class attr {
        public static final int bottomLeftRadius = 0x7f040090;
        public static final int bottomRightRadius = 0x7f040092;
        public static final int pathRadius = 0x7f040469;
        public static final int pathType = 0x7f04046a;
        public static final int topLeftRadius = 0x7f0405be;
        public static final int topRightRadius = 0x7f0405bf;

        private attr() {}
    }

    public static final class color {
        public static final int AliBackground = 0x7f060000;
        public static final int AliBlackText = 0x7f060001;
        public static final int AliGreyText = 0x7f060002;
        public static final int AliGreyText999999 = 0x7f060003;
        public static final int AliHomeBannerOverlay = 0x7f060004;
        public static final int AliHomeYOUMAYALSOLIKE = 0x7f060005;
        public static final int AliOrange = 0x7f060006;
        public static final int AliOrangeText = 0x7f060007;
        public static final int Black = 0x7f060008;
        public static final int Blue_157efb = 0x7f060009;
        public static final int ErrorRed = 0x7f06000a;
        public static final int Gray = 0x7f06000b;
        public static final int Gray_979797 = 0x7f06000c;
        public static final int Gray_999999 = 0x7f06000d;
        public static final int Gray_dddddd = 0x7f06000e;
        public static final int Gray_ebebeb = 0x7f06000f;
        public static final int Gray_ebebec = 0x7f060010;
        public static final int Gray_ededed = 0x7f060011;
        public static final int Gray_eeeeee = 0x7f060012;
        public static final int MidBlue = 0x7f060013;
        public static final int OrangeRed = 0x7f060014;
        public static final int OrderMessageListBackground = 0x7f060015;
        public static final int Red = 0x7f060016;
        public static final int White = 0x7f060017;
        public static final int Yellow_ff6600 = 0x7f060018;
        public static final int actionbar_background_dark = 0x7f060034;
        public static final int bg_category_cell_0_normal = 0x7f06003b;
        public static final int bg_category_cell_1_normal = 0x7f06003c;
        public static final int bg_category_cell_2_normal = 0x7f06003d;
        public static final int bg_category_cell_3_normal = 0x7f06003e;
        public static final int bg_category_title_selected = 0x7f06003f;
        public static final int bg_gray = 0x7f060040;
        public static final int bg_home_page = 0x7f060041;
        public static final int bg_home_page_selected = 0x7f060042;
        public static final int black_000000 = 0x7f060045;
        public static final int black_00000000 = 0x7f060046;
        public static final int black_212121 = 0x7f060047;
        public static final int black_2b2e38 = 0x7f060048;
        public static final int black_333333 = 0x7f060049;
        public static final int black_353535 = 0x7f06004a;
        public static final int black_3A3E4A = 0x7f06004b;
        public static final int black_3f333333 = 0x7f06004c;
        public static final int black_40p = 0x7f06004d;
        public static final int black_424242 = 0x7f06004e;
        public static final int black_434343 = 0x7f06004f;
        public static final int black_494949 = 0x7f060050;
        public static final int black_4a4a4a = 0x7f060051;
        public static final int black_515151 = 0x7f060052;
        public static final int black_535353 = 0x7f060053;
        public static final int black_5b5b5b = 0x7f060054;
        public static final int black_666666 = 0x7f060055;
        public static final int black_77000000 = 0x7f060056;
        public static final int black_7f000000 = 0x7f060057;
        public static final int black_80000000 = 0x7f060058;
        public static final int black_88000000 = 0x7f060059;
        public static final int black_cc000000 = 0x7f06005a;
        public static final int black_cc333333 = 0x7f06005b;
        public static final int black_semi_transparent = 0x7f06005c;
        public static final int blue_0066cc = 0x7f06005e;
        public static final int blue_0069ff = 0x7f06005f;
        public static final int blue_00bcae = 0x7f060060;
        public static final int blue_157efb = 0x7f060061;
        public static final int blue_16A0A7 = 0x7f060062;
        public static final int blue_1c4477 = 0x7f060063;
        public static final int blue_1e8ade = 0x7f060064;
        public static final int blue_2e9cc3 = 0x7f060065;
        public static final int blue_338ee1 = 0x7f060066;
        public static final int blue_34A4FC = 0x7f060067;
        public static final int blue_428be5 = 0x7f060068;
        public static final int blue_4990e2 = 0x7f060069;
        public static final int blue_499df1 = 0x7f06006a;
        public static final int blue_4a90e2 = 0x7f06006b;
        public static final int blue_EAF5F9 = 0x7f06006c;
        public static final int blue_cee9f2 = 0x7f06006d;
        public static final int blue_e4effb = 0x7f06006e;
        public static final int body_text_1 = 0x7f06006f;
        public static final int body_text_1_inverse = 0x7f060070;
        public static final int body_text_2_inverse = 0x7f060071;
        public static final int channel_cell_subtitle = 0x7f060098;
        public static final int channel_cell_title_0 = 0x7f060099;
        public static final int channel_cell_title_1 = 0x7f06009a;
        public static final int channel_cell_title_2 = 0x7f06009b;
        public static final int color_494C4F;
        public static final int color_B940FF;
        public static final int color_E0ABFF;
        public static final int color_ED72A4;
        public static final int color_FAEDD2 = 0x7f0600a3;
        public static final int color_FF00F2 = 0x7f0600a4;
        public static final int color_FFC2BA = 0x7f0600a5;
        public static final int contents_text = 0x7f0600c2;
        public static final int detail_bigsale_slogan_textcolor = 0x7f0600e9;
        public static final int drag_active_color = 0x7f0600ee;
        public static final int encode_view = 0x7f0600ef;
        public static final int freeshipping = 0x7f0600fc;
        public static final int gray_0d3a3e4a = 0x7f0600fe;
        public static final int gray_101017 = 0x7f0600ff;
        public static final int gray_24242b = 0x7f060100;
        public static final int gray_2e2e2e = 0x7f060101;
        public static final int gray_3a3e4a = 0x7f060102;
        public static final int gray_434343 = 0x7f060103;
        public static final int gray_454545 = 0x7f060104;
        public static final int gray_4a4a4a = 0x7f060106;
        public static final int gray_4c5b69 = 0x7f060107;
        public static final int gray_555555 = 0x7f060108;
        public static final int gray_616161 = 0x7f060109;
        public static final int gray_757575 = 0x7f06010a;
        public static final int gray_7b7b7b = 0x7f06010b;
        public static final int gray_858585 = 0x7f06010c;
        public static final int gray_88888c;
        public static final int gray_898b92 = 0x7f06010e;
        public static final int gray_8b8b8b = 0x7f06010f;
        public static final int gray_989898 = 0x7f060110;
        public static final int gray_999999 = 0x7f060111;
        public static final int gray_a1a1a1 = 0x7f060112;
        public static final int gray_adadad = 0x7f060113;
        public static final int gray_b0b2b7 = 0x7f060114;
        public static final int gray_b4b4b4 = 0x7f060115;
        public static final int gray_b9b9b9 = 0x7f060116;
        public static final int gray_bg = 0x7f060117;
        public static final int gray_bob2b7 = 0x7f060118;
        public static final int gray_c1c1c1 = 0x7f060119;
        public static final int gray_c4c4c7 = 0x7f06011a;
        public static final int gray_cccccc = 0x7f06011b;
        public static final int gray_d3d3d3 = 0x7f06011c;
        public static final int gray_dadada = 0x7f06011d;
        public static final int gray_dddddd = 0x7f06011e;
        public static final int gray_dfdfe0 = 0x7f06011f;
        public static final int gray_e4e4e4 = 0x7f060120;
        public static final int gray_e9e9e9 = 0x7f060121;
        public static final int gray_ebebec = 0x7f060122;
        public static final int gray_eeeeee = 0x7f060123;
        public static final int gray_f2efe0 = 0x7f060124;
        public static final int gray_f3f3f3 = 0x7f060125;
        public static final int gray_f4f4f4 = 0x7f060126;
        public static final int gray_f6f7f9 = 0x7f060127;
        public static final int gray_f7f7f8 = 0x7f060128;
        public static final int gray_f8f8f8 = 0x7f060129;
        public static final int gray_f9f9f9 = 0x7f06012a;
        public static final int gray_fbfbfb = 0x7f06012b;
        public static final int gray_fcfafa = 0x7f06012c;
        public static final int green_16be92 = 0x7f06012e;
        public static final int green_1BD830 = 0x7f06012f;
        public static final int green_32b8ab = 0x7f060130;
        public static final int green_36b100 = 0x7f060131;
        public static final int green_4EC83A = 0x7f060132;
        public static final int green_5abf41 = 0x7f060133;
        public static final int green_66CC33 = 0x7f060134;
        public static final int green_8BCA00 = 0x7f060135;
        public static final int green_8ec325 = 0x7f060136;
        public static final int green_default_67c193 = 0x7f060137;
        public static final int green_e3f8dd = 0x7f060138;
        public static final int green_e3fbe1 = 0x7f060139;
        public static final int green_e8e8e8 = 0x7f06013a;
        public static final int green_e8f8e1 = 0x7f06013b;
        public static final int green_f4ffdd = 0x7f06013c;
        public static final int green_pressed_4ab07c = 0x7f06013d;
        public static final int half_black = 0x7f06013e;
        public static final int navdrawer_background = 0x7f060361;
        public static final int navdrawer_icon_tint = 0x7f060362;
        public static final int navdrawer_icon_tint_selected = 0x7f060363;
        public static final int navdrawer_text_color = 0x7f060364;
        public static final int navdrawer_text_color_selected = 0x7f060365;
        public static final int orange_868575 = 0x7f06036a;
        public static final int orange_ED0564;
        public static final int orange_FF751F = 0x7f06036c;
        public static final int orange_e62e04 = 0x7f06036d;
        public static final int orange_f7bf00 = 0x7f06036e;
        public static final int orange_fc751b = 0x7f06036f;
        public static final int orange_fdaf41 = 0x7f060370;
        public static final int orange_feb23f = 0x7f060371;
        public static final int orange_fee9dc = 0x7f060372;
        public static final int orange_ff6600 = 0x7f060373;
        public static final int orange_ff9900 = 0x7f060374;
        public static final int orange_ffcc66 = 0x7f060375;
        public static final int order_dialog_cpf_tips_color = 0x7f060376;
        public static final int pin_ffeb604d = 0x7f060377;
        public static final int pink_f62b4c = 0x7f060378;
        public static final int qp_title_color_normal = 0x7f060384;
        public static final int qp_viewpager_bg = 0x7f060385;
        public static final int red_ED0564;
        public static final int refresh_progress_1 = 0x7f060387;
        public static final int refresh_progress_2 = 0x7f060388;
        public static final int refresh_progress_3 = 0x7f060389;
        public static final int result_minor_text = 0x7f06038a;
        public static final int search_view_hint_on_primary = 0x7f0603a6;
        public static final int seller_discount_bg = 0x7f0603ab;
        public static final int session_photo_scrim = 0x7f0603ac;
        public static final int shop_cart_warning_bg_color = 0x7f0603ad;
        public static final int slide_defalut_textcolor = 0x7f0603ae;
        public static final int slide_home_textcolor = 0x7f0603af;
        public static final int status_text = 0x7f0603b0;
        public static final int subtitle_on_primary = 0x7f0603b2;
        public static final int tab_selected_strip = 0x7f0603b9;
        public static final int tab_strip_text_color_normal = 0x7f0603ba;
        public static final int text_on_primary = 0x7f0603bd;
        public static final int theme_accent_1 = 0x7f0603be;
        public static final int theme_accent_2 = 0x7f0603bf;
        public static final int theme_accent_3 = 0x7f0603c0;
        public static final int theme_actionbar_title_color = 0x7f0603c1;
        public static final int theme_primary = 0x7f0603c2;
        public static final int theme_primary_accent = 0x7f0603c3;
        public static final int theme_primary_activated = 0x7f0603c4;
        public static final int theme_primary_dark = 0x7f0603c5;
        public static final int theme_window_background = 0x7f0603c6;
        public static final int translucent_00000000 = 0x7f0603c9;
        public static final int translucent_1a000000 = 0x7f0603ca;
        public static final int translucent_30ffffff = 0x7f0603cb;
        public static final int translucent_3d000000 = 0x7f0603cc;
        public static final int translucent_80000000 = 0x7f0603cd;
        public static final int transparent;
        public static final int tv_productsummary_discount_bg = 0x7f0603cf;
        public static final int tv_productsummary_discount_text = 0x7f0603d0;
        public static final int tv_search_title_bg = 0x7f0603d1;
        public static final int tv_search_title_text_color = 0x7f0603d2;
        public static final int warning_bg_color = 0x7f0603e0;
        public static final int warning_text_color = 0x7f0603e1;
        public static final int white;
        public static final int white_33ffffff = 0x7f0603e3;
        public static final int white_bbffffff = 0x7f0603e4;
        public static final int white_ccffffff = 0x7f0603e5;
        public static final int white_dialog_f5f5f5 = 0x7f0603e6;
        public static final int white_e0ffffff = 0x7f0603e7;
        public static final int white_fafafa = 0x7f0603e8;
        public static final int white_fdfdfd = 0x7f0603e9;
        public static final int white_fff6b6 = 0x7f0603ea;
        public static final int white_ffffff = 0x7f0603eb;
        public static final int white_pressed = 0x7f0603ec;
        public static final int white_theme_window_above = 0x7f0603ed;
        public static final int yellow_E4C393 = 0x7f0603ef;
        public static final int yellow_FEFBE8 = 0x7f0603f0;
        public static final int yellow_FF934C = 0x7f0603f1;
        public static final int yellow_fac701 = 0x7f0603f2;
        public static final int yellow_fef7d1 = 0x7f0603f3;
        public static final int yellow_ff8938 = 0x7f0603f4;
        public static final int yellow_ffe78d = 0x7f0603f5;
        public static final int yellow_fffadc = 0x7f0603f6;
        public static final int yellow_fffaf5 = 0x7f0603f7;

        static {
            color_494C4F = 0x7f06009f;
            color_B940FF = 0x7f0600a0;
            color_E0ABFF = 0x7f0600a1;
            color_ED72A4 = 0x7f0600a2;
            gray_88888c = 0x7f06010d;
            orange_ED0564 = 0x7f06036b;
            red_ED0564 = 0x7f060386;
            transparent = 0x7f0603ce;
            white = 0x7f0603e2;
        }

        private color() {}
    }

    public static final class dimen {
        public static final int dp_05 = 0x7f0700cd;
        public static final int dp_1 = 0x7f0700ce;
        public static final int dp_10 = 0x7f0700cf;
        public static final int dp_100 = 0x7f0700d0;
        public static final int dp_101 = 0x7f0700d1;
        public static final int dp_102 = 0x7f0700d2;
        public static final int dp_103 = 0x7f0700d3;
        public static final int dp_104 = 0x7f0700d4;
        public static final int dp_105 = 0x7f0700d5;
        public static final int dp_106 = 0x7f0700d6;
        public static final int dp_107 = 0x7f0700d7;
        public static final int dp_108 = 0x7f0700d8;
        public static final int dp_109 = 0x7f0700d9;
        public static final int dp_11 = 0x7f0700da;
        public static final int dp_110 = 0x7f0700db;
        public static final int dp_111 = 0x7f0700dc;
        public static final int dp_112 = 0x7f0700dd;
        public static final int dp_113 = 0x7f0700de;
        public static final int dp_114 = 0x7f0700df;
        public static final int dp_115 = 0x7f0700e0;
        public static final int dp_116 = 0x7f0700e1;
        public static final int dp_117 = 0x7f0700e2;
        public static final int dp_118 = 0x7f0700e3;
        public static final int dp_119 = 0x7f0700e4;
        public static final int dp_12 = 0x7f0700e5;
        public static final int dp_120 = 0x7f0700e6;
        public static final int dp_121 = 0x7f0700e7;
        public static final int dp_122 = 0x7f0700e8;
        public static final int dp_123 = 0x7f0700e9;
        public static final int dp_124 = 0x7f0700ea;
        public static final int dp_125 = 0x7f0700eb;
        public static final int dp_126 = 0x7f0700ec;
        public static final int dp_127 = 0x7f0700ed;
        public static final int dp_128 = 0x7f0700ee;
        public static final int dp_129 = 0x7f0700ef;
        public static final int dp_13 = 0x7f0700f0;
        public static final int dp_130 = 0x7f0700f1;
        public static final int dp_131 = 0x7f0700f2;
        public static final int dp_132 = 0x7f0700f3;
        public static final int dp_133 = 0x7f0700f4;
        public static final int dp_134 = 0x7f0700f5;
        public static final int dp_135 = 0x7f0700f6;
        public static final int dp_136 = 0x7f0700f7;
        public static final int dp_137 = 0x7f0700f8;
        public static final int dp_138 = 0x7f0700f9;
        public static final int dp_139 = 0x7f0700fa;
        public static final int dp_14 = 0x7f0700fb;
        public static final int dp_140 = 0x7f0700fc;
        public static final int dp_141 = 0x7f0700fd;
        public static final int dp_142 = 0x7f0700fe;
        public static final int dp_143 = 0x7f0700ff;
        public static final int dp_144 = 0x7f070100;
        public static final int dp_145 = 0x7f070101;
        public static final int dp_146 = 0x7f070102;
        public static final int dp_147 = 0x7f070103;
        public static final int dp_148 = 0x7f070104;
        public static final int dp_149 = 0x7f070105;
        public static final int dp_15 = 0x7f070106;
        public static final int dp_150 = 0x7f070107;
        public static final int dp_151 = 0x7f070108;
        public static final int dp_152 = 0x7f070109;
        public static final int dp_153 = 0x7f07010a;
        public static final int dp_154 = 0x7f07010b;
        public static final int dp_155 = 0x7f07010c;
        public static final int dp_156 = 0x7f07010d;
        public static final int dp_157 = 0x7f07010e;
        public static final int dp_158 = 0x7f07010f;
        public static final int dp_159 = 0x7f070110;
        public static final int dp_16 = 0x7f070111;
        public static final int dp_160 = 0x7f070112;
        public static final int dp_161 = 0x7f070113;
        public static final int dp_162 = 0x7f070114;
        public static final int dp_163 = 0x7f070115;
        public static final int dp_164 = 0x7f070116;
        public static final int dp_165 = 0x7f070117;
        public static final int dp_166 = 0x7f070118;
        public static final int dp_167 = 0x7f070119;
        public static final int dp_168 = 0x7f07011a;
        public static final int dp_169 = 0x7f07011b;
        public static final int dp_17 = 0x7f07011c;
        public static final int dp_170 = 0x7f07011d;
        public static final int dp_171 = 0x7f07011e;
        public static final int dp_172 = 0x7f07011f;
        public static final int dp_173 = 0x7f070120;
        public static final int dp_174 = 0x7f070121;
        public static final int dp_175 = 0x7f070122;
        public static final int dp_176 = 0x7f070123;
        public static final int dp_177 = 0x7f070124;
        public static final int dp_178 = 0x7f070125;
        public static final int dp_179 = 0x7f070126;
        public static final int dp_18 = 0x7f070127;
        public static final int dp_180 = 0x7f070128;
        public static final int dp_181 = 0x7f070129;
        public static final int dp_182 = 0x7f07012a;
        public static final int dp_183 = 0x7f07012b;
        public static final int dp_184 = 0x7f07012c;
        public static final int dp_185 = 0x7f07012d;
        public static final int dp_186 = 0x7f07012e;
        public static final int dp_187 = 0x7f07012f;
        public static final int dp_188 = 0x7f070130;
        public static final int dp_189 = 0x7f070131;
        public static final int dp_19 = 0x7f070132;
        public static final int dp_190 = 0x7f070133;
        public static final int dp_191 = 0x7f070134;
        public static final int dp_192 = 0x7f070135;
        public static final int dp_193 = 0x7f070136;
        public static final int dp_194 = 0x7f070137;
        public static final int dp_195 = 0x7f070138;
        public static final int dp_196 = 0x7f070139;
        public static final int dp_197 = 0x7f07013a;
        public static final int dp_198 = 0x7f07013b;
        public static final int dp_199 = 0x7f07013c;
        public static final int dp_2 = 0x7f07013d;
        public static final int dp_20 = 0x7f07013e;
        public static final int dp_200 = 0x7f07013f;
        public static final int dp_201 = 0x7f070140;
        public static final int dp_202 = 0x7f070141;
        public static final int dp_203 = 0x7f070142;
        public static final int dp_204 = 0x7f070143;
        public static final int dp_205 = 0x7f070144;
        public static final int dp_206 = 0x7f070145;
        public static final int dp_207 = 0x7f070146;
        public static final int dp_208 = 0x7f070147;
        public static final int dp_209 = 0x7f070148;
        public static final int dp_21 = 0x7f070149;
        public static final int dp_210 = 0x7f07014a;
        public static final int dp_211 = 0x7f07014b;
        public static final int dp_212 = 0x7f07014c;
        public static final int dp_213 = 0x7f07014d;
        public static final int dp_214 = 0x7f07014e;
        public static final int dp_215 = 0x7f07014f;
        public static final int dp_216 = 0x7f070150;
        public static final int dp_217 = 0x7f070151;
        public static final int dp_218 = 0x7f070152;
        public static final int dp_219 = 0x7f070153;
        public static final int dp_22 = 0x7f070154;
        public static final int dp_220 = 0x7f070155;
        public static final int dp_221 = 0x7f070156;
        public static final int dp_222 = 0x7f070157;
        public static final int dp_223 = 0x7f070158;
        public static final int dp_224 = 0x7f070159;
        public static final int dp_225 = 0x7f07015a;
        public static final int dp_226 = 0x7f07015b;
        public static final int dp_227 = 0x7f07015c;
        public static final int dp_228 = 0x7f07015d;
        public static final int dp_229 = 0x7f07015e;
        public static final int dp_23 = 0x7f07015f;
        public static final int dp_230 = 0x7f070160;
        public static final int dp_231 = 0x7f070161;
        public static final int dp_232 = 0x7f070162;
        public static final int dp_233 = 0x7f070163;
        public static final int dp_234 = 0x7f070164;
        public static final int dp_235 = 0x7f070165;
        public static final int dp_236 = 0x7f070166;
        public static final int dp_237 = 0x7f070167;
        public static final int dp_238 = 0x7f070168;
        public static final int dp_239 = 0x7f070169;
        public static final int dp_24 = 0x7f07016a;
        public static final int dp_240 = 0x7f07016b;
        public static final int dp_241 = 0x7f07016c;
        public static final int dp_242 = 0x7f07016d;
        public static final int dp_243 = 0x7f07016e;
        public static final int dp_244 = 0x7f07016f;
        public static final int dp_245 = 0x7f070170;
        public static final int dp_246 = 0x7f070171;
        public static final int dp_247 = 0x7f070172;
        public static final int dp_248 = 0x7f070173;
        public static final int dp_249 = 0x7f070174;
        public static final int dp_25 = 0x7f070175;
        public static final int dp_250 = 0x7f070176;
        public static final int dp_251 = 0x7f070177;
        public static final int dp_252 = 0x7f070178;
        public static final int dp_253 = 0x7f070179;
        public static final int dp_254 = 0x7f07017a;
        public static final int dp_255 = 0x7f07017b;
        public static final int dp_256 = 0x7f07017c;
        public static final int dp_257 = 0x7f07017d;
        public static final int dp_258 = 0x7f07017e;
        public static final int dp_259 = 0x7f07017f;
        public static final int dp_26 = 0x7f070180;
        public static final int dp_260 = 0x7f070181;
        public static final int dp_261 = 0x7f070182;
        public static final int dp_262 = 0x7f070183;
        public static final int dp_263 = 0x7f070184;
        public static final int dp_264 = 0x7f070185;
        public static final int dp_265 = 0x7f070186;
        public static final int dp_266 = 0x7f070187;
        public static final int dp_267 = 0x7f070188;
        public static final int dp_268 = 0x7f070189;
        public static final int dp_269 = 0x7f07018a;
        public static final int dp_27 = 0x7f07018b;
        public static final int dp_270 = 0x7f07018c;
        public static final int dp_271 = 0x7f07018d;
        public static final int dp_272 = 0x7f07018e;
        public static final int dp_273 = 0x7f07018f;
        public static final int dp_274 = 0x7f070190;
        public static final int dp_275 = 0x7f070191;
        public static final int dp_276 = 0x7f070192;
        public static final int dp_277 = 0x7f070193;
        public static final int dp_278 = 0x7f070194;
        public static final int dp_279 = 0x7f070195;
        public static final int dp_28 = 0x7f070196;
        public static final int dp_280 = 0x7f070197;
        public static final int dp_281 = 0x7f070198;
        public static final int dp_282 = 0x7f070199;
        public static final int dp_283 = 0x7f07019a;
        public static final int dp_284 = 0x7f07019b;
        public static final int dp_285 = 0x7f07019c;
        public static final int dp_286 = 0x7f07019d;
        public static final int dp_287 = 0x7f07019e;
        public static final int dp_288 = 0x7f07019f;
        public static final int dp_289 = 0x7f0701a0;
        public static final int dp_29 = 0x7f0701a1;
        public static final int dp_290 = 0x7f0701a2;
        public static final int dp_291 = 0x7f0701a3;
        public static final int dp_292 = 0x7f0701a4;
        public static final int dp_293 = 0x7f0701a5;
        public static final int dp_294 = 0x7f0701a6;
        public static final int dp_295 = 0x7f0701a7;
        public static final int dp_296 = 0x7f0701a8;
        public static final int dp_297 = 0x7f0701a9;
        public static final int dp_298 = 0x7f0701aa;
        public static final int dp_299 = 0x7f0701ab;
        public static final int dp_3 = 0x7f0701ac;
        public static final int dp_30 = 0x7f0701ad;
        public static final int dp_300 = 0x7f0701ae;
        public static final int dp_301 = 0x7f0701af;
        public static final int dp_302 = 0x7f0701b0;
        public static final int dp_303 = 0x7f0701b1;
        public static final int dp_304 = 0x7f0701b2;
        public static final int dp_305 = 0x7f0701b3;
        public static final int dp_306 = 0x7f0701b4;
        public static final int dp_307 = 0x7f0701b5;
        public static final int dp_308 = 0x7f0701b6;
        public static final int dp_309 = 0x7f0701b7;
        public static final int dp_31 = 0x7f0701b8;
        public static final int dp_310 = 0x7f0701b9;
        public static final int dp_311 = 0x7f0701ba;
        public static final int dp_312 = 0x7f0701bb;
        public static final int dp_313 = 0x7f0701bc;
        public static final int dp_314 = 0x7f0701bd;
        public static final int dp_315 = 0x7f0701be;
        public static final int dp_316 = 0x7f0701bf;
        public static final int dp_317 = 0x7f0701c0;
        public static final int dp_318 = 0x7f0701c1;
        public static final int dp_319 = 0x7f0701c2;
        public static final int dp_32 = 0x7f0701c3;
        public static final int dp_320 = 0x7f0701c4;
        public static final int dp_321 = 0x7f0701c5;
        public static final int dp_322 = 0x7f0701c6;
        public static final int dp_323 = 0x7f0701c7;
        public static final int dp_324 = 0x7f0701c8;
        public static final int dp_325 = 0x7f0701c9;
        public static final int dp_326 = 0x7f0701ca;
        public static final int dp_327 = 0x7f0701cb;
        public static final int dp_328 = 0x7f0701cc;
        public static final int dp_329 = 0x7f0701cd;
        public static final int dp_33 = 0x7f0701ce;
        public static final int dp_330 = 0x7f0701cf;
        public static final int dp_331 = 0x7f0701d0;
        public static final int dp_332 = 0x7f0701d1;
        public static final int dp_333 = 0x7f0701d2;
        public static final int dp_334 = 0x7f0701d3;
        public static final int dp_335 = 0x7f0701d4;
        public static final int dp_336 = 0x7f0701d5;
        public static final int dp_337 = 0x7f0701d6;
        public static final int dp_338 = 0x7f0701d7;
        public static final int dp_339 = 0x7f0701d8;
        public static final int dp_34 = 0x7f0701d9;
        public static final int dp_340 = 0x7f0701da;
        public static final int dp_341 = 0x7f0701db;
        public static final int dp_342 = 0x7f0701dc;
        public static final int dp_343 = 0x7f0701dd;
        public static final int dp_344 = 0x7f0701de;
        public static final int dp_345 = 0x7f0701df;
        public static final int dp_346 = 0x7f0701e0;
        public static final int dp_347 = 0x7f0701e1;
        public static final int dp_348 = 0x7f0701e2;
        public static final int dp_349 = 0x7f0701e3;
        public static final int dp_35 = 0x7f0701e4;
        public static final int dp_350 = 0x7f0701e5;
        public static final int dp_351 = 0x7f0701e6;
        public static final int dp_352 = 0x7f0701e7;
        public static final int dp_353 = 0x7f0701e8;
        public static final int dp_354 = 0x7f0701e9;
        public static final int dp_355 = 0x7f0701ea;
        public static final int dp_356 = 0x7f0701eb;
        public static final int dp_357 = 0x7f0701ec;
        public static final int dp_358 = 0x7f0701ed;
        public static final int dp_359 = 0x7f0701ee;
        public static final int dp_36 = 0x7f0701ef;
        public static final int dp_360 = 0x7f0701f0;
        public static final int dp_365 = 0x7f0701f1;
        public static final int dp_37 = 0x7f0701f2;
        public static final int dp_370 = 0x7f0701f3;
        public static final int dp_38 = 0x7f0701f4;
        public static final int dp_39 = 0x7f0701f5;
        public static final int dp_4 = 0x7f0701f6;
        public static final int dp_40 = 0x7f0701f7;
        public static final int dp_400 = 0x7f0701f8;
        public static final int dp_41 = 0x7f0701f9;
        public static final int dp_410 = 0x7f0701fa;
        public static final int dp_42 = 0x7f0701fb;
        public static final int dp_420 = 0x7f0701fc;
        public static final int dp_422 = 0x7f0701fd;
        public static final int dp_43 = 0x7f0701fe;
        public static final int dp_44 = 0x7f0701ff;
        public static final int dp_45 = 0x7f070200;
        public static final int dp_46 = 0x7f070201;
        public static final int dp_47 = 0x7f070202;
        public static final int dp_472 = 0x7f070203;
        public static final int dp_48 = 0x7f070204;
        public static final int dp_49 = 0x7f070205;
        public static final int dp_5 = 0x7f070206;
        public static final int dp_50 = 0x7f070207;
        public static final int dp_500 = 0x7f070208;
        public static final int dp_51 = 0x7f070209;
        public static final int dp_52 = 0x7f07020a;
        public static final int dp_520 = 0x7f07020b;
        public static final int dp_521 = 0x7f07020c;
        public static final int dp_522 = 0x7f07020d;
        public static final int dp_523 = 0x7f07020e;
        public static final int dp_525 = 0x7f07020f;
        public static final int dp_528 = 0x7f070210;
        public static final int dp_53 = 0x7f070211;
        public static final int dp_530 = 0x7f070212;
        public static final int dp_531 = 0x7f070213;
        public static final int dp_532 = 0x7f070214;
        public static final int dp_533 = 0x7f070215;
        public static final int dp_534 = 0x7f070216;
        public static final int dp_535 = 0x7f070217;
        public static final int dp_54 = 0x7f070218;
        public static final int dp_55 = 0x7f070219;
        public static final int dp_56 = 0x7f07021a;
        public static final int dp_57 = 0x7f07021b;
        public static final int dp_58 = 0x7f07021c;
        public static final int dp_59 = 0x7f07021d;
        public static final int dp_6 = 0x7f07021e;
        public static final int dp_60 = 0x7f07021f;
        public static final int dp_600 = 0x7f070220;
        public static final int dp_61 = 0x7f070221;
        public static final int dp_62 = 0x7f070222;
        public static final int dp_63 = 0x7f070223;
        public static final int dp_64 = 0x7f070224;
        public static final int dp_640 = 0x7f070225;
        public static final int dp_65 = 0x7f070226;
        public static final int dp_66 = 0x7f070227;
        public static final int dp_67 = 0x7f070228;
        public static final int dp_68 = 0x7f070229;
        public static final int dp_69 = 0x7f07022a;
        public static final int dp_7 = 0x7f07022b;
        public static final int dp_70 = 0x7f07022c;
        public static final int dp_71 = 0x7f07022d;
        public static final int dp_72 = 0x7f07022e;
        public static final int dp_720 = 0x7f07022f;
        public static final int dp_73 = 0x7f070230;
        public static final int dp_74 = 0x7f070231;
        public static final int dp_75 = 0x7f070232;
        public static final int dp_76 = 0x7f070233;
        public static final int dp_77 = 0x7f070234;
        public static final int dp_78 = 0x7f070235;
        public static final int dp_79 = 0x7f070236;
        public static final int dp_8 = 0x7f070237;
        public static final int dp_80 = 0x7f070238;
        public static final int dp_81 = 0x7f070239;
        public static final int dp_82 = 0x7f07023a;
        public static final int dp_83 = 0x7f07023b;
        public static final int dp_84 = 0x7f07023c;
        public static final int dp_85 = 0x7f07023d;
        public static final int dp_86 = 0x7f07023e;
        public static final int dp_87 = 0x7f07023f;
        public static final int dp_88 = 0x7f070240;
        public static final int dp_89 = 0x7f070241;
        public static final int dp_9 = 0x7f070242;
        public static final int dp_90 = 0x7f070243;
        public static final int dp_91 = 0x7f070244;
        public static final int dp_92 = 0x7f070245;
        public static final int dp_93 = 0x7f070246;
        public static final int dp_94 = 0x7f070247;
        public static final int dp_95 = 0x7f070248;
        public static final int dp_96 = 0x7f070249;
        public static final int dp_97 = 0x7f07024a;
        public static final int dp_98 = 0x7f07024b;
        public static final int dp_99 = 0x7f07024c;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_item_selected_drawable = 0x7f080085;
        public static final int bg_txt_video_update = 0x7f080090;
        public static final int common_bg_btn = 0x7f0800f1;
        public static final int drawable_window_background = 0x7f08010c;
        public static final int gray_898b92 = 0x7f08015f;
        public static final int icon_back_black = 0x7f080256;
        public static final int placeholder_image;
        public static final int selectable_item_background_general = 0x7f08030a;
        public static final int white_ffffff = 0x7f080330;

        static {
            placeholder_image = 0x7f0802dd;
        }

        private drawable() {}
    }

    public static final class id {
        public static final int circle = 0x7f0a00ca;
        public static final int common_btn_retry;
        public static final int ivBack;
        public static final int ivTitleRight;
        public static final int loading = 0x7f0a01f8;
        public static final int round = 0x7f0a02ef;
        public static final int roundOneSide = 0x7f0a02f0;
        public static final int toolbar = 0x7f0a0397;
        public static final int tvRight = 0x7f0a03b2;
        public static final int tvTitle;

        static {
            common_btn_retry = 0x7f0a00e7;
            ivBack = 0x7f0a01d2;
            ivTitleRight = 0x7f0a01d9;
            tvTitle = 0x7f0a03b3;
        }

        private id() {}
    }

    public static final class layout {
        public static final int app_bar_layout = 0x7f0d0029;
        public static final int common_loading;
        public static final int common_top_bar = 0x7f0d003b;
        public static final int fragment_blank = 0x7f0d0059;
        public static final int fragment_error;
        public static final int fragment_net_error;

        static {
            common_loading = 0x7f0d003a;
            fragment_error = 0x7f0d005a;
            fragment_net_error = 0x7f0d005c;
        }

        private layout() {}
    }

    public static final class mipmap {
        public static final int icon_error;
        public static final int icon_nointernet = 0x7f0f000a;
        public static final int icon_title_back = 0x7f0f0011;

        static {
            icon_error = 0x7f0f0007;
        }

        private mipmap() {}
    }

    public static final class string {
        public static final int common_error = 0x7f120084;
        public static final int common_loading = 0x7f120094;
        public static final int common_network_error = 0x7f120095;
        public static final int common_retry = 0x7f120097;
        public static final int hello_blank_fragment = 0x7f1200ef;
        public static final int network_error;
        public static final int update_to_nummber;
        public static final int watched_to_nummber = 0x7f1201c8;

        static {
            network_error = 0x7f120188;
            update_to_nummber = 0x7f1201c1;
        }

        private string() {}
    }

    public static final class style {
        public static final int no_shadow_theme_dialog_black;

        static {
            no_shadow_theme_dialog_black = 0x7f1304b8;
        }

        private style() {}
    }

    public static final class styleable {
        public static final int PathRoundImageView_bottomLeftRadius;
        public static final int PathRoundImageView_bottomRightRadius;
        public static final int PathRoundImageView_pathRadius;
        public static final int PathRoundImageView_pathType;
        public static final int PathRoundImageView_topLeftRadius;
        public static final int PathRoundImageView_topRightRadius;
        public static final int[] PathRoundImageView;

        private styleable() {}

        static {
            PathRoundImageView_bottomLeftRadius = 0x00000000;
            PathRoundImageView_bottomRightRadius = 0x00000001;
            PathRoundImageView_pathRadius = 0x00000002;
            PathRoundImageView_pathType = 0x00000003;
            PathRoundImageView_topLeftRadius = 0x00000004;
            PathRoundImageView_topRightRadius = 0x00000005;
            PathRoundImageView = new int[]{
                    0x7f040090,
                    0x7f040092,
                    0x7f040469,
                    0x7f04046a,
                    0x7f0405be,
                    0x7f0405bf
            };
        }
    }
}
