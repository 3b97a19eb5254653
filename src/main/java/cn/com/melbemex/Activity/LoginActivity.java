/*
 * Login screen that offers two ways to sign in: scanning a QR code built from the device's
 * ANDROID_ID, or entering a phone number and an SMS code. A Handler loop asks the server's isLogin
 * endpoint for the login state every two seconds. When a token comes back, saveLoginInfo writes
 * the profile into the "UserInfo" preferences, switches to the signed-in layout and sets count to
 * 0, which makes the next loop pass stop itself. Logging out clears those preferences, redraws the
 * QR code and restarts the loop. A java.util.Timer drives the 60-second countdown on the get-code
 * button, hopping to the UI thread on each tick.
 */
package cn.com.melbemex.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.melbemex.BasicFile.BaseActivity;
import cn.com.melbemex.BasicFile.BaseInterface;
import cn.com.melbemex.Model.UserBean;
import cn.com.melbemex.Net.Api;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.ScreenUtils;
import cn.com.melbemex.Utils.SharedPreferencesUtils;

import com.bumptech.glide.Glide;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import retrofit2.Call;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements BaseInterface, View.OnClickListener, View.OnFocusChangeListener {
    private ImageView iv_loginCode;
    private Button button_getcode;
    private Button button_openVip;
    private Button button_openVip_02;
    private Button button_login;
    private Button button_esc;
    private EditText et_phonnumber;
    private EditText et_code;
    private SharedPreferences sharedPreferences;
    private LinearLayout layout_login;
    private LinearLayout layout_no_login;
    private TextView tv_username;
    private ImageView iv_userheader;
    private TextView tv_version;
    /**
     * Login token, reloaded from preferences by initViews and switchCode and overwritten by each
     * isLogin reply; an empty value means signed out.
     */
    private String TOKEN = "";
    /**
     * Device ANDROID_ID, sent with the login, logout and isLogin requests.
     */
    private String TVID;
    private String UID;
    private TextView tvVipTime;
    private ImageView iv_vip;

    //设置定时器获取验证码
    private int mytime = 60;
    private String phoneNumber = null;
    Timer timer;
    MyTimerTask task;
    /**
     * Holds the Call returned by each isLogin poll; one is added per poll and all are cancelled in
     * onDestroy.
     */
    private List<Call> mCallList;
    // 轮询
    private int count = 1;
    /**
     * True from sending an SMS until the countdown ends or a login is attempted; while it is true,
     * another get-code press only shows a toast.
     */
    private boolean isSend = false;
    Handler handler = new Handler();
    /**
     * Polling step: while count is nonzero it requests the login state and schedules itself 2000
     * ms later; once count is 0 it sends the stop message instead of polling again.
     */
    Runnable update_thread = new Runnable() {
        public void run() {
            if (count == 0) {
                //发送消息
                Message message = new Message();
                message.what = 1;
                handlerStop.sendMessage(message);
                Log.i("fzh", "轮询==结束=================================================");
            } else {
                LodingUserInfo();
                handler.postDelayed(update_thread, 2000);
            }
        }
    };
    //接收消息
    final Handler handlerStop = new Handler() {
        public void handleMessage(Message msg) {
            // 停止轮询
            switch (msg.what) {
                case 1:
                    count = 0;
                    handler.removeCallbacks(update_thread);
                    Log.i("fzh", "handlerStop================================");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // mCallList must exist before initViews runs, because initViews already starts polling and
        // each poll adds its Call to the list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        mCallList = new ArrayList<>();
        initViews();
        initDatas();
        initViewsKeyClick();
    }

    @Override
    public void initViews() {
        // Read here so that the polls started at the end of this method send a device id.
        TVID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        iv_loginCode = ivById(R.id.login_iv_loginCode);
        button_esc = buttonById(R.id.button_login_esc);
        button_openVip_02 = buttonById(R.id.button_login_open_vip_02);
        tv_username = tvById(R.id.login_tv_user_name);
        iv_userheader = ivById(R.id.login_iv_user_header);
        layout_login = linearLayoutById(R.id.layout_login);
        layout_no_login = linearLayoutById(R.id.layout_no_login);
        et_phonnumber = (EditText) this.findViewById(R.id.et_login_phonenum);
        et_code = (EditText) this.findViewById(R.id.et_login_cerificationcode);

        tv_version = tvById(R.id.tv_login_version);
        button_getcode = buttonById(R.id.activity_login_getcode);
        button_login = buttonById(R.id.button_login_extremelogin);
        button_openVip = buttonById(R.id.button_login_open_vip);
        iv_vip = ivById(R.id.iv_vip);
        tvVipTime = (TextView) this.findViewById(R.id.tv_vip_time);
        //开通VIP
        button_openVip.setOnClickListener(this);
        //获取验证码
        button_getcode.setOnClickListener(this);
        //登录
        button_login.setOnClickListener(this);
        //退出
        button_esc.setOnClickListener(this);
        //续费
        button_openVip_02.setOnClickListener(this);
        button_openVip.setOnFocusChangeListener(this);
        button_getcode.setOnFocusChangeListener(this);
        button_login.setOnFocusChangeListener(this);
        button_esc.setOnFocusChangeListener(this);
        button_openVip_02.setOnFocusChangeListener(this);
        et_code.setOnClickListener(this);
        et_phonnumber.setOnClickListener(this);
        // This local preferences object shadows the field; the profile cached from an earlier
        // login fills the signed-in layout before the server answers.
        SharedPreferences sharedPreferences = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        String User_id = sharedPreferences.getString("User_id", "");
        TOKEN= (String) SharedPreferencesUtils.getParam(LoginActivity.this, "User_token","");
        // A non-empty stored User_id counts as signed in; the VIP badge and the renewal label need
        // User_isVip to be exactly "1".
        if (User_id != null && !User_id.equals("")) {
            //加载头像
            String iv_header = sharedPreferences.getString("User_avatar", "");
            String user_name = sharedPreferences.getString("User_nickname", "");
            String isVip = sharedPreferences.getString("User_isVip", "");
            String endTime = sharedPreferences.getString("User_endTime", "");
            if (!TextUtils.isEmpty(iv_header)) {
                Glide.with(this).load(SourceFactory.wrapPath(iv_header)).bitmapTransform(new CropCircleTransformation(this)).into(iv_userheader);
            }
            if ("1".equals(isVip)) {
                iv_vip.setVisibility(View.VISIBLE);
                tvVipTime.setVisibility(View.VISIBLE);
                button_openVip_02.setText("续费VIP");
            } else {
                iv_vip.setVisibility(View.GONE);
                tvVipTime.setVisibility(View.GONE);
                button_openVip_02.setText("开通VIP");
            }
            if (!TextUtils.isEmpty(endTime)) {
                tvVipTime.setText("会员有效期至：" + endTime);
            }
            tv_username.setText(user_name);
            layout_login.setVisibility(View.GONE);
            layout_no_login.setVisibility(View.VISIBLE);

        } else {
            layout_login.setVisibility(View.VISIBLE);
            layout_no_login.setVisibility(View.GONE);
        }

        // Starts the polling loop; update_thread calls LodingUserInfo on its first run, so this
        // post and the direct call below each issue an isLogin request at start.
        handler.post(update_thread);
        LodingUserInfo();
    }

    @Override
    public void initDatas() {
        // Runs after initViews, so iv_loginCode is already bound when switchCode draws into it.
        tv_version.setText(getVersion());
        switchCode();
    }

    @Override
    public void initViewsKeyClick() {

    }

    //生成二维码
    private void switchCode() {
        // Token and uid are read again through SharedPreferencesUtils on every call instead of
        // being taken from the fields.
        UID = (String) SharedPreferencesUtils.getParam(LoginActivity.this, "User_uid","");
        TOKEN= (String) SharedPreferencesUtils.getParam(LoginActivity.this, "User_token","");
        TVID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String login_code = "";
        // A stored token selects the profile page address, otherwise the login-check page; both
        // carry the ANDROID_ID as the ottid parameter, so the QR content follows the login state.
        if (!TextUtils.isEmpty(TOKEN)) {
            login_code = "http://pay.shop.example/OttHtml/profile?ottid=" + TVID;
        } else {
            login_code = "http://pay.shop.example/OttHtml/isLogin?ottid=" + TVID;
        }
        Log.i("fzh", "二维码" + login_code);
        Bitmap logoBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        // The QR code is 280 dp square, converted to pixels, with the launcher icon passed as the
        // centre logo.
        Bitmap bitmap = EncodingUtils.createQRCode(login_code, ScreenUtils.dp2px(this, 280), ScreenUtils.dp2px(this, 280), logoBitmap);
        iv_loginCode.setImageBitmap(bitmap);
    }

    private void LoginEsc() {
        // Sends TOKEN and TVID to the logout endpoint; both callbacks are empty, so the reply
        // changes nothing on screen.
        Api.getInstance().loginEsc(TOKEN, TVID, new Api.Result<Object>() {
            @Override
            public void onSuccess(Object login_resulit) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        // One Intent serves both VIP buttons and is built on every click, even when the clicked
        // view does not use it.
        Intent intent = new Intent(this, VIPActivity.class);
        switch (v.getId()) {
            case R.id.button_login_esc://退出登录
                button_getcode.setText(getResources().getString(R.string.GetVerificationCode));
                et_phonnumber.setText("");
                et_code.setText("");
                layout_login.setVisibility(View.VISIBLE);
                layout_no_login.setVisibility(View.GONE);
                // The cache is cleared before switchCode, so the QR code falls back to the
                // login-check address; saveOffLoginInfo also restarts polling so a new QR login is
                // picked up.
                saveOffLoginInfo();
                switchCode();
                LoginEsc();
                break;
            case R.id.button_login_open_vip_02://续费
                startActivity(intent);
                break;
            // Clicking a text field forces the soft keyboard open through showSoftInputFromWindow.
            case R.id.et_login_phonenum:
                showSoftInputFromWindow(this, et_phonnumber);
                break;
            case R.id.activity_login_getcode:
                phoneNumber = et_phonnumber.getText().toString().trim();
                // Only a number that passes isMobile sends an SMS; isSend then blocks repeats
                // until the countdown ends.
                if (captcha(phoneNumber)) {
                    if (isSend) {
                        Toast.makeText(LoginActivity.this, "验证码已发送", Toast.LENGTH_LONG).show();
                    } else {
                        SendSMS(phoneNumber);
                        isSend = true;
                        startTimer();
                    }
                }
                break;
            case R.id.et_login_cerificationcode:
                showSoftInputFromWindow(this, et_code);
                break;
            case R.id.button_login_extremelogin://登录
                String SMS_Code = et_code.getText().toString().trim();
                phoneNumber = et_phonnumber.getText().toString().trim();
                // The SMS code itself is not checked here, so an empty code is sent and the
                // server's error text is toasted; the countdown is reset before the reply arrives.
                if (captcha(phoneNumber)) {
                    LoginTrue(phoneNumber, SMS_Code);
                    isSend = false;
                    cancelTimer();
                    button_getcode.setText(getResources().getString(R.string.GetVerificationCode));
                }
                break;
            case R.id.button_login_open_vip:
                startActivity(intent);
                break;
        }
    }

    /**
     * Makes the field focusable in touch mode and requests focus first, because showSoftInput acts
     * on the focused view; SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 清空本地缓存的登录信息，并重新开始轮询
     */
    private void saveOffLoginInfo() {
        // Each key is set to an empty string instead of being removed, so readers that default to
        // "" see the same state as signed out.
        sharedPreferences = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("User_id", "");
        editor.putString("User_nickname", "");
        editor.putString("User_sex", "");
        editor.putString("User_coinbalance", "");
        editor.putString("User_ucuid", "");
        editor.putString("User_curroomnum", "");
        editor.putString("User_avatartime", "");
        editor.putString("User_postertime", "");
        editor.putString("User_token", "");
        editor.putString("User_username", "");
        editor.putString("User_uid", "");
        editor.putString("User_avatar", "");
        editor.putString("User_poster", "");
        editor.putString("User_isVip", "");
        editor.putString("User_endTime", "");
        editor.apply();
        // count must be reset before the post: if it were still 0, the first run would stop the
        // loop at once.
        count = 1;
        handler.post(update_thread);
    }

    /**
     * Returns true only for a number that isMobile accepts; otherwise, including for null or empty
     * input, it toasts a prompt and returns false.
     */
    private boolean captcha(String phoneNumber) {
        boolean result = false;
        if (phoneNumber == null) {
            LongToast("请输入正确的手机号码");
        } else {
            if (!isMobile(phoneNumber)) {
                LongToast("请输入正确的手机号码");
            } else {
                result = true;
            }
        }
        return result;
    }


    /**
     * 快捷登录
     */
    private void LoginTrue(String phone, String smscode) {
        // The profile is shown only in the success callback. An error is shown as a toast, and
        // onClick has already cancelled the countdown.
        Api.getInstance().loginPhone(phone, smscode, TVID, "1", new Api.Result<UserBean>() {
            @Override
            public void onSuccess(UserBean mylogin) {
                try {
                    UserBean userInfo = mylogin;
                    // Both branches run the same load, so the avatar request is made whether or
                    // not the path is empty; the placeholder and error drawables cover a failed
                    // load.
                    if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                        Glide.with(LoginActivity.this).load(SourceFactory.wrapPath(userInfo.getAvatar())).placeholder(R.drawable.iv_heard).error(R.drawable.iv_heard).bitmapTransform(new CropCircleTransformation(LoginActivity.this)).into(iv_userheader);
                    } else {
                        Glide.with(LoginActivity.this).load(SourceFactory.wrapPath(userInfo.getAvatar())).placeholder(R.drawable.iv_heard).error(R.drawable.iv_heard).bitmapTransform(new CropCircleTransformation(LoginActivity.this)).into(iv_userheader);
                    }
                    // saveLoginInfo must run before switchCode so that the new token is stored
                    // when the QR address is chosen.
                    saveLoginInfo(userInfo);
                    switchCode();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                LongToast(error + "");
            }

        });

    }

    //根据返回的值存储登录后信息
    private void saveLoginInfo(UserBean userInfo) {
        // Setting count to 0 ends the polling loop on its next pass, because a login is now
        // recorded.
        count = 0;
        tv_username.setText(userInfo.getNickname());
        layout_login.setVisibility(View.GONE);
        layout_no_login.setVisibility(View.VISIBLE);
        // VIP only when is_vip is exactly "1"; any other value, null included, shows the non-VIP
        // state.
        if ("1".equals(userInfo.getIs_vip())) {
            iv_vip.setVisibility(View.VISIBLE);
            tvVipTime.setVisibility(View.VISIBLE);
            button_openVip_02.setText("续费VIP");
        } else {
            button_openVip_02.setText("开通VIP");
            tvVipTime.setVisibility(View.GONE);
            iv_vip.setVisibility(View.GONE);
        }
        // An empty end time hides the expiry line even for a VIP user.
        if (!TextUtils.isEmpty(userInfo.getEndtime())) {
            tvVipTime.setText("会员有效期至：" + userInfo.getEndtime());
        } else {
            tvVipTime.setVisibility(View.GONE);
        }

        // The profile is written with apply(), which updates the in-memory preferences at once and
        // writes to disk in the background.
        sharedPreferences = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("User_id", userInfo.getId());
        editor.putString("User_nickname", userInfo.getNickname());
        editor.putString("User_sex", userInfo.getSex());
        editor.putString("User_coinbalance", userInfo.getCoinbalance());
        editor.putString("User_ucuid", userInfo.getUcuid());
        editor.putString("User_curroomnum", userInfo.getCurroomnum());
        editor.putString("User_avatartime", userInfo.getAvatartime());
        editor.putString("User_postertime", userInfo.getPostertime());
        editor.putString("User_token", userInfo.getToken());
        editor.putString("User_uid", userInfo.getUid());
        editor.putString("User_avatar", userInfo.getAvatar());
        editor.putString("User_poster", userInfo.getPoster());
        editor.putString("User_isVip", userInfo.getIs_vip());
        editor.putString("User_endTime", userInfo.getEndtime());
        editor.apply();

    }

    //登录后获取当前用户信息
    private void LodingUserInfo() {
        // Each poll's Call is kept so that onDestroy can cancel replies that would otherwise reach
        // views after the activity is gone.
        Call call = Api.getInstance().isLogin(TVID, new Api.Result<UserBean>() {
            @Override
            public void onSuccess(UserBean mylogin) {
                try {
                    UserBean userInfo = mylogin;
                    try {
                        // The server's token replaces the field; an empty token means no login
                        // yet, so the login layout stays and polling continues, for example until
                        // the QR code is scanned.
                        TOKEN = userInfo.getToken();
                        if (TOKEN.equals("")) {
                            layout_login.setVisibility(View.VISIBLE);
                            layout_no_login.setVisibility(View.GONE);
                        } else {
                            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                                Glide.with(LoginActivity.this).load(SourceFactory.wrapPath(userInfo.getAvatar())).placeholder(R.drawable.iv_heard).error(R.drawable.iv_heard).bitmapTransform(new CropCircleTransformation(LoginActivity.this)).into(iv_userheader);
                            }
                            // A token leads to the same save as an SMS login, which sets count to
                            // 0 and so ends polling.
                            saveLoginInfo(userInfo);
                            switchCode();
                        }

                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                } finally {
                }
            }

            // Errors are ignored; the loop tries again 2000 ms later while count is nonzero.
            @Override
            public void onError(String error) {
            }
        });
        mCallList.add(call);
    }

    //发送验证码
    private void SendSMS(String phone) {
        // Success and failure are both only toasted; onClick has already started the countdown
        // without waiting for this reply.
        Api.getInstance().sendSms(phone, new Api.Result<String>() {
            @Override
            public void onSuccess(String smsbean) {
                //发送成功
                LongToast("" + getResources().getString(R.string.SendSuccec));
            }

            @Override
            public void onError(String error) {
                LongToast(error + "");
            }
        });
    }

    /**
     * * 匹配手机号码
     */
    public static boolean isMobile(String number) {
        // Eleven digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more. For example 13812345678
        // matches, while 12812345678 and any ten-digit number do not; matches needs the whole
        // string to fit the pattern.
        String num = "[1][34578]\\d{9}";
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            return number.matches(num);
        }
    }

    public String getVersion() {
        // Returns the localized label followed by versionName; any failure, such as the package
        // not being found, falls back to the not-found string.
        String versionText;
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            versionText = getString(R.string.TheCurrentVersion) + version;
            return versionText;
        } catch (Exception e) {
            e.printStackTrace();
            versionText = getString(R.string.can_not_find_version_name);
            return versionText;
        }
    }

    /**
     * 改变焦点颜色
     *
     * @param v
     * @param hasFocus
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // All four buttons are reset to the unfocused colour first, and only the view gaining
        // focus is recoloured, so a focus loss leaves all of them unfocused; the get-code button
        // has this listener but no branch, so its colour never changes.
        button_openVip.setTextColor(getResources().getColor(R.color.no_has_foucus));
        button_login.setTextColor(getResources().getColor(R.color.no_has_foucus));
        button_esc.setTextColor(getResources().getColor(R.color.no_has_foucus));
        button_openVip_02.setTextColor(getResources().getColor(R.color.no_has_foucus));
        if (hasFocus) {
            if (v.equals(button_openVip)) {
                button_openVip.setTextColor(getResources().getColor(R.color.has_foucus));
            }
            if (v.equals(button_login)) {
                button_login.setTextColor(getResources().getColor(R.color.has_foucus));
            }
            if (v.equals(button_esc)) {
                button_esc.setTextColor(getResources().getColor(R.color.has_foucus));
            }
            if (v.equals(button_openVip_02)) {
                button_openVip_02.setTextColor(getResources().getColor(R.color.has_foucus));
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels each recorded isLogin call so no callback updates this activity after it is
        // destroyed.
        for (Call call : mCallList) {
            if (call != null) {
                call.cancel();
            }
        }
        // With count at 0, the posted run sends the stop message instead of polling, which removes
        // any queued poll.
        count = 0;
        handler.post(update_thread);
        // Stops the countdown so its task no longer posts work to the UI thread.
        cancelTimer();
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the first back-press event is handled here, while held repeats go to the default
        // handling; polling is stopped directly before the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            count = 0;
            handler.removeCallbacks(update_thread);

            finish();
            Log.i("fzh", "onKeyDown==============================");
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    //发送验证码计时
    //开始计时
    private void startTimer() {
        // The count restarts at 60 on each start. cancelTimer sets timer and task to null, so each
        // send after a cancel gets a fresh pair, because a cancelled Timer or TimerTask cannot be
        // scheduled again.
        mytime = 60;
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new MyTimerTask();
        }
        // First tick after 1000 ms, then one every 1000 ms.
        if (timer != null && task != null)
            timer.schedule(task, 1000, 1000);
    }

    //结束计时
    private void cancelTimer() {
        // Both references are set to null so that startTimer builds new objects next time.
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (task != null) {
                task.cancel();
                task = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.i("ott", "===" + ex.getMessage());
        }
    }

    //执行
    class MyTimerTask extends TimerTask {
        //倒计时
        @Override
        public void run() {
            // Timer threads must not touch views, so each tick's work runs through runOnUiThread.
            // From 60 the label counts 59秒 down to 0秒; the tick that makes mytime -1 briefly shows
            // -1秒, then resets isSend and the label, about 61 seconds after the start.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mytime--;
                    button_getcode.setText(mytime + "秒");
                    if (mytime < 0) {
                        isSend = false;
                        cancelTimer();
                        button_getcode.setText("获取验证码");
                    }
                }
            });
        }
    }
}
