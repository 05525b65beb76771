package com.ellaria.gechuan.passenger.module.detail;

/**
 * What the completed and cancelled panels of the carpool and goods detail screens ask of their
 * screen's presenter.
 */
public interface PanelActions {
    void openOrderDetail();

    void callDriver();

    void submitPayment(int stars, String content, String tags);

    void loadTags();

    void loadAds();
}
