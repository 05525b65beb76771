/*
 * Shows the saved home and company addresses as two labels and opens the address picker when
 * either row is tapped. onAttach builds a component and injects the presenter, and onCreateView
 * binds the views. onResume and onPause hand control to the presenter, which calls back showHome,
 * showCompany and setCity. The city it reports is kept and passed to the picker along with the
 * chosen address type.
 */
package com.ellaria.gechuan.passenger.module.setting.changeaddress;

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
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.module.selectaddress.SelectAddressActivity;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;

public class ChangeAddressFragment extends AuthFragment implements ChangeAddressView {

    ChangeAddressPresenter presenter;

    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    /**
     * Stays null until the presenter's pickup lookup calls setCity, so a tap before then passes
     * null to the picker.
     */
    private String city;

    public static ChangeAddressFragment newInstance() {

        Bundle args = new Bundle();

        ChangeAddressFragment fragment = new ChangeAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showHome(AddressVO address) {
        // A null address clears the label, and the presenter passes null for both rows when the
        // address load fails.
        tvHome.setText(address != null ? address.getTitle() : null);
    }

    @Override
    public void showCompany(AddressVO address) {
        tvCompany.setText(address != null ? address.getTitle() : null);
    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView and onResume, because onResume and onPause
        // call presenter, and the component is what sets it.
        ChangeAddressComponent component = DaggerChangeAddressComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new ChangeAddressModule(this))
                .build();

        component.inject(this);
    }

    @OnClick({R.id.ll_home, R.id.ll_company})
    public void onClick(View view) {
        // Each case passes the remembered city, so the picker opens in the city from the last
        // pickup lookup.
        switch (view.getId()) {
            case R.id.ll_home:
                SelectAddressActivity.startWithCity(getContext(), AddressType.HOME,city);
                break;
            case R.id.ll_company:
                SelectAddressActivity.startWithCity(getContext(), AddressType.COMPANY,city);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_changeaddress, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    /**
     * onPause calls pause and onResume calls resume, so the addresses reload every time the
     * screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }
}
