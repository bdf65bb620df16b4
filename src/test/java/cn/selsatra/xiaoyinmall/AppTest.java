/*
 * Robolectric tests that start MainActivity with AppConfig.base_url pointed at a LocalGateway. The
 * gateway serves JSON files copied into a fresh temporary folder for each test, so serve can
 * rewrite an answer before the next call. waitFor sleeps so the network can answer, then idles the
 * main looper, where HttpbackHelper posts its callbacks. top and tab read the activity's and the
 * main page's fragment managers, and find searches the window by visible text. Each test drives
 * taps, pulls and back presses, then checks the pages, tabs, dialogs and cart boxes that result.
 */
package cn.selsatra.xiaoyinmall;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.selsatra.xiaoyinlibrary.config.AppConfig;
import cn.selsatra.xiaoyinlibrary.utils.SaveManager;
import cn.selsatra.xiaoyinmall.fragment.homewebview.HomeWebViewPageFragment;
import cn.selsatra.xiaoyinmall.fragment.webview.CommonWebViewFragment;
import cn.selsatra.xiaoyinmall.utils.face.bean.AppinfosModel;

import com.google.gson.Gson;

import gateway.LocalGateway;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;
import org.xutils.x;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's main flows, from its launcher against a local gateway serving a copy of example/gateway.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AppTest {
    /**
     * The web base URL of the debug build; tab and page URLs are expected to start with it.
     */
    private static final String H5 = BuildConfig.WEBVIEW_BASEURL_DEBUG;
    private File folder;
    private LocalGateway gateway;
    private FragmentActivity activity;

    @Before
    public void startGateway() throws Exception {
        folder = Files.createTempDirectory("gateway").toFile();
        // Copied so serve can overwrite answers without changing the shared example folder.
        for (File file : new File("example/gateway").listFiles()) {
            Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
        }
        // Tests rewrite files in this folder with serve and expect the next call to see the
        // change.
        gateway = new LocalGateway(folder);
    }

    @After
    public void stopGateway() {
        // Stopped after every test, so each test has its own gateway.
        gateway.stop();
    }

    private void serve(String name, String json) throws Exception {
        // Writes name.json; for example, serve("index", "{") makes the index answer unparsable.
        Files.write(new File(folder, name + ".json").toPath(), json.getBytes("UTF-8"));
    }

    private FragmentActivity launch(boolean cart) {
        // Kept for find, top and tab.
        return activity = launch(gateway, cart);
    }

    static FragmentActivity launch(LocalGateway gateway, boolean cart) {
        // Set before building the activity, since HttpbackHelper reads base_url on every call.
        AppConfig.base_url = gateway.url();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.EXTRA_CART, cart);
        // setup runs create, start and resume, so the first page has been added and resumed when
        // this returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 250 rounds of 20 ms, about 5 seconds, before the final assert fails. The sleep
        // lets the gateway answer, and idleFor runs the callbacks posted to the main looper.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.call());
    }

    private static void pull(View view) {
        long time = SystemClock.uptimeMillis();
        // Down near the top, a drag from y 10 to 400, then release: a pull-down gesture for the
        // refresh layout.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            // Every event uses the same time for down time and event time.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, step[0], 50, step[1], 0));
        }
    }

    private View find(String text) {
        ArrayList<View> views = new ArrayList<>();
        // Matches views whose text contains the string, so "蓝牙耳机" also finds the cell
        // "蓝牙耳机\n¥99.00".
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.isEmpty() ? null : views.get(0);
    }

    private Fragment tap(View view) {
        view.performClick();
        return top();
    }

    private Fragment top() {
        // Fragment transactions are committed asynchronously, so idling runs them before the list
        // is read.
        shadowOf(getMainLooper()).idle();
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // The last top-level fragment added; after start or a page tap, it is the opened page.
        return pages.get(pages.size() - 1);
    }

    private Fragment tab(int index) {
        // The main page is the first top-level fragment, and its children are the tabs in array
        // order.
        return activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(index);
    }

    private void assertShown(int index) {
        for (int i = 0; i < 4; i++) {
            // isShown is true only if the view and every parent are visible, so a hidden main page
            // hides its tabs too.
            assertEquals(i == index, tab(i).getView().isShown());
        }
    }

    private int homeItems() {
        // Counts every stacked section cell of the home list.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void startSetsTestHostsAndShowsMainPage() {
        assertTrue(x.app() instanceof MyApplication);
        assertEquals(BuildConfig.BASE_URL_DEBUG, AppConfig.base_url);
        assertEquals(BuildConfig.YMT_BASE_URL, AppConfig.ymt_base_url);
        assertEquals(H5, AppConfig.webViewBaseUrl);
        assertEquals("asm", ShadowLog.getLogsForTag("渠道号").get(0).msg);
        launch(false);
        assertTrue(top() instanceof HomeWebViewPageFragment);
        assertShown(0);
    }

    @Test
    public void activityStackFollowsTheActivitiesThatRan() {
        // Clears the activity stack so the result does not depend on earlier tests.
        MyApplication.appExit();
        FragmentActivity first = launch(false);
        FragmentActivity second = launch(true);
        assertSame(second, MyApplication.currentActivity());
        assertSame(second, MyApplication.getTopActivity());
        assertEquals(MainActivity.class.getName(), MyApplication.getTopActivityName());
        assertSame(first, MyApplication.findActivity(MainActivity.class));
        MyApplication.finishCurrentActivity();
        // Once the current (second) activity is finished, the first becomes current; finishing the
        // first then leaves both finishing.
        assertSame(first, MyApplication.currentActivity());
        MyApplication.finishActivity(first);
        assertTrue(first.isFinishing() && second.isFinishing());
        launch(true);
        // Finishing by class must finish the newest launch.
        MyApplication.finishActivity(MainActivity.class);
        assertTrue(activity.isFinishing());
        launch(false);
        MyApplication.appExit();
        assertTrue(activity.isFinishing());
        assertNull(MyApplication.getTopActivity());
    }

    @Test
    public void appInfoDebugFlagAndToken() {
        // The permission and device id are set before the first getAppinfosModel; the second call
        // must return the same object.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("86001");
        AppinfosModel model = MyApplication.getInstance().getAppinfosModel();
        assertEquals("{\"deviceId\":\"86001\",\"phoneOs\":\"android\",\"version\":\"3\",\"versionName\":\"1.2.0\"}", new Gson().toJson(model));
        assertSame(model, MyApplication.getInstance().getAppinfosModel());
        assertTrue(MyApplication.isApkInDebug() && MyApplication.isDebug);
        // A name never stored gives null, and a stored token is read back decrypted through
        // getToken.
        assertNull(SaveManager.getInstance().getAES("none"));
        SaveManager.getInstance().putAES("token", "t-123");
        assertEquals("t-123", MyApplication.getInstance().getToken());
    }

    @Test
    public void eachTabShowsItsPageAndStartOpensOverTheMainPage() {
        ViewGroup bar = launch(false).findViewById(R.id.ll_bottom);
        String[] paths = {"/classify", "/cart", "/my"};
        // Taps tabs 3, 2 and 1 in turn, so each tap leaves a different tab; paths[i - 1] is the
        // path of tab i.
        for (int i = 3; i > 0; i--) {
            tap(bar.getChildAt(i));
            assertShown(i);
            // Each web tab's root view is its WebView, whose URL is the base plus the path.
            assertEquals(H5 + paths[i - 1], ((WebView) tab(i).getView()).getUrl());
        }
        HomeWebViewPageFragment main = (HomeWebViewPageFragment) top();
        main.bottomSelect(1);
        // Opened over the main page while tab 1 is selected: main is hidden, and Back pops the
        // page and shows main with tab 1 still selected.
        main.start(CommonWebViewFragment.instance(H5 + "/page"));
        assertNotSame(main, top());
        assertFalse(main.getView().isShown());
        activity.onBackPressed();
        assertSame(main, top());
        assertShown(1);
    }

    @Test
    public void cartAndMyTabsCallTheirPageOnceItHasLoaded() {
        ViewGroup bar = launch(false).findViewById(R.id.ll_bottom);
        String[] handlers = {"getCarMes", "getAppUserMes"};
        // Tab 2 is the cart and tab 3 is My, with the handlers in the same order.
        for (int i = 2; i <= 3; i++) {
            tap(bar.getChildAt(i));
            WebView webView = (WebView) tab(i).getView();
            ShadowWebView shadow = shadowOf(webView);
            // Nothing is evaluated before the page reports that it has loaded.
            assertNull(shadow.getLastEvaluatedJavascript());
            // Progress 100 marks the page as loaded; leaving the tab and coming back must then
            // call the page's function with an empty string.
            shadow.getWebChromeClient().onProgressChanged(webView, 100);
            tap(bar.getChildAt(0));
            tap(bar.getChildAt(i));
            assertEquals("window." + handlers[i - 2] + "(\"\")", shadow.getLastEvaluatedJavascript());
        }
    }

    @Test
    public void homeStacksTheSectionsOfTheIndexOnceEachLoad() throws Exception {
        launch(false);
        // Waits for a goods cell of the example index; one dialog was created and it is closed.
        waitFor(() -> find("保温杯\n¥19.90") != null);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The example index gives 15 cells, and getting 15 again after the refresh shows that
        // sections are replaced, not appended.
        assertEquals(15, homeItems());
        // Equal tops put the first two categories on one row; the third starts a new row.
        assertEquals(find("手机").getTop(), find("电脑").getTop());
        assertTrue(find("家电").getTop() > find("电脑").getTop());
        assertNotNull(find("猜你喜欢"));
        assertNotNull(find("蓝牙耳机\n¥99.00"));
        // The same answer with one name changed, so the changed cell proves that a new call was
        // made.
        serve("index", new String(Files.readAllBytes(new File("example/gateway/index.json").toPath()), "UTF-8").replace("保温杯", "水杯"));
        pull(activity.findViewById(R.id.refresh));
        waitFor(() -> find("水杯\n¥19.90") != null);
        assertEquals(15, homeItems());
    }

    @Test
    public void failedCallShowsTheErrorViewWhoseTapLoadsWhatTheAnswerHolds() throws Exception {
        // An unparsable index makes the call fail, which shows the error view with the dialog
        // closed.
        serve("index", "{");
        View error = launch(false).findViewById(R.id.error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Data with an empty group list and no categories gives 9 cells instead of 15.
        serve("index", "{\"data\": {\"shopGroupList\": []}}");
        error.performClick();
        waitFor(() -> error.getVisibility() == View.GONE);
        assertEquals(9, homeItems());
    }

    @Test
    public void titleCategoryAndGoodsTapsOpenTheirPages() throws Exception {
        launch(false);
        waitFor(() -> find("蓝牙耳机") != null);
        // Each pair is the text to tap and the path the opened page must load; the category tap
        // passes flag 2, the others flag 0.
        String[][] taps = {{"搜索商品", "/search"}, {"我的店铺", "/myShop"}, {"家电", "/product?code=2"}, {"蓝牙耳机", "/goods?id=g1"}};
        for (String[] page : taps) {
            Fragment opened = tap(find(page[0]));
            assertEquals(H5 + page[1], opened.getArguments().getString("url"));
            assertEquals(page[0].equals("家电") ? 2 : 0, opened.getArguments().getInt(CommonWebViewFragment.FLAG));
            // Back closes the opened page before the next tap.
            activity.onBackPressed();
        }
        // Title-bar items that switch the main page's tab instead of opening a page.
        tap(activity.findViewById(R.id.ll_title_right0));
        assertShown(1);
        tap(activity.findViewById(R.id.ll_title_right2));
        assertShown(2);
    }

    @Test
    public void cartRowsDriveTheSelectAllBoxOfTheBarInUse() throws Exception {
        // Launched straight into the cart page.
        RecyclerView rows = launch(true).findViewById(R.id.recyclerView);
        View commitBar = activity.findViewById(R.id.ll_commit);
        TextView right = activity.findViewById(R.id.titlebar);
        // The same checks run on the commit bar and then, after switching to edit mode, on the
        // edit bar.
        for (int box : new int[]{R.id.cb_commit, R.id.cb_edit}) {
            // Three unchecked rows at the start of each round, which proves the mode switch reset
            // them.
            waitFor(() -> rows.getChildCount() == 3 && !((CheckBox) rows.getChildAt(0)).isChecked());
            for (int i = 0; i < 3; i++) {
                // Checking all three rows checks the bar's select-all box, and unchecking row 1
                // clears it.
                rows.getChildAt(i).performClick();
            }
            assertTrue(((CheckBox) activity.findViewById(box)).isChecked());
            rows.getChildAt(1).performClick();
            assertFalse(((CheckBox) activity.findViewById(box)).isChecked());
            if (box == R.id.cb_commit) {
                // A title tap enters edit mode: the label changes, the commit bar hides and the
                // edit bar shows.
                tap(right);
                assertEquals("完成", right.getText().toString());
                assertEquals(View.GONE, commitBar.getVisibility());
                assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_edit).getVisibility());
            }
        }
        // A one-row cart; the pull refreshes the list down to one row.
        serve("cart", "{\"data\": {\"list\": [{\"name\": \"梳子\"}]}}");
        pull(activity.findViewById(R.id.refresh));
        waitFor(() -> rows.getChildCount() == 1);
        // Still in edit mode, so the commit bar stays hidden until a title tap returns to normal
        // mode.
        assertEquals(View.GONE, commitBar.getVisibility());
        tap(right);
        assertEquals(View.VISIBLE, commitBar.getVisibility());
        assertEquals("编辑", right.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_edit).getVisibility());
    }
}
