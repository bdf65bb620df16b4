package cn.selsatra.xiaoyinmall;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "cn.selsatra.xiaoyinmall.asm";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "asm";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.2.0";
  public static final String WEBVIEW_BASEURL_DEBUG = "http://h5-test.example";
  public static final String WEBVIEW_BASEURL_RELEASE = "https://h5.example";
  public static final Boolean IS_TEST = true;
  public static final String BASE_URL_DEBUG = "http://gateway-test.example";
  public static final String YMT_BASE_URL = "http://bank-test.example";
  public static final String BASE_URL_RELEASE = "https://gateway.example";
  public static final boolean LOG_DEBUG = true;
}
