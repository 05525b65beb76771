/*
 * Session repository that routes each PassengerDataSource call to a local or a remote source:
 * state reads and cache updates go local, and network actions go remote. Two remote flows write
 * back. loginWithLocation stores the returned passenger locally and saves its token to
 * preferences, and setUserInfo clears the local passenger after it succeeds. loadCurrentPassenger
 * tries the local copy first and falls back to the remote one, caching whatever arrives.
 */
package com.ellaria.gechuan.passenger.session;

import android.content.Context;

import com.ellaria.gechuan.network.RetrofitRequestTool;
import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;
import com.ellaria.gechuan.passenger.repository.session.local.LocalDataSource;
import com.ellaria.gechuan.passenger.repository.session.remote.RemoteDataSource;
import com.ellaria.gechuan.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class PassengerRepositoryImpl implements PassengerDataSource {

  private final PassengerDataSource localSource;
  private final PassengerDataSource remoteSource;
  private PreferenceHelper storage;

  public PassengerRepositoryImpl(LocalDataSource localSource, RemoteDataSource remoteSource, Context context, PreferenceHelper storage) {
    this.localSource = localSource;
    this.remoteSource = remoteSource;
    this.storage = storage;
  }

  /**
   * The emitted value is ignored. Any successful emission simply drops the local current
   * passenger.
   */
  private void clearPassenger(String value) {
    this.localSource.setCurrentPassenger(null);
  }

  /**
   * Runs for each login emission. The entity must be non-null because its token is read right
   * after it is stored locally.
   */
  private void savePassenger(PassengerEntity value) {
    this.localSource.setCurrentPassenger(value);

    this.persistToken(value.getToken());
  }

  @Override
  public boolean isLoggedIn() {
    return this.localSource.isLoggedIn();
  }

  @Override
  public String getPassengerId() {
    return this.localSource.getPassengerId();
  }

  @Override
  public Observable<String> refreshToken() {
    // Login state comes from the local source. When not logged in, the stream completes without
    // emitting and no request is made.
    if (this.isLoggedIn()) {
      return this.remoteSource.refreshToken();
    }
    return Observable.empty();
  }

  private void persistToken(String token) {
    RetrofitRequestTool.saveToken(this.storage, token);
  }

  @Override
  public String getToken() {
    return this.localSource.getToken();
  }

  @Override
  public void cacheEntity(PassengerEntity passengerEntity) {
    this.localSource.cacheEntity(passengerEntity);
  }

  @Override
  public Observable<String> loginByPhone(String orderId, String token) {
    return this.remoteSource.loginByPhone(orderId, token);
  }

  @Override
  public Observable<PassengerEntity> loginWithLocation(String clientPublicKey, String code, Double latitude, Double longitude) {
    // The side effect runs before subscribers see the passenger, so the local copy and the token
    // are already in place when they react.
    return this.remoteSource.loginWithLocation(clientPublicKey, code, latitude, longitude).doOnNext(this::savePassenger);
  }

  @Override
  public void clearCache() {
    this.localSource.clearCache();
    // The local source is cleared first, then the remote one.
    this.remoteSource.clearCache();
  }

  @Override
  public long getLastLoginTime() {
    return this.localSource.getLastLoginTime();
  }

  @Override
  public void resetSession() {
    this.localSource.resetSession();
  }

  @Override
  public Observable<List<PassengerEntity>> listPassengers() {
    return this.localSource.listPassengers();
  }

  @Override
  public void setCurrentPassenger(PassengerEntity passengerEntity) {

  }

  @Override
  public Observable<String> uploadAvatar(String file) {
    return this.remoteSource.uploadAvatar(file);
  }

  @Override
  public Observable<PassengerEntity> getCurrentPassenger() {
    return this.localSource.getCurrentPassenger();
  }

  @Override
  public void updatePassenger(PassengerEntity passengerEntity) {
    this.localSource.updatePassenger(passengerEntity);
  }

  @Override
  public Observable<String> setUserInfo(HashMap<String, Object> params) {
    // clearPassenger runs on each emission of the remote result.
    return this.remoteSource.setUserInfo(params).doOnNext(this::clearPassenger);
  }

  @Override
  public void setLastLoginTime(long lastLoginTime) {
    this.localSource.setLastLoginTime(lastLoginTime);
  }

  @Override
  public Observable<String> sendIdentifyCode(String mobile) {
    return this.remoteSource.sendIdentifyCode(mobile);
  }

  @Override
  public Observable<PassengerEntity> loadCurrentPassenger() {
    // Without local login state the method completes empty and queries neither source.
    if (!isLoggedIn()) {
      return Observable.empty();
    }

    // concat subscribes to the remote stream only after the local one completes, and takeFirst
    // stops at the first non-null passenger, so a cached passenger avoids the network call
    // entirely. If the remote stream completes empty it becomes an error. A remote result is
    // written to the local source before it is emitted, and the empty doOnError still lets any
    // error reach the subscriber.
    return Observable.concat(this.localSource.loadCurrentPassenger(), this.remoteSource.loadCurrentPassenger().switchIfEmpty(Observable.error(new Throwable("未登陆"))).doOnNext(this.localSource::setCurrentPassenger).doOnError(e -> {
    })).takeFirst(e -> e != null);
  }
}
