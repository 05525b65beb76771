/*
 * Callbacks the passenger presenter uses to deliver lists, a single passenger and request success,
 * on top of MessageView.
 */
package com.ellaria.gechuan.passenger.module.passenger;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;

import java.util.List;

public interface PassengerView extends MessageView<Object> {
  void showPassengerList(List<PassengerVO> passengerVOS);

  void onRequestSuccess();

  void showPassenger(PassengerVO passengerVO);
}
