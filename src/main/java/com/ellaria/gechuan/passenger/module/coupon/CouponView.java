/*
 * Callbacks that CouponPresenter uses: showCoupons replaces the list with page one, and
 * appendCoupons adds a later page.
 */
package com.ellaria.gechuan.passenger.module.coupon;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;

import java.util.List;

public interface CouponView extends MessageView<Object> {

    void showCoupons(List<CouponVO> coupons);

    void appendCoupons(List<CouponVO> coupons);

}
