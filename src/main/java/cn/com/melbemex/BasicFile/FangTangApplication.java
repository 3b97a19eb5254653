/*
 * Process-wide application object. On creation it stores itself in a static field, then sets up
 * Umeng analytics in normal scenario mode, layout scaling based on the device's screen size, and
 * Bugly crash reporting, in that order.
 */
package cn.com.melbemex.BasicFile;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.config.AutoLayoutConifg;

public class FangTangApplication extends MultiDexApplication {

    private  static FangTangApplication applic;

    /**
     * Null until onCreate has run.
     */
    public static  FangTangApplication getApplic(){
        return applic;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        applic=this;

        //友盟
        Context context = getApplicationContext();
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);

        //以full高度宽度自适应为例，其他的需要其他初始化
       AutoLayoutConifg.getInstance().useDeviceSize().init(this);

        //init the crash stuff
        CrashReport.initCrashReport(getApplicationContext());
    }
}
