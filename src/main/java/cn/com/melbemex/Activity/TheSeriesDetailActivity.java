/*
 * Shows a TV-series detail screen. It has a small embedded player that can be enlarged to full
 * screen, plus rows for episodes, episode pages, trailers, recommendations and cast. onCreate
 * binds the views, wires the player callbacks and starts the network requests. The movie-info
 * result picks a stream by the stored definition and starts playback, and on the first load of a
 * title it also builds the episode rows. Each row's selection listener sets boolean focus flags,
 * and onKeyDown reads them to route D-pad moves; isPlayEnlager switches the keys to seeking and
 * menus. A self-rescheduling Handler refreshes progress every second and stops non-entitled
 * episodes at 180 seconds.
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.melbemex.Adapter.ActorsAdapter;
import cn.com.melbemex.Adapter.DirectorAdapter;
import cn.com.melbemex.Adapter.RecommendTrailersAdpater;
import cn.com.melbemex.Adapter.TheSeriesDetail_ShowListAdapter;
import cn.com.melbemex.Adapter.TheSeriesDetail_ShowListPadingAdapter;
import cn.com.melbemex.Adapter.TrailersAdpater;
import cn.com.melbemex.BasicFile.BaseActivity;
import cn.com.melbemex.BasicFile.BaseInterface;
import cn.com.melbemex.Model.Actors;
import cn.com.melbemex.Model.Intro;
import cn.com.melbemex.Model.IntroductionBean;
import cn.com.melbemex.Model.MoviePlayActivity_MovieInfoBean;
import cn.com.melbemex.Model.Movieclips;
import cn.com.melbemex.Model.Play;
import cn.com.melbemex.Model.Recommendvideo;
import cn.com.melbemex.Model.ShowList;
import cn.com.melbemex.Model.TheTrailers_Bean;
import cn.com.melbemex.Model.Videos;
import cn.com.melbemex.Net.Api;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.LoadingDialog;
import cn.com.melbemex.Utils.ScreenUtils;
import cn.com.melbemex.Utils.SharedPreferencesUtils;
import cn.com.melbemex.widget.IVodPlayListener;
import cn.com.melbemex.widget.TXPlayerView;

import com.open.androidtvwidget.bridge.EffectNoDrawBridge;
import com.open.androidtvwidget.recycle.LinearLayoutManagerTV;
import com.open.androidtvwidget.recycle.OnChildSelectedListener;
import com.open.androidtvwidget.recycle.RecyclerViewTV;
import com.open.androidtvwidget.view.MainUpView;
import com.open.androidtvwidget.view.SmoothVorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 电视剧详情详情页面
 */
public class TheSeriesDetailActivity extends BaseActivity implements BaseInterface, View.OnClickListener, View.OnFocusChangeListener {
    //初始化轮播列表
    List<Movieclips> mymovieClips = new ArrayList<>();
    /**
     * Filled together with mymovieClips by the trailers request. DisplayTheData reads both, and
     * the size checks there decide whether each row gets an adapter.
     */
    List<Recommendvideo> myrecommendvideo = new ArrayList<>();
    private TrailersAdpater myAdapter;
    //相关推荐
    private RecommendTrailersAdpater trail_recommendvideo_adpter;
    //放大播放器
    private TXPlayerView playerView;
    private RelativeLayout rlPlay;
    //影片详情
    private TextView tv_fastName;
    //播放按钮
    private RadioButton button_movie_play;
    //开通VIP
    private RadioButton button_open_vip;
    //RecyclerViewTV
    private RecyclerViewTV recyclerViewTV_trailers_list;
    private RecyclerViewTV recyclerViewTV_recommendation;
    private RecyclerViewTV recyclerViewTV_show_list;
    private RecyclerViewTV recyclerViewTV_show_list_paging;
    //显示加载状态
    private RelativeLayout rl_loading;
    private ImageView iv_loading;
    private ImageView ivPlayBg;
    private LinearLayout llAnim;
    private TextView tvAnimContent;
    private ProgressBar mPbLoading;
    private TextView mTvProgress;
    MainUpView mainUpView1;
    EffectNoDrawBridge effectNoDrawBridge;
    private RecyclerView recy_director;
    private RecyclerView recy_actor;
    private LinearLayout layout_trailers;
    private LinearLayout layout_recommendation;
    private LinearLayout layout_showlist;
    //导演
    private LinearLayout layout_director;
    //演员
    private LinearLayout layout_actor;
    //初始化系列页面
    private TheSeriesDetail_ShowListPadingAdapter showListpadingAdapter = new TheSeriesDetail_ShowListPadingAdapter();
    //影片介绍数据
    private Intro intor = null;
    private TextView textView1;
    //进度条是否由程序自动设置
    boolean isAutoProgress;
    //播放
    private ImageButton mAppVideoPlay;
    //进度条
    private SeekBar mProgress;
    //播放进度
    private TextView mAppVideoCurrentTime_left;
    private TextView mAppVideoEndTimeFull;
    //清晰度
    private TextView mDefinition;
    private LinearLayout mLlBottomBar;
    private LinearLayout mLlDefinition;
    private Button mBtnArticulation;
    private LinearLayout mLlArticulation;
    private Button button1;
    private TextView mTvTitle;
    private Button mDtnHighDefinition;
    private Button mDtnSuperDefinition;
    private Button mDtnBlueDefinition;
    private Button mBtnOk;
    private LinearLayout mLlIntroduce;
    private RelativeLayout mRlPrompt;
    //系列数据
    private ShowList show = new ShowList();
    /**
     * myShowList holds one entry per episode and backs the paging adapter. showLists backs the
     * episode row, and switchNum replaces its contents with a slice starting at the chosen page.
     */
    private List<ShowList> myShowList = new ArrayList<>();
    private List<ShowList> showLists = new ArrayList<>();
    private TheSeriesDetail_ShowListAdapter showListAdapter = new TheSeriesDetail_ShowListAdapter();
    private RelativeLayout rLTrySee;
    //影片数据
    private MoviePlayActivity_MovieInfoBean data = new MoviePlayActivity_MovieInfoBean();
    /**
     * Play record of the current episode: stream urls, episode number, series id and is_power. It
     * is replaced on each movie-info success and read by playback, seeking, the trial checks and
     * auto-advance.
     */
    private Play myplay;
    /**
     * Every episode of the series in server order. TheBlues, ClickButton, switchNum and
     * autoCompletePlay all index into it.
     */
    private List<Videos> myvideos = new ArrayList<>();
    /**
     * Ids sent with every request. MoviePlayInterface overwrites SID with the series id the server
     * returns when that id is non-empty.
     */
    private String CID;
    private String VID;
    private String SID;
    /**
     * Set by pausePlayer to the position at pause time, and reset to 0 by resumePlayerState.
     */
    private int currentPostion = 0;
    private String anim_content;
    /**
     * Previously focused view, passed to the focus-frame bridge so the frame animates from the old
     * view to the new one. Every focus or selection handler updates it.
     */
    private View oldView;
    private String UID;
    private String collect;
    /**
     * Cleared to an empty string on every load or switch; nothing shown here reads it.
     */
    private String PRESID;
    /**
     * Focus-region flags. Row selection listeners, adapter focus callbacks and onKeyDown set them,
     * and onKeyDown uses them to decide where D-pad up and down move focus. Each listener clears
     * only some of the others.
     */
    private boolean isFocusRecommend;
    private boolean isFocusSeries;
    boolean isTrailers;
    private boolean isFocusSeries_page;
    private String TOKEN;
    private int screenWidth;
    private Button btnOpenVip;
    LinearLayout.LayoutParams playParams;
    private SmoothVorizontalScrollView smoothVorizontalScrollView;
    private int paramsWidth;
    private LoadingDialog loding;
    private AnimationDrawable animDrawable;
    /**
     * Every Call started by the three request methods is added here so onDestroy can cancel any
     * still in flight.
     */
    private List<Call> mCallList;
    private String mCurrentDefinition;
    private boolean isReplay;//是否重新播放
    private int mCurrentPos;//当前播放视频位置
    private int mDistance;//视频的总时间长
    private int mProgressDistance;//每次快进的时间间隔
    /**
     * The only message code the handler below acts on; arg1 carries the page index clicked in the
     * paging row.
     */
    private static final int MSG_WHAT_SWITCH_NUM = 1;
    /**
     * Paging clicks are posted here instead of calling switchNum directly. Any exception from
     * building the slice is printed rather than propagated.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_WHAT_SWITCH_NUM) {
                int position = msg.arg1;
                try {
                    switchNum(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };
    private boolean isLongPress;//是否长按
    /**
     * Episode count, taken from myvideos.size() in TheBlues; switchNum uses it to compute page
     * bounds.
     */
    private int sum;
    /**
     * Seconds the full-screen bottom bar has stayed visible. startUpdateTimer hides the bar once
     * this passes 5, and key presses and enlarge/back reset it.
     */
    int mCount = 0;

