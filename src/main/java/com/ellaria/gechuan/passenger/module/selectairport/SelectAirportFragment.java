/*
 * Shows the airports of one city as a tappable list and records the tapped one as the pickup or
 * drop-off address. On attach it builds its component, receives a presenter and passes the default
 * city to it. Each resume asks the presenter to load airports and limits, which come back through
 * showAddresses and onLimitLoaded. Tapping a row hands the address and address type to the
 * presenter and closes the activity, and tapping the city label opens a city picker.
 */
package com.ellaria.gechuan.passenger.module.selectairport;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.selectcity.SelectCityActivity;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.LimitVO;

import java.util.List;

/**
 * 城市站点
 */
public class SelectAirportFragment extends AuthFragment implements SelectAirportView {

    @BindView(R.id.img_airport_icon)
    ImageView mImgAirportIcon;

    @BindView(R.id.tv_select_airport_city)
    TextView mTvSelectAirportCity;

    @BindView(R.id.rv_airport)
    RecyclerView mRvAirport;

    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    SelectAirportPresenter presenter;

    private AddressAdapter adapter;

    private ServiceType carType;

    private String defaultCity;

    private AddressType addressType;

    public SelectAirportFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to come before setDefaultCity, because presenter stays null until inject()
        // runs.
        SelectAirportComponentImpl.builder()
                .appComponent(Application.getAppComponent())
                .selectAirportModule(new SelectAirportModule(this))
                .build()
                .inject(this);
        // The arguments come from newInstance; without them getArguments() is null and these reads
        // throw NullPointerException.
        carType = (ServiceType) getArguments().getSerializable("CAR_TYPE");
        defaultCity = (String) getArguments().getSerializable("DEFAULT_CITY");
        addressType = (AddressType) getArguments().getSerializable("ADDRESS_TYPE");
        // Set here in onAttach so the presenter already has the city when onResume starts the
        // airport search.
        presenter.setDefaultCity(defaultCity);

    }

    @OnClick({R.id.tv_select_airport_city, R.id.tv_cancel})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.tv_select_airport_city:
                // Opens the city picker with this screen's address type and car type; the default
                // city is not passed on.
                SelectCityActivity.start(getActivity(), addressType, carType);
                break;
            case R.id.tv_cancel:
                getActivity().finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_select_airport, container, false);
        ButterKnife.bind(this, rootView);
        updateIcon();

        // Shows the city whose airports the presenter searches, since both come from the same
        // argument.
        mTvSelectAirportCity.setText(defaultCity);

        setupRecyclerView();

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
        // Runs both loads again on every resume, so coming back to the screen refreshes the list
        // and the limit.
        presenter.resume();
    }

    private void setupRecyclerView() {
        adapter = new AddressAdapter(getContext());
        mRvAirport.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAirport.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onAddressSelected);
    }

    private void onAddressSelected(int index, View view, AddressVO addressVO) {
        // The choice is saved before finish(), so it is stored before the screen closes.
        presenter.saveAddress(addressType, addressVO);
        getActivity().finish();
    }

    public static SelectAirportFragment newInstance(ServiceType carType, String defaultCity, AddressType type) {
        Bundle bundle = new Bundle();

        SelectAirportFragment fragment = new SelectAirportFragment();
        bundle.putSerializable("CAR_TYPE", carType);
        bundle.putSerializable("DEFAULT_CITY", defaultCity);
        bundle.putSerializable("ADDRESS_TYPE", type);

        fragment.setArguments(bundle);

        return fragment;
    }

    private void updateIcon() {
        // Only ORIGIN_PICK and DEST_SEND set an icon, and any other type leaves it unchanged.
        // addressType must be set, because a switch on null throws NullPointerException.
        switch (addressType) {
            case ORIGIN_PICK:
                mImgAirportIcon.setImageResource(R.drawable.dra_address_origin_flag);
                break;
            case DEST_SEND:
                mImgAirportIcon.setImageResource(R.drawable.dra_address_dest_flag);
                break;
        }
    }

    @Override
    public void onLimitLoaded(LimitVO limitVO) {
        // A null result changes nothing. When the limit reports a different city, the label stops
        // taking clicks, and nothing here makes it clickable again.
        if (limitVO == null) return;
        if (!limitVO.isTheSameCity()) {
            mTvSelectAirportCity.setClickable(false);
        }
    }

    @Override
    public void showAddresses(List<AddressVO> addresses) {
        // An empty list shows tv_empty instead of the list and leaves the adapter's old items in
        // place, hidden.
        if (addresses.isEmpty()) {
            mRvAirport.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mRvAirport.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);

            adapter.replaceAll(addresses);
        }
    }
}
