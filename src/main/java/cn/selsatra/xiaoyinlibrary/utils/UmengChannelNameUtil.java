/*
 * Reads the UMENG_CHANNEL meta-data of the app's manifest entry. It returns null when the key is
 * absent, and also when there is no meta-data at all, because that NullPointerException is caught.
 */
package cn.selsatra.xiaoyinlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class UmengChannelNameUtil {
    public static String getChannelName(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            return null;
        }
    }
}
