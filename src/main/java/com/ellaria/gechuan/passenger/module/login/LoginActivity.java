/*
 * Hosts LoginFragment in R.id.fragment_container and guards against screen hijacking. It listens
 * for ACTION_CLOSE_SYSTEM_DIALOGS while alive. On every pause it shows an anti-hijacking toast,
 * unless the static warnOnPause flag was cleared first. The flag is cleared by a back press or by
 * the fragment before it leaves on purpose, and onResume sets it back to true.
 */
package com.ellaria.gechuan.passenger.module.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.util.SystemDialogReceiver;
import com.ellaria.gechuan.utils.ToastUtils;

/**
 * 登录界面入口
 */

public class LoginActivity extends PortraitActivity {
    private LoginFragment loginFragment;
    private SystemDialogReceiver closeReceiver;

    /**
     * Adds no extras or flags; the caller's context starts the activity directly.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Captures the fragment when it is attached. A LoginFragment restored by the framework
        // during super.onCreate is therefore seen before the null check in onCreate, and a second
        // copy is not added.
        if (fragment instanceof LoginFragment) {
            loginFragment = (LoginFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        closeReceiver = new SystemDialogReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Registered here and unregistered in onDestroy, so the two calls must stay paired across
        // the activity's lifetime.
        registerReceiver(closeReceiver, filter);

        // Only true on a fresh start; after recreation the restored fragment has already been
        // captured by onAttachFragment.
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
            addFragment(R.id.fragment_container, loginFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(closeReceiver);
    }

    // 页面暂停时是否提示防劫持
    public static boolean warnOnPause = true;

    /**
     * Only the first back key event clears the flag; auto-repeat events (repeat count above 0)
     * leave it unchanged. The pause that follows leaving via back then shows no warning.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            warnOnPause = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Reads the static flag, so a value cleared by the fragment (closeLogin, agreement link)
        // also suppresses the toast.
        if (warnOnPause) {
            ToastUtils.getInstance().showToast(getResources().getString(R.string.anti_hijacking));
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rearms the warning each time the screen returns, so a single cleared flag only covers
        // one pause.
        warnOnPause = true;
    }
}
