/*
 * Application subclass that sets up shared services at startup and tracks live activities.
 * onCreate stores the instance and the application context in statics, initializes xUtils and
 * MoxieSDK, registers lifecycle callbacks, and copies base URLs from BuildConfig into AppConfig.
 * The lifecycle callbacks add each created activity to a static synchronized list and remove it
 * when it is destroyed, so the list's last element is the most recently created live activity. The
 * static finish and lookup helpers read and change that same list. Static accessors such as
 * getContext and isApkInDebug depend on onCreate having run.
 */
package cn.selsatra.xiaoyinmall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.selsatra.xiaoyinlibrary.config.AppConfig;
import cn.selsatra.xiaoyinlibrary.utils.SaveManager;
import cn.selsatra.xiaoyinlibrary.utils.UmengChannelNameUtil;
import cn.selsatra.xiaoyinmall.utils.face.bean.AppinfosModel;
import cn.selsatra.xiaoyinmall.utils.face.util.InfoUtils;

import com.moxie.client.manager.MoxieSDK;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.xutils.x;

public class MyApplication extends Application {
    public static boolean isDebug = true;
    private static MyApplication instance;
    /**
     * Ordered by creation, oldest first, and the last element is treated as the top. The lifecycle
     * callbacks and all static helpers share this list, and it is wrapped as synchronized so
     * single calls from different threads don't interleave.
     */
    private static List<Activity> mActivitys = Collections.synchronizedList(new LinkedList<Activity>());
    public AppinfosModel appinfosModel;
    public static Context context;
    /**
     * Created in onCreate, which runs on the main thread, so it posts to the main looper.
     */
    public static Handler handler;
    public static int statusBarHeight;

