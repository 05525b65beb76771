/*
 * Reports connectivity changes across the app. Constructing an instance registers a
 * ConnectivityReceiver for CONNECTIVITY_ACTION on the given Context. Each matching broadcast posts
 * an ObjectMessage carrying 1 and either Boolean.TRUE or Boolean.FALSE to the default EventBus.
 * isNetworkAvailable instead polls the current state through NetworkUtils. The receiver keeps no
 * reference to the monitor and reads the active network through the Context the broadcast
 * supplies.
 */
package com.ellaria.gechuan.passenger.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ellaria.gechuan.passenger.event.ObjectMessage;
import com.ellaria.gechuan.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络状态监听
 */

public class NetworkMonitor {

    private Context context;
    private BroadcastReceiver receiver;

    /**
     * Package-private, so instances come from NetworkMonitorFactory. Every construction registers
     * another receiver, so two monitors post twice for each change.
     */
    NetworkMonitor(Context context) {
        this.context = context;
        // 创建广播接收者(并设置广播接收器，启动广播接收器)
        this.receiver = new ConnectivityReceiver();
        //设置要监听的广播net.conn.CONNECTIVITY_CHANGE.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        //创建拦截总广播的对像,获取到广播,就会调用广播的onReceiver()
        context.registerReceiver(receiver, filter);
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(context);
    }

    private static class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //获取广播的操作
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

                //获取网络连接管理器，管理所有的网络连接
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                //获取当前的网络信息
                NetworkInfo info = manager.getActiveNetworkInfo();
                //判断是否有网络
                if (info != null && info.isAvailable()) {
                    // A network counts as available only when an active network exists and reports
                    // isAvailable. A null active network posts FALSE.
                    EventBus.getDefault().post(new ObjectMessage(1, Boolean.TRUE));
                } else {
                    EventBus.getDefault().post(new ObjectMessage(1, Boolean.FALSE));
                }
            }
        }
    }
}
