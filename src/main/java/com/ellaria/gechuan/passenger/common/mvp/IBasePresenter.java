package com.ellaria.gechuan.passenger.common.mvp;

/**
 * Presenter contract: resume starts the screen's loads (on resume), pause stops them (on pause).
 */
public interface IBasePresenter {
    void pause();

    void resume();
}
