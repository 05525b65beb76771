/*
 * Fills the injectable fields of an already built SpecialHomePresenter and is the last step of
 * SpecialPresenterFactory.get(). It rejects a null target, then calls static helpers of the base
 * presenter and base order activity injectors in a fixed sequence. It writes the preferences field
 * itself at the end. The providers are passed in, not resolved values, so each injectMembers call
 * works with whatever the providers supply at that moment.
 */
package com.ellaria.gechuan.passenger.module.home.special;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.module.home.BaseOrderActivity_MembersInjector;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the members SpecialHomePresenter inherits through the base injectors, then sets its own
 * preferences field.
 */
public final class SpecialPresenterMembersInjector implements MembersInjector<SpecialHomePresenter> {
  /**
   * This one provider feeds two separate injections: the remote presenter slot and the home
   * manager slot.
   */
  private final Provider<HomePresenter> passengerRepository;

  private final Provider<PassengerRepositoryImpl> orderRepository;

  private final Provider<OrderRepositoryImpl> cityProvider;

  private final Provider<AddressRepository> configProvider;

  private final Provider<PreferenceHelper> locationHelper;

  public SpecialPresenterMembersInjector(Provider<HomePresenter> passengerRepository, Provider<PassengerRepositoryImpl> orderRepository, Provider<OrderRepositoryImpl> cityProvider, Provider<AddressRepository> configProvider, Provider<PreferenceHelper> locationHelper) {
    this.passengerRepository=passengerRepository;
    this.orderRepository=orderRepository;
    this.cityProvider=cityProvider;
    this.configProvider=configProvider;
    this.locationHelper=locationHelper;
  }

  public static MembersInjector<SpecialHomePresenter> create(Provider<HomePresenter> passengerRepository, Provider<PassengerRepositoryImpl> orderRepository, Provider<OrderRepositoryImpl> cityProvider, Provider<AddressRepository> configProvider, Provider<PreferenceHelper> locationHelper) {
    return new SpecialPresenterMembersInjector(passengerRepository, orderRepository, cityProvider, configProvider, locationHelper);
  }

  @Override
  public void injectMembers(SpecialHomePresenter instance) {
    // Rejects null before any helper runs, so no provider is touched for a missing target.
    if (instance==null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the providers themselves, not resolved values.
    BasePresenterInjector.injectRemotePresenter(instance, passengerRepository);
    BasePresenterInjector.injectUserPresenter(instance, orderRepository);
    BaseOrderActivity_MembersInjector.injectOrderApi(instance, cityProvider);
    BaseOrderActivity_MembersInjector.injectHomeManager(instance, passengerRepository);
    BaseOrderActivity_MembersInjector.injectSessionManager(instance, configProvider);
    // Unlike the inherited members, preferences is assigned directly, and only after all base
    // helpers have run.
    instance.preferences = locationHelper.get();
  }
}
