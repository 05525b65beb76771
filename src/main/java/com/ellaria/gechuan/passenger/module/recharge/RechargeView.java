/*
 * Callbacks that RechargePresenter uses to drive the screen: re-enable the charge button, start
 * WeChat or Alipay payment, and show the amount list; RechargeFragment implements them.
 */
package com.ellaria.gechuan.passenger.module.recharge;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.data.entity.WechatEntity;
import com.ellaria.gechuan.passenger.module.vo.MoneyVO;

import java.util.List;

public interface RechargeView extends MessageView<Object> {
    void resetChargeButton();

    void startWechatPay(WechatEntity entity);

    void startAlipayPay(String orderStr);

    void showMoneyList(List<MoneyVO> moneyList);
}
