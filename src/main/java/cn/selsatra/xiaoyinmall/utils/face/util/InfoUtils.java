/*
 * Reads the device id from TelephonyManager, which needs the READ_PHONE_STATE permission.
 */
package cn.selsatra.xiaoyinmall.utils.face.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class InfoUtils {
    public static String getIMEI(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }
}
