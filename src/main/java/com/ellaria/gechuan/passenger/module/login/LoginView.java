/*
 * Callbacks the presenter uses to drive the login screen; showError, setLoading and dismiss are
 * inherited from MessageView.
 */
package com.ellaria.gechuan.passenger.module.login;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.constant.AgreementType;

public interface LoginView extends MessageView<Object> {
    void showVerifySuccess();
    void updateCountdown(int i);
    void closeLogin();
    void openAgreement(AgreementType type, String config);

    void setImageDrag(boolean showConfirmDialog);
    void showForbiddenDialog(String message);
}
