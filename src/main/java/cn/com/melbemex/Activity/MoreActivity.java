/*
 * Shows a TV-style catalogue screen: a column of category buttons (all titles, films, variety
 * shows, series, recent updates, plus a VIP entry) beside five five-column grids, only one of
 * which is visible at a time. Giving a category button focus shows its grid, using the list
 * already held in a field or fetching it through Api first, and each reply builds a new adapter
 * whose focus and click callbacks record where focus is and open a detail screen. Those callbacks
 * fill the shared fields FocusType, currentPostion and the two edge flags, which onKeyDown reads
 * to steer D-pad Left back to the matching button and to hold D-pad Down on a grid's last row.
 * Every request Call is kept so onDestroy can cancel it.
 */
package cn.com.melbemex.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import cn.com.melbemex.Adapter.MoreAdapter;
import cn.com.melbemex.Adapter.RecentUpdatesAdapter;
import cn.com.melbemex.BasicFile.BaseActivity;
import cn.com.melbemex.BasicFile.BaseInterface;
import cn.com.melbemex.BasicFile.OnItemListener;
import cn.com.melbemex.Model.RecentUpdatesBean;
import cn.com.melbemex.Model.VideoEntity;
import cn.com.melbemex.Net.Api;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.LoadingDialog;
import cn.com.melbemex.Utils.SharedPreferencesUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.open.androidtvwidget.bridge.EffectNoDrawBridge;
import com.open.androidtvwidget.bridge.RecyclerViewBridge;
import com.open.androidtvwidget.recycle.GridLayoutManagerTV;
import com.open.androidtvwidget.recycle.OnChildSelectedListener;
import com.open.androidtvwidget.recycle.RecyclerViewTV1;
import com.open.androidtvwidget.view.MainUpView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 非主页面 列表页面
 */

