package cn.selsatra.xiaoyinlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import cn.selsatra.xiaoyinlibrary.config.AppConfig;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Values kept in the app's preferences, AES-encrypted with a key made from the package name.
 */
public class SaveManager {
    private static SaveManager instance;
    private final SharedPreferences preferences;
    private final SecretKeySpec key;

    private SaveManager(Context context) {
        preferences = context.getSharedPreferences("save_manager", Context.MODE_PRIVATE);
        try {
            key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(context.getPackageName().getBytes("UTF-8")), "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized SaveManager getInstance() {
        if (instance == null) {
            instance = new SaveManager(AppConfig.getApplication());
        }
        return instance;
    }

    public void putAES(String name, String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            preferences.edit().putString(name, Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The value kept under name, or null when there is none or it can't be decrypted.
     */
    public String getAES(String name) {
        String saved = preferences.getString(name, null);
        if (saved == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(saved, Base64.NO_WRAP)), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
