/*
 * Drives the TV home screen: a splash stage waits for both a splash-image request and a two-second
 * delay, runs a 3.5-second countdown, then shows the main layout. That layout has a clock, an
 * auto-rotating cover-flow banner, a row of up to four recommended items and three content
 * sections of up to two horizontal rows each. onCreate fires the login, version, splash, banner,
 * recommendation, section and exit-image requests, keeps most of their Call objects in mCallList
 * and cancels those in onDestroy. Results land in shared fields (mlist for the banner; ONEList,
 * TWOList and THEREList for the sections) that the adapters, key handler and focus handler all
 * read. A single EffectNoDrawBridge frame is moved from oldView to each newly focused view, and
 * D-pad keys are rerouted by flags that the focus callbacks set.
 */
package cn.com.melbemex.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.melbemex.Adapter.HomeAdpater;
import cn.com.melbemex.Adapter.MyCoverFlowAdapter;
import cn.com.melbemex.Adapter.RecommendAdapter;
import cn.com.melbemex.BasicFile.BaseActivity;
import cn.com.melbemex.BasicFile.OnItemListener;
import cn.com.melbemex.Model.AllMoviesBean;
import cn.com.melbemex.Model.BannerBean;
import cn.com.melbemex.Model.Onlinelist;
import cn.com.melbemex.Model.ResultDetailBean;
import cn.com.melbemex.Model.SplashBean;
import cn.com.melbemex.Model.UserBean;
import cn.com.melbemex.Net.Api;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.BackDialog;
import cn.com.melbemex.Utils.CheckVersionUtil;
import cn.com.melbemex.Utils.ConFigs;
import cn.com.melbemex.Utils.DialogOnClickListener;
import cn.com.melbemex.Utils.LoadingDialog;
import cn.com.melbemex.Utils.NetCheckUtils;
import cn.com.melbemex.Utils.ScreenUtils;
import cn.com.melbemex.Utils.SharedPreferencesUtils;

