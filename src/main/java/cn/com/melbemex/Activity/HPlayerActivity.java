/*
 * Plays one video, passed in as a serialized Play extra, through an AliyunVodPlayer drawn on a
 * SurfaceView and driven by remote-control keys rather than touch. Start-up runs initView,
 * initData and initListener in that order. initData picks the stream URL for the quality saved
 * under the "definition" preference, and setAliyunPlayer prepares it asynchronously; onPrepared
 * then starts playback and the progress loop. A Handler re-posts itself every second to refresh
 * the seek bar, the time label and the auto-hide counter, and to pause trial viewers at three
 * minutes. Changing quality goes through replay, which fetches a fresh play auth, rebuilds the
 * player at the saved position and persists the choice.
 */
package cn.com.melbemex.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.melbemex.BasicFile.BaseActivity;
import cn.com.melbemex.Model.Play;
import cn.com.melbemex.Model.PlayAuthInfo;
import cn.com.melbemex.Net.Api;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.LoadingDialog;
import cn.com.melbemex.Utils.SharedPreferencesUtils;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

public class HPlayerActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mAppVideoPlay;
    private LinearLayout mLlBottomBar;
    private SeekBar mProgress;
    private TextView mDefinition;
    private ProgressBar mPbLoading;
    private RelativeLayout mRlPrompt;

    private TextView mTvTitle;
    private TextView mAppVideoCurrentTime_left;
    private TextView mAppVideoEndTimeFull;
    private Play mPlay;
    private AliyunVodPlayer mAliyunVodPlayer;
    private String mCurrentDefinition;

    private IAliyunVodPlayer.PlayerState mPlayerState;
    /**
     * Driven by startUpdateTimer, which posts message 0 one second ahead; handleMessage calls
     * showVideoProgressInfo, which calls startUpdateTimer again, so the loop repeats until
     * stopUpdateTimer removes the pending message. It is built as a field while the activity is
     * constructed on the main thread, so the callback runs where views may be touched.
     */
    private Handler progressUpdateTimer = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            showVideoProgressInfo();
        }
    };

    private Button mBtnArticulation;
    private LinearLayout mLlArticulation;
    private SurfaceView mSvPlay;
    private Button mDtnHighDefinition;
    private Button mDtnSuperDefinition;
    private Button mDtnBlueDefinition;
    private Button definitionTextColor;
    private LinearLayout mLlDefinition;
    private TextView mTvProgress;
    /**
     * Video length in whole seconds, set in onPrepared.
     */
    private int mTotalDistance;
    /**
     * Seconds moved by one DPAD left or right press, derived in onPrepared.
     */
    private int mSeekStep;
    private Button mBtnOk;
    /**
     * False means trial viewing, where showVideoProgressInfo stops playback at 180000 ms; read
     * from the iscanplay extra, defaulting to true.
     */
    private boolean isCanPlay;
    private String UID;
    private boolean isswitch;
    private LoadingDialog loding;
    /**
     * Position in ms to resume from once the player is rebuilt: 0 on first start, set by replay
     * before the old player is released, and applied by seekTo in onPrepared.
     */
    private int mCurrentPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止该页锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // initView must run before initData and initListener, because both use the views it looks
        // up.
        setContentView(R.layout.activity_play);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        loding = new LoadingDialog(this);
        // Stays up until onPrepared dismisses it.
        loding.setMessage(getString(R.string.loding)).show();
        mPbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        mLlBottomBar = (LinearLayout) findViewById(R.id.ll_bottom_bar);
        mSvPlay = (SurfaceView) findViewById(R.id.sv_play);
        mProgress = (SeekBar) findViewById(R.id.app_video_seekBar);
        mBtnArticulation = (Button) findViewById(R.id.btn_articulation);
        mLlArticulation = (LinearLayout) findViewById(R.id.ll_articulation);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mAppVideoEndTimeFull = (TextView) findViewById(R.id.app_video_endTime_full);
        mAppVideoCurrentTime_left = (TextView) findViewById(R.id.app_video_currentTime_left);
        mLlDefinition = (LinearLayout) findViewById(R.id.ll_definition);
        mDtnHighDefinition = (Button) findViewById(R.id.btn_high_definition);
        mDtnSuperDefinition = (Button) findViewById(R.id.btn_suoer_definition);
        mDtnBlueDefinition = (Button) findViewById(R.id.btn_blue_definition);
        mAppVideoPlay = (ImageView) findViewById(R.id.app_video_play);
        mDefinition = (TextView) findViewById(R.id.app_video_stream);
        mRlPrompt = (RelativeLayout) findViewById(R.id.rl_prompt);
        mBtnOk = (Button) findViewById(R.id.btn_ok);

        mTvProgress = (TextView) findViewById(R.id.tv_progress);
    }


    private void initData() {
        Intent intent = getIntent();
        // mPlay is used below without a null check, so the launching intent must supply the PLAY
        // extra.
        this.mPlay = (Play) intent.getSerializableExtra("PLAY");
        this.isCanPlay = intent.getBooleanExtra("iscanplay", true);
        // An empty string when no user id has been saved; it is still passed to addWatch.
        this.UID = (String) SharedPreferencesUtils.getParam(this, "User_uid", "");

        //添加播放记录
        Api.getInstance().addWatch(UID, mPlay.getVid(), mPlay.getSid());
        if (!TextUtils.isEmpty(mPlay.getVdtitle())) {
            mTvTitle.setText(mPlay.getVdtitle());
        }

        // Quality code stored by replay; SD is used when nothing has been saved yet, so a first
        // run plays the curl stream.
        mCurrentDefinition = SharedPreferencesUtils.getParam(HPlayerActivity.this, "definition", "SD").toString();
        setCurrentDefinition(mCurrentDefinition);

        setAliyunPlayer(mCurrentDefinition);
    }

    /**
     * 设置当前画质字段值
     * @param definition
     */
    private void setCurrentDefinition(String definition) {
        // Highlights the button of the active quality and whites the other two; any code other
        // than SD or HD, such as 2K, falls to the third branch, matching the URL choice in
        // setAliyunPlayer.
        if (definition.equals("SD")) {
            mDefinition.setText("高清");
            mDtnHighDefinition.setTextColor(getResources().getColor(R.color.simple_player_stream_name_playing));
            mDtnSuperDefinition.setTextColor(getResources().getColor(R.color.color_white));
            mDtnBlueDefinition.setTextColor(getResources().getColor(R.color.color_white));
        }else if (definition.equals("HD")) {
            mDefinition.setText("超清");
            mDtnHighDefinition.setTextColor(getResources().getColor(R.color.color_white));
            mDtnSuperDefinition.setTextColor(getResources().getColor(R.color.simple_player_stream_name_playing));
            mDtnBlueDefinition.setTextColor(getResources().getColor(R.color.color_white));
        }else {
            mDefinition.setText("蓝光");
            mDtnHighDefinition.setTextColor(getResources().getColor(R.color.color_white));
            mDtnSuperDefinition.setTextColor(getResources().getColor(R.color.color_white));
            mDtnBlueDefinition.setTextColor(getResources().getColor(R.color.simple_player_stream_name_playing));
        }
    }


    private void initListener() {

        mDtnHighDefinition.setOnClickListener(this);
        mDtnSuperDefinition.setOnClickListener(this);
        mDtnBlueDefinition.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);

        //拖动进度条
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek, because the setProgress calls from the timer and
                // the DPAD handlers also fire this listener, with fromUser false. Progress is in
                // milliseconds, since showVideoProgressInfo sets the max to the duration in ms.
                if (fromUser)
                {
                    mAliyunVodPlayer.seekTo(progress);
                }
            }
        });

            
    }

    private void setAliyunPlayer(String definition) {
        // replay calls this again after releasing the old player, so every listener below is
        // attached to the fresh instance and reaches it through the mAliyunVodPlayer field.
        mAliyunVodPlayer = new AliyunVodPlayer(this);
        mAliyunVodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Duration is in ms, so mTotalDistance is in seconds. mSeekStep is the DPAD
                // seek step in seconds, with a floor of 5. For example, 7,200,000 ms gives 7200 s
                // and a step of 7. An 1800 s video gives 1, which is raised to 5.
                mTotalDistance = (int) (mAliyunVodPlayer.getDuration() / 1000);
                mSeekStep = mTotalDistance / 1000;
                if (mSeekStep < 5)
                {
                    mSeekStep = 5;
                }
                //准备成功后可以调用start()开始播放视频
                mAliyunVodPlayer.start();
                if (loding != null) {
                    loding.dismiss();
                }
                //跳转至上一次播放的位置
                mAliyunVodPlayer.seekTo(mCurrentPos);
                mAppVideoPlay.setImageResource(R.drawable.simple_player_icon_media_pause);
                mAppVideoEndTimeFull.setText(generateTime(mAliyunVodPlayer.getDuration()));
                // Starts the one-second progress loop.
                showVideoProgressInfo();
            }
        });

        //通过这个方法设置加载(缓冲)的进度。百分比
        mAliyunVodPlayer.setOnBufferingUpdateListener(new IAliyunVodPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(int percent) {
                updateBufferingProgress(percent);
            }
        });

        //报错信息
        mAliyunVodPlayer.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int code, int extra, String message) {
                // These codes only show the spinner; the player is left as it is.
                if (code == 511 || code == 401) {
                    mPbLoading.setVisibility(View.VISIBLE);
                }
                // Rebuilds the player through replay, using the quality saved in preferences.
                if (code == 601 ) {
                    mCurrentDefinition = SharedPreferencesUtils.getParam(HPlayerActivity.this, "definition", "SD").toString();
                    replay(mCurrentDefinition);
                }
            }
        });

        //准备视频的过程(网络链接中的)
        mAliyunVodPlayer.setOnLoadingListener(new IAliyunVodPlayer.OnLoadingListener() {
            @Override
            public void onLoadStart() {
                mPbLoading.setVisibility(View.VISIBLE);
                mTvProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadEnd() {
                mPbLoading.setVisibility(View.GONE);
                mTvProgress.setVisibility(View.GONE);
            }

            @Override
            public void onLoadProgress(int prosess) {
                mTvProgress.setText(prosess + "%");
            }
        });

        //播放结束监听
        mAliyunVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Only stops the progress loop; the player is neither released nor reset here.
                stopUpdateTimer();
            }
        });

        // Binds the holder straight away, because adding a callback to a surface that already
        // exists does not fire surfaceCreated for it.
        mAliyunVodPlayer.setDisplay(mSvPlay.getHolder());

        mPlay.getVideoid();

        // SD picks curl, HD picks burl, and any other code (the buttons send 2K) picks aurl, the
        // same three-way split as setCurrentDefinition.
        String url;
        if (definition.equals("SD")) {
            url = mPlay.getCurl();
        }else if (definition.equals("HD")){
            url = mPlay.getBurl();
        }else {
            url = mPlay.getAurl();
        }
        AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        asb.setSource(url);
        mAliyunVodPlayer.prepareAsync(asb.build());
        //添加SurfaceView回调
        mSvPlay.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mAliyunVodPlayer.setDisplay(holder);

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                mAliyunVodPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }


    //更新加载(缓冲)的进度
    private void updateBufferingProgress(int percent)
    {
        // The buffered amount uses the same ms units as the main progress: a 600000 ms video at 25
        // percent gives 150000.
        int duration = (int) mAliyunVodPlayer.getDuration();
        int progress = (int) (duration * percent * 1.0f / 100);
        mProgress.setSecondaryProgress(progress);
    }

    //更新当前进度和播放进度
    private void showVideoProgressInfo()
    {
        int curPosition = (int) mAliyunVodPlayer.getCurrentPosition();
        int duration = (int) mAliyunVodPlayer.getDuration();
        // Trial cut-off: at 180000 ms the prompt replaces both control bars, playback pauses and
        // focus moves to the OK button, whose click finishes the activity. The check runs on every
        // tick, so playback at or past that point is paused again each second.
        if (!isCanPlay) {
            if (curPosition>=180000) {
                mRlPrompt.setVisibility(View.VISIBLE);
                mLlArticulation.setVisibility(View.GONE);
                mLlBottomBar.setVisibility(View.GONE);
                mAliyunVodPlayer.pause();
                mBtnOk.requestFocus();
            }
        }
        mProgress.setMax(duration);
        mProgress.setProgress(curPosition);
        // Re-arms the loop; this call is what makes the Handler repeat.
        startUpdateTimer();
    }

    private void startUpdateTimer()
    {
        // Clearing first keeps a single tick pending even when onPrepared calls in while a loop is
        // already running.
        progressUpdateTimer.removeMessages(0);
        mAppVideoCurrentTime_left.setText(generateTime(mAliyunVodPlayer.getCurrentPosition()));
        //展示进度
        progressUpdateTimer.sendEmptyMessageDelayed(0, 1000);
        // Auto-hide: each tick with the bar visible adds one, and past 5 (the sixth tick, about
        // six seconds) the bar hides. The key handlers set mCount back to 0 to restart the count.
        if (mLlBottomBar.getVisibility() == View.VISIBLE) {
            mCount ++;
            if (mCount>5) {
                mLlBottomBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
//正常播放下，从后台返回不需要调用start。只需要在onStop having called pause()的情况下调用
        resumePlayerState();
    }

    @Override
    protected void onStop() {
        super.onStop();
//在onStop回调中必须调用pause
        savePlayerState();
    }

    @Override
    protected void onDestroy() {
//销毁player
        mAliyunVodPlayer.stop();

        mAliyunVodPlayer.release();
        stopUpdateTimer();
        progressUpdateTimer = null;
        super.onDestroy();
    }


    private void resumePlayerState()
    {
        // Only the Paused and Started states saved by savePlayerState are acted on; any other
        // state, or null if onStop has not run yet, leaves the player untouched.
        if (mPlayerState == IAliyunVodPlayer.PlayerState.Paused)
        {
            mAliyunVodPlayer.pause();
        }
        else if (mPlayerState == IAliyunVodPlayer.PlayerState.Started)
        {
            mAliyunVodPlayer.start();
        }
    }


    private void savePlayerState()
    {
        // The state is read before pausing, so a playing video is recorded as Started and
        // restarted in onResume.
        mPlayerState = mAliyunVodPlayer.getPlayerState();
        if (mAliyunVodPlayer.isPlaying()) {
            mAliyunVodPlayer.pause();
        }
    }


    private void stopUpdateTimer()
    {
        progressUpdateTimer.removeMessages(0);
    }


    /**
     * Ticks since the bottom bar was last shown or used; see startUpdateTimer.
     */
    int mCount = 0;

    /**
     * True while the bottom bar is in charge and the quality panel is closed; MENU flips it. It
     * decides whether the DPAD and center keys control playback or move focus in the panel.
     */
    boolean PLAY_MENU_STATE = true;

    /**
     * Tracks the play/pause toggle of the center key only; key presses set it and the player is
     * never asked, so it starts true to match onPrepared starting playback.
     */
    boolean IS_PLAYING = true;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                // With the quality panel open, BACK closes it and brings back the bottom bar
                // instead of leaving.
                if (mLlArticulation.getVisibility() == View.VISIBLE) {
                    PLAY_MENU_STATE = true;
                    mLlArticulation.setVisibility(View.GONE);
                    mLlBottomBar.setVisibility(View.VISIBLE);
                    mBtnArticulation.setFocusable(false);
                    mLlDefinition.setFocusable(false);
                    mCount = 0;
                }
                else {
                    mAliyunVodPlayer.pause();
                    finish();
                }
                return true;
            case KeyEvent.KEYCODE_MENU:
                if (PLAY_MENU_STATE) {
                    PLAY_MENU_STATE = false;
                    mLlBottomBar.setVisibility(View.GONE);
                    mLlArticulation.setVisibility(View.VISIBLE);
                    mBtnArticulation.setFocusable(true);
                    mLlDefinition.setFocusable(true);
                    mBtnArticulation.requestFocus();
                }else {
                    PLAY_MENU_STATE = true;
                    mLlArticulation.setVisibility(View.GONE);
                    mLlBottomBar.setVisibility(View.VISIBLE);
                    mBtnArticulation.setFocusable(false);
                    mLlDefinition.setFocusable(false);
                    mCount = 0;
                }

                return true;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Play and pause toggle only in bar mode.
                if (PLAY_MENU_STATE) {
                    if (IS_PLAYING) {
                        mAliyunVodPlayer.pause();
                        IS_PLAYING = false;
                        mAppVideoPlay.setImageResource(R.drawable.simple_player_arrow_white_24dp);
                    }else {
                        mAliyunVodPlayer.start();
                        IS_PLAYING = true;
                        mAppVideoPlay.setImageResource(R.drawable.simple_player_icon_media_pause);
                    }
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (PLAY_MENU_STATE) {
                    // The first left or right press only reveals a hidden bar; seeking starts with
                    // the next press.
                    if (mLlBottomBar.getVisibility() == View.GONE ) {
                        mLlBottomBar.setVisibility(View.VISIBLE);
                    }else {
                        // The position is cut to whole seconds before stepping: at 125400 ms with
                        // a step of 7, endProgress is 118 and the seek goes to 118000 ms.
                        int currentProgress = (int) (mAliyunVodPlayer.getCurrentPosition()/1000);
                        int endProgress = currentProgress - mSeekStep;
                        mProgress.setProgress(endProgress * 1000);
                        mAliyunVodPlayer.seekTo(endProgress * 1000);
                    }
                    mCount = 0;
                }else {
                    // In panel mode, left and right move focus between the quality buttons instead
                    // of seeking.
                    mDtnSuperDefinition.requestFocus();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (PLAY_MENU_STATE) {
                    if (mLlBottomBar.getVisibility() == View.GONE ) {
                        mLlBottomBar.setVisibility(View.VISIBLE);
                    }else {
                        int currentProgress = (int) (mAliyunVodPlayer.getCurrentPosition()/1000);
                        int endProgress = currentProgress + mSeekStep;
                        Toast.makeText(this, "right", Toast.LENGTH_SHORT).show();
                        mProgress.setProgress(endProgress * 1000);
                        mAliyunVodPlayer.seekTo(endProgress * 1000);
                    }
                    mCount = 0;
                }else {
                    mBtnArticulation.requestFocus();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each quality button calls replay with its code; the choice is saved only when replay
            // rebuilds the player.
            case R.id.btn_high_definition:
                isswitch = true;
                replay("SD");
                break;
            case R.id.btn_suoer_definition:
                isswitch = true;
                replay("HD");
                break;
            case R.id.btn_blue_definition:
                isswitch = true;
                replay("2K");
                break;
            case R.id.btn_ok:
                finish();
                break;
        }
    }

    /**
     * Asks the API for a play auth for the current video id, then rebuilds the player at the
     * current position with the chosen quality, saves the choice and updates the labels.
     */
    private void replay(final String definition) {
        Api.getInstance().getPlayAuth(mPlay.getVideoid(), new Api.Result<PlayAuthInfo>() {
            @Override
            public void onSuccess(PlayAuthInfo playAuthInfo) {
                // Captured before the old player is stopped, so that onPrepared of the new player
                // can seek back to it.
                mCurrentPos = (int) mAliyunVodPlayer.getCurrentPosition();

                mPlay.setPlayAuth(playAuthInfo.getPlayAuth());
                // An empty video id in the response keeps the existing one.
                if (!TextUtils.isEmpty(playAuthInfo.getVideoMeta().getVideoId())) {
                    mPlay.setVideoid(playAuthInfo.getVideoMeta().getVideoId());
                }

                // The old player is stopped and released before setAliyunPlayer creates its
                // replacement, and stopUpdateTimer drops any pending tick that would still query
                // it.
                AliyunVodPlayer tmpVodPlayer = mAliyunVodPlayer;
                if (tmpVodPlayer != null) {
                    tmpVodPlayer.stop();
                    tmpVodPlayer.release();
                }
                mAliyunVodPlayer = null;
                stopUpdateTimer();
                setAliyunPlayer(definition);
                // Hides and shows the surface view again around the rebuild; any later
                // surfaceCreated reaches the new player through the field.
                if (mSvPlay != null) {
                    mSvPlay.setVisibility(View.GONE);
                    mSvPlay.setVisibility(View.VISIBLE);
                }
                SharedPreferencesUtils.setParam(HPlayerActivity.this, "definition", definition);
                setCurrentDefinition(definition);

            }

            @Override
            public void onError(String errorMessage) {
                // On failure the player is rebuilt only when the Play has no video id; otherwise
                // this method changes nothing and the current stream keeps playing.
                if (TextUtils.isEmpty(mPlay.getVideoid())) {
                    mCurrentPos = (int) mAliyunVodPlayer.getCurrentPosition();
                    AliyunVodPlayer tmpVodPlayer = mAliyunVodPlayer;
                    if (tmpVodPlayer != null) {
                        tmpVodPlayer.stop();
                        tmpVodPlayer.release();
                    }
                    mAliyunVodPlayer = null;
                    stopUpdateTimer();
                    setAliyunPlayer(definition);
                    if (mSvPlay != null) {
                        mSvPlay.setVisibility(View.GONE);
                        mSvPlay.setVisibility(View.VISIBLE);
                    }
                    SharedPreferencesUtils.setParam(HPlayerActivity.this, "definition", definition);
                    setCurrentDefinition(definition);
                }
            }
        });


    }

    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss once an hour is reached: 65000 gives 01:05 and
     * 3725000 gives 01:02:05, while zero or less gives 00:00.
     */
    private String generateTime(long time) {
        String timeStr = null;
        if (time<=0) {
            timeStr = "00:00";
        }else {
            int totalSecond = (int) (time / 1000);
            int second = totalSecond%60;
            int minute = (totalSecond/60)%60;
            int hour = (totalSecond/3600);
            if (hour>0) {
                timeStr = String.format("%02d:%02d:%02d", hour, minute, second);
            }else {
                timeStr = String.format("%02d:%02d", minute, second);
            }
        }
        return timeStr;
    }
}
