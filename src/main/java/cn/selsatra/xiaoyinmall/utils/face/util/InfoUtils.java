package cn.selsatra.xiaoyinmall.utils.face.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class InfoUtils {
    /**
     * The device id; it needs READ_PHONE_STATE and throws without it.
     */
    public static String getIMEI(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }
}
