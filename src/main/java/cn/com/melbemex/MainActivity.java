/*
 * Runs a home screen driven by remote D-pad keys: a left button menu, a banner carousel that turns
 * on its own, and three horizontal content rows. onCreate wires the views, then starts three
 * requests whose callbacks fill the carousel and rows and store user fields in the "UserInfo"
 * preferences. These are login state by device ID, the banner list, and grouped row content. Focus
 * listeners set the shared flags isBannerSelect, lastRow and fristRow, and onKeyDown reads them to
 * turn the carousel, swallow a key at a row edge, or pass the key on. A one-second clock tick and
 * an eight-second banner turn run on two handlers, which onDestroy clears.
 */
package cn.com.melbemex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.melbemex.Activity.LoginActivity;
import cn.com.melbemex.Activity.MoreActivity;
import cn.com.melbemex.Activity.SearchActivity;
import cn.com.melbemex.Activity.SettingActivity;
import cn.com.melbemex.Activity.TheFilmDetailsActivity;
import cn.com.melbemex.Activity.TheSeriesDetailActivity;
import cn.com.melbemex.Activity.TheVarietyListDetailActivity;
import cn.com.melbemex.Activity.VIPActivity;
import cn.com.melbemex.Activity.ViewingHistoryActivity;
import cn.com.melbemex.Adapter.MovieAdapter;
import cn.com.melbemex.Adapter.MyCoverFlowAdapter;
import cn.com.melbemex.Adapter.SeriesAdapter;
import cn.com.melbemex.Adapter.VarietyAdapter;
import cn.com.melbemex.BasicFile.BaseActivity;
import cn.com.melbemex.Model.AllMoviesBean;
import cn.com.melbemex.Model.BannerBean;
import cn.com.melbemex.Model.Onlinelist;
import cn.com.melbemex.Model.ResultDetailBean;
import cn.com.melbemex.Model.UserBean;
import cn.com.melbemex.Net.Api;
import cn.com.melbemex.Utils.BackDialog;
import cn.com.melbemex.Utils.CheckVersionUtil;
import cn.com.melbemex.Utils.ConFigs;
import cn.com.melbemex.Utils.DialogOnClickListener;
import cn.com.melbemex.Utils.LoadingDialog;
import cn.com.melbemex.Utils.NetCheckUtils;
import cn.com.melbemex.Utils.SharedPreferencesUtils;

