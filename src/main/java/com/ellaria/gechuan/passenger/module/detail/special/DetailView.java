/*
 * Contract through which the order detail page is shown data that was prepared elsewhere, such as
 * the order, driver, car number, trip status, ads, tags, coupon, notice text or a WechatEntity. It
 * extends MessageView with Object as its type argument.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

import com.ellaria.gechuan.passenger.constant.TripStatus;
import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.data.entity.WechatEntity;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.List;

/**
 * 订单详情界面
 */
public interface DetailView extends MessageView<Object> {

    void showOrder(OrderVO order);

    void showDriver(DriverVO info);

    void showCouponDialog();

    void showCarNo(String carNo);

    void showStatus(TripStatus type);

    void showAds(List<AdFixedVO> cards);

    /**
     * type, msg and title arrive together; what type selects is left to the implementing view.
     */
    void showError(int type, String msg, String title);

    void showTags(List<TagVO> tagVOList);

    void showCoupon(CouponVO coupon);

    void showNotice(String notice);

    void showWechat(WechatEntity data);

}
