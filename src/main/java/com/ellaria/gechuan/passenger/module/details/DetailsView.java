/*
 * Receives results from DetailsPresenter: showList replaces the rows after a refresh, and
 * appendList adds a loaded page.
 */
package com.ellaria.gechuan.passenger.module.details;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.vo.DetailsVO;

import java.util.List;

public interface DetailsView extends MessageView<Object> {
    void showList(List<DetailsVO> items);

    void appendList(List<DetailsVO> items);

}
