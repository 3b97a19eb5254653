/*
 * Shows a variety-show episode's detail page on a TV remote: an embedded player, an episode list,
 * trailers, recommendations and cast, with a switch to fullscreen playback. onCreate wires the
 * views and player callbacks, then initDatas starts up to three network requests whose callbacks
 * fill the sections; the play-info callback picks a stream URL by the saved definition and starts
 * the player. Choosing an episode, trailer or recommendation, or reaching the end of an episode,
 * goes through switchDataSource, which stops the player and reruns the same requests for the new
 * ids. A one-second Handler loop refreshes the seek bar and clock, auto-hides the bottom bar and
 * enforces a three-minute preview when the item has no playback permission. onKeyDown routes D-pad
 * keys using focus flags that the list listeners and focus callbacks keep up to date.
 */
package cn.com.melbemex.Activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.melbemex.Adapter.ActorsAdapter;
import cn.com.melbemex.Adapter.DirectorAdapter;
import cn.com.melbemex.Adapter.RecommendTrailersAdpater;
import cn.com.melbemex.Adapter.RecyclerViewAdapter;
import cn.com.melbemex.Adapter.TheVarietyDetailActivity_VideosAdapter;
import cn.com.melbemex.Adapter.TrailersAdpater;
import cn.com.melbemex.BasicFile.BaseActivity;
import cn.com.melbemex.BasicFile.BaseInterface;
import cn.com.melbemex.Model.Actors;
import cn.com.melbemex.Model.Intro;
import cn.com.melbemex.Model.IntroductionBean;
import cn.com.melbemex.Model.MoviePlayActivity_MovieInfoBean;
import cn.com.melbemex.Model.Movieclips;
import cn.com.melbemex.Model.Onlinelist;
import cn.com.melbemex.Model.Play;
import cn.com.melbemex.Model.Recommendvideo;
import cn.com.melbemex.Model.TheTrailers_Bean;
import cn.com.melbemex.Model.Videos;
import cn.com.melbemex.Net.Api;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.LoadingDialog;
import cn.com.melbemex.Utils.ScreenUtils;
import cn.com.melbemex.Utils.SharedPreferencesUtils;
import cn.com.melbemex.widget.IVodPlayListener;
import cn.com.melbemex.widget.TXPlayerView;

import com.open.androidtvwidget.bridge.EffectNoDrawBridge;
import com.open.androidtvwidget.bridge.RecyclerViewBridge;
import com.open.androidtvwidget.recycle.LinearLayoutManagerTV;
import com.open.androidtvwidget.recycle.OnChildSelectedListener;
import com.open.androidtvwidget.recycle.RecyclerViewTV;
import com.open.androidtvwidget.view.MainUpView;
import com.open.androidtvwidget.view.SmoothVorizontalScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * 综艺详情及电影中的预告片
 */
