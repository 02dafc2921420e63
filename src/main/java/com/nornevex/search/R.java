package com.nornevex.search;

public final class R {
    public static final class array {
        private array() {}

        public static final int search_cate_most = 2130903044;
    }
    public static final class color {
        private color() {}

        public static final int gray_494c4f = 2131099909;
    }
    public static final class dimen {
        private dimen() {}

        public static final int search_home_margin = 2131166423;
    }
    public static final class drawable {
        private drawable() {}

        public static final int search_bar_edit_bg = 2131231496;
        public static final int search_cursor = 2131231497;
    }
    public static final class id {
        private id() {}

        public static final int appBarLayout = 2131361894;
        public static final int categoryRecyclerView = 2131361978;
        public static final int categoryTitleView = 2131361979;
        public static final int collapseToolbar = 2131362010;
        public static final int container = 2131362028;
        public static final int label_update = 2131362271;
        public static final int mostTagView = 2131362377;
        public static final int search = 2131362564;
        public static final int searchBar = 2131362565;
        public static final int searchCatePinBar = 2131362566;
        public static final int search_badge = 2131362567;
        public static final int search_bar = 2131362568;
        public static final int search_bar_main = 2131362569;
        public static final int search_button = 2131362571;
        public static final int search_cancel = 2131362572;
        public static final int search_close_btn = 2131362573;
        public static final int search_edit_frame = 2131362574;
        public static final int search_go_btn = 2131362575;
        public static final int search_griditem_container = 2131362576;
        public static final int search_item_image = 2131362577;
        public static final int search_item_text = 2131362578;
        public static final int search_list = 2131362579;
        public static final int search_mag_icon = 2131362580;
        public static final int search_not_result = 2131362581;
        public static final int search_plate = 2131362582;
        public static final int search_src_text = 2131362583;
        public static final int search_voice_btn = 2131362597;
        public static final int submit_area = 2131362654;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_search = 2131558436;
        public static final int fragment_search_input = 2131558494;
        public static final int fragment_search_tab = 2131558495;
        public static final int layout_search_error_result = 2131558509;
        public static final int search_view_bar = 2131558623;
        public static final int search_view_bar_input = 2131558624;
        public static final int search_view_bar_input_custom = 2131558625;
        public static final int view_search_category_item = 2131558643;
        public static final int view_search_not_result = 2131558644;
        public static final int view_search_productlist_grid = 2131558645;
        public static final int view_search_productlist_list = 2131558646;
    }
    public static final class mipmap {
        private mipmap() {}

        public static final int icon_search_bar_edit_hint = 2131689486;
        public static final int icon_search_edit_clear = 2131689487;
    }
    public static final class string {
        private string() {}

        public static final int common_cancel = 2131886211;
        public static final int search_input_hint = 2131886485;
        public static final int search_not_result = 2131886487;
    }
    public static final class style {
        private style() {}

        public static final int HappyAutoCompleteTextView = 2131951939;
        public static final int HappySearchTheme = 2131951940;
        public static final int SearchViewStyle = 2131952014;
    }
}
