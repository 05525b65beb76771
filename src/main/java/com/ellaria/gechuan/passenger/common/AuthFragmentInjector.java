/*
 * Static helpers that call get() on the given provider and store the PassengerRepositoryImpl in
 * AuthFragment's package-private field; calling both leaves the second value.
 */
package com.ellaria.gechuan.passenger.common;

import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import javax.inject.Provider;

/**
 * Sets AuthFragment's passenger repository; injectPresenter and injectRepository set the same
 * field.
 */
public final class AuthFragmentInjector {

    public static void injectPresenter(AuthFragment instance, Provider<PassengerRepositoryImpl> repositoryProvider) {
        instance.passengerRepository = repositoryProvider.get();
    }

    public static void injectRepository(AuthFragment instance, Provider<PassengerRepositoryImpl> repositoryProvider) {
        instance.passengerRepository = repositoryProvider.get();
    }
}
