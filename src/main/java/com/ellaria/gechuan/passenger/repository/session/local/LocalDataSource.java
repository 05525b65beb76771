package com.ellaria.gechuan.passenger.repository.session.local;

import android.text.TextUtils;

import com.ellaria.gechuan.network.RetrofitRequestTool;
import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;
import com.ellaria.gechuan.passenger.session.PassengerDataSource;
import com.ellaria.gechuan.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * The session kept on the device: the token and the signed-in passenger in preferences; the
 * passengers used this run, the rider picked for a trip and the last code request time in memory.
 * Server calls are not served here and give an empty stream.
 */
public class LocalDataSource implements PassengerDataSource {
    private static final String KEY_PASSENGER = "passenger";

    private final PreferenceHelper preferences;
    private final List<PassengerEntity> passengers = new ArrayList<>();
    private PassengerEntity rider;
    private long lastLoginTime;

    public LocalDataSource(PreferenceHelper preferences) {
        this.preferences = preferences;
    }

    private PassengerEntity storedPassenger() {
        return preferences.getObject(KEY_PASSENGER, PassengerEntity.class);
    }

    @Override
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    @Override
    public String getPassengerId() {
        PassengerEntity passenger = storedPassenger();
        return passenger == null ? null : passenger.getUuid();
    }

    @Override
    public Observable<String> refreshToken() {
        return Observable.empty();
    }

    @Override
    public String getToken() {
        return RetrofitRequestTool.getToken(preferences);
    }

    @Override
    public void cacheEntity(PassengerEntity passengerEntity) {
        if (!passengers.contains(passengerEntity)) {
            passengers.add(0, passengerEntity);
        }
    }

    @Override
    public Observable<String> loginByPhone(String error, String message) {
        return Observable.empty();
    }

    @Override
    public Observable<PassengerEntity> loginWithLocation(String mobile, String code, Double lng, Double lat) {
        return Observable.empty();
    }

    @Override
    public void clearCache() {
        preferences.putObject(KEY_PASSENGER, null);
        passengers.clear();
        rider = null;
    }

    @Override
    public long getLastLoginTime() {
        return lastLoginTime;
    }

    @Override
    public void resetSession() {
        RetrofitRequestTool.saveToken(preferences, null);
    }

    @Override
    public Observable<List<PassengerEntity>> listPassengers() {
        return Observable.just(new ArrayList<>(passengers));
    }

    /** null forgets the stored passenger, so the next load asks the server. */
    @Override
    public void setCurrentPassenger(PassengerEntity passengerEntity) {
        preferences.putObject(KEY_PASSENGER, passengerEntity);
    }

    @Override
    public Observable<String> uploadAvatar(String path) {
        return Observable.empty();
    }

    /** The rider picked for the trip; empty when none is. */
    @Override
    public Observable<PassengerEntity> getCurrentPassenger() {
        return rider == null ? Observable.empty() : Observable.just(rider);
    }

    @Override
    public void updatePassenger(PassengerEntity passengerEntity) {
        rider = passengerEntity;
    }

    @Override
    public Observable<String> setUserInfo(HashMap<String, Object> params) {
        return Observable.empty();
    }

    @Override
    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    @Override
    public Observable<String> sendIdentifyCode(String mobile) {
        return Observable.empty();
    }

    /** Emits the stored passenger, or null when none is stored. */
    @Override
    public Observable<PassengerEntity> loadCurrentPassenger() {
        return Observable.just(storedPassenger());
    }
}
