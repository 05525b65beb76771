/*
 * Screen side of the express order detail. The presenter factory receives this view through
 * ProvideViewFactory, and these calls carry order, driver, coupon, advertisement, tag and status
 * data to the screen. They sit on top of the messaging contract in MessageView<Object>, and
 * implementations decide how each is drawn.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.constant.TripStatus;
import com.ellaria.gechuan.passenger.data.entity.WechatEntity;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.List;

public interface ExpressDetailView extends MessageView<Object> {

    void showTitle(String title);

    void showWechatInfo(WechatEntity wechatEntity);

    void showAdvertisements(List<AdFixedVO> adPopupVO);

    void showCoupon(CouponVO coupon);

    void showDriverInfo(DriverVO driver);

    void showOrder(OrderVO order);

    void showTip(String tip);

    void showCouponDialog();

    void setOrderStatus(TripStatus orderStatus);

    void showTags(List<TagVO> tags);

    void showDialog(int action, String title, String message);
}
