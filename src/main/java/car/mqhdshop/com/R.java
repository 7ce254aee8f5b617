package car.mqhdshop.com;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int icon = 2131167016;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131623983;
        public static int dcloud_privacy_prompt_accept_button_text = 2131624215;
        public static int dcloud_privacy_prompt_message = 2131624217;
        public static int dcloud_privacy_prompt_refuse_button_text = 2131624218;
        public static int dcloud_privacy_prompt_title = 2131624219;
        public static int dcloud_second_privacy_prompt_accept_button_text = 2131624226;
        public static int dcloud_second_privacy_prompt_message = 2131624227;
        public static int dcloud_second_privacy_prompt_refuse_button_text = 2131624228;
        public static int dcloud_second_privacy_prompt_title = 2131624229;
    }

    public static final class style {
        private style() {}

        public static int DCloudActivityTheme = 2131689640;
        public static int DCloudTranslucentTheme = 2131689643;
    }
}
