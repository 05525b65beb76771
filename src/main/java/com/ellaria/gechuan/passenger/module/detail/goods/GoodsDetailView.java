/*
 * Declares the display callbacks a presenter uses to push order detail data, errors and status
 * changes to the goods detail screen. Because it extends MessageView<Object>, an implementor must
 * also supply that interface's members.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

import com.ellaria.gechuan.passenger.constant.OrderStatus;
import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.data.entity.WechatEntity;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.List;

/**
 * Display callbacks for the goods order detail screen. GoodsDetailModule supplies this view to
 * CarpoolDetailPresenter.
 */
public interface GoodsDetailView extends MessageView<Object> {
  void showPrice(String s);

  void showCarpoolOrder(CarpoolOrderVO carpoolVO);

  void showDriver(DriverVO driverVO);

  void showError(String msg);

  /**
   * Takes the order status as a raw int, whereas showOrderStatus takes the OrderStatus type.
   */
  void showCancelInfo(int orderStatus, String title, String phone);

  void showCoupon(CouponVO couponVO);

  void showTags(List<TagVO> result);

  void showAds(List<AdFixedVO> result);

  void showOrderStatus(OrderStatus orderStatus);

  void showWechat(WechatEntity wechatResult);
}
