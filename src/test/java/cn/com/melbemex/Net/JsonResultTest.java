package cn.com.melbemex.Net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import cn.com.melbemex.Model.Serch_Bean;
import cn.com.melbemex.Model.UserBean;
import cn.com.melbemex.Model.Vdpropertylist;
import cn.com.melbemex.host.Host;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class JsonResultTest {

    /** What a call's callback received. */
    private static class Reply<T> implements Api.Result<T> {
        T result;
        String error;
        int calls;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            calls++;
        }

        @Override
        public void onError(String error) {
            this.error = error;
            calls++;
        }
    }

    private static List<String> names(List<Vdpropertylist> list) {
        return list.stream().map(Vdpropertylist::getName).collect(Collectors.toList());
    }

    @Test
    public void aSuccessReplyReachesOnSuccessWithTheParsedModel() {
        Host host = new Host();
        Reply<Serch_Bean> reply = new Reply<>();
        Api.getInstance().searchVideo("YOUR_API_KEY", "长安", reply);
        host.settle();

        assertNull(reply.error);
        assertEquals(List.of("长安夜话", "长安十二时辰"), names(reply.result.getFilmlist()));
        assertEquals(List.of("长安美食记"), names(reply.result.getVarietylist()));
        assertEquals("9", reply.result.getVarietylist().get(0).getCid());
    }

    @Test
    public void aWrongSmsCodeIsAnErrorAndNotLoggedInIsASuccessWithAnEmptyToken() {
        Host host = new Host();
        Reply<UserBean> login = new Reply<>();
        Reply<UserBean> state = new Reply<>();
        Api.getInstance().loginPhone("13800000000", "000000x", "tv-1", "1", login);
        Api.getInstance().isLogin("tv-1", state);
        host.settle();

        assertNull(login.result);
        assertEquals("验证码错误", login.error);
        assertNull(state.error);
        assertEquals("", state.result.getToken());
    }

    @Test
    public void anUnreachableServerReachesOnErrorAndACancelledCallNobody() throws InterruptedException {
        RetrofitSource.ApiService nowhere = new Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(RetrofitSource.ApiService.class);
        Reply<UserBean> failed = new Reply<>();
        Reply<UserBean> cancelled = new Reply<>();
        nowhere.isLogin("tv-1").enqueue(forward(failed));
        Call<?> call = Api.getInstance().isLogin("tv-1", cancelled);
        call.cancel();
        for (int i = 0; i < 500 && failed.calls == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        new Host().settle();

        assertNull(failed.result);
        assertTrue(failed.error, failed.error.startsWith("网络连接失败"));
        assertEquals(0, cancelled.calls);
    }

    private static <T> JsonResult<T> forward(Reply<T> reply) {
        return new JsonResult<T>() {
            @Override
            public void onSuccess(T result) {
                reply.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                reply.onError(error);
            }
        };
    }
}
