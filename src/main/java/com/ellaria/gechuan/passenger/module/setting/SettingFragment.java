/*
 * Settings screen that routes taps to the address, logout, about, pricing rules, privacy and
 * update actions. In onAttach it builds a DaggerSettingComponent with itself as the SettingView,
 * so the presenter is set before any view or lifecycle callback uses it. On resume the presenter
 * calls showLogoutButton when the account is logged in, which sets loggedIn and shows the logout
 * row. Logout runs through a confirm dialog, then presenter.logout, and on success the presenter
 * calls back onLogoutSuccess, which clears the session and opens login.
 */
package com.ellaria.gechuan.passenger.module.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.api.ApiUrls;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.constant.AgreementType;
import com.ellaria.gechuan.passenger.module.login.LoginActivity;
import com.ellaria.gechuan.passenger.module.privacy.PrivacyActivity;
import com.ellaria.gechuan.passenger.module.setting.changeaddress.ChangeAddressActivity;
import com.ellaria.gechuan.passenger.module.web.H5Activity;
import com.ellaria.gechuan.passenger.util.AppUpdater;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

public class SettingFragment extends AuthFragment implements SettingView {

    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    /**
     * Assigned by SettingFragment_MembersInjector during onAttach.
     */
    SettingPresenter presenter;

    /**
     * Only showLogoutButton sets this and only onLogoutSuccess clears it, so it stays false until
     * the presenter confirms a login on resume.
     */
    private boolean loggedIn = false;

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();

        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLogoutButton() {
        loggedIn = true;
        llLogout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLogoutSuccess() {
        // showError is used here to show the success text.
        showError(R.string.logout_success);
        loggedIn = false;
        llLogout.setVisibility(View.GONE);
        // The session is cleared before login opens, so the login screen starts from cleared
        // stores.
        presenter.clearSession();
        LoginActivity.start(getContext());
    }

    private void confirmLogout(ConfirmDialog dialog) {
        dialog.dismiss();
        presenter.logout();
    }

    private void showLogoutDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.init();
        dialog.setTitle(getString(R.string.logout));
        dialog.setMessage(getString(R.string.sure_logout));
        // Cancel only closes the dialog. No logout request is sent.
        dialog.setNegativeButton(getString(R.string.cancel), ConfirmDialog::dismiss);
        // Confirm closes the dialog first, then starts the logout request.
        dialog.setPositiveButton(getString(R.string.confirm), d -> confirmLogout(d));
        dialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on each attach, which gives the fragment a new presenter every
        // time it is attached.
        DaggerSettingComponent.builder()
                .appComponent(Application.getAppComponent())
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.ll_address, R.id.ll_logout, R.id.ll_update, R.id.ll_rules, R.id.ll_about, R.id.ll_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // Changing the address needs a signed-in user. Without one, the click opens login.
                if (!loggedIn) {
                    LoginActivity.start(getContext());
                    return;
                }
                ChangeAddressActivity.start(getContext());
                break;

            case R.id.ll_logout:
                showLogoutDialog();
                break;

            case R.id.ll_about:
                // URL = base URL + about-us path + fixed query values for version, identify and
                // apptype. The version is a literal, not read from the package.
                String url = ApiUrls.getBaseUrl() + AgreementType.ABOUT_US.getFullUrl() + "&version=1.8.6&identify=2&apptype=2";
                H5Activity.start(getContext(), AgreementType.ABOUT_US, url);
                break;

            case R.id.ll_rules:
                // Uses the same base URL plus the pricing-rule path, with no extra query values.
                H5Activity.start(getContext(), AgreementType.PRICING_RULE, ApiUrls.getBaseUrl() + AgreementType.PRICING_RULE.getFullUrl());
                break;

            case R.id.ll_privacy:
                PrivacyActivity.Companion.start(getContext());
                break;

            case R.id.ll_update:
                AppUpdater.checkUpdate();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is an inherited field, and this assignment sets it.
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding here sets llLogout and the click handlers before onResume, so showLogoutButton
        // can use llLogout.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's pause runs after the base fragment's own pause.
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen comes back, so a login done elsewhere shows the logout row on
        // return.
        presenter.resume();
    }
}
