/*
 * Callbacks PersonPresenter uses to show the loaded passenger, a saved profile and an uploaded
 * avatar's url, on top of MessageView.
 */
package com.ellaria.gechuan.passenger.module.person;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;

public interface PersonView extends MessageView<Object> {

    void onAvatarUploaded(String url);

    void showSaveSuccess();

    void showPassenger(PassengerEntity entity);

    void showAvatar(String url);
}
