package com.ellaria.gechuan.passenger.module.selectcoupon;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Sets the fragment's injected fields, taking fresh values from the providers on every call.
 */
public final class SelectCouponFragment_MembersInjector implements a<SelectCouponFragment> {
    private final i.a.a<PassengerRepositoryImpl> sessionRepositoryProvider;

    private final i.a.a<MapBubblePublisher> mapBubblePublisherProvider;

    private final i.a.a<SelectCouponPresenter> presenterProvider;

    public SelectCouponFragment_MembersInjector(i.a.a<PassengerRepositoryImpl> sessionRepositoryProvider, i.a.a<MapBubblePublisher> mapBubblePublisherProvider, i.a.a<SelectCouponPresenter> presenterProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.mapBubblePublisherProvider = mapBubblePublisherProvider;
        this.presenterProvider = presenterProvider;
    }

    public static a<SelectCouponFragment> create(i.a.a<PassengerRepositoryImpl> sessionRepositoryProvider, i.a.a<MapBubblePublisher> mapBubblePublisherProvider, i.a.a<SelectCouponPresenter> presenterProvider) {
        return new SelectCouponFragment_MembersInjector(sessionRepositoryProvider, mapBubblePublisherProvider, presenterProvider);
    }

    @Override
    public void a(SelectCouponFragment instance) {
        // A null target throws before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Base-class fields are filled first, then repository and presenter. presenterProvider
        // builds a new presenter on each get().
        AuthFragmentInjector.injectPresenter(instance, sessionRepositoryProvider);
        instance.repository = mapBubblePublisherProvider.get();
        instance.presenter = presenterProvider.get();
    }
}
