/*
 * Builds a TV film detail page from the ids passed in the Intent and the saved user id and token,
 * firing three Api requests: play info, introduction with cast, and trailers with recommendations.
 * The play-info callback picks a stream URL by the saved definition and starts TXPlayerView. The
 * player's listener then drives a one-second Handler loop that moves the seek bar and clock, hides
 * the bottom bar, and stops trial viewing at 180 seconds. D-pad keys go through onKeyDown, which
 * reads the focus flags and isPlayEnlager, the switch between the inset player box and full
 * screen. Picking a trailer or recommendation reruns the three requests for new ids, and every
 * Call is kept so onDestroy can cancel it.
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
import android.view.Window;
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
import cn.com.melbemex.Model.TheTrailers_Bean;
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

/**************************            放映厅电影详情页面    *****************************************/

public class TheFilmDetailsActivity extends BaseActivity implements BaseInterface,View.OnClickListener,View.OnFocusChangeListener {
    private String tag= "TheFilmDetailsActivity";
    private TextView textView1,tv_fastName,tv_intro;
    //主界面拿到的参数
    private String CID,VID,SID;
    /**
     * Both are read from SharedPreferences with an empty-string default, both in initDatas and
     * again in switchDataSource. An empty UID makes MoviePlayInterface skip the addWatch call.
     */
    private String UID,TOKEN;
    /************************视频播放界面的空间****************************************/
    private ImageView ivPlayBg;
    private ImageView iv_loading;
    private RelativeLayout rl_loading,rLTrySee;
    private LinearLayout llAnim;
    private TextView tvAnimContent;
    private TXPlayerView playerView;
    private Button button1,btnOpenVip;
    private RecyclerViewTV recyclerViewTV_the_trailers, recyclerView_recommendation;
    private LinearLayout layout_trailers, layout_recommend, layout_actor, layout_director;
    private RadioButton button_movie_play;
    private RadioButton button_open_vip;
    private EffectNoDrawBridge effectNoDrawBridge;
    private MainUpView mainUpView1;
    private RecyclerView recy_director,recy_actor;
    private SmoothVorizontalScrollView smoothVorizontalScrollView;
    private RelativeLayout rlPlay;
    private AnimationDrawable animDrawable;
    private LoadingDialog loding;
    //TextView
    private TextView mTvTitle;
    private LinearLayout mLlIntroduce;
    private TextView mAppVideoCurrentTime_left, mAppVideoEndTimeFull; //当前时间 总时间
    private RelativeLayout mRlPrompt;
    private TextView mTvProgress;    // 加载百分比
    private LinearLayout mLlDefinition, mLlBottomBar, mLlArticulation;//清晰度  底部bar 播放形式
    private Button mDtnBlueDefinition, mDtnHighDefinition, mDtnSuperDefinition, mBtnArticulation,mBtnOk;
    // 播放/暂停按钮
    private ImageButton mAppVideoPlay;
/**
 * Rebuilt on every startAnimEnlager call to give rlPlay the full screen size.
 * setSelfAdapterLayoutParams later changes rlPlay's current params back to the inset size.
 */
private LinearLayout.LayoutParams playParams;
    private TrailersAdpater myAdapter;
    /**
     * The view that last received the focus highlight. Each focus or selection callback passes it
     * to effectNoDrawBridge.setFocusView as the previous view and then replaces it, so the bridge
     * always gets both the old and the new view.
     */
    private View oldView;
    //精彩预告片进入列表
    List<Movieclips> mymovieClips=new ArrayList<>();
    //电影进入列表
    List<Recommendvideo> myrecommendvideo=new ArrayList<>();
    /**
     * Set only by the introduction callback and read by button1's click handler, so it stays null
     * until that request has succeeded.
     */
    private Intro intor;
    /**
     * Replaced by the play-info response on success and set to null in onDestroy.
     */
    private MoviePlayActivity_MovieInfoBean data=new MoviePlayActivity_MovieInfoBean();
    //获取到电影播放所需数据
    private Play myplay;
    /**
     * A nonzero value means goForward ran since the progress timer last reset these counters. The
     * next right press then adds to preProgress instead of reading the player position again.
     */
    private long currentTimeMillisRight=0;
    /**
     * Plays the same role as currentTimeMillisRight for backForward.
     */
    private long currentTimeMillisLeft=0;
    /**
     * Width of one of six equal slots across the screen, after two 20dp side margins and five 12dp
     * gaps. For example, 1920 px at 1 px per dp gives (1920 - 40 - 60) / 6 = 303.
     * setRecyclerLayoutParams turns this width into a row height.
     */
    private int paramsWidth;
    /**
     * Cached once in onCreate and reused by setSelfAdapterLayoutParams for the inset player size.
     */
    private int screenWidth;
    /**
     * True while the player fills the screen. onClick, onKeyDown and onLoadStart all branch on it,
     * and only back() sets it false again.
     */
    boolean isPlayEnlager=false;
    /**
     * True while button_movie_play holds focus, so an UP key moves focus to button1. onFocusChange
     * keeps it in step.
     */
    boolean isFocusePlay=true;
    /**
     * True while the full-screen bottom bar is in charge, where left and right seek. False while
     * the MENU key has opened the mLlArticulation panel, where left and right move focus between
     * its buttons.
     */
    boolean PLAY_MENU_STATE=true;
    /**
     * Changed only by the play/pause button. onResume reads it so that a video the user paused
     * stays paused after the page returns to the foreground.
     */
    boolean IS_PLAYING=true;
    /**
     * Follows is_power from the play-info response ("1" true, "0" false); any other value leaves
     * the previous state. While false, showVideoProgressInfo stops playback at 180000 ms.
     */
    boolean isCanPlay=true;
    // 试看结束时是否自动跳转开通会员界面
    boolean isFristToVip;
    /************************列表****************************************/
    // 视频流上的TextView,显示状态
    private TextView mDefinition;
    //加载时的圆圈ProgressBar
    private ProgressBar mPbLoading;
    // 拖动条
    private SeekBar mProgress;
    /**
     * Created only when the recommendation list is non-empty, so it can still be null.
     */
    private RecommendTrailersAdpater trail_recommendvideo_adpter;
    /**
     * Holds "SD", "HD" or another value. setSourceData and setCurrentDefinition send any other
     * value down their last branch.
     */
    private String mCurrentDefinition;
    /**
     * One step of a self-rescheduling loop. handleMessage ignores the message and calls
     * showVideoProgressInfo, which ends in startUpdateTimer posting message 0 again after 1000 ms.
     * The loop starts in onPrepared and only stopUpdateTimer breaks it.
     */
    private Handler progressUpdateTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showVideoProgressInfo();
        }
    };
    // 当前全屏模式下隐藏其他的按钮
    int mCount = 0;
    /**
     * Seek step in seconds for each left or right press. backForward and goForward add it to or
     * subtract it from preProgress, which is also in seconds.
     */
    private int progressRate = 10;
    /************************接口****************************************/
    private List<Call> mCallList;
    /**
     * Playback position in milliseconds saved by replay, so that onPrepared can seek the new
     * stream back to it.
     */
    private int mCurrentPos;
    /**
     * Set by replay and cleared in onPrepared. Only a definition switch seeks back; a fresh source
     * starts from the beginning.
     */
    private boolean isReplay;
    /**
     * Text for the loading overlay, taken from the Intent at first and replaced by the item name
     * when a recommendation is clicked.
     */
    private String anim_content;

    /**
     * Keeps the screen on, computes the slot width, and shows the loading dialog until the first
     * callback closes it. initViews must run before initPlayer and initListener because both use
     * the views it looks up. initPlayer must run before initDatas, because a successful play-info
     * response calls setSourceData, which starts playerView and relies on the listener already
     * being attached.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        //设置手机屏幕禁止休眠
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.setContentView(R.layout.the_film_details_activity);
        screenWidth = ScreenUtils.getScreenWidth(this);
        paramsWidth = (screenWidth - ScreenUtils.dp2px(this, 20) * 2 - ScreenUtils.dp2px(this, 12) * 5) / 6;

        mCallList = new ArrayList<>();
        loding = new LoadingDialog(TheFilmDetailsActivity.this);
        loding.setMessage(getString(R.string.loding)).show();
        initViews();
        initPlayer();
        initDatas();
        initViewsKeyClick();
        initListener();

    }



    /**
     * Re-arms the automatic jump to VIPActivity each time the page becomes visible. After the user
     * returns from the VIP page, the trial limit can open it again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isFristToVip = true;

    }

    /**
     * Only setProgress calls made while isAutoProgress is false cause a seek, and the listener
     * sets it back to true right away. Timer updates in showVideoProgressInfo set isAutoProgress
     * true first, so the once-a-second refresh of the bar never seeks the player. backForward and
     * goForward clear the flag just before moving the bar, which turns their move into one seek.
     */
    private void initListener() {
        recyclerViewTV_the_trailers.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isTrailers=hasFocus;
            }
        });
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
        mAppVideoPlay.setOnClickListener(this);
        mDtnHighDefinition.setOnClickListener(this);
        mDtnSuperDefinition.setOnClickListener(this);
        mDtnBlueDefinition.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        playerView.setOnClickListener(this);
        playerView.setOnFocusChangeListener(this);
        mDtnBlueDefinition.setOnFocusChangeListener(this);
        btnOpenVip.setOnClickListener(this);

    }

    //初始化视频资源和清晰度
    private void initAliyunPlayer() {

        // 获取清晰度参数
        mCurrentDefinition = SharedPreferencesUtils.getParam(TheFilmDetailsActivity.this, "definition", "SD").toString();
        // Reads the definition saved by replay, or "SD" if none has been saved. setSourceData
        // reads myplay, so this must only run after the play-info response has set it.
        setCurrentDefinition(mCurrentDefinition);
        // 设置播放源
        setSourceData(mCurrentDefinition);
    }


    //设置当前的清晰度
    private void setCurrentDefinition(String definition) {
        // Sets the stream label shown on the video and highlights the matching definition button.
        // "SD" maps to the 高清 button and "HD" to 超清; anything else, such as "2K", falls to the 蓝光
        // button.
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

//初始化控件
    @Override
    public void initViews() {
        // Only looks up views and sets up static behaviour; no data is loaded here.
        playerView = (TXPlayerView) findViewById(R.id.playerView);
        rlPlay = (RelativeLayout) findViewById(R.id.rl_play);
        btnOpenVip = (Button) findViewById(R.id.btn_open_vip);
        rLTrySee = (RelativeLayout) findViewById(R.id.rl_bottom_trySee);
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        llAnim = (LinearLayout) findViewById(R.id.ll_anim);
        tvAnimContent = (TextView) findViewById(R.id.tv_anim_content);
        smoothVorizontalScrollView = (SmoothVorizontalScrollView) findViewById(R.id.myscroll);
        ivPlayBg = (ImageView) findViewById(R.id.iv_play_bg);
        iv_loading = (ImageView) findViewById(R.id.iv_loading);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mLlIntroduce = (LinearLayout) findViewById(R.id.layout_the_film_introduce);
        mLlDefinition = (LinearLayout) findViewById(R.id.ll_definition);
        mBtnArticulation = (Button) findViewById(R.id.btn_articulation);
        mBtnOk = (Button) findViewById(R.id.btn_ok);
        mLlArticulation = (LinearLayout) findViewById(R.id.ll_articulation);
        mRlPrompt = (RelativeLayout) findViewById(R.id.rl_prompt);
        mTvProgress = (TextView) findViewById(R.id.tv_progress);
        mPbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        textView1 = (TextView) findViewById(R.id.textView1);
        //底部bar
        mLlBottomBar = (LinearLayout) findViewById(R.id.ll_bottom_bar);
        mAppVideoCurrentTime_left = (TextView) findViewById(R.id.app_video_currentTime_left);
        //电影介绍后跟的更多 是否显示看
        button1 = (Button) findViewById(R.id.button1);
        // 拖动条
        mProgress = (SeekBar) findViewById(R.id.app_video_seekBar);
        layout_trailers = linearLayoutById(R.id.layout_the_trailers);
        layout_recommend = linearLayoutById(R.id.layout_the_recommendation);
        button_movie_play = (RadioButton) findViewById(R.id.the_film_details_button_movies_play);
        // 当前视频流
        mDefinition = (TextView) findViewById(R.id.app_video_stream);
        // 切换视频源--高清
        mDtnHighDefinition = (Button) findViewById(R.id.btn_high_definition);
        // 切换视频源--超清
        mDtnSuperDefinition = (Button) findViewById(R.id.btn_suoer_definition);
        // 切换视频源--蓝光
        mDtnBlueDefinition = (Button) findViewById(R.id.btn_blue_definition);
        // 总时长
        mAppVideoEndTimeFull = (TextView) findViewById(R.id.app_video_endTime_full);

        // Gives the play button initial focus so that D-pad navigation has a starting point.
        button_movie_play.requestFocus();
       button_movie_play.setFocusable(true);
        button_movie_play.setOnClickListener(this);
        button_movie_play.setOnFocusChangeListener(this);
        button_open_vip = (RadioButton) findViewById(R.id.the_film_details_button_open_vip);
        button_open_vip.setOnClickListener(this);

        tv_fastName = tvById(R.id.the_film_details_tv_fastName);
        tv_intro=tvById(R.id.the_film_details_tv_intro);
        layout_director = linearLayoutById(R.id.the_film_details_layout_Director);
        layout_actor = linearLayoutById(R.id.the_film_details_layout_Actor);

        // The director and actor lists are made non-focusable so that D-pad navigation passes over
        // them.
        recy_director = (RecyclerView) findViewById(R.id.the_film_details_recycViw_fastDirector);
        recy_director.setFocusable(false);

        recy_actor = (RecyclerView) findViewById(R.id.the_film_details_recycViw_actor);
        recy_actor.setFocusable(false);
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager02 = new LinearLayoutManager(this);
        recy_director.setLayoutManager(layoutManager);
        recy_actor.setLayoutManager(layoutManager02);
        // 设置布局方向
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager02.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView_recommendation = (RecyclerViewTV) findViewById(R.id.recycler_recommendation);
        recyclerViewTV_the_trailers = (RecyclerViewTV) findViewById(R.id.the_film_details_the_trailers);
        recyclerViewTV_the_trailers.setOnFocusChangeListener(this);
        recyclerView_recommendation.setOnFocusChangeListener(this);
        mainUpView1 = (MainUpView) findViewById(R.id.mainUpView1);
        effectNoDrawBridge = new EffectNoDrawBridge();
        effectNoDrawBridge.setTranDurAnimTime(200);
        mainUpView1.setEffectBridge(effectNoDrawBridge);

        // Both TV rows get the same horizontal layout setup; each one's selection callback sets
        // its own focus flag.
        recyclerView_LinerLayout_recyclerView_recommendation(LinearLayoutManager.HORIZONTAL);
        recyclerView_LinerLayout_the_trailers(LinearLayoutManager.HORIZONTAL);

        //播放控件
        mAppVideoPlay = (ImageButton) findViewById(R.id.app_video_play);

        // Applies the inset player size now, so that the page starts in the non-full-screen
        // layout.
        setSelfAdapterLayoutParams();
    }

    //播放器初始化
    private void initPlayer() {
        // The listener ties player events to the UI. onPrepared closes the dialogs, seeks back
        // after a definition switch, shows the total time and starts the progress loop.
        // onCompletion stops the loop, and reply restarts the stream at the saved definition. The
        // load spinner and percentage only appear in full screen, while onLoadEnd hides them in
        // either mode.
        playerView.initPlayer(new IVodPlayListener() {
            @Override
            public void onPrepared() {
                if (loding!=null) {
                    loding.dismiss();
                }
                if (isReplay){
                    isReplay=false;
                    playerView.seekTo(mCurrentPos);
                }
                stopLoadingAnimation();
                // 视频暂停播放时,播放按钮处于播放状态,对应 显示应该是可暂停状态

                mAppVideoPlay.setImageResource(R.drawable.simple_player_icon_media_pause);

                mAppVideoEndTimeFull.setText(generateTime((int) playerView.getDuration()));
                showVideoProgressInfo();
            }

            @Override
            public void onCompletion() {
                // 停止定时更新的Timer

                stopUpdateTimer();

            }

            @Override
            public void onBufferingUpdate(int percent) {
                updateBufferingProgress(percent);
            }

            @Override
            public void reply() {
                mCurrentDefinition = SharedPreferencesUtils.getParam(TheFilmDetailsActivity.this, "definition", "SD").toString();
                replay(mCurrentDefinition);
            }

            @Override
            public void onLoadStart() {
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

    //得到数据
    @Override
    public void initDatas() {
        // CID, VID and SID come from the Intent and can be null if the sender left them out.
        // MoviePlayInterface may later replace SID with the one the server returns.
        Intent intent=getIntent();
        CID=intent.getStringExtra("CID");
        VID=intent.getStringExtra("VID");
        SID=intent.getStringExtra("SID");

        UID=(String) SharedPreferencesUtils.getParam(TheFilmDetailsActivity.this, "User_uid","");
        TOKEN=(String) SharedPreferencesUtils.getParam(TheFilmDetailsActivity.this,"User_token","");

        anim_content = intent.getStringExtra("anim_content");
        if (!TextUtils.isEmpty(anim_content)) {
            tvAnimContent.setText(anim_content);
        }
        // The animation starts after the first layout pass, once iv_loading has a size. The
        // listener removes itself first, so it runs only once; the API-level check picks the
        // method name that exists on older releases.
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

        // The three requests run in parallel, and each callback fills its own part of the page
        // whatever order they finish in.
        MoviePlayInterface();
        IntroductionInterface();
        TheTrailersInterface();

    }

//相关预告片接口
    private void TheTrailersInterface() {
        // On success, each section is hidden when its list is empty and shown otherwise, before
        // DisplayTheData builds the adapters. On failure a toast shows the error. The Call joins
        // mCallList so that onDestroy can cancel it.
        Call call = Api.getInstance().getMovieTheTrailers(TOKEN, VID, new Api.Result<TheTrailers_Bean>() {
            @Override
            public void onSuccess(TheTrailers_Bean trailers_bean) {
                mymovieClips=trailers_bean.getMovieClips();
                if (mymovieClips.size()==0){
                    layout_trailers.setVisibility(View.GONE);
                }else {
                    layout_trailers.setVisibility(View.VISIBLE);
                }

                myrecommendvideo=trailers_bean.getRecommendvideo();
                if (myrecommendvideo.size()==0){
                    layout_recommend.setVisibility(View.GONE);
                }else {
                    layout_recommend.setVisibility(View.VISIBLE);
                }
                DisplayTheData();
            }
            @Override
            public void onError(String error) {
                LongToast("失败"+error);
            }
        });
        mCallList.add(call);
    }

//数据显示
    private void DisplayTheData() {
        // 显示精彩预告针
        if (mymovieClips.size()!=0) {
            // A new adapter replaces any earlier one each time data arrives. After
            // switchDataSource, a row whose new list is empty keeps its old adapter but has its
            // section hidden.
            myAdapter = new TrailersAdpater(TheFilmDetailsActivity.this);
            myAdapter.updateItems(mymovieClips);
            recyclerViewTV_the_trailers.setAdapter(myAdapter);
            myAdapter.setOnItemClickLister(new TrailersAdpater.OnItemClickLitener() {
                @Override
                public void onItemClick(int position) {
                    // A trailer carries its own cid, vid and sid, so the page reloads exactly that
                    // item.
                    switchDataSource(mymovieClips.get(position).getCid(), mymovieClips.get(position).getVid(), mymovieClips.get(position).getSid());
                }

                @Override
                public void onItemFocus(int postion, boolean hasFocus) {
                    isTrailers=hasFocus;
                }
            });

        }

        // 点击播放
        if (myrecommendvideo.size()!=0) {
            // Recommendation clicks pass an empty sid. The play-info response can then fill SID
            // from the server's play data.
            trail_recommendvideo_adpter = new RecommendTrailersAdpater(TheFilmDetailsActivity.this);
            trail_recommendvideo_adpter.updateItems(myrecommendvideo);
            recyclerView_recommendation.setAdapter(trail_recommendvideo_adpter);
            trail_recommendvideo_adpter.setOnItemClickLister(new RecommendTrailersAdpater.OnItemClickLitener() {
                @Override
                public void onItemClick(int position) {
                    anim_content=myrecommendvideo.get(position).getName();
                    tvAnimContent.setText(anim_content);
                    switchDataSource(myrecommendvideo.get(position).getCid(), myrecommendvideo.get(position).getVid(), "");
                }

                @Override
                public void OnItemFocus(int postion, boolean isFirst, boolean islast) {

                    isFocusRecommend = true;
                }
            });

        }


    }

    //电影简介接口
    private void IntroductionInterface() {
        // Sets the name and introduction, truncates the introduction to two lines once it has been
        // laid out, and decides which cast sections appear.
        Call call = Api.getInstance().getVideoIntro(TOKEN, VID, new Api.Result<IntroductionBean>() {
            @Override
            public void onSuccess(IntroductionBean intro_bean) {
                intor = intro_bean.getIntro();

                tv_fastName.setText(intor.getName());
                textView1.setText(getResources().getString(R.string.introduce02) + intor.getIntroduce());

                final String content = getResources().getString(R.string.introduce02) + intor.getIntroduce();

                textView1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            textView1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            textView1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        // Text of one line hides the "more" button. Otherwise the text is cut at
                        // the end of the second line minus one character and "..." is appended.
                        // For example, if line two ends at offset 58, the first 57 characters are
                        // kept.
                        int lineCount = textView1.getLineCount();
                        if (lineCount < 2) {
                            button1.setVisibility(View.GONE);
                        } else {
                            // 只显示前两行,其余用省略号代替
                            button1.setVisibility(View.VISIBLE);
                            int lineEnd1 = textView1.getLayout().getLineEnd(1);
                            String str = content.subSequence(0, lineEnd1 - 1) + "...";
                            textView1.setText(str);
                        }
                    }
                });
                List<Actors> actors = intro_bean.getActors();
                // 判断是否有数据隐藏显示对应的文字
                if (actors.size() == 0) {
                    layout_director.setVisibility(View.GONE);
                    layout_actor.setVisibility(View.GONE);

                } else {
                    // Counts cast entries by their type text: "导演" counts as a director and "主演"
                    // as a lead actor. Each section is shown only if at least one entry of its
                    // type exists.
                    int DType=0,AType=0;
                    for (int j = 0; j < actors.size(); j++) {
                        if (actors.get(j).getType().equals("导演")) {
                            DType++;
                        }
                        if (actors.get(j).getType().equals("主演")) {
                            AType++;
                        }
                    }
                    if (DType!=0){
                        layout_director.setVisibility(View.VISIBLE);
                    }else{
                        layout_director.setVisibility(View.GONE);
                    }
                    if (AType!=0){
                        layout_actor.setVisibility(View.VISIBLE);
                    }else{
                        layout_actor.setVisibility(View.GONE);
                    }
                    // Both adapters receive the same full actor list.
                    DirectorAdapter directorAdapter = new DirectorAdapter(TheFilmDetailsActivity.this, actors);
                    recy_director.setAdapter(directorAdapter);
                    // recycleView显示
                    ActorsAdapter actoradpter = new ActorsAdapter(TheFilmDetailsActivity.this, actors);
                    recy_actor.setAdapter(actoradpter);

                }

            }
            @Override
            public void onError(String error) {
                LongToast("失败"+error);
            }
        });
        mCallList.add(call);
    }

//放映厅电影播放
    private void MoviePlayInterface() {
        // On success this closes the loading dialog, stores the play data and takes the server's
        // sid when present. It then sets isCanPlay from is_power and starts the stream through
        // initAliyunPlayer. Watch history is recorded only when a user id is saved. On error the
        // dialog and the loading animation are both removed.
        Call call = Api.getInstance().getMovieInfoBean(TOKEN, SID,VID, UID, new Api.Result<MoviePlayActivity_MovieInfoBean>() {
            @Override
            public void onSuccess(MoviePlayActivity_MovieInfoBean playActivity_movieInfoBean_all) {

                if (loding!=null) {
                    loding.dismiss();
                }

                data = playActivity_movieInfoBean_all;
                myplay= data.getPlay();
                if (!TextUtils.isEmpty(myplay.getSid())){
                    SID=myplay.getSid();
                }
                // 初始化radioButton
                button_movie_play.setText("全屏");
                // 判断是否能播放
                if (myplay.getIs_power().equals("1")) {
                    isCanPlay = true;
                }
                if (myplay.getIs_power().equals("0")) {
                    isCanPlay = false;
                }
                // Moves focus back to the play button, which also matters after switchDataSource
                // reloads the page.
                button_movie_play.requestFocus();
                initAliyunPlayer();// 初始化播放器数据

                // 添加观看记录接口
                if (!TextUtils.isEmpty(UID)) {
                    Api.getInstance().addWatch(UID, myplay.getVid(), myplay.getSid());
                }

                if (!TextUtils.isEmpty(myplay.getVdtitle())){
                    mTvTitle.setText(myplay.getVdtitle());
                }
            }

            @Override
            public void onError(String error) {
                if (loding!=null) {
                    loding.dismiss();
                }
                stopLoadingAnimation();
                LongToast("失败"+error);
            }
        });
        mCallList.add(call);
    }

    @Override
    public void initViewsKeyClick() {
        //点击 展开更多对应层
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(View v) {
                // Passes the full introduction that textView1 may have shortened. intor is set by
                // IntroductionInterface, so this relies on that request having succeeded.
                Intent intent = new Intent(TheFilmDetailsActivity.this, IntroduceDetailActivity.class);
                intent.putExtra("videoname", intor.getName());
                intent.putExtra("introduce", intor.getIntroduce());
                startActivity(intent);
            }
        });
    }

    /**
     * In horizontal mode the manager gets the left and right padding values; in vertical mode the
     * same two values go to bottom and top. When a child is selected it is drawn above its
     * siblings, and the highlight moves to it at 1.06 scale. isTrailers is set so that onKeyDown
     * knows the trailer row holds focus.
     */
    public void recyclerView_LinerLayout_the_trailers(int orientation) {
        LinearLayoutManagerTV layoutManager = new LinearLayoutManagerTV(TheFilmDetailsActivity.this);
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            layoutManager.setLeftPadding((int) getResources().getDimension(R.dimen.px250));
            layoutManager.setRightPadding((int) getResources().getDimension(R.dimen.px150));
        } else {
            layoutManager.setBottomPadding((int) getResources().getDimension(R.dimen.px250));
            layoutManager.setTopPadding((int) getResources().getDimension(R.dimen.px150));
        }
        layoutManager.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View view, int position, int childViewCount) {
                view.bringToFront();
                effectNoDrawBridge.setFocusView(view, oldView, 1.06f);
                oldView = view;
                isTrailers = true;
            }
        });
        layoutManager.setOrientation(orientation);
        // A zero add duration makes new items appear without the default fade-in.
        recyclerViewTV_the_trailers.getItemAnimator().setAddDuration(0);
        recyclerViewTV_the_trailers.setLayoutManager(layoutManager);
        setRecyclerLayoutParams(recyclerViewTV_the_trailers);
    }

    /**
     * Same setup as the trailer row, but selection marks isFocusRecommend so that an UP key can
     * leave the recommendation row.
     */
    public void recyclerView_LinerLayout_recyclerView_recommendation(int orientation) {
        LinearLayoutManagerTV layoutManager = new LinearLayoutManagerTV(TheFilmDetailsActivity.this);
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            layoutManager.setLeftPadding((int) getResources().getDimension(R.dimen.px250));
            layoutManager.setRightPadding((int) getResources().getDimension(R.dimen.px150));
        } else {
            layoutManager.setBottomPadding((int) getResources().getDimension(R.dimen.px250));
            layoutManager.setTopPadding((int) getResources().getDimension(R.dimen.px150));
        }
        layoutManager.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View view, int position, int childViewCount) {
                view.bringToFront();
                effectNoDrawBridge.setFocusView(view, oldView, 1.06f);
                oldView = view;
                isFocusRecommend = true;
            }
        });
        layoutManager.setOrientation(orientation);
        recyclerView_recommendation.getItemAnimator().setAddDuration(0);
        recyclerView_recommendation.setLayoutManager(layoutManager);
        setRecyclerLayoutParams(recyclerView_recommendation);
    }

    /**
     * The play button, playerView and the fast image id all enter full screen. The three
     * definition buttons restart the stream with a new source. Play/pause works only in full
     * screen with the bottom bar in charge.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.the_film_details_button_movies_play://全屏
                startAnimEnlager();
                isPlayEnlager = true;
                break;
            //  清晰度
            case R.id.btn_high_definition://高清
                replay("SD");
                break;
            case R.id.btn_suoer_definition://超清
                replay("HD");
                break;
            case R.id.btn_blue_definition://蓝光
                replay("2K");
                break;
            //播放 暂停
            case R.id.app_video_play:
                // IS_PLAYING flips only here, and the icon follows it: the pause icon while
                // playing, the arrow while paused.
                if (isPlayEnlager && PLAY_MENU_STATE) {
                    // 视频暂停播放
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
            case R.id.btn_open_vip:
                // Clearing isFristToVip stops showVideoProgressInfo from opening the VIP page a
                // second time; onStart sets it again.
                isFristToVip = false;
                Intent intent = new Intent(this, VIPActivity.class);
                startActivity(intent);
                break;
            case R.id.the_film_details_button_open_vip://开通会员
                isFristToVip = false;
                Intent intent1 = new Intent(this, VIPActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_ok:
                // OK closes the definition panel if it is open. Otherwise it leaves full screen.
                if (isPlayEnlager) {
                    if (mLlArticulation.getVisibility() == View.VISIBLE) {
                        mLlArticulation.setVisibility(View.GONE);
                    } else {
                        back();
                        mRlPrompt.setVisibility(View.GONE);
                    }
                }

                break;
            case R.id.the_film_details_iv_fastImage:
                startAnimEnlager();
                isPlayEnlager = true;

                break;
            case R.id.playerView:
                startAnimEnlager();
                isPlayEnlager = true;

                break;

            default:
                break;
        }
    }

    /**
     * Stretches rlPlay to the screen size and removes the inset margins of the player and its
     * overlays. The 48dp bottom bar is placed at the foot of the screen; for example, a 1080 px
     * screen at 1.5 px per dp gives a top margin of 1080 - 72 = 1008. Resetting mCount lets the
     * bar stay visible for about six timer ticks before startUpdateTimer hides it.
     */
    private void startAnimEnlager() {
        mLlIntroduce.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.VISIBLE);
        playParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        playParams.height = ScreenUtils.getScreenHight(TheFilmDetailsActivity.this);
        playParams.width = ScreenUtils.getScreenWidth(TheFilmDetailsActivity.this);
        playParams.setMargins(0, 0, 0, 0);
        rlPlay.setLayoutParams(playParams);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        playerView.setLayoutParams(params);
        rl_loading.setLayoutParams(params);
        iv_loading.setLayoutParams(params);
        llAnim.setLayoutParams(params);

        mCount = 0;
        RelativeLayout.LayoutParams bottomBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        int screenHight = ScreenUtils.getScreenHight(this);
        int top = screenHight - ScreenUtils.dp2px(this, 48);
        bottomBarParams.height = ScreenUtils.dp2px(this, 48);
        bottomBarParams.width = ScreenUtils.getScreenWidth(this);
        bottomBarParams.setMargins(0, top, 0, 0);
        mLlBottomBar.setLayoutParams(bottomBarParams);
        mLlBottomBar.setVisibility(View.VISIBLE);
        mAppVideoPlay.requestFocus();
    }


    /**
     * The playerView check runs last, so the background ends up maincolor only when playerView
     * gains focus. The flags for the play button and the blue-definition button are cleared on any
     * focus loss. The highlight then moves to v at scale 1.0.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (v.getId() == R.id.the_film_details_iv_fastImage) {
                ivPlayBg.setBackgroundColor(getResources().getColor(R.color.maincolor));
            } else {
                ivPlayBg.setBackgroundColor(getResources().getColor(R.color.main_transparent));
            }
            if (v.getId() == R.id.playerView) {
                ivPlayBg.setBackgroundColor(getResources().getColor(R.color.maincolor));
            } else {
                ivPlayBg.setBackgroundColor(getResources().getColor(R.color.main_transparent));
            }
            if (v.getId() == R.id.the_film_details_button_movies_play) {
                isFocusePlay = true;
            } else {
                isFocusePlay = false;

            }
            if (v.getId()==R.id.btn_blue_definition){
                isFocuseBlueDef = true;
            }else {
                isFocuseBlueDef=false;
            }
        } else {
            isFocuseBlueDef=false;
            isFocusePlay = false;
            ivPlayBg.setBackgroundColor(getResources().getColor(R.color.main_transparent));
        }
        effectNoDrawBridge.setFocusView(v, oldView, 1.0f);
        oldView = v;

    }

    /**
     * Set while the blue-definition button has focus, so that a DOWN key is swallowed there.
     */
    boolean isFocuseBlueDef;
    /**
     * Set by the trailer row's focus and selection callbacks and cleared by onKeyDown when DOWN
     * moves to the recommendation row.
     */
    boolean isTrailers;
    /**
     * Set by recommendation selection and focus callbacks and cleared by the UP handling that
     * leaves the row.
     */
    private boolean isFocusRecommend;
    /**
     * Set by each seek press so that the next timer tick leaves the seek bar at the seek target.
     * That tick clears the flag, and the tick after it resets the press counters.
     */
    private boolean isLongPress;

    /**
     * Activity.onKeyDown only sees keys that the focused view did not consume. Cases that return
     * true stop the key here; the others fall through to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // DOWN does nothing in full screen while the definition panel is closed. From the
                // trailer row it jumps to the recommendation row.
                if ((isPlayEnlager && mLlArticulation.getVisibility()==View.GONE) || isFocuseBlueDef){
                    return true;
                }
                if (isTrailers && layout_trailers.getVisibility()==View.VISIBLE){
                    isTrailers=false;
                    recyclerView_recommendation.requestFocus();
                    return true;
                }

                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                // UP is handled only outside full screen. The play button goes up to the "more"
                // button. The recommendation row goes to the trailer row if that section is
                // visible, otherwise to the play button. The trailer row goes to the play button.
                if (!isPlayEnlager) {
                    if (isFocusePlay) {
                        button1.requestFocus();
                        return true;
                    } else if (isFocusRecommend) {
                        if (layout_trailers.getVisibility() == View.VISIBLE ) {
                            isFocusRecommend = false;
                            recyclerViewTV_the_trailers.requestFocus();
                            return true;
                        } else {
                            isFocusRecommend = false;
                            button_movie_play.requestFocus();
                            return true;
                        }
                    }else {
                        if (isTrailers){
                            button_movie_play.requestFocus();
                            return true;
                        }

                    }
                }

                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // In full screen, left and right seek by progressRate seconds while the bottom bar
                // is in charge. While the definition panel is open they move focus to the
                // super-definition or articulation button instead.
                if (isPlayEnlager) {
                    if (PLAY_MENU_STATE) {
                        backForward();
                    } else {
                        mDtnSuperDefinition.requestFocus();
                    }
                    return true;
                }

                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (isPlayEnlager) {
                    if (PLAY_MENU_STATE) {
                        goForward();
                    } else {
                        mBtnArticulation.requestFocus();
                    }
                    return true;
                }

                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                return true;
            case KeyEvent.KEYCODE_BACK:
                // BACK in full screen first closes the definition panel, then leaves full screen.
                // Outside full screen the player is paused before the page finishes.
                if (isPlayEnlager) {
                    if (mLlArticulation.getVisibility() == View.VISIBLE) {
                        mLlArticulation.setVisibility(View.GONE);
                        PLAY_MENU_STATE=true;
                        return true;
                    } else {
                        back();
                        return true;
                    }
                } else {
                    if (playerView != null) {
                        playerView.pause();
                    }
                    finish();
                }
                break;

            case KeyEvent.KEYCODE_MENU:
                // MENU toggles full-screen mode between the bottom bar and the definition panel,
                // moving focus to the first control of the mode being entered.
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
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Undoes startAnimEnlager and resets the full-screen state: menu mode back on, panels and the
     * try-see bar hidden, and mCount cleared. Focus returns to the play button.
     */
    private void back() {
        startAnimNarrow();
        isPlayEnlager = false;
        button_movie_play.requestFocus();
        PLAY_MENU_STATE = true;
        mLlArticulation.setVisibility(View.GONE);
        mLlBottomBar.setVisibility(View.INVISIBLE);
        mCount=0;
        mRlPrompt.setVisibility(View.GONE);
        rLTrySee.setVisibility(View.GONE);
    }

    /**
     * Restores the inset layout and hides the load spinner, which onLoadEnd may not have hidden
     * yet.
     */
    private void startAnimNarrow() {
        mTvTitle.setVisibility(View.GONE);
        mLlIntroduce.setVisibility(View.VISIBLE);

        setSelfAdapterLayoutParams();
        button_movie_play.requestFocus();
        mPbLoading.setVisibility(View.GONE);
        mTvProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses while the page is not in the foreground and resumes in onResume,
        // unless the user paused it.
        pausePlayer();
    }

    /**
     * IS_PLAYING is changed only by the play/pause button, so a stream the user paused stays
     * paused here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (IS_PLAYING)
            resumePlayerState();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Pending requests are cancelled so that their callbacks do not touch this page after it is
     * gone. The update timer is stopped before the player is released, so that a queued tick does
     * not read a released player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Call call : mCallList) {
            if (call!=null) {
                call.cancel();
            }
        }
        stopUpdateTimer();
        releasePlayer();
        mymovieClips.clear();
        myrecommendvideo.clear();
        trail_recommendvideo_adpter = null;
        myAdapter = null;
        data = null;
        System.gc();
    }

    /**
     * 视频源设置
     *
     * @param definition 清晰度
     */
    public void setSourceData(String definition) {
        // Takes the URL for the requested definition. If it is empty, it tries Aurl, then Burl,
        // then Curl, and shows a toast if all are empty. For example, "HD" with an empty Burl
        // falls back to Aurl. Needs myplay to be set.
        String uri = null;
        if (definition.equals("SD")) {
            uri = myplay.getCurl();
        } else if (definition.equals("HD")) {
            uri = myplay.getBurl();
        } else {
            uri = myplay.getAurl();
        }
        if (TextUtils.isEmpty(uri)) {
            uri = myplay.getAurl();
            if (TextUtils.isEmpty(uri)) {
                uri = myplay.getBurl();
                if (TextUtils.isEmpty(uri)) {
                    uri = myplay.getCurl();
                }
                if (TextUtils.isEmpty(uri)) {
                    Toast.makeText(this,"视频流不存在",Toast.LENGTH_LONG).show();
                }
            }
        }
        playerView.start(uri);
    }

    /**
     * The current position is recorded before stopping, so that onPrepared can seek the new source
     * back to it. The definition is saved so that initAliyunPlayer and the reply callback pick it
     * up next time, and the labels are updated to match.
     */
    private void replay(String definition) {
        isReplay = true;
        mCurrentPos = (int) playerView.getCurrentDuration();
        if (playerView != null) {
            playerView.stop();
        }
        stopUpdateTimer();
        setSourceData(definition);
        SharedPreferencesUtils.setParam(TheFilmDetailsActivity.this, "definition", definition);
        setCurrentDefinition(definition);
    }

    // 停止更新
    private void stopUpdateTimer() {
        // Clearing message 0 removes the only message the loop posts, which ends it.
        progressUpdateTimer.removeMessages(0);
    }

    // 设置缓冲进度
    private void updateBufferingProgress(int percent) {
        // Scales the buffered percentage to the duration in milliseconds that the seek bar uses.
        // For example, a 600000 ms video at 40 percent gives a secondary progress of 240000.
        int duration = (int) playerView.getDuration();
        mProgress.setSecondaryProgress((int) ((duration * percent * 1.0f) / 100));
    }

    // 更新时间
    private void showVideoProgressInfo() {
        // Called once per timer tick and from onPrepared. It enforces the trial limit, keeps the
        // bar's maximum equal to the duration, and moves the bar to the playing position unless a
        // seek press came since the last tick. It always schedules the next tick.
        if (playerView != null) {
            int curPosition = (int) playerView.getCurrentDuration();
            int duration = (int) playerView.getDuration();
            // 试看180秒
            if (!isCanPlay && curPosition >= 1000 * 180) {
                if (playerView != null) {
                    playerView.stop();
                }
                // 跳入开通会员界面
                if (isFristToVip){
                    this.startActivity(new Intent(TheFilmDetailsActivity.this, VIPActivity.class));
                    isFristToVip=false;
                }
            }
            // 设置拖动条的最大值
            mProgress.setMax(duration);
            if (!isLongPress) {
                currentTimeMillisLeft = 0;
                currentTimeMillisRight = 0;
                isLongPress = false;
                // 设置拖动条当前值
                isAutoProgress = true;
                mProgress.setProgress(curPosition);
            } else {
                isLongPress = false;
            }
            startUpdateTimer();
        }
    }

    // 开始更新
    private void startUpdateTimer() {
        // Removing message 0 before posting keeps at most one tick pending, however often this is
        // called.
        progressUpdateTimer.removeMessages(0);
        mAppVideoCurrentTime_left.setText(generateTime((int) playerView.getCurrentDuration()));
        progressUpdateTimer.sendEmptyMessageDelayed(0, 1000);
        // Counts ticks while the bottom bar is shown. The sixth tick hides it. Viewers without
        // rights (is_power "0") then get the try-see bar with focus on the open-VIP button.
        if (mLlBottomBar.getVisibility() == View.VISIBLE) {
            mCount++;
            if (mCount > 5) {
                mLlBottomBar.setVisibility(View.INVISIBLE);
                if (myplay.getIs_power().equals("0")){
                    rLTrySee.setVisibility(View.VISIBLE);
                    btnOpenVip.requestFocus();

                }else {
                    mAppVideoPlay.requestFocus();
                }
            }
        }
    }

    // 将毫秒数转化为00:00格式
    private String generateTime(long time) {
        // Zero or negative input gives "00:00". Hours appear only when non-zero; for example,
        // 3725000 ms gives "01:02:05" and 125000 ms gives "02:05".
        String timeStr;
        if (time <= 0) {
            timeStr = "00:00";
        } else {
            int totalSeconds = (int) (time / 1000);
            int seconds = totalSeconds % 60;
            int minutes = (totalSeconds / 60) % 60;
            int hours = totalSeconds / 3600;
            if (hours > 0) {
                timeStr = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            } else {
                timeStr = String.format("%02d:%02d", minutes, seconds);
            }
        }
        return timeStr;
    }

    /**
     * Replaces the ids, rereads the saved user id and token, shows the loading overlay, and reruns
     * the three requests. The page then scrolls back to its top. Each call adds three more Calls
     * to mCallList.
     */
    private void switchDataSource(String cid, String vid, String sid) {
        CID=cid;VID=vid;SID=sid;
        UID=(String) SharedPreferencesUtils.getParam(TheFilmDetailsActivity.this, "User_uid","");
        TOKEN=(String) SharedPreferencesUtils.getParam(TheFilmDetailsActivity.this,"User_token","");

        startLoadingAnimation();
        MoviePlayInterface();
        IntroductionInterface();
        TheTrailersInterface();
        smoothVorizontalScrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Null-guarded release, reached only from onDestroy.
     */
    private void releasePlayer() {
        if (playerView != null) {
            playerView.release();

        }

    }

    private void pausePlayer() {

        if (playerView != null) {
            playerView.pause();
        }
    }

    private void resumePlayerState() {
        if (playerView != null) {
            playerView.resume();
        }
    }

    /**
     * Restarts the loading overlay and its frame animation, keeping the drawable so that
     * stopLoadingAnimation can stop it.
     */
    private void startLoadingAnimation() {
        llAnim.setVisibility(View.VISIBLE);
        rl_loading.setVisibility(View.VISIBLE);
        iv_loading.setVisibility(View.VISIBLE);
        iv_loading.setImageResource(R.drawable.anim_loading);
        animDrawable = (AnimationDrawable) iv_loading.getDrawable();
        animDrawable.start();
    }

    /**
     * The drawable is stopped and dropped when present, and the overlay views are hidden either
     * way, so a second call is harmless.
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

    // 快进快退的目标位置(秒)
    int preProgress;
    boolean isAutoProgress;

    /**
     * The first press steps back 10 seconds from the player position. Presses before the timer
     * resets the counter step back from the last target. For example, at 95400 ms the target
     * becomes 85 s, then 75 s, clamped at 0. Clearing isAutoProgress makes the bar move seek the
     * player, and resetting mCount keeps the bottom bar visible.
     */
    public void backForward() {
        if (myplay != null) {
            isLongPress = true;
            mLlBottomBar.setVisibility(View.VISIBLE);
            if (currentTimeMillisLeft > 0) {
                currentTimeMillisLeft = System.currentTimeMillis();
                preProgress = preProgress - progressRate;
            } else {
                currentTimeMillisLeft = System.currentTimeMillis();
                int currentSeconds = (int) (playerView.getCurrentDuration() / 1000);
                preProgress = currentSeconds - progressRate;
            }
            if (preProgress < 0) {
                preProgress = 0;
            }
            isAutoProgress = false;
            mProgress.setProgress(preProgress * 1000);
            mAppVideoCurrentTime_left.setText(generateTime(preProgress * 1000));
            mCount=0;
            rLTrySee.setVisibility(View.GONE);
        }

    }

    /**
     * Viewers without rights (is_power "0") only get here while preProgress is below 180. If their
     * target reaches 180 s, playback stops, the try-see bar appears and the target is held at 180.
     * Otherwise the target is clamped to the duration. For example, 7195 s plus 10 on a 7200000 ms
     * video is set to 7200 s.
     */
    public void goForward() {
        if (myplay != null) {
            if (!myplay.getIs_power().equals("0") || preProgress < 180) {
                isLongPress = true;
                mLlBottomBar.setVisibility(View.VISIBLE);
                if (currentTimeMillisRight > 0) {
                    currentTimeMillisRight = System.currentTimeMillis();

                    preProgress = preProgress + progressRate;
                } else {
                    currentTimeMillisRight = System.currentTimeMillis();
                    int duration02 = (int) (playerView.getCurrentDuration() / 1000);
                    preProgress = duration02 + progressRate;
                }

                Log.e("shu", "======" + preProgress + "======" + playerView.getCurrentDuration() + "========" + playerView.getDuration());
                mCount = 0;
                isAutoProgress = false;

                if (myplay.getIs_power().equals("0")) {
                    if (preProgress >= 180) {
                        playerView.stop();
                        rLTrySee.setVisibility(View.VISIBLE);
                        mLlBottomBar.setVisibility(View.GONE);
                        mProgress.setProgress(1000 * 180);
                        mAppVideoCurrentTime_left.setText(generateTime(1000 * 180));
                        btnOpenVip.requestFocus();
                        preProgress = 180;
                    } else {

                        if (preProgress * 1000 > playerView.getDuration()) {
                            mProgress.setProgress((int) playerView.getDuration());
                            mAppVideoCurrentTime_left.setText(generateTime(playerView.getDuration()));
                            preProgress = (int) (playerView.getDuration() / 1000);
                        } else {
                            mProgress.setProgress(preProgress * 1000);
                            mAppVideoCurrentTime_left.setText(generateTime(preProgress * 1000));
                        }

                        rLTrySee.setVisibility(View.GONE);
                    }

                } else {
                    if (preProgress * 1000 > (int) playerView.getDuration()) {
                        mProgress.setProgress((int) playerView.getDuration());
                        mAppVideoCurrentTime_left.setText(generateTime((int)playerView.getDuration()));
                        preProgress = (int) (playerView.getDuration() / 1000);
                    } else {
                        mProgress.setProgress(preProgress * 1000);
                        mAppVideoCurrentTime_left.setText(generateTime(preProgress * 1000));
                    }

                    rLTrySee.setVisibility(View.GONE);
                }
            }
        }
    }

    //更新布局
    private void setRecyclerLayoutParams(RecyclerViewTV recyclerView) {
        // The row height is the slot width scaled by 340/180. For example, 303 px gives 303 * 340
        // / 180 = 572 after integer division.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        params.height = paramsWidth * 340 / 180;
        recyclerView.setLayoutParams(params);
    }

    /**
     * The inset player box takes 536/1210 of the screen width left after a 35dp margin and 15dp
     * padding, with its height at 306/536 of its width. For example, 1920 px at 1 px per dp gives
     * width 1870, box 828 by 472. The player and overlays sit 2dp inside the box, and the
     * introduction panel gets the same height as the box.
     */
    private void setSelfAdapterLayoutParams() {
        int margin = ScreenUtils.dp2px(this, 35);
        int padding = ScreenUtils.dp2px(this, 15);
        int width = screenWidth - margin - padding;
        LinearLayout.LayoutParams ivPlayBgParam = (LinearLayout.LayoutParams) rlPlay.getLayoutParams();
        int playBgWidth = width * 536 / 1210;
        int playBgHeight = playBgWidth * 306 / 536;
        ivPlayBgParam.width = playBgWidth;
        ivPlayBgParam.height = playBgHeight;
        ivPlayBgParam.setMargins(ScreenUtils.dp2px(this, 28), ScreenUtils.dp2px(this, 10), 0, 0);
        rlPlay.setLayoutParams(ivPlayBgParam);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        int margins = ScreenUtils.dp2px(this, 2);
        params.setMargins(margins, margins, margins, margins);
        playerView.setLayoutParams(params);
        rl_loading.setLayoutParams(params);
        iv_loading.setLayoutParams(params);
        llAnim.setLayoutParams(params);

        LinearLayout.LayoutParams introduceParams = (LinearLayout.LayoutParams) mLlIntroduce.getLayoutParams();
        introduceParams.height = playBgHeight;
        mLlIntroduce.setLayoutParams(introduceParams);
    }
}
