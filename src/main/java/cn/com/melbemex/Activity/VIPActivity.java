/*
 * Shows a QR code that points the TV user to a login page, or to a profile page once logged in.
 * While no token is stored, the code polls the server once a second for a login. initDatas reads
 * the stored uid and token through SharedPreferencesUtils and the device's ANDROID_ID, chooses the
 * URL, and renders it into iv_loginCode. Each poll calls Api.isLogin; a reply with a non-empty
 * token is saved, and switchCode rereads the stored values and redraws the QR code. onDestroy
 * cancels the recorded calls and removes the polling runnable from the handler.
 */
package cn.com.melbemex.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.melbemex.BasicFile.BaseActivity;
import cn.com.melbemex.BasicFile.BaseInterface;
import cn.com.melbemex.Model.UserBean;
import cn.com.melbemex.Net.Api;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.SharedPreferencesUtils;

import com.xys.libzxing.zxing.encoding.EncodingUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 用户的VIP信息
 */

public class VIPActivity extends BaseActivity implements BaseInterface {

    /**
     * 展示二维码的ImagView
     */
    private ImageView iv_loginCode;
    /**
     * Each isLogin call is recorded so onDestroy can cancel any that are still pending; while
     * polling runs, it gains one entry per poll.
     */
    private List<Call> mCallList = new ArrayList<>();
    /**
     * TOKEN decides which URL is encoded and whether polling starts; TVID is sent as the ottid
     * value.
     */
    private String UID,TOKEN,TVID;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_activity);
        initViews();
        initDatas();
        initViewsKeyClick();
    }

    @Override
    public void initViews() {
        iv_loginCode = ivById(R.id.vip_login);

    }

    @Override
    public void initDatas() {


        UID = (String) SharedPreferencesUtils.getParam(this, "User_uid", "");
        TOKEN   = (String) SharedPreferencesUtils.getParam(this, "User_token", "");
        // ANDROID_ID identifies this device to the server, both in the QR URL and in each isLogin
        // poll.
        TVID    = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        String login_code = "";
        // A stored non-empty token selects the profile URL; an empty or missing one selects the
        // login URL.
        if (!TextUtils.isEmpty(TOKEN)){
            login_code = "http://pay.tvshop.example/OttHtml/profile?ottid="+TVID;
        }else {
            login_code = "http://pay.tvshop.example/OttHtml/isLogin?ottid="+TVID;
        }

          /*加载二维码*/
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // The two numbers are the size arguments given to createQRCode, with the launcher icon
        // passed as the logo.
        Bitmap bitmap = EncodingUtils.createQRCode(login_code, 500, 528, logoBitmap);
        // A null or recycled bitmap leaves the ImageView unchanged.
        if (bitmap != null && !bitmap.isRecycled()) {
            iv_loginCode.setImageBitmap(bitmap);
        }

        // Polling starts only when no token is stored. post runs the first check on the next
        // main-loop pass rather than a second later.
        if (TextUtils.isEmpty(TOKEN)){

            //每秒轮询一次用户是否已登录
            handler.post(update_thread);
        }

    }

    @Override
    public void initViewsKeyClick() {

    }


    /**
     * Field initialisers run when the activity is constructed on the main thread, before onCreate,
     * so the handler uses the main looper and update_thread exists before initDatas posts it.
     */
    Handler handler = new Handler();
    Runnable update_thread = new Runnable() {
        @Override
        public void run() {
            LodingUserInfo();
            // Reposting itself keeps the poll running every 1000 ms until onDestroy removes the
            // callbacks.
            handler.postDelayed(update_thread, 1000);
        }
    };
    private void LodingUserInfo(){


        // The returned Call is recorded so it can be cancelled in onDestroy.
        Call call = Api.getInstance().isLogin(TVID, new Api.Result<UserBean>() {
            @Override
            public void onSuccess(UserBean mylogin) {
                UserBean userInfo = mylogin;


                TOKEN = userInfo.getToken();
                // An empty token means the device is not yet logged in, so nothing is saved and
                // the QR code stays as it is until a later poll.
                if (!TextUtils.isEmpty(TOKEN)){
                    saveUser(userInfo);
                    switchCode();

                }

            }

            // Errors are ignored; the next scheduled poll simply tries again.
            @Override
            public void onError(String error) {


            }
        });
        mCallList.add(call);


    }


    /**
     * Writes each UserBean field as a string into the private "UserInfo" preferences file. apply()
     * updates the in-memory copy at once and writes to disk in the background.
     */
    private void saveUser(final UserBean user) {

        //实例化SharedPreferences对象（参数1：存储文件名，参数2：模式）
        sharedPreferences = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

        //实例化SharedPreferences.Editor对象
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //用putString的方法保存数据
        editor.putString("User_id", user.getId());
        editor.putString("User_nickname", user.getNickname());
        editor.putString("User_sex", user.getSex());
        editor.putString("User_coinbalance", user.getCoinbalance());
        editor.putString("User_ucuid", user.getUcuid());
        editor.putString("User_curroomnum", user.getCurroomnum());
        editor.putString("User_avatartime", user.getAvatartime());
        editor.putString("User_postertime", user.getPostertime());
        editor.putString("User_token", user.getToken());
        editor.putString("User_uid", user.getUid());
        editor.putString("User_avatar", user.getAvatar());
        editor.putString("User_poster", user.getPoster());
        //提交当前数据
        editor.apply();
    }
    private void  switchCode(){

        // Rereads uid and token through SharedPreferencesUtils instead of using the UserBean just
        // received, then rebuilds the QR code the same way initDatas does.
        UID = (String) SharedPreferencesUtils.getParam(this, "User_uid", "");
        TOKEN   = (String) SharedPreferencesUtils.getParam(this, "User_token", "");
        TVID    = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        String login_code = "";
        if (!TextUtils.isEmpty(TOKEN)){
            login_code = "http://pay.tvshop.example/OttHtml/profile?ottid="+TVID;
        }else {
            login_code = "http://pay.tvshop.example/OttHtml/isLogin?ottid="+TVID;
        }
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Bitmap bitmap = EncodingUtils.createQRCode(login_code, 500, 528, logoBitmap);
        if (bitmap != null && !bitmap.isRecycled()) {
            iv_loginCode.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every recorded call so no reply reaches this activity after it is destroyed.
        for (Call call : mCallList) {
            if (call != null) {
                call.cancel();
            }
        }
        // removeCallbacks drops the pending poll; removeCallbacksAndMessages(null) then clears
        // anything else queued on this handler.
        handler.removeCallbacks(update_thread);
        handler.removeCallbacksAndMessages(null);
        System.gc();

    }

}
