/*
 * Builds a fresh Retrofit service on every httpback call, so it always uses the current
 * AppConfig.base_url. Answers are parsed with Gson.
 */
package cn.selsatra.xiaoyinlibrary.upload;

import android.os.Handler;
import android.os.Looper;

import cn.selsatra.xiaoyinlibrary.config.AppConfig;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpbackHelper {
    /**
     * One Handler on the main looper, shared by every service this class builds.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The service on AppConfig.base_url; callbacks run on the main thread.
     */
    public static <T> T httpback(Class<T> service) {
        // Retrofit rejects a null base URL, and needs one ending in "/" for the relative paths of
        // ApiService, so base_url must be set first.
        return new Retrofit.Builder()
                .baseUrl(AppConfig.base_url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build()
                .create(service);
    }
}