import com.bumptech.glide.Glide;
import com.selrolia.coverflowview.CoverFlowView;
import com.open.androidtvwidget.bridge.EffectNoDrawBridge;
import com.open.androidtvwidget.bridge.RecyclerViewBridge;
import com.open.androidtvwidget.recycle.LinearLayoutManagerTV;
import com.open.androidtvwidget.recycle.OnChildSelectedListener;
import com.open.androidtvwidget.recycle.RecyclerViewTV;
import com.open.androidtvwidget.view.MainUpView;
import com.open.androidtvwidget.view.SmoothVorizontalScrollView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class HomeActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /*****
     * 页面基本组件
     ********/
    private Button button_hot_recommended;//热门推荐
    private Button button_Viewing_history;//观看历史
    private Button button_Login;//登入
    private Button button_VIP;//立即登入VIP
    private Button button_Set;//设置
    private Button button_serch; //搜索
    private Button button_more; //更多
    private TextView tv_time;//实时时间

    /**
     * Read from the R.string.UID resource in InitData and passed as the UID extra when
     * MoreActivity is opened.
     */
    private String UID;
    /**
     * Set in onCreate from Settings.Secure.ANDROID_ID and sent with the login-state query in
     * LodingUserInfo.
     */
    private String TVID;

    /**
     * Read once in onCreate from the User_token preference; onResume and the history button read
     * the preference again rather than this field.
     */
    private String TOKEN;// Token
    private LoadingDialog loding;

    /*****
     * Recycler电影组件
     ********/
    RecyclerViewTV recyclerView_one, recyclerView_two, recyclerView_there;
    private RecyclerViewTV recyclerViewTV_one2;//综艺TV更多
    private RecyclerViewTV recyclerViewTV_two2;//连续剧TV更多
    private RecyclerViewTV recyclerViewTV_three2;//电影TV更多

    private RecyclerViewTV recyclerViewTV_recommend;
    /*******
     * 边框发大组件
     *********/
    MainUpView mainUpView1;
    /**
     * The view that last held the focus frame; each focus path passes it to setFocusView as the
     * view to leave and then replaces it, so a skipped update would animate the frame from a stale
     * view.
     */
    private View oldView;

    /**
     * Draws the focus frame inside mainUpView1 with a 100 ms move animation.
     */
    EffectNoDrawBridge effectNoDrawBridge;
    RecyclerViewBridge mRecyclerViewBridge;
    /**
     * Handle on the UserInfo preference file; saveLoginInfo and saveOffLoginInfo reopen it before
     * writing.
     */
    private SharedPreferences sharedPreferences;
    NetCheckUtils mNetCheckUtils;
    private RelativeLayout rlSplash, rlHomeParent;

    /*****
     * 底部标题
     *********/
    private TextView title_movie;//电影
    private TextView title_series;//连续剧
    private TextView title_variety;//综艺

    private TextView tv_movie_pos;//电影当前第几集/总集数
    private TextView tv_series_pos;//连续剧当前第几集/总集数
    private TextView tv_variety_pos;//综艺当前第几集/总集数
    /**
     * While set, onKeyDown turns DPAD_LEFT and DPAD_RIGHT into banner steps instead of ordinary
     * focus moves.
     */
    boolean isBannerSelect;//焦点是否在banner_TOP图上
    CheckVersionUtil checkVersionUtil;//版本更新控件

    private SmoothVorizontalScrollView scrollView;//动态scrollview
    /*****
     * 轮播图
     ********/
    private CoverFlowView coverflow_view;
    private MyCoverFlowAdapter adapter;

    /***
     * 启动页面
     **/
    private ImageView mRlSplish, ivSplash2;
    private ImageView mIvTime;//倒计时
    private String splash_url;//启动页链接url
    private boolean isLeft = false;
    /**
     * Card width for the recommendation row, computed in setDataRecommend once the data arrives.
     */
    private int recommendParamsWidth;
    private AllMoviesBean allMoviesBean;

    /****
     * 管理网络请求队列
     ************/
    private List<Call> mCallList;

    /********
     * 全部的变量
     ***********/
    private int index = 1;
    private boolean isFirst = false;

    /******
     * 后台获取的条目
     ********/
    private ResultDetailBean resultDetailBean = new ResultDetailBean();
    /**
     * Section groups as returned by the server; empty until MovieTheAtreInterface succeeds, and
     * InitData uses that emptiness to decide whether to fetch.
     */
    private List<List<Onlinelist>> my_all_list = new ArrayList<>();
    private List<Onlinelist> ONEList = new ArrayList<>();//第一个集合
    private List<Onlinelist> TWOList = new ArrayList<>(); //第二个集合
    private List<Onlinelist> THEREList = new ArrayList<>();//第三个集合

    /**
     * Banner items; BannerInterface replaces this list and pads it to at least three entries, and
     * both the rotation and the banner click index it by cover-flow position.
     */
    private List<BannerBean> mlist = new ArrayList<>();

    /**
     * Meeting flag for the splash stage: whichever of the splash request and the two-second delay
     * finishes first sets it, and the one that finds it already set starts the countdown.
     */
    private boolean isFinish;//是否完成计时器
    private CountDownTimer timer;//启动图倒计时
    /**
     * Set by the recommendation row's child-selected callback and cleared by the section rows'
     * callbacks; while set, DPAD_UP jumps focus to the banner.
     */
    private boolean isRecommendFocus;//是否为推荐视频条目
    /**
     * Image URL for the exit dialog; stays null until getOttEndInfo succeeds.
     */
    private String exitPhotoUrl;//退出时页面图片
    /**
     * 轮播图设置
     */
    Handler timeHandler = new Handler();
    /**
     * paramsWidth is the card width of the section rows, derived in onCreate from screenWidth so
     * six cards and five gaps fill the row.
     */
    private int paramsWidth, screenWidth;
    /**
     * True while the banner holds focus; the rotation passes it to the adapter, so an automatic
     * step keeps the highlight only while the banner is focused.
     */
    private boolean isFocuseCoverFlowView;//coverflow_view是否获取焦点

    /**
     * Advances the banner one slide every eight seconds by reposting itself; once the view is null
     * or mlist is empty it stops reposting, and setBannerData is what first schedules it.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // An exception in a step is logged and ends the rotation, because the repost after
            // setBannerSelectPosition is then skipped.
            try {
                if (coverflow_view != null && mlist.size() > 0) {
                    setBannerSelectPosition();
                    timeHandler.postDelayed(mRunnable, 8000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // 0: 刷新时间  2: 网络异常提示
    private Handler mHandler = new Handler() {
        // Message 0 drives the clock and ConFigs.NET carries an Integer network state from
        // NetCheckUtils; both arrive on the thread whose Looper created this Handler.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    System.currentTimeMillis();
                    // HH:mm gives the 24-hour hour and minute in the default locale and time zone.
                    DateFormat df = new SimpleDateFormat("HH:mm");
                    tv_time.setText("" + df.format(new Date()));
                    // Posting 0 again, a second later, keeps the HH:mm clock refreshing.
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
                case ConFigs.NET:
                    // The cast expects NetCheckUtils to put an Integer in obj; only states 5 and 6
                    // produce the warning toast, and any other value is ignored.
                    int netState = (Integer) msg.obj;
                    if (netState == 5 || netState == 6) {
                        LongToast("网络连接异常,请检查网络");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private long mLastKeyDownTime = 0;

    /**
     * Moves the banner to the next slide with wraparound. Example with three items: top position 2
     * becomes 3, which equals the size and wraps to 0, while top position 0 becomes 1. A position
     * above the size is first reset to 0, so it lands on 1.
     */
    private void setBannerSelectPosition() {
        int tvPosition = coverflow_view.getTopViewPosition();
        if (tvPosition > mlist.size()) {
            tvPosition = 0;
        }
        tvPosition++;
        if (tvPosition == mlist.size()) {
            tvPosition = 0;
        }
        // The true argument animates the move; the adapter is then given the new index so its
        // highlight follows.
        coverflow_view.setSelection(tvPosition, true);
        if (adapter != null) {
            adapter.setBannerSelect(isFocuseCoverFlowView, tvPosition);
        }
    }

    /*****
     * 初始化方法
     ********/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home2);
        // The width must be known before any row is laid out. Example: on a 1920 px screen, with
        // dp2px giving 30 for 20 dp and 18 for 12 dp, the card width is (1920 - 60 - 90) / 6 = 295
        // px.
        screenWidth = ScreenUtils.getScreenWidth(this);
        paramsWidth = (screenWidth - ScreenUtils.dp2px(this, 20) * 2 - ScreenUtils.dp2px(this, 12) * 5) / 6;//减去左右的padding  和 5个边距12 dp

        TVID = Settings.Secure.getString(HomeActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID); //获取设备号

        // Must exist before the first request below, since LodingUserInfo, initSplash and the
        // InitData requests all add their Call objects to it.
        mCallList = new ArrayList<>();
        // NetCheckUtils reports network changes to mHandler as ConFigs.NET messages; onDestroy
        // unregisters it.
        mNetCheckUtils = new NetCheckUtils(this, mHandler);//网络监听, 断网时提示
        isFirst = false;
        sharedPreferences = getSharedPreferences("UserInfo", MODE_PRIVATE);
        TOKEN = (String) SharedPreferencesUtils.getParam(this, "User_token", "");//获取Token

        // Order matters: initSplash looks up its own views, but InitData and init use the views
        // bound by InitView, so InitView must run before them.
        LodingUserInfo();//获取用户信息
        checkVersion();
        initSplash();
        InitView();

        InitData(); //获取数据
        init();
        // Focus starts on the hot-recommend button, which fires onFocusChange and places the focus
        // frame there.
        button_hot_recommended.requestFocus();//设置第一个焦点
    }

    /**
     * Ends the splash stage by swapping the two layouts, and only then lets the version checker
     * show its update prompt, so any prompt appears over the main layout.
     */
    private void showMainView() {
        rlHomeParent.setVisibility(View.VISIBLE);
        rlSplash.setVisibility(View.GONE);
        checkVersionUtil.showUpdateVersion();
    }

    //首次加载启动图
    public void showDefulatSplash() {
        // Falls back to the bundled start drawable when no splash URL came back or the request
        // failed. The countdown runs 3.5 s with a tick about every second: ticks above 3000 ms
        // left show three, above 2000 show two, the rest show one, and onFinish opens the main
        // view.
        mIvTime.setVisibility(View.VISIBLE);
        mRlSplish.setImageResource(R.drawable.start);
        timer = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished > 3000) {
                    mIvTime.setImageResource(R.drawable.three);
                } else if (millisUntilFinished > 2000) {
                    mIvTime.setImageResource(R.drawable.two);
                } else {
                    mIvTime.setImageResource(R.drawable.one);
                }
            }

            @Override
            public void onFinish() {
                showMainView();
            }
        };
        timer.start();
    }

    /**
     * Shows the downloaded image in ivSplash2, hides the default one, then runs the same 3.5 s
     * countdown as showDefulatSplash.
     */
    public void switchPhoto() {

        mIvTime.setVisibility(View.VISIBLE);
        mRlSplish.setVisibility(View.INVISIBLE);
        ivSplash2.setVisibility(View.VISIBLE);
        timer = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished > 3000) {
                    mIvTime.setImageResource(R.drawable.three);
                } else if (millisUntilFinished > 2000) {
                    mIvTime.setImageResource(R.drawable.two);
                } else {
                    mIvTime.setImageResource(R.drawable.one);
                }
            }

            @Override
            public void onFinish() {
                showMainView();
            }
        };
        timer.start();
    }

    //显示启动画面
    private void initSplash() {
        mRlSplish = (ImageView) findViewById(R.id.iv_splish);
        mIvTime = (ImageView) findViewById(R.id.iv_time);
        ivSplash2 = (ImageView) findViewById(R.id.iv_splash2);

        // Both the success and the error paths share isFinish with the delayed runnable below: if
        // the delay has already run, the response starts the countdown itself; otherwise it only
        // sets the flag and leaves the start to the delay.
        Call call = Api.getInstance().getSplashPhoto(new Api.Result<SplashBean>() {
            @Override
            public void onSuccess(SplashBean splashBean) {
                splash_url = splashBean.getImg_url();
                if (!TextUtils.isEmpty(splashBean.getImg_url())) {
                    // Glide loads into ivSplash2 while it may still be hidden; the start drawable
                    // stands in as placeholder and on a failed load.
                    Glide.with(HomeActivity.this).load(SourceFactory.wrapPath(splashBean.getImg_url())).
                            placeholder(R.drawable.start).error(R.drawable.start).into(ivSplash2);
                    if (isFinish) {
                        switchPhoto();
                    } else {
                        isFinish = true;
                    }
                } else {
                    if (isFinish) {
                        showDefulatSplash();
                    } else {
                        isFinish = true;
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (isFinish) {
                    showDefulatSplash();
                } else {
                    isFinish = true;
                }
            }
        });
        mCallList.add(call);

        // After two seconds this either starts the countdown, choosing by whether splash_url is
        // empty, or sets isFinish if the request is still pending. Example: a response at 0.8 s
        // sets the flag and this delay calls switchPhoto at 2 s; a response at 3 s finds the flag
        // already set by the delay and starts the countdown itself.
        timeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinish) {
                    if (TextUtils.isEmpty(splash_url)) {//不存在
                        showDefulatSplash();
                    } else {
                        switchPhoto();
                    }
                } else {
                    isFinish = true;
                }
            }
        }, 2000);
    }

    //版本更新
    private void checkVersion() {
        // CheckVersionUtil receives mHandler and the true flag here; its prompt is shown later by
        // showMainView.
        checkVersionUtil = new CheckVersionUtil(this, mHandler, true);
        String type = "o";
        PackageManager pm = getPackageManager();
        try {
            // The installed versionName is sent for comparison; a NameNotFoundException is only
            // logged and the check is skipped.
            String versionName = pm.getPackageInfo(getPackageName(), 0).versionName;
            checkVersionUtil.VersionUpdate(versionName, type);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every return to this screen, so the login button label follows whatever was last
     * written to User_token: an empty token shows the login label, any other value the account
     * label.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String token = SharedPreferencesUtils.getParam(HomeActivity.this, "User_token", "").toString();
        if (TextUtils.isEmpty(token)) {
            button_Login.setText("登录");
        } else {
            button_Login.setText("我的");
        }
    }

    private void InitData() {
        UID = getResources().getString(R.string.UID);
        // Starts the self-reposting clock message; it keeps going until onDestroy removes
        // mHandler's messages.
        mHandler.sendEmptyMessage(0);//开启死循环定时器
        BannerInterface();//Banner轮播接口
        recommendData();//推荐视频数据

        // my_all_list starts empty and InitData runs only from onCreate, so the section data is
        // always requested here; setDataList runs directly only when the list already holds
        // groups.
        if (my_all_list.size() != 0) {
            setDataList();
        } else {
            MovieTheAtreInterface();
        }
        getExitPhotoUrl();
    }

    /**
     * Fetches the exit dialog image; a failure leaves exitPhotoUrl null, and the dialog is then
     * given null.
     */
    private void getExitPhotoUrl() {
        Api.getInstance().getOttEndInfo(new Api.Result<Onlinelist>() {
            @Override
            public void onSuccess(Onlinelist onlinelist) {
                exitPhotoUrl = onlinelist.getBimg();
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Fetches recommended videos; an error leaves the recommendation row without an adapter.
     */
    private void recommendData() {
        Call call = Api.getInstance().getRecommendVideo(new Api.Result<List<Onlinelist>>() {
            @Override
            public void onSuccess(List<Onlinelist> onlinelistList) {
                setDataRecommend(onlinelistList);//设置推荐数据
            }

            @Override
            public void onError(String error) {

            }
        });
        mCallList.add(call);
    }

    private void setDataRecommend(List<Onlinelist> onlinelistList) {
        // Four cards and three 13 dp gaps share the width. Example: on a 1920 px screen with 30 px
        // padding per side and 20 px gaps, (1920 - 60 - 60) / 4 = 450 px, and the row height below
        // is 450 * 220 / 280 = 353 px after integer division.
        recommendParamsWidth = (screenWidth - ScreenUtils.dp2px(this, 20) * 2 - ScreenUtils.dp2px(this, 13) * 3) / 4;//减去左右的padding  和 3个边距13 dp

        final RecommendAdapter recommendAdapter = new RecommendAdapter(this);
        recommendAdapter.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemFocusView(View view, int position) {

            }

            @Override
            public void onItemClick(int position) {
                onIntent(recommendAdapter.getItem(position));
            }
        });
        // At most the first four items are shown; a list of four or fewer, or null, goes to the
        // adapter as is.
        if (onlinelistList != null && onlinelistList.size() > 4) {
            recommendAdapter.updateItems(onlinelistList.subList(0, 4));
        } else {
            recommendAdapter.updateItems(onlinelistList);
        }
        // The cast requires the recycler's parent to be a LinearLayout, or it throws.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerViewTV_recommend.getLayoutParams();
        params.height = (recommendParamsWidth) * 220 / 280;
        recyclerViewTV_recommend.setLayoutParams(params);

        recyclerViewTV_recommend.setAdapter(recommendAdapter);
    }

    /*****
     * 全部控件的初始化方法
     ********/
    private void InitView() {
        scrollView = (SmoothVorizontalScrollView) findViewById(R.id.smoothVorizontalScrollView);
        rlHomeParent = (RelativeLayout) findViewById(R.id.rl_home_parent);
        rlSplash = (RelativeLayout) findViewById(R.id.rl_splash_parent);

        //推荐RecyclerView
        recyclerViewTV_recommend = (RecyclerViewTV) findViewById(R.id.recycler_recommend);

        //第一排组件初始化
        recyclerViewTV_one2 = (RecyclerViewTV) findViewById(R.id.recycler_variety_two);
        recyclerViewTV_two2 = (RecyclerViewTV) findViewById(R.id.recycler_series_two);
        recyclerViewTV_three2 = (RecyclerViewTV) findViewById(R.id.recycler_movie_two);

        coverflow_view = (CoverFlowView) findViewById(R.id.coverflow_view);
        tv_time = (TextView) findViewById(R.id.text_time);
        button_hot_recommended = (Button) findViewById(R.id.button_hot_recommended);
        button_Viewing_history = (Button) findViewById(R.id.button_Viewing_history);
        button_Login = (Button) findViewById(R.id.button_Login);
        button_VIP = (Button) findViewById(R.id.button_VIP);
        button_Set = (Button) findViewById(R.id.button_Set);
        button_serch = (Button) findViewById(R.id.button_serch);
        button_more = (Button) findViewById(R.id.button_more);

        //底部标题
        title_variety = tvById(R.id.title_variety);
        title_series = tvById(R.id.title_series);
        title_movie = tvById(R.id.title_movie);

        //当前第几集/总集数
        tv_variety_pos = tvById(R.id.tv_variety_pos);
        tv_series_pos = tvById(R.id.tv_series_pos);
        tv_movie_pos = tvById(R.id.tv_movie_pos);

        // All top buttons and the banner share this activity's onClick and onFocusChange, which
        // tell them apart by id or by identity.
        button_hot_recommended.setOnClickListener(this);//热门推荐
        button_Viewing_history.setOnClickListener(this);//观看历史
        button_Login.setOnClickListener(this);//登入
        button_VIP.setOnClickListener(this);//立即登入VIP
        button_Set.setOnClickListener(this);//设置
        button_serch.setOnClickListener(this);//搜索
        button_more.setOnClickListener(this);//更多
        coverflow_view.setOnClickListener(this);// banner_TOP

        button_hot_recommended.setOnFocusChangeListener(this);//热门推荐
        button_Viewing_history.setOnFocusChangeListener(this);//观看历史
        button_Login.setOnFocusChangeListener(this);//登入
        button_VIP.setOnFocusChangeListener(this);//立即登入VIP
        button_Set.setOnFocusChangeListener(this);//设置
        button_serch.setOnFocusChangeListener(this);//搜索
        button_more.setOnFocusChangeListener(this);//更多元素
        coverflow_view.setOnFocusChangeListener(this);// banner_TOP

        recyclerView_one = (RecyclerViewTV) findViewById(R.id.recycler_variety);
        recyclerView_two = (RecyclerViewTV) findViewById(R.id.recycler_series);
        recyclerView_there = (RecyclerViewTV) findViewById(R.id.recycler_movie);
        mainUpView1 = (MainUpView) findViewById(R.id.mainUpView1);//边框框

        //设置边框的时候
        effectNoDrawBridge = new EffectNoDrawBridge();
        effectNoDrawBridge.setTranDurAnimTime(100);
        mainUpView1.setEffectBridge(effectNoDrawBridge);
        // Padding around the drawn focus rectangle, in pixels, as left, top, right, bottom.
        mainUpView1.setDrawUpRectPadding(new Rect(25, 25, 23, 23));

        // Each section has a first and a second row; all six share the same layout-manager setup,
        // whose selection callback clears isRecommendFocus.
        recyclerView_varietyLinerLayout(RecyclerViewTV.HORIZONTAL, recyclerView_one);//综艺横向列表
        recyclerView_varietyLinerLayout(RecyclerViewTV.HORIZONTAL, recyclerViewTV_one2);//综艺横向列表
        recyclerView_varietyLinerLayout(RecyclerViewTV.HORIZONTAL, recyclerView_two);//连续件横向列表
        recyclerView_varietyLinerLayout(RecyclerViewTV.HORIZONTAL, recyclerViewTV_two2);//连续件横向列表
        recyclerView_varietyLinerLayout(RecyclerViewTV.HORIZONTAL, recyclerView_there);//电影横向列表
        recyclerView_varietyLinerLayout(RecyclerViewTV.HORIZONTAL, recyclerViewTV_three2);//电影横向列表
        recyclerView_recommendLinerLayout(RecyclerViewTV.HORIZONTAL);//热门推荐横向列表
        // Only this button is given a pixel size here; defButtonTextSize resets the buttons in sp
        // units.
        button_hot_recommended.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48);
    }

    /**
     * 综艺横向列表
     *
     * @param orientation 0 横向 1 纵向
     */
    public void recyclerView_varietyLinerLayout(int orientation, RecyclerViewTV recyclerViewTV) {
        // Horizontal rows get 6 dp start and end padding, vertical ones 10 px top and bottom. On
        // each child selection the child is raised above its neighbours, the frame moves to it at
        // 1.07 scale, and isRecommendFocus is cleared so DPAD_UP behaves normally.
        LinearLayoutManagerTV linerLayout = new LinearLayoutManagerTV(this);
        if (orientation == RecyclerViewTV.HORIZONTAL) {
            linerLayout.setLeftPadding(ScreenUtils.dp2px(this, 6));
            linerLayout.setRightPadding(ScreenUtils.dp2px(this, 6));
        } else {
            linerLayout.setBottomPadding(10);
            linerLayout.setTopPadding(10);
        }
        linerLayout.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View view, int position, int dy) {
                view.bringToFront();
                effectNoDrawBridge.setFocusView(view, oldView, 1.07f);
                oldView = view;
                isRecommendFocus = false;
            }
        });
        linerLayout.setOrientation(orientation);
        // A zero add duration makes items appear without the insert animation when the adapter is
        // filled.
        recyclerViewTV.getItemAnimator().setAddDuration(0);
        recyclerViewTV.setLayoutManager(linerLayout);
    }

    /**
     * 推荐横向列表
     *
     * @param orientation 0 横向 1 纵向
     */
    public void recyclerView_recommendLinerLayout(int orientation) {
        // Same setup as the section rows but bound to recyclerViewTV_recommend, and the selection
        // callback sets isRecommendFocus so onKeyDown can send DPAD_UP to the banner.
        LinearLayoutManagerTV linerLayout = new LinearLayoutManagerTV(this);
        if (orientation == RecyclerViewTV.HORIZONTAL) {
            linerLayout.setLeftPadding(ScreenUtils.dp2px(this, 6));
            linerLayout.setRightPadding(ScreenUtils.dp2px(this, 6));
        } else {
            linerLayout.setBottomPadding(10);
            linerLayout.setTopPadding(10);
        }
        linerLayout.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View view, int position, int dy) {
                view.bringToFront();
                effectNoDrawBridge.setFocusView(view, oldView, 1.07f);
                oldView = view;
                isRecommendFocus = true;
            }
        });
        linerLayout.setOrientation(orientation);
        recyclerViewTV_recommend.getItemAnimator().setAddDuration(0);
        recyclerViewTV_recommend.setLayoutManager(linerLayout);
    }

    /**
     * 连续剧集横向列表
     *
     * @param orientation 0 横向 1 纵向
     */
    public void recyclerView_seriesLinerLayout(int orientation) {
        // Sets up recyclerView_two with padding from dimension resources, disables its nested
        // scrolling and makes the RecyclerView itself non-focusable; its selection callback moves
        // the frame but leaves isRecommendFocus as it is.
        LinearLayoutManagerTV linerLayout = new LinearLayoutManagerTV(this);
        if (orientation == RecyclerViewTV.HORIZONTAL) {
            linerLayout.setLeftPadding((int) this.getResources().getDimension(R.dimen.px250));
            linerLayout.setRightPadding((int) this.getResources().getDimension(R.dimen.px150));
        } else {
            linerLayout.setBottomPadding((int) this.getResources().getDimension(R.dimen.px250));
            linerLayout.setTopPadding((int) this.getResources().getDimension(R.dimen.px150));
        }
        linerLayout.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View view, int position, int dy) {
                view.bringToFront();
                effectNoDrawBridge.setFocusView(view, oldView, 1.07f);
                oldView = view;
            }
        });

        recyclerView_two.setNestedScrollingEnabled(false);//关闭滑动
        linerLayout.setOrientation(orientation);
        recyclerView_two.setLayoutManager(linerLayout);
        recyclerView_two.setFocusable(false);
    }

    /**
     * Listeners on the cover flow's top view: the on-top callback only logs, while a click or long
     * click on the top view shows a position toast. Clicks on the banner view as a whole go
     * through onClick and bannerJump instead.
     */
    private void init() {
        coverflow_view.setOnViewOnTopListener(new CoverFlowView.OnViewOnTopListener() {
            @Override
            public void viewOnTop(int position, View itemView) {
                Log.d("viewOnTop", "position==" + position);
                if (adapter == null) {
                    return;
                }
            }
        });
        coverflow_view.setOnTopViewClickListener(new CoverFlowView.OnTopViewClickListener() {
            @Override
            public void onClick(int position, View itemView) {
                Toast.makeText(HomeActivity.this, "position " + position + " clicked", Toast.LENGTH_SHORT).show();
            }
        });
        coverflow_view.setOnTopViewLongClickListener(new CoverFlowView.OnTopViewLongClickListener() {
            @Override
            public void onLongClick(int position, View itemView) {
                Toast.makeText(HomeActivity.this, "position " + position + " long clicked", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*****
     * 实现控件的OnClick
     ********/
    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids not listed, including the hot-recommend button, do nothing.
        switch (v.getId()) {
            case R.id.coverflow_view:
                bannerJump();
                break;
            case R.id.button_more:
                Intent intent = new Intent(this, MoreActivity.class);
                intent.putExtra("UID", UID);
                startActivity(intent);
                break;
            case R.id.button_Viewing_history://观看历史
                // Without a stored token the user is sent to login instead of to the history
                // screen.
                String token = SharedPreferencesUtils.getParam(HomeActivity.this, "User_token", "").toString();
                if (TextUtils.isEmpty(token)) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                    break;
                }
                Intent intent1 = new Intent(this, ViewingHistoryActivity.class);
                startActivity(intent1);
                break;
            case R.id.button_Login://登录

                Intent intentLogin = new Intent(this, LoginActivity.class);

                startActivity(intentLogin);
                break;
            case R.id.button_VIP://立即登入VIP

                Intent newIntent = new Intent(this, VIPActivity.class);
                startActivity(newIntent);
                break;
            case R.id.button_Set://设置
                Intent setIntentLogin = new Intent(this, SettingActivity.class);
                startActivity(setIntentLogin);
                break;
            case R.id.button_serch:
                Intent searchIntent = new Intent(this, SearchActivity.class);
                startActivity(searchIntent);
                break;
        }
    }

    /**
     * Opens the detail screen for the banner item on top: cid 1 goes to film details, 2 to series
     * details and 9 to the variety list, and any other cid does nothing. The index is the cover
     * flow's top position, which must fall within mlist.
     */
    private void bannerJump() {
        if (mlist != null && mlist.size() > 0) {
            String mycid = mlist.get(coverflow_view.getTopViewPosition()).getCid();
            if (mycid.trim().equals("1")) {
                Intent intent = new Intent(this, TheFilmDetailsActivity.class);//调转电影
                intent.putExtra("CID", mlist.get(coverflow_view.getTopViewPosition()).getCid());
                intent.putExtra("VID", mlist.get(coverflow_view.getTopViewPosition()).getVid());
                intent.putExtra("SID", mlist.get(coverflow_view.getTopViewPosition()).getSid());
                intent.putExtra("anim_content", mlist.get(coverflow_view.getTopViewPosition()).getName());//上个页面的名字
                intent.putExtra("UID", getResources().getString(R.string.UID));
                startActivity(intent);
            }
            if (mycid.trim().equals("2")) {//调转连续剧
                Intent intent = new Intent(this, TheSeriesDetailActivity.class);
                intent.putExtra("CID", mlist.get(coverflow_view.getTopViewPosition()).getCid());
                intent.putExtra("VID", mlist.get(coverflow_view.getTopViewPosition()).getVid());
                intent.putExtra("SID", mlist.get(coverflow_view.getTopViewPosition()).getSid());
                intent.putExtra("anim_content", mlist.get(coverflow_view.getTopViewPosition()).getName());//上个页面的名字
                intent.putExtra("UID", getResources().getString(R.string.UID));
                startActivity(intent);
            }
            if (mycid.trim().equals("9")) {//调转综艺
                Intent intent = new Intent(this, TheVarietyListDetailActivity.class);
                intent.putExtra("CID", mlist.get(coverflow_view.getTopViewPosition()).getCid());
                intent.putExtra("VID", mlist.get(coverflow_view.getTopViewPosition()).getVid());
                intent.putExtra("SID", mlist.get(coverflow_view.getTopViewPosition()).getSid());
                intent.putExtra("anim_content", mlist.get(coverflow_view.getTopViewPosition()).getName());//上个页面的名字
                intent.putExtra("UID", getResources().getString(R.string.UID));
                startActivity(intent);
            }
        }
    }

    /*****
     * 实现控件的OnFocusChange
     ********/
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus recolors only the focused button, while losing focus on any of these views
        // resets the colors of all the buttons and clears the banner highlight.
        if (hasFocus) {
            if (v.equals(button_hot_recommended)) {
                button_hot_recommended.setTextColor(getResources().getColor(R.color.bofang));
            }
            if (v.equals(button_Set)) {
                button_Set.setTextColor(getResources().getColor(R.color.bofang));
            }
            if (v.equals(button_serch)) {
                button_serch.setTextColor(getResources().getColor(R.color.bofang));
                // While the search button has focus, onKeyDown swallows DPAD_RIGHT.
                lastRow = true;
            }

            if (v.equals(button_VIP)) {
                button_VIP.setTextColor(getResources().getColor(R.color.bofang));
            }
            if (v.equals(button_Login)) {
                button_Login.setTextColor(getResources().getColor(R.color.bofang));
            }

            if (v.equals(button_more)) {
                button_more.setTextColor(getResources().getColor(R.color.testcolor));
                button_more.setBackgroundResource(R.drawable.icon_see_more);
            }
            if (v.equals(button_Viewing_history)) {
                button_Viewing_history.setTextColor(getResources().getColor(R.color.bofang));
                button_Viewing_history.setTextSize(28);
            }

            //banner焦点变换
            if (v.equals(coverflow_view)) {
                // Makes DPAD_LEFT and DPAD_RIGHT in onKeyDown step the banner while it keeps
                // focus.
                isBannerSelect = true;
                isFocuseCoverFlowView = true;
                if (adapter != null) {
                    // The modulo keeps the highlight index within the adapter's count; for
                    // example, top position 4 with 3 items gives 1.
                    int currentPosition = coverflow_view.getTopViewPosition() % adapter.getCount();
                    adapter.setBannerSelect(true, currentPosition);
                } else {
                    isFocuseCoverFlowView = false;
                    if (adapter != null) {
                        adapter.setBannerSelect(false, -1);
                    }
                }
            } else {
                isBannerSelect = false;
            }
        } else {
            isFocuseCoverFlowView = false;
            if (adapter != null) {
                adapter.setBannerSelect(false, -1);
            }
            lastRow = false;
            button_Set.setTextColor(getResources().getColor(R.color.no_has_foucus));
            button_serch.setTextColor(getResources().getColor(R.color.no_has_foucus));
            button_VIP.setTextColor(getResources().getColor(R.color.no_has_foucus));
            button_Login.setTextColor(getResources().getColor(R.color.no_has_foucus));
            button_more.setTextColor(getResources().getColor(R.color.no_has_foucus));
            button_more.setBackgroundResource(R.drawable.more_button_foucs);
            button_Viewing_history.setTextColor(getResources().getColor(R.color.no_has_foucus));
            isBannerSelect = false;
        }
        // Every focus change, gained or lost, moves the frame at scale 1.0 from oldView to this
        // view.
        effectNoDrawBridge.setFocusView(v, oldView, 1.0f);
        oldView = v;
    }

    /**
     * 默认重置文字大小
     */
    private void defButtonTextSize() {
        // Sets the six text buttons back to 24 sp.
        button_hot_recommended.setTextSize(24);
        button_Set.setTextSize(24);
        button_serch.setTextSize(24);
        button_VIP.setTextSize(24);
        button_Login.setTextSize(24);
        button_Viewing_history.setTextSize(24);
    }

    /*************
     * 网络接口连接
     ***********************/
    //Banner轮播接口
    private void BannerInterface() {
        // Fetches banner items; on success they replace mlist and feed setBannerData, and any
        // exception thrown here is only logged.
        Call call = Api.getInstance().getDirectseeding(new Api.Result<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> result) {
                try {
                    mlist = new ArrayList<BannerBean>();
                    mlist = result;
                    // Doubles a non-empty list until it holds at least three entries, so the cover
                    // flow has enough slides: 1 item becomes 2 then 4, 2 become 4, and 3 or more
                    // stay as they are. An empty result stays empty.
                    if (mlist.size() > 0) {
                        while (mlist.size() < 3) {
                            mlist.addAll(mlist);
                        }
                    }

                    setBannerData();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
        mCallList.add(call);
    }

    private void setBannerData() {
        // Only a non-empty list gets an adapter and starts the eight-second rotation.
        if (mlist.size() != 0 && mlist.size() > 0) {
            adapter = new MyCoverFlowAdapter(this, mlist);
            coverflow_view.setAdapter(adapter);//插入adapter
            /*******定时器*********/
            timeHandler.postDelayed(mRunnable, 8000);
        }
    }


    //获取影院大厅电影连续剧综艺》》》电影
    private void MovieTheAtreInterface() {
        // Requests the three content sections with the argument 10 and maps each group to its row
        // and title by the cid of the group's first item: 1 sets the film title, 2 the series
        // title, 9 the variety title. The response needs at least three groups of at least one
        // item each; a group whose first cid is none of these leaves that row's previous list and
        // title in place.
        Call call = Api.getInstance().getAllMoviesBean("10", new Api.Result<ResultDetailBean>() {
            @Override
            public void onSuccess(ResultDetailBean result) {
                if (loding != null) {
                }
                resultDetailBean = result;
                my_all_list = resultDetailBean.getOnlinelist();

                //循环判断是哪个数据
                if ("1".equals(my_all_list.get(0).get(0).getCid())) {
                    ONEList = my_all_list.get(0);
                    title_variety.setText("电影");
                } else if ("2".equals(my_all_list.get(0).get(0).getCid())) {
                    ONEList = my_all_list.get(0);
                    title_variety.setText("连续剧");
                } else if ("9".equals(my_all_list.get(0).get(0).getCid())) {
                    ONEList = my_all_list.get(0);
                    title_variety.setText("综艺");
                }


                if ("1".equals(my_all_list.get(1).get(0).getCid())) {
                    TWOList = my_all_list.get(1);
                    title_series.setText("电影");
                } else if ("2".equals(my_all_list.get(1).get(0).getCid())) {
                    TWOList = my_all_list.get(1);
                    title_series.setText("连续剧");
                } else if ("9".equals(my_all_list.get(1).get(0).getCid())) {
                    TWOList = my_all_list.get(1);
                    title_series.setText("综艺");
                }


                if ("1".equals(my_all_list.get(2).get(0).getCid())) {
                    THEREList = my_all_list.get(2);
                    title_movie.setText("电影");
                } else if ("2".equals(my_all_list.get(2).get(0).getCid())) {
                    THEREList = my_all_list.get(2);
                    title_movie.setText("连续剧");
                } else if ("9".equals(my_all_list.get(2).get(0).getCid())) {
                    THEREList = my_all_list.get(2);
                    title_movie.setText("综艺");
                }

                // The rows are filled only after all three lists and titles are assigned.
                setDataList();//设置数据
            }

            @Override
            public void onError(String error) {
                if (loding != null) {
                }
            }
        });
        mCallList.add(call);
    }

    /**
     * Fills the three sections, then sets each counter to 0 over the list size with the leading 0
     * colored.
     */
    private void setDataList() {

        /**综艺Recycler**/
        setVariety(ONEList);
        /**连续剧**/
        setSeries(TWOList);
        /***电影*/
        setMovie(THEREList);

        //--------------------动态设置当前第几集/总集数------------------------//
        tv_variety_pos.setText("0/" + ONEList.size());
        tv_variety_pos.setText(setTextColor(tv_variety_pos.getText().toString(), 1));

        tv_series_pos.setText("0/" + TWOList.size());
        tv_series_pos.setText(setTextColor(tv_series_pos.getText().toString(), 1));

        tv_movie_pos.setText("0/" + THEREList.size());
        tv_movie_pos.setText(setTextColor(tv_movie_pos.getText().toString(), 1));
    }

    /**
     * Colors the first end characters opaque goldenrod; with EXCLUSIVE_INCLUSIVE, text inserted
     * right after the span would take the color too. end must not exceed the text length.
     */
    private SpannableStringBuilder setTextColor(String text, int end) {
        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffdaa520);
        spannableStringBuilder1.setSpan(colorSpan, 0, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder1;
    }

    /**
     * 综艺
     */
    private void setVariety(final List<Onlinelist> OneList) {
        // Splits one section over two rows. With under six items the second row is hidden and the
        // first row shows all items plus a more tile. With six or more, the first row shows the
        // first six, and the second shows items 6 to 10 (at most five) plus a more tile. Examples:
        // 4 items give 4 + tile; 6 give 6 and a lone tile; 8 give 6 and 2 + tile; 15 give 6 and 5
        // + tile.
        List<Onlinelist> twoOnelineList = null;
        // The first item's cid is copied into the more tile so that onIntent routes it to the
        // right MoreActivity list; an empty list makes this call throw.
        String cid = OneList.get(0).getCid();//获取第一个ITEM的cid
        final HomeAdpater varietyAdapter = new HomeAdpater(this);
        if (OneList.size() < 6) {
            recyclerViewTV_one2.setVisibility(View.GONE);
            setRecyclerLayoutParams(recyclerView_one);

            // The tile is appended to the caller's list itself before that list reaches the
            // adapter.
            addOnLineList(OneList, cid);
            varietyAdapter.updateItems(OneList);
            recyclerView_one.setAdapter(varietyAdapter);
            varietyAdapter.setOnItemClickLister(new HomeAdpater.OnItemClickLitener() {
                @Override
                public void onItemClick(int position) {
                    onIntent(varietyAdapter.getItem(position));
                }

                @Override
                public void OnItemFocus(int postion, boolean isFirst, boolean islast) {

                }
            });

        } else {
            setRecyclerLayoutParams(recyclerView_one);

            varietyAdapter.updateItems(OneList.subList(0, 6));
            recyclerView_one.setAdapter(varietyAdapter);

            varietyAdapter.setOnItemClickLister(new HomeAdpater.OnItemClickLitener() {
                @Override
                public void onItemClick(int position) {
                    onIntent(varietyAdapter.getItem(position));
                }

                @Override
                public void OnItemFocus(int postion, boolean isFirst, boolean islast) {

                }
            });
            final HomeAdpater varietyAdapter2 = new HomeAdpater(this);
            setRecyclerLayoutParams(recyclerViewTV_one2);

            recyclerViewTV_one2.setAdapter(varietyAdapter2);
            if (OneList.size() < 12) {
                if(OneList.size()!=6) {
                    // For a size from 7 to 11 this sublist is a view of OneList, so the tile added
                    // next also goes into OneList, right after its last item.
                    twoOnelineList = OneList.subList(6, OneList.size() );
                }else {
                    twoOnelineList = new ArrayList<>();
                }
                addOnLineList(twoOnelineList,cid);
            } else {
                // For twelve or more items the second row takes indices 6 to 10, and the tile
                // added to this sublist view is inserted into OneList at index 11.
                twoOnelineList = OneList.subList(6, 11);
                addOnLineList(twoOnelineList,cid);
            }
            varietyAdapter2.updateItems(twoOnelineList);

            varietyAdapter2.setOnItemClickLister(new HomeAdpater.OnItemClickLitener() {
                @Override
                public void onItemClick(int position) {
                    onIntent(varietyAdapter2.getItem(position));
                }

                @Override
                public void OnItemFocus(int postion, boolean isFirst, boolean islast) {
                }
            });
        }
    }

     /**
     * 连续剧
     */
    private void setSeries(List<Onlinelist> TwoList) {
        // Same two-row split as setVariety, applied to the second section and its two recyclers.
        List<Onlinelist> twoOnelineList = null;
        String cid = TwoList.get(0).getCid();
        final HomeAdpater seriesAdapter = new HomeAdpater(this);

        if (TwoList.size() < 6) {
            recyclerViewTV_two2.setVisibility(View.GONE);
            setRecyclerLayoutParams(recyclerView_two);

            addOnLineList(TwoList, cid);
            seriesAdapter.updateItems(TwoList);
            recyclerView_two.setAdapter(seriesAdapter);

            seriesAdapter.setOnItemClickLister(new HomeAdpater.OnItemClickLitener() {
                @Override
                public void onItemClick(int position) {
                    onIntent(seriesAdapter.getItem(position));
                }

                @Override
                public void OnItemFocus(int postion, boolean isFirst, boolean islast) {
                }
            });
        } else {
            setRecyclerLayoutParams(recyclerView_two);

            seriesAdapter.updateItems(TwoList.subList(0, 6));
            recyclerView_two.setAdapter(seriesAdapter);

            seriesAdapter.setOnItemClickLister(new HomeAdpater.OnItemClickLitener() {
                @Override
                public void onItemClick(int position) {
                    onIntent(seriesAdapter.getItem(position));
                }

                @Override
                public void OnItemFocus(int postion, boolean isFirst, boolean islast) {


                }
            });

            final HomeAdpater varietyAdapter2 = new HomeAdpater(this);
            setRecyclerLayoutParams(recyclerViewTV_two2);
            recyclerViewTV_two2.setAdapter(varietyAdapter2);

            if (TwoList.size() < 12) {
                if(TwoList.size()!=6) {
                    twoOnelineList = TwoList.subList(6, TwoList.size());
                }else {
                    twoOnelineList = new ArrayList<>();
                }
                addOnLineList(twoOnelineList,cid);
            } else {
                twoOnelineList = TwoList.subList(6, 11);
                addOnLineList(twoOnelineList,cid);
            }
            varietyAdapter2.updateItems(twoOnelineList);

            varietyAdapter2.setOnItemClickLister(new HomeAdpater.OnItemClickLitener() {
                @Override
                public void onItemClick(int position) {
                    onIntent(varietyAdapter2.getItem(position));

                }

                @Override
                public void OnItemFocus(int postion, boolean isFirst, boolean islast) {

                }
            });

        }
    }

    /**
     * 电影
     */
    private void setMovie(List<Onlinelist> ThereList) {
        // Same two-row split as setVariety, applied to the third section and its two recyclers.
        List<Onlinelist> twoOnelineList = null;
        final HomeAdpater movieAdapter = new HomeAdpater(this);

        String cid = ThereList.get(0).getCid();
        if (ThereList.size() < 6) {
            recyclerViewTV_three2.setVisibility(View.GONE);
            setRecyclerLayoutParams(recyclerView_there);

            addOnLineList(ThereList, cid);

            movieAdapter.updateItems(ThereList);
            recyclerView_there.setAdapter(movieAdapter);
            movieAdapter.setOnItemClickLister(new HomeAdpater.OnItemClickLitener() {
                @Override
                public void onItemClick(int position) {
                    onIntent(movieAdapter.getItem(position));
                }

                @Override
                public void OnItemFocus(int postion, boolean isFirst, boolean islast) {

                }
            });
        } else {
            setRecyclerLayoutParams(recyclerView_there);

            movieAdapter.updateItems(ThereList.subList(0, 6));
            recyclerView_there.setAdapter(movieAdapter);
            movieAdapter.setOnItemClickLister(new HomeAdpater.OnItemClickLitener() {
                @Override
                public void onItemClick(int position) {
                    onIntent(movieAdapter.getItem(position));
                }

                @Override
                public void OnItemFocus(int postion, boolean isFirst, boolean islast) {

                }
            });
            final HomeAdpater varietyAdapter2 = new HomeAdpater(this);
            setRecyclerLayoutParams(recyclerViewTV_three2);
            recyclerViewTV_three2.setAdapter(varietyAdapter2);

            if (ThereList.size() < 12) {
                if(ThereList.size()!=6) {
                    twoOnelineList = ThereList.subList(6, ThereList.size());
                }else {
                    twoOnelineList = new ArrayList<>();
                }
                addOnLineList(twoOnelineList,cid);
            } else {
                twoOnelineList = ThereList.subList(6, 11);
                addOnLineList(twoOnelineList,cid);
            }
            varietyAdapter2.updateItems(twoOnelineList);

            varietyAdapter2.setOnItemClickLister(new HomeAdpater.OnItemClickLitener() {
                @Override
                public void onItemClick(int position) {
                    onIntent(varietyAdapter2.getItem(position));
                }

                @Override
                public void OnItemFocus(int postion, boolean isFirst, boolean islast) {

                }
            });

        }
    }


    //设置当前位置,红色到第几位
    private void setCurrentPosition(TextView textView, int position, int size) {

        // Shows a 1-based position over the size and colors that position's leading digits:
        // position 9 shows 10/n with two colored characters, position 3 shows 4/n with one.
        textView.setText((position + 1) + "/" + size);
        if (position >= 9) {
            textView.setText(setTextColor(textView.getText().toString(), 2));
        } else {
            textView.setText(setTextColor(textView.getText().toString(), 1));
        }
    }

    /**
     * Set while the search button has focus and cleared on focus loss or by any key that reaches
     * the default handler; while set, onKeyDown consumes DPAD_RIGHT.
     */
    private boolean lastRow;//最后一行监听
    /**
     * While set, onKeyDown consumes DPAD_LEFT; the fall-through branch clears it.
     */
    private boolean fristRow;//最前一行监听

    //顶部按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The checks run in order, and each return true consumes the key: blocked directions
        // first, then DPAD_UP from the recommendation row, then BACK and the banner's left and
        // right.
        if (lastRow && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return true;
        }
        if (fristRow && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            return true;
        }

        if (isRecommendFocus) {
            Log.e("onKeyDown", "====" + isRecommendFocus);
            // DPAD_UP from the recommendation row goes straight to the banner and clears the flag
            // first.
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                isRecommendFocus = false;
                coverflow_view.requestFocus();
                return true;
            }
        }
        // Only a BACK event with zero repeat count opens the exit dialog; repeats from a held key
        // go to the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();//退出提示
        } else if (isBannerSelect && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Steps the cover flow back one slide and moves the adapter highlight with
            // setBannerPositionPre; every branch except the fall-through ends in return true.
            coverflow_view.gotoPrevious();
            setBannerPositionPre();

        } else if (isBannerSelect && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            coverflow_view.gotoForward();
            setBannerSelectPositionForward();

        } else {
            // Any other key clears both row flags before the default handling.
            lastRow = false;
            fristRow = false;
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Computes the highlight index one before the top position, with wraparound: with three items,
     * top 0 gives -1, which becomes 2, and a top above the size is treated as 0, giving size - 1.
     * The view itself is not moved here.
     */
    private void setBannerPositionPre() {
        int tvPosition = coverflow_view.getTopViewPosition();
        if (tvPosition > mlist.size()) {
            tvPosition = 0;
        }
        tvPosition--;
        if (tvPosition == -1) {
            tvPosition = mlist.size() - 1;
        }
        if (adapter != null) {
            adapter.setBannerSelect(true, tvPosition);
        }

    }

    /**
     * Mirror of setBannerPositionPre one step forward, with the same wrap as
     * setBannerSelectPosition but without moving the view.
     */
    private void setBannerSelectPositionForward() {
        if (mlist != null) {
            int tvPosition = coverflow_view.getTopViewPosition();
            if (tvPosition > mlist.size()) {
                tvPosition = 0;
            }
            tvPosition++;
            if (tvPosition == mlist.size()) {
                tvPosition = 0;
            }
            if (adapter != null) {
                adapter.setBannerSelect(true, tvPosition);
            }
        }
    }

    private long mExitTime;

    /**
     * Shows the exit dialog with the preloaded image URL, which may be null. Confirming finishes
     * the activity and calls System.exit(0), which ends the whole process; the cancel callback
     * does nothing here.
     */
    public void exit() {
        final BackDialog backDialog = new BackDialog(this, exitPhotoUrl);
        backDialog.setListener(new DialogOnClickListener() {
            @Override
            public void onSure() {
                finish();
                System.exit(0);
            }

            @Override
            public void onCancle() {
            }
        });
        backDialog.show();
    }


    /*************运行页面的生命周期方法********************/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels each tracked request; null entries are skipped.
        for (Call call : mCallList) {
            if (call != null) {
                call.cancel();
            }
        }
        //集合对象置空
        my_all_list = null;
        // The list fields are nulled and a garbage collection is requested.
        resultDetailBean = null;
        ONEList = null;
        TWOList = null;
        THEREList = null;
        System.gc();
        if (mNetCheckUtils != null) {
            mNetCheckUtils.unregisterReceiver();
        }
        // The clock, the banner turn and the splash countdown stop with the screen.
        mHandler.removeCallbacksAndMessages(null);
        // Clearing timeHandler stops both the banner rotation and any pending splash delay.
        timeHandler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 跳转controller
     **/

    private void onIntent(Onlinelist onlinelist) {
        // Routes an item by cid: 1 to film, 2 to series, anything else to variety; cid must not be
        // null. Items with add_type 1 are the more tiles built by addOnLineList, and they open
        // MoreActivity with the matching adapter name instead of a detail screen.
        if (onlinelist.getCid().equals("1")) {//调转电影
            if ("1".equals(onlinelist.getAdd_type())) {
                Intent intent = new Intent(this, MoreActivity.class);
                intent.putExtra("UID", UID);
                intent.putExtra("Adapter", "MovieAdapter");
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, TheFilmDetailsActivity.class);
                intent.putExtra("CID", onlinelist.getCid());
                intent.putExtra("VID", onlinelist.getVid());
                intent.putExtra("SID", onlinelist.getSid());
                // Film and variety details get the name plus the putaway time as anim_content;
                // series details get the name only.
                intent.putExtra("anim_content", onlinelist.getName() + " " + onlinelist.getPutawaytime());//上个页面的名字
                intent.putExtra("UID", getResources().getString(R.string.UID));
                startActivity(intent);
            }
        } else if (onlinelist.getCid().equals("2")) {//调转连续剧
            if ("1".equals(onlinelist.getAdd_type())) {
                Intent intent = new Intent(this, MoreActivity.class);
                intent.putExtra("UID", UID);
                intent.putExtra("Adapter", "SeriesAdapter");
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, TheSeriesDetailActivity.class);
                intent.putExtra("CID", onlinelist.getCid());
                intent.putExtra("VID", onlinelist.getVid());
                intent.putExtra("SID", onlinelist.getSid());
                intent.putExtra("anim_content", onlinelist.getName());//上个页面的名字
                intent.putExtra("UID", getResources().getString(R.string.UID));
                startActivity(intent);
            }
        } else {//调转综艺
            if ("1".equals(onlinelist.getAdd_type())) {
                Intent intent = new Intent(this, MoreActivity.class);
                intent.putExtra("UID", UID);
                intent.putExtra("Adapter", "VarietyAdapter");
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, TheVarietyListDetailActivity.class);
                intent.putExtra("CID", onlinelist.getCid());
                intent.putExtra("VID", onlinelist.getVid());
                intent.putExtra("SID", onlinelist.getSid());
                intent.putExtra("anim_content", onlinelist.getName() + " " + onlinelist.getPutawaytime());//上个页面的名字
                intent.putExtra("UID", getResources().getString(R.string.UID));
                // Variety details also receive the title and the wrapped header image path.
                intent.putExtra("title", onlinelist.getName());
                intent.putExtra("headerimage", SourceFactory.wrapPath(onlinelist.getImg()));
                startActivity(intent);
            }
        }
    }


    //获取用户登入信息
    private void LodingUserInfo() {
        // Asks the server for the login state of this device id; success stores or clears the
        // saved profile, while an error leaves the preferences untouched.
        Call call = Api.getInstance().isLogin(TVID, new Api.Result<UserBean>() {
            @Override
            public void onSuccess(UserBean mylogin) {
                try {
                    // Only Resources.NotFoundException is caught here; any other exception from
                    // saving propagates.
                    saveLoginInfo(mylogin);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
        mCallList.add(call);
    }

    private void saveLoginInfo(UserBean userInfo) {
        // An empty token means not logged in, so every saved field is blanked instead of written.
        if (TextUtils.isEmpty(userInfo.getToken())) {
            saveOffLoginInfo();
        } else {
            sharedPreferences = getSharedPreferences("UserInfo", MODE_PRIVATE);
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
            // apply updates the in-memory values at once and writes to disk in the background; the
            // next onResume reads the new token.
            editor.apply();

        }
    }

    private void saveOffLoginInfo() {
        // Blanks the same keys as saveLoginInfo plus User_username, so reading any of them
        // afterwards yields an empty string.
        sharedPreferences = getSharedPreferences("UserInfo", MODE_PRIVATE);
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
        editor.apply();

    }

    //设置横向滚动条的高度
    private void setRecyclerLayoutParams(RecyclerViewTV recyclerView) {
        // Row height follows the card's 180:330 width-to-height ratio. Example: a 295 px card
        // gives 295 * 330 / 180 = 540 px after integer division. The layout params must be
        // LinearLayout params, or the cast throws.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        params.height = paramsWidth * 330 / 180;
        recyclerView.setLayoutParams(params);
    }

    /**
     * Appends a placeholder with add_type 1 and the section cid, which onIntent treats as the more
     * tile. The list must support add; a fixed-size or unmodifiable list would throw.
     */
    private void addOnLineList(List<Onlinelist> onlinelistList,String cid){
        Onlinelist bean = new Onlinelist();
        bean.setAdd_type("1");
        bean.setCid(cid);
        onlinelistList.add(bean);
    }
}
