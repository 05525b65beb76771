package com.ellaria.gechuan.passenger.common.mvp;

/**
 * Presenter contract: release starts the screen's loads (on resume), reset stops them (on pause).
 */
public interface IBasePresenter {
    void reset();

    void release();
}
