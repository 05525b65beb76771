/*
 * Supplies the app component's values: the context it was built with, a PreferenceHelper over that
 * context, and nine API clients. Each client comes from NetworkFactory.createService with its
 * interface, a base URL read from ApiUrls when the method runs, and the PreferenceHelper. The
 * ApiFactory_* factories call these methods on every get(), so ApiUrls.setBaseUrl must already
 * have run, as it does in Application.onCreate.
 */
package com.ellaria.gechuan.passenger.common;

import android.content.Context;

import com.ellaria.gechuan.passenger.api.ApiUrls;
import com.ellaria.gechuan.passenger.api.CarpoolApi;
import com.ellaria.gechuan.passenger.api.ConfigApi;
import com.ellaria.gechuan.passenger.api.ExpressApi;
import com.ellaria.gechuan.passenger.api.OrderApi;
import com.ellaria.gechuan.passenger.api.OrderService;
import com.ellaria.gechuan.passenger.api.PassengerApi;
import com.ellaria.gechuan.passenger.api.PassengerService;
import com.ellaria.gechuan.passenger.api.PayApi;
import com.ellaria.gechuan.passenger.api.SpecialCarService;
import com.ellaria.gechuan.utils.PreferenceHelper;

/**
 * The app component's module: the application context, the preferences and the API clients, each
 * at its prefix under ApiUrls' base.
 */
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    /**
     * Application passes itself to the constructor, so this is the application context rather than
     * an activity's.
     */
    Context provideContext() {
        return context;
    }

    /**
     * Each call makes a new PreferenceHelper; it uses the context that the graph provides, not the
     * field.
     */
    PreferenceHelper providePackageUtils(Context context) {
        return new PreferenceHelper(context);
    }

    PassengerApi provideAccountService(PreferenceHelper utils) {
        // PassengerApi, SpecialCarService, ExpressApi and CarpoolApi all use
        // ApiUrls.getPassengerUrl() and differ only in the interface.
        return NetworkFactory.createService(PassengerApi.class, ApiUrls.getPassengerUrl(), utils);
    }

    PassengerService providePaymentService(PreferenceHelper utils) {
        // PassengerService and OrderApi use the two token URLs; OrderService uses the passenger
        // root.
        return NetworkFactory.createService(PassengerService.class, ApiUrls.getTokenUrl(), utils);
    }

    OrderService provideTripService(PreferenceHelper utils) {
        return NetworkFactory.createService(OrderService.class, ApiUrls.getPassengerRootUrl(), utils);
    }

    OrderApi provideCarService(PreferenceHelper utils) {
        return NetworkFactory.createService(OrderApi.class, ApiUrls.getTokenOrderUrl(), utils);
    }

    SpecialCarService provideCouponService(PreferenceHelper utils) {
        return NetworkFactory.createService(SpecialCarService.class, ApiUrls.getPassengerUrl(), utils);
    }

    ExpressApi provideOrderService(PreferenceHelper utils) {
        return NetworkFactory.createService(ExpressApi.class, ApiUrls.getPassengerUrl(), utils);
    }

    PayApi provideRequestService(PreferenceHelper utils) {
        // PayApi is the only client here at the common URL, and ConfigApi the only one at
        // passenger V2.
        return NetworkFactory.createService(PayApi.class, ApiUrls.getCommonUrl(), utils);
    }

    ConfigApi providePassengerService(PreferenceHelper utils) {
        return NetworkFactory.createService(ConfigApi.class, ApiUrls.getPassengerV2Url(), utils);
    }

    CarpoolApi provideMessageService(PreferenceHelper utils) {
        return NetworkFactory.createService(CarpoolApi.class, ApiUrls.getPassengerUrl(), utils);
    }
}
