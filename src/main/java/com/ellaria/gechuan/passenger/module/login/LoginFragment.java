/*
 * Phone-and-code login screen. onAttach builds a DaggerLoginComponent to fill presenter and
 * messageHelper. Then onCreateView binds the views and asks the presenter for config-driven
 * behaviour: the captcha dialog and the secure-window flag. User actions go to LoginPresenter,
 * which calls back through LoginView methods such as updateCountdown, openAgreement and
 * closeLogin. The login button stays enabled only while both fields are non-empty and the
 * agreement box is ticked.
 */
package com.ellaria.gechuan.passenger.module.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.constant.AgreementType;
import com.ellaria.gechuan.passenger.module.web.H5Activity;
import com.ellaria.gechuan.passenger.util.PhoneUtils;
import com.ellaria.gechuan.passenger.view.dialog.CaptchaDialog;
import com.ellaria.gechuan.utils.MyEditText;
import com.ellaria.gechuan.utils.PreferenceHelper;
import com.ellaria.gechuan.utils.ToastUtils;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

/**
 * 登录界面
 */
public class LoginFragment extends AuthFragment implements LoginView {
    /**
     * Set by LoginFragmentMembersInjector during onAttach; every later lifecycle method and click
     * handler assumes it is non-null.
     */
    LoginPresenter presenter;
    PreferenceHelper messageHelper;

    @BindView(R.id.et_login_phone)
    MyEditText mEtLoginPhone;
    @BindView(R.id.et_login_verify)
    MyEditText mEtLoginVerify;
    @BindView(R.id.tx_login_verify_btn)
    TextView mTxLoginVerifyBtn;
    @BindView(R.id.btn_login)
    TextView mBtnLogin;
    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;

    private CaptchaDialog verifyDialog;
    /**
     * Mirrors the last setImageDrag value. verifyDialog is only created when this is true, so code
     * must check it before touching verifyDialog.
     */
    private boolean showConfirmDialog = true;

    /**
     * Starts false, so the login button is disabled until the user ticks cbAgreement.
     */
    private boolean agreementChecked = false;
    /**
     * 控制按钮是否可以点击
     */
    private void updateLoginButton() {
        // Called on each text change and on each checkbox change. For example, with phone and code
        // both filled but the box unticked, the button remains disabled.
        mBtnLogin.setEnabled(isInputValid() && agreementChecked);
    }

