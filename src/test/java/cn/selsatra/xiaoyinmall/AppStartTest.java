package cn.selsatra.xiaoyinmall;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;

import cn.selsatra.xiaoyinlibrary.config.AppConfig;
import cn.selsatra.xiaoyinlibrary.utils.SaveManager;
import cn.selsatra.xiaoyinmall.fragment.homewebview.HomeWebViewPageFragment;
import cn.selsatra.xiaoyinmall.utils.face.bean.AppinfosModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xutils.x;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends GatewayTest {

    @Test
    public void startSetsTestHostsAndShowsMainPage() {
        assertSame(MyApplication.getInstance(), x.app());
        assertEquals(BuildConfig.BASE_URL_DEBUG, AppConfig.base_url);
        assertEquals(BuildConfig.YMT_BASE_URL, AppConfig.ymt_base_url);
        assertEquals(BuildConfig.WEBVIEW_BASEURL_DEBUG, AppConfig.webViewBaseUrl);
        assertEquals("asm", ShadowLog.getLogsForTag("渠道号").get(0).msg);

        FragmentActivity activity = launch(false);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof HomeWebViewPageFragment);
    }

    @Test
    public void activityStackFollowsTheActivitiesThatRan() {
        MyApplication.appExit();
        FragmentActivity first = launch(false);
        FragmentActivity second = launch(true);
        assertSame(second, MyApplication.currentActivity());
        assertSame(second, MyApplication.getTopActivity());
        assertEquals(MainActivity.class.getName(), MyApplication.getTopActivityName());
        assertSame(first, MyApplication.findActivity(MainActivity.class));

        MyApplication.finishCurrentActivity();
        assertTrue(second.isFinishing());
        MyApplication.finishActivity(first);
        assertTrue(first.isFinishing());
        assertNull(MyApplication.getTopActivity());

        FragmentActivity third = launch(false);
        FragmentActivity fourth = launch(false);
        MyApplication.finishActivity(MainActivity.class);
        assertTrue(third.isFinishing() && fourth.isFinishing());

        FragmentActivity fifth = launch(true);
        MyApplication.appExit();
        assertTrue(fifth.isFinishing());
        assertNull(MyApplication.currentActivity());
    }

    @Test
    public void appInfoDebugFlagAndToken() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        AppinfosModel model = MyApplication.getInstance().getAppinfosModel();
        assertEquals("860000000000001", model.getDeviceId());
        assertEquals("android", model.getPhoneOs());
        assertEquals("3", model.getVersion());
        assertEquals("1.2.0", model.getVersionName());
        assertSame(model, MyApplication.getInstance().getAppinfosModel());

        assertTrue(MyApplication.isApkInDebug());
        assertTrue(MyApplication.isDebug);

        assertNull(SaveManager.getInstance().getAES("none"));
        SaveManager.getInstance().putAES("token", "t-123");
        assertEquals("t-123", MyApplication.getInstance().getToken());
    }
}
