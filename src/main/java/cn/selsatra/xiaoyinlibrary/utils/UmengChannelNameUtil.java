package cn.selsatra.xiaoyinlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class UmengChannelNameUtil {
    /**
     * The channel that the manifest's UMENG_CHANNEL meta-data names, or null when it has none.
     */
    public static String getChannelName(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            return null;
        }
    }
}