public class TheVarietyListDetailActivity extends BaseActivity implements BaseInterface, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Ids of the item being shown; initialised from the Intent and replaced by switchDataSource,
     * and SID is also overwritten by the play-info response when that response carries one.
     */
    private String CID, VID, SID, UID, TOKEN;
    private Button button1;
    private Intro intor;
    private TextView textView1;
    private String collectNum;
    private LoadingDialog loding;
    private String anim_content;
    private String mTitle;
    /**
     * Every Retrofit call started by the three request methods is added here so onDestroy can
     * cancel whatever is still in flight.
     */
    private List<Call> mCallList;
    private String tag = "TheVarietyActivity";
    private Onlinelist onlinelist;
    private TXPlayerView playerView;
    private RelativeLayout rl_loading;
    private LinearLayout llAnim;
    private TextView tvAnimContent;
    private SmoothVorizontalScrollView smoothVorizontalScrollView;
    private Button mBtnOk;
    private ImageView ivPlayBg;
    private LinearLayout mLlDefinition;
    private Button mBtnArticulation;
    private LinearLayout mLlIntroduce;
    private TextView mAppVideoEndTimeFull;
    private TextView mTvTitle;
    private TextView mAppVideoCurrentTime_left;
    private LinearLayout mLlBottomBar;
    private LinearLayout mLlArticulation;
    private RelativeLayout mRlPrompt;
    private TextView mTvProgress;
    private ProgressBar mPbLoading;
    private ImageView iv_loading;
    private ImageButton mAppVideoPlay;
    private Button mDtnHighDefinition;
    private Button mDtnSuperDefinition;
    private Button mDtnBlueDefinition;
    private TextView mDefinition;
    private SeekBar mProgress;
    private LinearLayout layout_trailers;
    private LinearLayout layout_recommendation;
    private LinearLayout layout_the_programme;
    private RecyclerView recy_director;
    private RecyclerView recy_actor;
    private TextView tv_fastName;
    private TextView tv_intro;
    private LinearLayout layout_director;
    private LinearLayout layout_actor;
    private RadioButton button_movie_play;
    private RadioButton button_open_vip;
    private RecyclerViewTV recyclerViewTV_the_programme;
    private RecyclerViewTV recyclerViewTV_trailers_list;
    private RecyclerViewTV recyclerViewTV_recommendation;
    private int mDistance;
    private int mProgressDistance;
    /**
     * Guard for the seek bar listener: false means the next progress change comes from a key seek
     * and must move the player; true means it is a display update from the timer and must be
     * ignored.
     */
    boolean isAutoProgress;

    /**
     * Set-up order matters: views must be bound before any listener or request touches them, and
     * the player gets its callbacks in initAlinyunListener before initDatas starts requests whose
     * success handler starts playback.
     */
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_variety);
        screenWidth = ScreenUtils.getScreenWidth(this);//屏幕宽度
        // Width of one of six equal tiles across the screen after 20dp side margins and five 12dp
        // gaps; with a 1920px screen at 1px per dp this is (1920 - 40 - 60) / 6 = 303, later used
        // to size the trailer and recommendation rows.
        paramsWidth = (screenWidth - ScreenUtils.dp2px(this, 20) * 2 - ScreenUtils.dp2px(this, 12) * 5) / 6;
        // 初始化
        mCallList = new ArrayList<>();
        // The dialog stays up until the play-info request answers (either way) or the player
        // reports it is prepared.
        loding = new LoadingDialog(this);
        loding.setMessage(getString(R.string.loding)).show();
        initViews();
        initAlinyunListener();
        initDatas();
        initViewsKeyClick();
        initListener();
    }

    /**
     * Re-arms the one-time jump to VIPActivity each time the activity becomes visible, so a user
     * returning from that screen can be sent there again when a preview runs out.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isFristToVip = true;
    }

    /**
     * Needs myplay to be set, so it is called from the play-info success callback; the stored
     * definition defaults to "SD" when none has been saved.
     */
    private void initAliyunPlayer() {

        mCurrentDefinition = SharedPreferencesUtils.getParam(this, "definition", "SD").toString();
        setCurrentDefinition(mCurrentDefinition);
        // Starts playback with the URL matching the stored definition (with fallbacks inside
        // setSourceData).
        setSourceData(mCurrentDefinition);

    }

    /**
     * Registers the click and focus handlers on views bound in initViews; the focus listener on
     * the blue-definition button and the player feeds onFocusChange, which tracks isFocuseBlueDef
     * and the player border colour.
     */
    private void initListener() {
        recyclerViewTV_the_programme.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Key seeks clear isAutoProgress right before calling setProgress, so this branch
                // turns that one change into a real seek and then re-arms the guard; timer updates
                // arrive with the guard already true and are ignored.
                if (!isAutoProgress) {
                    isAutoProgress = true;
                    playerView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mAppVideoPlay.setOnClickListener(this);
        mDtnHighDefinition.setOnClickListener(this);
        mDtnSuperDefinition.setOnClickListener(this);
        mDtnBlueDefinition.setOnClickListener(this);
        mDtnBlueDefinition.setOnFocusChangeListener(this);
        mBtnOk.setOnClickListener(this);
        playerView.setOnClickListener(this);
        playerView.setOnFocusChangeListener(this);
        btnOpenVip.setOnClickListener(this);
    }

    /**
     * Binds every view, configures the lists and the focus-highlight view, and sizes the small
     * player; must run before any method that reads these fields.
     */
    @Override
    public void initViews() {
        playerView = (TXPlayerView) findViewById(R.id.playerView);
        rlPlay = (RelativeLayout) findViewById(R.id.rl_play);
        btnOpenVip = (Button) findViewById(R.id.btn_open_vip);
        rLTrySee = (RelativeLayout) findViewById(R.id.rl_bottom_trySee);
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        llAnim = (LinearLayout) findViewById(R.id.ll_anim);
        tvAnimContent = (TextView) findViewById(R.id.tv_anim_content);
        smoothVorizontalScrollView = (SmoothVorizontalScrollView) findViewById(R.id.myscroll);
        mBtnOk = (Button) findViewById(R.id.btn_ok);
        ivPlayBg = (ImageView) findViewById(R.id.iv_play_bg);
        mLlDefinition = (LinearLayout) findViewById(R.id.ll_definition);
        mBtnArticulation = (Button) findViewById(R.id.btn_articulation);
        mLlIntroduce = (LinearLayout) findViewById(R.id.layout_the_film_introduce);
        mAppVideoEndTimeFull = (TextView) findViewById(R.id.app_video_endTime_full);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mAppVideoCurrentTime_left = (TextView) findViewById(R.id.app_video_currentTime_left);
        mLlBottomBar = (LinearLayout) findViewById(R.id.ll_bottom_bar);
        mLlArticulation = (LinearLayout) findViewById(R.id.ll_articulation);
        mRlPrompt = (RelativeLayout) findViewById(R.id.rl_prompt);
        mTvProgress = (TextView) findViewById(R.id.tv_progress);
        mPbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        iv_loading = (ImageView) findViewById(R.id.iv_loading);
        mAppVideoPlay = (ImageButton) findViewById(R.id.app_video_play);
        mDtnHighDefinition = (Button) findViewById(R.id.btn_high_definition);
        mDtnSuperDefinition = (Button) findViewById(R.id.btn_suoer_definition);
        mDtnBlueDefinition = (Button) findViewById(R.id.btn_blue_definition);
        mDefinition = (TextView) findViewById(R.id.app_video_stream);
        mProgress = (SeekBar) findViewById(R.id.app_video_seekBar);
        textView1 = (TextView) findViewById(R.id.textView1);
        button1 = (Button) findViewById(R.id.button1);
        //预告片 线性布局
        layout_trailers = linearLayoutById(R.id.the_series_detail_layout_trailers);
        //为你推荐 线性布局
        layout_recommendation = linearLayoutById(R.id.the_series_detail_layout_recommendation);
        //本期综艺 线性布局
        layout_the_programme = linearLayoutById(R.id.the_series_detail_layout_the_programme);

        //初始化导演和演员的布局 ************
        recy_director = (RecyclerView) findViewById(R.id.the_film_details_recycViw_fastDirector);
        recy_actor = (RecyclerView) findViewById(R.id.the_film_details_recycViw_actor);
        // 使得recyclerView 失去焦点
        recy_director.setFocusable(false);
        recy_actor.setFocusable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager02 = new LinearLayoutManager(this);

        recy_director.setLayoutManager(layoutManager);
        recy_actor.setLayoutManager(layoutManager02);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager02.setOrientation(LinearLayoutManager.HORIZONTAL);

        tv_fastName = tvById(R.id.the_film_details_tv_fastName);
        tv_intro = tvById(R.id.the_film_details_tv_intro);

        layout_director = linearLayoutById(R.id.the_film_details_layout_Director);
        layout_actor = linearLayoutById(R.id.the_film_details_layout_Actor);

        button_movie_play = (RadioButton) findViewById(R.id.the_film_details_button_movies_play);
        button_movie_play.setOnClickListener(this);
        // The play button holds initial focus, and the key handlers and back() return focus here
        // when leaving a list or fullscreen.
        button_movie_play.requestFocus();
        button_movie_play.setFocusable(true);
        //开通会员
        button_open_vip = (RadioButton) findViewById(R.id.the_film_details_button_open_vip);
        button_open_vip.setOnClickListener(this);

        //本期综艺RecyclerView
        recyclerViewTV_the_programme = (RecyclerViewTV) findViewById(R.id.the_variety_list_detail_the_programme);
        //预告片RecyclerView
        recyclerViewTV_trailers_list = (RecyclerViewTV) findViewById(R.id.the_series_detail_trailers_list);
        //为你推荐RecyclerView
        recyclerViewTV_recommendation = (RecyclerViewTV) findViewById(R.id.recycler_recommendation);

        // MainUpView with EffectNoDrawBridge draws the moving focus frame; list selections and
        // onFocusChange call setFocusView with the new and previous view so the frame animates
        // between them over 200 ms.
        mainUpView1 = (MainUpView) findViewById(R.id.mainUpView1);
        effectNoDrawBridge = new EffectNoDrawBridge();
        effectNoDrawBridge.setTranDurAnimTime(200);
        mainUpView1.setEffectBridge(effectNoDrawBridge);


        // All three lists are horizontal; only the episode and recommendation lists get a
        // placeholder adapter of 20 items until their request answers.
        recyclerView_LinerLayout_the_programme(LinearLayoutManager.HORIZONTAL);
        recyclerView_LinerLayout_trailers(LinearLayoutManager.HORIZONTAL);
        recyclerView_LinerLayout__recommendation(LinearLayoutManager.HORIZONTAL);
        // Gives the player box and introduction panel their non-fullscreen size; startAnimNarrow
        // calls the same method to restore it.
        setSelfAdapterLayoutParams();

    }

    /**
     * 初始化播放器监听
     */
    private void initAlinyunListener() {

        // Player callbacks drive the UI: onPrepared finishes loading and starts the one-second
        // progress loop, onCompletion moves on to the next episode, and load events toggle the
        // fullscreen spinner.
        playerView.initPlayer(new IVodPlayListener() {
            @Override
            public void onPrepared() {

                //准备完成
                // 获取视频总时间
                mDistance = (int) (playerView.getDuration() / 1000);
                // 进度条每次点击增长
                mProgressDistance = progressRate;

                if (loding != null)
                    loding.dismiss();


                // isReplay is set by replay() after it saved the position and stopped the stream,
                // so a definition change resumes at the same point instead of restarting from
                // zero.
                if (isReplay) {
                    isReplay = false;
                    playerView.seekTo(mCurrentPos);
                }

                stopLoadingAnimation();
                // 当前状态: 播放
                mAppVideoPlay.setImageResource(R.drawable.simple_player_icon_media_pause);
                mAppVideoEndTimeFull.setText(generateTime(playerView.getDuration()));
                // 初始化进度条
                showVideoProgressInfo();
            }

            @Override
            public void onCompletion() {//播放结束
                // The timer is stopped before switching so the progress loop does not keep reading
                // a finished stream while the next episode loads.
                stopUpdateTimer();

                autoCompletePlay();
            }

            @Override
            public void onBufferingUpdate(int percent) {//更新当前缓冲进度
                updateBufferingProgress(percent);
            }

            @Override
            public void reply() {
                // Re-reads the saved definition so a replay request from the player uses whatever
                // the user last chose.
                mCurrentDefinition = SharedPreferencesUtils.getParam(TheVarietyListDetailActivity.this, "definition", "SD").toString();


                // 重播
                replay(mCurrentDefinition);
            }

            @Override
            public void onLoadStart() {//开始加载
                // The loading spinner and percentage are shown only in fullscreen; in the small
                // view the loading animation from startLoadingAnimation covers this instead.
                if (isPlayEnlager) {
                    mPbLoading.setVisibility(View.VISIBLE);
                    mTvProgress.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onLoadEnd() { //结束加载
                mPbLoading.setVisibility(View.GONE);
                mTvProgress.setVisibility(View.GONE);
            }

            @Override
            public void onLoadProgress(int progress) {//进度加载
                mTvProgress.setText(progress + "%");
            }
        });
    }

    /**
     * 为你推荐 的RecyclerView
     */
    public void recyclerView_LinerLayout__recommendation(int Orientation) {
        // The padding values go to the TV layout manager that scrolls the selected child; the
        // vertical branch uses the same two dimensions for bottom and top.
        final LinearLayoutManagerTV layoutManager = new LinearLayoutManagerTV(this);
        if (Orientation == LinearLayoutManager.HORIZONTAL) {
            layoutManager.setLeftPadding((int) (getResources().getDimension(R.dimen.px250)));
            layoutManager.setRightPadding((int) (getResources().getDimension(R.dimen.px150)));
        } else {
            layoutManager.setBottomPadding((int) (getResources().getDimension(R.dimen.px250)));
            layoutManager.setTopPadding((int) (getResources().getDimension(R.dimen.px150)));
        }
        // On selection the item is raised above its siblings so the enlarged highlight is not
        // drawn under neighbours; isFocusRecommend tells onKeyDown that UP must leave this row.
        layoutManager.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View view, int position, int childCount) {
                view.bringToFront();
                // 1.06 is the scale the focus frame applies to recommendation items; the other two
                // rows use 1.07.
                effectNoDrawBridge.setFocusView(view, oldView, 1.06f);
                oldView = view;
                isFocusRecommend = true;
            }

        });
        layoutManager.setOrientation(Orientation);
        recyclerViewTV_recommendation.getItemAnimator().setAddDuration(0);
        recyclerViewTV_recommendation.setLayoutManager(layoutManager);
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(20);
        recyclerViewTV_recommendation.setAdapter(recyclerViewAdapter);
    }

    /**
     * 设置预告片实例RecyclerView
     */
    public void recyclerView_LinerLayout_trailers(int Orientation) {
        // Same layout set-up as the other rows, but no adapter is set here; DisplayTheData
        // attaches one when the trailer request returns clips.
        LinearLayoutManagerTV layoutManager = new LinearLayoutManagerTV(this);
        if (Orientation == LinearLayoutManager.HORIZONTAL) {
            layoutManager.setLeftPadding((int) (getResources().getDimension(R.dimen.px250)));
            layoutManager.setRightPadding((int) (getResources().getDimension(R.dimen.px150)));
        } else {
            layoutManager.setBottomPadding((int) (getResources().getDimension(R.dimen.px250)));
            layoutManager.setTopPadding((int) (getResources().getDimension(R.dimen.px150)));
        }
        layoutManager.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View view, int position, int childCount) {
                view.bringToFront();
                effectNoDrawBridge.setFocusView(view, oldView, 1.07f);
                oldView = view;
            }

        });
        layoutManager.setOrientation(Orientation);
        recyclerViewTV_trailers_list.getItemAnimator().setAddDuration(0);
        recyclerViewTV_trailers_list.setLayoutManager(layoutManager);


    }

    /**
     * Shared with setVideosDate, whose adapter set-up and item click handler use it to scroll the
     * episode row; it is assigned when initViews runs.
     */
    LinearLayoutManagerTV layoutManager;

    /**
     * 设置本期综艺实例的RecyclerView
     */
    public void recyclerView_LinerLayout_the_programme(int Orientation) {
        // Selecting an episode sets isProgram and clears isFocusRecommend so onKeyDown sends DOWN
        // to the trailer or recommendation row and UP back to the play button.
        layoutManager = new LinearLayoutManagerTV(this);
        if (Orientation == LinearLayoutManager.HORIZONTAL) {
            layoutManager.setLeftPadding((int) (getResources().getDimension(R.dimen.px250)));
            layoutManager.setRightPadding((int) (getResources().getDimension(R.dimen.px150)));
        } else {
            layoutManager.setBottomPadding((int) (getResources().getDimension(R.dimen.px250)));
            layoutManager.setTopPadding((int) (getResources().getDimension(R.dimen.px150)));
        }
        layoutManager.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View view, int position, int childCount) {
                view.bringToFront();
                effectNoDrawBridge.setFocusView(view, oldView, 1.07f);
                oldView = view;
                isProgram = true;
                isFocusRecommend = false;
            }

        });
        layoutManager.setOrientation(Orientation);
        recyclerViewTV_the_programme.getItemAnimator().setAddDuration(0);
        recyclerViewTV_the_programme.setLayoutManager(layoutManager);
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(20);
        recyclerViewTV_the_programme.setAdapter(recyclerViewAdapter);

    }

    /**
     * Reads the ids and caption from the Intent, reads the stored user id and token (empty string
     * when absent) and starts the requests that fill the page.
     */
    @Override
    public void initDatas() {
        Intent intent = getIntent();
        CID = intent.getStringExtra("CID");
        VID = intent.getStringExtra("VID");
        SID = intent.getStringExtra("SID");
        mTitle = intent.getStringExtra("title");
        anim_content = intent.getStringExtra("anim_content");
        // The caption shown over the loading animation is replaced only when the caller passed a
        // non-empty one.
        if (!TextUtils.isEmpty(anim_content))
            tvAnimContent.setText(anim_content);
        UID = (String) SharedPreferencesUtils.getParam(this, "User_uid", "");
        TOKEN = (String) SharedPreferencesUtils.getParam(this, "User_token", "");
        // The frame animation is started after the first layout pass; the listener removes itself
        // first, through the API-level-specific method, so it runs once.
        iv_loading.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    iv_loading.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    iv_loading.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                iv_loading.setImageResource(R.drawable.anim_loading);
                animDrawable = (AnimationDrawable) iv_loading.getDrawable();
                animDrawable.start();
            }
        });


        /** 播放信息及本期综艺 */
        MoviePlayInterface();

        // Without a VID the introduction and trailer requests are skipped, leaving those sections
        // with their placeholder content.
        if (VID != null) {
            IntroductionInterface();//简介及演职人员 api
            TheTrailersInterface();//预告片以及为你推荐 api
        }
    }

    private String aliyunPlayer;
    private String mCurrentDefinition;
    private Play myplay;
    /**
     * Episodes of the show from the play-info response; the item click handler and
     * autoCompletePlay read positions and episode numbers from this list.
     */
    private List<Videos> videos = new ArrayList<>();
    /**
     * Starts as an empty adapter so setVideosDate can attach its click listener even when the
     * response has no episodes.
     */
    private TheVarietyDetailActivity_VideosAdapter videosAdapter = new TheVarietyDetailActivity_VideosAdapter();
    private MoviePlayActivity_MovieInfoBean data = new MoviePlayActivity_MovieInfoBean();
    /**
     * Playback position in ms captured by replay() before the stream is stopped; onPrepared seeks
     * back to it while isReplay is true.
     */
    private int mCurrentPos;
    private boolean isReplay;
    private int currentPostion = 0;
    /**
     * Timestamps of the last right/left seek press; a value above zero means a seek in that
     * direction is still being accumulated in preProgress, and showVideoProgressInfo resets both
     * to zero on a normal tick.
     */
    private long currentTimeMillisRight = 0;
    private long currentTimeMillisLeft = 0;
    /**
     * False when the item is preview-only, which makes showVideoProgressInfo stop playback once
     * the position reaches three minutes.
     */
    boolean isCanPlay = true;
    private AnimationDrawable animDrawable;
    /**
     * True while the episode row has focus; set by row selection or the adapter's focus callback
     * and used by onKeyDown to route UP and DOWN.
     */
    private boolean isProgram;
    /**
     * Set after an episode is clicked so the reload that follows keeps the existing episode
     * adapter and its selection instead of rebuilding it; trailer and recommendation clicks clear
     * it.
     */
    private boolean isOnClickProgram;

    /**
     * 本期综艺等信息 api
     */
    private void MoviePlayInterface() {

        // Fetches the play data and episode list for TOKEN, SID, VID and UID; its success path is
        // what starts playback, so each switch of item goes through here.
        Call call=Api.getInstance().getMovieInfoBean(TOKEN, SID, VID, UID, new Api.Result<MoviePlayActivity_MovieInfoBean>() {
            @Override
            public void onSuccess(MoviePlayActivity_MovieInfoBean playActivity_movieInfoBean_all) {
                loding.dismiss();
                data = playActivity_movieInfoBean_all;
                //选集内容****************
                videos = data.getVideos();
                // An empty episode list hides the whole episode section rather than showing an
                // empty row.
                if (videos.size() == 0)
                    layout_the_programme.setVisibility(View.GONE);
                else
                    layout_the_programme.setVisibility(View.VISIBLE);
                //播放内容 ****************
                myplay = data.getPlay();
                if (!TextUtils.isEmpty(myplay.getSid()))
                    SID = myplay.getSid();
                collectNum = myplay.getCollect();
                // Is_power "1" allows full playback and "0" limits it to the three-minute preview;
                // any other value leaves isCanPlay unchanged from before.
                if (myplay.getIs_power().equals("1")) {
                    // The button label is built from the release time, given in seconds, formatted
                    // as a date by longToDate.
                    button_movie_play.setText("第" + longToDate(myplay.getPutawaytime()) + "期");
                    isCanPlay = true;
                }
                if (myplay.getIs_power().equals("0")) {
                    button_movie_play.setText("第" + longToDate(myplay.getPutawaytime()) + "期");
                    isCanPlay = false;
                }
                button_movie_play.requestFocus();
                initAliyunPlayer();
        /* 添加观看记录 **/
                if (!TextUtils.isEmpty(UID)) {
                    Api.getInstance().addWatch(UID, myplay.getVid(), myplay.getSid());
                }
                if (!TextUtils.isEmpty(myplay.getVdtitle())) {
                    mTvTitle.setText(myplay.getVdtitle());
                }

                // Fills the episode row last, after collectNum is set, because the adapter is
                // given the current episode number.
                setVideosDate();

            }

            @Override
            public void onError(String error) {
                loding.dismiss();
                stopLoadingAnimation();
                // Failure text from the API layer is shown to the user after the dialog and
                // animation are cleared, so the screen is not left loading.
                LongToast("失败" + error);
            }
        });
        mCallList.add(call);
    }

    /**
     * 填充适配器
     */
    private void setVideosDate() {
        // A fresh adapter is built only when there are episodes and the reload was not caused by
        // an episode click; after a click the old adapter stays and is updated in its item click
        // handler instead.
        if (videos.size() != 0 && !isOnClickProgram) {
            videosAdapter = new TheVarietyDetailActivity_VideosAdapter(this, videos, collectNum);

            //设置回调接口
            videosAdapter.setOnFocuseListener(new TheVarietyDetailActivity_VideosAdapter.OnFocuseListener() {
                @Override
                public void focuse(boolean isFocuse) {
                    isProgram = isFocuse;
                }
            });
            recyclerViewTV_the_programme.setAdapter(videosAdapter);
            // A rebuilt list starts scrolled to its first item.
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
        //设置回调接口
        videosAdapter.setmOnItemClickLitener(new TheVarietyDetailActivity_VideosAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                isOnClickProgram = true;
                // Caption for the loading overlay is the episode title followed by its release
                // time value as received.
                anim_content = videos.get(position).getVdtitle() + videos.get(position).getPutawaytime();
                tvAnimContent.setText(anim_content);
                // CID is passed empty for episodes; the cover image is passed through
                // SourceFactory.wrapPath.
                switchDataSource("", videos.get(position).getVid(), videos.get(position).getSid(), SourceFactory.wrapPath(videos.get(position).getVdimg()), videos.get(position).getVdtitle());
                // Tells the adapter which episode number is now current so it can mark it, then
                // scrolls that episode to the left edge.
                videosAdapter.updateItem(videos, videos.get(position).getCollect());
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    /**
     * The "more" button opens the full introduction; it reads intor, which is only set once the
     * introduction request has succeeded, and the button is hidden unless the text needs more than
     * one line.
     */
    @Override
    public void initViewsKeyClick() {
        button1.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TheVarietyListDetailActivity.this, IntroduceDetailActivity.class);
                intent.putExtra("videoname", intor.getName());
                intent.putExtra("introduce", intor.getIntroduce());
                startActivity(intent);
            }
        });
    }

    /**
     * 声明 预告片 集合
     */
    List<Movieclips> mymovieClips = new ArrayList<>();


    /**
     * 简介及演职人员 api
     */
    private void IntroductionInterface() {
        // Fetches the title, introduction and cast for VID and fills the introduction panel and
        // the director and actor rows; errors are ignored, leaving those views as they were.
        Call call=Api.getInstance().getVideoIntro(TOKEN, VID, new Api.Result<IntroductionBean>() {
            @Override
            public void onSuccess(IntroductionBean result) {
                IntroductionBean intro_bean = result;
                intor = intro_bean.getIntro();
                // Falls back to the title passed in by the caller or by switchDataSource when the
                // API returns no name.
                if (!TextUtils.isEmpty(intor.getName()))
                    tv_fastName.setText(intor.getName());
                else {
                    tv_fastName.setText(mTitle);
                }
                textView1.setText(getResources().getString(R.string.introduce02) + intor.getIntroduce());
                final String content = getResources().getString(R.string.introduce02) + intor.getIntroduce();
                // Line count is only known after layout, so the check runs in a one-shot global
                // layout listener that removes itself before acting.
                textView1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            textView1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            textView1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        // One line fits, so the "more" button is hidden; two or more lines show
                        // the button and cut the text.
                        if (textView1.getLineCount() < 2) {

                            button1.setVisibility(View.GONE);

                        } else {
                            button1.setVisibility(View.VISIBLE);

                            // getLineEnd(1) is the offset just past the second line; with an
                            // offset of 80 the text becomes its first 79 characters plus "...", so
                            // the shortened text stays within two lines.
                            int lineEndIndex = textView1.getLayout().getLineEnd(1);
                            if (!TextUtils.isEmpty(content)) {

                                String text = content.subSequence(0, lineEndIndex - 1) + "...";
                                textView1.setText(text);
                            }
                        }
                    }
                });

//              导演和演员 集合
                List<Actors> actors = intro_bean.getActors();
                // Counts entries typed as director ("导演") and lead actor ("主演") only to decide
                // which of the two rows to show; both adapters receive the full list.
                if (actors.size() != 0) {
                    int DType = 0;
                    int AType = 0;
                    for (int j = 0; j < actors.size(); j++) {
                        if (actors.get(j).getType().equals("导演"))
                            DType++;
                        if (actors.get(j).getType().equals("主演"))
                            AType++;
                    }

                    if (DType != 0) {
                        layout_director.setVisibility(View.VISIBLE);
                    } else {
                        layout_director.setVisibility(View.GONE);
                    }
                    if (AType != 0) {
                        layout_actor.setVisibility(View.VISIBLE);
                    } else {
                        layout_actor.setVisibility(View.GONE);
                    }
                    DirectorAdapter directorAdapter = new DirectorAdapter(TheVarietyListDetailActivity.this, actors);
                    recy_director.setAdapter(directorAdapter);
                    ActorsAdapter actoradpter = new ActorsAdapter(TheVarietyListDetailActivity.this, actors);
                    recy_actor.setAdapter(actoradpter);
                } else {
                    layout_director.setVisibility(View.GONE);
                    layout_actor.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
        mCallList.add(call);
    }


    /**
     * 预告片播放 api
     */

    private TrailersAdpater myAdapter;
    List<Recommendvideo> myrecommendvideo = new ArrayList<>();
    private RecommendTrailersAdpater trail_recommendvideo_adpter;

    /**
     * Fetches trailers and recommendations for VID using the token from string resources rather
     * than the user's token; errors are ignored.
     */
    private void TheTrailersInterface() {
        Call call=Api.getInstance().getMovieTheTrailers(getResources().getString(R.string.Token), VID, new Api.Result<TheTrailers_Bean>() {
            @Override
            public void onSuccess(TheTrailers_Bean result) {

                TheTrailers_Bean theTrailers_bean = result;
                mymovieClips = theTrailers_bean.getMovieClips();
                // Each section is hidden when its list is empty so no empty row takes D-pad focus.
                if (mymovieClips.size() == 0)
                    layout_trailers.setVisibility(View.GONE);
                else
                    layout_trailers.setVisibility(View.VISIBLE);
//                为你推荐
                myrecommendvideo = theTrailers_bean.getRecommendvideo();
                if (myrecommendvideo.size() == 0)
                    layout_recommendation.setVisibility(View.GONE);
                else
                    layout_recommendation.setVisibility(View.VISIBLE);

                DisplayTheData();
            }

            @Override
            public void onError(String error) {
            }
        });
        mCallList.add(call);
    }

    /**
     * 填充数据到适配器
     */
    private void DisplayTheData() {

        // Builds adapters only for non-empty lists and sizes each row with setRecyclerLayoutParams
        // before showing it.
        if (mymovieClips.size() != 0) {
            setRecyclerLayoutParams(recyclerViewTV_trailers_list);
            myAdapter = new TrailersAdpater(this);
            myAdapter.updateItems(mymovieClips);

            //设置回调接口
            myAdapter.setOnItemClickLister(new TrailersAdpater.OnItemClickLitener() {
                @Override
                public void onItemClick(int position) {
                    // Trailer and recommendation clicks clear isOnClickProgram so the episode row
                    // is rebuilt from the new item's response.
                    isOnClickProgram = false;
                    switchDataSource(mymovieClips.get(position).getCid(), mymovieClips.get(position).getVid(), mymovieClips.get(position).getSid());
                }

                @Override
                public void onItemFocus(int postion, boolean hasFocus) {
                }
            });
            recyclerViewTV_trailers_list.setAdapter(myAdapter);
        }

        if (myrecommendvideo.size() != 0) {
            setRecyclerLayoutParams(recyclerViewTV_recommendation);
            trail_recommendvideo_adpter = new RecommendTrailersAdpater(this);
            trail_recommendvideo_adpter.updateItems(myrecommendvideo);
            recyclerViewTV_recommendation.setAdapter(trail_recommendvideo_adpter);
            //设置回调接口
            trail_recommendvideo_adpter.setOnItemClickLister(new RecommendTrailersAdpater.OnItemClickLitener() {
                @Override
                public void onItemClick(int position) {
                    // 切换地址 切换封面
                    isOnClickProgram = false;
                    // A recommendation switch passes an empty SID, leaving the play-info response
                    // to supply one.
                    anim_content = myrecommendvideo.get(position).getName();
                    tvAnimContent.setText(anim_content);
                    switchDataSource(myrecommendvideo.get(position).getCid(), myrecommendvideo.get(position).getVid(), "");
                }

                @Override
                public void OnItemFocus(int postion, boolean isFirst, boolean islast) {
                }
            });


        }
    }

    /**
     * Single click handler for the definition buttons, fullscreen entry and exit, VIP buttons and
     * the play/pause button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_high_definition:
                // Button-to-definition mapping: high definition plays "SD", super "HD" and blue
                // "2K"; setSourceData treats any value other than "SD" and "HD" as the aurl
                // stream.
                replay("SD");
                break;
            case R.id.btn_suoer_definition:
                replay("HD");
                break;
            case R.id.btn_blue_definition:
                replay("2K");
                break;

            case R.id.btn_ok:
                // 退出全屏播放
                if (isPlayEnlager) {
                    // While the definition menu is open, OK closes it; otherwise OK leaves
                    // fullscreen.
                    if (mLlArticulation.getVisibility() == View.VISIBLE) {
                        mLlArticulation.setVisibility(View.GONE);
                        PLAY_MENU_STATE = true;
                    } else {
                        back();
                        mRlPrompt.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.playerView:
                // 全屏播放
                startAnimEnlager();
                isPlayEnlager = true;
                break;
            case R.id.the_film_details_button_open_vip:
                // Clearing the flag prevents showVideoProgressInfo from opening VIPActivity a
                // second time until onStart re-arms it.
                isFristToVip = false;
                Intent intent1 = new Intent(this, VIPActivity.class);
                startActivity(intent1);
                break;
            case R.id.the_film_details_button_movies_play:
                // 全屏播放
                startAnimEnlager();
                isPlayEnlager = true;
                break;
            case R.id.btn_open_vip:
                isFristToVip = false;
                Intent intent = new Intent(this, VIPActivity.class);
                startActivity(intent);
                break;
            case R.id.app_video_play:
                // 暂停播放
                if (isPlayEnlager && PLAY_MENU_STATE) {
                    if (IS_PLAYING) {
                        playerView.pause();
                        IS_PLAYING = false;
                        // 当前状态: 暂停
                        mAppVideoPlay.setImageResource(R.drawable.simple_player_arrow_white_24dp);
                    } else {
                        playerView.resume();
                        IS_PLAYING = true;
                        mAppVideoPlay.setImageResource(R.drawable.simple_player_icon_media_pause);
                    }
                }
                break;

            default:
                break;
        }
    }

    LinearLayout.LayoutParams playParams;

    /**
     * 全屏播放屏幕大小
     */
    private void startAnimEnlager() {
        // Switches to fullscreen by stretching the play container to the screen and the player,
        // loading views and overlay to fill it with no margin; startAnimNarrow reverses this.
        mLlIntroduce.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.VISIBLE);

        playParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        playParams.height = ScreenUtils.getScreenHight(this);
        playParams.width = ScreenUtils.getScreenWidth(this);
        playParams.setMargins(0, 0, 0, 0);
        rlPlay.setLayoutParams(playParams);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        playerView.setLayoutParams(params);
        rl_loading.setLayoutParams(params);
        iv_loading.setLayoutParams(params);
        llAnim.setLayoutParams(params);

        // Resetting mCount gives the bottom bar the full auto-hide delay from startUpdateTimer.
        mCount = 0;
        RelativeLayout.LayoutParams bottomBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        int screenHight = ScreenUtils.getScreenHight(this);
        // The 48dp bottom bar is pinned to the bottom with a top margin; on a 1080px-high screen
        // at 1.5px per dp it is 72px high with a 1008px top margin.
        int top = screenHight - ScreenUtils.dp2px(this, 48);
        bottomBarParams.height = ScreenUtils.dp2px(this, 48);
        bottomBarParams.width = ScreenUtils.getScreenWidth(this);
        bottomBarParams.setMargins(0, top, 0, 0);

        mLlBottomBar.setLayoutParams(bottomBarParams);
        mLlBottomBar.setVisibility(View.VISIBLE);
        mAppVideoPlay.requestFocus();
    }


    /**
     * True while the fullscreen definition menu is closed; left/right then seek and the play
     * button works, while false makes left/right move between definition buttons.
     */
    boolean PLAY_MENU_STATE = true;
    /**
     * Play state set by the play/pause button; onResume only resumes the player while this is
     * true.
     */
    boolean IS_PLAYING = true;
    boolean isTrailers;
    /**
     * Set by onFocusChange while the blue-definition button has focus, so DOWN is swallowed there.
     */
    boolean isFocuseBlueDef;
    private boolean isFocusRecommend;
    /**
     * Seek step in seconds for one left or right press.
     */
    private int progressRate = 10;

    /**
     * Remote keys are consumed by returning true where this screen handles them; other cases fall
     * through to the default handling at the end.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Enter and centre keys that reach the activity are swallowed so the default
                // handling does not act on them.
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT://左键
                if (isPlayEnlager) {
                    if (PLAY_MENU_STATE) {
                        backForward();
                    } else {
                        mDtnSuperDefinition.requestFocus();
                    }
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT://右边
                if (isPlayEnlager) {
                    if (PLAY_MENU_STATE) {
                        goForward();
                    } else {
                        mBtnArticulation.requestFocus();
                    }
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN://下
                // && binds tighter than ||, so DOWN is swallowed either in fullscreen with the
                // definition menu hidden or whenever the blue-definition button has focus.
                if (isPlayEnlager && mLlArticulation.getVisibility() == View.GONE || isFocuseBlueDef) {
                    return true;
                }
                // From the episode row DOWN goes to trailers, or to recommendations when the
                // trailer section is hidden; the flag is cleared because focus leaves the row.
                if (isProgram) {
                    isProgram = false;
                    if (layout_trailers.getVisibility() == View.GONE)
                        recyclerViewTV_recommendation.requestFocus();
                    else
                        recyclerViewTV_trailers_list.requestFocus();
                    return true;
                }
                if (isTrailers) {
                    recyclerViewTV_recommendation.requestFocus();
                    return true;
                }

                break;
            case KeyEvent.KEYCODE_DPAD_UP://上
                if (isProgram) {
                    isProgram = false;
                    button_movie_play.requestFocus();
                    return true;
                }
                // From recommendations UP goes to trailers, or straight to the episode row when
                // trailers are hidden.
                if (isFocusRecommend) {
                    isFocusRecommend = false;
                    if (layout_trailers.getVisibility() == View.GONE)
                        recyclerViewTV_the_programme.requestFocus();
                    else
                        recyclerViewTV_trailers_list.requestFocus();

                    return true;
                }
                if (isTrailers) {
                    isTrailers = false;
                    recyclerViewTV_the_programme.requestFocus();
                }
                break;

            case KeyEvent.KEYCODE_BACK: // 返回键
                // In fullscreen BACK first closes the definition menu, then a second press leaves
                // fullscreen; outside fullscreen it pauses the player and finishes the activity.
                if (isPlayEnlager) {
                    if (mLlArticulation.getVisibility() == View.VISIBLE) {
                        mLlArticulation.setVisibility(View.GONE);
                        PLAY_MENU_STATE = true;
                    } else {
                        back();
                    }
                    return true;
                }
                if (playerView != null) {
                    playerView.pause();
                }
                finish();
                break;
            case KeyEvent.KEYCODE_MENU:
                if (isPlayEnlager) {
                    // MENU toggles the definition menu: opening hides the bottom bar, makes the
                    // menu focusable and focuses its first button; closing returns focus to
                    // play/pause.
                    if (PLAY_MENU_STATE) {
                        PLAY_MENU_STATE = false;
                        mLlBottomBar.setVisibility(View.INVISIBLE);
                        mLlArticulation.setVisibility(View.VISIBLE);
                        mBtnArticulation.setFocusable(true);
                        mLlDefinition.setFocusable(true);
                        mBtnArticulation.requestFocus();
                    } else {
                        PLAY_MENU_STATE = true;
                        mLlArticulation.setVisibility(View.GONE);
                        mAppVideoPlay.requestFocus();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Target position of key seeks in seconds; consecutive presses build on it instead of the
     * player's position.
     */
    int preProgress;

    /**
     * Leaves fullscreen and resets every fullscreen flag, the definition menu, the bottom bar and
     * its hide counter, and the preview prompt, so the next fullscreen entry starts clean.
     */
    private void back() {
        startAnimNarrow();
        isPlayEnlager = false;
        button_movie_play.requestFocus();
        PLAY_MENU_STATE = true;
        mLlArticulation.setVisibility(View.GONE);
        mLlBottomBar.setVisibility(View.INVISIBLE);
        mCount = 0;
        mRlPrompt.setVisibility(View.GONE);
        rLTrySee.setVisibility(View.GONE);

    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Pausing here keeps the video from playing while another screen, such as VIPActivity, is in
     * front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pausePlayer();
    }

    /**
     * Playback resumes on return only if the user had not paused it with the play button.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (IS_PLAYING)
            resumePlayerState();
    }

    /**
     * 退出全屏，恢复播放区域大小
     */
    private void startAnimNarrow() {
        // Restores the small layout: the title hides, the introduction returns, and the player box
        // goes back to the size computed in setSelfAdapterLayoutParams.
        mTvTitle.setVisibility(View.GONE);
        mLlIntroduce.setVisibility(View.VISIBLE);
        setSelfAdapterLayoutParams();

        button_movie_play.requestFocus();
        mPbLoading.setVisibility(View.GONE);
        mTvProgress.setVisibility(View.GONE);
    }

    /**
     * Cancels the requests still in flight so their callbacks do not touch this destroyed screen,
     * then releases the player and drops the list and adapter references.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Call call : mCallList) {
            if (call != null) {
                call.cancel();
            }
        }
        releasePlayer();
        mymovieClips = null;
        myrecommendvideo = null;
        trail_recommendvideo_adpter = null;
        myAdapter = null;
        videos = null;
        videosAdapter = null;
        data = null;
        System.gc();
    }

    /**
     * Previously focused view, passed to setFocusView so the focus frame can animate from it; list
     * selections and onFocusChange keep it current.
     */
    private View oldView;
    MainUpView mainUpView1;
    EffectNoDrawBridge effectNoDrawBridge;
    RecyclerViewBridge mRecyclerViewBridge;

    /**
     * 焦点变化：切换播放框背景并移动焦点框
     *
     * @param v
     * @param hasFocus
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the player and the blue-definition button register this listener; the player gets
        // the main-colour border while focused, and the blue-definition flag feeds the DOWN-key
        // check.
        if (hasFocus) {
            if (v.getId() == R.id.playerView) {
                ivPlayBg.setBackgroundColor(getResources().getColor(R.color.maincolor));
            } else {
                ivPlayBg.setBackgroundColor(getResources().getColor(R.color.main_transparent));
            }

            if (v.getId() == R.id.btn_blue_definition) {
                isFocuseBlueDef = true;
            } else {
                isFocuseBlueDef = false;
            }
        } else {
            isFocuseBlueDef = false;
            ivPlayBg.setBackgroundColor(getResources().getColor(R.color.main_transparent));
        }
        // Scale 1.00 moves the frame without enlarging the view, unlike the list items.
        effectNoDrawBridge.setFocusView(v, oldView, 1.00f);
        oldView = v;
    }

    /**
     * Updates the definition label and highlights the matching button; any value other than "SD"
     * or "HD" is shown as blue definition.
     */
    private void setCurrentDefinition(String definition) {
        if (definition.equals("SD")) {
            mDefinition.setText("高清");
            mDtnHighDefinition.setTextColor(getResources().getColor(R.color.simple_player_stream_name_playing));
            mDtnSuperDefinition.setTextColor(getResources().getColor(R.color.color_white));
            mDtnBlueDefinition.setTextColor(getResources().getColor(R.color.color_white));
        } else if (definition.equals("HD")) {
            mDefinition.setText("超清");
            mDtnHighDefinition.setTextColor(getResources().getColor(R.color.color_white));
            mDtnSuperDefinition.setTextColor(getResources().getColor(R.color.simple_player_stream_name_playing));
            mDtnBlueDefinition.setTextColor(getResources().getColor(R.color.color_white));
        } else {
            mDefinition.setText("蓝光");
            mDtnHighDefinition.setTextColor(getResources().getColor(R.color.color_white));
            mDtnSuperDefinition.setTextColor(getResources().getColor(R.color.color_white));
            mDtnBlueDefinition.setTextColor(getResources().getColor(R.color.simple_player_stream_name_playing));
        }
    }

    /**
     * Switches stream quality mid-play: saves the position before stopping, starts the new URL,
     * stores the choice as the default for later items and updates the labels; onPrepared then
     * seeks back because isReplay is set.
     */
    private void replay(String definition) {
        isReplay = true;
        mCurrentPos = (int) playerView.getCurrentDuration();
        if (null != playerView) {
            playerView.stop();
        }
        stopUpdateTimer();
        setSourceData(definition);

        SharedPreferencesUtils.setParam(TheVarietyListDetailActivity.this, "definition", definition);

        setCurrentDefinition(definition);
    }

    int mCount = 0;
    /**
     * Message 0 drives the progress loop: each message refreshes the progress, which posts the
     * next message one second later.
     */
    private Handler progressUpdateTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showVideoProgressInfo();
        }
    };

    /**
     * 显示视频进度信息
     */
    private void showVideoProgressInfo() {

        // Runs about once a second while playing; reads the position and duration in ms, enforces
        // the preview limit, updates the seek bar unless a key seek is pending, and schedules the
        // next tick.
        if (playerView == null) {
            return;
        }

        // 当前播放位置
        int curPosition = (int) playerView.getCurrentDuration();
        // 视频总时长
        int duration = (int) playerView.getDuration();

        // Preview-only items stop at 3 * 60 * 1000 = 180000 ms; VIPActivity opens at most once per
        // onStart because the flag is cleared here.
        if (!isCanPlay && curPosition >= 3 * 60 * 1000) {
            playerView.stop();
            if (isFristToVip) {
                startActivity(new Intent(this, VIPActivity.class));
                isFristToVip = false;
            }
        }
        // 进度条始终都是0-videoDuration
        mProgress.setMax(duration);
        // After a key seek isLongPress is set, so one tick skips the update to keep the seek
        // target on the bar and clears the flag; the next tick resumes normal updates and resets
        // the press timestamps.
        if (!isLongPress) {
            currentTimeMillisRight = 0;
            currentTimeMillisLeft = 0;
            // 不拖动进度条的时候，原来是怎么走的，就怎么走
            isLongPress = false;
            // Marks the following setProgress as a display update so the seek bar listener does
            // not seek the player.
            isAutoProgress = true;
            // 这里setProgress 会导致onProgressChanged 调用，所以ProgressChange 需要判断
            mProgress.setProgress(curPosition);
        } else {
            isLongPress = false;
        }
        // Rescheduling at the end keeps the loop alive; stopUpdateTimer is what ends it.
        startUpdateTimer();
    }

    private boolean isLongPress;
    boolean isPlayEnlager;
    boolean isFristToVip;
    private Button btnOpenVip;
    private RelativeLayout rLTrySee;
    private RelativeLayout rlPlay;

    /**
     * 开始更新播放的进度。
     */
    private void startUpdateTimer() {
        // Removing pending message 0 first keeps a single loop running even when this is reached
        // from several paths.
        progressUpdateTimer.removeMessages(0);
        mAppVideoCurrentTime_left.setText(generateTime(playerView.getCurrentDuration()));
        progressUpdateTimer.sendEmptyMessageDelayed(0, 1000);

        // 再定时隐藏底部视图
        if (mLlBottomBar.getVisibility() == View.VISIBLE) {
            // Counts ticks while the bar is visible; the sixth tick (about six seconds) hides it,
            // showing the preview prompt with focus on its VIP button for items with Is_power "0",
            // otherwise focusing play/pause.
            mCount++;
            if (mCount > 5) {
                mLlBottomBar.setVisibility(View.INVISIBLE);
                if (myplay.getIs_power().equals("0")) {
                    rLTrySee.setVisibility(View.VISIBLE);
                    btnOpenVip.requestFocus();
                } else {
                    mAppVideoPlay.requestFocus();
                }

            }
        }
    }

    /**
     * 更新视频缓冲显示信息
     *
     * @param percent
     */
    private void updateBufferingProgress(int percent) {
        // Secondary progress is in the same ms scale as the bar; a 600000 ms video at 25% buffered
        // gives 150000.
        int duration = (int) playerView.getDuration();
        mProgress.setSecondaryProgress((int) (duration * percent * 1f / 100));
    }

    /**
     * 停止更新播放进度显示。
     */
    private void stopUpdateTimer() {
        progressUpdateTimer.removeMessages(0);
    }

    /**
     * Formats ms as mm:ss, or hh:mm:ss from one hour up; 185000 gives 03:05, 3725000 gives
     * 01:02:05, and zero or negative gives 00:00.
     */
    private String generateTime(long time) {
        String showtime;
        if (time <= 0) {
            showtime = "00" + ":" + "00";
        } else {
            int totalSeconds = (int) (time / 1000);
            int seconds = totalSeconds % 60;
            int minutes = (totalSeconds / 60) % 60;
            int hours = totalSeconds / 3600;
            if (hours > 0) {
                showtime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            } else {
                showtime = String.format("%02d:%02d", minutes, seconds);
            }
        }
        return showtime;
    }

    /**
     * Short form used by trailer and recommendation clicks; cover image and title are passed as
     * empty strings, so mTitle becomes empty.
     */
    private void switchDataSource(String CID, String VID, String SID) {
        switchDataSource(CID, VID, SID, "", "");
    }

    /**
     * Picks the stream URL for the definition and, when it is empty, tries aurl, then burl, then
     * curl; for "HD" with empty burl and aurl this ends at curl. A toast reports when no stream is
     * available, and the player is started with the result either way.
     */
    public void setSourceData(String definition) {
        String playUrl;
        if (definition.equals("SD")) {
            playUrl = myplay.getCurl();
        } else if (definition.equals("HD")) {
            playUrl = myplay.getBurl();
        } else {
            playUrl = myplay.getAurl();
        }

        Log.e(tag, "====" + playUrl);
        if (TextUtils.isEmpty(playUrl)) {

            playUrl = myplay.getAurl();
            if (TextUtils.isEmpty(playUrl)) {

                playUrl = myplay.getBurl();
                if (TextUtils.isEmpty(playUrl)) {

                    playUrl = myplay.getCurl();
                }
                if (TextUtils.isEmpty(playUrl)) {
                    Toast.makeText(this, "视频流不存在", Toast.LENGTH_LONG).show();
                }
            }
        }
        playerView.start(playUrl);
    }

    /**
     * 切换数据源。
     *
     * @param CID
     * @param VID
     * @param SID
     * @param mHeaderImage
     * @param mTitle
     */
    private void switchDataSource(String CID, String VID, String SID, String mHeaderImage, String mTitle) {
        // Replaces the shown item: stores the new ids and title, re-reads the stored user id and
        // token, stops the current stream, shows the loading overlay and reruns the requests, then
        // scrolls the page back to the top.
        this.CID = CID;
        this.VID = VID;
        this.SID = SID;
        this.mTitle = mTitle;
        UID = (String) SharedPreferencesUtils.getParam(this, "User_uid", "");
        TOKEN = (String) SharedPreferencesUtils.getParam(this, "User_token", "");

        if (null != playerView) {
            playerView.stop();
        }
        startLoadingAnimation();

        // 播放信息及本期综艺
        MoviePlayInterface();
        if (VID != null) {
            IntroductionInterface();//简介及演职人员 api
            TheTrailersInterface();//预告片播放 api
        }
        smoothVorizontalScrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * 释放播放器
     */
    private void releasePlayer() {
        // Nulling the field makes the later null checks in pause, resume and replay skip the
        // released player.
        if (null != playerView) {
            playerView.release();
            playerView = null;
        }
    }

    /**
     * 暂停播放
     */
    private void pausePlayer() {
        // Stores the position before pausing; resumePlayerState resets it to zero after resuming.
        if (null != playerView) {
            currentPostion = (int) playerView.getCurrentDuration();
            playerView.pause();
        }
    }

    /**
     * 恢复播放
     */
    private void resumePlayerState() {
        if (null != playerView) {
            playerView.resume();
        }
        currentPostion = 0;
    }

    /**
     * 视频播放完自动播放下集
     */
    private void autoCompletePlay() {
        // Finds the episode whose number is the current one plus one (current "12" looks for "13")
        // and switches to it; when none matches, playback simply stays ended. A non-numeric
        // current episode number makes parseInt throw.
        Videos tempVideo = null;
        String nextProgram = String.valueOf((Integer.parseInt(myplay.getCollect()) + 1));

        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).getCollect().equals(nextProgram)) {
                tempVideo = videos.get(i);
                break;
            }
        }
        if (tempVideo != null) {
            anim_content = tempVideo.getVdtitle() + tempVideo.getPutawaytime();
            tvAnimContent.setText(anim_content);
            switchDataSource("", tempVideo.getVid(), tempVideo.getSid(), SourceFactory.wrapPath(tempVideo.getVdimg()), tempVideo.getVdtitle());
        }
    }

    /**
     * 加载动画
     */
    private void startLoadingAnimation() {
        // Shows the overlay and restarts the frame animation; stopLoadingAnimation stops it once
        // the player is prepared or the play-info request fails.
        llAnim.setVisibility(View.VISIBLE);
        rl_loading.setVisibility(View.VISIBLE);
        iv_loading.setVisibility(View.VISIBLE);
        iv_loading.setImageResource(R.drawable.anim_loading);
        animDrawable = (AnimationDrawable) iv_loading.getDrawable();
        animDrawable.start();
    }

    /**
     * 移除加载动画
     */
    private void stopLoadingAnimation() {
        if (animDrawable != null) {
            animDrawable.stop();
            animDrawable = null;
        }
        llAnim.setVisibility(View.GONE);
        rl_loading.setVisibility(View.GONE);
        iv_loading.setVisibility(View.GONE);
    }

    /**
     * 后退
     */
    public void backForward() {
        // Steps back progressRate seconds: the first press starts from the player's position,
        // later presses before the timer reset step from the previous target, and the result is
        // clamped at 0. At 95 s, one press gives 85 and a second gives 75.
        isLongPress = true;
        mLlBottomBar.setVisibility(View.VISIBLE);
        if (currentTimeMillisLeft > 0) {
            currentTimeMillisLeft = System.currentTimeMillis();
            preProgress -= progressRate;

        } else {
            // 相对当前位置后退一个步长
            currentTimeMillisLeft = System.currentTimeMillis();
            int currentSeconds = (int) (playerView.getCurrentDuration() / 1000);
            preProgress = currentSeconds - progressRate;
        }

        if (preProgress < 0) {
            preProgress = 0;
        }
        // Clearing the guard makes the next setProgress seek the player through the seek bar
        // listener.
        isAutoProgress = false;
        mProgress.setProgress(preProgress * 1000);
        mAppVideoCurrentTime_left.setText(generateTime(preProgress * 1000));
        // Resetting the counter keeps the bottom bar up for another full auto-hide delay after
        // each press.
        mCount = 0;

        rLTrySee.setVisibility(View.GONE);

    }

    /**
     * 前进
     */
    public void goForward() {
        // Steps forward progressRate seconds the same way backForward steps back, then clamps to
        // the video's end; does nothing before play data has loaded, or for preview-only items
        // once the target has reached 180 seconds.
        if (myplay != null) {
            if (myplay.getIs_power().equals("0") && preProgress >= 180) {
                // 无权限时试看已到3分钟，不再前进
            } else {

                isLongPress = true;
                mLlBottomBar.setVisibility(View.VISIBLE);
                if (currentTimeMillisRight > 0) {
                    currentTimeMillisRight = System.currentTimeMillis();
                    preProgress += progressRate;
                } else {
                    currentTimeMillisRight = System.currentTimeMillis();
                    int duration02 = (int) (playerView.getCurrentDuration() / 1000);
                    preProgress = duration02 + progressRate;
                }

                mCount = 0;
                isAutoProgress = false;
                if (myplay.getIs_power().equals("0")) {
                    // Reaching 180 s on a preview-only item ends the preview: playback stops, the
                    // bar is pinned at 03:00, the VIP prompt appears with focus and the target is
                    // held at 180. From 175 s one press targets 185 and lands here.
                    if (preProgress >= 3 * 60) {
                        // 试看结束，提示开通会员
                        playerView.stop();
                        rLTrySee.setVisibility(View.VISIBLE);
                        mLlBottomBar.setVisibility(View.GONE);
                        mProgress.setProgress(3 * 60 * 1000);
                        mAppVideoCurrentTime_left.setText(generateTime(3 * 60 * 1000));
                        btnOpenVip.requestFocus();
                        preProgress = 3 * 60;
                    } else {

                        // A target past the end is clamped to the duration; in a 600 s video at
                        // 595 s one press targets 605 s and is set to 600 s.
                        if (preProgress * 1000 > playerView.getDuration()) {
                            mProgress.setProgress((int) playerView.getDuration());
                            mAppVideoCurrentTime_left.setText(generateTime(playerView.getDuration()));
                            preProgress = (int) playerView.getDuration() / 1000;
                        } else {
                            mProgress.setProgress(preProgress * 1000);
                            mAppVideoCurrentTime_left.setText(generateTime(preProgress * 1000));
                        }
                        rLTrySee.setVisibility(View.GONE);
                    }
                } else {

                    if (preProgress * 1000 > playerView.getDuration()) {
                        mProgress.setProgress((int) playerView.getDuration());
                        mAppVideoCurrentTime_left.setText(generateTime(playerView.getDuration()));
                        preProgress = (int) playerView.getDuration() / 1000;
                    } else {
                        mProgress.setProgress(preProgress * 1000);
                        mAppVideoCurrentTime_left.setText(generateTime(preProgress * 1000));
                    }
                    rLTrySee.setVisibility(View.GONE);
                }
            }
        }

    }


    /**
     * 标准时间 以 yyyy-MM-dd 为例；
     */
    public static String longToDate(String currentTime) {
        // Treats the input as seconds since the epoch, multiplies by 1000 and formats it as
        // year-month-day in the device's default time zone; a non-numeric string makes parseLong
        // throw.
        String dateFormat = "yyyy-MM-dd";
        long timeMillis = Long.parseLong(currentTime) * 1000;
        Date date = new Date(timeMillis);
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(date);
    }

