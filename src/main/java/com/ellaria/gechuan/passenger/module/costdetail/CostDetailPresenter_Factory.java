/*
 * Builds a CostDetailPresenter on each get call and keeps no instance, so two calls give two
 * presenters. The three providers feed the constructor, and then the MembersInjector fills the
 * presenter's inherited fields before it is returned. DaggerCostDetailComponent makes this factory
 * through create and uses it as its presenter provider.
 */
package com.ellaria.gechuan.passenger.module.costdetail;

import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CostDetailPresenter_Factory implements Factory<CostDetailPresenter> {
  /**
   * Runs only after construction, so its members are not yet set while the presenter's constructor
   * runs.
   */
  private final MembersInjector<CostDetailPresenter> membersInjector;

  private final Provider<CostDetailView> modelProvider;

  private final Provider<OrderRepositoryImpl> serviceProvider;

  private final Provider<CarpoolRepository> repositoryProvider;

  public CostDetailPresenter_Factory(
      MembersInjector<CostDetailPresenter> membersInjector,
      Provider<CostDetailView> modelProvider,
      Provider<OrderRepositoryImpl> serviceProvider,
      Provider<CarpoolRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CostDetailPresenter get() {
    // Constructor arguments are read in order: view, OrderRepositoryImpl, then CarpoolRepository.
    // The result of MembersInjectors.injectMembers is cast back to the presenter type.
    return (CostDetailPresenter)
        MembersInjectors.injectMembers(
            membersInjector,
            new CostDetailPresenter(
                modelProvider.get(), serviceProvider.get(), repositoryProvider.get()));
  }

  /**
   * The component uses this static creator; it only stores the four arguments and checks none of
   * them for null.
   */
  public static Factory<CostDetailPresenter> create(
      MembersInjector<CostDetailPresenter> membersInjector,
      Provider<CostDetailView> modelProvider,
      Provider<OrderRepositoryImpl> serviceProvider,
      Provider<CarpoolRepository> repositoryProvider) {
    return new CostDetailPresenter_Factory(
        membersInjector, modelProvider, serviceProvider, repositoryProvider);
  }
}
