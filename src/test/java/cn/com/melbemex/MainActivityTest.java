package cn.com.melbemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selrolia.coverflowview.CoverFlowView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.melbemex.Activity.MoreActivity;
import cn.com.melbemex.Activity.SearchActivity;
import cn.com.melbemex.Activity.SplashTwoActivity;
import cn.com.melbemex.Activity.TheFilmDetailsActivity;
import cn.com.melbemex.Utils.BackDialog;
import cn.com.melbemex.Utils.UpdateDialog;
import cn.com.melbemex.host.Host;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Host host = new Host();

    private Intent lastStarted() {
        return host.started().get(host.started().size() - 1);
    }

    @Test
    public void theOlderSplashCountsDownThenTheOlderHomeIsFilledAndOpensWhatIsClicked() {
        SplashTwoActivity splash = (SplashTwoActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashTwoActivity.class));
        TextView count = (TextView) splash.findViewById(R.id.tv_time);
        assertEquals("3", count.getText().toString());
        for (String shown : new String[]{"2", "1", "0"}) {
            host.advance(1000);
            assertEquals(shown, count.getText().toString());
        }
        host.advance(1000);
        assertTrue(splash.isFinishing());
        MainActivity home = (MainActivity) host.front();
        // the update offer comes as soon as the server answers
        assertTrue(host.topDialog() instanceof UpdateDialog);
        host.press(KeyEvent.KEYCODE_BACK);

        assertEquals("电影", ((TextView) home.findViewById(R.id.title_variety)).getText().toString());
        assertEquals("0/9", ((TextView) home.findViewById(R.id.tv_variety_pos)).getText().toString());
        RecyclerView films = (RecyclerView) home.findViewById(R.id.recycler_variety);
        assertEquals(9, films.getAdapter().getItemCount());
        assertTrue(((TextView) home.findViewById(R.id.text_time)).getText().toString().matches("\\d\\d:\\d\\d"));

        films.getChildAt(0).findViewById(R.id.iv_movies_two_item_variety_adapter).performClick();
        host.settle();
        assertEquals(TheFilmDetailsActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertEquals("101", lastStarted().getStringExtra("VID"));
        // the "查看更多" card that VarietyAdapter appends opens the catalogue, whatever the row holds
        films.scrollToPosition(8);
        host.settle();
        films.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.iv_movies_two_item_variety_adapter).performClick();
        host.settle();
        assertEquals(MoreActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertEquals("VarietyAdapter", lastStarted().getStringExtra("Adapter"));

        home.findViewById(R.id.button_serch).performClick();
        host.settle();
        assertEquals(SearchActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void leavingTheOlderSplashOrHomeStopsTheirCountdownClockAndBanner() {
        host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashTwoActivity.class));
        host.press(KeyEvent.KEYCODE_BACK);
        host.advance(5000);
        assertTrue(host.started().isEmpty());

        MainActivity home = (MainActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        home.finish();
        host.settle();
        TextView clock = (TextView) home.findViewById(R.id.text_time);
        clock.setText("");
        CoverFlowView banner = (CoverFlowView) home.findViewById(R.id.coverflow_view);
        int top = banner.getTopViewPosition();
        host.advance(9000);
        assertEquals("", clock.getText().toString());
        assertEquals(top, banner.getTopViewPosition());
    }

    @Test
    public void withNoBannersLeftAndRightOnTheOlderHomesBannerDoNothing() throws Exception {
        JsonObject catalogue = Host.catalogue();
        JsonElement banners = catalogue.get("banners");
        catalogue.add("banners", new JsonArray());
        try {
            MainActivity home = (MainActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            host.press(KeyEvent.KEYCODE_BACK);
            home.findViewById(R.id.coverflow_view).requestFocus();
            host.press(KeyEvent.KEYCODE_DPAD_LEFT);
            host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
            assertEquals(home.findViewById(R.id.coverflow_view), host.focusedView());
        } finally {
            catalogue.add("banners", banners);
        }
    }

    @Test
    public void theOlderHomeToldOfALostNetworkAndAsksBeforeLeaving() {
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MainActivity home = (MainActivity) host.front();
        host.press(KeyEvent.KEYCODE_BACK);
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle();
        assertEquals("网络连接异常,请检查网络", ShadowToast.getTextOfLatestToast());

        host.press(KeyEvent.KEYCODE_BACK);
        assertTrue(host.topDialog() instanceof BackDialog);
        ImageView picture = (ImageView) host.topDialog().findViewById(R.id.iv_dialog_recommend);
        assertEquals(R.drawable.bg_dialog_back_iv, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }
}
