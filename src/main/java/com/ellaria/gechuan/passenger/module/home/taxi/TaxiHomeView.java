/*
 * Declares what the taxi home screen can be told to do: switch panels, show addresses, booking
 * time, passenger and waiting time, open an order's details, raise the no-driver and no-response
 * dialogs, and reset the home or confirm panel.
 */
package com.ellaria.gechuan.passenger.module.home.taxi;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.home.HomeState;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;

public interface TaxiHomeView extends MessageView<Object> {
  void showState(HomeState state);

  void showAddress(AddressVO address);

  void resetHome();

  /**
   * 更新预约时间
   * @param time 时间
   */
  void updateTime(long time);

  /**
   * 打开订单详情
   * @param uid 订单id
   */
  void openOrderDetail(String uid);

  void showPassenger(PassengerVO passenger);

  void showWaitingTime(int time);

  /**
   * 显示没有司机响应
   */
  void showNoDriverDialog();

  void setAddressEnabled(boolean enabled);

  /**
   * 等待的时候提示取消
   */
  void showNoResponseDialog();

  void resetConfirm();
  
  void updateOriginAddress(String address);
}
