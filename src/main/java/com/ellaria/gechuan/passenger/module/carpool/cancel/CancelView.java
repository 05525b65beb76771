/*
 * Callbacks the presenter uses to show loaded cancel info and close the screen, plus MessageView's
 * loading and message methods.
 */
package com.ellaria.gechuan.passenger.module.carpool.cancel;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.data.entity.CarpoolWayEntity;

public interface CancelView extends MessageView<Object> {

    void showCancelInfo(CarpoolWayEntity detail);

    void finish2();
}
