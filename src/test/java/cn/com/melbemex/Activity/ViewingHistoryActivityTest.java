package cn.com.melbemex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.com.melbemex.Net.Api;
import cn.com.melbemex.R;
import cn.com.melbemex.host.Host;

@RunWith(RobolectricTestRunner.class)
public class ViewingHistoryActivityTest {

    private final Host host = new Host();

    private Activity start(String uid) {
        RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
                .putString("User_uid", uid).putString("User_token", "token").commit();
        Activity activity = host.launch(new Intent(RuntimeEnvironment.getApplication(), ViewingHistoryActivity.class));
        host.advance(500);
        return activity;
    }

    private Intent last() {
        List<Intent> started = host.started();
        return started.get(started.size() - 1);
    }

    @Test
    public void listsWhatWasPlayedAndReopensIt() {
        String uid = "h" + System.nanoTime();
        Api.getInstance().addWatch(uid, "101", "10101");
        host.advance(300);
        Api.getInstance().addWatch(uid, "201", "20103");
        host.advance(300);
        Activity activity = start(uid);

        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("长安十二时辰 全集", ((TextView) grid.getChildAt(0).findViewById(R.id.item_home_tv_bottom_content)).getText().toString());
        host.press(KeyEvent.KEYCODE_DPAD_DOWN);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(TheSeriesDetailActivity.class.getName(), last().getComponent().getClassName());
        assertEquals("201", last().getStringExtra("VID"));
        assertEquals("20103", last().getStringExtra("SID"));
    }

    @Test
    public void withNoUserTheQuestionOffersLogin() {
        Activity activity = start("");
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.press(KeyEvent.KEYCODE_DPAD_CENTER); // no
        assertTrue(activity.isFinishing());

        start("");
        host.press(KeyEvent.KEYCODE_DPAD_CENTER); // yes
        assertEquals(LoginActivity.class.getName(), last().getComponent().getClassName());
        assertNull(host.topDialog());
    }
}
