/*
 * Lists the calls a holder of this view can make on the goods screen. They route addresses,
 * carpool lines, passengers, time, price evaluation and photo to the home or message panel, switch
 * panels, and open an order's detail.
 */
package com.ellaria.gechuan.passenger.module.home.goods;

import android.content.Context;

import com.ellaria.gechuan.passenger.common.base.BaseView;
import com.ellaria.gechuan.passenger.data.entity.GoodsEvaluationEntity;
import com.ellaria.gechuan.passenger.module.home.HomeState;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolLineVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;

public interface GoodsView extends BaseView<Object> {
    void showMsgText(String url);
    void clearMsgForm();
    /**
     * The HomeState argument picks the panel: GoodsFragment sends MESSAGE to the message panel and
     * every other state to home.
     */
    void showPassengerOnTab(PassengerVO passenger, HomeState state);
    void refreshPassengerOnTab(PassengerVO passenger, HomeState state);
    void switchTab(HomeState state);

    void showHomeAddress(AddressVO address);
    void showMsgAddress(AddressVO address);
    void showMsgAddressSelection(AddressVO address);

    void showHomeCarpoolLine(CarpoolLineVO carpoolLineVO);
    void updateHomeLine(CarpoolLineVO vo);
    void showMsgCarpoolLine(CarpoolLineVO vo);
    void showMsgLine(CarpoolLineVO vo);

    void resetMsgHolder();
    void setMsgTime(long currentTimeMillis);
    void showEvaluation(GoodsEvaluationEntity goodsEvaluationFee);
    void enableViews();
    void openOrderDetail(String carpoolNo);
    /**
     * Matches the fragment's own getContext, so GoodsFragment satisfies it without an override.
     */
    Context getContext();

}
