/*
 * Holds route strings for fragment pages, each built from a private group prefix plus a page
 * segment; for example, Search.PAGER_SEARCH_INPUT is "/search/input".
 */
package com.nornevex.base.router;

public class HappyRouterFragmentPath {

    public static class Home {
        private static final String HOME = "/home";

        public static final String PAGER_MAIN = HOME + "/main";
    }


    public static class Base {
        private static final String BASE = "/base";

        public static final String PAGER_ERROR = BASE + "/error";
    }

    public static class VideoPlayer {
        private static final String DETAIL = "/detail";
        /**
         * Shares the "/detail" group with the activity route but ends in "video_play_page", so the
         * two paths stay distinct.
         */
        public static final String PAGER_MAIN_VIDEO = DETAIL + "/video_play_page";
    }

    public static class User {
        private static final String USER = "/user";

        public static final String PAGER_ME = USER + "/me";
    }

    public static class Search {
        private static final String SEARCH = "/search";

        public static final String PAGER_SEARCH_INPUT = SEARCH + "/input";

        public static final String PAGER_SEARCH_MAIN = SEARCH + "/main";
    }
}
