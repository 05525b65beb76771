/*
 * Loads the emergency status into the SecurityView on each resume and answers whether recording is
 * authorized from stored preferences.
 */
package com.ellaria.gechuan.passenger.module.security;

import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.module.vo.EmergencyStatusVO;
import com.ellaria.gechuan.utils.PreferenceHelper;
import com.ellaria.gechuan.utils.RxSchedulers;

import rx.Observable;

/**
 * 紧急联系人home界面
 */
public class SecurityPresenter extends BasePresenter implements Resettable {

    private final SecurityView view;
    private final AccountModel repository;
    private final PreferenceHelper utils;

    public SecurityPresenter(SecurityView view, AccountModel repository, PreferenceHelper utils) {
        this.view = view;
        this.repository = repository;
        this.utils = utils;
    }

    @Override
    public void pause() {
        super.pause();
    }

    /**
     * Reloads the emergency status after the base resume, so the fragment refreshes each time it
     * resumes.
     */
    @Override
    public void resume() {
        super.resume();
        loadEmergencyStatus();
    }

    private void loadEmergencyStatus() {
        // An empty stream is turned into an error so that it reaches the logger. Each emitted
        // status is otherwise converted to EmergencyStatusVO and passed to the view. Failures are
        // only logged, so the view keeps its last text.
        repository.loadEmergencyStatus()
            .compose(RxSchedulers.applySchedulers())
            .switchIfEmpty(Observable.error(new Throwable("no data")))
            .map(EmergencyStatusVO::createFrom)
            .subscribe(view::showEmergencyStatus, throwable -> common.util.log.Logger.error(throwable));
    }

    public boolean isRecordingAuthorized(){
        // Key RecordingAuth; a missing value means not authorized.
        return utils.getBoolean("RecordingAuth", false);
    }

}