    public MyApplication() {
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Builds the model once and caches it, so later calls return the same object. If any step
     * throws, the exception is printed and the partly filled model is still cached, so fields
     * after the failing step stay unset for the life of the process. The version code is stored as
     * text, so 3 becomes "3".
     */
    public AppinfosModel getAppinfosModel() {
        if (appinfosModel == null) {
            appinfosModel = new AppinfosModel();
            try {
                String packageName = this.getPackageName();
                String versionName = this.getPackageManager().getPackageInfo(
                        packageName, 0).versionName;
                int versionCode = getPackageManager().getPackageInfo(packageName,
                        0).versionCode;
                appinfosModel.setDeviceId(InfoUtils.getIMEI(this));
                appinfosModel.setPhoneOs("android");
                appinfosModel.setVersion(versionCode + "");
                appinfosModel.setVersionName(versionName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appinfosModel;
    }

    public static Context getContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so classes in secondary dex files can load during
        // startup.
        MultiDex.install(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.i("onTrimMemory-level-", level + "");
        // TRIM_MEMORY_UI_HIDDEN is delivered when all of the app's UI has gone out of view; other
        // levels are only logged.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Log.i("onTrimMemory-bo", "APP遁入后台");
        }
    }

    /**
     * The catch returns false when context is still null, which is the case before onCreate has
     * run.
     */
    public static boolean isApkInDebug() {
        boolean isDebuggable = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            isDebuggable = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            isDebuggable = false;
        }

        return isDebuggable;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        MoxieSDK.init(this);

        registerActivityListener();
        // Must be set before isDebug(), which reads context and would throw if it were still null.
        context = getApplicationContext();
        // Replaces the static default of true with the FLAG_DEBUGGABLE bit of the installed app.
        isDebug = isDebug();
        handler = new Handler();
        closeAndroidPDialog();

        AppConfig.setApplication(this);

        String channelName = UmengChannelNameUtil.getChannelName(context);
        Log.i("渠道号", channelName);

        // IS_TEST picks the gateway and web view URLs together. With IS_TEST true, base_url
        // becomes BASE_URL_DEBUG and webViewBaseUrl becomes WEBVIEW_BASEURL_DEBUG. ymt_base_url
        // has no release alternative.
        AppConfig.base_url = BuildConfig.IS_TEST ? BuildConfig.BASE_URL_DEBUG : BuildConfig.BASE_URL_RELEASE;
        AppConfig.ymt_base_url = BuildConfig.YMT_BASE_URL;
        AppConfig.webViewBaseUrl = BuildConfig.IS_TEST ? BuildConfig.WEBVIEW_BASEURL_DEBUG : BuildConfig.WEBVIEW_BASEURL_RELEASE;
    }

    public boolean isDebug() {
        return context.getApplicationInfo() != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Uses reflection on hidden framework classes. It opens a PackageParser$Package constructor
     * for access, then sets ActivityThread's mHiddenApiWarningShown flag on the current thread
     * object, which marks the hidden-API warning as already shown. Each step has its own try, so a
     * missing class or field only prints a stack trace and startup goes on.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ------------------------------activity管理--------------start---------------------------------------------------

    /**
     * 添加Activity到容器中
     */
    public void pushActivity(Activity activity) {
        mActivitys.add(activity);
    }

    /**
     * 移除容器中的Activity
     */
    public void popActivity(Activity activity) {
        mActivitys.remove(activity);
    }

    /**
     * 获取最顶层的Activity
     */
    public static Activity currentActivity() {
        Activity activity = null;
        if (mActivitys != null && !mActivitys.isEmpty()) {
            // On a LinkedList, get(size - 1) reads from the tail without walking the list. Returns
            // null when no activity is tracked.
            activity = mActivitys.get(mActivitys.size() - 1);
        }
        return activity;
    }

    /**
     * 结束最顶层的Activity
     */
    public static void finishCurrentActivity() {
        if (mActivitys != null && !mActivitys.isEmpty()) {
            Activity activity = mActivitys.get(mActivitys.size() - 1);
            finishActivity(activity);
        }
    }

    /**
     * 结束指定的Activity
     */
    public static void finishActivity(Activity activity) {
        if (mActivitys != null && !mActivitys.isEmpty()) {
            if (activity != null) {
                // Removing before finish means the later onActivityDestroyed callback finds the
                // activity already gone.
                mActivitys.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 结束指定class的Activity
     */
    public static void finishActivity(Class<?> cls) {
        if (mActivitys != null && !mActivitys.isEmpty()) {
            // Iterates a copy because finishActivity removes from mActivitys, and removing from
            // the list being iterated would throw ConcurrentModificationException. Every instance
            // of the class is finished, not just one.
            for (Activity activity : new ArrayList<Activity>(mActivitys)) {
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                }
            }
        }
    }

    /**
     * 获取当前运行的指定class的Activity
     */
    public static Activity findActivity(Class<?> cls) {
        Activity targetActivity = null;
        if (mActivitys != null) {
            // Scans from oldest to newest and returns the first match, so with two instances of a
            // class the earlier one is found. Returns null if there is no match.
            for (Activity activity : mActivitys) {
                if (activity.getClass().equals(cls)) {
                    targetActivity = activity;
                    break;
                }
            }
        }
        return targetActivity;
    }

    /**
     * 获得当前栈顶Activity
     */
    public static Activity getTopActivity() {
        // Holds the list's lock across size and get, so another thread can't remove the last
        // element in between.
        synchronized (mActivitys) {
            final int lastIndex = mActivitys.size() - 1;
            if (lastIndex < 0) {
                return null;
            }
            return mActivitys.get(lastIndex);
        }
    }

    /**
     * 获得当前栈顶Activity的名字
     */
    public static String getTopActivityName() {
        synchronized (mActivitys) {
            final int lastIndex = mActivitys.size() - 1;
            if (lastIndex < 0) {
                return null;
            }
            return mActivitys.get(lastIndex).getClass().getName();
        }
    }

    /**
     * 结束所有Activity
     */
    public static void finishAllActivity() {
        if (mActivitys != null) {
            // finish only requests the close. clear then empties the list at once, so the destroy
            // callbacks that follow find nothing to remove.
            for (Activity activity : mActivitys) {
                activity.finish();
            }
            mActivitys.clear();
        }
    }

    /**
     * 退出应用程序
     */
    public static void appExit() {
        // Any exception from finishing is discarded.
        try {
            finishAllActivity();
        } catch (Exception e) {
        }
    }

    private void registerActivityListener() {
        // registerActivityLifecycleCallbacks exists from API 14. Below that, no activities are
        // tracked and the list stays empty.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) { // Android 4.0之后才能使用此功能
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // 從集合中移除已銷毀的Activity
                    if (mActivitys != null || !mActivitys.isEmpty()) {
                        // Removes only activities still tracked, skipping those already removed by
                        // finishActivity or finishAllActivity.
                        if (mActivitys.contains(activity)) {
                            MyApplication.this.popActivity(activity);
                        }
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Adding on creation rather than on resume keeps the list in creation order,
                    // whichever activity is in front.
                    MyApplication.this.pushActivity(activity);
                }
            });
        }
    }

    public String getToken() {
        // Reads the value stored under the key token through SaveManager's getAES.
        return SaveManager.getInstance().getAES("token");
    }
}
