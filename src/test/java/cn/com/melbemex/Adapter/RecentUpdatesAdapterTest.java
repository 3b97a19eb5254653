package cn.com.melbemex.Adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.com.melbemex.Model.RecentUpdatesBean;

@RunWith(RobolectricTestRunner.class)
public class RecentUpdatesAdapterTest {

    private int loads;

    private void bindAll(RecentUpdatesAdapter adapter, int count) {
        List<RecentUpdatesBean> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(new Gson().fromJson("{\"cid\":\"1\",\"name\":\"t" + i + "\",\"ott_watchtype\":\"1\"}", RecentUpdatesBean.class));
        }
        adapter.updateItems(items);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < count; i++) {
            adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, 0), i);
        }
    }

    @Test
    public void theNextPageIsAskedForWhenTheFifthFromTheEndIsBound() {
        RecentUpdatesAdapter adapter = new RecentUpdatesAdapter(RuntimeEnvironment.getApplication());
        adapter.setOnLoadMore(() -> loads++);
        bindAll(adapter, 12);
        assertEquals(1, loads);
        bindAll(adapter, 4);
        assertEquals(1, loads);
        bindAll(adapter, 5);
        assertEquals(2, loads);
    }
}
