package cn.com.melbemex.MyTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import cn.com.melbemex.host.Host;

@RunWith(RobolectricTestRunner.class)
public class ChangAnActivityTest {

    private static List<String> messages() {
        return ShadowLog.getLogsForTag("fzh").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void aLongPressOfLeftOrRightIsARewindOrFastForward() {
        Host host = new Host();
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), ChangAnActivity.class));

        host.press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(List.of("左键0", "左键0"), messages());

        ShadowLog.clear();
        host.longPress(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(List.of("左键0", "左键0", "左键1", "左键长按监听==快退"), messages());

        ShadowLog.clear();
        host.longPress(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(List.of("右键0", "右键长监听==快进"), messages());

        // the long press is consumed: the key's release is marked cancelled
        for (int key : new int[]{KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT}) {
            long t = SystemClock.uptimeMillis();
            screen.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, key, 0));
            screen.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, key, 1, 0, -1, 0, KeyEvent.FLAG_LONG_PRESS));
            KeyEvent up = new KeyEvent(t, t, KeyEvent.ACTION_UP, key, 0);
            screen.dispatchKeyEvent(up);
            assertTrue(up.isCanceled());
        }
    }
}
