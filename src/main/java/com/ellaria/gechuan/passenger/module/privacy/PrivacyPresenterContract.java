/*
 * A Resettable presenter contract that also receives the user's chosen AgreementType through
 * onPrivacyOptionSelected.
 */
package com.ellaria.gechuan.passenger.module.privacy;

import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.constant.AgreementType;

public interface PrivacyPresenterContract extends Resettable {

    void onPrivacyOptionSelected(AgreementType selected);

}
