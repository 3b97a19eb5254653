package cn.com.melbemex.Activity;

import static cn.com.melbemex.Activity.LoginActivityTest.bindOnPhone;
import static cn.com.melbemex.Activity.LoginActivityTest.none;
import static cn.com.melbemex.Activity.LoginActivityTest.prefs;
import static cn.com.melbemex.Activity.LoginActivityTest.qr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.melbemex.Net.Api;
import cn.com.melbemex.R;
import cn.com.melbemex.host.Host;

@RunWith(RobolectricTestRunner.class)
public class VIPActivityTest {

    @Test
    public void bothVipButtonsOpenTheQrPageWhichPollsLogin() throws Exception {
        Host host = new Host();
        String ottid = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        Api.getInstance().loginEsc("", ottid, none());
        host.settle();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER); // 开通VIP
        Activity vip = host.front();
        assertTrue(vip instanceof VIPActivity);
        assertEquals("http://pay.tvshop.example/OttHtml/isLogin?ottid=" + ottid, qr(vip, R.id.vip_login));

        bindOnPhone(host, "13912340005");
        host.advance(1000);
        assertFalse(prefs().getString("User_token", "").isEmpty());
        assertEquals("http://pay.tvshop.example/OttHtml/profile?ottid=" + ottid, qr(vip, R.id.vip_login));

        host.press(KeyEvent.KEYCODE_BACK);
        assertTrue(host.front() instanceof LoginActivity);
        host.advance(2000); // the login screen's own poll now finds the user
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER); // 开通VIP / 续费VIP on the profile
        assertTrue(host.front() instanceof VIPActivity);
        assertEquals("http://pay.tvshop.example/OttHtml/profile?ottid=" + ottid, qr(host.front(), R.id.vip_login));
    }
}
