/*
 * Launches SettingActivity and moves focus with D-pad presses. It checks which panel is visible,
 * what the quality buttons store under "definition" through SharedPreferencesUtils, and that
 * checking for updates opens an UpdateDialog. The second test reads which quality button is drawn
 * in the marked colour. It stores "2K" and then "HD", relaunching each time, because the marking
 * is read at launch. With nothing stored, the gq button is marked.
 */
package cn.com.melbemex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.melbemex.R;
import cn.com.melbemex.Utils.SharedPreferencesUtils;
import cn.com.melbemex.Utils.UpdateDialog;
import cn.com.melbemex.host.Host;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final Host host = new Host();

    @Test
    public void focusPicksThePanelAndTheQualityButtonsStoreTheDefinition() {
        Activity setting = launch();
        // The version panel shows first. DOWN to the play row shows the play panel and hides the
        // version panel, so only one is visible at a time.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.layout_version).getVisibility());
        assertEquals("当前版本：1.4.3", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.layout_play).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.layout_version).getVisibility());

        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        // 流畅 only shows the "默认-流畅" toast and stores nothing, so reading with the default "none"
        // still gives "none".
        host.press(KeyEvent.KEYCODE_DPAD_CENTER); // 流畅
        assertEquals("默认-流畅", ShadowToast.getTextOfLatestToast());
        assertEquals("none", SharedPreferencesUtils.getParam(setting, "definition", "none"));
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        // Two more RIGHTs reach 超清, which stores "HD", and the next RIGHT reaches 蓝光, which stores
        // "2K".
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER); // 超清
        assertEquals("HD", SharedPreferencesUtils.getParam(setting, "definition", "none"));
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER); // 蓝光
        assertEquals("2K", SharedPreferencesUtils.getParam(setting, "definition", "none"));

        host.press(KeyEvent.KEYCODE_DPAD_LEFT);
        // LEFT and then UP go back to the version row, and RIGHT reaches 检查更新.
        host.press(KeyEvent.KEYCODE_DPAD_UP);
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER); // 检查更新: the stand-in has 1.5.0
        assertTrue(host.topDialog() instanceof UpdateDialog);
    }

    @Test
    public void theStoredDefinitionIsMarkedAndSdIsTheDefault() {
        Activity setting = launch();
        assertEquals(marked(), colour(setting, R.id.activity_setting_button_play_gq));
        SharedPreferencesUtils.setParam(setting, "definition", "2K");
        setting = launch();
        assertEquals(marked(), colour(setting, R.id.activity_setting_button_play_lang));
        // Buttons that are not marked use opaque white, 0xffffffff.
        assertEquals(0xffffffff, colour(setting, R.id.activity_setting_button_play_gq));
        assertEquals(0xffffffff, colour(setting, R.id.activity_setting_button_play_cq));
        SharedPreferencesUtils.setParam(setting, "definition", "HD");
        setting = launch();
        assertEquals(marked(), colour(setting, R.id.activity_setting_button_play_cq));
        assertEquals(0xffffffff, colour(setting, R.id.activity_setting_button_play_lang));
    }

    private Activity launch() {
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    private static int marked() {
        // The marked colour is read from resources, not written as a number, so the checks follow
        // any change to simple_player_stream_name_playing.
        return RuntimeEnvironment.getApplication().getResources().getColor(R.color.simple_player_stream_name_playing);
    }

    private static int colour(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }
}
