/*
 * Defines what the taxi detail screen must render: trip status, order, driver, payment outcome,
 * promotional, tag and coupon data, on top of MessageView's messaging. TaxiDetailModule hands an
 * implementation to the presenter factory through its view provider.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

import com.ellaria.gechuan.passenger.constant.TripStatus;
import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.data.entity.WechatEntity;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.List;

public interface TaxiDetailView extends MessageView<Object> {

  void showUserInfo(TripStatus currentStatus);

  void showOrder(OrderVO order);

  void showDriver(DriverVO driver);

  /**
   * resultCode is an int passed through as received; its meaning is not defined in this interface.
   */
  void showPayResult(int resultCode, String title, String message);

  void showPhone(String driverInfiPhone);

  void showAds(List<AdFixedVO> adList);

  void showTags(List<TagVO> tags);

  void showCoupon(CouponVO coupon);

  void showWechat(WechatEntity wechatDto);

  void showCouponDialog();

  void showMessage2(String message);
}
