/*
 * Callbacks that EmergencyPresenter uses to deliver loaded emergency info and to report a
 * successful delete. The same view is passed to handleError as a MessageView.
 */
package com.ellaria.gechuan.passenger.module.security.emergency;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.vo.EmergencyInfoVO;

public interface EmergencyView extends MessageView<Object> {

    void onEmergencyInfoLoaded(EmergencyInfoVO emergencyVO);

    void onMemberRemoved();

}
