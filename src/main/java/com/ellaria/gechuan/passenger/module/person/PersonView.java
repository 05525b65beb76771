package com.ellaria.gechuan.passenger.module.person;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;

/**
 * Display side of PersonPresenter: error text, save confirmation and the loaded passenger.
 */
public interface PersonView extends MessageView<Object> {

    void showErrorMessage(String message);

    void showSaveSuccess();

    void showPassenger(PassengerEntity entity);

    void showAvatar(String url);
}
