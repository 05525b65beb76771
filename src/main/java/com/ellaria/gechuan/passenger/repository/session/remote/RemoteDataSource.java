/*
 * Implements the passenger session interface against the server. Each call that needs the network
 * returns the Observable from PassengerApi or PassengerService, adding the device id, system
 * release and app version where the call takes them. Members that deal with device-held state
 * return fixed values or do nothing, while LocalDataSource keeps that state.
 */
package com.ellaria.gechuan.passenger.repository.session.remote;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ellaria.gechuan.passenger.api.PassengerApi;
import com.ellaria.gechuan.passenger.api.PassengerService;
import com.ellaria.gechuan.passenger.common.NetworkFactory;
import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;
import com.ellaria.gechuan.passenger.session.PassengerDataSource;
import com.ellaria.gechuan.utils.DeviceIdHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * The session calls that go to the server. What only the device holds is not served here.
 */
public class RemoteDataSource implements PassengerDataSource {
    /** deviceType sent with the login: this is the Android app. */
    private static final int DEVICE_TYPE_ANDROID = 1;

    /**
     * Used for the package manager and for the device id.
     */
    private final Context context;
    private final PassengerApi passengerApi;
    private final PassengerService passengerService;

    public RemoteDataSource(Context context, PassengerApi passengerApi, PassengerService passengerService) {
        this.context = context;
        this.passengerApi = passengerApi;
        this.passengerService = passengerService;
    }

    /**
     * Reads this app's versionName from its own package info and falls back to an empty string if
     * the package cannot be found.
     */
    private String appVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Always false; LocalDataSource decides this from its stored token.
     */
    @Override
    public boolean isLoggedIn() {
        return false;
    }

    @Override
    public String getPassengerId() {
        return null;
    }

    /** Signs out on the server. */
    @Override
    public Observable<String> refreshToken() {
        // Sends an empty parameter map to passengerService.logout and passes its result through.
        return passengerService.logout(new HashMap<>());
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public void cacheEntity(PassengerEntity passengerEntity) {
    }

    /** Reports an error of the socket connection. */
    @Override
    public Observable<String> loginByPhone(String error, String message) {
        // Stamps the report with the current time in milliseconds as text and the fixed category
        // "socket", then adds the device id and the app version.
        return passengerService.uploadErrorMsg(String.valueOf(System.currentTimeMillis()), "socket", error, message,
                DeviceIdHelper.getDeviceId(context), appVersion());
    }

    @Override
    public Observable<PassengerEntity> loginWithLocation(String mobile, String code, Double lng, Double lat) {
        // Sends deviceType 1, two empty strings, the OS release, the app version, the device id
        // and the given coordinates; the entity in the result is not stored here.
        return passengerApi.login(mobile, code, DEVICE_TYPE_ANDROID, "", Build.VERSION.RELEASE, appVersion(), "",
                DeviceIdHelper.getDeviceId(context), lng, lat);
    }

    @Override
    public void clearCache() {
    }

    @Override
    public long getLastLoginTime() {
        return 0;
    }

    @Override
    public void resetSession() {
    }

    /**
     * Returns an empty stream, because the list of passengers exists only in LocalDataSource's
     * memory.
     */
    @Override
    public Observable<List<PassengerEntity>> listPassengers() {
        return Observable.empty();
    }

    @Override
    public void setCurrentPassenger(PassengerEntity passengerEntity) {
    }

    @Override
    public Observable<String> uploadAvatar(String path) {
        // Wraps the file at path as a multipart part named "image" through NetworkFactory.
        return passengerService.uploadUserImage(NetworkFactory.createImagePart("image", new File(path)));
    }

    @Override
    public Observable<PassengerEntity> getCurrentPassenger() {
        return Observable.empty();
    }

    @Override
    public void updatePassenger(PassengerEntity passengerEntity) {
    }

    /** Saves the passenger's own info. */
    @Override
    public Observable<String> setUserInfo(HashMap<String, Object> params) {
        return passengerService.setUserInfo(params);
    }

    @Override
    public void setLastLoginTime(long lastLoginTime) {
    }

    /** Asks for an SMS code to the number. */
    @Override
    public Observable<String> sendIdentifyCode(String mobile) {
        return passengerApi.sendIdentifyCode(mobile);
    }

    /**
     * Fetches the signed-in passenger from the server, unlike LocalDataSource, which reads it from
     * preferences.
     */
    @Override
    public Observable<PassengerEntity> loadCurrentPassenger() {
        return passengerService.getUserInfo();
    }
}
