package com.ellaria.gechuan.passenger.notice;

import com.ellaria.gechuan.passenger.api.PassengerApi;
import com.ellaria.gechuan.passenger.api.PayApi;

/**
 * Every get() builds a new NoticeRepository and reads both providers at that moment. The order
 * must stay message first, notice second, to match the repository's constructor.
 */
public final class NoticeRepositoryFactory implements h.b.b<NoticeRepository> {
  private final i.a.a<PassengerApi> messageApiProvider;

  private final i.a.a<PayApi> noticeApiProvider;

  public NoticeRepositoryFactory(
      i.a.a<PassengerApi> messageApiProvider, i.a.a<PayApi> noticeApiProvider) {
    this.messageApiProvider = messageApiProvider;
    this.noticeApiProvider = noticeApiProvider;
  }

  public static h.b.b<NoticeRepository> create(
      i.a.a<PassengerApi> messageApiProvider, i.a.a<PayApi> noticeApiProvider) {
    return new NoticeRepositoryFactory(messageApiProvider, noticeApiProvider);
  }

  @Override
  public NoticeRepository get() {
    return new NoticeRepository(messageApiProvider.get(), noticeApiProvider.get());
  }
}
