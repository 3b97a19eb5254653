/*
 * Tests the film detail screen through Robolectric and holds static helpers that
 * TheSeriesDetailActivityTest imports. open launches a screen with CID, VID, SID (VID plus "01")
 * and name extras. playing and position read the player's state, and skip runs the main looper
 * forward and then settles the host. center and leaveAndComeBack drive focus and navigation.
 * playing reads the player view's private "player" field and the shadow's data source with
 * ReflectionHelpers, so it depends on those field names. The tests cover the info panel, the
 * stored definition, watch history, fullscreen controls, the three-minute trial, stream fallback,
 * recommendations, trailers and leads, the end of the progress loop, and the full introduction
 * page.
 */
package cn.com.melbemex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


import cn.com.melbemex.Model.History_Bean;
import cn.com.melbemex.Model.Play;
import cn.com.melbemex.Net.Api;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.SharedPreferencesUtils;
import cn.com.melbemex.host.Host;
import cn.com.melbemex.widget.TXPlayerView;

@RunWith(RobolectricTestRunner.class)
public class TheFilmDetailsActivityTest {

    /**
     * Every expected stream URL is this base plus SID and a quality file, so SID 10101 at HD gives
     * STREAM + "10101/hd.mp4".
     */
    static final String STREAM = "http://127.0.0.1:8090/stream/";
    private final Host host = new Host();

