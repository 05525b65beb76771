package com.ellaria.gechuan.passenger.session;

import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;

import java.util.HashMap;
import java.util.List;

import m.c;

/**
 * Implemented by PassengerRepositoryImpl and by the local and remote sources it wraps. The
 * repository routes each call to one or both of those sources.
 */
public interface PassengerDataSource {

  boolean isLoggedIn();

  String getPassengerId();

  c<String> refreshToken();

  String getToken();

  void cacheEntity(PassengerEntity passengerEntity);

  c<String> loginByPhone(String code, String phoneNumber);

  c<PassengerEntity> loginWithLocation(String orderId, String token, Double latitude, Double longitude);

  void clearCache();

  long getLastLoginTime();

  void resetSession();

  c<List<PassengerEntity>> listPassengers();

  void setCurrentPassenger(PassengerEntity passengerEntity);

  c<String> uploadAvatar(String token);

  c<PassengerEntity> getCurrentPassenger();

  void updatePassenger(PassengerEntity passengerEntity);

  c<String> sendVerifyCode(HashMap<String, Object> params);

  void setLastLoginTime(long lastLoginTime);

  c<String> bindDevice(String id);

  c<PassengerEntity> loadCurrentPassenger();

}
