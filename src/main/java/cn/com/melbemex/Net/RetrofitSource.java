/*
 * Builds, on first use, the single Retrofit ApiService that every screen calls, and declares the
 * server's endpoints. Each method returns an unstarted Call whose JSON reply Gson turns into a
 * BaseResponse of that method's payload type; callers enqueue it with a JsonResult, which unwraps
 * code, msg and data. GET methods send their arguments as query parameters, POST methods as form
 * fields.
 */
package cn.com.melbemex.Net;

import java.util.List;

import cn.com.melbemex.BasicFile.FangTangApplication;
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
import cn.com.melbemex.R;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The one Retrofit service of the app, on the server named by the string resource BaseUrl.
 */
public class RetrofitSource {

    /**
     * Created with OkHttp's defaults in the same step as service.
     */
    private static OkHttpClient client;
    private static ApiService service;

    /**
     * synchronized so two threads calling at once cannot build two services. The base URL is read
     * from the string resource only on this first build, through FangTangApplication.getApplic();
     * Retrofit rejects a base URL that does not end in '/', and each endpoint path below is
     * resolved against it.
     */
    public static synchronized ApiService getInstance() {
        if (service == null) {
            client = new OkHttpClient();
            service = new Retrofit.Builder()
                    .baseUrl(FangTangApplication.getApplic().getString(R.string.BaseUrl))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    public interface ApiService {
        @GET("video/banner")
        Call<BaseResponse<List<BannerBean>>> getDirectseeding();

        /**
         * Same path as movietheatre, but without the token parameter.
         */
        @GET("video/home")
        Call<BaseResponse<ResultDetailBean>> getAllMoviesBean(@Query("limit") String limit);

        @GET("video/play")
        Call<BaseResponse<MoviePlayActivity_MovieInfoBean>> getMovieInfoBean(@Query("token") String token, @Query("sid") String sid,
                                                                            @Query("vid") String vid, @Query("uid") String uid);

        @GET("video/trailers")
        Call<BaseResponse<TheTrailers_Bean>> getMovieTheTrailers(@Query("token") String token, @Query("vid") String vid);

        @GET("video/intro")
        Call<BaseResponse<IntroductionBean>> getVideoIntro(@Query("token") String token, @Query("vid") String vid);

        @GET("video/newupdate")
        Call<BaseResponse<List<RecentUpdatesBean>>> selNewUpdate(@Query("token") String token);

        @GET("video/all")
        Call<BaseResponse<List<RecentUpdatesBean>>> selAllVdproperty(@Query("token") String token, @Query("page") String page);

        /**
         * The payload is typed Object, so Gson hands back its generic maps and lists, which the
         * caller must read by key.
         */
        @GET("video/category")
        Call<BaseResponse<Object>> getAllVideo(@Query("cid") String cid);

        @GET("search/hot")
        Call<BaseResponse<SearchBean>> hotResearch(@Query("token") String token);

        @GET("video/home")
        Call<BaseResponse<ResultDetailBean>> movietheatre(@Query("token") String token, @Query("limit") String limit);

        @GET("search/video")
        Call<BaseResponse<Serch_Bean>> searchVideo(@Query("token") String token, @Query("keyword") String keyWord);

        /**
         * As with the other Object replies, only code and msg matter to the caller; through
         * JsonResult a 200 reply whose data is null still goes to onError.
         */
        @FormUrlEncoded
        @POST("user/logout")
        Call<BaseResponse<Object>> LoginEsc(@Field("token") String token, @Field("ottid") String ottid);

        @FormUrlEncoded
        @POST("user/ott")
        Call<BaseResponse<Object>> loginOttId(@Field("ottid") String ottId);

        @FormUrlEncoded
        @POST("user/login")
        Call<BaseResponse<UserBean>> LoginPhone(@Field("phone") String phone, @Field("captcha") String captcha,
                                                @Field("ottid") String ottid, @Field("type") String type);

        @GET("user/islogin")
        Call<BaseResponse<UserBean>> isLogin(@Query("ottid") String ottId);

        @FormUrlEncoded
        @POST("user/sms")
        Call<BaseResponse<String>> sendSms(@Field("phone") String phone, @Field("sign") String sign);

        @GET("user/history")
        Call<BaseResponse<History_Bean>> watchHistory(@Query("uid") String uid, @Query("token") String token);

        @GET("app/version")
        Call<BaseResponse<VersionInfo>> versionUpdate(@Query("version") String version, @Query("ostype") String ostype);

        @FormUrlEncoded
        @POST("user/watch")
        Call<BaseResponse<Object>> addWatch(@Field("uid") String uid, @Field("vid") String vid, @Field("sid") String sid);

        @GET("video/playauth")
        Call<BaseResponse<PlayAuthInfo>> getPlayAuth(@Query("videoid") String videoId);

        @GET("app/splash")
        Call<BaseResponse<SplashBean>> getSplashPhoto();

        @GET("video/recommend")
        Call<BaseResponse<List<Onlinelist>>> getRecommendVideo();

        @GET("app/exit")
        Call<BaseResponse<Onlinelist>> getOttEndInfo();
    }
}
