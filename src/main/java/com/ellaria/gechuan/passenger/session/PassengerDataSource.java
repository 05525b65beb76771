/*
 * Contract shared by the local and remote session sources and by the repository that combines
 * them. It covers login state, the token, cached passenger data and profile calls. Asynchronous
 * work returns RxJava Observables, while state queries such as isLoggedIn, getToken and
 * getLastLoginTime return plain values synchronously.
 */
package com.ellaria.gechuan.passenger.session;

import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public interface PassengerDataSource {

  boolean isLoggedIn();

  String getPassengerId();

  Observable<String> refreshToken();

  String getToken();

  void cacheEntity(PassengerEntity passengerEntity);

  Observable<String> loginByPhone(String code, String phoneNumber);

  Observable<PassengerEntity> loginWithLocation(String orderId, String token, Double latitude, Double longitude);

  void clearCache();

  long getLastLoginTime();

  void resetSession();

  Observable<List<PassengerEntity>> listPassengers();

  void setCurrentPassenger(PassengerEntity passengerEntity);

  Observable<String> uploadAvatar(String token);

  Observable<PassengerEntity> getCurrentPassenger();

  void updatePassenger(PassengerEntity passengerEntity);

  Observable<String> setUserInfo(HashMap<String, Object> params);

  void setLastLoginTime(long lastLoginTime);

  Observable<String> sendIdentifyCode(String mobile);

  Observable<PassengerEntity> loadCurrentPassenger();

}
