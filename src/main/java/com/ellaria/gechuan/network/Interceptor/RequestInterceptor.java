/*
 * Adds the stored session token to each outgoing request as the "token" header, reading it through
 * RetrofitRequestTool so that a token saved by ReceivedInterceptor is used from the next request
 * on.
 */
package com.ellaria.gechuan.network.Interceptor;

import android.text.TextUtils;

import com.ellaria.gechuan.network.RetrofitRequestTool;
import com.ellaria.gechuan.utils.PreferenceHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored session token in the "token" header, when there is one.
 */
public class RequestInterceptor implements Interceptor {
    private final PreferenceHelper preferences;

    public RequestInterceptor(PreferenceHelper preferences) {
        this.preferences = preferences;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read again on every request rather than held, so a token saved or removed in between
        // takes effect at once.
        String token = RetrofitRequestTool.getToken(preferences);
        // With no token stored, or an empty one, the request goes out without the header.
        if (!TextUtils.isEmpty(token)) {
            // header() replaces any "token" header already set rather than adding a second one.
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
