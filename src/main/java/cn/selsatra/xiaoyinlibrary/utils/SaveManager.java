/*
 * Singleton over a private SharedPreferences file. putAES encrypts the UTF-8 value and stores it
 * as Base64 without line breaks, and getAES reverses both steps. The key comes from the
 * Application held by AppConfig, so setApplication must run before the first getInstance.
 */
package cn.selsatra.xiaoyinlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import cn.selsatra.xiaoyinlibrary.config.AppConfig;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Values kept in the app's preferences, AES-encrypted with a key made of the package name.
 */
public class SaveManager {
    private static SaveManager instance;
    private final SharedPreferences preferences;
    private final SecretKeySpec key;

    private SaveManager(Context context) {
        preferences = context.getSharedPreferences("save_manager", Context.MODE_PRIVATE);
        // Arrays.copyOf cuts the package name bytes to 16, or pads them with zeros up to 16,
        // giving a 128-bit key. A 24-byte name keeps its first 16 bytes.
        key = new SecretKeySpec(Arrays.copyOf(context.getPackageName().getBytes(), 16), "AES");
    }

    public static synchronized SaveManager getInstance() {
        if (instance == null) {
            instance = new SaveManager(AppConfig.getApplication());
        }
        return instance;
    }

    private Cipher cipher(int mode) throws Exception {
        // A new Cipher for each call, since a Cipher instance keeps state between init and
        // doFinal.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, key);
        return cipher;
    }

    public void putAES(String name, String value) {
        try {
            // apply writes to disk later, but a following getAES already reads the new value from
            // memory. Any crypto failure is rethrown unchecked.
            preferences.edit().putString(name, Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String getAES(String name) {
        String saved = preferences.getString(name, null);
        // A name never stored returns null without decrypting.
        if (saved == null) {
            return null;
        }
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(saved, Base64.NO_WRAP)), "UTF-8");
        } catch (Exception e) {
            // Bad Base64, a wrong key or bad padding all return null, the same as a missing value.
            return null;
        }
    }
}
