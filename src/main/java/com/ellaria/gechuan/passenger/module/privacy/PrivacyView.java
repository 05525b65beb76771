/*
 * View callbacks for the privacy screen: show an agreement option with its url, and receive the
 * presenter contract that handles selections.
 */
package com.ellaria.gechuan.passenger.module.privacy;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.constant.AgreementType;

public interface PrivacyView extends MessageView<PrivacyPresenterContract> {
    void showPrivacyOption(AgreementType type, String url);

    void setPresenter(PrivacyPresenterContract presenter);
}
