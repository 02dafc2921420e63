/*
 * Holds the route strings for activity pages. Each group prefix is private to its nested class, so
 * only the composed paths are visible outside it. Every value is a constant expression, so the
 * compiler copies it into any code that reads it, and changing one means rebuilding those callers
 * too.
 */
package com.nornevex.base.router;

/**
 * Route strings for activities. Each nested class puts its own group segment before its paths,
 * e.g. Main.PAGER_MAIN_ACTIVITY is "/main/MainActivity".
 */
public class HappyRouterActivityPath {

    public static class Main {
        private static final String MAIN = "/main";

        public static final String PAGER_MAIN_ACTIVITY = MAIN + "/MainActivity";
    }

    public static class Search {
        private static final String SEARCH = "/search";

        /**
         * Same field name as in Main, but the different prefix makes this "/search/MainActivity".
         */
        public static final String PAGER_MAIN_ACTIVITY = SEARCH + "/MainActivity";
    }

    public static class VideoPlayer {
        private static final String DETAIL = "/detail";
        public static final String PAGER_MAIN_VIDEO = DETAIL + "/video_play_activity";

        /**
         * These are parameter key names rather than routes, so they carry no prefix; PARAMS_MID
         * and PARAMS_PLAY_MID hold the same string.
         */
        public static final String PARAMS_VID = "player_video_id";
        public static final String PARAMS_MID = "player_video_mid";
        public static final String PARAMS_PLAY_MID = "player_video_mid";
        public static final String PARAMS_IMG = "player_video_img";
    }

    public static class User {
        private static final String USER = "/user";

        public static final String PAGER_ABOUT_ME = USER + "/about";

        public static final String PAGER_MY_FEEDBACK = USER + "/myFeedback";

        public static final String PAGER_WEBVIEW = USER + "/commentWebView";

        public static final String PAGER_FOLLOW = USER + "/follow";

        public static final String PAGER_RECHARGE = USER + "/recharge";

        public static final String PAGER_RECHARGE_DETAIL = USER + "/rechargeDetail";

        public static final String PAGER_HISTORY = USER + "/history";

        /**
         * Composes to "/user/about", the same string as PAGER_ABOUT_ME.
         */
        public static final String PAGER_ABOUT = USER + "/about";

        public static final String PAGER_VIP = USER + "/vipOpen";


    }

}
