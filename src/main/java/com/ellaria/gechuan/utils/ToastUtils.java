/*
 * One shared instance shows short toasts. ResourceUtils.appContext must be set before the first
 * show, since every toast is built on it.
 */
package com.ellaria.gechuan.utils;

import android.widget.Toast;

import com.ellaria.gechuan.passenger.util.ResourceUtils;

/**
 * Short toasts on the application context that ResourceUtils.init keeps.
 */
public class ToastUtils {
    private static final ToastUtils INSTANCE = new ToastUtils();

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void show(String message) {
        Toast.makeText(ResourceUtils.appContext, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        show(message);
    }
}
