/*
 * Builds a new CancelOrderReasonPresenter on each get: it pulls the view, order repository and tag
 * source from their providers, passes them to the constructor, and then runs the members injector
 * to fill the fields the presenter inherits. DaggerCancelOrderReasonComponent uses this factory
 * directly as its presenterProvider.
 */
package com.ellaria.gechuan.passenger.module.cancelorderreason;

import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CancelOrderReasonPresenter_Factory implements Factory<CancelOrderReasonPresenter> {

    private final MembersInjector<CancelOrderReasonPresenter> membersInjector;
    private final Provider<CancelOrderReasonView> viewProvider;
    private final Provider<OrderRepositoryImpl> orderApiProvider;
    /**
     * Supplies the FlightModel that the presenter stores as tagRepository and queries in resume.
     */
    private final Provider<FlightModel> tagRepositoryProvider;

    public CancelOrderReasonPresenter_Factory(MembersInjector<CancelOrderReasonPresenter> membersInjector,
                                              Provider<CancelOrderReasonView> viewProvider,
                                              Provider<OrderRepositoryImpl> orderApiProvider,
                                              Provider<FlightModel> tagChatRepositoryImplProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.orderApiProvider = orderApiProvider;
        this.tagRepositoryProvider = tagChatRepositoryImplProvider;
    }

    public static Factory<CancelOrderReasonPresenter> create(MembersInjector<CancelOrderReasonPresenter> membersInjector,
                                                             Provider<CancelOrderReasonView> viewProvider,
                                                             Provider<OrderRepositoryImpl> orderApiProvider,
                                                             Provider<FlightModel> tagChatRepositoryImplProvider) {
        return new CancelOrderReasonPresenter_Factory(membersInjector, viewProvider, orderApiProvider, tagChatRepositoryImplProvider);
    }

    @Override public CancelOrderReasonPresenter get() {
        // Constructor arguments come first and member injection second, so inherited fields are
        // still unset while the constructor runs; injectMembers returns the same instance it
        // filled.
        return MembersInjectors.injectMembers(membersInjector,
                new CancelOrderReasonPresenter(viewProvider.get(), orderApiProvider.get(), tagRepositoryProvider.get()));
    }
}
