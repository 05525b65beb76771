/*
 * Builds SpecialHomePresenter instances for Dagger. get() takes one value from each of the eight
 * providers and passes them to the presenter's constructor in a fixed order. It then hands the new
 * object to the stored MembersInjector, so field injection runs only after construction. The
 * factory keeps no instance of its own, so each get() call builds a new presenter and queries
 * every provider again. create() and the constructor only store their arguments.
 */
package com.ellaria.gechuan.passenger.module.home.special;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SpecialPresenterFactory implements Factory<SpecialHomePresenter> {
  private final MembersInjector<SpecialHomePresenter> membersInjector;

  private final Provider<SpecialHomeView> specialService;

  private final Provider<MapManager> passengerRepository;

  private final Provider<AddressRepository> configProvider;

  private final Provider<PassengerRepositoryImpl> orderRepository;

  private final Provider<OrderRepositoryImpl> cityProvider;

  private final Provider<HomePresenter> userRepository;

  private final Provider<ConfigRepository> mapDataSource;

  private final Provider<FlightModel> tripRepository;

  /**
   * Only stores the arguments. No provider is called here, so nothing is resolved until get()
   * runs.
   */
  public SpecialPresenterFactory(MembersInjector<SpecialHomePresenter> membersInjector, Provider<SpecialHomeView> specialService, Provider<MapManager> passengerRepository, Provider<AddressRepository> configProvider, Provider<PassengerRepositoryImpl> orderRepository, Provider<OrderRepositoryImpl> cityProvider, Provider<HomePresenter> userRepository, Provider<ConfigRepository> mapDataSource, Provider<FlightModel> tripRepository) {
    this.membersInjector=membersInjector;
    this.specialService=specialService;
    this.passengerRepository=passengerRepository;
    this.configProvider=configProvider;
    this.orderRepository=orderRepository;
    this.cityProvider=cityProvider;
    this.userRepository=userRepository;
    this.mapDataSource=mapDataSource;
    this.tripRepository=tripRepository;
  }

  public static Factory<SpecialHomePresenter> create(MembersInjector<SpecialHomePresenter> membersInjector, Provider<SpecialHomeView> specialService, Provider<MapManager> passengerRepository, Provider<AddressRepository> configProvider, Provider<PassengerRepositoryImpl> orderRepository, Provider<OrderRepositoryImpl> cityProvider, Provider<HomePresenter> userRepository, Provider<ConfigRepository> mapDataSource, Provider<FlightModel> tripRepository) {
    return new SpecialPresenterFactory(membersInjector, specialService, passengerRepository, configProvider, orderRepository, cityProvider, userRepository, mapDataSource, tripRepository);
  }

  @Override
  public SpecialHomePresenter get() {
    // Argument order must match the SpecialHomePresenter constructor by type: view, MapManager,
    // AddressRepository, PassengerRepositoryImpl, OrderRepositoryImpl, HomePresenter,
    // ConfigRepository, FlightModel. The field names do not describe their types, so match by type
    // when editing.
    SpecialHomePresenter instance=new SpecialHomePresenter(specialService.get(), passengerRepository.get(), configProvider.get(), orderRepository.get(), cityProvider.get(), userRepository.get(), mapDataSource.get(), tripRepository.get());
    // Member injection happens after the constructor returns, so the constructor cannot use any
    // field this step sets.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }
}
