/*
 * Base Retrofit callback for every ApiService call: subclasses implement onSuccess and onError,
 * and onResponse and onFailure route each outcome to exactly one of them.
 */
package cn.com.melbemex.Net;

import cn.com.melbemex.Model.BaseResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a reply into onSuccess(data) or onError(message); a cancelled call calls back nobody.
 */
public abstract class JsonResult<T> implements Callback<BaseResponse<T>> {

    public abstract void onSuccess(T result);

    public abstract void onError(String error);

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        if (call.isCanceled()) {
            return;
        }
        BaseResponse<T> body = response.body();
        // Retrofit leaves body null for non-2xx HTTP replies, so the error text carries the status
        // code instead.
        if (body == null) {
            onError("服务器错误 " + response.code());
        } else if (body.getCode() == BaseResponse.SUCCESS && body.getData() != null) {
            onSuccess(body.getData());
        } else {
            // Also reached for code 200 with null data; msg itself may be null.
            onError(body.getMsg());
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        if (!call.isCanceled()) {
            onError("网络连接失败：" + t.getMessage());
        }
    }
}
