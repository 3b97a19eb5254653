/*
 * Broadcast receiver that a screen creates with its Handler. The constructor registers it for
 * connectivity changes, each change is reduced to a state code and sent as a Handler message, and
 * the screen must call unregisterReceiver before its context goes away.
 */
package cn.com.melbemex.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

/**
 * Watches the network and posts ConFigs.NET to the screen's handler with the state code as an
 * Integer in obj: 1 Wi-Fi, 2 mobile, 3 Ethernet, 4 another network connected, 5 no network,
 * 6 a network that is not connected.
 */
public class NetCheckUtils extends BroadcastReceiver {
    private Context mContext;
    /**
     * Messages are handled on this handler's thread, so the screen reads the state there.
     */
    private Handler mHandler;

    /** Registers itself until unregisterReceiver. */
    public NetCheckUtils(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        int state;
        // The checks run in this order, so a network that is not connected gives 6 whatever its
        // type.
        if (info == null) {
            state = 5;
        } else if (!info.isConnected()) {
            state = 6;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            state = 1;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            state = 2;
        } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            state = 3;
        } else {
            state = 4;
        }
        // obtainMessage(what, obj) boxes state into an Integer in obj, alongside what ConFigs.NET.
        Message msg = mHandler.obtainMessage(ConFigs.NET, state);
        mHandler.sendMessage(msg);
    }

    public void unregisterReceiver() {
        mContext.unregisterReceiver(this);
    }
}
