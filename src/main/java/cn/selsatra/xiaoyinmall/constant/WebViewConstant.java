/*
 * Paths of the web pages. They are joined to AppConfig.webViewBaseUrl when called, so the base
 * must be set first.
 */
package cn.selsatra.xiaoyinmall.constant;

import cn.selsatra.xiaoyinlibrary.config.AppConfig;

public class WebViewConstant {
    public static final String search = "/search";
    public static final String myShop = "/myShop";
    public static final String classify = "/classify";
    public static final String cart = "/cart";
    public static final String my = "/my";
    public static final String product = "/product?code=";
    public static final String goods = "/goods?id=";

    public static String getUrlPath(String path) {
        return AppConfig.webViewBaseUrl + path;
    }

    public static String getProductCode(int position) {
        // The position becomes the code: 2 gives base + "/product?code=2".
        return getUrlPath(product + position);
    }
}
