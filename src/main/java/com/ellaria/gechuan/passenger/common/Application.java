/*
 * Android application class: on start it points ApiUrls and SocketService at their servers, starts
 * ARouter, then builds and keeps the app component and tracks the activity in front through
 * lifecycle callbacks. Both are kept in static fields so any code can reach them without a
 * context.
 */
package com.ellaria.gechuan.passenger.common;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ellaria.gechuan.passenger.api.ApiUrls;
import com.ellaria.gechuan.passenger.service.socket.SocketService;
import com.ellaria.gechuan.passenger.util.ResourceUtils;

/**
 * The app: builds the app component and keeps the activity in front. The API server and the push
 * socket are set by the system properties passenger.api.url and passenger.socket.url.
 */
public class Application extends android.app.Application {
    private static AppComponent appComponent;
    private static Activity currentActivity;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ResourceUtils.init(this);
        // Set before the component is built, so clients made through AppModule see it; without the
        // property, the loopback default points at the device itself.
        ApiUrls.setBaseUrl(System.getProperty("passenger.api.url", "http://127.0.0.1:8080"));
        SocketService.setServerUri(System.getProperty("passenger.socket.url", "ws://127.0.0.1:8081"));
        ARouter.init(this);
        // Until this line has run, getAppComponent() returns null.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        appComponent.injectApplication(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Set both on create and on resume, so coming back to an earlier screen makes it
                // current again.
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is still the current one; destroying a
                // screen behind it leaves the front one in place. getCurrentActivity() can
                // therefore return null, e.g. after the last screen is destroyed.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }
}
