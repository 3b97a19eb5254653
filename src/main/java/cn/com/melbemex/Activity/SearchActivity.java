/*
 * Runs a search screen for a D-pad TV interface. On start it requests hot words and recommended
 * videos, puts the first six words on buttons and the videos in a recommendation grid. Each change
 * to the edit box's text, including the text written in by a hot-word button, sends a search whose
 * results fill a six-column result grid. Clicking a video opens a detail activity chosen by its
 * cid. The focus listeners and grid selection callbacks set isTop and isFocusEdit, which onKeyDown
 * reads to move focus, and each request goes into mCallList so onDestroy can cancel it.
 */
package cn.com.melbemex.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.melbemex.Adapter.SearchAdapter;
import cn.com.melbemex.BasicFile.BaseActivity;
import cn.com.melbemex.BasicFile.BaseInterface;
import cn.com.melbemex.BasicFile.OnItemListener;
import cn.com.melbemex.Model.HotBean;
import cn.com.melbemex.Model.SearchBean;
import cn.com.melbemex.Model.Serch_Bean;
import cn.com.melbemex.Model.Vdpropertylist;
import cn.com.melbemex.Net.Api;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.LoadingDialog;

import com.open.androidtvwidget.bridge.EffectNoDrawBridge;
import com.open.androidtvwidget.recycle.FullyGridLayoutManager;
import com.open.androidtvwidget.recycle.GridLayoutManagerTV;
import com.open.androidtvwidget.recycle.OnChildSelectedListener;
import com.open.androidtvwidget.recycle.RecyclerViewTV;
import com.open.androidtvwidget.view.MainUpView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SearchActivity extends BaseActivity implements BaseInterface, View.OnClickListener, View.OnFocusChangeListener {

    private ImageView btnSearch;//搜索
    private Button btnDelete;//删除
    EffectNoDrawBridge bridget;
    MainUpView mainUpView1;
    /**
     * Last view handed to the focus frame; each focus or selection callback passes it to
     * bridget.setFocusView as the view the frame leaves, then replaces it with the new view.
     */
    private View oldView;
    private Button button_01;
    private Button button_02;
    private Button button_03;
    private Button button_04;
    private Button button_05;
    private Button button_06;
    /**
     * Replaced wholesale by the hot-word reply; onClick indexes it directly, so a button whose
     * index is past the list's end writes nothing into the box.
     */
    private List<HotBean> myHotList = new ArrayList<>();
    private List<Vdpropertylist> vdpropertylist = new ArrayList<>();
    private List<Vdpropertylist> varietylist = new ArrayList<>();
    /**
     * filmlist and varietylist hold what was last loaded into resultAdapter; setSerchData compares
     * each new reply with them to decide whether to reload the grid.
     */
    private List<Vdpropertylist> filmlist = new ArrayList<>();
    List<Vdpropertylist> tempFilmList;//搜索电影集合
    List<Vdpropertylist> tempVarietyList;//搜索综艺集合
    private RecyclerViewTV recy_recommend;// 推荐
    private RecyclerViewTV recy_serch_resulit;// 搜索结果
    private SearchAdapter resultAdapter;//搜索结果适配器
    private LoadingDialog loding;//加载条
    private EditText editText;//编辑框
    /**
     * True when D-pad UP should jump back to the edit box: set for hot-word buttons 01 to 03 and
     * for result items in the first grid row, and cleared elsewhere.
     */
    private boolean isTop = true;//初始化在第一列
    /**
     * Read by onKeyDown so that D-pad RIGHT from the edit box can move to the delete button.
     */
    private boolean isFocusEdit = false;//初始化不聚焦于编辑框
    private String serchText;//搜索内容
    private LinearLayout layout_after_serch;//搜索前显示的布局
    private LinearLayout layout_before_serch;//搜索后显示的布局
    private String UID;//用户id
    /**
     * Holds every request this screen starts. onDestroy cancels them, and onClick compares its
     * size before and after a click to learn whether the click started a search.
     */
    private List<Call> mCallList;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // mCallList is created before initDatas because HotSerch adds its call to it. initDatas
        // also creates loding, which onClick dismisses before anything else. initViewsKeyClick
        // runs last because it attaches listeners to the editText found in initViews.
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_search);
        mCallList = new ArrayList<>();
        initViews();
        initDatas();
        initViewsKeyClick();
    }

    @Override
    public void initViews() {
        btnDelete = (Button) findViewById(R.id.btn_clear);
        btnSearch = (ImageView) findViewById(R.id.iv_search);
        editText = (EditText) findViewById(R.id.et_search);
        button_01 = buttonById(R.id.serch_activity_button_01);
        button_02 = buttonById(R.id.serch_activity_button_02);
        button_03 = buttonById(R.id.serch_activity_button_03);
        button_04 = buttonById(R.id.serch_activity_button_04);
        button_05 = buttonById(R.id.serch_activity_button_05);
        button_06 = buttonById(R.id.serch_activity_button_06);
        layout_after_serch = linearLayoutById(R.id.serch_activity_hot_AfterSearch);
        layout_before_serch = linearLayoutById(R.id.serch_activity_BeforeSearch);
        recy_recommend = (RecyclerViewTV) findViewById(R.id.recycler_search);
        recy_serch_resulit = (RecyclerViewTV) findViewById(R.id.serchh_activity_resulit);
        mainUpView1 = (MainUpView) findViewById(R.id.mainUpView1);
        // The bridge is set before the grids are configured because their selection callbacks move
        // the focus frame through bridget.
        mainUpView1.setEffectBridge(new EffectNoDrawBridge());
        bridget = (EffectNoDrawBridge) mainUpView1.getEffectBridge();
        bridget.setTranDurAnimTime(100);
        // 设置移动边框的间距.
        mainUpView1.setDrawUpRectPadding(new Rect(20, 20, 20, -95));
        // Both calls pass VERTICAL, so each grid takes px150 top padding and px250 bottom padding.
        // This call also creates resultAdapter, which setSerchData fills later.
        testRecyclerViewGridLayout(GridLayoutManagerTV.VERTICAL);//搜索结果垂直布局
        recyclerView_LinerLayout_recyclerView_recommendation(FullyGridLayoutManager.VERTICAL);//推荐垂直布局
        // Clearing the text fires the TextWatcher, which hides this button and switches the
        // layouts back. The keyboard is then shown again with focus on the box. When the box is
        // already empty, nothing happens.
        btnDelete.setOnClickListener(new View.OnClickListener() { //删除按钮
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(editText.getText())) {
                    editText.setText("");
                    showSoftInputFromWindow(SearchActivity.this, editText);
                }
            }
        });
        button_01.setOnClickListener(this);
        button_02.setOnClickListener(this);
        button_03.setOnClickListener(this);
        button_04.setOnClickListener(this);
        button_05.setOnClickListener(this);
        button_06.setOnClickListener(this);

        // Focus changes of all six buttons and the edit box go to onFocusChange, which sets isTop
        // and isFocusEdit and moves the focus frame.
        button_01.setOnFocusChangeListener(this);
        button_02.setOnFocusChangeListener(this);
        button_03.setOnFocusChangeListener(this);
        button_04.setOnFocusChangeListener(this);
        button_05.setOnFocusChangeListener(this);
        button_06.setOnFocusChangeListener(this);

        editText.setOnFocusChangeListener(this);
    }

    //推荐列表布局
    public void recyclerView_LinerLayout_recyclerView_recommendation(int orientation) {
        // Six columns. The orientation argument only chooses between left/right padding for
        // HORIZONTAL and top/bottom padding for any other value.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 6);
        if (orientation == FullyGridLayoutManager.HORIZONTAL) {
            layoutManager.setLeftPadding((int) getResources().getDimension(R.dimen.px250));
            layoutManager.setRightPadding((int) getResources().getDimension(R.dimen.px250));
        } else {

            layoutManager.setBottomPadding((int) getResources().getDimension(R.dimen.px250));
            layoutManager.setTopPadding((int) getResources().getDimension(R.dimen.px150));
        }

        // Selecting a recommendation item enlarges the frame to 1.07 and always clears isTop, so
        // D-pad UP inside this grid keeps its default movement and never jumps to the edit box.
        layoutManager.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View focusview, int position, int dy) {
                focusview.bringToFront();
                bridget.setFocusView(focusview, oldView, 1.07f);
                oldView = focusview;
                isTop = false;
                isFocusEdit = false;

            }
        });
        layoutManager.setOrientation(orientation);
        // 设置刷新动画 这个要设置为0才可以 自己实现刷新动画效果.
        recy_recommend.getItemAnimator().setAddDuration(0);
        recy_recommend.setLayoutManager(layoutManager);
        // The RecyclerView itself takes no focus, so focus lands on its items, whose selection
        // drives the callback above.
        recy_recommend.setFocusable(false);
    }

    //垂直时的一行多个item布局管理
    private void testRecyclerViewGridLayout(int orientation) {
        // Same padding rule as the recommendation grid. This grid also gets the single
        // resultAdapter that every search reloads.
        GridLayoutManagerTV gridlayoutManager = new GridLayoutManagerTV(this, 6);//参数2是指多少列 也就是多少格
        if (orientation == GridLayoutManagerTV.HORIZONTAL) {
            gridlayoutManager.setLeftPadding((int) getResources().getDimension(R.dimen.px250));
            gridlayoutManager.setRightPadding((int) getResources().getDimension(R.dimen.px250));
        } else {
            gridlayoutManager.setBottomPadding((int) getResources().getDimension(R.dimen.px250));
            gridlayoutManager.setTopPadding((int) getResources().getDimension(R.dimen.px150));
        }
        gridlayoutManager.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(RecyclerView parent, View view, int position, int dy) {
                view.bringToFront();
                bridget.setFocusView(view, oldView, 1.07f);
                oldView = view;
                isFocusEdit = false;
                // With six columns, positions 0 to 5 form the first row. For example, selecting
                // position 4 sets isTop, so UP returns to the edit box, while position 7 is in the
                // second row and UP moves within the grid.
                if (position < 6) {
                    isTop = true;
                } else {
                    isTop = false;
                }

            }
        });
        gridlayoutManager.setOrientation(orientation);
        recy_serch_resulit.setLayoutManager(gridlayoutManager);
        recy_serch_resulit.setFocusable(false);
        resultAdapter = new SearchAdapter(this);
        recy_serch_resulit.setAdapter(resultAdapter);
    }

    @Override
    public void initDatas() {
        loding = new LoadingDialog(this);
        HotSerch();
    }

    private void HotSerch() {
        // The dialog is dismissed whether the request succeeds or fails, and focus goes to the
        // first hot-word button in both cases, so the screen always starts with a focused view.
        Call call = Api.getInstance().hotResearch("YOUR_API_KEY", new Api.Result<SearchBean>() {
            @Override
            public void onSuccess(SearchBean searchBean) {
                if (loding != null) {
                    loding.dismiss();
                }
                // A null reply leaves both lists as they were. setVdproperty still runs, and with
                // the initial empty list it returns at once.
                if (searchBean != null) {
                    myHotList = searchBean.getAllhotwords();
                    vdpropertylist = searchBean.getVdpropertylists();
                    setHotList();
                }
                button_01.requestFocus();
                setVdproperty();
            }

            @Override
            public void onError(String error) {
                if (loding != null) {
                    loding.dismiss();
                }
                button_01.requestFocus();
            }
        });
        mCallList.add(call);
    }

    private void setHotList() {
        // Button text changes only when at least six words arrived. With five words, for example,
        // all buttons keep their layout text, yet button 01 would still search the first word.
        if (myHotList.size() >= 6) {
            String text01 = myHotList.get(0).getName();
            String text02 = myHotList.get(1).getName();
            String text03 = myHotList.get(2).getName();
            String text04 = myHotList.get(3).getName();
            String text05 = myHotList.get(4).getName();
            String text06 = myHotList.get(5).getName();
            button_01.setText(text01);
            button_02.setText(text02);
            button_03.setText(text03);
            button_04.setText(text04);
            button_05.setText(text05);
            button_06.setText(text06);
        }

    }

    /**
     * Builds a new adapter for the recommendation grid on each call. Item clicks open the film,
     * series or variety detail screen for cid "1", "2" or "9" respectively, with an empty SID. Any
     * other cid does nothing.
     */
    private void setVdproperty() {
        if (vdpropertylist == null || vdpropertylist.size() == 0) {
            return;
        }
        SearchAdapter searchAdapter = new SearchAdapter(this);
        searchAdapter.updateItems(vdpropertylist);
        recy_recommend.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickLister(new OnItemListener() {
            @Override
            public void onItemFocusView(View view, int position) {

            }

            @Override
            public void onItemClick(int position) {

                if (vdpropertylist.get(position).getCid().equals("1")) {
                    Intent intent = new Intent(SearchActivity.this, TheFilmDetailsActivity.class);
                    intent.putExtra("CID", vdpropertylist.get(position).getCid());
                    intent.putExtra("VID", vdpropertylist.get(position).getVid());
                    intent.putExtra("SID", "");
                    intent.putExtra("UID", UID);
                    startActivity(intent);
                } else if (vdpropertylist.get(position).getCid().equals("2")) {
                    Intent intent = new Intent(SearchActivity.this, TheSeriesDetailActivity.class);
                    intent.putExtra("CID", vdpropertylist.get(position).getCid());
                    intent.putExtra("VID", vdpropertylist.get(position).getVid());
                    intent.putExtra("SID", "");
                    intent.putExtra("UID", UID);
                    startActivity(intent);
                } else if (vdpropertylist.get(position).getCid().equals("9")) {
                    Intent intent = new Intent(SearchActivity.this, TheVarietyListDetailActivity.class);
                    intent.putExtra("CID", vdpropertylist.get(position).getCid());
                    intent.putExtra("VID", vdpropertylist.get(position).getVid());
                    intent.putExtra("SID", "");
                    intent.putExtra("UID", UID);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * The keyword is captured when the request is sent. Because the TextWatcher calls this on
     * every text change, typing "abc" sends three requests, and only a reply whose keyword still
     * equals the trimmed box text reaches setSerchData.
     */
    private void SerchMovies() {
        final String keyword = serchText;
        Call call = Api.getInstance().searchVideo("YOUR_API_KEY", keyword, new Api.Result<Serch_Bean>() {
            @Override
            public void onSuccess(Serch_Bean serchbean) {
                // The loading dialog is closed before the staleness check, so a stale reply still
                // closes it.
                if (loding != null) {
                    loding.dismiss();
                }
                // A reply to text the box no longer holds is dropped, so it cannot replace the
                // results of the current text.
                if (!keyword.equals(editText.getText().toString().trim())) {
                    return;
                }
                tempVarietyList = serchbean.getVarietylist();
                tempFilmList = serchbean.getFilmlist();
                setSerchData();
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
     * 判断两个list对象是否相同
     *
     * @param list1 list对象1
     * @param list2 比较的list对象2
     * @return boolean 是否相同
     */
    public boolean equalList(List<Vdpropertylist> list1, List<Vdpropertylist> list2) {
        // Matching is by size, then by a one-way containsAll, which uses Vdpropertylist.equals.
        // Order is ignored, so [A,B] equals [B,A]. With duplicates, [A,A,B] and [A,B,B] also count
        // as equal, since the sizes match and the first contains each element of the second.
        if (list1.size() != list2.size()) {
            return false;
        }
        if (!list1.containsAll(list2)) {
            return false;
        }
        return true;
    }

    /**
     * Both blocks feed the same resultAdapter. When films and variety shows both come back, the
     * variety block loads the films followed by the variety shows, so the grid shows both.
     */
    private void setSerchData() {
        // A non-empty film reply shows the results layout, and the grid is reloaded only when the
        // films differ from the last loaded set. If they match, the adapter, its click listener
        // and the keyboard are left untouched.
        if (tempFilmList.size() > 0) {
            layout_after_serch.setVisibility(View.GONE);
            layout_before_serch.setVisibility(View.VISIBLE);
            Log.e("filmlist", "=====" + filmlist.size() + filmlist.toString());
            Log.e("tempFilmList", "=====" + tempFilmList.size() + tempFilmList.toString());
            //filmlist  是上一次搜索的结果，当这次搜索结果和上一次的一样，搜索结果不刷新
            Log.e("setSerchData", "=====" + equalList(filmlist, tempFilmList));
            if (!equalList(filmlist, tempFilmList)) {
                filmlist.clear();
                filmlist.addAll(tempFilmList);
                resultAdapter.updateItems(filmlist);
                // The keyboard is hidden only when the grid actually reloads, so focus can move
                // down into the new results.
                hiddenSoftInputFromWindow();
                resultAdapter.setOnItemClickLister(new OnItemListener() {
                    @Override
                    public void onItemFocusView(View view, int position) {
                    }

                    @Override
                    public void onItemClick(int position) {
                        // Films route by cid: "1" opens the film screen, "2" the series screen,
                        // and any other value the variety screen. SID and the name go along as
                        // extras.
                        Intent intent;
                        if ("1".equals(filmlist.get(position).getCid())){
                            intent = new Intent(SearchActivity.this, TheFilmDetailsActivity.class);
                        }else if ("2".equals(filmlist.get(position).getCid())){
                            intent = new Intent(SearchActivity.this, TheSeriesDetailActivity.class);
                        }else{
                            intent = new Intent(SearchActivity.this, TheVarietyListDetailActivity.class);
                        }
                        intent.putExtra("CID", filmlist.get(position).getCid());
                        intent.putExtra("VID", filmlist.get(position).getVid());
                        intent.putExtra("SID", filmlist.get(position).getSid());
                        intent.putExtra("anim_content", filmlist.get(position).getName());
                        startActivity(intent);
                    }
                });
            }
        }
        if (tempVarietyList.size() > 0) {
            layout_after_serch.setVisibility(View.GONE);
            layout_before_serch.setVisibility(View.VISIBLE);
            Log.e("varietylist", "=====" + varietylist.size() + varietylist.toString());
            Log.e("tempVarietyList", "=====" + tempVarietyList.size() + tempVarietyList.toString());
            //varietylist  是上一次搜索的结果，当这次搜索结果和上一次的一样，搜索结果不刷新
            Log.e("setSerchData", "=====" + equalList(varietylist, tempVarietyList));
            // varietylist receives films first, then variety shows. With 3 films and 2 shows,
            // positions 0 to 2 are films and 3 to 4 are shows, and each click routes by that
            // item's own cid.
            if (!equalList(varietylist, tempVarietyList)) {
                varietylist.clear();
                varietylist.addAll(tempFilmList);
                varietylist.addAll(tempVarietyList);
                resultAdapter.updateItems(varietylist);
                hiddenSoftInputFromWindow();
                resultAdapter.setOnItemClickLister(new OnItemListener() {
                    @Override
                    public void onItemFocusView(View view, int position) {
                    }

                    @Override
                    public void onItemClick(int position) {
                        if (varietylist.get(position).getCid().equals("2")) {
                            Intent intent = new Intent(SearchActivity.this, TheSeriesDetailActivity.class);
                            intent.putExtra("CID", varietylist.get(position).getCid());
                            intent.putExtra("VID", varietylist.get(position).getVid());
                            intent.putExtra("SID", varietylist.get(position).getSid());
                            intent.putExtra("anim_content", varietylist.get(position).getName());
                            startActivity(intent);
                        } else if (varietylist.get(position).getCid().equals("1")) {
                            Intent intent = new Intent(SearchActivity.this, TheFilmDetailsActivity.class);
                            intent.putExtra("CID", varietylist.get(position).getCid());
                            intent.putExtra("VID", varietylist.get(position).getVid());
                            intent.putExtra("SID", varietylist.get(position).getSid());
                            intent.putExtra("anim_content", varietylist.get(position).getName());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(SearchActivity.this, TheVarietyListDetailActivity.class);
                            intent.putExtra("CID", varietylist.get(position).getCid());
                            intent.putExtra("VID", varietylist.get(position).getVid());
                            intent.putExtra("SID", varietylist.get(position).getSid());
                            intent.putExtra("anim_content", varietylist.get(position).getName());
                            startActivity(intent);
                        }
                    }
                });
            }
        }
        // When both lists are empty, only a toast appears. The layouts and the grid keep whatever
        // the previous search left.
        if (tempFilmList.size() == 0 && tempVarietyList.size() == 0) {
            LongToast(getResources().getString(R.string.NO_Serch_Rsulit));
        }
    }

    private Handler handler = new Handler() {

    };


    @Override
    public void initViewsKeyClick() {
        // Returning false leaves the touch to EditText's own handling, so cursor placement still
        // works after the keyboard is shown.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) { //点击编辑框唤起系统软键盘
                showSoftInputFromWindow(SearchActivity.this, editText);
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text shows the delete button, but its trimmed form is empty, so
                // no search is sent and the layouts stay as they are.
                if (!TextUtils.isEmpty(s.toString())) {
                    btnDelete.setVisibility(View.VISIBLE);
                    serchText = s.toString().trim();
                    if (!TextUtils.isEmpty(serchText)) {
                        SerchMovies();
                    }
                } else {
                    // Empty text brings back the pre-search view: layout_after_serch is shown and
                    // layout_before_serch hidden, the reverse of what setSerchData does when
                    // results arrive.
                    btnDelete.setVisibility(View.GONE);
                    layout_after_serch.setVisibility(View.VISIBLE);
                    layout_before_serch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each click shows a new dialog in the shared loding field. It is dismissed by whichever
        // search callback runs next, through that same field, so the one shown before is closed
        // first, and a click that starts no search closes its dialog at once.
        loding.dismiss();
        // The count taken before setText lets the check at the end tell whether setText fired the
        // TextWatcher and so added a search call. For example, with only two hot words, clicking
        // button 05 writes nothing, the size stays equal and the new dialog closes at once.
        int calls = mCallList.size();
        loding = new LoadingDialog(this);
        loding.setMessage(getString(R.string.loding)).show();
        switch (v.getId()) {
            case R.id.serch_activity_button_01:
                if (myHotList != null && myHotList.size() > 0) {
                    serchText = myHotList.get(0).getName();
                    editText.setText(serchText);
                    // Moving the cursor to the end of the inserted word lets further typing append
                    // to it.
                    editText.setSelection(serchText.length());//光标移到编辑框文字末尾
                }
                break;
            case R.id.serch_activity_button_02:
                if (myHotList != null && myHotList.size() > 1) {
                    serchText = myHotList.get(1).getName();
                    editText.setText(serchText);
                    editText.setSelection(serchText.length());
                }
                break;
            case R.id.serch_activity_button_03:
                if (myHotList != null && myHotList.size() > 2) {
                    serchText = myHotList.get(2).getName();
                    editText.setText(serchText);
                    editText.setSelection(serchText.length());
                }
                break;
            case R.id.serch_activity_button_04:
                if (myHotList != null && myHotList.size() > 3) {
                    serchText = myHotList.get(3).getName();
                    editText.setText(serchText);
                    editText.setSelection(serchText.length());
                }
                break;
            case R.id.serch_activity_button_05:
                if (myHotList != null && myHotList.size() > 4) {
                    serchText = myHotList.get(4).getName();
                    editText.setText(serchText);
                    editText.setSelection(serchText.length());
                }
                break;
            case R.id.serch_activity_button_06:
                if (myHotList != null && myHotList.size() > 5) {
                    serchText = myHotList.get(5).getName();
                    editText.setText(serchText);
                    editText.setSelection(serchText.length());
                }
                break;
        }
        if (mCallList.size() == calls) {
            loding.dismiss();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Log.e("onFocusChange","======"+hasFocus);
        // Only focus gains update isTop and isFocusEdit. Buttons 01 to 03 set isTop and 04 to 06
        // clear it, while other views keep its current value. Any gain by a view other than the
        // edit box switches the search icon off.
        if (hasFocus) {
            if (v.equals(button_01) ||
                    v.equals(button_02) ||
                    v.equals(button_03) ||
                    v.equals(button_04) ||
                    v.equals(button_05) ||
                    v.equals(button_06)) {
                if (v.equals(button_01) ||
                        v.equals(button_03) ||
                        v.equals(button_02)) {
                    isTop = true;
                } else {
                    isTop = false;
                }
            }
            if (v.equals(editText)) {
                btnSearch.setImageResource(R.drawable.icon_sel_search);
                isFocusEdit = true;
            } else {
                btnSearch.setImageResource(R.drawable.icon_no_search);
                isFocusEdit = false;
            }
        }
        // Runs on gains and losses alike with scale 1.0, so the frame follows buttons and the edit
        // box without enlarging them.
        bridget.setFocusView(v, oldView, 1.0f);
        oldView = v;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each recorded request is cancelled, including ones that have already finished. Null
        // entries are skipped.
        for(Call call : mCallList) {
            if(call != null) call.cancel();
        }
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("onKeyDown","===="+keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // RIGHT from the edit box reaches the delete button only when it is visible, that
                // is, when the box holds text. Otherwise the key falls through to default
                // handling.
                if (isFocusEdit) {
                    if( btnDelete.getVisibility()== View.VISIBLE){
                        btnDelete.requestFocus();
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                // Consuming the key stops the default focus search from also moving focus after it
                // has been placed on the edit box.
                if (isTop) {
                    //回到搜索
                    //无论是否有软键盘，都再次强制显示
                    editText.requestFocus();
                    showSoftInputFromWindow(SearchActivity.this, editText);
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示软键盘
     *
     * @param activity 当前操作软键盘的activity
     * @param editText 要获取焦点的editText
     */
    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focusable and focusable-in-touch-mode are set before requestFocus, so the box can take
        // focus even in touch mode. SHOW_FORCED then opens the keyboard as the onKeyDown comment
        // describes.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏软键盘
     */
    public void hiddenSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the edit box's window token, so the keyboard closes no matter which view holds
        // focus.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

}
