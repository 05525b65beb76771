/*
 * One static helper that pulls a PassengerRepositoryImpl from the provider into AuthFragment's
 * repository field, overwriting any earlier value.
 */
package com.ellaria.gechuan.passenger.common;

import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import javax.inject.Provider;

/**
 * Sets AuthFragment's passenger repository, as AuthFragmentInjector does.
 */
public final class BaseFragmentInjector {

    public static void injectUserRepository(AuthFragment instance, Provider<PassengerRepositoryImpl> repositoryProvider) {
        instance.passengerRepository = repositoryProvider.get();
    }
}
