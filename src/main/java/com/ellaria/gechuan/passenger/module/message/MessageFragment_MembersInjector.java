/*
 * Fills a MessageFragment's injected state. The PassengerRepositoryImpl provider is handed to
 * AuthFragmentInjector for the base class, then presenter is set from presenterProvider. Both
 * providers are captured when the injector is created and are used again on every injectMembers
 * call.
 */
package com.ellaria.gechuan.passenger.module.message;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageFragment_MembersInjector
    implements MembersInjector<MessageFragment> {
  private final Provider<PassengerRepositoryImpl> apiProvider;

  private final Provider<MessagePresenter> presenterProvider;

  public MessageFragment_MembersInjector(
          Provider<PassengerRepositoryImpl> apiProvider,
          Provider<MessagePresenter> presenterProvider) {
    this.apiProvider = apiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
          Provider<PassengerRepositoryImpl> apiProvider,
          Provider<MessagePresenter> presenterProvider) {
    return new MessageFragment_MembersInjector(apiProvider, presenterProvider);
  }

  /**
   * Throws NullPointerException for a null instance. The base-class step runs before presenter is
   * assigned.
   */
  @Override
  public void injectMembers(MessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, apiProvider);
    instance.presenter = presenterProvider.get();
  }
}
