/*
 * Drives HomeActivity, the launcher screen, through Host. The tests cover the splash countdown,
 * the device login sync, the update offer and its download, and the home rows and banner filled
 * from the server's catalogue. They also cover where CENTER and clicks lead, the exit dialog,
 * network loss, and timers stopping once the activity finishes. Several tests edit
 * Host.catalogue() or Host.titles() to shape the server's reply. They put the old value back in
 * finally, because that data is shared by all tests. Screens opened are read from host.started(),
 * the Intents recorded in launch order.
 */
package cn.com.melbemex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selrolia.coverflowview.CoverFlowView;
import com.open.androidtvwidget.view.MainUpView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;

import cn.com.melbemex.Model.UserBean;
import cn.com.melbemex.Net.Api;
import cn.com.melbemex.OverLoadingView.DownloadDialog;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.BackDialog;
import cn.com.melbemex.Utils.CheckVersionUtil;
import cn.com.melbemex.Utils.SharedPreferencesUtils;
import cn.com.melbemex.Utils.UpdateDialog;
import cn.com.melbemex.host.Host;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Host host = new Host();

    /** The launcher's home once the splash has passed and the update offer is put off (BACK). */
    private HomeActivity home() {
        HomeActivity home = (HomeActivity) host.launchLauncher();
        // Six seconds passes the splash, which ends at 5.6 s in the first test. It also brings up
        // the update offer, which BACK then dismisses.
        host.advance(6000);
        host.press(KeyEvent.KEYCODE_BACK);
        return home;
    }

    private Intent lastStarted() {
        // The most recent Intent in the list; this throws if nothing has been started.
        return host.started().get(host.started().size() - 1);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int drawableOf(View root, int id) {
        // Identifies an image by the resource id its drawable was created from, which the
        // Robolectric shadow records.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static int drawableOf(android.app.Activity screen, int id) {
        return drawableOf(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void theSplashCountsDownOverTheServersPictureThenTheHomeShows() throws Exception {
        HomeActivity home = (HomeActivity) host.launchLauncher();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_splash_parent).getVisibility());
        // At 2 s the server's picture (iv_splash2) has replaced the bundled one, and the countdown
        // starts at three.
        host.advance(2000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_splash2).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.iv_splish).getVisibility());
        assertEquals(R.drawable.three, drawableOf(home, R.id.iv_time));
        host.advance(1000);
        assertEquals(R.drawable.two, drawableOf(home, R.id.iv_time));
        host.advance(1000);
        assertEquals(R.drawable.one, drawableOf(home, R.id.iv_time));
        // The counter shows three at 2 s, two at 3 s and one at 4 s; by 2 + 1 + 1 + 1.6 = 5.6 s
        // the splash is gone and the home is shown.
        host.advance(1600);
        assertEquals(View.GONE, home.findViewById(R.id.rl_splash_parent).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_home_parent).getVisibility());

        // a server with no splash picture: the bundled one
        JsonElement splash = Host.catalogue().get("splash");
        // With an empty splash value the bundled start drawable stays visible and the server image
        // is hidden. The countdown still begins at three.
        Host.catalogue().addProperty("splash", "");
        try {
            HomeActivity second = (HomeActivity) host.launchLauncher();
            host.advance(2000);
            assertEquals(View.VISIBLE, second.findViewById(R.id.iv_splish).getVisibility());
            assertEquals(R.drawable.start, drawableOf(second, R.id.iv_splish));
            assertEquals(View.INVISIBLE, second.findViewById(R.id.iv_splash2).getVisibility());
            assertEquals(R.drawable.three, drawableOf(second, R.id.iv_time));
        } finally {
            Host.catalogue().add("splash", splash);
        }
    }

    @Test
    public void theDevicesLoginIsSyncedAtStartAndNamesTheLoginButton() {
        Context app = RuntimeEnvironment.getApplication();
        // The ANDROID_ID is the ottid that the server binds the phone login to.
        String ottid = android.provider.Settings.Secure.getString(app.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        Api.getInstance().sendSms("13800001234", new Api.Result<String>() {
            public void onSuccess(String s) { }
            public void onError(String s) { }
        });
        host.settle();
        final String[] token = new String[1];
        // The phone login binds this device on the server before the launcher starts.
        Api.getInstance().loginPhone("13800001234", Host.server().lastSmsCode(), ottid, "1", new Api.Result<UserBean>() {
            public void onSuccess(UserBean user) { token[0] = user.getToken(); }
            public void onError(String s) { }
        });
        host.settle();
        try {
            HomeActivity home = (HomeActivity) host.launchLauncher();
            // The first launch fetches and stores the token but still shows the logged-out label.
            // Only the next launch, which finds the token stored, shows the other label.
            assertEquals("登录", text(home, R.id.button_Login));
            assertEquals(token[0], SharedPreferencesUtils.getParam(app, "User_token", ""));
            HomeActivity again = (HomeActivity) host.launchLauncher();
            assertEquals("我的", text(again, R.id.button_Login));
        } finally {
            // Unbinding in finally leaves the server with the device logged out, even if an
            // assertion failed.
            Api.getInstance().loginEsc(token[0], ottid, new Api.Result<Object>() {
                public void onSuccess(Object o) { }
                public void onError(String s) { }
            });
            host.settle();
        }
        host.launchLauncher();
        // The "x" defaults show that the keys were written as empty strings after the unbind, not
        // left absent.
        assertEquals("", SharedPreferencesUtils.getParam(app, "User_token", "x"));
        assertEquals("", SharedPreferencesUtils.getParam(app, "User_uid", "x"));
    }

    @Test
    public void aNewerVersionIsOfferedAfterTheSplashAndConfirmingDownloadsIt() {
        host.launchLauncher();
        // At 3 s the splash is still running and no offer is shown; by 6 s the offer dialog is up.
        host.advance(3000);
        assertEquals(null, host.topDialog());
        host.advance(3000);
        Dialog offer = host.topDialog();
        assertTrue(offer instanceof UpdateDialog);
        assertEquals("1、新增首页推荐栏\n2、观看历史按时间排序\n3、修复蓝光切换后进度丢失\n4、优化遥控器焦点移动\n",
                text(offer.getWindow().getDecorView(), R.id.tv_update_content));
        // RIGHT then CENTER picks the second button, which closes the offer without downloading.
        // The request count of one below shows that nothing was queued here.
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(null, host.topDialog());

        host.launchLauncher();
        host.advance(6000);
        // On a fresh launch, CENTER on the offer's focused button opens the download dialog and
        // queues exactly one DownloadManager request for the apk.
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(host.topDialog() instanceof DownloadDialog);
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        Cursor download = downloads.query(new DownloadManager.Query());
        assertTrue(download.moveToFirst());
        assertTrue(download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)).endsWith("apk/MelbeMex-1.5.0.apk"));
    }

    @Test
    public void theDownloadsProgressQueriesCloseTheirCursorsAndItsCompletionReleasesTheWatchers() throws Exception {
        HomeActivity home = (HomeActivity) host.launchLauncher();
        host.advance(6000);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        List<Cursor> queried = new java.util.ArrayList<>();
        Field manager = CheckVersionUtil.class.getDeclaredField("downloadMgr");
        manager.setAccessible(true);
        // Swaps CheckVersionUtil's private downloadMgr for a subclass that records every cursor
        // its query returns, so the test can check that each one gets closed.
        manager.set(home.checkVersionUtil, new DownloadManager(home) {
            @Override
            public Cursor query(DownloadManager.Query query) {
                Cursor cursor = super.query(query);
                queried.add(cursor);
                return cursor;
            }
        });
        // Reads the queued download's id. The cursor is then closed and the list cleared, so only
        // progress queries are counted from here on.
        Cursor download = ((DownloadManager) manager.get(home.checkVersionUtil)).query(new DownloadManager.Query());
        assertTrue(download.moveToFirst());
        long id = download.getLong(download.getColumnIndex(DownloadManager.COLUMN_ID));
        download.close();
        queried.clear();
        // two progress changes: each query's cursor is closed
        home.getContentResolver().notifyChange(CheckVersionUtil.CONTENT_URI, null);
        host.settle();
        home.getContentResolver().notifyChange(CheckVersionUtil.CONTENT_URI, null);
        host.settle();
        assertEquals(2, queried.size());
        for (Cursor cursor : queried) {
            assertTrue(cursor.isClosed());
        }
        // once this download completes, further changes query nothing and no receiver is left
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        // The completion broadcast carries the same id. It closes the download dialog, and after
        // it a third change adds no query.
        home.sendBroadcast(done);
        host.settle();
        assertEquals(null, host.topDialog());
        home.getContentResolver().notifyChange(CheckVersionUtil.CONTENT_URI, null);
        host.settle();
        assertEquals(2, queried.size());
        // An empty receiver list for the completion action shows that the receiver was
        // unregistered.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(done).isEmpty());
    }

    @Test
    public void theHomeIsFilledFromTheServerAndTheBannerTurns() {
        HomeActivity home = home();
        assertTrue(text(home, R.id.text_time).matches("\\d\\d:\\d\\d"));
        assertEquals("电影", text(home, R.id.title_variety));
        assertEquals("连续剧", text(home, R.id.title_series));
        assertEquals("综艺", text(home, R.id.title_movie));
        // 8 films: six tiles, then the other two and the "more" tile on a second line
        assertEquals("0/9", text(home, R.id.tv_variety_pos));
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.recycler_variety)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.recycler_variety_two)).getAdapter().getItemCount());
        // 4 series: one line with the "more" tile
        assertEquals("0/5", text(home, R.id.tv_series_pos));
        assertEquals(View.GONE, home.findViewById(R.id.recycler_series_two).getVisibility());
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.recycler_recommend)).getAdapter().getItemCount());

        CoverFlowView banner = (CoverFlowView) home.findViewById(R.id.coverflow_view);
        // past the banner's first turn (8 s after it came), the focus frame follows the D-pad,
        // and LEFT/RIGHT step the banner while it has focus
        host.advance(2500);
        MainUpView frame = (MainUpView) home.findViewById(R.id.mainUpView1);
        assertEquals(home.findViewById(R.id.button_hot_recommended), host.focusedView());
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(home.findViewById(R.id.button_Viewing_history), host.focusedView());
        // A copy of the frame's rectangle while it sits on the history button, kept for comparison
        // after focus moves to the banner.
        android.graphics.Rect onHistory = new android.graphics.Rect(frame.getFrameRect());
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.advance(300);
        assertEquals(banner, host.focusedView());
        assertNotEquals(onHistory, frame.getFrameRect());
        int top = banner.getTopViewPosition();
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.advance(300);
        // There are three banners, so RIGHT steps forward modulo 3 (2 wraps to 0) and LEFT steps
        // back.
        assertEquals((top + 1) % 3, banner.getTopViewPosition());
        host.press(KeyEvent.KEYCODE_DPAD_LEFT);
        host.advance(300);
        assertEquals(top, banner.getTopViewPosition());
        // the banner turns on its own every 8 s
        host.advance(8000);
        assertEquals((top + 1) % 3, banner.getTopViewPosition());
    }

    @Test
    public void centerOpensWhatIsFocusedAndTheMenuOpensItsScreens() {
        HomeActivity home = home();
        CoverFlowView banner = (CoverFlowView) home.findViewById(R.id.coverflow_view);
        banner.requestFocus();
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent opened = lastStarted();
        // Position 0 is the catalogue's first banner, vid 201, which routes to the series detail
        // screen.
        assertEquals(0, banner.getTopViewPosition());
        assertEquals(TheSeriesDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("201", opened.getStringExtra("VID"));
        assertEquals("长安十二时辰", opened.getStringExtra("anim_content"));

        RecyclerView films = (RecyclerView) home.findViewById(R.id.recycler_variety);
        // Clicking the first film tile opens the film detail screen with the title's VID, CID and
        // UID.
        films.getChildAt(0).findViewById(R.id.item_home_img).performClick();
        host.settle();
        opened = lastStarted();
        assertEquals(TheFilmDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("VID"));
        assertEquals("1", opened.getStringExtra("CID"));
        assertEquals("流浪星球 1561593600", opened.getStringExtra("anim_content"));
        assertEquals(home.getString(R.string.UID), opened.getStringExtra("UID"));

        RecyclerView moreFilms = (RecyclerView) home.findViewById(R.id.recycler_variety_two);
        // Index 2 of the second film row is the more tile, after the two remaining films.
        moreFilms.getChildAt(2).findViewById(R.id.ll_more).performClick();
        host.settle();
        assertEquals(MoreActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertEquals("MovieAdapter", lastStarted().getStringExtra("Adapter"));

        int[] buttons = {R.id.button_Viewing_history, R.id.button_Login, R.id.button_VIP, R.id.button_Set,
                R.id.button_serch, R.id.button_more};
        Class<?>[] screensOpened = {LoginActivity.class, LoginActivity.class, VIPActivity.class, SettingActivity.class,
                SearchActivity.class, MoreActivity.class};
        // Parallel arrays. While no token is stored, both the history and login buttons open
        // LoginActivity; each other button opens its own screen.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            host.settle();
            assertEquals(screensOpened[i].getName(), lastStarted().getComponent().getClassName());
        }
        // With a token stored, the history button opens ViewingHistoryActivity. The token is
        // cleared afterwards so later tests start logged out.
        SharedPreferencesUtils.setParam(home, "User_token", "t");
        home.findViewById(R.id.button_Viewing_history).performClick();
        host.settle();
        assertEquals(ViewingHistoryActivity.class.getName(), lastStarted().getComponent().getClassName());
        SharedPreferencesUtils.setParam(home, "User_token", "");
    }

    @Test
    public void backAsksBeforeLeavingWithTheServersExitPicture() {
        HomeActivity home = home();
        // BACK on the home opens the exit dialog. Its picture must differ from the bundled
        // default, which shows it came from the server.
        host.press(KeyEvent.KEYCODE_BACK);
        Dialog exit = host.topDialog();
        assertTrue(exit instanceof BackDialog);
        assertNotEquals(R.drawable.bg_dialog_back_iv, drawableOf(exit.getWindow().getDecorView(), R.id.iv_dialog_recommend));
        // RIGHT then CENTER chooses to stay: the dialog closes and the home remains in front.
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(null, host.topDialog());
        assertEquals(home, host.front());

        host.press(KeyEvent.KEYCODE_BACK);
        // LEFT then CENTER chooses to leave, which calls System.exit.
        host.press(KeyEvent.KEYCODE_DPAD_LEFT);
        SecurityManager before = System.getSecurityManager();
        // This SecurityManager allows every permission check but throws on exit. The test sees the
        // exit status without the JVM ending, and the previous manager is restored in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            host.press(KeyEvent.KEYCODE_DPAD_CENTER);
            fail("confirm must end the app");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(home.isFinishing());
    }

    @Test
    public void aLostNetworkIsToldOnHome() {
        HomeActivity home = home();
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the connectivity broadcast reads as a lost connection and the
        // home shows the toast.
        shadowOf(network).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle();
        assertEquals("网络连接异常,请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShortBannerListIsDoubledAndTheBannerWrapsAndRoutesByCid() throws Exception {
        JsonArray banners = Host.catalogue().getAsJsonArray("banners");
        JsonArray one = new JsonArray();
        one.add("901");
        Host.catalogue().add("banners", one);
        try {
            HomeActivity home = home();
            CoverFlowView banner = (CoverFlowView) home.findViewById(R.id.coverflow_view);
            // A single banner ends up filling four positions. Each 8 s turn moves one step, so
            // turn n lands on n % 4 and the fourth turn wraps to 0.
            for (int turn = 1; turn <= 4; turn++) {
                host.advance(8000);
                assertEquals(turn % 4, banner.getTopViewPosition());
            }
            banner.requestFocus();
            // Banner 901 is routed by its cid to the variety list screen, not to the series detail
            // screen.
            host.press(KeyEvent.KEYCODE_DPAD_CENTER);
            assertEquals(TheVarietyListDetailActivity.class.getName(), lastStarted().getComponent().getClassName());
            assertEquals("901", lastStarted().getStringExtra("VID"));
            assertEquals("快乐星期六", lastStarted().getStringExtra("anim_content"));
        } finally {
            Host.catalogue().add("banners", banners);
        }
    }

    @Test
    public void withNoBannersLeftAndRightOnTheBannerDoNothing() throws Exception {
        JsonArray banners = Host.catalogue().getAsJsonArray("banners");
        // With an empty list, LEFT and RIGHT on the banner must neither throw nor move focus away.
        Host.catalogue().add("banners", new JsonArray());
        try {
            HomeActivity home = home();
            View banner = home.findViewById(R.id.coverflow_view);
            banner.requestFocus();
            host.press(KeyEvent.KEYCODE_DPAD_LEFT);
            host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
            assertEquals(banner, host.focusedView());
        } finally {
            Host.catalogue().add("banners", banners);
        }
    }

    @Test
    public void aClosedHomeStopsItsSplashClockAndBanner() {
        // Closing at 1 s and at 2.5 s covers a finish both before and after the countdown has
        // started.
        for (int closedAt : new int[]{1000, 2500}) { // before and during the splash countdown
            HomeActivity home = (HomeActivity) host.launchLauncher();
            host.advance(closedAt);
            home.finish();
            host.settle();
            TextView clock = home.findViewById(R.id.text_time);
            // The clock is cleared first, so any text that appears later would show the clock kept
            // ticking.
            clock.setText("");
            CoverFlowView banner = (CoverFlowView) home.findViewById(R.id.coverflow_view);
            int top = banner.getTopViewPosition();
            // Nine seconds covers a clock update, a banner turn, the end of the splash and the
            // time the update offer would appear. All of them must stay as they were.
            host.advance(9000);
            assertEquals("", clock.getText().toString());
            assertEquals(top, banner.getTopViewPosition());
            assertEquals(View.VISIBLE, home.findViewById(R.id.rl_splash_parent).getVisibility());
            assertEquals(null, host.topDialog());
        }
    }

    @Test
    public void tilesRouteByCidAndExactlySixLeaveOnlyTheMoreTileBelow() throws Exception {
        List<JsonObject> titles = Host.titles();
        List<JsonObject> all = new java.util.ArrayList<>(titles);
        // Host.titles() is the live list the server reads. Dropping vids 103 and 104 leaves
        // exactly six films, and the full list is restored in finally.
        titles.removeIf(title -> title.get("vid").getAsString().matches("10[34]"));
        try {
            HomeActivity home = home();
            assertEquals("0/6", text(home, R.id.tv_variety_pos));
            RecyclerView below = (RecyclerView) home.findViewById(R.id.recycler_variety_two);
            // With exactly six films the first row is full, and the second row still shows but
            // holds only the more tile.
            assertEquals(View.VISIBLE, below.getVisibility());
            assertEquals(1, below.getAdapter().getItemCount());

            ((RecyclerView) home.findViewById(R.id.recycler_series)).getChildAt(0).findViewById(R.id.item_home_img).performClick();
            host.settle();
            assertEquals(TheSeriesDetailActivity.class.getName(), lastStarted().getComponent().getClassName());
            assertEquals("长安十二时辰", lastStarted().getStringExtra("anim_content"));

            ((RecyclerView) home.findViewById(R.id.recycler_movie)).getChildAt(0).findViewById(R.id.item_home_img).performClick();
            host.settle();
            Intent variety = lastStarted();
            assertEquals(TheVarietyListDetailActivity.class.getName(), variety.getComponent().getClassName());
            assertEquals("快乐星期六", variety.getStringExtra("title"));
            // The header image is the PictureAPrefix string resource followed by the poster path
            // for vid 901.
            assertEquals(home.getString(R.string.PictureAPrefix) + "poster/901.png", variety.getStringExtra("headerimage"));

            ((RecyclerView) home.findViewById(R.id.recycler_movie)).getChildAt(4).findViewById(R.id.ll_more).performClick();
            host.settle();
            // Index 4 of each row is the more tile. Its Adapter extra names the row it came from.
            assertEquals("VarietyAdapter", lastStarted().getStringExtra("Adapter"));
            ((RecyclerView) home.findViewById(R.id.recycler_series)).getChildAt(4).findViewById(R.id.ll_more).performClick();
            host.settle();
            assertEquals("SeriesAdapter", lastStarted().getStringExtra("Adapter"));
        } finally {
            titles.clear();
            titles.addAll(all);
        }
    }
}
