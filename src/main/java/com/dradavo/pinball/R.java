package com.dradavo.pinball;

public final class R {
    public static final class color {
        public static final int black = 2131099716;
        public static final int purple_200 = 2131100545;
        public static final int purple_500 = 2131100546;
        public static final int purple_700 = 2131100547;
        public static final int teal_200 = 2131100603;
        public static final int teal_700 = 2131100604;
        public static final int white = 2131100642;

        private color() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689474;
        public static final int ic_launcher_background = 2131689475;
        public static final int ic_launcher_foreground = 2131689476;
        public static final int ic_launcher_round = 2131689477;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886110;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886187;
        public static final int facebook_app_id = 2131886304;
        public static final int facebook_client_token = 2131886305;
        public static final int gcm_defaultSenderId = 2131886308;
        public static final int google_api_key = 2131886314;
        public static final int google_app_id = 2131886315;
        public static final int google_crash_reporting_api_key = 2131886316;
        public static final int google_storage_bucket = 2131886318;
        public static final int project_id = 2131886484;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_MyApplication = 2131952316;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {
        }
    }
}
