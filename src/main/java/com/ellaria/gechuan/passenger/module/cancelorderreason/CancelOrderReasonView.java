package com.ellaria.gechuan.passenger.module.cancelorderreason;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.vo.TagVO;

import java.util.List;

/**
 * The presenter drives this view; setLoading, dismiss and showError come from MessageView.
 */
public interface CancelOrderReasonView extends MessageView<Object> {

    /**
     * show order cancel reason list
     * @param tags
     */
    void showTags(List<TagVO> tags);

    /**
     * close current view
     */
    void closeScreen();
}
