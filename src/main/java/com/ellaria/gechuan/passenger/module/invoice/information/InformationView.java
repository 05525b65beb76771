/*
 * Callbacks the presenter uses to report passenger data and submit outcomes; InformationFragment
 * implements them.
 */
package com.ellaria.gechuan.passenger.module.invoice.information;

import com.ellaria.gechuan.passenger.common.mvp.IBaseView;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;

public interface InformationView extends IBaseView<Object> {

    void onSubmitSuccess();

    void enableCommit();

    void showPassenger(PassengerVO passenger);
}
