package cn.com.melbemex.Activity;

import static cn.com.melbemex.Activity.TheFilmDetailsActivityTest.STREAM;
import static cn.com.melbemex.Activity.TheFilmDetailsActivityTest.center;
import static cn.com.melbemex.Activity.TheFilmDetailsActivityTest.leaveAndComeBack;
import static cn.com.melbemex.Activity.TheFilmDetailsActivityTest.open;
import static cn.com.melbemex.Activity.TheFilmDetailsActivityTest.playing;
import static cn.com.melbemex.Activity.TheFilmDetailsActivityTest.skip;
import static cn.com.melbemex.Activity.TheFilmDetailsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.com.melbemex.R;
import cn.com.melbemex.host.Host;

@RunWith(RobolectricTestRunner.class)
public class TheVarietyListDetailActivityTest {

    private final Host host = new Host();

    private static String issue(long epochSeconds) {
        return "第" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(epochSeconds * 1000)) + "期";
    }

    @Test
    public void issuesShowByDateCenterPlaysOneAndTheNextFollowsOnCompletion() {
        Activity show = open(host, TheVarietyListDetailActivity.class, "9", "901", "快乐星期六");
        host.advance(1000);
        assertEquals(issue(1575676800), text(show, R.id.the_film_details_button_movies_play));
        RecyclerView issues = show.findViewById(R.id.the_variety_list_detail_the_programme);
        assertEquals(5, issues.getAdapter().getItemCount());
        assertEquals("第1期： 冬日特辑", text(issues.getChildAt(0), R.id.tv_voic_movies_two_item_variety_adapter));

        center(host, issues.getChildAt(2).findViewById(R.id.iv_movies_two_item_variety_adapter));
        assertEquals(issue(1576886400), text(show, R.id.the_film_details_button_movies_play));
        assertEquals(STREAM + "90103/sd.mp4", playing(show));

        skip(host, Host.STREAM_DURATION_MS);
        host.advance(1000);
        assertEquals(issue(1577491200), text(show, R.id.the_film_details_button_movies_play));
        assertEquals(STREAM + "90104/sd.mp4", playing(show));
    }

    @Test
    public void trailersShowAPauseHoldsAcrossALeaveAndAFailedPlayInfoEndsTheLoadingWithAMessage() {
        Activity show = open(host, TheVarietyListDetailActivity.class, "9", "903", "奔跑吧兄弟");
        host.advance(1000);
        assertTrue(show.findViewById(R.id.the_series_detail_layout_trailers).isShown());
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        leaveAndComeBack(host, show);

        Activity missing = open(host, TheVarietyListDetailActivity.class, "9", "999", "无此节目");
        host.advance(1000);
        assertNull(host.topDialog());
        assertFalse(missing.findViewById(R.id.ll_anim).isShown());
        assertEquals("失败影片不存在", ShadowToast.getTextOfLatestToast());
    }
}
