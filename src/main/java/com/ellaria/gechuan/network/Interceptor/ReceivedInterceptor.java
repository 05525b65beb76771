/*
 * Saves a renewed session token from the reply's "token" header through RetrofitRequestTool, where
 * RequestInterceptor reads it for later requests.
 */
package com.ellaria.gechuan.network.Interceptor;

import android.text.TextUtils;

import com.ellaria.gechuan.network.RetrofitRequestTool;
import com.ellaria.gechuan.utils.PreferenceHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stores a renewed session token that a reply carries in its "token" header.
 */
public class ReceivedInterceptor implements Interceptor {
    private final PreferenceHelper preferences;

    public ReceivedInterceptor(PreferenceHelper preferences) {
        this.preferences = preferences;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request goes on unchanged; only the reply is read.
        Response response = chain.proceed(chain.request());
        String token = response.header("token");
        // A missing or empty header leaves the stored token as it was, so a reply without one
        // never clears it.
        if (!TextUtils.isEmpty(token)) {
            RetrofitRequestTool.saveToken(preferences, token);
        }
        return response;
    }
}
