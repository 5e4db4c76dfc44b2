package watch.drama.shorts.tv;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int launch_background = 2131231037;

        private drawable() {
        }

    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }

    }

    public static final class string {
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951722;
        public static int gcm_defaultSenderId = 2131951762;
        public static int google_api_key = 2131951763;
        public static int google_app_id = 2131951764;
        public static int google_crash_reporting_api_key = 2131951765;
        public static int google_storage_bucket = 2131951766;
        public static int project_id = 2131951891;

        private string() {
        }

    }

    public static final class style {
        public static int LaunchTheme = 2132017477;
        public static int NormalTheme = 2132017498;

        private style() {
        }

    }

}
