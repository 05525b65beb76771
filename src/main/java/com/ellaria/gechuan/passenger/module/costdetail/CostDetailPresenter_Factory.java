package com.ellaria.gechuan.passenger.module.costdetail;

import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;

import h.a;
import h.b.b;
import h.b.c;

/**
 * Builds CostDetailPresenter from three providers plus a members injector. Every get() makes a new
 * presenter and nothing is cached here.
 */
public final class CostDetailPresenter_Factory implements b<CostDetailPresenter> {
  private final a<CostDetailPresenter> membersInjector;

  private final i.a.a<CostDetailView> modelProvider;

  private final i.a.a<OrderRepositoryImpl> serviceProvider;

  private final i.a.a<CarpoolRepository> repositoryProvider;

  public CostDetailPresenter_Factory(
      a<CostDetailPresenter> membersInjector,
      i.a.a<CostDetailView> modelProvider,
      i.a.a<OrderRepositoryImpl> serviceProvider,
      i.a.a<CarpoolRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CostDetailPresenter get() {
    // Constructor arguments are read in order: view, OrderRepositoryImpl, then CarpoolRepository.
    // The result of c.a is cast back to the presenter type.
    return (CostDetailPresenter)
        c.a(
            membersInjector,
            new CostDetailPresenter(
                modelProvider.get(), serviceProvider.get(), repositoryProvider.get()));
  }

  public static b<CostDetailPresenter> create(
      a<CostDetailPresenter> membersInjector,
      i.a.a<CostDetailView> modelProvider,
      i.a.a<OrderRepositoryImpl> serviceProvider,
      i.a.a<CarpoolRepository> repositoryProvider) {
    return new CostDetailPresenter_Factory(
        membersInjector, modelProvider, serviceProvider, repositoryProvider);
  }
}
