/*
 * Opens SearchActivity under Robolectric and works it with D-pad presses and typed text from Host.
 * It checks the hot-word buttons, the edit text, which panels are visible, the result grid's card
 * labels and any toast. The results helper joins the bottom label of every child of the result
 * grid, each followed by ';', so one assertion covers both names and order. The last test swaps
 * the catalogue's "hotwords" for an empty JsonArray for one launch and puts the original element
 * back in finally.
 */
package cn.com.melbemex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import cn.com.melbemex.Model.Vdpropertylist;
import cn.com.melbemex.R;
import cn.com.melbemex.host.Host;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private final Host host = new Host();

    private SearchActivity start() {
        // Launches with no extras, then advances the host by 500 ms before the hot words are read.
        SearchActivity activity = (SearchActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        host.advance(500);
        return activity;
    }

    private static String text(SearchActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(SearchActivity activity, int id) {
        // True only for VISIBLE, so INVISIBLE and GONE both count as not shown.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The names in the result grid. */
    private static String results(SearchActivity activity) {
        // Only children attached to the grid are read, so a result scrolled out of view is not
        // listed, and an empty grid gives "".
        RecyclerView grid = activity.findViewById(R.id.serchh_activity_resulit);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.append(((TextView) grid.getChildAt(i).findViewById(R.id.item_home_tv_bottom_content)).getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void hotWordsAndTypedTextSearchAndOpenAResult() {
        SearchActivity activity = start();
        // Hot words fill the buttons 01 to 06 in order, and the recycler_search adapter holds 6
        // items.
        assertEquals("长安", text(activity, R.id.serch_activity_button_01));
        assertEquals("大江", text(activity, R.id.serch_activity_button_06));
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.recycler_search)).getAdapter().getItemCount());

        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER); // hot word 02
        // Choosing a hot word copies it into the edit text and searches for it. The grid shows the
        // single match with its label after the name, as "流浪星球 正片".
        assertEquals("星球", text(activity, R.id.et_search));
        assertEquals("流浪星球 正片;", results(activity));

        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER); // the delete button
        assertEquals("", text(activity, R.id.et_search));
        // Once the text is cleared, the hot-word panel shows again.
        assertEquals(true, shown(activity, R.id.serch_activity_hot_AfterSearch));

        // Typing 城南 shows the BeforeSearch panel and one series result.
        host.type("城南");
        assertEquals(true, shown(activity, R.id.serch_activity_BeforeSearch));
        assertEquals("城南旧事 更新中;", results(activity));
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        List<Intent> started = host.started();
        Intent detail = started.get(started.size() - 1);
        // A series result opens TheSeriesDetailActivity, not the film screen, and passes VID "202"
        // and SID "20201".
        assertEquals(TheSeriesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("202", detail.getStringExtra("VID"));
        assertEquals("20201", detail.getStringExtra("SID"));
    }

    @Test
    public void filmsAndVarietyBothShowNoResultToastsAndBlankTextDoesNotSearch() {
        SearchActivity activity = start();
        host.press(KeyEvent.KEYCODE_DPAD_UP);
        host.type("长安"); // two films or series and one variety show
        // The variety show comes last. Its label has nothing after the space, so the string ends
        // in "长安美食记 ;".
        assertEquals("长安夜话 正片;长安十二时辰 全集;长安美食记 ;", results(activity));

        // A query that no search matches shows the 没有搜索结果 toast.
        host.type("无此片");
        assertEquals("没有搜索结果", ShadowToast.getTextOfLatestToast());

        // Toasts are reset and the field is cleared so that any toast caused by the blank input
        // can be told apart from the last one.
        ShadowToast.reset();
        ((TextView) activity.findViewById(R.id.et_search)).setText("");
        host.type("   ");
        // Text of spaces only still shows the clear button and keeps the hot-word panel, and no
        // toast appears.
        assertEquals(true, shown(activity, R.id.btn_clear));
        assertEquals(true, shown(activity, R.id.serch_activity_hot_AfterSearch));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aHotWordButtonWithNoHotWordLeavesNoLoadingDialog() throws Exception {
        // The catalogue object is changed in place, so its original "hotwords" element is kept to
        // be put back for later launches.
        JsonObject catalogue = Host.catalogue();
        JsonElement words = catalogue.get("hotwords");
        catalogue.add("hotwords", new JsonArray());
        try {
            start();
        } finally {
            catalogue.add("hotwords", words);
        }
        // With no hot words, CENTER on whatever has focus must leave no dialog open.
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertNull(host.topDialog());
    }
}
