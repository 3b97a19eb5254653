/*
 * Shows a splash screen with a four-second countdown, then opens MainActivity and finishes itself,
 * so BACK does not return here.
 */
package cn.com.melbemex.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.melbemex.BasicFile.BaseActivity;
import cn.com.melbemex.MainActivity;
import cn.com.melbemex.R;

public class SplashTwoActivity extends BaseActivity {


    private ImageView mIvAdvertisement;
    private TextView mTvTime;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_two);

        mIvAdvertisement = (ImageView) findViewById(R.id.iv_advertisement);
        mTvTime = (TextView) findViewById(R.id.tv_time);


        //倒计时
        timer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvTime.setText(""+(millisUntilFinished/1000));
            }

            @Override
            public void onFinish() {
                mTvTime.setText("0");
                Intent it = new Intent(SplashTwoActivity.this, MainActivity.class);
                startActivity(it);
                finish();
            }
        };
        timer.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from opening MainActivity after this screen is already gone.
        timer.cancel();
    }
}
