/*
 * Process-wide static settings: three writable base URLs, and the Application stored for code that
 * has no Context, such as SaveManager.
 */
package cn.selsatra.xiaoyinlibrary.config;

import android.app.Application;

public class AppConfig {
    public static String base_url;
    public static String ymt_base_url;
    public static String webViewBaseUrl;
    private static Application application;

    public static void setApplication(Application application) {
        AppConfig.application = application;
    }

    public static Application getApplication() {
        return application;
    }
}
