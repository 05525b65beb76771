package com.ellaria.gechuan.passenger.module.map;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

public final class MapFragment_MembersInjector implements a<MapFragment> {
    private final i.a.a<PassengerRepositoryImpl> apiProvider;
    private final i.a.a<MapPresenter> presenterProvider;

    public MapFragment_MembersInjector(i.a.a<PassengerRepositoryImpl> apiProvider, i.a.a<MapPresenter> presenterProvider) {
        this.apiProvider = apiProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void a(MapFragment instance) {
        // A null instance fails here, before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The repository provider goes to AuthFragmentInjector first. mPresenter is then assigned
        // directly, so that field must stay visible within this package.
        AuthFragmentInjector.injectPresenter(instance, apiProvider);
        instance.mPresenter = presenterProvider.get();
    }

    public static a<MapFragment> create(i.a.a<PassengerRepositoryImpl> apiProvider, i.a.a<MapPresenter> presenterProvider) {
        return new MapFragment_MembersInjector(apiProvider, presenterProvider);
    }
}