//    均分
    private int screenWidth;
    /**
     * Tile width from onCreate; row height is derived from it at a 330:180 ratio.
     */
    private int paramsWidth;
    /**
     * RecyclerView_han 高度均等
     *
     * @param recyclerViewTV
     */
    private void setRecyclerLayoutParams(RecyclerViewTV recyclerViewTV) {
        // RecyclerView_han 高度均等
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerViewTV.getLayoutParams();
        // Gives the row a 180:330 tile shape; with a 303px tile the row is 303 * 330 / 180 = 555px
        // high (integer division). The cast assumes the row sits inside a LinearLayout.
        params.height = paramsWidth * 330 / 180;
        recyclerViewTV.setLayoutParams(params);

    }

    /**
     * Sizes the non-fullscreen player box from the screen width and matches the introduction
     * panel's height to it, so both sit side by side at the same height.
     */
    private void setSelfAdapterLayoutParams() {

        int width = (screenWidth - ScreenUtils.dp2px(this, 35) - ScreenUtils.dp2px(this, 15));
        LinearLayout.LayoutParams ivPlayBgParam =
                (LinearLayout.LayoutParams) rlPlay.getLayoutParams();

        // The box takes 536/1210 of the width left after 35dp and 15dp margins, with a 536:306
        // aspect; for a 1920px screen at 1px per dp, 1870 gives 828 wide and 472 high.
        int playBgWidth = width * 536 / 1210;
        int playBgHeight = playBgWidth * 306 / 536;
        ivPlayBgParam.width = playBgWidth;
        ivPlayBgParam.height = playBgHeight;
        ivPlayBgParam.setMargins(ScreenUtils.dp2px(this, 28), ScreenUtils.dp2px(this, 10), 0, 0);
        rlPlay.setLayoutParams(ivPlayBgParam);

        // 播放器及加载视图大小
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // In the small view the player, loading views and overlay are inset 2dp on every side,
        // whereas fullscreen uses no margin.
        int margins = ScreenUtils.dp2px(this, 2);
        params.setMargins(margins, margins, margins, margins);
        playerView.setLayoutParams(params);
        rl_loading.setLayoutParams(params);
        iv_loading.setLayoutParams(params);
        llAnim.setLayoutParams(params);
        LinearLayout.LayoutParams introduceParams =
                (LinearLayout.LayoutParams) mLlIntroduce.getLayoutParams();
        introduceParams.height = playBgHeight;
        mLlIntroduce.setLayoutParams(introduceParams);
    }
}
