package cn.selsatra.xiaoyinlibrary.config;

import android.app.Application;

/**
 * Hosts and the application, set by the app at start: base_url is the gateway, ymt_base_url the
 * bank and webViewBaseUrl the H5 pages.
 */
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
