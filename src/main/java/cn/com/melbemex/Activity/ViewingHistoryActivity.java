/*
 * Lists the logged-in user's viewing history in a six-column TV grid and opens a detail screen for
 * the chosen entry. initDatas shows a loading dialog and checks for a stored uid. With no uid it
 * asks the user to log in; otherwise it requests the history through Api.watchHistory. Both
 * callbacks dismiss the dialog, and on success setDatas binds the entries to a HistoryAdapter.
 * Focus moves in the grid are animated through an EffectNoDrawBridge on mainUpView1. oldView is
 * shared between listeners as the previously focused view. Each entry's cid chooses which detail
 * activity receives its ids.
 */
package cn.com.melbemex.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.melbemex.Adapter.HistoryAdapter;
import cn.com.melbemex.BasicFile.BaseActivity;
import cn.com.melbemex.BasicFile.BaseInterface;
import cn.com.melbemex.BasicFile.OnItemListener;
import cn.com.melbemex.Model.History_Bean;
import cn.com.melbemex.Model.VideoEntity;
import cn.com.melbemex.Net.Api;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.DialogUI;
import cn.com.melbemex.Utils.LoadingDialog;
import cn.com.melbemex.Utils.SharedPreferencesUtils;

import com.open.androidtvwidget.bridge.EffectNoDrawBridge;
import com.open.androidtvwidget.bridge.RecyclerViewBridge;
import com.open.androidtvwidget.recycle.GridLayoutManagerTV;
import com.open.androidtvwidget.recycle.OnChildSelectedListener;
import com.open.androidtvwidget.recycle.RecyclerViewTV;
import com.open.androidtvwidget.view.MainUpView;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看历史
 */

