/*
 * Callbacks the presenter drives: showList delivers the loaded rows, while the loading and dismiss
 * calls come from MessageView.
 */
package com.ellaria.gechuan.passenger.module.custom;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.vo.CustomVO;

import java.util.List;

public interface CustomView extends MessageView<Object> {


    void showList(List<CustomVO> vos);

}
