/*
 * Dagger Factory that builds a new NoticeRepository on each get, passing the PassengerApi
 * provider's instance first and the PayApi one second, matching the constructor's messageApi,
 * noticeApi order.
 */
package com.ellaria.gechuan.passenger.notice;

import com.ellaria.gechuan.passenger.api.PassengerApi;
import com.ellaria.gechuan.passenger.api.PayApi;

public final class NoticeRepositoryFactory implements dagger.internal.Factory<NoticeRepository> {
  private final javax.inject.Provider<PassengerApi> messageApiProvider;

  private final javax.inject.Provider<PayApi> noticeApiProvider;

  public NoticeRepositoryFactory(
      javax.inject.Provider<PassengerApi> messageApiProvider, javax.inject.Provider<PayApi> noticeApiProvider) {
    this.messageApiProvider = messageApiProvider;
    this.noticeApiProvider = noticeApiProvider;
  }

  /**
   * Static creator that only calls the constructor and adds no caching, so every get still builds
   * a fresh repository.
   */
  public static dagger.internal.Factory<NoticeRepository> create(
      javax.inject.Provider<PassengerApi> messageApiProvider, javax.inject.Provider<PayApi> noticeApiProvider) {
    return new NoticeRepositoryFactory(messageApiProvider, noticeApiProvider);
  }

  @Override
  public NoticeRepository get() {
    return new NoticeRepository(messageApiProvider.get(), noticeApiProvider.get());
  }
}