public class ViewingHistoryActivity extends BaseActivity implements BaseInterface,
        View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Read from stored preferences in initDatas and sent with the history request.
     */
    private String UID, MyToken;
    /**
     * 列表
     */
    RecyclerViewTV recyclerView;
    Context mContext;
    private HistoryAdapter watchAdapter;
    /**
     * 焦点扭曲框以及桥接器
     */
    MainUpView mainUpView1;
    /**
     * Previously focused view, passed to a bridge so it can animate from it. Both the grid's
     * selection listener and onFocusChange update it.
     */
    private View oldView;
    private LoadingDialog loding;

    /**
     * Both bridges are created in initViews, but only bridget stays installed on mainUpView1;
     * mRecyclerViewBridge is kept as a separate reference for onFocusChange.
     */
    EffectNoDrawBridge bridget;
    RecyclerViewBridge mRecyclerViewBridge;
    /**
     * 数据集合
     */

    private List<VideoEntity> historyList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewing_history_activity);
        mContext = this;
        initViews();
        initDatas();
        initViewsKeyClick();
    }

    private void testRecyclerViewGridLayout(final int orientation) {
        // 6 is the grid's span count, so entries are laid out six per row in vertical mode.
        GridLayoutManagerTV gridlayoutManager = new GridLayoutManagerTV(this, 6);
        // Only the paddings for the given orientation are set; this screen passes VERTICAL, so the
        // top and bottom paddings apply.
        if (orientation == GridLayoutManagerTV.HORIZONTAL) {
            // 水平排列时的左右边距
            gridlayoutManager.setLeftPadding((int) getResources().getDimension(R.dimen.px255));
            gridlayoutManager.setRightPadding((int) getResources().getDimension(R.dimen.px325));
        } else {
            // 竖直排列时的上下边距
            gridlayoutManager.setBottomPadding((int) getResources().getDimension(R.dimen.px600));
            gridlayoutManager.setTopPadding((int) getResources().getDimension(R.dimen.px175));
        }
        gridlayoutManager.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View focusview,
                                        int position, int dy) {

                // Bringing the item to front keeps it drawn above its neighbours. oldView is
                // updated only after the bridge call, so the bridge still receives the previously
                // selected item.
                focusview.bringToFront();
                bridget.setFocusView(focusview, oldView, 1.07f);
                oldView = focusview;
            }
        });
        gridlayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(gridlayoutManager);
        recyclerView.setFocusable(false);// 这里是只获取item的焦点

    }

    @Override
    public void initViews() {

        recyclerView = (RecyclerViewTV) findViewById(R.id.recyclerView);
        mainUpView1 = (MainUpView) findViewById(R.id.mainUpView1);
        // The first setEffectBridge only serves to obtain a RecyclerViewBridge reference. The
        // second call installs an EffectNoDrawBridge in its place, which is what getEffectBridge
        // then returns.
        mainUpView1.setEffectBridge(new RecyclerViewBridge());
        mRecyclerViewBridge = (RecyclerViewBridge) mainUpView1.getEffectBridge();
        mainUpView1.setEffectBridge(new EffectNoDrawBridge());
        bridget = (EffectNoDrawBridge) mainUpView1.getEffectBridge();
        bridget.setTranDurAnimTime(100);// 设置移动时间。
        mainUpView1.setDrawUpRectPadding(new Rect(20, 20, 4, -94));
        // Needs recyclerView and bridget already assigned, since the selection listener uses
        // bridget.
        testRecyclerViewGridLayout(GridLayoutManagerTV.VERTICAL);

    }

    @Override
    public void initDatas() {
        // The loading dialog is dismissed in the WatchTheHistory callbacks, or at once when there
        // is no uid and so no request.
        loding = new LoadingDialog(this);
        loding.setMessage(getString(R.string.loding)).show();

        UID = (String) SharedPreferencesUtils.getParam(this, "User_uid", "");
        MyToken = (String) SharedPreferencesUtils.getParam(this, "User_token", "");

        // A null or empty uid counts as not logged in. Yes opens LoginActivity, and no finishes
        // this screen.
        if (UID == null || UID.equals("")) {
            loding.dismiss();
            DialogUI.showQuestionDialog(this,
                    "是否立即登录", "您还没有登录，是否立即登录", new DialogUI.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            Intent intent = new Intent(ViewingHistoryActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }, new DialogUI.OnClickNoListener() {
                        @Override
                        public void onClickNo() {
                            finish();
                        }
                    });

        } else {

            WatchTheHistory();
        }

    }

    @Override
    public void initViewsKeyClick() {

    }

    @Override
    public void onClick(View v) {

    }

    private void WatchTheHistory() {

        // The success and error callbacks both dismiss the loading dialog, so it closes whichever
        // way the request ends.
        Api.getInstance().watchHistory(UID, MyToken, new Api.Result<History_Bean>() {
            @Override
            public void onSuccess(History_Bean result) {
                if (loding != null) {
                    loding.dismiss();
                }
                History_Bean history_bean = result;
                // A null watch list keeps the current list, which is empty on the first load, so
                // setDatas then returns without setting an adapter.
                if (history_bean.getWatch() != null) {
                    historyList = history_bean.getWatch();

                }

                setDatas();
            }

            @Override
            public void onError(String error) {
                if (loding != null) {
                    loding.dismiss();
                }
            }
        });
    }

    private void setDatas() {

        // With no entries, no adapter is set and the grid stays empty.
        if (historyList.size() == 0) {
            return;
        }
        watchAdapter = new HistoryAdapter(this);
        watchAdapter.updateItems(historyList);
        recyclerView.setAdapter(watchAdapter);
        watchAdapter.setOnItemClickLister(new OnItemListener() {
            @Override
            public void onItemFocusView(View view, int pos) {

            }

            @Override
            public void onItemClick(int position) {
                // The position indexes historyList directly, which holds because the adapter was
                // filled from this same list.
                onIntent(historyList.get(position));
            }
        });


    }

    private void onIntent(VideoEntity watch) {

        // cid "1" opens TheFilmDetailsActivity, "2" opens TheSeriesDetailActivity, and any other
        // value opens TheVarietyListDetailActivity. The last one's anim_content carries the name
        // alone, without putawaytime.
        if (watch.getCid().equals("1")) {

            //当前 Activity ,点击视频跳转到的 Activity

            Intent intent = new Intent(this, TheFilmDetailsActivity.class);


            intent.putExtra("CID", watch.getCid());
            intent.putExtra("VID", watch.getVid());
            intent.putExtra("SID", watch.getSid());
            // Name and putawaytime are joined with a single space.
            intent.putExtra("anim_content", watch.getName() + " " + watch.getPutawaytime());
            // The UID extra is the fixed R.string.UID resource, not the UID field read from
            // preferences.
            intent.putExtra("UID", getResources().getString(R.string.UID));

            startActivity(intent);


        } else if (watch.getCid().equals("2")) {

            //当前 Activity ,点击视频跳转到的 Activity
            Intent intent = new Intent(this, TheSeriesDetailActivity.class);

            intent.putExtra("CID", watch.getCid());
            intent.putExtra("VID", watch.getVid());
            intent.putExtra("SID", watch.getSid());
            intent.putExtra("anim_content", watch.getName() + " " + watch.getPutawaytime());
            intent.putExtra("UID", getResources().getString(R.string.UID));

            startActivity(intent);


        } else {


            //当前 Activity ,点击视频跳转到的 Activity

            Intent intent = new Intent(this, TheVarietyListDetailActivity.class);


            intent.putExtra("CID", watch.getCid());
            intent.putExtra("VID", watch.getVid());
            intent.putExtra("SID", watch.getSid());
            intent.putExtra("anim_content", watch.getName());
            intent.putExtra("UID", getResources().getString(R.string.UID));

            startActivity(intent);
        }


    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Shares oldView with the grid's selection listener, so whichever path runs next animates
        // from the last focused view.
        mRecyclerViewBridge.setFocusView(v, oldView, 1.0F);
        oldView = v;
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();

    }
}