    /**
     * SID is always VID + "01", so VID "101" opens source "10101". The method is static and takes
     * the Host so that the series tests can share it.
     */
    static Activity open(Host host, Class<? extends Activity> screen, String cid, String vid, String name) {
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("CID", cid)
                .putExtra("VID", vid).putExtra("SID", vid + "01").putExtra("anim_content", name));
    }

    /** The stream URL the screen's player plays, null when none. */
    static String playing(Activity screen) {
        // Gives null while the view has no MediaPlayer. Otherwise it returns the URL held in the
        // "dataSource" field of the shadow's data source.
        MediaPlayer player = ReflectionHelpers.getField(screen.findViewById(R.id.playerView), "player");
        return player == null ? null : ReflectionHelpers.getField(shadowOf(player).getDataSource(), "dataSource");
    }

    static long position(Activity screen) {
        // getCurrentDuration serves here as the playback position in milliseconds.
        return ((TXPlayerView) screen.findViewById(R.id.playerView)).getCurrentDuration();
    }

    /** Minutes of playback at once: the main looper runs through them, then the network answers. */
    static void skip(Host host, long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        host.settle();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Focuses a view as the remote's arrows would, then presses CENTER on it. */
    static void center(Host host, View view) {
        // Focus comes first so that CENTER reaches this view and not whatever had focus. Then 1000
        // ms are advanced before the caller reads the screen.
        view.requestFocus();
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        host.advance(1000);
    }

    /** Opens another page and comes back with BACK: a paused player stays where it was. */
    static void leaveAndComeBack(Host host, Activity screen) {
        // The position is taken before leaving. Opening IntroduceDetailActivity stops this screen
        // and BACK brings it back, and 2000 ms later a paused player must not have moved.
        long paused = position(screen);
        host.launch(new Intent(screen, IntroduceDetailActivity.class));
        host.press(KeyEvent.KEYCODE_BACK);
        host.advance(2000);
        assertEquals("still paused on coming back", paused, position(screen));
    }

    static long vipPages(Host host) {
        // Counts every started intent whose class ends in ".VIPActivity", so a VIP page opened
        // twice would count as 2.
        return host.started().stream().filter(i -> i.getComponent().getClassName().endsWith(".VIPActivity")).count();
    }

    @Test
    public void aFilmShowsItsInfoAndPlaysTheStoredDefinitionAndIsRecorded() {
        // Both values are stored before launch: "HD" should pick hd.mp4, and "u16" is the uid that
        // the history query below uses.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "definition", "HD");
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "User_uid", "u16");
        Activity film = open(host, TheFilmDetailsActivity.class, "1", "101", "流浪星球");
        // While loading, ll_anim shows the title name. After 2000 ms it is gone and the info
        // fields are filled.
        assertTrue(film.findViewById(R.id.ll_anim).isShown());
        assertEquals("流浪星球", text(film, R.id.tv_anim_content));

        host.advance(2000);
        assertFalse(film.findViewById(R.id.ll_anim).isShown());
        assertEquals("流浪星球", text(film, R.id.the_film_details_tv_fastName));
        assertTrue(text(film, R.id.textView1).startsWith("简介：太阳即将膨胀"));
        assertTrue(film.findViewById(R.id.the_film_details_layout_Director).isShown());
        assertTrue(film.findViewById(R.id.the_film_details_layout_Actor).isShown());
        // Title 101 has no trailers, so its trailer section stays hidden.
        assertFalse(film.findViewById(R.id.layout_the_trailers).isShown());
        assertTrue(((RecyclerView) film.findViewById(R.id.recycler_recommendation)).getAdapter().getItemCount() > 0);
        assertEquals("全屏", text(film, R.id.the_film_details_button_movies_play));
        assertEquals(STREAM + "10101/hd.mp4", playing(film));
        // At least one second has played within the 2000 ms.
        assertTrue(position(film) >= 1000);

        List<History_Bean> history = new ArrayList<>();
        // Queries the watch history for "u16" through Api and collects the reply in a list. settle
        // delivers it, and the first entry's vid must be "101", which shows that opening the film
        // recorded it.
        Api.getInstance().watchHistory("u16", "", new Api.Result<History_Bean>() {
            @Override
            public void onSuccess(History_Bean result) {
                history.add(result);
            }

            @Override
            public void onError(String error) {
            }
        });
        host.settle();
        assertEquals("101", history.get(0).getWatch().get(0).getVid());
    }

    @Test
    public void fullscreenPausesResumesSeeksAndSwitchesDefinition() {
        Activity film = open(host, TheFilmDetailsActivity.class, "1", "101", "流浪星球");
        host.advance(15000);
        // After 15 s of play, CENTER goes fullscreen and shows the title and bottom bar, with
        // focus on the play button.
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(film.findViewById(R.id.tv_title).isShown());
        assertEquals("流浪星球", text(film, R.id.tv_title));
        assertTrue(film.findViewById(R.id.ll_bottom_bar).isShown());
        assertEquals(R.id.app_video_play, host.focusedView().getId());

        // CENTER on the play button pauses, and 2000 ms later the position has not changed.
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        long paused = position(film);
        host.advance(2000);
        assertEquals(paused, position(film));
        leaveAndComeBack(host, film);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        host.advance(2000);
        // CENTER resumes play. 2000 ms must add more than 1500 ms, which leaves room for timing
        // slack.
        assertTrue(position(film) > paused + 1500);

        long before = position(film);
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        // Each RIGHT or LEFT seeks by 10 s. Comparing whole seconds, 17400 ms before gives 27
        // after, so drift under a second does not fail the check.
        assertEquals(before / 1000 + 10, position(film) / 1000);
        host.advance(3000);
        before = position(film);
        host.press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(before / 1000 - 10, position(film) / 1000);

        // MENU opens the definition panel. LEFT focuses btn_suoer_definition, and CENTER there
        // stores "HD" and restarts on hd.mp4 within 2 s of the old position.
        host.press(KeyEvent.KEYCODE_MENU);
        assertTrue(film.findViewById(R.id.ll_articulation).isShown());
        host.press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(R.id.btn_suoer_definition, host.focusedView().getId());
        before = position(film);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        host.advance(1000);
        assertEquals(STREAM + "10101/hd.mp4", playing(film));
        assertEquals("HD", SharedPreferencesUtils.getParam(film, "definition", "SD"));
        assertTrue(Math.abs(position(film) - before) < 2000);

        // BACK closes one layer at a time: first the definition panel, then fullscreen, leaving
        // the introduction shown.
        host.press(KeyEvent.KEYCODE_BACK);
        assertFalse(film.findViewById(R.id.ll_articulation).isShown());
        assertTrue(film.findViewById(R.id.tv_title).isShown());
        host.press(KeyEvent.KEYCODE_BACK);
        assertFalse(film.findViewById(R.id.tv_title).isShown());
        assertTrue(film.findViewById(R.id.layout_the_film_introduce).isShown());
    }

    @Test
    public void aTrialStopsAtThreeMinutesAndOpensTheVipPageOnceWhileAFreeFilmPlaysOn() {
        // Title 102 is a trial. CENTER goes fullscreen, and then 181 s of looper time run past the
        // 180 s limit.
        Activity trial = open(host, TheFilmDetailsActivity.class, "1", "102", "山海之间");
        host.advance(1000);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        skip(host, 181000);
        long stoppedAt = position(trial);
        // The stop must land at 180000 ms or a little after, and below 182000.
        assertTrue(stoppedAt >= 180000 && stoppedAt < 182000);
        // Five more seconds leave the position where it was. The VIP page was opened once, not on
        // every tick, and the try-see bar stays shown.
        skip(host, 5000);
        assertEquals(stoppedAt, position(trial));
        assertEquals(1, vipPages(host));
        assertTrue(trial.findViewById(R.id.rl_bottom_trySee).isShown());

        // A free title that plays past 200 s opens no VIP page, so the count stays at 1.
        Activity free = open(host, TheFilmDetailsActivity.class, "1", "101", "流浪星球");
        host.advance(1000);
        skip(host, 200000);
        assertTrue(position(free) > 200000);
        assertEquals(1, vipPages(host));
    }

    @Test
    public void aTrialsForwardSeekStopsAtThreeMinutes() {
        Activity trial = open(host, TheFilmDetailsActivity.class, "1", "102", "山海之间");
        host.advance(1000);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        ((TXPlayerView) trial.findViewById(R.id.playerView)).seekTo(165000);
        host.advance(1000);
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        // After the seek to 165 s and one second of play, RIGHT adds 10 s: 165 + 1 + 10 = 176.
        assertEquals(176, position(trial) / 1000);
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        // A second RIGHT would pass 180 s, so the seek stops short of 180000 ms. The left time
        // label then reads 03:00 and the try-see bar appears.
        long stoppedAt = position(trial);
        assertTrue(stoppedAt < 180000);
        assertEquals("03:00", text(trial, R.id.app_video_currentTime_left));
        assertTrue(trial.findViewById(R.id.rl_bottom_trySee).isShown());
        // A third RIGHT and 3 s of time still leave the position unchanged.
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.advance(3000);
        assertEquals(stoppedAt, position(trial));
    }

    @Test
    public void theDefinitionPicksItsStreamAndFallsBackToAurlThenBurlThenCurl() {
        TheFilmDetailsActivity film = (TheFilmDetailsActivity) open(host, TheFilmDetailsActivity.class, "1", "101", "流浪星球");
        // Each row puts a Play with chosen URLs into the private "myplay" field, calls
        // setSourceData with a definition, and expects the URL that plays.
        String[][] cases = {
                // definition, curl, burl, aurl, expected
                {"SD", "c", "b", "a", "c"}, {"HD", "c", "b", "a", "b"}, {"2K", "c", "b", "a", "a"},
                {"SD", "", "b", "a", "a"}, {"2K", "c", "b", "", "b"}, {"HD", "c", "", "", "c"}};
        // SD prefers curl, HD burl and 2K aurl. An empty preferred URL falls back to aurl, then
        // burl, then curl. For example, SD with no curl gives a, 2K with no aurl gives b, and HD
        // with neither burl nor aurl gives c.
        for (String[] c : cases) {
            Play play = new Play();
            // An empty letter stays "" rather than becoming STREAM alone, so the fallback sees a
            // really empty URL.
            play.setCurl(c[1].isEmpty() ? "" : STREAM + c[1]);
            play.setBurl(c[2].isEmpty() ? "" : STREAM + c[2]);
            play.setAurl(c[3].isEmpty() ? "" : STREAM + c[3]);
            ReflectionHelpers.setField(film, "myplay", play);
            film.setSourceData(c[0]);
            // The message joins the definition and the three letters, which names the row that
            // failed.
            assertEquals(c[0] + c[1] + c[2] + c[3], STREAM + c[4], playing(film));
        }
        // A Play with no URLs set shows the 视频流不存在 toast and leaves no player.
        ReflectionHelpers.setField(film, "myplay", new Play());
        film.setSourceData("SD");
        assertEquals("视频流不存在", ShadowToast.getTextOfLatestToast());
        assertNull(playing(film));
    }

    @Test
    public void aRecommendedTitleReplacesTheOneOnScreen() {
        Activity film = open(host, TheFilmDetailsActivity.class, "1", "101", "流浪星球");
        host.advance(1000);
        // The first recommendation card is 山海之间. CENTER on its image loads that title into this
        // same screen, replacing the name and the stream with 10201.
        View card = ((RecyclerView) film.findViewById(R.id.recycler_recommendation)).getChildAt(0);
        assertEquals("山海之间 正片", text(card, R.id.item_home_tv_bottom_content));
        center(host, card.findViewById(R.id.item_home_img));
        assertEquals("山海之间", text(film, R.id.the_film_details_tv_fastName));
        assertEquals(STREAM + "10201/sd.mp4", playing(film));
    }

    @Test
    public void trailersAndEveryLeadShowLeavingStopsTheProgressLoopAndAFailedLoadEndsTheLoading() {
        // Title 103 has trailers and five leads. The lead names are read from the attached
        // children in order.
        Activity film = open(host, TheFilmDetailsActivity.class, "1", "103", "夜行列车");
        host.advance(1000);
        assertTrue(film.findViewById(R.id.layout_the_trailers).isShown());
        RecyclerView trailers = film.findViewById(R.id.the_film_details_the_trailers);
        assertEquals("少年侦探 少年侦探", text(trailers.getChildAt(0), R.id.item_home_tv_bottom_content));
        StringBuilder leads = new StringBuilder();
        RecyclerView actors = film.findViewById(R.id.the_film_details_recycViw_actor);
        for (int i = 0; i < actors.getChildCount(); i++) {
            leads.append(text(actors.getChildAt(i), R.id.item_actor_name)).append(' ');
        }
        assertEquals("林一 周月 方舟 许诺 叶青", leads.toString().trim());

        // After finish and settle, the progressUpdateTimer Handler must hold no message with what
        // 0, so the loop ended with the screen.
        film.finish();
        host.settle();
        assertFalse(((android.os.Handler) ReflectionHelpers.getField(film, "progressUpdateTimer")).hasMessages(0));

        // VID "999" loads nothing, and the loading cover must still be gone after 1000 ms.
        Activity missing = open(host, TheFilmDetailsActivity.class, "1", "999", "无此片");
        host.advance(1000);
        assertFalse(missing.findViewById(R.id.ll_anim).isShown());
    }

    @Test
    public void moreOpensTheWholeIntroduction() {
        Activity film = open(host, TheFilmDetailsActivity.class, "1", "108", "铁道卫士");
        host.advance(1000);
        // The short introduction ends in "...". button1 opens a page whose extras carry the name
        // in "videoname" and the whole text in "introduce", and the front screen shows that text
        // in tv_introduce.
        assertTrue(text(film, R.id.textView1).endsWith("..."));
        center(host, film.findViewById(R.id.button1));
        Intent opened = host.started().get(host.started().size() - 1);
        String whole = "五十年代，一列军需列车上的反特斗争。\n一列老式蒸汽机车穿过北方的雪原。\n乘警在深夜发现了一只无人认领的皮箱。";
        assertEquals("铁道卫士", opened.getStringExtra("videoname"));
        assertEquals(whole, opened.getStringExtra("introduce"));
        assertEquals(whole, text(host.front(), R.id.tv_introduce));
    }
}
