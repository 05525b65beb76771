/*
 * Contract the presenter uses to hand the loaded line list to SelectLineFragment, on top of
 * MessageView.
 */
package com.ellaria.gechuan.passenger.module.carpool.selectline;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.data.entity.CarpoolLineEntity;

import java.util.List;

public interface SelectLineView extends MessageView<Object> {

    void onLinesLoaded(List<CarpoolLineEntity> data);

}
