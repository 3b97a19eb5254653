/*
 * Wraps the app's network requests behind a single shared instance. Each public method asks the
 * RetrofitSource singleton for a Call whose body type is BaseResponse<T> and enqueues it
 * asynchronously with a JsonResult<T> handler. That handler's onSuccess or onError is passed
 * straight to the caller's Result<T>. The already-started Call is returned so the caller can
 * cancel it. Api keeps no state besides its own instance; request building and response unwrapping
 * live in RetrofitSource and JsonResult.
 */
package cn.com.melbemex.Net;

import cn.com.melbemex.Model.BannerBean;
import cn.com.melbemex.Model.BaseResponse;
import cn.com.melbemex.Model.History_Bean;
import cn.com.melbemex.Model.IntroductionBean;
import cn.com.melbemex.Model.MoviePlayActivity_MovieInfoBean;
import cn.com.melbemex.Model.Onlinelist;
import cn.com.melbemex.Model.PlayAuthInfo;
import cn.com.melbemex.Model.RecentUpdatesBean;
import cn.com.melbemex.Model.ResultDetailBean;
import cn.com.melbemex.Model.SearchBean;
import cn.com.melbemex.Model.Serch_Bean;
import cn.com.melbemex.Model.SplashBean;
import cn.com.melbemex.Model.TheTrailers_Bean;
import cn.com.melbemex.Model.UserBean;
import cn.com.melbemex.Model.VersionInfo;
import cn.com.melbemex.Utils.MD5;

import java.util.List;

import retrofit2.Call;

public class Api {


    /**
     * Lazily creates the one instance with double-checked locking. The outer test avoids taking
     * the lock once the instance exists. The inner test stops a thread that waited on the lock
     * from creating a second instance.
     */
    public static Api getInstance() {
        if (instance == null) {
            synchronized (Api.class) {
                if (instance == null) {
                    instance = new Api();
                }
            }

        }
        return instance;
    }

    /**
     * Assigned only inside the synchronized block in getInstance; every caller shares this object.
     */
    private static Api instance;

    /**
     * Private so that getInstance is the only way to obtain an Api.
     */
    private Api() {

    }