    private void setupViews() {
        // Triggers setImageDrag synchronously through the presenter, which sets showConfirmDialog
        // and possibly creates verifyDialog before any click can arrive.
        presenter.updateDragState();
        if (!presenter.isScreenshotAllowed()) {
            // When the config forbids screenshots, FLAG_SECURE keeps the window out of screenshots
            // and recordings.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        mEtLoginPhone.setOnTextContextPasteListener(() -> {
        });
        mEtLoginVerify.setOnTextContextPasteListener(() -> {
        });
    }

    private boolean isInputValid() {
        return !TextUtils.isEmpty(mEtLoginPhone.getText().toString()) &&
                !TextUtils.isEmpty(mEtLoginVerify.getText().toString());
    }

    private void sendIdentifyCode() {
        // Invoked as the captcha dialog's listener, so the dialog is closed before the code
        // request starts.
        verifyDialog.dismiss();
        presenter.sendIdentifyCode(mEtLoginPhone.getText().toString());
    }

    @Override
    public void setImageDrag(boolean showConfirmDialog) {
        this.showConfirmDialog = showConfirmDialog;
        // verifyDialog stays null when the flag is false; the send-code branch in onClick relies
        // on that pairing.
        if (showConfirmDialog) {
            verifyDialog = new CaptchaDialog(getActivity());
        }
    }

    @Override
    public void openAgreement(AgreementType type, String config) {
        // The config string is parsed as JSON. USER_AGREEMENT reads serviceAgreementUrl, and every
        // other type falls through to privacyPolicyUrl.
        JSONObject object = JSON.parseObject(config);
        if (type == AgreementType.USER_AGREEMENT) {
            H5Activity.start(getContext(), AgreementType.USER_AGREEMENT, object.getString("serviceAgreementUrl"));
        } else {
            H5Activity.start(getContext(), AgreementType.PRIVACY_POLICY, object.getString("privacyPolicyUrl"));
        }
    }

    @Override
    public void showForbiddenDialog(String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.build();
        confirmDialog.setTitle(getString(R.string.forbid_accout));
        confirmDialog.setMessage(message);
        // The left button dismisses the dialog and dials support; the right button only dismisses
        // it.
        confirmDialog.setLeftButton(getString(R.string.contract_custom), this::onContactService);
        confirmDialog.setRightButton(getString(R.string.continue_know), ConfirmDialog::dismiss);
        confirmDialog.show();
    }

    private void onContactService(ConfirmDialog dialog) {
        dialog.dismiss();
        // Falls back to the app_config_contact_us_phone string resource when the configured
        // service number is empty or null.
        PhoneUtils.callPhone(getContext(), TextUtils.isEmpty(presenter.getContactPhone())? getString(R.string.app_config_contact_us_phone) : presenter.getContactPhone());
    }

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showVerifySuccess() {
        ToastUtils.getInstance().showToast(getResources().getString(R.string.verification_code_success));
    }

    @Override
    public void updateCountdown(int i) {
        // Zero or less means the countdown has ended: the button shows re_send and accepts clicks
        // again. The presenter's resume passes -1 to force this state.
        if (i <= 0) {
            mTxLoginVerifyBtn.setText(R.string.re_send);
            mTxLoginVerifyBtn.setEnabled(true);
        } else {
            mTxLoginVerifyBtn.setText(getString(R.string.second, i));
            mTxLoginVerifyBtn.setEnabled(false);
        }
    }

    @Override
    public void closeLogin() {
        // Clears the activity's static flag first, so the pause caused by finishing shows no
        // anti-hijacking toast.
        LoginActivity.warnOnPause = false;
        getActivity().finish();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Builds a fresh component on every attach; the presenter and helper must be injected
        // here, before onCreateView calls setupViews.
        DaggerLoginComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setLoginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @OnCheckedChanged(R.id.cbAgreement)
    public void onCheckChanged(boolean b) {
        agreementChecked = b;
        updateLoginButton();
    }

        @OnClick({R.id.btn_login, R.id.tx_login_verify_btn, R.id.iv_top_left, R.id.tvAgreement})
    public void onClick(View view) {
        switch (view.getId()) {
            // Validates the phone locally: empty input shows phone_number_empty, and a failed
            // format check shows phone_number_error. Only a valid number leads to either the
            // captcha dialog or a direct code request.
            case R.id.tx_login_verify_btn: {
                if (TextUtils.isEmpty(mEtLoginPhone.getText().toString())) {
                    showError(R.string.phone_number_empty);
                } else if (!com.ellaria.gechuan.utils.PhoneUtils.isPhoneNumber(mEtLoginPhone.getText().toString())) {
                    showError(R.string.phone_number_error);
                } else {
                    // When the captcha is enabled, sendIdentifyCode runs only after the dialog
                    // reports success.
                    if (showConfirmDialog) {
                        verifyDialog.build();
                        verifyDialog.setListener(this::sendIdentifyCode);
                        verifyDialog.show();
                    } else {
                        presenter.sendIdentifyCode(mEtLoginPhone.getText().toString());
                    }
                }
                break;
            }
            case R.id.iv_top_left: {
                closeLogin();
                break;
            }
            case R.id.btn_login: {
                presenter.login(mEtLoginPhone.getText().toString(), mEtLoginVerify.getText().toString());
                break;
            }
            case R.id.tvAgreement: {
                // Cleared so the pause caused by opening the agreement page does not raise the
                // anti-hijacking toast.
                LoginActivity.warnOnPause = false;
                presenter.loadAgreement(AgreementType.USER_AGREEMENT);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, rootView);
        // Runs after ButterKnife.bind, because setupViews uses the bound edit texts;
        // updateLoginButton then sets the initial disabled state.
        setupViews();
        updateLoginButton();
        return rootView;
    }

    @OnTextChanged({R.id.et_login_phone, R.id.et_login_verify})
    public void onEditTextChanged(CharSequence text) {
        updateLoginButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Sets the stored last-send time to 0, which makes the presenter's resume skip restoring
        // the countdown on a later screen.
        presenter.resetCountdown();
    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Lets the presenter restart a countdown still in progress from a code sent less than 60
        // seconds ago.
        presenter.resume();
    }
}
