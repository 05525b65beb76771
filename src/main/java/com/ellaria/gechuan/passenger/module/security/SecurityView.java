/*
 * Screen contract the presenter calls to show emergency-contact status, extending MessageView.
 */
package com.ellaria.gechuan.passenger.module.security;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.vo.EmergencyStatusVO;

/**
 * 设置紧急联系人home界面
 */
public interface SecurityView extends MessageView<Object> {

    void showEmergencyStatus(EmergencyStatusVO vo);
}