    /**
     *  顶部banner图片数据
     * @return
     */
    public Call getDirectseeding(final Result<List<BannerBean>> callback) {
        // The payload type in the Call and in JsonResult must stay the same, List<BannerBean> in
        // both, for the handler to receive the right value.
        Call<BaseResponse<List<BannerBean>>> call = RetrofitSource.getInstance().getDirectseeding();
        // enqueue returns immediately and the outcome arrives later through JsonResult, so nothing
        // after this line can rely on the response.
        call.enqueue(new JsonResult<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        // The returned Call has already been enqueued. Callers may cancel it, but executing or
        // enqueuing it again makes Retrofit throw.
        return call;
    }

    /**
     *  获取所有的电影
     * @return
     */
    public Call getAllMoviesBean(String limit,final Result<ResultDetailBean> callback) {
        // limit is passed through untouched as a String; what it limits is decided by the request
        // built in RetrofitSource.
        Call<BaseResponse<ResultDetailBean>> call = RetrofitSource.getInstance().getAllMoviesBean(limit);
        call.enqueue(new JsonResult<ResultDetailBean>() {
            @Override
            public void onSuccess(ResultDetailBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    /**
     *  根据 sid 和 vid 获取唯一一个电影信息
     * @return
     */
    public Call getMovieInfoBean(String token, String sid, String vid, String uid,final Result<MoviePlayActivity_MovieInfoBean> callback) {
        // The four values go to RetrofitSource in the order token, sid, vid, uid. Since all are
        // Strings, swapping two at a call site still compiles but sends the wrong values.
        Call<BaseResponse<MoviePlayActivity_MovieInfoBean>> call = RetrofitSource.getInstance().getMovieInfoBean(token,sid,vid,uid);
        call.enqueue(new JsonResult<MoviePlayActivity_MovieInfoBean>() {
            @Override
            public void onSuccess(MoviePlayActivity_MovieInfoBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    /**
     * 预告片
     * @param token
     * @param vid
     * @param callback
     * @return
     */
    public Call getMovieTheTrailers(String token, String vid,final Result<TheTrailers_Bean> callback) {
        // Takes only token and vid; the trailer data arrives as a single TheTrailers_Bean, not a
        // list.
        Call<BaseResponse<TheTrailers_Bean>> call = RetrofitSource.getInstance().getMovieTheTrailers(token,vid);
        call.enqueue(new JsonResult<TheTrailers_Bean>() {
            @Override
            public void onSuccess(TheTrailers_Bean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    /**
     * 影片介绍
     * @param token
     * @param vid
     * @param callback
     * @return
     */
    public Call getVideoIntro(String token, String vid, final Result<IntroductionBean> callback){
        Call<BaseResponse<IntroductionBean>> call = RetrofitSource.getInstance().getVideoIntro(token,vid);
        call.enqueue(new JsonResult<IntroductionBean>() {
            @Override
            public void onSuccess(IntroductionBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    /**
     * 电影更新列表
     * @param token
     * @param callback
     * @return
     */
    public Call selNewUpdate(String token, final Result<List<RecentUpdatesBean>> callback) {
        // Unlike selAllVdproperty, sends no page. Both return the same List<RecentUpdatesBean>
        // shape, so a caller can handle either result with the same code.
        Call<BaseResponse<List<RecentUpdatesBean>>> call = RetrofitSource.getInstance().selNewUpdate(token);
        call.enqueue(new JsonResult<List<RecentUpdatesBean>>() {
            @Override
            public void onSuccess(List<RecentUpdatesBean> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    /**
     * 获取更多电影
     * @param token
     * @param callback
     * @return
     */
    public Call selAllVdproperty(String token, String page, final Result<List<RecentUpdatesBean>> callback) {
        // page is forwarded as given, as a String; no counting or bounds checking happens here.
        Call<BaseResponse<List<RecentUpdatesBean>>> call = RetrofitSource.getInstance().selAllVdproperty(token,page);
        call.enqueue(new JsonResult<List<RecentUpdatesBean>>() {
            @Override
            public void onSuccess(List<RecentUpdatesBean> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }


    /**
     * Caller-side callback used by every request method except addWatch. onSuccess gets the
     * payload already typed as T, and onError gets only a String, so no status code or exception
     * object reaches the caller.
     */
    public interface Result<T> {
        void onSuccess(T result);
        void onError(String error);
    }

    /**
     * Result<Object> leaves the payload untyped: whatever JsonResult produces for a
     * BaseResponse<Object> is handed over as is, and the caller must inspect or cast it.
     */
    public Call getAllVideo(String cid, final Result<Object> callback) {
        Call<BaseResponse<Object>> call = RetrofitSource.getInstance().getAllVideo(cid);
        call.enqueue(new JsonResult<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    /**
     * 首页热搜
     * @param token
     * @param callback
     * @return
     */
    public Call hotResearch(String token, final Result<SearchBean> callback){
        Call<BaseResponse<SearchBean>> call = RetrofitSource.getInstance().hotResearch(token);
        call.enqueue(new JsonResult<SearchBean>() {
            @Override
            public void onSuccess(SearchBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    /**
     * 影院推荐
     * @param token
     * @param callback
     * @return
     */
    public Call movietheatre(String token, final Result<SearchBean> callback){
        // Sends the same RetrofitSource.hotResearch request as hotResearch, with the same token,
        // so both methods deliver the same SearchBean.
        Call<BaseResponse<SearchBean>> call = RetrofitSource.getInstance().hotResearch(token);
        call.enqueue(new JsonResult<SearchBean>() {
            @Override
            public void onSuccess(SearchBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    /**
     * 影院获取全部电影
     * @param token
     * @return
     */
    public Call movietheatre(String token , String limit, final Result<ResultDetailBean> callback){
        // This overload of movietheatre is chosen by the extra limit argument. It calls
        // RetrofitSource.movietheatre and yields a ResultDetailBean rather than a SearchBean.
        Call<BaseResponse<ResultDetailBean>> call = RetrofitSource.getInstance().movietheatre(token, limit);
        call.enqueue(new JsonResult<ResultDetailBean>() {
            @Override
            public void onSuccess(ResultDetailBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    /**
     * 搜索结果
     * @param token
     * @return
     */
    public Call searchVideo(String token ,String keyWord ,final Result<Serch_Bean> callback){
        // keyWord is passed on without trimming or an empty check, so an empty string is still
        // sent as a request.
        Call<BaseResponse<Serch_Bean>> call = RetrofitSource.getInstance().searchVideo(token,keyWord);
        call.enqueue(new JsonResult<Serch_Bean>() {
            @Override
            public void onSuccess(Serch_Bean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    /**
     * @param token
     * @param ottid
     * @param callback
     * @return
     */
    public Call loginEsc(String token,String ottid, final Result<Object> callback){
        // Sends token and ottid to RetrofitSource.LoginEsc. The payload stays untyped, so the
        // caller learns only which of onSuccess or onError was called, plus whatever Object
        // arrives.
        Call<BaseResponse<Object>> call = RetrofitSource.getInstance().LoginEsc(token,ottid);
        call.enqueue(new JsonResult<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    /**
     * OTTID 注册
     * @param ottId
     * @param callback
     * @return
     */
    public Call loginOttId(String ottId, final Result<Object> callback){
        // Takes the ottId alone, with no token, unlike loginEsc.
        Call<BaseResponse<Object>> call = RetrofitSource.getInstance().loginOttId(ottId);
        call.enqueue(new JsonResult<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    /**
     * 手机号，验证码，ottid登陆
     * @param phone
     * @param captcha
     * @param ottid
     * @return
     */
    public Call loginPhone(String phone, String captcha, String ottid, String type,final Result<UserBean> callback){
        // Parameters go through in the order phone, captcha, ottid, type. loginPhone and isLogin
        // are the only methods here that deliver a UserBean.
        Call<BaseResponse<UserBean>> call = RetrofitSource.getInstance().LoginPhone(phone, captcha, ottid, type);
        call.enqueue(new JsonResult<UserBean>() {
            @Override
            public void onSuccess(UserBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    /**
     * 判断用户是否是登陆的状态
     * @param ottId
     * @param callback
     * @return
     */
    public Call isLogin(String ottId, final Result<UserBean> callback){
        // Asks by ottId alone and returns a UserBean in the same shape as loginPhone, so the same
        // handling can apply to both.
        Call<BaseResponse<UserBean>> call = RetrofitSource.getInstance().isLogin(ottId);
        call.enqueue(new JsonResult<UserBean>() {
            @Override
            public void onSuccess(UserBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    /**
     * 发送验证码
     * @param phone
     * @param callback
     * @return
     */
    public Call sendSms(String phone,final Result<String> callback){
        // Besides the phone number, sends the digest from MD5(phone) as a second argument. The
        // digest depends only on the phone, so repeated sends for the same number carry the same
        // value.
        Call<BaseResponse<String>> call = RetrofitSource.getInstance().sendSms(phone,MD5(phone));
        call.enqueue(new JsonResult<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    // request signature: MD5 of the phone number followed by the shared salt
    public String MD5(String phoneNum) {
        // The result is deterministic: the same phone string always gives the same digest. Any
        // difference in the string, such as a leading space, gives a different one.
        return MD5.md5(phoneNum + "YOUR_SMS_SIGN_SALT");
    }

    /**
     * 历史记录
     * @param uid
     * @param token
     * @param callback
     * @return
     */
    public Call watchHistory(String uid, String token, final Result<History_Bean> callback){
        // The argument order here is uid then token, the reverse of most methods here, where token
        // comes first; both are Strings, so a swap compiles silently.
        Call<BaseResponse<History_Bean>> call = RetrofitSource.getInstance().watchHistory(uid,token);
        call.enqueue(new JsonResult<History_Bean>() {
            @Override
            public void onSuccess(History_Bean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    /**
     * 版本升级
     * @return
     */
    public Call versionUpdate(String version,String ostype, final Result<VersionInfo> callback){
        // No version comparison happens here; the caller gets whatever VersionInfo the request
        // returns.
        Call<BaseResponse<VersionInfo>> call = RetrofitSource.getInstance().versionUpdate(version,ostype);
        call.enqueue(new JsonResult<VersionInfo>() {
            @Override
            public void onSuccess(VersionInfo result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    /**
     * 播放量的接口
     * @param uid
     * @param vid
     * @param sid
     * @return
     */
    public Call addWatch(String uid,String vid,String sid){
        // Fire-and-forget: takes no Result, and both handlers below are empty, so success and
        // failure look the same to the caller.
        Call<BaseResponse<Object>> call = RetrofitSource.getInstance().addWatch(uid,vid,sid);
        // A JsonResult is still supplied because enqueue needs a callback; it discards the
        // outcome.
        call.enqueue(new JsonResult<Object>() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onError(String error) {

            }
        });
        return  call ;
    }

    /*
     播放认证属性
     */
    public Call getPlayAuth(String videoId, final Result<PlayAuthInfo> callback){
        // Fetches play authorisation data for a single videoId; no token is sent with this request
        // from here.
        Call<BaseResponse<PlayAuthInfo>> call = RetrofitSource.getInstance().getPlayAuth(videoId);
        call.enqueue(new JsonResult<PlayAuthInfo>() {
            @Override
            public void onSuccess(PlayAuthInfo result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    /**
     * 启动图
     * @param callback
     * @return
     */
    public Call getSplashPhoto(final Result<SplashBean> callback){
        // Takes no arguments, so the splash request is the same every time; only the callback
        // differs.
        Call<BaseResponse<SplashBean>> call = RetrofitSource.getInstance().getSplashPhoto();
        call.enqueue(new JsonResult<SplashBean>() {
            @Override
            public void onSuccess(SplashBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
        return call;
    }

    /*
    推荐播放
     */
    public Call getRecommendVideo(final Result<List<Onlinelist>> result) {
        Call<BaseResponse<List<Onlinelist>>> call = RetrofitSource.getInstance().getRecommendVideo();
        call.enqueue(new JsonResult<List<Onlinelist>>() {
            // The parameter is named data because the outer callback is already called result.
            // Naming it result too would hide the callback and make result.onSuccess refer to the
            // list.
            @Override
            public void onSuccess(List<Onlinelist> data) {
                result.onSuccess(data);
            }

            @Override
            public void onError(String error) {
                result.onError(error);
            }
        });
        return call;
    }

    /**
     * Same shape as getRecommendVideo but returns a single Onlinelist instead of a list, again
     * with no request arguments.
     */
    public Call getOttEndInfo(final Result<Onlinelist> result) {
        Call<BaseResponse<Onlinelist>> call = RetrofitSource.getInstance().getOttEndInfo();
        call.enqueue(new JsonResult<Onlinelist>() {
            @Override
            public void onSuccess(Onlinelist data) {
                result.onSuccess(data);
            }

            @Override
            public void onError(String error) {
                result.onError(error);
            }
        });
        return call;
    }

}
