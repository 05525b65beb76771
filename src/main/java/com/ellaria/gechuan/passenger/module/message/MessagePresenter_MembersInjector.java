/*
 * Sets a MessagePresenter's inherited members after construction. The HomePresenter provider is
 * passed to BasePresenterInjector.injectRemotePresenter and the PassengerRepositoryImpl provider
 * to injectUserPresenter.
 */
package com.ellaria.gechuan.passenger.module.message;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessagePresenter_MembersInjector
    implements MembersInjector<MessagePresenter> {
  private final Provider<HomePresenter> repositoryProvider;

  private final Provider<PassengerRepositoryImpl> apiProvider;

  public MessagePresenter_MembersInjector(
          Provider<HomePresenter> repositoryProvider,
          Provider<PassengerRepositoryImpl> apiProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MessagePresenter> create(
          Provider<HomePresenter> repositoryProvider,
          Provider<PassengerRepositoryImpl> apiProvider) {
    return new MessagePresenter_MembersInjector(repositoryProvider, apiProvider);
  }

  /**
   * A null instance throws NullPointerException before either step; on every injection the two
   * calls run in this fixed order.
   */
  @Override
  public void injectMembers(MessagePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, repositoryProvider);
    BasePresenterInjector.injectUserPresenter(instance, apiProvider);
  }
}
