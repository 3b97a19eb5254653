/*
 * Drives HPlayerActivity under Robolectric. A Play is fetched through Api and passed to the
 * activity in an Intent, and the activity's MediaPlayer is then read back by reflection to check
 * which stream is set and whether it plays. Host launches the activity, advances simulated time,
 * runs pending work and sends remote-control keys, so every wait here is a host.advance.
 */
package cn.com.melbemex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cn.com.melbemex.Model.MoviePlayActivity_MovieInfoBean;
import cn.com.melbemex.Model.Play;
import cn.com.melbemex.Net.Api;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.SharedPreferencesUtils;
import cn.com.melbemex.host.Host;

@RunWith(RobolectricTestRunner.class)
public class HPlayerActivityTest {

    private final Host host = new Host();

    /** A Play of the stand-in's catalogue, fetched as a caller would. */
    private Play play(String vid) {
        // A one-element array lets the anonymous callback hand back its result; it stays null if
        // the request fails.
        final Play[] found = new Play[1];
        Api.getInstance().getMovieInfoBean("", "", vid, "", new Api.Result<MoviePlayActivity_MovieInfoBean>() {
            @Override
            public void onSuccess(MoviePlayActivity_MovieInfoBean result) {
                found[0] = result.getPlay();
            }

            @Override
            public void onError(String error) {
            }
        });
        // Runs the pending request and its callback before the array is read.
        host.settle();
        return found[0];
    }

    private HPlayerActivity start(Play play, boolean canPlay) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HPlayerActivity.class)
                .putExtra("PLAY", play).putExtra("iscanplay", canPlay);
        HPlayerActivity activity = (HPlayerActivity) host.launch(intent);
        // One simulated second lets the stream prepare and the loading dialog close.
        host.advance(1000);
        return activity;
    }

    private static MediaPlayer mediaPlayer(HPlayerActivity activity) {
        // Goes two levels down, to the player wrapper and then its inner MediaPlayer, whose shadow
        // records the data source.
        Object player = ReflectionHelpers.getField(activity, "mAliyunVodPlayer");
        return ReflectionHelpers.getField(player, "player");
    }

    @Test
    public void playsTheStoredDefinitionAndObeysTheRemote() {
        // The stored "2K" selects the Aurl stream at start; the super-definition button later
        // switches to Burl and stores "HD".
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "definition", "2K");
        Play play = play("101");
        HPlayerActivity activity = start(play, true);

        assertNull("the loading dialog closes once the stream is prepared", host.topDialog());
        assertEquals(toDataSource(play.getAurl()), shadowOf(mediaPlayer(activity)).getDataSource());
        assertTrue(mediaPlayer(activity).isPlaying());

        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(mediaPlayer(activity).isPlaying());
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(mediaPlayer(activity).isPlaying());

        int before = mediaPlayer(activity).getCurrentPosition();
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        // The old position is floored to whole seconds before 5 is added: 12 345 ms gives at least
        // (12 + 5) * 1000 = 17 000 ms.
        assertTrue("a step of at least 5 s", mediaPlayer(activity).getCurrentPosition() >= (before / 1000 + 5) * 1000);

        host.press(KeyEvent.KEYCODE_MENU);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_articulation).getVisibility());
        activity.findViewById(R.id.btn_suoer_definition).performClick();
        host.advance(1000);
        assertEquals(toDataSource(play.getBurl()), shadowOf(mediaPlayer(activity)).getDataSource());
        assertTrue(mediaPlayer(activity).isPlaying());
        assertEquals("HD", SharedPreferencesUtils.getParam(activity, "definition", ""));
    }

    @Test
    public void withoutPlayPermissionItStopsAtThreeMinutesAndOkCloses() {
        HPlayerActivity activity = start(play("102"), false);

        // 179 s is just short of three minutes, so the prompt must still be hidden; the next 2 s
        // cross 180 s.
        host.advance(179000);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_prompt).getVisibility());
        host.advance(2000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_prompt).getVisibility());
        assertFalse(mediaPlayer(activity).isPlaying());

        // With the prompt shown, CENTER acts as its OK and finishes the activity.
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(activity.isFinishing());
    }
}