import com.selrolia.coverflowview.CoverFlowView;
import com.open.androidtvwidget.bridge.EffectNoDrawBridge;
import com.open.androidtvwidget.bridge.RecyclerViewBridge;
import com.open.androidtvwidget.recycle.LinearLayoutManagerTV;
import com.open.androidtvwidget.recycle.OnChildSelectedListener;
import com.open.androidtvwidget.recycle.RecyclerViewTV;
import com.open.androidtvwidget.view.MainUpView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class MainActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * The banner carousel; its top position is used as an index into mlist when turning,
     * highlighting and opening a banner.
     */
    private CoverFlowView coverflow_view;//轮播图控件
    /**
     * The last view that held focus, shared by the menu, carousel and all three rows so the moving
     * frame can animate from it to the next focused view.
     */
    private View oldView;
    MainUpView mainUpView1;
    RecyclerViewBridge mRecyclerViewBridge;
    private Button button_VIP, button_Login, button_Set, button_serch, button_more, button_Viewing_history, button_hot_recommended;
    RecyclerViewTV recyclerView_one, recyclerView_two, recyclerView_there;
    private SharedPreferences sharedPreferences;
    private String TVID;
    private TextView title_variety, title_series, title_movie, tv_variety_pos, tv_series_pos, tv_movie_pos, tv_time;
    private int index = 1;
    private String UID;
    private boolean isFirst = false;
    /**
     * Grouped row content from the row request; the first three groups feed ONEList, TWOList and
     * THEREList in that order.
     */
    private List<List<Onlinelist>> my_all_list = new ArrayList<>();
    private ResultDetailBean resultDetailBean = new ResultDetailBean();
    private List<Onlinelist> ONEList = new ArrayList<>();
    private List<Onlinelist> TWOList = new ArrayList<>();
    private List<Onlinelist> THEREList = new ArrayList<>();
    private List<BannerBean> mlist=new ArrayList<>();//轮播图集合
    /**
     * Every request started here is added to this list so onDestroy can cancel them all.
     */
    private List<Call> mCallList;
    private MyCoverFlowAdapter adapter;
    private String TOKEN;
    private LoadingDialog loding;
    private AllMoviesBean allMoviesBean;//视频集合
    private long mLastKeyDownTime = 0L;

	/**
	 * Passed to the banner adapter during automatic turns so the highlight only shows while the
	 * carousel itself has focus.
	 */
	private boolean isFocuseCoverFlowView;
	/**
	 * Read by onKeyDown; while true, left and right keys turn the carousel instead of moving
	 * focus.
	 */
	boolean isBannerSelect;

    /**
     * Advances the carousel by one and keeps the adapter's highlight on the same index. The top
     * position is reset to 0 if it exceeds the list size, then incremented and wrapped. Example
     * with 4 banners: top 3 becomes 4, which equals the size, so selection goes to 0.
     */
    private void setBannerSelectPosition() {
        int tvPosition = coverflow_view.getTopViewPosition();
        if (tvPosition > mlist.size()) {
            tvPosition = 0;
        }
        tvPosition++;
        if(tvPosition ==mlist.size()){
            tvPosition=0;
        }
        coverflow_view.setSelection(tvPosition, true);//自动轮播
        adapter.setBannerSelect(isFocuseCoverFlowView, tvPosition);
    }
    Handler timeHandler = new Handler();
    /**
     * Self-reposting banner turn: each run advances once and queues the next run 8 s later. The
     * chain stops once the carousel is gone or the banner list is empty, and any exception is only
     * printed.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if(null!=coverflow_view && mlist.size()>0){
                    setBannerSelectPosition();
                    timeHandler.postDelayed(mRunnable,8000L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_two);
        // The device's secure ID is sent with the login request; the server's answer, not a local
        // value, decides the stored login state.
        TVID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);//是否登录的依据
        mCallList = new ArrayList<>();
        // Created with mHandler so network changes arrive as ConFigs.NET messages there;
        // unregistered in onDestroy.
        mNetCheckUtils = new NetCheckUtils(this, mHandler);//网络监听, 断网时提示
        loding = new LoadingDialog(this);
        // Shown until the row request answers, on success or on error; the banner and login
        // requests do not dismiss it.
        loding.setMessage(getString(R.string.loding)).show();
        isFirst = false;
        sharedPreferences = getSharedPreferences("UserInfo", MODE_PRIVATE);
        TOKEN = (String) SharedPreferencesUtils.getParam(this, "User_token", "");
        // LodingUserInfo needs TVID and mCallList, so both are set first; InitView must come
        // before InitData because the clock message writes into tv_time.
        LodingUserInfo();
        InitView();//控件初始化
        InitData();//数据初始化
        init();
        // Focus starts on the first menu button, which also gets the highlighted text colour
        // through onFocusChange.
        button_hot_recommended.requestFocus();
        //检查版本更新
        checkVersion();
    }

    /**
     * 检测新的版本
     */
    private void checkVersion() {
        // The version check reports back through mHandler. The installed version name comes from
        // the package manager, and a missing package is only printed.
        CheckVersionUtil checkVersionUtil = new CheckVersionUtil(MainActivity.this,mHandler);
        String type="o";
        PackageManager pm = getPackageManager();
        try {
            String versionName = pm.getPackageInfo(getPackageName(), 0).versionName;
            //检测一下更新版本
            checkVersionUtil.VersionUpdate(versionName,type);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    NetCheckUtils mNetCheckUtils;//网络监听判断

    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(SharedPreferencesUtils.getParam(this, "User_token", "").toString())) {
            button_Login.setText("登录");
        } else {
            button_Login.setText("我的");
        }
    }

    //数据初始化
    private void InitData() {
        // UID comes from a string resource and is passed to the More and details screens.
        UID = getResources().getString(R.string.UID);
        // Message 0 refreshes the HH:mm clock and queues itself again a second later, which
        // keeps the clock updating while the handler runs.
        mHandler.sendEmptyMessage(0);
        BannerInterface();
        // At creation my_all_list is still the empty list from its initializer, so the row request
        // is sent; setDataList runs directly only when groups are already loaded.
        if (my_all_list.size() != 0) {
            setDataList();
        } else {
            MovieTheAtreInterface();
        }
    }
    //处理子线程方法，更新UI
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    long sysTime = System.currentTimeMillis();//获取系统时间
                    DateFormat df = new SimpleDateFormat("HH:mm");
                    tv_time.setText(df.format(new Date()) + "");
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
                case ConFigs.NET://网络断开
                    // The network helper sends its state as an Integer in obj; only states 5 and 6
                    // raise the toast, and other values are only logged.
                    int netState = (int) msg.obj;
                    Log.e("handleMessage", "obj" + netState);
                    if (netState==5||netState == 6){
                        LongToast("网络连接异常,请检查网络");
                    }

                    break;
            }
        }
    };


    private void InitView() {
        //轮播图--------------------->
        coverflow_view = (CoverFlowView) findViewById(R.id.coverflow_view);
        tv_time = (TextView) findViewById(R.id.text_time);
        button_hot_recommended = (Button) findViewById(R.id.button_hot_recommended);
        button_Viewing_history = (Button) findViewById(R.id.button_Viewing_history);
        button_Login = (Button) findViewById(R.id.button_Login);
        button_VIP = (Button) findViewById(R.id.button_VIP);
        button_Set = (Button) findViewById(R.id.button_Set);
        button_serch = (Button) findViewById(R.id.button_serch);
        button_more = (Button) findViewById(R.id.button_more);

        title_variety = tvById(R.id.title_variety);
        title_series = tvById(R.id.title_series);
        title_movie = tvById(R.id.title_movie);
        tv_variety_pos = tvById(R.id.tv_variety_pos);
        tv_series_pos = tvById(R.id.tv_series_pos);
        tv_movie_pos = tvById(R.id.tv_movie_pos);


        // 给左边菜单设置监听
        button_hot_recommended.setOnClickListener(this);
        button_Viewing_history.setOnClickListener(this);
        button_Login.setOnClickListener(this);
        button_VIP.setOnClickListener(this);
        button_Set.setOnClickListener(this);
        button_serch.setOnClickListener(this);
        button_more.setOnClickListener(this);

        // A plain view click on the carousel opens the banner shown on top; see bannerJump.
        coverflow_view.setOnClickListener(this);
        //增加监听 焦点 变化
        button_hot_recommended.setOnFocusChangeListener(this);
        button_Viewing_history.setOnFocusChangeListener(this);
        button_Login.setOnFocusChangeListener(this);
        button_VIP.setOnFocusChangeListener(this);
        button_Set.setOnFocusChangeListener(this);
        button_serch.setOnFocusChangeListener(this);
        button_more.setOnFocusChangeListener(this);
        coverflow_view.setOnFocusChangeListener(this);

        recyclerView_one = (RecyclerViewTV) findViewById(R.id.recycler_variety);
        recyclerView_two = (RecyclerViewTV) findViewById(R.id.recycler_series);
        recyclerView_there = (RecyclerViewTV) findViewById(R.id.recycler_movie);

        // 初始化移动的View背景
        mainUpView1 = (MainUpView) findViewById(R.id.mainUpView1);
        // One effect bridge draws the moving frame for the whole screen: 100 ms transitions, with
        // padding so a scaled item's frame is not clipped.
        effectNoDrawBridge = new EffectNoDrawBridge();
        effectNoDrawBridge.setTranDurAnimTime(100);
        mainUpView1.setEffectBridge(effectNoDrawBridge);
        mainUpView1.setDrawUpRectPadding(new Rect(25, 25, 23, 23));
        //recyclerView
        recyclerView_varietyLinerLayout(RecyclerViewTV.HORIZONTAL);//recyclerView_one
        recyclerView_seriesLinerLayout(RecyclerViewTV.HORIZONTAL);//recyclerView_two
        recyclerView_movieLinerLayout(RecyclerViewTV.HORIZONTAL);//recyclerView_there
        // Sets 48 raw pixels, unlike the sp sizes used on focus.
        button_hot_recommended.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48);
    }

    EffectNoDrawBridge effectNoDrawBridge;

    /**
     * Sets up the first row with 10 px edge padding and no add animation. Each child that gains
     * selection is brought to front and framed at 1.07 scale, and oldView is updated so the next
     * move animates from it.
     */
    public void recyclerView_varietyLinerLayout(int orientation) {
        LinearLayoutManagerTV layoutManager = new LinearLayoutManagerTV(this);
        // 指定边角padding, 默认向左滚是往右移，所以设置右边的padding值, 状态选择器需要设置更大的值, 否则因为缩放会显示不全
        if (orientation == RecyclerViewTV.HORIZONTAL) {
            layoutManager.setLeftPadding(10);
            layoutManager.setRightPadding(10);
        } else {
            layoutManager.setBottomPadding(10);
            layoutManager.setTopPadding(10);
        }
        layoutManager.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View focusview, int position, int dy) {
                focusview.bringToFront();
                effectNoDrawBridge.setFocusView(focusview, oldView, 1.07f);
                oldView = focusview;
            }
        });
        layoutManager.setOrientation(orientation);
        recyclerView_one.getItemAnimator().setAddDuration(0);
        recyclerView_one.setLayoutManager(layoutManager);
    }

    /**
     * Same selection framing as the first row, but padding comes from dimension resources and the
     * row is not focusable itself, so focus lands on its items.
     */
    public void recyclerView_seriesLinerLayout(int orientation) {

        LinearLayoutManagerTV layoutManager = new LinearLayoutManagerTV(this);
        // 指定边角padding, 默认向左滚是往右移，所以设置右边的padding值, 状态选择器需要设置更大的值, 否则因为缩放会显示不全
        if (orientation == RecyclerViewTV.HORIZONTAL) {
            layoutManager.setLeftPadding((int) getResources().getDimension(R.dimen.px250));
            layoutManager.setRightPadding((int) getResources().getDimension(R.dimen.px150));
        } else {
            layoutManager.setBottomPadding((int) getResources().getDimension(R.dimen.px250));
            layoutManager.setTopPadding((int) getResources().getDimension(R.dimen.px150));
        }
        layoutManager.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View focusview, int position, int dy) {
                focusview.bringToFront();
                effectNoDrawBridge.setFocusView(focusview, oldView, 1.07f);
                oldView = focusview;
            }
        });
        recyclerView_two.setNestedScrollingEnabled(false);//禁止第二个recycleview的嵌套滑动
        layoutManager.setOrientation(orientation);
        recyclerView_two.setLayoutManager(layoutManager);
        recyclerView_two.setFocusable(false);//自身不获取焦点


    }

    /**
     * Third-row twin of the second row's setup, using the same dimension paddings and the same
     * non-focusable container.
     */
    public void recyclerView_movieLinerLayout(int orientation) {
        LinearLayoutManagerTV layoutManager = new LinearLayoutManagerTV(this);
        // 指定边角padding, 默认向左滚是往右移，所以设置右边的padding值, 状态选择器需要设置更大的值, 否则因为缩放会显示不全
        if (orientation == RecyclerViewTV.HORIZONTAL) {
            layoutManager.setLeftPadding((int) getResources().getDimension(R.dimen.px250));
            layoutManager.setRightPadding((int) getResources().getDimension(R.dimen.px150));
        } else {
            layoutManager.setBottomPadding((int) getResources().getDimension(R.dimen.px250));
            layoutManager.setTopPadding((int) getResources().getDimension(R.dimen.px150));
        }
        layoutManager.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View focusview, int position, int dy) {
                focusview.bringToFront();
                effectNoDrawBridge.setFocusView(focusview, oldView, 1.07f);
                oldView = focusview;
            }
        });
        recyclerView_there.setNestedScrollingEnabled(false);//禁止第三个recycleview的嵌套滑动
        layoutManager.setOrientation(orientation);
        recyclerView_there.setLayoutManager(layoutManager);
        recyclerView_there.setFocusable(false);//自身不获取焦点

    }

    /**
     * Carousel-level listeners: reaching the top only logs the position, and clicking or
     * long-clicking the top item shows a toast with its position.
     */
    private void init() {
        coverflow_view.setOnViewOnTopListener(new CoverFlowView.OnViewOnTopListener() {

            @Override
            public void viewOnTop(int position, View itemView) {
                Log.d("viewOnTop", "position==" + position);
                if (adapter!=null){
                }

            }
        });

        coverflow_view.setOnTopViewClickListener(new CoverFlowView.OnTopViewClickListener() {

            @Override
            public void onClick(int position, View itemView) {
                Toast.makeText(MainActivity.this, "position " + position + " clicked", Toast.LENGTH_SHORT).show();
            }
        });

        coverflow_view.setOnTopViewLongClickListener(new CoverFlowView.OnTopViewLongClickListener() {

            @Override
            public void onLongClick(int position, View itemView) {
                Toast.makeText(MainActivity.this, "position " + position + " long clicked", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coverflow_view://轮播图点击---->界面跳转
                bannerJump();
                break;

            case R.id.button_more://更多
                Intent intent = new Intent(this, MoreActivity.class);
                intent.putExtra("UID", UID);
                startActivity(intent);
                break;
            case R.id.button_Viewing_history://观看历史
                if (TextUtils.isEmpty(SharedPreferencesUtils.getParam(this, "User_token", "").toString())) {
                    Intent intent1 = new Intent(this, LoginActivity.class);//未登录
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(this, ViewingHistoryActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.button_Login://登录/我的
                Intent intent3 = new Intent(this, LoginActivity.class);
                startActivity(intent3);
                break;
            case R.id.button_VIP://VIP
                Intent intent4 = new Intent(this, VIPActivity.class);
                startActivity(intent4);
                break;
            case R.id.button_Set:
                Intent intent5 = new Intent(this, SettingActivity.class);
                startActivity(intent5);
                break;
            case R.id.button_serch://搜索
                Intent intent6 = new Intent(this, SearchActivity.class);
                startActivity(intent6);
                break;
        }

    }

    /**
     * 跳转
     */
    private void bannerJump() {

        // Picks the details screen by the top banner's trimmed cid: "1" opens film details, "2"
        // series details, "9" variety details. Any other cid opens nothing. Each screen gets the
        // banner's cid, vid, sid, name and the UID resource.
        if (mlist != null && mlist.size()>0) {
            String mycid = mlist.get(coverflow_view.getTopViewPosition()).getCid();
            if (mycid.trim().equals("1")) {
                Intent intent1 = new Intent(this, TheFilmDetailsActivity.class);
                intent1.putExtra("CID", mlist.get(coverflow_view.getTopViewPosition()).getCid());
                intent1.putExtra("VID", mlist.get(coverflow_view.getTopViewPosition()).getVid());
                intent1.putExtra("SID", mlist.get(coverflow_view.getTopViewPosition()).getSid());
                intent1.putExtra("anim_content", mlist.get(coverflow_view.getTopViewPosition()).getName());
                intent1.putExtra("UID", getResources().getString(R.string.UID));
                startActivity(intent1);

            }
            if (mycid.trim().equals("2")) {
                Intent intent1 = new Intent(this, TheSeriesDetailActivity.class);
                intent1.putExtra("CID", mlist.get(coverflow_view.getTopViewPosition()).getCid());
                intent1.putExtra("VID", mlist.get(coverflow_view.getTopViewPosition()).getVid());
                intent1.putExtra("SID", mlist.get(coverflow_view.getTopViewPosition()).getSid());
                intent1.putExtra("anim_content", mlist.get(coverflow_view.getTopViewPosition()).getName());
                intent1.putExtra("UID", getResources().getString(R.string.UID));
                startActivity(intent1);
            }
            if (mycid.trim().equals("9")) {
                Intent intent1 = new Intent(this, TheVarietyListDetailActivity.class);
                intent1.putExtra("CID", mlist.get(coverflow_view.getTopViewPosition()).getCid());
                intent1.putExtra("VID", mlist.get(coverflow_view.getTopViewPosition()).getVid());
                intent1.putExtra("SID", mlist.get(coverflow_view.getTopViewPosition()).getSid());
                intent1.putExtra("anim_content", mlist.get(coverflow_view.getTopViewPosition()).getName());
                intent1.putExtra("UID", getResources().getString(R.string.UID));
                startActivity(intent1);
            }
        }
    }

    boolean lastRow;
    boolean fristRow;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus colours the focused button and, for the carousel, marks it selected.
        // Losing focus resets every menu colour and clears the banner and last-row flags. Both
        // paths end by moving the frame at scale 1.0.
        if (hasFocus) {

            if (v.equals(button_hot_recommended)) {//热门推荐
                button_hot_recommended.setTextColor(getResources().getColor(R.color.bofang));
            }
            if (v.equals(button_Set)) {//设置
                button_Set.setTextColor(getResources().getColor(R.color.bofang));
            }
            if (v.equals(button_serch)) {//搜索
                button_serch.setTextColor(getResources().getColor(R.color.bofang));
                // Focus on Search sets lastRow, so onKeyDown swallows a right press there.
                lastRow = true;
            }
            if (v.equals(button_VIP)) {//VIP
                button_VIP.setTextColor(getResources().getColor(R.color.bofang));
            }
            if (v.equals(button_Login)) {//登录
                button_Login.setTextColor(getResources().getColor(R.color.bofang));
            }
            if (v.equals(button_more)) {//更多
                button_more.setTextColor(getResources().getColor(R.color.testcolor));
            }
            if (v.equals(button_Viewing_history)) {//观看历史
                button_Viewing_history.setTextColor(getResources().getColor(R.color.bofang));
                // Only this button grows on focus (to 28 sp); the other focus branches change
                // colour only.
                button_Viewing_history.setTextSize(28f);
            }
            if( v.equals(coverflow_view) ){
                isBannerSelect = true;
				isFocuseCoverFlowView =true;
				if(null != adapter) {
					// The top position is reduced modulo the adapter count so the highlight index
					// stays inside the adapter. Example with 4 items: top 5 gives index 1.
					int currentPosition = coverflow_view.getTopViewPosition() % adapter.getCount();
					adapter.setBannerSelect(true, currentPosition);
				} else {
					isFocuseCoverFlowView = false;
					if(null != adapter) {
						adapter.setBannerSelect(false, -1);
					}
				}
            }else{
                isBannerSelect = false;
            }
        } else {
			// Any view losing focus clears the carousel highlight; the next focused view sets its
			// own state afterwards.
			isFocuseCoverFlowView =false;
			if(null != adapter) {
				adapter.setBannerSelect(false,-1);
			}
            lastRow = false;
            button_hot_recommended.setTextColor(getResources().getColor(R.color.no_has_foucus));
            button_Set.setTextColor(getResources().getColor(R.color.no_has_foucus));
            button_serch.setTextColor(getResources().getColor(R.color.no_has_foucus));
            button_VIP.setTextColor(getResources().getColor(R.color.no_has_foucus));
            button_Login.setTextColor(getResources().getColor(R.color.no_has_foucus));
            button_more.setTextColor(getResources().getColor(R.color.no_has_foucus));
            button_Viewing_history.setTextColor(getResources().getColor(R.color.no_has_foucus));
            isBannerSelect = false;
        }
        effectNoDrawBridge.setFocusView(v, oldView, 1.0f);
        oldView = v;
    }

    /**
     * Puts six menu buttons back at 24 sp; the More button is not touched.
     */
    private void defButtonTextSize() {
        button_hot_recommended.setTextSize(24f);
        button_Set.setTextSize(24f);
        button_serch.setTextSize(24f);
        button_VIP.setTextSize(24f);
        button_Login.setTextSize(24f);
        button_Viewing_history.setTextSize(24f);
    }

//    =========接口========>>>

//    轮播图接口

    private void BannerInterface() {
        // The banner response replaces mlist, and a non-empty list is doubled until it holds at
        // least 3 entries so the carousel has enough items to turn. Example: 1 banner becomes 2,
        // then 4 entries, and 2 banners become 4. An empty result leaves the carousel unset.
        Call callBanner = Api.getInstance().getDirectseeding(new Api.Result<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> result) {
                try {
                    mlist = new ArrayList<>();
                    mlist = result;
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
                LongToast("请求失败" + error);
            }
        });
        // Recorded so onDestroy can cancel the request.
        mCallList.add(callBanner);
    }

    /**
     * Builds the adapter over mlist and queues the first automatic turn 8 s later; nothing is set
     * up when the list is empty.
     */
    private void setBannerData() {
        if (mlist.size() != 0&&mlist.size()>0) {
            adapter = new MyCoverFlowAdapter(MainActivity.this, mlist);
            coverflow_view.setAdapter(adapter);
            timeHandler.postDelayed(mRunnable, 8000L);
        }

    }


//    影院接口

    private void MovieTheAtreInterface() {
        // Fetches grouped content ("10" is the argument passed to the API) and fills the three
        // rows. The code expects at least three groups, each with a first item. The first item's
        // cid sets the row title: "1" 电影, "2" 连续剧, "9" 综艺. A group whose first cid is none of
        // these leaves that row's list and title as they were.
        Call finCall = Api.getInstance().getAllMoviesBean("10", new Api.Result<ResultDetailBean>() {
            @Override
            public void onSuccess(ResultDetailBean result) {
                if (loding != null) {
                    loding.dismiss();
                }
                resultDetailBean = result;
                my_all_list = resultDetailBean.getOnlinelist();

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
                setDataList();
            }

            @Override
            public void onError(String error) {
				if (loding != null) {
					loding.dismiss();
				}
                LongToast("请求失败" + error);
            }
        });
        mCallList.add(finCall);
    }


    /**
     * Binds the three row adapters, then shows each counter as "0/size" with the leading 0
     * coloured.
     */
    private void setDataList() {
        setVariety(ONEList);
        setSeries(TWOList);
        setMovie(THEREList);
        tv_variety_pos.setText("0" + "/" + ONEList.size());
        tv_variety_pos.setText(setTextColor(tv_variety_pos.getText().toString(), 1));
        tv_series_pos.setText("0" + "/" + TWOList.size());
        tv_series_pos.setText(setTextColor(tv_series_pos.getText().toString(), 1));
        tv_movie_pos.setText("0" + "/" + THEREList.size());
        tv_movie_pos.setText(setTextColor(tv_movie_pos.getText().toString(), 1));
    }


    //截取所需字符更换字体颜色,
    private SpannableStringBuilder setTextColor(String text, int end) {

        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFFDAA520);
        //ForegroundColorSpan(int color) 改变文本颜色
        //后续参数（int start, int end, int flags）
        //start  起始位置，
        //end    终止位置
        //flags  标志 Spanned.SPAN_INCLUSIVE_INCLUSIVE    包括起始位置和终止位置
        //       Spanned.SPAN_EXCLUSIVE_EXCLUSIVE         不包括起始位置和终止位置
        //       Spanned. SPAN_INCLUSIVE_EXCLUSIVE        包括起始位置不包括终止位置
        //       Spanned. SPAN_EXCLUSIVE_INCLUSIVE        不包括起始位置但包括终止位置
        spannableStringBuilder1.setSpan(foregroundColorSpan, 0, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder1;
    }

    /**
     * Clicks hand the item, the adapter's item count and the position to onIntent. The focus
     * callbacks feed lastRow and fristRow so onKeyDown can stop right or left at the row ends. The
     * position callback updates the row counter.
     */
    private void setVariety(final List<Onlinelist> OneList) {
        final VarietyAdapter varietyAdapter = new VarietyAdapter(MainActivity.this, OneList);
        recyclerView_one.setAdapter(varietyAdapter);
        varietyAdapter.setmOnItemClickLitener(new VarietyAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Onlinelist onlinelist = varietyAdapter.getItem(position);
                int size = varietyAdapter.getItemCount();
                onIntent(onlinelist, size, position);

            }
        });
        varietyAdapter.setOnFocusListener(new VarietyAdapter.OnFocusListener() {
            @Override
            public void OnFocus(boolean focus) {
                lastRow = focus;
            }

            @Override
            public void onFocusFrisr(boolean focus) {
                fristRow = focus;
            }

            @Override
            public void onFocusPosition(int position) {
                // The counter leaves out the row's last entry: size - 1 is the total, and the last
                // position shows the same number as the one before it. Example with 10 items:
                // position 3 shows "4/9", and position 9 shows "9/9".
                if (position == ONEList.size() - 1) {
                    setCurrentPosition(tv_variety_pos, position - 1, ONEList.size() - 1);
                } else {
                    setCurrentPosition(tv_variety_pos, position, ONEList.size() - 1);
                }
                tv_variety_pos.requestFocus();
            }
        });
    }


    /**
     * Same wiring as the first row, for the second row and its counter; the focus listener type is
     * the one declared by VarietyAdapter.
     */
    private void setSeries(final List<Onlinelist> TwoList) {
        final SeriesAdapter seriesAdapter = new SeriesAdapter(MainActivity.this, TwoList);
        recyclerView_two.setAdapter(seriesAdapter);
        seriesAdapter.setOnFocusListener(new VarietyAdapter.OnFocusListener() {
            @Override
            public void OnFocus(boolean focus) {
                lastRow = focus;
            }

            @Override
            public void onFocusFrisr(boolean frist) {
                fristRow = frist;
            }

            @Override
            public void onFocusPosition(int position) {
                if (position == TWOList.size() - 1) {
                    setCurrentPosition(tv_series_pos, position - 1, TWOList.size() - 1);
                } else {
                    setCurrentPosition(tv_series_pos, position, TWOList.size() - 1);
                }
                tv_series_pos.requestFocus();
            }
        });
        seriesAdapter.setmOnItemClickLitener(new SeriesAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Onlinelist onlinelist = seriesAdapter.getItem(position);
                int size = seriesAdapter.getItemCount();
                onIntent(onlinelist, size, position);

            }
        });
    }

    /**
     * Same wiring as the first row, for the third row and its counter.
     */
    private void setMovie(final List<Onlinelist> ThereList) {
        final MovieAdapter movieAdapter = new MovieAdapter(MainActivity.this, ThereList);
        recyclerView_there.setAdapter(movieAdapter);
        movieAdapter.setOnFocusListener(new VarietyAdapter.OnFocusListener() {
            @Override
            public void OnFocus(boolean focus) {
                lastRow = focus;
            }

            @Override
            public void onFocusFrisr(boolean frist) {
                fristRow = frist;
            }

            @Override
            public void onFocusPosition(int position) {
                if (position == THEREList.size() - 1) {
                    setCurrentPosition(tv_movie_pos, position - 1, THEREList.size() - 1);
                } else {
                    setCurrentPosition(tv_movie_pos, position, THEREList.size() - 1);
                }
                tv_movie_pos.requestFocus();
            }
        });
        movieAdapter.setmOnItemClickLitener(new MovieAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                int size = movieAdapter.getItemCount();
                Onlinelist onlinelist = movieAdapter.getItem(position);
                onIntent(onlinelist, size, position);
            }
        });
    }


    /**
     * Writes "position+1/size" and colours the current number. Once position reaches 9 the shown
     * number has two digits, so two characters are coloured. Example: position 9 with size 25
     * gives "10/25".
     */
    private void setCurrentPosition(TextView textView, int position, int size) {
        textView.setText((position + 1) + "/" + size);
        if (position >= 9) {
            textView.setText(setTextColor(textView.getText().toString(), 2));
        } else {
            textView.setText(setTextColor(textView.getText().toString(), 1));
        }
    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This check comes first, so focus stays in a row even if the banner flag is also set.
        if (lastRow && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || fristRow && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            return true;
        }
        // Back without auto-repeat always opens the exit dialog and consumes the key; a held Back
        // key falls through to the final return and is also consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();//弹出退出确认框
        } else if (isBannerSelect && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // The carousel moves first and the highlight index is then computed from its top
            // position; the same order is used for a right press.
            coverflow_view.gotoPrevious();
            setBannerPositionPre();
            return true;
        } else if (isBannerSelect && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            coverflow_view.gotoForward();
            setBannerSelectPositionForward();
            return true;
        } else {
            // Any other key clears both edge flags before default handling, so a stale edge does
            // not block the next press.
            lastRow = false;
            fristRow = false;
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Moves the highlight back one index, wrapping below 0 to the last banner. Example with 4
     * banners: top 0 gives -1, which becomes 3.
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
     * Moves the highlight forward one index, wrapping at the list size. Example with 4 banners:
     * top 3 gives 4, which becomes 0.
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

    //-----------退出----- 弹出框-------------------------
    private long mExitTime;

    /**
     * The confirm dialog ends both the activity and the process on sure, and does nothing on
     * cancel.
     */
    public void exit() {

        BackDialog backDialog = new BackDialog(MainActivity.this);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request that was started, including those already finished.
        for (Call call : mCallList) {
            if (call != null) {
                call.cancel();
            }
        }
        my_all_list = null;
        resultDetailBean = null;
        ONEList = null;
        TWOList = null;
        THEREList = null;
        System.gc();
        //解除广播
        if (mNetCheckUtils != null) {
            mNetCheckUtils.unregisterReceiver();
        }
        // The clock and the banner turn stop with the screen.
        mHandler.removeCallbacksAndMessages(null);
        timeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Opens a details screen chosen by the item's cid ("1" film, "2" series, anything else
     * variety). The last position of a row (size - 1) opens MoreActivity instead, tagged with the
     * matching adapter name. Example: in a row of 11 items, position 10 opens More. Film and
     * variety pass name plus putaway time, and variety also passes a title and a header image
     * built from a prefix resource and the item image.
     */
    private void onIntent(Onlinelist onlinelist, int size, int position) {
        if (onlinelist.getCid().equals("1")) {
            if (position == size - 1) {
                Intent intent = new Intent(this, MoreActivity.class);
                intent.putExtra("UID", UID);
                intent.putExtra("Adapter", "MovieAdapter");
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, TheFilmDetailsActivity.class);
                intent.putExtra("CID", onlinelist.getCid());
                intent.putExtra("VID", onlinelist.getVid());
                intent.putExtra("SID", onlinelist.getSid());
                intent.putExtra("anim_content", onlinelist.getName() + " " + onlinelist.getPutawaytime());
                intent.putExtra("UID", getResources().getString(R.string.UID));
                startActivity(intent);
            }
        } else if (onlinelist.getCid().equals("2")) {
            if (position == size - 1) {
                Intent intent = new Intent(this, MoreActivity.class);
                intent.putExtra("UID", UID);
                intent.putExtra("Adapter", "SeriesAdapter");
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, TheSeriesDetailActivity.class);
                intent.putExtra("CID", onlinelist.getCid());
                intent.putExtra("VID", onlinelist.getVid());
                intent.putExtra("SID", onlinelist.getSid());
                intent.putExtra("anim_content", onlinelist.getName());
                intent.putExtra("UID", getResources().getString(R.string.UID));
                startActivity(intent);
            }
        } else {
            if (position == size - 1) {
                Intent intent = new Intent(this, MoreActivity.class);
                intent.putExtra("UID", UID);
                intent.putExtra("Adapter", "VarietyAdapter");
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, TheVarietyListDetailActivity.class);
                intent.putExtra("CID", onlinelist.getCid());
                intent.putExtra("VID", onlinelist.getVid());
                intent.putExtra("SID", onlinelist.getSid());
                intent.putExtra("anim_content", onlinelist.getName() + " " + onlinelist.getPutawaytime());
                intent.putExtra("UID", getResources().getString(R.string.UID));
                intent.putExtra("title", onlinelist.getName());
                intent.putExtra("headerimage", getResources().getString(R.string.PictureAPrefix) + onlinelist.getImg());
                startActivity(intent);
            }
        }
    }

    /**
     * Asks the server for login state by device ID. A successful answer rewrites the stored user
     * fields, errors are ignored, and only a missing resource is caught while saving.
     */
    private void LodingUserInfo() {
        Call callLogin = Api.getInstance().isLogin(TVID, new Api.Result<UserBean>() {
            @Override
            public void onSuccess(UserBean mylogin) {
                try {
                    saveLoginInfo(mylogin);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String error) {
            }
        });
        mCallList.add(callLogin);
    }

    /**
     * An empty token means logged out and clears the stored fields. Otherwise each user field is
     * written under its "User_" key and applied asynchronously.
     */
    private void saveLoginInfo(UserBean userInfo) {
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
            editor.apply();
        }
    }

    /**
     * Writes empty strings under the same keys, plus User_username, which the logged-in path does
     * not write.
     */
    private void saveOffLoginInfo() {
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

}