    /**
     * Mirrors is_power: "1" makes it true and "0" makes it false. When false,
     * showVideoProgressInfo stops playback at 180000 ms.
     */
    boolean isCanPlay = true;
    /**
     * True until the first movie-info success of a title builds the episode rows. switchDataSource
     * sets it back to true, while switchSeriesDataSource leaves it false so the rows are kept.
     */
    boolean isFrist = true;
    /**
     * Lets the trial stop open VIPActivity at most once per start. onStart resets it to true, and
     * opening the VIP page by hand clears it.
     */
    boolean isFristToVip;

    /**
     * True while the full-screen bottom bar (play, seek) is the active menu; false while the
     * definition panel is open. LEFT, RIGHT and MENU behave differently on each value.
     */
    boolean PLAY_MENU_STATE = true;
    /**
     * Tracks the pause/resume toggle. onResume resumes playback only when this is true.
     */
    boolean IS_PLAYING = true;
    /**
     * True while the player fills the screen. It gates the seek keys, the definition menu, the
     * loading indicator and how BACK behaves.
     */
    boolean isPlayEnlager;
    /**
     * Set while the 2K definition button holds focus so that DPAD_DOWN is swallowed there.
     */
    boolean isFocuseBlueDef;
    private boolean isPlay = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for as long as this window is shown, so video playback is not
        // interrupted by screen timeout.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.the_series_detail_activity);
        screenWidth = ScreenUtils.getScreenWidth(this);
        // Width of one of six cards across the screen, after subtracting two 20dp edges and five
        // 12dp gaps (the "- +" reduces to a plain minus). At 1920 px and one pixel per dp: (1920 -
        // 40 - 60) / 6 = 303.
        paramsWidth = (screenWidth -
                + ScreenUtils.dp2px(this, 20) * 2
                - ScreenUtils.dp2px(this, 12) * 5)
                / 6;
        // The dialog is dismissed by either the movie-info callback or the player's onPrepared,
        // whichever runs first.
        loding = new LoadingDialog(this);
        loding.setMessage(getString(R.string.loding)).show();
        mCallList = new ArrayList<>();
        // Order matters. initViews must fill playerView and the other views before the player
        // listener, data requests and click listeners below use them.
        initViews();
        initAlinyunListener();
        initDatas();
        initViewsKeyClick();
        initListener();
    }

    /**
     * 播放器监听事件处理
     */
    private void initAlinyunListener() {
        // Registers the player callbacks. onPrepared ends loading, onCompletion advances to the
        // next episode, and the load callbacks drive the full-screen buffering indicator.
        playerView.initPlayer(new IVodPlayListener() {
            @Override
            public void onPrepared() {
                // Duration is stored in seconds here, while the SeekBar and generateTime work in
                // milliseconds.
                mDistance = (int) (playerView.getDuration() / 1000);
                mProgressDistance = 10;
                if (loding != null) loding.dismiss();
                Log.e("onPlayEvent", "======" + mCurrentPos + playerView.getCurrentDuration() + "========" + playerView.getDuration());
                // Set by replay before restarting with another definition, so the new stream seeks
                // back to the position saved there.
                if (isReplay) {
                    isReplay = false;
                    playerView.seekTo(mCurrentPos);
                }
                stopLoadingAnimation();
                mAppVideoPlay.setImageResource(R.drawable.simple_player_icon_media_pause);
                mAppVideoEndTimeFull.setText(generateTime(playerView.getDuration()));
                // Starts the once-per-second refresh loop; each run reschedules itself through
                // progressUpdateTimer.
                showVideoProgressInfo();
            }

            @Override
            public void onCompletion() {
                // The timer is stopped first so no refresh runs against the finished stream before
                // autoCompletePlay requests the next episode.
                stopUpdateTimer();
                autoCompletePlay();
            }

            @Override
            public void onBufferingUpdate(int percent) {
                updateBufferingProgress(percent);
            }

            @Override
            public void reply() {
                // Re-reads the stored definition (default "SD") and restarts at the current
                // position through replay.
                mCurrentDefinition = SharedPreferencesUtils.getParam(TheSeriesDetailActivity.this, "definition", "SD").toString();
                replay(mCurrentDefinition);
            }

            @Override
            public void onLoadStart() {
                // The buffering spinner and percentage are shown only in full screen; onLoadEnd
                // hides them in either mode.
                if (isPlayEnlager) {
                    mPbLoading.setVisibility(View.VISIBLE);
                    mTvProgress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadEnd() {
                mPbLoading.setVisibility(View.GONE);
                mTvProgress.setVisibility(View.GONE);
            }


            @Override
            public void onLoadProgress(int progress) {
                mTvProgress.setText(progress + "%");
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs again on return from VIPActivity, so one more automatic VIP launch is allowed after
        // each return.
        isFristToVip = true;
    }

    private void initListener() {
        //进度条监听
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only changes made while isAutoProgress is false seek the player. Timer updates
                // set it true before calling setProgress, so their changes are ignored;
                // backForward and goForward clear it so their change seeks. The flag is re-armed
                // after each seek.
                if (!isAutoProgress) {
                    playerView.seekTo(progress);
                    isAutoProgress = true;
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The playerView and 2K button also get focus listeners, which drive the focus frame and
        // the isFocuseBlueDef flag.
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

    @Override
    public void initViews() {
        // Binds every view and sets up the rows' layout managers. It must run before
        // initAlinyunListener and initListener, which dereference these fields.
        playerView = findViewById(R.id.playerView);
        rlPlay = findViewById(R.id.rl_play);
        btnOpenVip = findViewById(R.id.btn_open_vip);
        rLTrySee = findViewById(R.id.rl_bottom_trySee);
        rl_loading = findViewById(R.id.rl_loading);
        llAnim = findViewById(R.id.ll_anim);
        tvAnimContent = findViewById(R.id.tv_anim_content);
        smoothVorizontalScrollView = findViewById(R.id.myscroll);
        ivPlayBg = findViewById(R.id.iv_play_bg);
        iv_loading = findViewById(R.id.iv_loading);
        mLlDefinition = findViewById(R.id.ll_definition);
        mBtnArticulation = findViewById(R.id.btn_articulation);
        mTvTitle = findViewById(R.id.tv_title);
        mLlIntroduce = findViewById(R.id.layout_the_film_introduce);
        mAppVideoEndTimeFull = findViewById(R.id.app_video_endTime_full);
        mDefinition = findViewById(R.id.app_video_stream);
        mAppVideoPlay = findViewById(R.id.app_video_play);
        mLlBottomBar = findViewById(R.id.ll_bottom_bar);
        mLlArticulation = findViewById(R.id.ll_articulation);
        mRlPrompt = findViewById(R.id.rl_prompt);
        mAppVideoCurrentTime_left = findViewById(R.id.app_video_currentTime_left);
        mTvProgress = findViewById(R.id.tv_progress);
        mPbLoading = findViewById(R.id.pb_loading);
        iv_loading = findViewById(R.id.iv_loading);
        mBtnOk = findViewById(R.id.btn_ok);
        mDtnHighDefinition = findViewById(R.id.btn_high_definition);
        mDtnSuperDefinition = findViewById(R.id.btn_suoer_definition);
        mDtnBlueDefinition = findViewById(R.id.btn_blue_definition);
        mProgress = findViewById(R.id.app_video_seekBar);
        textView1 = findViewById(R.id.textView1);

        button1 = findViewById(R.id.button1);
        layout_trailers = linearLayoutById(R.id.the_series_detail_layout_trailers);
        layout_recommendation = linearLayoutById(R.id.the_series_detail_layout_recommendation);
        layout_showlist = linearLayoutById(R.id.layout_show_list);

        // Cast rows are made unfocusable so D-pad navigation skips them.
        recy_director = (RecyclerView) findViewById(R.id.the_film_details_recycViw_fastDirector);
        recy_actor = (RecyclerView) findViewById(R.id.the_film_details_recycViw_actor);
        recy_director.setFocusable(false);
        recy_actor.setFocusable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager02 = new LinearLayoutManager(this);
        recy_director.setLayoutManager(layoutManager);
        recy_actor.setLayoutManager(layoutManager02);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager02.setOrientation(LinearLayoutManager.HORIZONTAL);
        tv_fastName = tvById(R.id.the_film_details_tv_fastName);
        layout_director = linearLayoutById(R.id.the_film_details_layout_Director);
        layout_actor = linearLayoutById(R.id.the_film_details_layout_Actor);

        button_movie_play = (RadioButton) findViewById(R.id.the_film_details_button_movies_play);
        button_movie_play.setOnClickListener(this);
        // The play button gets initial focus so the first D-pad action starts from it.
        button_movie_play.requestFocus();
        button_movie_play.setFocusable(true);
        button_movie_play.setOnFocusChangeListener(this);
        button_open_vip = (RadioButton) findViewById(R.id.the_film_details_button_open_vip);
        button_open_vip.setOnClickListener(this);
        //系列集合页面
        recyclerViewTV_show_list = (RecyclerViewTV) findViewById(R.id.the_series_detail_show_list);
        recyclerViewTV_show_list_paging = (RecyclerViewTV) findViewById(R.id.the_series_detail_show_list_paging);
        recyclerViewTV_trailers_list = (RecyclerViewTV) findViewById(R.id.the_series_detail_trailers_list);
        recyclerViewTV_recommendation = findViewById(R.id.recycler_recommendation);

        mainUpView1 = (MainUpView) findViewById(R.id.mainUpView1);
        // One bridge draws the moving focus frame for all rows and buttons; 200 ms is how long the
        // frame takes to travel.
        effectNoDrawBridge = new EffectNoDrawBridge();
        // 移动方框的动画时长
        effectNoDrawBridge.setTranDurAnimTime(200);
        mainUpView1.setEffectBridge(effectNoDrawBridge);

        // Each call builds a TV layout manager whose selection listener sets the focus flags for
        // its row.
        recyclerView_LinerLayout(LinearLayoutManagerTV.HORIZONTAL);
        recyclerView_LinerLayout_pading(LinearLayoutManagerTV.HORIZONTAL);
        recyclerViewTV_trailers_list(LinearLayoutManagerTV.HORIZONTAL);
        recyclerView_LinerLayout__recommendation(LinearLayoutManagerTV.HORIZONTAL);
        // Gives the embedded player its small size before any data arrives; startAnimNarrow calls
        // it again to restore that size.
        setSelfAdapterLayoutParams();
    }

    /**
     * Sets up the recommendation row: its height comes from the shared card width, and selecting
     * an item marks the recommendation region as focused.
     */
    public void recyclerView_LinerLayout__recommendation(final int layoutType) {
        setRecyclerLayoutParams(recyclerViewTV_recommendation);
        LinearLayoutManagerTV layoutManager = new LinearLayoutManagerTV(this);

        // Horizontal rows keep the selected item inside left and right padding while scrolling;
        // the vertical branch uses the same values top and bottom.
        if (layoutType == LinearLayoutManagerTV.HORIZONTAL) {
            layoutManager.setLeftPadding((int) getResources().getDimension(R.dimen.px250));
            layoutManager.setRightPadding((int) getResources().getDimension(R.dimen.px150));
        } else {
            layoutManager.setBottomPadding((int) getResources().getDimension(R.dimen.px250));
            layoutManager.setTopPadding((int) getResources().getDimension(R.dimen.px150));
        }
        // 触发效果。
        layoutManager.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View focusview, int position, int dy) {
                // Raising the view keeps the enlarged (1.06x) item above its neighbours. The flags
                // below mark the recommendation row as the focused region for onKeyDown.
                focusview.bringToFront();
                isFocusSeries = false;
                isFocusSeries_page = false;
                isTrailers = false;
                isFocusRecommend = true;
                effectNoDrawBridge.setFocusView(focusview, oldView, 1.06f);
                oldView = focusview;
            }
        });
        layoutManager.setOrientation(layoutType);
        // Zero add duration makes items appear without animation when the adapter is set.
        recyclerViewTV_recommendation.getItemAnimator().setAddDuration(0);
        recyclerViewTV_recommendation.setLayoutManager(layoutManager);
    }

    @Override
    public void initDatas() {
        Intent intent = getIntent();
        // An empty PRESID is set here and on every switch.
        PRESID = "";
        CID = intent.getStringExtra("CID");
        VID = intent.getStringExtra("VID");
        SID = intent.getStringExtra("SID");
        anim_content = intent.getStringExtra("anim_content");
        // The incoming caption is kept unless it is empty, which leaves the layout's text in
        // place.
        if (!TextUtils.isEmpty(anim_content)) {
            tvAnimContent.setText(anim_content);
        }
        // Both default to an empty string when not stored. An empty UID later skips the
        // watch-history call.
        UID = (String) SharedPreferencesUtils.getParam(this, "User_uid", "");
        TOKEN = (String) SharedPreferencesUtils.getParam(this, "User_token", "");
        // The loading animation is started only after the image view has been laid out. The
        // listener removes itself first so it runs once; releases before Jelly Bean only have the
        // older removal method.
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
        // Movie info always loads. Intro and trailers need a VID; if it is null those two rows
        // keep their layout defaults.
        MoviePlayInterface();
        if (VID != null) {
            IntroductionInterface();
            TheTrailersInterface();
        }
    }

    @Override
    public void initViewsKeyClick() {
        // Opens the full introduction using intor, which IntroductionInterface fills on success.
        // The button is shown only when the introduction wraps past one line.
        button1.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TheSeriesDetailActivity.this, IntroduceDetailActivity.class);
                intent.putExtra("videoname", intor.getName());
                intent.putExtra("introduce", intor.getIntroduce());
                startActivity(intent);
            }
        });
    }

    /**
     * Starts the VIP page without touching isFristToVip.
     */
    private void openVip() {
        Intent intent = new Intent(this, VIPActivity.class);
        startActivity(intent);
    }


    //    预告片
    public void recyclerViewTV_trailers_list(final int layoutType) {
        // Same setup as the recommendation row, except that selection here marks the trailer row
        // and clears only the recommendation flag.
        setRecyclerLayoutParams(recyclerViewTV_trailers_list);
        LinearLayoutManagerTV layoutManager = new LinearLayoutManagerTV(this);

        if (layoutType == LinearLayoutManagerTV.HORIZONTAL) {
            layoutManager.setLeftPadding((int) getResources().getDimension(R.dimen.px250));
            layoutManager.setRightPadding((int) getResources().getDimension(R.dimen.px150));
        } else {
            layoutManager.setBottomPadding((int) getResources().getDimension(R.dimen.px250));
            layoutManager.setTopPadding((int) getResources().getDimension(R.dimen.px150));
        }
        // 触发效果。
        layoutManager.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View focusview, int position, int dy) {
                focusview.bringToFront();
                // Selecting a trailer moves the frame at 1.06 scale. isTrailers lets DPAD_UP jump
                // from this row to the episode row.
                effectNoDrawBridge.setFocusView(focusview, oldView, 1.06f);
                oldView = focusview;
                isTrailers = true;
                isFocusRecommend = false;
            }
        });
        layoutManager.setOrientation(layoutType);
        recyclerViewTV_trailers_list.getItemAnimator().setAddDuration(0);
        recyclerViewTV_trailers_list.setLayoutManager(layoutManager);
    }

    //    系列详情页面
    public void recyclerView_LinerLayout_pading(final int layoutType) {
        // Paging row. It takes no height adjustment from setRecyclerLayoutParams, unlike the
        // trailer and recommendation rows.
        LinearLayoutManagerTV layoutManager = new LinearLayoutManagerTV(this);

        if (layoutType == LinearLayoutManagerTV.HORIZONTAL) {
            layoutManager.setLeftPadding((int) getResources().getDimension(R.dimen.px250));
            layoutManager.setRightPadding((int) getResources().getDimension(R.dimen.px150));
        } else {
            layoutManager.setBottomPadding((int) getResources().getDimension(R.dimen.px250));
            layoutManager.setTopPadding((int) getResources().getDimension(R.dimen.px150));
        }
        // 触发效果。
        layoutManager.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View focusview, int position, int dy) {
                focusview.bringToFront();
                effectNoDrawBridge.setFocusView(focusview, oldView, 1.06f);
                oldView = focusview;
                // Marks the paging row as focused so DPAD_UP moves to the episode row.
                isFocusSeries_page = true;
                isFocusSeries = false;
                isFocusRecommend = false;
            }
        });
        layoutManager.setOrientation(layoutType);
        recyclerViewTV_show_list_paging.getItemAnimator().setAddDuration(0);
        recyclerViewTV_show_list_paging.setLayoutManager(layoutManager);
    }

    //    播放选集页面
    public void recyclerView_LinerLayout(final int layoutType) {
        // Episode row. Its selection marks isFocusSeries, so DPAD_UP returns to the play button
        // and DPAD_DOWN may jump to recommendations.
        LinearLayoutManagerTV layoutManager = new LinearLayoutManagerTV(this);

        if (layoutType == LinearLayoutManagerTV.HORIZONTAL) {
            layoutManager.setLeftPadding((int) getResources().getDimension(R.dimen.px250));
            layoutManager.setRightPadding((int) getResources().getDimension(R.dimen.px150));
        } else {
            layoutManager.setBottomPadding((int) getResources().getDimension(R.dimen.px250));
            layoutManager.setTopPadding((int) getResources().getDimension(R.dimen.px150));
        }
        // 触发效果。
        layoutManager.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View focusview, int position, int dy) {
                focusview.bringToFront();
                effectNoDrawBridge.setFocusView(focusview, oldView, 1.06f);
                oldView = focusview;
                isFocusSeries = true;
                isFocusRecommend = false;
                isFocusSeries_page = false;
                isTrailers = false;
            }
        });
        layoutManager.setOrientation(layoutType);
        recyclerViewTV_show_list.getItemAnimator().setAddDuration(0);
        recyclerViewTV_show_list.setLayoutManager(layoutManager);
    }


    /**
     * 影片播放接口
     */
    private void MoviePlayInterface() {
        // Fetches play info for SID and VID. On success it fills myplay and myvideos, sets the
        // episode label and entitlement, starts playback and, once per title, builds the episode
        // rows.
        Call call = Api.getInstance().getMovieInfoBean(TOKEN, SID, VID, UID, new Api.Result<MoviePlayActivity_MovieInfoBean>() {
            @Override
            public void onSuccess(MoviePlayActivity_MovieInfoBean result) {
                if (loding != null) {
                    loding.dismiss();
                }
                // Both lists are replaced wholesale by the server result, so rows built later read
                // the new title's episodes.
                data = new MoviePlayActivity_MovieInfoBean();
                data = result;
                // A non-empty series id from the server overrides the SID passed in.
                myplay = data.getPlay();
                myvideos = new ArrayList<>();
                myvideos = data.getVideos();
                //系列SID
                if (!TextUtils.isEmpty(myplay.getSid())) {
                    SID = myplay.getSid();
                }
                //                    set当前集数
                String collect = "";
                // Both branches build the same "第N集" label; for example, collect "7" gives "第7集".
                if (myplay.getCollect().length() == 1) {
                    collect = "第" + myplay.getCollect() + "集";
                } else {
                    collect = "第" + myplay.getCollect() + "集";
                }
                //当前集数
                TheSeriesDetailActivity.this.collect = myplay.getCollect();
                // The play button shows the current episode label.
                button_movie_play.setText(collect);

                // is_power decides the trial. Values other than "1" and "0" leave isCanPlay as it
                // was.
                if (myplay.getIs_power().equals("1")) {
                    isCanPlay = true;
                }
                if (myplay.getIs_power().equals("0")) {
                    isCanPlay = false;
                }
                // Focus returns to the play button after every load, including episode switches.
                button_movie_play.requestFocus();
                // Playback starts immediately using the definition stored in preferences.
                initAliyunPlayer();
                // Watch history is reported only for a logged-in user, with the episode and series
                // ids from the result.
                if (!TextUtils.isEmpty(UID)) {
                    Api.getInstance().addWatch(UID, myplay.getVid(), myplay.getSid());
                }
                // Episode and paging rows are built once per title, because switchSeriesDataSource
                // does not reset isFrist.
                if (isFrist) {
                    TheBlues();
                    isFrist = false;
                }
            }

            @Override
            public void onError(String error) {
                if (loding != null) {
                    loding.dismiss();
                }
                // On failure the loading overlay is stopped as well, so it does not keep spinning.
                stopLoadingAnimation();
                LongToast("失败" + error);
            }
        });
        // Kept so onDestroy can cancel the request if the activity closes first.
        mCallList.add(call);

    }

    //初始化数据
    private void initAliyunPlayer() {
        // Reads the stored definition (default "SD"), highlights its button and starts playback
        // with the matching stream url.
        mCurrentDefinition = SharedPreferencesUtils.getParam(this, "definition", "SD").toString();
        setCurrentDefinition(mCurrentDefinition);
        setSourceData(mCurrentDefinition);
    }

    /**
     * 获取轮播列表
     */
    private void TheTrailersInterface() {
        //初始化数据
        Call call = Api.getInstance().getMovieTheTrailers(TOKEN, VID, new Api.Result<TheTrailers_Bean>() {
            @Override
            public void onSuccess(TheTrailers_Bean result) {
                // Replaces both lists from the result. Each row's visibility follows its list
                // size; DPAD_UP and DPAD_DOWN check whether the trailer row is GONE.
                TheTrailers_Bean theTrailers_bean = result;
                mymovieClips = theTrailers_bean.getMovieClips();
                // The trailer row shows only when clips exist; up and down key handling checks its
                // visibility.
                if (mymovieClips.size() == 0) {
                    layout_trailers.setVisibility(View.GONE);
                } else {
                    layout_trailers.setVisibility(View.VISIBLE);
                }
                // An empty recommendation list hides its row, so DisplayTheData gives it no
                // adapter.
                myrecommendvideo = theTrailers_bean.getRecommendvideo();
                if (myrecommendvideo.size() == 0) {
                    layout_recommendation.setVisibility(View.GONE);
                } else {
                    layout_recommendation.setVisibility(View.VISIBLE);
                }
                // Called only after both lists are set, because it reads their sizes.
                DisplayTheData();

            }

            @Override
            public void onError(String error) {
                LongToast("失败" + error);
            }
        });
        mCallList.add(call);
    }

    /**
     * 放入数据
     */
    private void DisplayTheData() {
        //预告片
        if (mymovieClips.size() != 0) {
            // A new adapter is built on each load, so a title switch replaces the trailer items
            // instead of appending to them.
            myAdapter = new TrailersAdpater(this);
            myAdapter.updateItems(mymovieClips);
            myAdapter.setOnItemClickLister(new TrailersAdpater.OnItemClickLitener() {
                @Override
                public void onItemClick(int position) {
                    // A trailer click switches to that clip's title, carrying its own series id.
                    switchDataSource(mymovieClips.get(position).getCid(), mymovieClips.get(position).getVid(), mymovieClips.get(position).getSid());
                }

                @Override
                public void onItemFocus(int postion, boolean hasFocus) {

                }
            });
            recyclerViewTV_trailers_list.setAdapter(myAdapter);
        }
//        相关推荐
        if (myrecommendvideo.size() != 0) {
            // The recommendation adapter is likewise rebuilt on each load.
            trail_recommendvideo_adpter = new RecommendTrailersAdpater(this);
            trail_recommendvideo_adpter.updateItems(myrecommendvideo);
            recyclerViewTV_recommendation.setAdapter(trail_recommendvideo_adpter);
            trail_recommendvideo_adpter.setOnItemClickLister(new RecommendTrailersAdpater.OnItemClickLitener() {
                @Override
                public void onItemClick(int position) {
                    // A recommendation click shows the title's name on the loading overlay, then
                    // switches with an empty series id; MoviePlayInterface fills SID from the
                    // result if the server sends one.
                    anim_content = myrecommendvideo.get(position).getName();
                    tvAnimContent.setText(anim_content);
                    switchDataSource(myrecommendvideo.get(position).getCid(), myrecommendvideo.get(position).getVid(), "");
                }

                @Override
                public void OnItemFocus(int postion, boolean isFirst, boolean islast) {
                    isFocusSeries = false;
                    isFocusRecommend = true;
                    isFocusSeries_page = false;
                }
            });
        }


    }

    /**
     * 影片介绍及参演人员接口
     */
    private void IntroductionInterface() {
        // Loads the title name, the introduction text and the director and actor rows for VID.
        Call call = Api.getInstance().getVideoIntro(TOKEN, VID, new Api.Result<IntroductionBean>() {
            @Override
            public void onSuccess(IntroductionBean result) {
                IntroductionBean intro_bean = result;
                intor = intro_bean.getIntro();
                // intor is kept for the "more" button in initViewsKeyClick.
                tv_fastName.setText(intor.getName());

                textView1.setText(getResources().getString(R.string.introduce02) + intor.getIntroduce());
                final String content = getResources().getString(R.string.introduce02) + intor.getIntroduce();
                // Line count is known only after layout, so truncation waits for a global layout
                // pass and then removes its listener.
                textView1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            textView1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            textView1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        // One line of text hides the "more" button. Longer text is cut at the end
                        // of the second line, dropping one more character, and "..." is appended.
                        // For example, getLineEnd(1) = 58 keeps 57 characters.
                        if (textView1.getLineCount() < 2) {
                            button1.setVisibility(View.GONE);
                        } else {
                            button1.setVisibility(View.VISIBLE);
                            //得到第2行行尾字符的位置
                            int end = textView1.getLayout().getLineEnd(1);
                            //获取0到end-1位置的文字
                            String text = content.subSequence(0, end - 1) + "...";
                            //把这个字符串显示到textview中
                            textView1.setText(text);
                        }

                    }
                });
                // Each actor carries a role type string; the counts below use it to decide which
                // cast rows show.
                List<Actors> actors = intro_bean.getActors();
                int j = 0;
                for (j = 0; j < actors.size(); j++) {
                    if (actors.get(j).getType().equals("")) {

                    }
                }
                // Counts "导演" and "主演" entries so each row is shown only when it has at least one
                // person. Both adapters receive the full actor list.
                if (actors.size() != 0) {
                    int DType = 0;
                    int AType = 0;
                    for (int ii = 0; ii < actors.size(); ii++) {
                        if (actors.get(ii).getType().equals("导演")) {
                            DType++;
                        }
                        if (actors.get(ii).getType().equals("主演")) {
                            AType++;
                        }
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
                    DirectorAdapter directorAdapter = new DirectorAdapter(TheSeriesDetailActivity.this, actors);
                    recy_director.setAdapter(directorAdapter);
                    ActorsAdapter actoradpter = new ActorsAdapter(TheSeriesDetailActivity.this, actors);
                    recy_actor.setAdapter(actoradpter);
                } else {
                    // With no actors, both cast rows are hidden and no adapters are set.
                    layout_director.setVisibility(View.GONE);
                    layout_actor.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(String error) {
                LongToast("失败" + error);
            }
        });
        mCallList.add(call);
    }

    /**
     * 获取系列列表
     */
    private void TheBlues() {
        // Builds the episode row and, for more than 13 episodes, the paging row. With no videos
        // the whole episode section is hidden.
        if (myvideos != null && myvideos.size() != 0) {
            layout_showlist.setVisibility(View.VISIBLE);
            new ShowList();
            myShowList = new ArrayList<>();
            showLists = new ArrayList<>();
            // sum is kept in a field because switchNum later uses it for page bounds.
            sum = myvideos.size();

            // Episode numbers are 1-based positions, not the server's collect values. Episode k +
            // 1 keeps the watch type of myvideos[k], and both lists share the same objects.
            for (int k = 0; k < sum; k++) {
                ShowList show = new ShowList();
                show.setVidosSum(sum + "");
                show.setTheVidos((k + 1) + "");
                show.setOtt_watchType(myvideos.get(k).getOtt_watchtype());
                myShowList.add(show);
                showLists.add(show);
            }
            // collect is passed so the adapter can mark the playing episode.
            showListAdapter = new TheSeriesDetail_ShowListAdapter(TheSeriesDetailActivity.this, showLists, collect);
            // The adapter reports focus itself; gaining or losing it updates isFocusSeries and
            // clears the other regions.
            showListAdapter.setOnFocuseListener(new TheSeriesDetail_ShowListAdapter.OnFocuseLitener() {
                @Override
                public void onItemFocuse(boolean focuse) {
                    isFocusSeries = focuse;
                    isFocusRecommend = false;
                    isFocusSeries_page = false;
                }
            });
            recyclerViewTV_show_list.setAdapter(showListAdapter);
            // The click listener must be attached to each new episode adapter, because it lives on
            // the adapter instance.
            ClickButton();

            showListpadingAdapter = new TheSeriesDetail_ShowListPadingAdapter(TheSeriesDetailActivity.this, myShowList);
            // The paging row is used only past 13 episodes; with 13 or fewer, every episode
            // already fits in the episode row.
            if (sum > 13) {
                recyclerViewTV_show_list_paging.setVisibility(View.VISIBLE);
                recyclerViewTV_show_list_paging.setAdapter(showListpadingAdapter);
                ClickButton();
            } else {
                recyclerViewTV_show_list_paging.setVisibility(View.GONE);
            }


            // Paging clicks go through the handler as MSG_WHAT_SWITCH_NUM, with the page index in
            // arg1.
            showListpadingAdapter.setmOnItemClickLitener(new TheSeriesDetail_ShowListPadingAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    Message message = Message.obtain();
                    message.what = MSG_WHAT_SWITCH_NUM;
                    message.arg1 = position;
                    handler.sendMessage(message);
                }
            });
        } else {
            layout_showlist.setVisibility(View.GONE);
        }


    }

    /**
     * 点击系列列表切换影片
     */
    private void ClickButton() {
        // Maps a clicked item back to its video through its 1-based episode number, then switches
        // episodes without rebuilding the rows.
        showListAdapter.setmOnItemClickLitener(new TheSeriesDetail_ShowListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item stores its number as text, so it is parsed back. For example, "14"
                // selects myvideos[13].
                int clickNum = Integer.parseInt(showLists.get(position).getTheVidos());
                // Numbers above the video count are ignored; the click then does nothing.
                if (clickNum <= myvideos.size()) {
                    SID = myvideos.get(clickNum - 1).getSid();
                    VID = myvideos.get(clickNum - 1).getVid();
                    anim_content = myvideos.get(clickNum - 1).getVdtitle();
                    tvAnimContent.setText(anim_content);
                    // PRESID is cleared, as on every switch, before the new play info is fetched.
                    PRESID = "";
                    switchSeriesDataSource();

                }


            }
        });

    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks by view id; several cases depend on isPlayEnlager or PLAY_MENU_STATE.
        switch (v.getId()) {

            // Both VIP buttons clear isFristToVip so a trial stop does not open a second VIP page;
            // onStart re-enables it on return.
            case R.id.the_film_details_button_open_vip:
                isFristToVip = false;
                Intent intent1 = new Intent(this, VIPActivity.class);
                startActivity(intent1);
                break;
            // Clicking the play button or the small player enlarges playback. The flag is set
            // after the layout change.
            case R.id.the_film_details_button_movies_play:
                startAnimEnlager();
                isPlayEnlager = true;
                break;
            case R.id.btn_open_vip:
                isFristToVip = false;
                Intent intent = new Intent(this, VIPActivity.class);
                startActivity(intent);
                break;
            // OK leaves full screen only when already enlarged, and also hides the prompt.
            case R.id.btn_ok:
                if (isPlayEnlager) {
                    back();
                    mRlPrompt.setVisibility(View.GONE);
                }
                break;
            case R.id.app_video_play:
                // The toggle works only in full screen with the bottom bar active; the icon
                // follows IS_PLAYING.
                if (isPlayEnlager && PLAY_MENU_STATE) {
                    if (IS_PLAYING) {
                        playerView.pause();
                        IS_PLAYING = false;
                        mAppVideoPlay.setImageResource(R.drawable.simple_player_arrow_white_24dp);
                    } else {
                        playerView.resume();
                        IS_PLAYING = true;
                        mAppVideoPlay.setImageResource(R.drawable.simple_player_icon_media_pause);
                    }
                }
                break;
            // Definition buttons restart the stream at the current position and store the choice:
            // SD, HD or 2K.
            case R.id.btn_high_definition:
                replay("SD");
                break;
            case R.id.btn_suoer_definition:
                replay("HD");
                break;
            case R.id.btn_blue_definition:
                replay("2K");
                break;
            // Clicking the small player enlarges it, the same as the play button.
            case R.id.playerView:
                startAnimEnlager();
                isPlayEnlager = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Highlights the player frame background only while the player has focus. Any focus loss
        // clears the background and both flags.
        if (hasFocus) {
            if (v.getId() == R.id.playerView) {
                ivPlayBg.setBackgroundColor(getResources().getColor(R.color.maincolor));
            } else {
                ivPlayBg.setBackgroundColor(getResources().getColor(R.color.main_transparent));
            }
            if (v.getId() == R.id.the_film_details_button_movies_play) {
                isPlay = true;
            } else {
                isPlay = false;
            }
            if (v.getId() == R.id.btn_blue_definition) {
                isFocuseBlueDef = true;
            } else {
                isFocuseBlueDef = false;
            }

        } else {
            ivPlayBg.setBackgroundColor(getResources().getColor(R.color.main_transparent));
            isFocuseBlueDef = false;
            isPlay = false;
        }
        // Unlike row items, buttons get the frame at scale 1.0.
        effectNoDrawBridge.setFocusView(v, oldView, 1.0f);
        oldView = v;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes a key. Keys that fall out of the switch go to the default
        // handling, which performs normal focus moves.
        switch (keyCode) {
            // Key-down for Enter and centre is consumed here and never reaches the default
            // handling.
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                // Moving up out of recommendations goes to trailers if that row is visible,
                // otherwise to the paging row if visible, otherwise to the episode row.
                if (isFocusRecommend) {
                    isFocusRecommend = false;
                    if (layout_trailers.getVisibility() == View.GONE) {
                        if (recyclerViewTV_show_list_paging.getVisibility() == View.VISIBLE) {
                            recyclerViewTV_show_list_paging.requestFocus();
                        } else {
                            recyclerViewTV_show_list.requestFocus();
                        }
                    } else {
                        recyclerViewTV_trailers_list.requestFocus();
                    }
                    return true;

                } else if (isTrailers) {
                    // Trailers and the paging row both move up to the episode row; the episode row
                    // moves up to the play button.
                    isTrailers = false;
                    recyclerViewTV_show_list.requestFocus();
                    return true;
                } else if (isFocusSeries_page) {
                    isFocusSeries_page = false;
                    recyclerViewTV_show_list.requestFocus();
                    return true;
                } else if (isFocusSeries) {
                    isFocusSeries = false;
                    button_movie_play.requestFocus();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Parsed as (full screen and definition panel hidden) or 2K focused. Either case
                // blocks DPAD_DOWN.
                if (isPlayEnlager && mLlArticulation.getVisibility() == View.GONE || isFocuseBlueDef) {
                    return true;
                }
                // With no trailer row, down from the episode row jumps straight to
                // recommendations.
                if (isFocusSeries && layout_trailers.getVisibility() == View.GONE) {
                    recyclerViewTV_recommendation.requestFocus();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // In full screen, LEFT seeks back while the bottom bar is active, and focuses the
                // HD button while the definition panel is open.
                if (isPlayEnlager) {
                    if (PLAY_MENU_STATE) {
                        backForward();
                        return true;
                    } else {
                        mDtnSuperDefinition.requestFocus();
                        return true;
                    }

                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (isPlayEnlager) {
                    if (PLAY_MENU_STATE) {
                        goForward();
                        return true;
                    } else {
                        mBtnArticulation.requestFocus();
                        return true;
                    }

                }
                break;
            // MENU toggles between the bottom bar and the definition panel. Opening the panel
            // makes its buttons focusable and focuses one.
            case KeyEvent.KEYCODE_MENU:
                if (isPlayEnlager) {
                    if (PLAY_MENU_STATE) {
                        PLAY_MENU_STATE = false;
                        mLlBottomBar.setVisibility(View.INVISIBLE);
                        mLlArticulation.setVisibility(View.VISIBLE);
                        mBtnArticulation.setFocusable(true);
                        mLlDefinition.setFocusable(true);
                        mBtnArticulation.requestFocus();
                        return true;
                    } else {
                        PLAY_MENU_STATE = true;
                        mLlArticulation.setVisibility(View.GONE);
                        mAppVideoPlay.requestFocus();
                        return true;
                    }
                }
                break;
            // In full screen, BACK first closes an open definition panel and otherwise leaves full
            // screen. Outside full screen it pauses and finishes, then continues to the default
            // handling.
            case KeyEvent.KEYCODE_BACK:
                if (isPlayEnlager) {
                    if (mLlArticulation.getVisibility() == View.VISIBLE) {
                        mLlArticulation.setVisibility(View.GONE);
                        PLAY_MENU_STATE = true;
                        return true;
                    } else {
                        back();
                        return true;
                    }
                } else {
                    // Pausing before finish stops audio straight away; the player is released in
                    // onDestroy.
                    if (playerView != null) {
                        playerView.pause();
                    }
                    finish();
                }
        }
        // Keys not consumed above reach the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回
     */
    private void back() {
        // Leaves full screen: restores the small layout, focuses the play button and resets the
        // menu state, the bar counter and all overlays.
        startAnimNarrow();
        isPlayEnlager = false;
        button_movie_play.requestFocus();
        PLAY_MENU_STATE = true;
        mLlArticulation.setVisibility(View.GONE);
        mLlBottomBar.setVisibility(View.INVISIBLE);
        // Resets the auto-hide counter so the next enlarge starts a fresh count.
        mCount = 0;
        mRlPrompt.setVisibility(View.GONE);
        rLTrySee.setVisibility(View.GONE);
    }

    /**
     * 恢复播放器状态
     */
    private void resumePlayerState() {
        // Resumes the player and clears the saved pause position; it does nothing after
        // releasePlayer has nulled the player.
        if (playerView != null) {
            playerView.resume();
            currentPostion = 0;
        }
    }

    /**
     * 释放资源
     */
    private void releasePlayer() {
        // Nulling the field makes the null checks in the later lifecycle and helper methods skip
        // the player.
        if (playerView != null) {
            playerView.release();
            playerView = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stores the position in currentPostion first.
        pausePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only if the user had not paused it with the play/pause button.
        if (IS_PLAYING)
            resumePlayerState();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 暂停播放器
     */
    private void pausePlayer() {
        if (playerView != null) {
            // The position is read before pausing.
            currentPostion = (int) playerView.getCurrentDuration();
            playerView.pause();
        }
    }

    /**
     * 开始动画缩小播放
     */
    private void startAnimNarrow() {
        // Restores the small player next to the introduction. It also hides the full-screen
        // buffering indicator, which onLoadStart shows only while enlarged.
        mTvTitle.setVisibility(View.GONE);
        mLlIntroduce.setVisibility(View.VISIBLE);
        setSelfAdapterLayoutParams();
        button_movie_play.requestFocus();
        mPbLoading.setVisibility(View.GONE);
        mTvProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放资源
        releasePlayer();
        //停止handler
        handler.removeCallbacks(null);
        //        取消请求并释放list
        for (Call call : mCallList) {
            // Cancels every tracked request so no callback runs against the destroyed screen.
            if (call != null)
                call.cancel();
        }
        // Clears list and adapter references held by the activity.
        mymovieClips = null;
        myrecommendvideo = null;
        trail_recommendvideo_adpter = null;
        myAdapter = null;
        showListpadingAdapter = null;
        show = null;
        myShowList = null;
        showListAdapter = null;
        data = null;
        myvideos = null;
        System.gc();
    }

    /**
     * 切换系列
     *
     * @param position
     */
    private void switchNum(int position) {
        // Rebuilds the episode row from page position. Both branches list episodes position * 13 +
        // 1 through sum; with sum = 30, page 1 gives 14 to 30. Only the branch where position
        // equals sum / 13 calls notifyDataSetChanged.
        if (sum / 13 == position) {
            ArrayList<ShowList> templist = new ArrayList<>();
            // k is a 1-based episode number, so myvideos is read at k - 1.
            for (int k = position * 13 + 1; k < sum + 1; k++) {
                ShowList show = new ShowList();
                show.setVidosSum(sum + "");
                show.setTheVidos(k + "");
                show.setOtt_watchType(myvideos.get(k - 1).getOtt_watchtype());
                templist.add(show);
            }
            // showLists may have been nulled, so it is recreated before clear and addAll.
            if (showLists == null) {
                showLists = new ArrayList<>();
            }
            showLists.clear();
            showLists.addAll(templist);
            showListAdapter = new TheSeriesDetail_ShowListAdapter(TheSeriesDetailActivity.this, showLists, collect);
            recyclerViewTV_show_list.setAdapter(showListAdapter);
            // A fresh adapter and a re-attached click listener are needed because the listener
            // lives on the adapter.
            showListAdapter.notifyDataSetChanged();
            ClickButton();

        } else {
            // Same slice and adapter rebuild as above, without the notifyDataSetChanged call.
            ArrayList<ShowList> templist = new ArrayList<>();
            for (int k = position * 13 + 1; k <= sum; k++) {
                ShowList show = new ShowList();
                show.setVidosSum(sum + "");
                show.setTheVidos(k + "");
                show.setOtt_watchType(myvideos.get(k - 1).getOtt_watchtype());
                templist.add(show);
            }
            if (showLists == null) {
                showLists = new ArrayList<>();
            }
            showLists.clear();
            showLists.addAll(templist);

            showListAdapter = new TheSeriesDetail_ShowListAdapter(TheSeriesDetailActivity.this, showLists, collect);
            recyclerViewTV_show_list.setAdapter(showListAdapter);
            ClickButton();
        }


    }

    /**
     * 设置当前清晰度
     *
     * @param definition 清晰度
     */
    private void setCurrentDefinition(String definition) {
        // "SD" shows 高清 and "HD" shows 超清; any other value, including "2K", shows 蓝光. The matching
        // button gets the playing color and the other two turn white.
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
     * 开始动画放大播放
     */
    private void startAnimEnlager() {
        // Switches to full screen: hides the introduction, sizes the container to the screen, and
        // makes the player and its overlays fill it with no margins.
        mLlIntroduce.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.VISIBLE);
        // Explicit height and width override MATCH_PARENT with the measured screen size.
        playParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        playParams.height = ScreenUtils.getScreenHight(this);
        playParams.width = ScreenUtils.getScreenWidth(this);
        playParams.setMargins(0, 0, 0, 0);
        rlPlay.setLayoutParams(playParams);

        // One params object is shared by the player and overlays, the same pattern
        // setSelfAdapterLayoutParams uses.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        playerView.setLayoutParams(params);
        rl_loading.setLayoutParams(params);
        iv_loading.setLayoutParams(params);
        llAnim.setLayoutParams(params);

        // Resets the auto-hide counter so the bar stays up for about six refreshes after
        // enlarging.
        mCount = 0;
        RelativeLayout.LayoutParams bottomBarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int screenHight = ScreenUtils.getScreenHight(this);
        // The 48dp bar is placed by top margin at the bottom edge: on a 1080 px screen at one
        // pixel per dp, the top is 1032.
        int top = screenHight - ScreenUtils.dp2px(this, 48);
        bottomBarParams.height = ScreenUtils.dp2px(this, 48);
        bottomBarParams.width = ScreenUtils.getScreenWidth(this);
        bottomBarParams.setMargins(0, top, 0, 0);
        mLlBottomBar.setLayoutParams(bottomBarParams);
        mLlBottomBar.setVisibility(View.VISIBLE);
        // Focus goes to play/pause so centre toggles playback and left/right seek.
        mAppVideoPlay.requestFocus();

    }

    /**
     * 停止更新视频进度条
     */
    private void stopUpdateTimer() {
        // Removing what code 0 means cancels the pending refresh, which breaks the loop that
        // showVideoProgressInfo and startUpdateTimer keep alive.
        progressUpdateTimer.removeMessages(0);
    }

    /**
     * 更新缓存进度
     *
     * @param percent
     */
    private void updateBufferingProgress(int percent) {
        // Converts the buffered percentage into milliseconds on the SeekBar's duration scale. With
        // 600000 ms at 50 percent, secondary progress is 300000.
        int duration = (int) playerView.getDuration();
        int progress = (int) (duration * percent * 1.0f / 100);
        mProgress.setSecondaryProgress(progress);
    }

    /**
     * 显示视频进度信息
     */
    private void showVideoProgressInfo() {
        // One tick of the refresh loop. It enforces the 180000 ms (180 seconds) trial stop, syncs
        // the SeekBar, then schedules the next tick.
        if (playerView!=null){
            int curPosition = (int) playerView.getCurrentDuration();
            int duration = (int) playerView.getDuration();
            // A trial episode is stopped once it reaches 180 seconds. The VIP page opens at most
            // once until onStart re-arms it.
            if (!isCanPlay) {
                if (curPosition >= 180000) {
                    playerView.stop();
                    if (isFristToVip) {
                        startActivity(new Intent(this, VIPActivity.class));
                        isFristToVip = false;
                    }
                }
            }
            // The SeekBar max is the duration in milliseconds, so progress and seek positions
            // share one unit.
            mProgress.setMax(duration);
            // After a seek key, one tick skips the SeekBar update and clears isLongPress. The next
            // tick resets both timestamps, so a following press starts from the player's real
            // position.
            if (!isLongPress) {
                currentTimeMillisRight = 0;
                currentTimeMillisLeft = 0;
                isLongPress = false;
                isAutoProgress = true;
                mProgress.setProgress(curPosition);
            } else {
                isLongPress = false;
            }

            // The next tick is always scheduled, even during a trial stop, until stopUpdateTimer
            // cancels it.
            startUpdateTimer();
        }

    }

    /**
     * 开始更新视频进度条
     */
    private void startUpdateTimer() {
        // Clears any pending tick first so there is never more than one queued refresh.
        progressUpdateTimer.removeMessages(0);
        mAppVideoCurrentTime_left.setText(generateTime(playerView.getCurrentDuration()));
        progressUpdateTimer.sendEmptyMessageDelayed(0, 1000);
        // While the bar is visible each tick counts up. After more than five ticks the bar hides;
        // a trial episode then shows the try-see prompt and focuses its VIP button.
        if (mLlBottomBar.getVisibility() == View.VISIBLE) {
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
     * Code 0 drives the one-second progress loop; every message simply runs showVideoProgressInfo.
     */
    private Handler progressUpdateTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showVideoProgressInfo();
        }
    };

    /**
     * 更新清晰度
     *
     * @param definition
     */
    private void replay(String definition) {
        // Saves the current position, stops playback and the timer, starts the other definition's
        // stream and stores the choice. onPrepared seeks back because isReplay is set.
        isReplay = true;
        mCurrentPos = (int) playerView.getCurrentDuration();
        if (playerView != null) {
            playerView.stop();
        }
        stopUpdateTimer();
        // Starts the new stream before the preference and labels are updated.
        setSourceData(definition);
        SharedPreferencesUtils.setParam(TheSeriesDetailActivity.this, "definition", definition);
        setCurrentDefinition(definition);
    }


    public void setSourceData(String definition) {
        String playSource;
        // SD uses curl, HD uses burl, and any other value uses aurl.
        if ("SD".equals(definition)) {
            playSource = myplay.getCurl();
        } else if ("HD".equals(definition)) {
            playSource = myplay.getBurl();
        } else {
            playSource = myplay.getAurl();
        }
        // If the chosen url is empty, the fallback order is aurl, then burl, then curl. Requesting
        // SD with an empty curl plays aurl if it has one.
        if (TextUtils.isEmpty(playSource)) {
            playSource = myplay.getAurl();
            if (TextUtils.isEmpty(playSource)) {
                playSource = myplay.getBurl();
                if (TextUtils.isEmpty(playSource)) {
                    playSource = myplay.getCurl();
                }
                if (TextUtils.isEmpty(playSource)) {
                    Toast.makeText(this, "视频流不存在", Toast.LENGTH_LONG).show();
                }
            }
        }
        // start is called even after the "stream missing" toast, with whatever value remains.
        playerView.start(playSource);
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss once an hour is reached; zero or negative shows
     * "00:00".
     */
    private String generateTime(long time) {
        String timeStr;
        if (time <= 0) {
            timeStr = "00:00";
        } else {
            // For 3725000 ms: 3725 seconds gives 5 seconds, 2 minutes and 1 hour, so "01:02:05".
            // 125000 ms gives "02:05".
            int seconds = (int) (time / 1000) % 60;
            int minutes = (int) ((time / 1000) / 60 % 60);
            int hours = (int) ((time / 1000) / 3600);
            if (hours > 0) {
                timeStr = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            } else {
                timeStr = String.format("%02d:%02d", minutes, seconds);
            }
        }

        return timeStr;
    }


    /**
     * 切换电影
     *
     * @param cid 海报id
     * @param vid 影片id
     * @param sid 系列id
     */
    private void switchDataSource(String cid, String vid, String sid) {
        // Switches to another title, resetting isFrist so the episode rows are rebuilt, stopping
        // playback and reloading all three requests.
        PRESID = "";
        CID = cid;
        VID = vid;
        SID = sid;
        isFrist = true;
        if (playerView != null) {
            playerView.stop();
        }
        // The overlay covers the player until the new stream prepares.
        startLoadingAnimation();
        MoviePlayInterface();
        if (VID != null) {
            IntroductionInterface();
            TheTrailersInterface();
        }
        // Scrolls the page back to the top so the player and new details are in view.
        smoothVorizontalScrollView.fullScroll(View.FOCUS_UP);

    }

    /**
     * 开启加载动画
     */
    private void startLoadingAnimation() {
        // Shows the overlay and restarts the frame animation; stopLoadingAnimation releases the
        // drawable.
        llAnim.setVisibility(View.VISIBLE);
        rl_loading.setVisibility(View.VISIBLE);
        iv_loading.setVisibility(View.VISIBLE);
        iv_loading.setImageResource(R.drawable.anim_loading);
        animDrawable = (AnimationDrawable) iv_loading.getDrawable();
        animDrawable.start();
    }

    /**
     * 停止加载动画
     */
    private void stopLoadingAnimation() {
        // animDrawable may already be null, for example when movie info fails before the
        // layout-time start.
        if (animDrawable != null) {
            animDrawable.stop();
            animDrawable = null;
        }
        llAnim.setVisibility(View.GONE);
        rl_loading.setVisibility(View.GONE);
        iv_loading.setVisibility(View.GONE);
    }

    /**
     * Seek target in seconds, shared by both seek keys so quick repeated presses accumulate.
     */
    int preProgress;
    /**
     * Timestamps of the last right and left seek press; they are non-zero until a progress tick
     * resets them.
     */
    private long currentTimeMillisRight;
    private long currentTimeMillisLeft;

    /**
     * 向左快退
     */
    public void backForward() {
        // Seeks back 10 seconds. A fresh press starts from the player's position, and a quick
        // repeat continues from preProgress; at 100 s, two quick presses give 90, then 80.
        isLongPress = true;
        mLlBottomBar.setVisibility(View.VISIBLE);
        // Non-zero means a recent press whose position has not yet been reset by a progress tick.
        if (currentTimeMillisLeft > 0) {
            currentTimeMillisLeft = System.currentTimeMillis();
            preProgress = preProgress - progressRate;
        } else {
            currentTimeMillisLeft = System.currentTimeMillis();
            int currentSeconds = (int) (playerView.getCurrentDuration() / 1000);
            preProgress = currentSeconds - progressRate;
        }
        // The target is clamped at 0, so the start cannot be overshot.
        if (preProgress < 0) {
            preProgress = 0;
        }
        // Clearing isAutoProgress makes the setProgress below seek the player to preProgress *
        // 1000 ms.
        isAutoProgress = false;
        mProgress.setProgress(preProgress * 1000);
        mAppVideoCurrentTime_left.setText(generateTime(preProgress * 1000));
        mCount = 0;
        rLTrySee.setVisibility(View.GONE);

    }

    //快进进度间隔
    private int progressRate = 10;

    /**
     * 向右快进
     */
    public void goForward() {
        // Seeks forward 10 seconds, with the same accumulation as backForward. Trial episodes
        // cannot pass 180 seconds, and once the target is there further presses do nothing.
        if (myplay.getIs_power().equals("0") && preProgress >= 180) {
        } else {
            // Shows the bar and marks a seek so the next tick does not overwrite this progress.
            isLongPress = true;
            mLlBottomBar.setVisibility(View.VISIBLE);
            if (currentTimeMillisRight > 0) {//按键未弹起
                currentTimeMillisRight = System.currentTimeMillis();
                preProgress = preProgress + progressRate;
            } else {//按键弹起
                currentTimeMillisRight = System.currentTimeMillis();
                int duration02 = (int) (playerView.getCurrentDuration() / 1000);
                preProgress = duration02 + progressRate;
            }
            mCount = 0;
            isAutoProgress = false;
            // For a trial, reaching 180 seconds stops playback, pins the bar at 180000 ms and
            // shows the VIP prompt instead of seeking.
            if (myplay.getIs_power().equals("0")) {
                if (preProgress >= 180) {
                    playerView.stop();
                    rLTrySee.setVisibility(View.VISIBLE);
                    mLlBottomBar.setVisibility(View.GONE);
                    mProgress.setProgress(180000);
                    mAppVideoCurrentTime_left.setText(generateTime(180000));
                    btnOpenVip.requestFocus();
                } else {
                    // Targets past the end are clamped to the duration. At 1495 s of a 1500 s
                    // video, one press gives 1505, so progress is set to 1500000 and preProgress
                    // to 1500.
                    if (preProgress * 1000 > playerView.getDuration()) {
                        mProgress.setProgress((int) playerView.getDuration());
                        mAppVideoCurrentTime_left.setText(generateTime((long) playerView.getDuration()));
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
                    mAppVideoCurrentTime_left.setText(generateTime((long) playerView.getDuration()));
                    preProgress = (int) playerView.getDuration() / 1000;
                } else {
                    mProgress.setProgress(preProgress * 1000);
                    mAppVideoCurrentTime_left.setText(generateTime(preProgress * 1000));
                }
                rLTrySee.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置Recyclerview的高度
     */
    private void setRecyclerLayoutParams(RecyclerViewTV recyclerView) {
        // Row height follows the card width at a 330:180 ratio; with paramsWidth = 303, that is
        // 303 * 330 / 180 = 555.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        params.height = paramsWidth * 330 / 180;
        recyclerView.setLayoutParams(params);
    }

    private void setSelfAdapterLayoutParams() {
        // Available width after 35dp and 15dp side spaces; 1920 px at one pixel per dp gives 1870.
        int width = screenWidth - ScreenUtils.dp2px(this, 35) - ScreenUtils.dp2px(this, 15);
        LinearLayout.LayoutParams ivPlayBgParam = (LinearLayout.LayoutParams) rlPlay.getLayoutParams();
        // The player box is 536/1210 of that width at a 536:306 aspect. With 1870: width 828 and
        // height 828 * 306 / 536 = 472.
        int playBgWidth = width * 536 / 1210;
        int playBgHeight = playBgWidth * 306 / 536;
        ivPlayBgParam.width = playBgWidth;
        ivPlayBgParam.height = playBgHeight;
        ivPlayBgParam.setMargins(ScreenUtils.dp2px(this, 28), ScreenUtils.dp2px(this, 10), 0, 0);
        rlPlay.setLayoutParams(ivPlayBgParam);

        // A 2dp inset leaves room for the focus background behind the player to show as a frame.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int margins = ScreenUtils.dp2px(this, 2);
        params.setMargins(margins, margins, margins, margins);
        playerView.setLayoutParams(params);
        rl_loading.setLayoutParams(params);
        iv_loading.setLayoutParams(params);
        llAnim.setLayoutParams(params);

        // The introduction block matches the player height so both sit level.
        LinearLayout.LayoutParams introduceParams = (LinearLayout.LayoutParams) mLlIntroduce.getLayoutParams();
        introduceParams.height = playBgHeight;
        mLlIntroduce.setLayoutParams(introduceParams);
    }

    /**
     * 自动切集播放
     */
    private void autoCompletePlay() {
        //获取当前播放集数
        int currentCollect = Integer.parseInt(myplay.getCollect());
        // The next episode is found by its collect value, not by list position: after "5", the
        // video whose collect is "6". collect must parse as an integer.
        String nextProgram = String.valueOf((currentCollect + 1));
        Videos tempVideo = null;
        // The search stops at the first match. With no match, as after the last episode, nothing
        // is switched.
        for (int i = 0; i < myvideos.size(); i++) {
            if (myvideos.get(i).getCollect().equals(nextProgram)) {
                tempVideo = myvideos.get(i);
                break;
            }
        }
        if (tempVideo != null) {
            Videos videos = tempVideo;
            // The caption is set twice; the second text, the title alone, is what remains shown.
            anim_content = videos.getVdtitle() + videos.getPutawaytime();
            tvAnimContent.setText(anim_content);
            SID = videos.getSid();
            VID = videos.getVid();
            anim_content = videos.getVdtitle();
            tvAnimContent.setText(anim_content);
            PRESID = "";
            // The episode row's highlight moves to the new episode before its play info is
            // fetched.
            showListAdapter.updateData(videos.getCollect());
            switchSeriesDataSource();
        }


    }

    /**
     * 切换系列
     */
    private void switchSeriesDataSource() {
        // Switches episode within the same series: it stops playback and reloads only play info
        // and intro, so the episode rows and trailers stay as they are.
        if (playerView != null) {
            playerView.stop();
        }
        MoviePlayInterface();
        IntroductionInterface();
    }
}
