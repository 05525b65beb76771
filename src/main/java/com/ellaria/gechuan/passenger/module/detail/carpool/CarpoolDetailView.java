/*
 * Callbacks through which an order's details are rendered: the carpool order, its driver, coupon,
 * tags, ads, payment link and WechatEntity, plus toasts, help requests, rating results and status
 * changes. It extends MessageView parameterised with Object. DaggerCarpoolDetailComponent obtains
 * it from CarpoolModule and hands it to the presenter factory.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool;

import com.ellaria.gechuan.passenger.constant.OrderStatus;
import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.data.entity.WechatEntity;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.List;

public interface CarpoolDetailView extends MessageView<Object> {
    void pausePayHolder();

    void showToast(String message);

    void showCarpoolOrder(CarpoolOrderVO result);

    void showAdList(List<AdFixedVO> result);

    void showWechatInfo(WechatEntity result);

    void showPaymentLink(String s);

    void showTags(List<TagVO> data);

    void showDriver(DriverVO result);

    void showCoupon(CouponVO result);

    void openNeedHelp(String orderId);

    void onEvaluated(int rate, String orderId, String carNumber);

    void onStatusChanged(OrderStatus status, String carNumber);
}
