/*
 * Adds to MessageView the one callback the presenter uses to deliver the converted coupon list.
 */
package com.ellaria.gechuan.passenger.module.selectcoupon;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;

import java.util.List;

public interface SelectCouponView extends MessageView<Object> {
    void showCoupons(List<CouponVO> coupons);
}
