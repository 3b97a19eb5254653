/*
 * Shows a video's name and introduction text taken from the Intent that launched it. onCreate
 * binds the views, then reads the extras, then sets the text, because setData writes the fields
 * into the views.
 */
package cn.com.melbemex.Activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.melbemex.BasicFile.BaseActivity;
import cn.com.melbemex.R;

public class IntroduceDetailActivity extends BaseActivity {

    private TextView tvName;
    private TextView tvIntroduce;
    private String mVideoName;
    private String mIntroduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce_detail);
        initView();
        getIntentData();
        setData();
    }

    private void initView() {
        tvName = (TextView) findViewById(R.id.tv_name);
        tvIntroduce = (TextView) findViewById(R.id.tv_introduce);
    }

    public void getIntentData() {
        // The key strings match Constant.VIDEONAME and Constant.INTRODUCE; an absent extra leaves
        // the field null.
        mVideoName = getIntent().getStringExtra("videoname");
        mIntroduct = getIntent().getStringExtra("introduce");
    }

    private void setData() {
        tvName.setText(mVideoName);
        tvIntroduce.setText(mIntroduct);
    }
}
