/*
 * Drives a settings screen where focusing one of three left-hand tab buttons swaps which of three
 * right-hand panels is visible. The three panels are version info with an update-check button,
 * playback definition choices, and layout_pr. onCreate calls initViews, initDatas and
 * initViewsKeyClick in that order, so every view field is bound before tv_version is filled. Each
 * focus gain repaints text colours from the "definition" value read through
 * SharedPreferencesUtils. Clicking the gq, cq or lang button writes that same key, so the
 * highlighted choice outlasts the screen. The update check hands the installed versionName to
 * CheckVersionUtil.
 */
package cn.com.melbemex.Activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.melbemex.BasicFile.BaseActivity;
import cn.com.melbemex.BasicFile.BaseInterface;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.CheckVersionUtil;
import cn.com.melbemex.Utils.SharedPreferencesUtils;

public class SettingActivity extends BaseActivity implements BaseInterface,View.OnFocusChangeListener,View.OnClickListener {
    /**
     * Right-hand panels that match the three tab buttons; setCurrentVisibility hides all three
     * before showing the chosen one.
     */
    private LinearLayout layout_version,layout_playset,layout_pr;
    private Button button_version;
    private Button button_playset;
    private Button button_pr;
    private Button button_check;
    private Button button_playset_lc;//流畅播放
    private Button button_playset_gq;//高清
    private Button button_playset_cq;//超清
    private Button button_playset_lang;//蓝光
    /**
     * Last value read from the "definition" preference, with "SD" as the default when none is
     * stored; it is re-read on every focus gain, not cached between them.
     */
    private String mCurrentDefinition;
    private TextView tv_version;





    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every buttonById, linearLayoutById and
        // tvById lookup reads views from it.
        setContentView(R.layout.activity_setting);
        initViews();
        initDatas();
        initViewsKeyClick();
    }

    @Override
    public void initViews() {
        button_version = buttonById(R.id.activity_setting_version);
        button_playset = buttonById(R.id.activity_setting_playset);
        button_pr = buttonById(R.id.activity_setting_pr);
        // The same activity instance handles clicks and focus for all tabs and panel buttons, so
        // onClick and onFocusChange tell them apart by view id or reference.
        button_version.setOnClickListener(this);
        button_playset.setOnClickListener(this);
        button_pr.setOnClickListener(this);
        button_version.setOnFocusChangeListener(this);
        button_playset.setOnFocusChangeListener(this);
        button_pr.setOnFocusChangeListener(this);
        button_check = buttonById(R.id.activity_setting_button_check);
        button_check.setOnClickListener(this);
        button_check.setOnFocusChangeListener(this);
        //播放设置
        button_playset_lc = buttonById(R.id.activity_setting_button_play_lc);
        button_playset_gq = buttonById(R.id.activity_setting_button_play_gq);
        button_playset_cq = buttonById(R.id.activity_setting_button_play_cq);
        button_playset_lang = buttonById(R.id.activity_setting_button_play_lang);

        button_playset_lc.setOnClickListener(this);
        button_playset_gq.setOnClickListener(this);
        button_playset_cq.setOnClickListener(this);
        button_playset_lang.setOnClickListener(this);
        button_playset_lc.setOnFocusChangeListener(this);
        button_playset_gq.setOnFocusChangeListener(this);
        button_playset_cq.setOnFocusChangeListener(this);
        button_playset_lang.setOnFocusChangeListener(this);

        //左侧按钮对应的右侧界面
        layout_version = linearLayoutById(R.id.layout_version);
        // The version panel starts visible to match the initial focus on button_version; the other
        // two panels keep the visibility set in the layout until setCurrentVisibility first runs.
        layout_version.setVisibility(View.VISIBLE);
        tv_version = tvById(R.id.tv_version);

        layout_playset = linearLayoutById(R.id.layout_play);

        layout_pr = linearLayoutById(R.id.layout_pr);

        // Initial D-pad focus lands on the version tab, after all listeners are registered.
        button_version.requestFocus();
    }

    @Override
    public void initDatas() {
        // Relies on initViews having already bound tv_version.
        tv_version.setText(getVersion());
    }

    /*获取当前版本号*/

    public String getVersion() {

        // Replaced in both branches below. For example, versionName "1.2" gives the
        // TheCurrentVersion string followed directly by "1.2", with no separator added here.
        String versionText="";

        try {
            // ---get the package info---
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            String versionName = pi.versionName;
            versionText = getString(R.string.TheCurrentVersion)+versionName;

        } catch (Exception e) {
            e.printStackTrace();

            // Any exception, not just NameNotFoundException, falls back to this message instead of
            // propagating into initDatas.
            versionText = getString(R.string.can_not_find_version_name);
        }

        return versionText;
    }

    @Override
    public void initViewsKeyClick() {

    }

    //左边按钮的选中背景色
    public void setCurrentLefColor(Button currentLeftBackground){
        // Resets all three tabs first, so that just the given tab ends up transparent with the
        // bofang text colour. It is used to keep a tab marked while focus sits on a button inside
        // its panel.
        setLeftBackGround();
        currentLeftBackground.setBackgroundColor(Color.TRANSPARENT);
         currentLeftBackground.setTextColor(getResources().getColor(R.color.bofang));
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing; all repainting happens for the view that gains focus.
        if (hasFocus) {
            // Default colours are painted first so the branches below can override just the
            // focused button. For example, when gq gains focus with "HD" saved, cq is painted as
            // the selected one and then gq turns white.
            setDefBackgroundText();//首先显示当前界面须显示的字体颜色
            if (v ==button_version||v==button_playset||v==button_pr){//左边按钮显示不同界面及字体颜色变化
                // A focused tab clears any marking left by setCurrentLefColor and then swaps in
                // its own panel.
                setLeftBackGround();
                if (v==button_version){
                    setCurrentVisibility(layout_version);
                }
                if (v==button_playset){
                    setCurrentVisibility(layout_playset);
                }
                if (v==button_pr){
                    setCurrentVisibility(layout_pr);
                }
            }else  if (v ==button_check){//系统升级界面的按钮
                // Focus on the check button keeps the version tab marked as the owner of the
                // visible panel, while the check button text turns white.
                setCurrentLefColor(button_version);
                button_check.setTextColor(Color.WHITE);
            }else  if ((v ==button_playset_lc)||(v ==button_playset_gq)||(v ==button_playset_cq)||(v ==button_playset_lang)){//播放设置界面的按钮
                // Focus on any definition button keeps the play-settings tab marked; the focused
                // button's text is then turned white over the colour setDefBackgroundText gave it.
                setCurrentLefColor(button_playset);
                if (v ==button_playset_lc){
                    button_playset_lc.setTextColor(Color.WHITE);
                }else if (v ==button_playset_gq){
                    button_playset_gq.setTextColor(Color.WHITE);
                }else if (v ==button_playset_cq){
                    button_playset_cq.setTextColor(Color.WHITE);
                }else if (v ==button_playset_lang){
                    button_playset_lang.setTextColor(Color.WHITE);
                }
            }
        }

    }
    //首先显示当前界面须显示的字体颜色
    private void setDefBackgroundText(){
        // getParam returns an Object, hence toString; with nothing stored it yields the "SD"
        // default.
        mCurrentDefinition = SharedPreferencesUtils.getParam(this, "definition", "SD").toString();
        setCurrentDefinition(mCurrentDefinition);
        // Puts the check button back to its grey unfocused text, so a later branch can whiten it
        // if it holds focus.
        button_check.setTextColor(0xff8e8e8e);
    }
    //根据保存的值设置当前清晰度
    private void setCurrentDefinition(String definition) {
        // Only "SD" and "HD" are matched exactly. Any other value, including "2K" or an unexpected
        // string, falls to the last branch and highlights the lang button. The lc button is not
        // repainted by any branch.
        if (definition.equals("SD")) {//高清
          button_playset_gq.setTextColor(getResources().getColor(R.color.simple_player_stream_name_playing));
          button_playset_cq.setTextColor(getResources().getColor(R.color.color_white));
          button_playset_lang.setTextColor(getResources().getColor(R.color.color_white));

        } else if (definition.equals("HD")) {//超清
            button_playset_gq.setTextColor(getResources().getColor(R.color.color_white));
            button_playset_cq.setTextColor(getResources().getColor(R.color.simple_player_stream_name_playing));
            button_playset_lang.setTextColor(getResources().getColor(R.color.color_white));
        } else {//蓝光
            button_playset_gq.setTextColor(getResources().getColor(R.color.color_white));
            button_playset_cq.setTextColor(getResources().getColor(R.color.color_white));
            button_playset_lang.setTextColor(getResources().getColor(R.color.simple_player_stream_name_playing));
        }

    }
    //设置左侧按钮颜色
    private void setLeftBackGround() {//只有3个按钮
        // Every tab gets the same drawable and white text, which is the unmarked look that
        // setCurrentLefColor overrides for one tab.
        button_playset.setBackgroundResource(R.drawable.title_left_foucs);
        button_pr.setBackgroundResource(R.drawable.title_left_foucs);
        button_version.setBackgroundResource(R.drawable.title_left_foucs);
        button_version.setTextColor(Color.WHITE);
        button_pr.setTextColor(Color.WHITE);
        button_playset.setTextColor(Color.WHITE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onClick(View v) {
        // The check button starts the update check. The gq, cq and lang buttons each repaint at
        // once and store "SD", "HD" or "2K" under "definition". The lc button only shows a toast
        // and stores nothing.
        switch (v.getId()){
            case R.id.activity_setting_button_check:
                checkAndUpdateVersion();
                break;
            case R.id.activity_setting_button_play_lc:
                ShortToast("默认-流畅");
                break;
            case R.id.activity_setting_button_play_gq:
                ShortToast("默认-高清");
                // Repainting first updates the screen immediately; the stored value is what
                // setDefBackgroundText reads on the next focus gain.
                setCurrentDefinition("SD");
                SharedPreferencesUtils.setParam(SettingActivity.this, "definition", "SD");
                break;
            case R.id.activity_setting_button_play_cq:
                ShortToast("默认-超清");
                setCurrentDefinition("HD");
                SharedPreferencesUtils.setParam(SettingActivity.this, "definition", "HD");
                break;
            case R.id.activity_setting_button_play_lang:
                ShortToast("默认-蓝光");
                setCurrentDefinition("2K");
                SharedPreferencesUtils.setParam(SettingActivity.this, "definition", "2K");
                break;
        }
    }

    private void checkAndUpdateVersion() {

        // The Handler is created on the UI thread that runs onClick, so it is bound to the main
        // looper when passed to CheckVersionUtil.
        Handler handler = new Handler();
        CheckVersionUtil checkVersionUtil = new CheckVersionUtil(SettingActivity.this, handler);
        String type = "o";
        PackageManager pm = getPackageManager();
        try {
            // ---get the package info---
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            String versionName = pi.versionName;

            // 参数1：当前版本号返回的是 String 的类型，参数2：上传版本的时候需要所得的版本的类型
            checkVersionUtil.VersionUpdate(versionName,
                    type);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, no update request is made and only the stack trace is
            // printed.
            e.printStackTrace();
        }

    }

    private void setCurrentVisibility(LinearLayout ll){
        // Hiding all three before showing ll means that passing any of the three panels leaves
        // just that one visible.
        layout_version.setVisibility(View.GONE);
        layout_playset.setVisibility(View.GONE);
        layout_pr.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
    }
}
