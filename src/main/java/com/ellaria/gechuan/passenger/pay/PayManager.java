/*
 * Runs an Alipay payment off the main thread and reports its outcome. payAsync starts a worker
 * thread, and pay2 blocks in PayTask.pay, then hands the raw result string to a Handler, which
 * parses it, posts SimpleMessage events on the default EventBus and shows a toast. The Handler is
 * created with the first instance, so the first getInstance call must happen on a thread with a
 * Looper, normally the main one, and results are then delivered there.
 */
package com.ellaria.gechuan.passenger.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.event.SimpleMessage;
import com.ellaria.gechuan.utils.ToastUtils;

public class PayManager {
    private static Context appContext;
    private static PayManager instance;

    /**
     * Overwrites the static context on every call, even when the instance already exists, so pay2
     * uses whichever context was passed last.
     */
    public static PayManager getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs it and throws if
     * that thread has none.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Status 9000 hands SimpleMessage(1) to getDefault().post. Every other status hands over
                // SimpleMessage(2), and any failure status except 6004 also adds SimpleMessage(3).
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new SimpleMessage(1));
                        ToastUtils.getInstance().show("支付成功");
                    } else {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new SimpleMessage(2));
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.getInstance().show("支付结果确认中");
                        } else {
                            // 其他值判断为支付失败
                            ToastUtils.getInstance().show("支付失败");
                            if (!TextUtils.equals(resultStatus, "6004")) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new SimpleMessage(3));
                            }
                        }
                    }
                    break;
                case 2:
                    // Shows msg.obj in a toast built from the stored context.
                    Toast.makeText(appContext, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    public void payAsync(String orderInfo) {
        Runnable payRunnable = () -> pay2(orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void pay2(String orderInfo) {
        // The last context given to getInstance must be a PortraitActivity, because any other type
        // makes this cast throw on the worker thread.
        PayTask alipay = new PayTask((PortraitActivity) appContext);
        String result = alipay.pay(orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