public class MoreActivity extends BaseActivity implements BaseInterface, View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Last view the highlight was moved to; both the grid child-selection listener and
     * onFocusChange pass it to bridget.setFocusView as the previous view and then replace it.
     */
    private View oldView;
    RecyclerViewBridge mRecyclerViewBridge;


    private RecentUpdatesAdapter alldataAdapter;
    private RecentUpdatesAdapter recentupdateAdapter;
    private MoreAdapter interMovieAdapter;
    private MoreAdapter networkTVAdapter;
    private MoreAdapter networkVarietyAdapter;
    /**
     * An empty list here means "not loaded yet": onFocusChange and initDatas test size() to choose
     * between showing the grid and starting a request.
     */
    private List<RecentUpdatesBean> RecentUpdatesList = new ArrayList<>();
    private List<RecentUpdatesBean> all_date_List = new ArrayList<>();
    /**
     * Each request started by this screen is appended, including every extra page of the
     * all-titles grid, and the whole list is cancelled in onDestroy.
     */
    private List<Call> mCallList;
    List<VideoEntity> InterMovieBean_list = new ArrayList<VideoEntity>();
    List<VideoEntity> networkVarietyBeanList = new ArrayList<VideoEntity>();
    List<VideoEntity> networkTVBeenList = new ArrayList<VideoEntity>();
    /**
     * UID comes from the launching intent and is forwarded to every detail screen; TOKEN is read
     * from preferences; CID holds the category code ("1", "2" or "9") last chosen.
     */
    private String UID, TOKEN, CID;
    RecyclerViewTV1 allRecyclerView, movieRecyclerView, tvRecyclerView, vartieyRecyclerView, upDateRecyclerView;
    private Button button_all;
    private Button button_TheInternetMovie;
    private Button button_NetworkVariety;
    private Button button_NetworkTV;
    private Button button_RecentUpdates;
    private RadioButton button_open_vip;
    private Button preSelectButton;
    /**
     * True while the focused grid item sits in that grid's last row; set by isLastRow and cleared
     * whenever a left button gains focus.
     */
    private boolean isFocusRecyclerViewDown = false;
    private LoadingDialog loding;
    /**
     * Values 1 to 5 match the grid numbers used by setRecyclerView and pick which button D-pad
     * Left returns to.
     */
    private int FocusType = 1;//焦点当前在哪个分类
    /**
     * True while the focused grid item is in the first of the five columns.
     */
    private boolean isFocusRecyclerViewLeft = false;
    /**
     * Position of the grid item that last took focus; onKeyDown uses it to recheck the last-row
     * state of the all-titles grid.
     */
    private int currentPostion;//当前位置

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_two);
        mCallList = new ArrayList<>();
        loding = new LoadingDialog(this);
        // The dialog is shown before any request; request callbacks, or a focus change that finds
        // data already held, dismiss it.
        loding.setMessage(getString(R.string.loding)).show();
        // TOKEN must be read before initDatas, because the requests it starts send the token.
        TOKEN = (String) SharedPreferencesUtils.getParam(this, "User_token", "");
        // Views must exist before initDatas, which requests focus on the buttons and switches grid
        // visibility.
        initViews();
        initDatas();

        initViewsKeyClick();
    }

    @Override
    public void initViews() {
        allRecyclerView = (RecyclerViewTV1) findViewById(R.id.recycler_more_all);
        movieRecyclerView = (RecyclerViewTV1) findViewById(R.id.recycler_more_movie);
        vartieyRecyclerView = (RecyclerViewTV1) findViewById(R.id.recycler_more_variety);
        tvRecyclerView = (RecyclerViewTV1) findViewById(R.id.recycler_more_tv);
        upDateRecyclerView = (RecyclerViewTV1) findViewById(R.id.recycler_more_update);
        mainUpView1 = (MainUpView) findViewById(R.id.mainUpView1);
        // The highlight frame is drawn by the bridge; a 100 ms transition is set and the Rect is
        // passed as padding around the focused view's bounds.
        mainUpView1.setEffectBridge(new EffectNoDrawBridge());
        bridget = (EffectNoDrawBridge) mainUpView1.getEffectBridge();
        bridget.setTranDurAnimTime(100);
        mainUpView1.setDrawUpRectPadding(new Rect(12, 12, 50, -120));

        // All five grids use the same vertical five-column layout; the literal 5 in the column and
        // row arithmetic elsewhere depends on this span count.
        testRecyclerViewGridLayout(GridLayoutManagerTV.VERTICAL, allRecyclerView);
        testRecyclerViewGridLayout(GridLayoutManagerTV.VERTICAL, movieRecyclerView);
        testRecyclerViewGridLayout(GridLayoutManagerTV.VERTICAL, tvRecyclerView);
        testRecyclerViewGridLayout(GridLayoutManagerTV.VERTICAL, vartieyRecyclerView);
        testRecyclerViewGridLayout(GridLayoutManagerTV.VERTICAL, upDateRecyclerView);

        button_all = buttonById(R.id.more_activity_all);
        button_TheInternetMovie = buttonById(R.id.more_activity_TheInternetMovie);
        button_NetworkVariety = buttonById(R.id.more_activity_NetworkVariety);
        button_NetworkTV = buttonById(R.id.more_activity_NetworkTV);
        button_RecentUpdates = buttonById(R.id.more_activity_RecentUpdates);
        button_open_vip = (RadioButton) findViewById(R.id.more_activity_open_vip);

        //点击事件
        button_all.setOnClickListener(this);
        button_TheInternetMovie.setOnClickListener(this);
        button_NetworkVariety.setOnClickListener(this);
        button_NetworkTV.setOnClickListener(this);
        button_RecentUpdates.setOnClickListener(this);
        button_open_vip.setOnClickListener(this);
        //焦点滑动监听
        button_all.setOnFocusChangeListener(this);
        button_TheInternetMovie.setOnFocusChangeListener(this);
        button_NetworkVariety.setOnFocusChangeListener(this);
        button_NetworkTV.setOnFocusChangeListener(this);
        button_RecentUpdates.setOnFocusChangeListener(this);
        button_open_vip.setOnFocusChangeListener(this);
    }

    @Override
    public void initDatas() {
        Intent intent = getIntent();
        // When no UID extra is given the field stays null and null is what the detail screens
        // receive.
        if (intent.getStringExtra("UID") != null) {
            UID = intent.getStringExtra("UID");
        }
        // The "Adapter" extra picks the starting category: "VarietyAdapter" gives CID "9",
        // "SeriesAdapter" gives "2", "MovieAdapter" gives "1", anything else or no extra opens the
        // all-titles grid.
        if (intent.getStringExtra("Adapter") != null && intent.getStringExtra("Adapter").equals("VarietyAdapter")) {
            button_NetworkVariety.requestFocus();
            CID = "9";

            // The lists start empty when the activity is created, so on this path the request
            // branch is the one that runs.
            if (networkVarietyBeanList.size() != 0) {
                loding.dismiss();
                setRecyclerView(3);
            } else {
                InternetMovie(CID);
            }


        } else if (intent.getStringExtra("Adapter") != null && intent.getStringExtra("Adapter").equals("SeriesAdapter")) {
            button_NetworkTV.requestFocus();
            CID = "2";

            if (networkTVBeenList.size() != 0) {
                loding.dismiss();
                setRecyclerView(4);
            } else {
                InternetMovie(CID);
            }

        } else if (intent.getStringExtra("Adapter") != null && intent.getStringExtra("Adapter").equals("MovieAdapter")) {
            button_TheInternetMovie.requestFocus();
            CID = "1";

            if (InterMovieBean_list.size() != 0) {
                loding.dismiss();
                setRecyclerView(2);
            } else {
                InternetMovie(CID);
            }

        } else {
            // Set before the first-page request so that onFocusChange, which calls AllDate only
            // while this flag is false, does not start a second first-page request when button_all
            // gains focus.
            isLoadingPageData = true;
            AllDate();
        }

    }

    @Override
    public void initViewsKeyClick() {
    }

    //GridLayoutManagerTV可设置padding
    private void testRecyclerViewGridLayout(int orientation, RecyclerViewTV1 recyclerView) {
        // Span count 5: five items per row.
        GridLayoutManagerTV gridlayoutManager = new GridLayoutManagerTV(this, 5);
        // Every call in this class passes VERTICAL, so the top and bottom padding of the else
        // branch is what takes effect.
        if (orientation == GridLayoutManagerTV.HORIZONTAL) { // 横向.
            gridlayoutManager.setLeftPadding((int) (getResources().getDimension(R.dimen.px255)));
            gridlayoutManager.setRightPadding((int) getResources().getDimension(R.dimen.px325));
        } else {
            gridlayoutManager.setBottomPadding((int) getResources().getDimension(R.dimen.px400));
            gridlayoutManager.setTopPadding((int) getResources().getDimension(R.dimen.px175));
        }
        gridlayoutManager.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View focusview, int position, int dy) {
                // The focused child is drawn above its neighbours so its 1.07 scale is not covered
                // by them.
                focusview.bringToFront();
                bridget.setFocusView(focusview, oldView, 1.07f);
                oldView = focusview;
            }
        });
        // The grid does its own scrolling instead of passing scroll to a parent.
        recyclerView.setNestedScrollingEnabled(false);
        gridlayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(gridlayoutManager);// 设置管理器.
    }

    @Override
    public void onClick(View v) {
        // Only the VIP button acts on click; the category buttons react to focus in onFocusChange.
        switch (v.getId()) {
            case R.id.more_activity_open_vip://开通会员
                Intent intent = new Intent(this, VIPActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * One-based page number of the all-titles list; it is only ever raised by load-more and
     * lowered by a failed later page.
     */
    private int page = 1;
    private boolean isLoadingPageData = false;

    private void AllDate() {
        // The page number is sent as a string, so page 3 goes out as "3".
        Call call = Api.getInstance().selAllVdproperty(TOKEN, page + "", new Api.Result<List<RecentUpdatesBean>>() {
            @Override
            public void onSuccess(List<RecentUpdatesBean> result) {
                if (loding != null) {
                    loding.dismiss();
                }
                isLoadingPageData = false;
                // The first page replaces the list and builds a new adapter; later pages are
                // appended and the adapter is told where the new rows start, so with 20 items held
                // and 20 more arriving, position is 20 and rows 20 to 39 are inserted.
                if (page == 1) {
                    all_date_List = result;
                    setAllDate();

                } else {
                    // An empty later page adds nothing, and page keeps its raised value.
                    if (result.size() > 0) {
                        int position = all_date_List.size();
                        all_date_List.addAll(result);
                        if (alldataAdapter != null) {
                            alldataAdapter.updateNotifyItemInserted(result, position);
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (loding != null) {
                    loding.dismiss();
                }
                isLoadingPageData = false;
                // A failed later page is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
            }
        });
        mCallList.add(call);
    }

    private void setAllDate() {

        // A reply that comes after the user moved to another category fills this grid but
        // leaves that category's grid on screen.
        if (button_all.isFocused()) {
            setRecyclerView(1);
        }
        // With an empty first page no adapter is attached, so the grid stays blank and load-more
        // is never wired.
        if (all_date_List.size() != 0) {
            alldataAdapter = new RecentUpdatesAdapter(this);
            alldataAdapter.updateItems(all_date_List);
            allRecyclerView.setAdapter(alldataAdapter);
            alldataAdapter.setOnLoadMore(new RecentUpdatesAdapter.OnLoadMore() {
                @Override
                public void onLoadMore() {
                    // page is raised before the request is made, so each load-more asks for the
                    // next page. A failed request lowers it again.
                    page++;
                    AllDate();
                }
            });
            alldataAdapter.setOnItemClickLister(new OnItemListener() {
                @Override
                public void onItemFocusView(View view, int position) {
                    // The adapter count is used because it grows as later pages are inserted.
                    isLastRow(alldataAdapter.getItemCount(), position);
                    setCurrentLefColor(button_all);
                    FocusType = 1;
                    currentPostion = position;
                    // (position + 1) % 5 == 1 holds only for positions 0, 5, 10 and so on, the
                    // first column; position 6 gives 7 % 5 = 2, so the flag is cleared.
                    if (((position + 1) % 5) == 1) {
                        isFocusRecyclerViewLeft = true;
                    } else {
                        isFocusRecyclerViewLeft = false;
                    }
                }

                @Override
                public void onItemClick(int position) {
                    intentALLDate(position);
                }

            });

        }

    }

    /**
     * Opens the detail screen chosen by the item's cid: "9" variety, "2" series, "1" film; any
     * other cid opens nothing. SID is sent empty and the cid is passed through.
     */
    private void intentALLDate(int position) {
        //全部影视数据-----------
        if (all_date_List.get(position).getCid().equals("9")) {
            Intent intent = new Intent(this, TheVarietyListDetailActivity.class);
            intent.putExtra("CID", all_date_List.get(position).getCid());
            intent.putExtra("VID", all_date_List.get(position).getVid());
            intent.putExtra("SID", "");
            intent.putExtra("UID", UID);
            intent.putExtra("anim_content", all_date_List.get(position).getName());
            startActivity(intent);
        }

        if (all_date_List.get(position).getCid().equals("2")) {
            Intent intent = new Intent(this, TheSeriesDetailActivity.class);
            intent.putExtra("CID", all_date_List.get(position).getCid());
            intent.putExtra("VID", all_date_List.get(position).getVid());
            intent.putExtra("SID", "");
            intent.putExtra("anim_content", all_date_List.get(position).getName());
            intent.putExtra("UID", UID);
            startActivity(intent);

        }

        if (all_date_List.get(position).getCid().equals("1")) {
            Intent intent = new Intent(this, TheFilmDetailsActivity.class);
            intent.putExtra("CID", all_date_List.get(position).getCid());
            intent.putExtra("VID", all_date_List.get(position).getVid());
            intent.putExtra("anim_content", all_date_List.get(position).getName());
            intent.putExtra("SID", "");
            intent.putExtra("UID", UID);
            startActivity(intent);
        }
    }

    //最近更新
    private void RecentUpdatesInterface() {

        // Recent updates come in a single request with no paging, so the whole list is replaced on
        // each success.
        Call call = Api.getInstance().selNewUpdate(TOKEN, new Api.Result<List<RecentUpdatesBean>>() {
            @Override
            public void onSuccess(List<RecentUpdatesBean> result) {
                loding.dismiss();
                RecentUpdatesList = result;
                setRecentUpdates();
            }

            @Override
            public void onError(String error) {
                loding.dismiss();
            }
        });
        mCallList.add(call);
    }

    private void setRecentUpdates() {

        // The grid is only made visible if its button still has focus when the reply arrives.
        if (button_RecentUpdates.isFocused()) {
            setRecyclerView(5);
        }

        // As with the all-titles grid, an empty reply leaves no adapter attached.
        if (RecentUpdatesList.size() != 0) {
            recentupdateAdapter = new RecentUpdatesAdapter(this);
            recentupdateAdapter.updateItems(RecentUpdatesList);
            upDateRecyclerView.setAdapter(recentupdateAdapter);
            recentupdateAdapter.setOnItemClickLister(new OnItemListener() {
                @Override
                public void onItemFocusView(View view, int position) {
                    setCurrentLefColor(button_RecentUpdates);
                    isLastRow(recentupdateAdapter.getItemCount(), position);
                    FocusType = 5;
                    currentPostion = position;
                    if (((position + 1) % 5) == 1) {
                        isFocusRecyclerViewLeft = true;
                    } else {
                        isFocusRecyclerViewLeft = false;
                    }
                }

                @Override
                public void onItemClick(int position) {
                    intentDate(position);
                }
            });

        }

    }

    /**
     * Same cid-to-screen mapping as intentALLDate, reading from the recent-updates list.
     */
    private void intentDate(int position) {
        //最近更新接口----------
        if (RecentUpdatesList.get(position).getCid().equals("9")) {
            Intent intent = new Intent(this, TheVarietyListDetailActivity.class);
            intent.putExtra("CID", RecentUpdatesList.get(position).getCid());
            intent.putExtra("VID", RecentUpdatesList.get(position).getVid());
            intent.putExtra("SID", "");
            intent.putExtra("anim_content", RecentUpdatesList.get(position).getName());
            intent.putExtra("UID", UID);
            startActivity(intent);
        }

        if (RecentUpdatesList.get(position).getCid().equals("2")) {
            Intent intent = new Intent(this, TheSeriesDetailActivity.class);
            intent.putExtra("CID", RecentUpdatesList.get(position).getCid());
            intent.putExtra("VID", RecentUpdatesList.get(position).getVid());
            intent.putExtra("anim_content", RecentUpdatesList.get(position).getName());
            intent.putExtra("SID", "");
            intent.putExtra("UID", UID);
            startActivity(intent);
        }

        if (RecentUpdatesList.get(position).getCid().equals("1")) {
            Intent intent = new Intent(this, TheFilmDetailsActivity.class);
            intent.putExtra("CID", RecentUpdatesList.get(position).getCid());
            intent.putExtra("VID", RecentUpdatesList.get(position).getVid());
            intent.putExtra("anim_content", RecentUpdatesList.get(position).getName());
            intent.putExtra("SID", "");
            intent.putExtra("UID", UID);
            startActivity(intent);
        }

    }


    //----------------------------------------------------------接口分类
    private void InternetMovie(String CID) {
        // The callback reads the CID parameter, not the field, so the reply lands in the list of
        // the category that was requested even if focus has moved to another category meanwhile.
        Call call = Api.getInstance().getAllVideo(CID, new Api.Result<Object>() {
            @Override
            public void onSuccess(Object resulit) {
                if (loding != null) {
                    loding.dismiss();
                }
                if (CID.equals("1")) {
                    Gson gson = new Gson();
                    // The reply arrives as a plain Object, so it is written back to JSON with Gson
                    // and read again element by element into VideoEntity items.
                    InterMovieBean_list = getListArray(gson.toJson(resulit), VideoEntity.class);
                    setMovieData();
                } else if (CID.equals("9")) {
                    Gson gson = new Gson();
                    networkVarietyBeanList = getListArray(gson.toJson(resulit), VideoEntity.class);
                    setVatieyData();
                } else if (CID.equals("2")) {
                    Gson gson = new Gson();
                    networkTVBeenList = getListArray(gson.toJson(resulit), VideoEntity.class);
                    setTvData();
                }

            }

            @Override
            public void onError(String error) {
                if (loding != null) {
                    loding.dismiss();
                }
            }
        });
        mCallList.add(call);
    }

    /**
     * Needs strByJson to be a JSON array; Gson's getAsJsonArray throws IllegalStateException for
     * any other top-level value. Each element is mapped on its own to class t, and an empty array
     * gives an empty list.
     */
    private <T> ArrayList<T> getListArray(String strByJson, Class<T> t) {
        //1.实例化一个JsonParser对象
        JsonParser parser = new JsonParser();
        //2.将JSON的String 转成一个JsonArray对象
        JsonArray jsonArray = parser.parse(strByJson).getAsJsonArray();
        Gson gson = new Gson();
        //3.加强for循环遍历JsonArray
        ArrayList<T> itemList = new ArrayList<>();
        for (JsonElement element : jsonArray) {
            //4.使用GSON，直接转成Bean对象
            T item = gson.fromJson(element, t);
            itemList.add(item);
        }
        return itemList;
    }

    /**
     * Unlike the all-titles and recent grids, this builds and attaches an adapter even when the
     * list is empty.
     */
    private void setTvData() {
        if (button_NetworkTV.isFocused()) {
            setRecyclerView(4);
        }
        networkTVAdapter = new MoreAdapter(MoreActivity.this);
        networkTVAdapter.updateItems(networkTVBeenList);
        tvRecyclerView.setAdapter(networkTVAdapter);

        networkTVAdapter.setOnItemClickLister(new OnItemListener() {
            @Override
            public void onItemFocusView(View view, int position) {
                setCurrentLefColor(button_NetworkTV);
                // Row checks here use the list size; this list is replaced whole, so it matches
                // the adapter.
                isLastRow(networkTVBeenList.size(), position);
                FocusType = 4;
                currentPostion = position;
                if (((position + 1) % 5) == 1) {
                    isFocusRecyclerViewLeft = true;
                } else {
                    isFocusRecyclerViewLeft = false;
                }
            }

            @Override
            public void onItemClick(int position) {
                // Series items open with an empty CID and the entity's own SID.
                Intent intent = new Intent(MoreActivity.this, TheSeriesDetailActivity.class);
                intent.putExtra("CID", "");
                intent.putExtra("VID", networkTVBeenList.get(position).getVid());
                intent.putExtra("SID", networkTVBeenList.get(position).getSid());
                intent.putExtra("anim_content", networkTVBeenList.get(position).getName());
                intent.putExtra("UID", UID);
                startActivity(intent);
            }
        });
    }

    private void setMovieData() {
        if (button_TheInternetMovie.isFocused()) {
            setRecyclerView(2);
        }
        interMovieAdapter = new MoreAdapter(MoreActivity.this);
        interMovieAdapter.updateItems(InterMovieBean_list);
        movieRecyclerView.setAdapter(interMovieAdapter);

        interMovieAdapter.setOnItemClickLister(new OnItemListener() {
            @Override
            public void onItemFocusView(View view, int position) {
                setCurrentLefColor(button_TheInternetMovie);
                isLastRow(InterMovieBean_list.size(), position);
                FocusType = 2;
                currentPostion = position;
                if (((position + 1) % 5) == 1) {
                    isFocusRecyclerViewLeft = true;
                } else {
                    isFocusRecyclerViewLeft = false;
                }
            }

            @Override
            public void onItemClick(int position) {
                // Film items open with an empty CID and the entity's own SID.
                Intent intent = new Intent(MoreActivity.this, TheFilmDetailsActivity.class);
                intent.putExtra("CID", "");
                intent.putExtra("VID", InterMovieBean_list.get(position).getVid());
                intent.putExtra("SID", InterMovieBean_list.get(position).getSid());
                intent.putExtra("anim_content", InterMovieBean_list.get(position).getName());
                intent.putExtra("UID", UID);
                startActivity(intent);
            }
        });
    }

    private void setVatieyData() {
        if (button_NetworkVariety.isFocused()) {
            setRecyclerView(3);
        }
        networkVarietyAdapter = new MoreAdapter(MoreActivity.this);
        networkVarietyAdapter.updateItems(networkVarietyBeanList);
        vartieyRecyclerView.setAdapter(networkVarietyAdapter);

        networkVarietyAdapter.setOnItemClickLister(new OnItemListener() {
            @Override
            public void onItemFocusView(View view, int position) {

                setCurrentLefColor(button_NetworkVariety);
                isLastRow(networkVarietyBeanList.size(), position);
                FocusType = 3;
                currentPostion = position;
                if (((position + 1) % 5) == 1) {
                    isFocusRecyclerViewLeft = true;
                } else {
                    isFocusRecyclerViewLeft = false;
                }
            }

            @Override
            public void onItemClick(int position) {
                // Variety items, unlike films and series, pass the entity's own cid.
                Intent intent = new Intent(MoreActivity.this, TheVarietyListDetailActivity.class);
                intent.putExtra("CID", networkVarietyBeanList.get(position).getCid());
                intent.putExtra("VID", networkVarietyBeanList.get(position).getVid());
                intent.putExtra("SID", networkVarietyBeanList.get(position).getSid());
                intent.putExtra("anim_content", networkVarietyBeanList.get(position).getName());
                intent.putExtra("UID", UID);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs on both gaining and losing focus: every category background is reset first, and the
        // highlight is moved to v afterwards in either case.
        setLeftBackGround();
        if (hasFocus) {

            // Each branch whitens the button's text, clears both edge flags, records the button in
            // preSelectButton and sets the highlight drawable before showing or loading its grid.
            if (v.equals(button_all)) {  //全部影视
                button_all.setTextColor(Color.WHITE);
                isFocusRecyclerViewDown = false;
                isFocusRecyclerViewLeft = false;
                preSelectButton = button_all;
                mainUpView1.setUpRectResource(R.drawable.button_back);
                if (all_date_List.size() != 0) {
                    loding.dismiss();
                    setRecyclerView(1);
                } else {
                    // Only the all-titles category has a pending-request flag; the other
                    // categories start a new request on every focus while their list is still
                    // empty.
                    if (!isLoadingPageData) {
                        AllDate();
                    }
                }
            }
            if (v.equals(button_TheInternetMovie)) { //网络电影
                button_TheInternetMovie.setTextColor(Color.WHITE);
                isFocusRecyclerViewDown = false;
                isFocusRecyclerViewLeft = false;
                preSelectButton = button_TheInternetMovie;
                mainUpView1.setUpRectResource(R.drawable.button_back);
                // CID records the chosen category; InternetMovie is handed the same value as its
                // argument.
                CID = "1";
                if (InterMovieBean_list.size() != 0) {
                    loding.dismiss();
                    setRecyclerView(2);
                } else {
                    InternetMovie(CID);
                }

            }
            if (v.equals(button_NetworkVariety)) { //网络综艺
                button_NetworkVariety.setTextColor(Color.WHITE);
                isFocusRecyclerViewDown = false;
                isFocusRecyclerViewLeft = false;
                preSelectButton = button_NetworkVariety;
                mainUpView1.setUpRectResource(R.drawable.button_back);
                CID = "9";

                if (networkVarietyBeanList.size() != 0) {
                    loding.dismiss();
                    setRecyclerView(3);
                } else {
                    InternetMovie(CID);
                }
            }
            if (v.equals(button_NetworkTV)) { //网络电视剧
                button_NetworkTV.setTextColor(Color.WHITE);
                isFocusRecyclerViewDown = false;
                isFocusRecyclerViewLeft = false;
                preSelectButton = button_NetworkTV;
                mainUpView1.setUpRectResource(R.drawable.button_back);
                CID = "2";

                if (networkTVBeenList.size() != 0) {
                    loding.dismiss();
                    setRecyclerView(4);
                } else {
                    InternetMovie(CID);
                }
            }
            if (v.equals(button_RecentUpdates)) { //最近更新
                button_RecentUpdates.setTextColor(Color.WHITE);
                isFocusRecyclerViewDown = false;
                isFocusRecyclerViewLeft = false;
                preSelectButton = button_RecentUpdates;
                mainUpView1.setUpRectResource(R.drawable.button_back);
                if (RecentUpdatesList.size() != 0) {
                    loding.dismiss();
                    setRecyclerView(5);
                } else {
                    RecentUpdatesInterface();
                }
            }
            // The VIP entry changes no grid, so whichever grid was visible stays on screen.
            if (v.equals(button_open_vip)) { //开通会员
                isFocusRecyclerViewDown = false;
                isFocusRecyclerViewLeft = false;
                preSelectButton = button_open_vip;
                mainUpView1.setUpRectResource(R.drawable.button_back);
            }
        }
        // Scale 1.0 moves the frame to the button without enlarging it, unlike the 1.07 used for
        // grid items.
        bridget.setFocusView(v, oldView, 1.0f);
        oldView = v;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls still pending are cancelled before the lists and adapters are dropped.
        for (Call call : mCallList) {
            if (call != null) {
                call.cancel();
            }
        }
        RecentUpdatesList = null;
        recentupdateAdapter = null;
        all_date_List = null;
        alldataAdapter = null;
        InterMovieBean_list = null;
        networkVarietyBeanList = null;
        networkTVBeenList = null;
        interMovieAdapter = null;
        networkVarietyAdapter = null;
        networkTVAdapter = null;
        // System.gc only asks the runtime to collect; it does not force it.
        System.gc();
    }


    /**
     * 所有左侧标签显示正常背景
     */
    private void setLeftBackGround() {
        // Only the five category buttons are reset; the VIP button's background is left alone.
        button_all.setBackgroundResource(R.drawable.title_left_foucs);
        button_TheInternetMovie.setBackgroundResource(R.drawable.title_left_foucs);
        button_NetworkVariety.setBackgroundResource(R.drawable.title_left_foucs);
        button_NetworkTV.setBackgroundResource(R.drawable.title_left_foucs);
        button_RecentUpdates.setBackgroundResource(R.drawable.title_left_foucs);
    }

    /**
     * Resets all category backgrounds, then gives the chosen button the bofang colour resource as
     * its background.
     */
    public void setCurrentLeftBackground(Button currentLeftBackground) {
        setLeftBackGround();
        currentLeftBackground.setBackgroundResource(R.color.bofang);
    }

    /**
     * Marks the category whose grid holds focus: its background turns transparent and its text
     * takes the bofang colour, while the other buttons get their backgrounds reset.
     */
    public void setCurrentLefColor(Button currentLeftBackground) {
        setLeftBackGround();
        currentLeftBackground.setBackgroundColor(Color.TRANSPARENT);
        currentLeftBackground.setTextColor(getResources().getColor(R.color.bofang));
    }

    /**
     * 展示对应的recentyView
     *
     * @param type
     */

    private void setRecyclerView(int type) {
        // Type numbers match FocusType: 1 all, 2 films, 3 variety, 4 series, 5 recent. Any other
        // value leaves visibility unchanged.
        if (type == 1) {
            allRecyclerView.setVisibility(View.VISIBLE);
            movieRecyclerView.setVisibility(View.GONE);
            vartieyRecyclerView.setVisibility(View.GONE);
            tvRecyclerView.setVisibility(View.GONE);
            upDateRecyclerView.setVisibility(View.GONE);
        } else if (type == 2) {
            allRecyclerView.setVisibility(View.GONE);
            movieRecyclerView.setVisibility(View.VISIBLE);
            vartieyRecyclerView.setVisibility(View.GONE);
            tvRecyclerView.setVisibility(View.GONE);
            upDateRecyclerView.setVisibility(View.GONE);
        } else if (type == 3) {
            allRecyclerView.setVisibility(View.GONE);
            movieRecyclerView.setVisibility(View.GONE);
            vartieyRecyclerView.setVisibility(View.VISIBLE);
            tvRecyclerView.setVisibility(View.GONE);
            upDateRecyclerView.setVisibility(View.GONE);
        } else if (type == 4) {
            allRecyclerView.setVisibility(View.GONE);
            movieRecyclerView.setVisibility(View.GONE);
            vartieyRecyclerView.setVisibility(View.GONE);
            tvRecyclerView.setVisibility(View.VISIBLE);
            upDateRecyclerView.setVisibility(View.GONE);
        } else if (type == 5) {
            allRecyclerView.setVisibility(View.GONE);
            movieRecyclerView.setVisibility(View.GONE);
            vartieyRecyclerView.setVisibility(View.GONE);
            tvRecyclerView.setVisibility(View.GONE);
            upDateRecyclerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true tells Android the key is handled, so its default focus move for that key
        // is skipped.
        boolean consumed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // From a first-column item, Left goes to the button of the grid that holds focus;
                // the key is consumed even when FocusType is outside 1 to 5.
                if (isFocusRecyclerViewLeft) {
                    if (FocusType == 1) {
                        button_all.requestFocus();
                        return true;
                    } else if (FocusType == 2) {
                        button_TheInternetMovie.requestFocus();
                        return true;
                    } else if (FocusType == 3) {
                        button_NetworkVariety.requestFocus();
                        return true;
                    } else if (FocusType == 4) {
                        button_NetworkTV.requestFocus();
                        return true;
                    } else if (FocusType == 5) {
                        button_RecentUpdates.requestFocus();
                        return true;
                    }
                    return true;
                }

                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // On the all-titles grid the last-row test is rerun with the current list size,
                // because pages appended since the item took focus can mean it is no longer in the
                // last row; Down is then consumed only if it still is. On the other grids Down
                // from the last row is always consumed.
                if (isFocusRecyclerViewDown) {
                    if (FocusType == 1) {
                        isLastRow(all_date_List.size(), currentPostion);
                        if (isFocusRecyclerViewDown) {
                            return true;
                        }
                    } else {
                        return true;
                    }

                }
                break;
        }
        // Keys not handled above, including Down from a row that is not last, go to the default
        // handling.
        consumed = super.onKeyDown(keyCode, event);
        return consumed;
    }

    /**
     * 判断焦点是否在底排
     *
     * @param allCount 集合总数目
     * @param position 当前位置
     */
    private void isLastRow(int allCount, int position) {
        // An item five or fewer places from the end may be in the last row, since a row holds at
        // most five. Worked example with 23 items: allRows = 4 + 1 = 5; position 20 gives
        // currentRows 21 / 5 = 4, plus 1 for the remainder, which is 5, so the flag is set;
        // position 18 gives 19 / 5 = 3, plus 1, which is 4, so it is cleared; position 17 fails
        // the first test since 23 - 17 = 6.
        if ((allCount - position) < 6) {
            int allRows = (allCount / 5);
            if (allCount % 5 != 0) {
                allRows++;
            }
            int currentRows = ((position + 1) / 5);
            if ((position + 1) % 5 != 0) {
                currentRows++;
            }
            if (allRows == currentRows) {
                isFocusRecyclerViewDown = true;
            } else {
                isFocusRecyclerViewDown = false;
            }
        } else {
            isFocusRecyclerViewDown = false;
        }
    }

    /**
     * Set in initViews and used by the grid child-selection listener and onFocusChange, so
     * initViews must run before any focus or selection callback.
     */
    EffectNoDrawBridge bridget;
    MainUpView mainUpView1;
}
