/*
 * Runs the address search screen: an AddressInputView for typing, home and company shortcut rows,
 * and a result list fed by SelectAddressPresenter through the SelectAddressView callbacks.
 * onAttach injects the presenter and user manager, registers with EventBus and copies the
 * arguments into fields. Then onCreateView reads the address type and calls setupViews before
 * bindListeners, because bindListeners attaches to the adapter that setupViews creates. Text
 * submits call presenter.searchAddress, and list or shortcut taps call presenter.selectAddress,
 * after which onAddressSaved finishes the activity. Pause and resume are forwarded to the
 * presenter, and the EventBus registration is dropped in onDestroy.
 */
package com.ellaria.gechuan.passenger.module.selectaddress;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.AddressEntity;
import com.ellaria.gechuan.passenger.event.ValueMessage;
import com.ellaria.gechuan.passenger.module.carpool.selectline.SelectLineActivity;
import com.ellaria.gechuan.passenger.module.login.LoginActivity;
import com.ellaria.gechuan.passenger.module.selectcity.SelectCityActivity;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.LimitVO;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.util.AddressInputView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectAddressFragment extends AuthFragment implements SelectAddressView {

    @BindView(R.id.address_input_view)
    AddressInputView mAddressInputView;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.lay_common)
    View mLayCommon;
    @BindView(R.id.divider_below_common)
    View mDividerBelowCommon;
    @BindView(R.id.rv_address_list)
    RecyclerView mRvAddressList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_home_address)
    TextView tvHomeAddress;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    /**
     * Package-private so SelectAddressFragment_MembersInjector can assign it directly.
     */
    SelectAddressPresenter presenter;
    PassengerRepositoryImpl userManager;
    private AddressAdapter adapter;
    private AddressVO homeAddress, companyAddress;
    private AddressType addressType;
    private ServiceType carType;
    /**
     * Stays true until the first text submit, so an empty list delivered before any search does
     * not show the empty label.
     */
    private boolean initialState = true;
    /**
     * Search city for carpool, goods and airport-line services, taken from the KEY_LIMIT_CITY
     * argument.
     */
    private String limitCity;
    private String originUuid;

    /**
     * Uses the same keys as the activity's extras; the bundle is read in onAttach for most values
     * and in onCreateView for the address type.
     */
    public static SelectAddressFragment newInstance(AddressType addressType, String defaultCity, String limitCity, ServiceType carType, String targetSiteUUID, String originUUID) {
        Bundle args = new Bundle();
        SelectAddressFragment fragment = new SelectAddressFragment();
        args.putSerializable("ADDRESS_TYPE", addressType);
        args.putSerializable("DEFAULT_CITY", defaultCity);
        args.putSerializable("KEY_LIMIT_CITY", limitCity);
        args.putSerializable("CAR_TYPE", carType);
        args.putSerializable("KEY_TARGET_SITE_UUID", targetSiteUUID);
        args.putSerializable("KEY_ORIGIN_UUID_LIMIT_DEST", originUUID);
        fragment.setArguments(args);
        return fragment;
    }

    private void showCompanyHint() {
        mLayCommon.setVisibility(View.GONE);
        mDividerBelowCommon.setVisibility(View.GONE);
        mAddressInputView.setHint(R.string.hint_company_address);
        mAddressInputView.setImgIcon(R.drawable.office_icon);
    }

    /**
     * The home/company shortcut row and its divider show only when showCommonLine is true, which
     * setupViews passes for non-special car types.
     */
    private void showDestinationHint(boolean showCommonLine) {
        mLayCommon.setVisibility(showCommonLine ? View.VISIBLE : View.GONE);
        mDividerBelowCommon.setVisibility(showCommonLine ? View.VISIBLE : View.GONE);
        mAddressInputView.setHint(R.string.hint_dest_address);
        mAddressInputView.setImgIcon(R.drawable.dra_address_dest_flag);
    }

    private void showHomeHint() {
        mLayCommon.setVisibility(View.GONE);
        mDividerBelowCommon.setVisibility(View.GONE);
        mAddressInputView.setHint(R.string.hint_home_address);
        mAddressInputView.setImgIcon(R.drawable.home_icon);
    }

    private void showOriginHint(boolean showCommonLine) {
        mLayCommon.setVisibility(showCommonLine ? View.VISIBLE : View.GONE);
        mDividerBelowCommon.setVisibility(showCommonLine ? View.VISIBLE : View.GONE);
        mAddressInputView.setHint(R.string.hint_origin_address);
        mAddressInputView.setImgIcon(R.drawable.dra_address_origin_flag);
    }

    private void bindListeners() {
        mAddressInputView.setOnActionListener(new AddressInputView.OnActionListener() {
            @Override
            public void onInputClick() {
                // Special services pick from fixed lines, with the goods service marked by its own
                // start type; every other service opens the city picker.
                if (isSpecialCarType()) {
                    String from;
                    if (carType == ServiceType.GOODS) {
                        from = "START_TYPE_GOODS_ADDRESS";
                    } else {
                        from = "START_TYPE_SELECT_CITY";
                    }
                    SelectLineActivity.startWithLimitDest(getContext(), addressType, originUuid, from);
                } else {
                    SelectCityActivity.start(getContext(), addressType, carType);
                }
            }

            @Override
            public void onClearClick() {
                // Passes null for both text and city.
                presenter.searchAddress(null, null);
            }

            @Override
            public void onTextSubmit(String text) {
                // From here on an empty result list shows tvEmpty.
                initialState = false;
                // Example: a carpool screen started with limitCity set searches there even if the
                // input view shows another city.
                if (isSpecialCarType()) {
                    presenter.searchAddress(text, limitCity);
                } else {
                    presenter.searchAddress(text, mAddressInputView.getCity());
                }
            }

            @Override
            public void onCancel() {
                getActivity().finish();
            }
        });
        // adapter is non-null here only because setupViews ran first in onCreateView.
        adapter.setOnItemClickListener((position, v, item) -> onAddressItemClick(position, v, item));

    }

    private void setupViews() {
        adapter = new AddressAdapter(getContext());
        mRvAddressList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAddressList.setAdapter(adapter);
        // Both shortcuts stay disabled until showHomeAddress or showCompanyAddress enables them.
        mTvHome.setEnabled(false);
        mTvCompany.setEnabled(false);
        // addressType must be non-null; switching on a null enum throws NullPointerException.
        switch (addressType) {
            case ORIGIN:
                if (isSpecialCarType()) {
                    showOriginHint(false);
                } else {
                    showOriginHint(true);
                }
                break;
            case DESTINATION:
                if (isSpecialCarType()) {
                    showDestinationHint(false);
                } else {
                    showDestinationHint(true);
                }
                break;
            case HOME:
                showHomeHint();
                break;
            case COMPANY:
                showCompanyHint();
                break;
        }
    }

    // Carpool, goods and airport-line services pick addresses along fixed lines
    private boolean isSpecialCarType() {
        // A null carType, as left by startWithCity, matches none of these and yields false.
        return carType == ServiceType.CARPOOL || carType == ServiceType.GOODS || carType == ServiceType.AIRPORT_LINE;
    }


    private void onAddressItemClick(int position, View v, AddressVO item) {
        // List picks go through the same presenter call as shortcut taps, tagged with this
        // screen's address type.
        presenter.selectAddress(addressType, item);
    }

    @Override
    public void onLimitChecked(LimitVO limit) {
        // Null limits and non-destination screens change nothing; only a same-city limit on the
        // destination screen changes the input view.
        if (limit == null) {
            return;
        }
        if (addressType == AddressType.DESTINATION) {
            if (limit.isTheSameCity()) {
                mAddressInputView.setClick(false);
            }
        }
    }

    @Override
    public void showHomeAddress(AddressVO home) {
        this.homeAddress = home;
        mTvHome.setEnabled(true);
        // The row is enabled even for a null address, so tapping it then lets the user set a home
        // address; selected marks whether one exists.
        mTvHome.setSelected(home != null);

        if (home != null) {
            // An empty title shows the not_set text; a null address leaves the previous text
            // unchanged.
            tvHomeAddress.setText(TextUtils.isEmpty(home.getTitle()) ? getContext().getResources().getString(R.string.not_set) : home.getTitle());
        }
    }


    @Override
    public void showCompanyAddress(AddressVO company) {
        this.companyAddress = company;
        mTvCompany.setEnabled(true);
        mTvCompany.setSelected(company != null);

        if (company != null) {
            tvCompanyAddress.setText(TextUtils.isEmpty(company.getTitle()) ? getContext().getResources().getString(R.string.not_set) : company.getTitle());
        }

    }

    @Override
    public ServiceType getCarType() {
        return carType;
    }

    @Override
    public void showAddressList(List<AddressVO> list) {
        // Example: before any submit an empty list leaves tvEmpty as it was; after a submit it
        // makes tvEmpty visible. The list, null or not, is still handed to the adapter.
        if (list == null || list.size() <= 0) {
            if (!initialState) {
                tvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        adapter.setData(list);
    }

    @Override
    public void setInputText(String address, boolean single) {
        mAddressInputView.setText(address, single);
    }

    @Override
    public void onAddressSaved(AddressEntity entity) {
        // finish() does not destroy the fragment at once, so the presenter is still usable for
        // clearing history below.
        getActivity().finish();
        if (entity != null) {
            presenter.clearHistory();
        }
    }

    @Override
    public void setLoading(boolean cancelable) {
        mAddressInputView.showLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must finish before the presenter calls below, since presenter is set only by
        // injectMembers.
        DaggerSelectAddressComponent.newBuilder()
                .appComponent(Application.getAppComponent())
                .module(new SelectAddressModule(this))
                .build().injectMembers(this);
        // Paired with unregister in onDestroy so onUIEvent stops receiving after the fragment is
        // destroyed.
        EventBus.getDefault().register(this);
        carType = (ServiceType) getArguments().getSerializable("CAR_TYPE");
        String currentCity = (String) getArguments().getSerializable("DEFAULT_CITY");
        limitCity = (String) getArguments().getSerializable("KEY_LIMIT_CITY");
        String targetSiteUUID = (String) getArguments().getSerializable("KEY_TARGET_SITE_UUID");
        originUuid = (String) getArguments().getSerializable("KEY_ORIGIN_UUID_LIMIT_DEST");

        presenter.setCachedAddress(currentCity);
        // The target site UUID from startWithLimit or startWithOrigin is given to the presenter as
        // its city code.
        presenter.setCityCode(targetSiteUUID);
    }

    /**
     * A stored shortcut address is selected under this screen's address type, for example ORIGIN,
     * not HOME. If none is stored, a logged-in user gets a new picker to set it and everyone else
     * gets the login screen; both paths return without selecting.
     */
    @OnClick({R.id.lay_home, R.id.lay_company})
    public void onClick(View view) {
        AddressVO address = null;
        switch (view.getId()) {
            case R.id.lay_home:
                // The assignment inside the test keeps the stored address for the selectAddress
                // call after the switch.
                if ((address = homeAddress) == null) {
                    if (userManager.isLoggedIn()) {
                        SelectAddressActivity.startWithCarType(getContext(), AddressType.HOME, carType);
                    } else {
                        LoginActivity.start(getContext());
                    }
                    return;
                }
                break;
            case R.id.lay_company:
                if ((address = companyAddress) == null) {
                    if (userManager.isLoggedIn()) {
                        SelectAddressActivity.startWithCarType(getContext(), AddressType.COMPANY, carType);
                    } else {
                        LoginActivity.start(getContext());
                    }
                    return;
                }
                break;
            default:
                return;
        }
        presenter.selectAddress(addressType, address);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a field of the parent class.
        rootView = inflater.inflate(R.layout.fragment_select_address, container, false);
        ButterKnife.bind(this, rootView);
        // Read before setupViews, which switches on this value.
        this.addressType = (AddressType) getArguments().getSerializable("ADDRESS_TYPE");
        setupViews();
        bindListeners();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(ValueMessage msg) {
        // Only type 12 finishes the host activity; other types are ignored.
        switch (msg.type) {
            case 12:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void dismiss() {
        mAddressInputView.clearInput();
    }
}
