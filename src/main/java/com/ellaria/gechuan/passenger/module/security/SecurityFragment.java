/*
 * Shows whether emergency contacts are set and switched on and whether recording is authorized,
 * and opens the emergency or recording screen on tap. onAttach injects the presenter before
 * onCreateView asks it for the recording flag. Each resume makes the presenter load the emergency
 * status and call showEmergencyStatus back here. That callback also caches the on/off flag used
 * when the emergency row is tapped.
 */
package com.ellaria.gechuan.passenger.module.security;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.module.recording.RecordingActivity;
import com.ellaria.gechuan.passenger.module.security.emergency.EmergencyActivity;
import com.ellaria.gechuan.passenger.module.vo.EmergencyStatusVO;

/**
 * 行程安全主界面
 */
public class SecurityFragment extends AuthFragment implements SecurityView {

    @BindView(R.id.tv_security)
    TextView mTvSecurity;
    @BindView(R.id.tv_security_status)
    TextView mTvSecurityStatus;
    @BindView(R.id.tv_security_text)
    TextView mTvSecurityText;
    @BindView(R.id.tvAuth)
    TextView tvAuth;
    SecurityPresenter presenter;

    /**
     * Last switch state reported by the presenter; it stays false until the first status arrives,
     * so an early tap opens the emergency screen in off mode.
     */
    public boolean emergencyOn = false;

    public static SecurityFragment newInstance() {
        Bundle args = new Bundle();
        SecurityFragment fragment = new SecurityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showEmergencyStatus(EmergencyStatusVO vo) {
        emergencyOn = vo.isEmergencyStatus();
        // The on/off line applies only once contacts are set, so it is hidden otherwise.
        if (vo.isIsSet()) {
            mTvSecurityStatus.setText(R.string.security_have_set);
            mTvSecurityText.setVisibility(View.VISIBLE);
            mTvSecurityText.setText(vo.isEmergencyStatus() ? R.string.security_open : R.string.security_not_open);
        } else {
            mTvSecurityStatus.setText(R.string.security_not_set);
            mTvSecurityText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onCreateView, which uses presenter; each attach builds a new component
        // and so a new presenter.
        SecurityComponentImpl.builder()
                .appComponent(Application.getAppComponent())
                .module(new SecurityModule(this))
                .build().inject(this);
    }

    @OnClick({R.id.rl_security, R.id.llRecord})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_security:
                // Passes the cached switch state as 1 for on and 0 for off.
                EmergencyActivity.start(getContext(), emergencyOn ? 1 : 0);
                break;
            case R.id.llRecord:
                RecordingActivity.Companion.start(getContext());
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_security, container, false);
        ButterKnife.bind(this, rootView);
        // Read once when the view is created, so a change to the stored flag shows only after the
        // view is rebuilt.
        boolean isRecordingAuth = presenter.isRecordingAuthorized();
        tvAuth.setText(isRecordingAuth ? "已授权" : "未授权");
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // resume() reloads the emergency status, so the status text is fetched again on every
        // resume.
        presenter.resume();
    }


}
