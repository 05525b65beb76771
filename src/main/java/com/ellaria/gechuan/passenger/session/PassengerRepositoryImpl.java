package com.ellaria.gechuan.passenger.session;

import android.content.Context;

import com.ellaria.gechuan.network.RetrofitRequestTool;
import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;
import com.ellaria.gechuan.passenger.repository.session.local.LocalDataSource;
import com.ellaria.gechuan.passenger.repository.session.remote.RemoteDataSource;
import com.ellaria.gechuan.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.List;

import m.c;

/**
 * Session state is read from the local source. Login, token refresh, upload, verify-code and
 * device calls go to the remote source.
 */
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
   * The String value is ignored. The parameter is there only so this method can be passed as a
   * method reference on a String result.
   */
  private void clearPassenger(String value) {
    this.localSource.setCurrentPassenger(null);
  }

  /**
   * The passenger is stored locally before its token is saved. value must be non-null, because
   * getToken is called on it.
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
  public c<String> refreshToken() {
    // When not logged in, the remote refresh is never called.
    if (this.isLoggedIn()) {
      return this.remoteSource.refreshToken();
    }
    return c.o();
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
  public c<String> loginByPhone(String orderId, String token) {
    return this.remoteSource.loginByPhone(orderId, token);
  }

  @Override
  public c<PassengerEntity> loginWithLocation(String clientPublicKey, String code, Double latitude, Double longitude) {
    // savePassenger receives the PassengerEntity from the remote login. It stores it locally and
    // saves its token through RetrofitRequestTool.
    return this.remoteSource.loginWithLocation(clientPublicKey, code, latitude, longitude).l(this::savePassenger);
  }

  @Override
  public void clearCache() {
    // Clears the local cache first, then the remote one.
    this.localSource.clearCache();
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
  public c<List<PassengerEntity>> listPassengers() {
    return this.localSource.listPassengers();
  }

  @Override
  public void setCurrentPassenger(PassengerEntity passengerEntity) {

  }

  @Override
  public c<String> uploadAvatar(String file) {
    return this.remoteSource.uploadAvatar(file);
  }

  @Override
  public c<PassengerEntity> getCurrentPassenger() {
    return this.localSource.getCurrentPassenger();
  }

  @Override
  public void updatePassenger(PassengerEntity passengerEntity) {
    this.localSource.updatePassenger(passengerEntity);
  }

  @Override
  public c<String> sendVerifyCode(HashMap<String, Object> params) {
    // clearPassenger ignores the String it receives and sets the local current passenger to null.
    return this.remoteSource.sendVerifyCode(params).l(this::clearPassenger);
  }

  @Override
  public void setLastLoginTime(long lastLoginTime) {
    this.localSource.setLastLoginTime(lastLoginTime);
  }

  @Override
  public c<String> bindDevice(String orderId) {
    return this.remoteSource.bindDevice(orderId);
  }

  @Override
  public c<PassengerEntity> loadCurrentPassenger() {
    // When not logged in, neither source is touched.
    if (!isLoggedIn()) {
      return c.o();
    }

    // The local source is listed before the remote one. The remote entity is also handed to
    // localSource.setCurrentPassenger. The final lambda is true only for non-null entities.
    return c.e(this.localSource.loadCurrentPassenger(), this.remoteSource.loadCurrentPassenger().T(c.p(new Throwable("未登陆"))).l(this.localSource::setCurrentPassenger).k(e -> {
    })).V(e -> e != null);
  }
}
