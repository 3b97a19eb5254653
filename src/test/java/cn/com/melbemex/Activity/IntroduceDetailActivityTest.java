/*
 * Launches IntroduceDetailActivity with "videoname" and "introduce" extras and checks that both
 * strings appear unchanged in their two TextViews.
 */
package cn.com.melbemex.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.melbemex.R;
import cn.com.melbemex.host.Host;

@RunWith(RobolectricTestRunner.class)
public class IntroduceDetailActivityTest {

    @Test
    public void showsTheNameAndTextItWasGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntroduceDetailActivity.class)
                .putExtra("videoname", "长安十二时辰")
                .putExtra("introduce", "唐天宝三载，长安城。");
        // A fresh Host is enough, since this test only launches once and needs no clock or keys.
        IntroduceDetailActivity activity = (IntroduceDetailActivity) new Host().launch(intent);

        assertEquals("长安十二时辰", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("唐天宝三载，长安城。", ((TextView) activity.findViewById(R.id.tv_introduce)).getText().toString());
    }
}
