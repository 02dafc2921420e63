package com.nornevex.detail;

public final class R {
    public static final class dimen {
        private dimen() {
        }

        public static final int dp_12 = 2131165413;
        public static final int dp_16 = 2131165457;
        public static final int dp_24 = 2131165546;
        public static final int dp_260 = 2131165569;
        public static final int dp_32 = 2131165635;
        public static final int dp_4 = 2131165686;
        public static final int dp_40 = 2131165687;
        public static final int dp_44 = 2131165695;
        public static final int dp_50 = 2131165703;
        public static final int dp_6 = 2131165726;
        public static final int dp_8 = 2131165751;
        public static final int dp_80 = 2131165752;
        public static final int sp_10 = 2131166425;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_charge_border_radius22 = 2131230851;
        public static final int bg_native_video_seek_progress = 2131230854;
        public static final int bg_pay_one_background = 2131230855;
        public static final int bg_radius_8_gray_2a2b2c = 2131230856;
        public static final int bg_subscription = 2131230862;
        public static final int bg_top_radius16_black = 2131230863;
        public static final int bg_video_controller = 2131230865;
        public static final int border_radius_4_gray = 2131230869;
        public static final int border_radius_4_pink = 2131230870;
        public static final int check_box_selector = 2131230937;
        public static final int ic_check_no = 2131231082;
        public static final int ic_check_yes = 2131231083;
        public static final int ic_follow_n = 2131231097;
        public static final int ic_follow_y = 2131231098;
        public static final int ic_native_video_seek_thumb = 2131231291;
        public static final int ic_pay_arrow = 2131231292;
        public static final int ic_play_status = 2131231293;
        public static final int ic_pop_close = 2131231294;
        public static final int ic_pop_sort_down = 2131231295;
        public static final int ic_pop_sort_up = 2131231296;
        public static final int ic_recommend_graybar = 2131231300;
        public static final int ic_v_arrow_right = 2131231308;
        public static final int ic_video_back = 2131231309;
        public static final int icon_recharge_gold = 2131231320;
        public static final int video_locked = 2131231520;
        public static final int video_top_content_background = 2131231533;
    }

    public static final class id {
        private id() {
        }

        public static final int appInclude = 2131361895;
        public static final int arrow = 2131361900;
        public static final int checkBox = 2131361988;
        public static final int checkBoxLayout = 2131361989;
        public static final int checkBoxText = 2131361990;
        public static final int close = 2131362006;
        public static final int closeV = 2131362007;
        public static final int controller_bottom = 2131362035;
        public static final int current = 2131362041;
        public static final int follow = 2131362176;
        public static final int frameVideo = 2131362180;
        public static final int iconFollow = 2131362226;
        public static final int ivCover = 2131362260;
        public static final int layout_bottom = 2131362276;
        public static final int layout_top = 2131362277;
        public static final int loading = 2131362296;
        public static final int lvFollow = 2131362302;
        public static final int mediaInfoCL = 2131362362;
        public static final int mediaTitle = 2131362363;
        public static final int myThumb = 2131362466;
        public static final int payOne = 2131362509;
        public static final int payOneArrow = 2131362510;
        public static final int payOneText = 2131362511;
        public static final int price = 2131362520;
        public static final int progress = 2131362522;
        public static final int recyclerView = 2131362530;
        public static final int refreshLayout = 2131362531;
        public static final int sort = 2131362621;
        public static final int space = 2131362623;
        public static final int start = 2131362640;
        public static final int subscription = 2131362655;
        public static final int surface_container = 2131362658;
        public static final int title = 2131362705;
        public static final int titleArrow = 2131362706;
        public static final int total = 2131362716;
        public static final int videoLocked = 2131362754;
        public static final int videoPlayContainer = 2131362755;
        public static final int videoTitle = 2131362756;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_video_play = 2131558439;
        public static final int fragment_video_play = 2131558498;
        public static final int item_video_collection_view = 2131558507;
        public static final int layout_full_screen_video = 2131558508;
        public static final int pay_bottom_view = 2131558622;
        public static final int video_list_bottom_sheet = 2131558637;
        public static final int video_play_control = 2131558638;
        public static final int video_play_detail_view = 2131558639;
    }

    public static final class string {
        private string() {
        }

        public static final int buy_next = 2131886126;
        public static final int gold_shortage = 2131886313;
        public static final int hello_blank_fragment = 2131886319;
        public static final int home_component_title = 2131886324;
        public static final int media_follow = 2131886380;
        public static final int my_wallet = 2131886471;
        public static final int str_fail_buy = 2131886499;
        public static final int str_success_buy = 2131886506;
        public static final int subscription = 2131886512;
        public static final int to_buy_current = 2131886528;
    }
}
