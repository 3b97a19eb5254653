/*
 * Exercises LoginActivity's sign-in flows through Api and the Host harness. These are SMS login
 * typed on the remote, QR login where a phone binds the device, a stored user shown and then
 * refreshed, logout, and the phone-number rule. The device is identified by its ANDROID_ID, sent
 * as ottid. User state lives in the "UserInfo" shared preferences, which tests seed and read
 * through prefs(). setUp unbinds the device before each test. bindOnPhone, none, prefs and qr are
 * package-visible statics so that other tests can reuse them.
 */
package cn.com.melbemex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.melbemex.Model.UserBean;
import cn.com.melbemex.Net.Api;
import cn.com.melbemex.R;
import cn.com.melbemex.host.Host;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Host host;
    private String ottid;

    @Before
    public void setUp() {
        host = new Host();
        ottid = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        Api.getInstance().loginEsc("", ottid, none()); // the stand-in keeps its bindings between tests
        host.settle();
    }

    @Test
    public void smsLoginWithThePrintedCodeShowsTheProfile() throws Exception {
        String uid = bindOnPhone(host, "13912340001").getUid();
        // The user is made VIP, then setUp runs again to unbind the device, so the activity opens
        // on the login form rather than on this user.
        Host.server().makeVip(uid);
        setUp();
        Activity login = launch();
        // Only six digits are typed, so the first get-code press is rejected. LEFT then returns to
        // the field to add the other five digits.
        host.type("139123");
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        host.press(KeyEvent.KEYCODE_DPAD_LEFT);
        host.type("40001");
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        TextView getCode = login.findViewById(R.id.activity_login_getcode);
        // Waits up to 40 × 100 ms = 4 s of real time for a seconds countdown. The main looper is
        // settled after each sleep so the Timer's updates reach the view.
        for (int i = 0; i < 40 && !getCode.getText().toString().endsWith("秒"); i++) {
            Thread.sleep(100); // the countdown runs on a java.util.Timer, in real time
            host.settle();
        }
        // Two digits starting with 5 mean the countdown began near 60 s and has already ticked.
        assertTrue(getCode.getText().toString().matches("5\\d秒"));

        String code = Host.server().lastSmsCode();
        host.press(KeyEvent.KEYCODE_DPAD_LEFT);
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        // Only the first five characters of the code are entered, so the server rejects it. The
        // form stays, no token is stored and the button returns to its idle label.
        host.type(code.substring(0, 5));
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_login).getVisibility());
        assertEquals("", prefs().getString("User_token", ""));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", getCode.getText().toString());

        host.press(KeyEvent.KEYCODE_DPAD_UP);
        // Appending the rest completes the real code, and the login now succeeds and switches to
        // the profile layout.
        host.type(code.substring(5));
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_no_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.layout_login).getVisibility());
        assertEquals("用户0001", text(login, R.id.login_tv_user_name));
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_vip).getVisibility());
        assertTrue(text(login, R.id.tv_vip_time).startsWith("会员有效期至：20"));
        assertEquals("续费VIP", text(login, R.id.button_login_open_vip_02));
        assertEquals(uid, prefs().getString("User_uid", ""));
        assertEquals("1", prefs().getString("User_isVip", ""));
        assertFalse(prefs().getString("User_token", "").isEmpty());
        // Once logged in, the QR code points at the profile page for the same ottid instead of the
        // login page.
        assertEquals("http://pay.shop.example/OttHtml/profile?ottid=" + ottid, qr(login, R.id.login_iv_loginCode));
    }

    @Test
    public void leavingDuringTheCodeCountdownStopsIt() throws Exception {
        Activity login = launch();
        host.type("13912340005");
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        host.press(KeyEvent.KEYCODE_BACK);
        Thread.sleep(1500); // the countdown runs on a java.util.Timer, in real time
        host.settle();
        assertEquals("获取验证码", text(login, R.id.activity_login_getcode));
    }

    @Test
    public void qrLoginShowsTheUserTheServerBindsToTheDevice() throws Exception {
        Activity login = launch();
        assertEquals("http://pay.shop.example/OttHtml/isLogin?ottid=" + ottid, qr(login, R.id.login_iv_loginCode));
        bindOnPhone(host, "13912340002");
        // Two simulated seconds let the activity's polling notice the binding the phone made and
        // switch to the profile.
        host.advance(2000);
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_no_login).getVisibility());
        assertEquals("用户0002", text(login, R.id.login_tv_user_name));
        assertEquals("开通VIP", text(login, R.id.button_login_open_vip_02));
        assertEquals("http://pay.shop.example/OttHtml/profile?ottid=" + ottid, qr(login, R.id.login_iv_loginCode));
    }

    @Test
    public void aStoredUserShowsAtOnceAndIsRefreshedFromTheServer() {
        UserBean user = bindOnPhone(host, "13912340003");
        prefs().edit().putString("User_id", user.getId()).putString("User_nickname", "旧昵称")
                .putString("User_token", user.getToken()).putString("User_isVip", "1").putString("User_endTime", "2020-01-01").apply();
        String[] atOnce = new String[2];
        // The callback reads the views right after onCreate, before any server reply is handled,
        // which proves the stored values show at once.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Created() {
            @Override
            public void onActivityPostCreated(Activity activity, Bundle state) {
                atOnce[0] = text(activity, R.id.login_tv_user_name);
                atOnce[1] = text(activity, R.id.tv_vip_time);
            }
        });
        Activity login = launch();
        assertEquals("旧昵称", atOnce[0]);
        assertEquals("会员有效期至：2020-01-01", atOnce[1]);
        assertEquals("用户0003", text(login, R.id.login_tv_user_name));
        // The server's fresh data says the user is not a VIP. The expiry line is hidden and the
        // stored isVip flag is overwritten with "0".
        assertEquals(View.GONE, login.findViewById(R.id.tv_vip_time).getVisibility());
        assertEquals("用户0003", prefs().getString("User_nickname", ""));
        assertEquals("0", prefs().getString("User_isVip", ""));
        assertEquals("当前版本：1.4.3", text(login, R.id.tv_login_version));
    }

    @Test
    public void logoutReturnsToTheFormAndUnbindsTheDevice() throws Exception {
        bindOnPhone(host, "13912340004");
        Activity login = launch();
        // Two DOWN presses reach the control whose CENTER logs out, as the assertions below
        // confirm.
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_login).getVisibility());
        assertEquals("", prefs().getString("User_token", "x"));
        assertEquals("", prefs().getString("User_id", "x"));
        assertEquals("http://pay.shop.example/OttHtml/isLogin?ottid=" + ottid, qr(login, R.id.login_iv_loginCode));
        // Four seconds covers at least one more poll. The form must stay, because the server no
        // longer binds the device.
        host.advance(4000); // polling again, and the server no longer knows the device
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_login).getVisibility());
    }

    @Test
    public void onlyElevenDigitsStartingWith13_14_15_17_18AreAPhoneNumber() {
        assertTrue(LoginActivity.isMobile("13812345678"));
        assertTrue(LoginActivity.isMobile("17012345678"));
        // Eleven digits alone are not enough: the second digit must be 3, 4, 5, 7 or 8. So a 16
        // prefix fails, as do ten digits, a leading +86 and the empty string.
        assertFalse(LoginActivity.isMobile("16812345678"));
        assertFalse(LoginActivity.isMobile("1381234567"));
        assertFalse(LoginActivity.isMobile("+8613812345678"));
        assertFalse(LoginActivity.isMobile(""));
    }

    @Test
    public void anEmptyTokenFromTheServerShowsTheFormInsteadOfTheStoredUser() {
        // The server sends an empty token for this device, so the stored nickname and token must
        // not be shown.
        prefs().edit().putString("User_id", "10999").putString("User_nickname", "旧昵称").putString("User_token", "old").apply();
        Activity login = launch();
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.layout_no_login).getVisibility());
    }

    private Activity launch() {
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** What a phone does after scanning the code: it signs in on the web page for this device. */
    static UserBean bindOnPhone(Host host, String phone) {
        String ottid = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        UserBean[] user = new UserBean[1];
        // An SMS is requested first so lastSmsCode holds a code for this phone. loginPhone then
        // signs in with it for this device's ottid.
        Api.getInstance().sendSms(phone, none());
        host.settle();
        Api.getInstance().loginPhone(phone, Host.server().lastSmsCode(), ottid, "1", new Api.Result<UserBean>() {
            public void onSuccess(UserBean result) {
                user[0] = result;
            }

            public void onError(String error) {
            }
        });
        host.settle();
        // Returns null if the login failed, because onError leaves the array empty.
        return user[0];
    }

    /**
     * A callback that ignores both outcomes, for calls made only for their effect on the server.
     */
    static <T> Api.Result<T> none() {
        return new Api.Result<T>() {
            public void onSuccess(T result) {
            }

            public void onError(String error) {
            }
        };
    }

    /**
     * This is the same "UserInfo" file where the activity keeps its User_* keys, so tests can seed
     * and check them here.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the QR code an ImageView shows. */
    static String qr(Activity activity, int id) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, with a stride equal to the width;
        // RGBLuminanceSource expects this layout. decode throws if it finds no QR code, which
        // fails the test.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /**
     * Empty lifecycle callbacks, so a test overrides only the hook it needs, as
     * onActivityPostCreated is overridden above.
     */
    private abstract static class Created implements Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }
}
