/*
 * Tests TheSeriesDetailActivity with the static helpers from TheFilmDetailsActivityTest. It covers
 * the episode list, its VIP marks and page buttons, and switching to a recommended series. It also
 * covers a pause held across leaving the screen, a failed load, and moving to the next episode
 * when a stream ends. The episodes helper joins the label of each attached child and adds "v"
 * right after any label whose iv_vip view is shown, so "4v" means episode 4 carries a VIP mark.
 */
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
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

import cn.com.melbemex.Model.Videos;
import cn.com.melbemex.R;
import cn.com.melbemex.host.Host;

@RunWith(RobolectricTestRunner.class)
public class TheSeriesDetailActivityTest {

    private final Host host = new Host();

    private static String episodes(RecyclerView list, int id) {
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // A child with no iv_vip view counts as unmarked, and trim drops the trailing space.
            View vip = item.findViewById(R.id.iv_vip);
            labels.append(text(item, id)).append(vip != null && vip.isShown() ? "v " : " ");
        }
        return labels.toString().trim();
    }

    @Test
    public void episodesShowTheirVipMarksInPagesOfThirteenAndCenterPlaysOne() {
        Activity series = open(host, TheSeriesDetailActivity.class, "2", "201", "长安十二时辰");
        host.advance(1000);
        assertEquals("第1集", text(series, R.id.the_film_details_button_movies_play));
        RecyclerView list = series.findViewById(R.id.the_series_detail_show_list);
        RecyclerView pages = series.findViewById(R.id.the_series_detail_show_list_paging);
        // Episodes are paged thirteen at a time, so 16 episodes give the page buttons "1-13" and
        // "14-16".
        assertEquals("1 2 3 4v 5v 6v 7v 8v 9v 10v 11v 12v 13v", episodes(list, R.id.item_the_series_detail_showlist));
        assertEquals("1-13 14-16", episodes(pages, R.id.item_the_series_detail_showlistpading));

        // CENTER on the second page button swaps the list to episodes 14 to 16. CENTER on its
        // second item plays episode 15, whose SID is "201" + "15".
        center(host, pages.getChildAt(1).findViewById(R.id.item_the_series_detail_showlistpading));
        assertEquals("14v 15v 16v", episodes(list, R.id.item_the_series_detail_showlist));
        center(host, list.getChildAt(1).findViewById(R.id.item_the_series_detail_showlist));
        assertEquals("第15集", text(series, R.id.the_film_details_button_movies_play));
        assertEquals(STREAM + "20115/sd.mp4", playing(series));
    }

    @Test
    public void aLongSeriesPickedAfterAShortOneShowsItsPagesAndTrailers() {
        Activity series = open(host, TheSeriesDetailActivity.class, "2", "204", "家有儿女");
        host.advance(1000);
        RecyclerView pages = series.findViewById(R.id.the_series_detail_show_list_paging);
        // Series 204 needs no paging, so the page bar is hidden. Loading the 16-episode
        // recommendation in place must show the page bar and its trailer section.
        assertFalse(pages.isShown());
        View first = ((RecyclerView) series.findViewById(R.id.recycler_recommendation)).getChildAt(0);
        assertEquals("长安十二时辰 全集", text(first, R.id.item_home_tv_bottom_content));
        center(host, first.findViewById(R.id.item_home_img));
        assertTrue(pages.isShown());
        assertEquals("1-13 14-16", episodes(pages, R.id.item_the_series_detail_showlistpading));
        assertTrue(series.findViewById(R.id.the_series_detail_layout_trailers).isShown());
    }

    @Test
    public void aPauseHoldsAcrossALeaveAndAFailedLoadEndsTheLoading() {
        Activity series = open(host, TheSeriesDetailActivity.class, "2", "204", "家有儿女");
        host.advance(1000);
        // The first CENTER goes fullscreen and the second pauses, as on the film screen, before
        // the position is checked across a leave.
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        leaveAndComeBack(host, series);

        Activity missing = open(host, TheSeriesDetailActivity.class, "2", "999", "无此剧");
        host.advance(1000);
        assertFalse(missing.findViewById(R.id.ll_anim).isShown());
    }

    @Test
    public void theEpisodeWithTheNextCollectPlaysOnCompletionAndTheLastEndsIt() {
        Activity series = open(host, TheSeriesDetailActivity.class, "2", "204", "家有儿女");
        host.advance(1000);
        // Reversing the private "myvideos" list changes the order, so the next episode must be
        // found by collect and not by list position. After one full stream, episode 2 (SID 20402)
        // plays and its list item turns rgb_fe9025.
        Collections.reverse((List<Videos>) ReflectionHelpers.getField(series, "myvideos"));
        skip(host, Host.STREAM_DURATION_MS);
        host.advance(1000);
        assertEquals("第2集", text(series, R.id.the_film_details_button_movies_play));
        assertEquals(STREAM + "20402/sd.mp4", playing(series));
        TextView second = ((RecyclerView) series.findViewById(R.id.the_series_detail_show_list)).getChildAt(1)
                .findViewById(R.id.item_the_series_detail_showlist);
        assertEquals(series.getResources().getColor(R.color.rgb_fe9025), second.getCurrentTextColor());

        // Launches straight at SID "20406", episode 6 and the last one, with no name extra. After
        // the stream ends, the screen stays on 第6集 and the same stream, so nothing follows the
        // last episode.
        Activity last = host.launch(new android.content.Intent(series, TheSeriesDetailActivity.class)
                .putExtra("CID", "2").putExtra("VID", "204").putExtra("SID", "20406"));
        host.advance(1000);
        skip(host, Host.STREAM_DURATION_MS);
        host.advance(1000);
        assertEquals("第6集", text(last, R.id.the_film_details_button_movies_play));
        assertEquals(STREAM + "20406/sd.mp4", playing(last));
    }
}
