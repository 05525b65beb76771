/*
 * Lists the callbacks CostDetailPresenter uses: showFare for a carpool FareEntity and
 * showCostDetail for a converted order cost. The setLoading and dismiss calls the presenter also
 * makes come from MessageView.
 */
package com.ellaria.gechuan.passenger.module.costdetail;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.data.entity.FareEntity;
import com.ellaria.gechuan.passenger.module.vo.CostVO;

public interface CostDetailView extends MessageView<Object> {

    void showFare(FareEntity fare);
    void showCostDetail(CostVO cost);

}
