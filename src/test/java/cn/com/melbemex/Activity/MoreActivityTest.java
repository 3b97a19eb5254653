/*
 * Drives MoreActivity through Robolectric with D-pad key presses from a Host, then checks how many
 * items each category grid shows and which screen the last started intent targets. The start
 * helper launches with UID "0" and an optional "Adapter" extra, and count reads the item count of
 * a visible grid. The third test empties Host.titles() for one launch and later inserts an empty
 * JsonObject at index 10. Both changes are undone in finally blocks, so later launches and tests
 * see all 16 titles again.
 */
package cn.com.melbemex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import cn.com.melbemex.R;
import cn.com.melbemex.host.Host;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets a Host of its own.
     */
    private final Host host = new Host();

    /**
     * A null adapter leaves out the "Adapter" extra, so the screen opens on its default category,
     * which the first test relies on. The host is advanced by 500 ms before any grid is read.
     */
    private MoreActivity start(String adapter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("UID", "0");
        if (adapter != null) {
            intent.putExtra("Adapter", adapter);
        }
        MoreActivity activity = (MoreActivity) host.launch(intent);
        host.advance(500);
        return activity;
    }

    private static int count(MoreActivity activity, int grid) {
        RecyclerView view = activity.findViewById(grid);
        // Returns -1 when the grid is not VISIBLE or has no adapter, so a check on a hidden
        // category fails on -1 instead of reading an old count.
        return view.getVisibility() == View.VISIBLE && view.getAdapter() != null ? view.getAdapter().getItemCount() : -1;
    }

    private Intent last() {
        List<Intent> started = host.started();
        // Throws IndexOutOfBoundsException when nothing has been started, because get(-1) fails on
        // an empty list.
        return started.get(started.size() - 1);
    }

    @Test
    public void categoriesFillTheGridPageByPageAndVipOpensItsPage() {
        MoreActivity activity = start(null);
        // 全部: page 1 holds 10 of the 16 titles; binding the 5th from the end asked for page 2.
        assertEquals(16, count(activity, R.id.recycler_more_all));
        // Each DOWN moves focus to the next category tab, and that tab's grid becomes the visible
        // one that count reads.
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(8, count(activity, R.id.recycler_more_movie));
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(4, count(activity, R.id.recycler_more_variety));
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(4, count(activity, R.id.recycler_more_tv));
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(10, count(activity, R.id.recycler_more_update));
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        // One more DOWN after the update tab reaches the VIP entry, and CENTER there starts
        // VIPActivity.
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(VIPActivity.class.getName(), last().getComponent().getClassName());
    }

    @Test
    public void theAdapterExtraOpensItsCategoryAndCenterOpensATitle() {
        // "MovieAdapter" in the Adapter extra gives the movie tab focus at launch instead of 全部.
        MoreActivity activity = start("MovieAdapter");
        assertTrue(activity.findViewById(R.id.more_activity_TheInternetMovie).isFocused());
        assertEquals(8, count(activity, R.id.recycler_more_movie));
        // RIGHT moves focus from the tab into the grid, so CENTER opens its first title and passes
        // its VID, SID and name on as extras.
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(TheFilmDetailsActivity.class.getName(), last().getComponent().getClassName());
        assertEquals("101", last().getStringExtra("VID"));
        assertEquals("10101", last().getStringExtra("SID"));
        assertEquals("流浪星球", last().getStringExtra("anim_content"));
    }

    @Test
    public void aLateReplyKeepsTheChosenGridAndAnEmptyOrFailedPageIsAskedForAgain() throws Exception {
        // The titles are copied before clearing so that the finally block can restore them even if
        // the launch throws.
        List<JsonObject> all = new ArrayList<>(Host.titles());
        Host.titles().clear(); // 全部 starts empty
        MoreActivity activity;
        try {
            activity = start(null);
        } finally {
            Host.titles().addAll(all);
        }
        // Moving DOWN and back UP picks 全部 again, and its empty page is asked for again, now from
        // the full list.
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        host.press(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(16, count(activity, R.id.recycler_more_all));

        // 网络综艺 is chosen and left for 全部 before its reply comes
        activity.findViewById(R.id.more_activity_NetworkVariety).requestFocus();
        // Focus leaves for 全部 before settle, so the variety reply arrives late and must not
        // replace the 全部 grid and its 16 items.
        activity.findViewById(R.id.more_activity_all).requestFocus();
        host.settle();
        assertEquals(16, count(activity, R.id.recycler_more_all));

        // With 10 titles per page, inserting at index 10 puts the empty object first on page 2.
        // Only page 1's 10 titles show.
        Host.titles().add(10, new JsonObject()); // the server fails page 2
        try {
            activity = start(null);
        } finally {
            Host.titles().remove(10);
        }
        assertEquals(10, count(activity, R.id.recycler_more_all));
        // the row five from the end is bound again, as when it scrolls back into view
        ((RecyclerView) activity.findViewById(R.id.recycler_more_all)).getAdapter().notifyItemChanged(5);
        host.settle();
        // Once settled, the page asked for again adds its 6 titles to the first 10, giving 16.
        assertEquals(16, count(activity, R.id.recycler_more_all));
    }
}
