/*
 * Fills a SelectCouponFragment's injected fields from three providers supplied by
 * SelectCouponComponent. create only wraps the providers, and injectMembers reads each one at call
 * time, so every injection pulls whatever the providers return at that moment.
 */
package com.ellaria.gechuan.passenger.module.selectcoupon;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectCouponFragment_MembersInjector implements MembersInjector<SelectCouponFragment> {
    private final Provider<PassengerRepositoryImpl> sessionRepositoryProvider;

    private final Provider<MapBubblePublisher> mapBubblePublisherProvider;

    private final Provider<SelectCouponPresenter> presenterProvider;

    public SelectCouponFragment_MembersInjector(Provider<PassengerRepositoryImpl> sessionRepositoryProvider, Provider<MapBubblePublisher> mapBubblePublisherProvider, Provider<SelectCouponPresenter> presenterProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.mapBubblePublisherProvider = mapBubblePublisherProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectCouponFragment> create(Provider<PassengerRepositoryImpl> sessionRepositoryProvider, Provider<MapBubblePublisher> mapBubblePublisherProvider, Provider<SelectCouponPresenter> presenterProvider) {
        return new SelectCouponFragment_MembersInjector(sessionRepositoryProvider, mapBubblePublisherProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SelectCouponFragment instance) {
        // A null fragment is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The session repository provider is passed to AuthFragmentInjector along with the
        // fragment before the two fields declared on SelectCouponFragment are set directly.
        AuthFragmentInjector.injectPresenter(instance, sessionRepositoryProvider);
        instance.repository = mapBubblePublisherProvider.get();
        // With the component's wiring, this get builds a new SelectCouponPresenter each time.
        instance.presenter = presenterProvider.get();
    }
}
