/*
 * Runs the line-selection screen: it loads carpool lines, shows them in an indexed city list with
 * a footer, filters them as the user types and routes a tapped line onward. onAttach injects the
 * presenter and, based on the arguments, asks it for nearby lines or for lines tied to an origin
 * id. onCreateView creates the adapter and the search pipeline. The presenter answers through
 * onLinesLoaded, which stores the list that filterCities searches. onCityClicked reports the
 * choice to the presenter, then opens address selection or the home screen, posts an event, or
 * closes, depending on START_TYPE and the entity's type.
 */
package com.ellaria.gechuan.passenger.module.carpool.selectline;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.CarpoolLineEntity;
import com.ellaria.gechuan.passenger.event.ValueMessage;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.passenger.module.selectaddress.SelectAddressActivity;
import com.ellaria.gechuan.passenger.util.ResourceUtils;
import com.ellaria.gechuan.passenger.util.SpecialCharInputFilter;
import com.ellaria.gechuan.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectLineFragment extends AuthFragment implements SelectLineView {

    @Inject
    SelectLinePresenter presenter;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.et_city)
    EditText etCity;

    @BindView(R.id.ll_city)
    LinearLayout llCity;

    @BindView(R.id.indexable_layout)
    IndexableLayout indexableLayout;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private AddressType addressType;
    /**
     * Full list from the last onLinesLoaded call; filterCities always searches this list, not the
     * subset currently shown.
     */
    private List<CarpoolLineEntity> lines;
    private String startType;
    /**
     * Set only in the START_TYPE_SELECT_CITY and START_TYPE_GOODS_ADDRESS destination modes and
     * null otherwise; passed on to SelectAddressActivity.startWithOrigin.
     */
    private String limitOriginUuid;

    private CityAdapter adapter;

    private SelectLineFooterAdapter footerAdapter;

    /**
     * Kept so onDestroyView can stop the search stream.
     */
    private Subscription searchSubscription;

    public static SelectLineFragment newOriginInstance(AddressType addressType, String originLineId) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("ADDRESS_TYPE", addressType);
        arguments.putString("ORIGIN_UUID", originLineId);
        SelectLineFragment instance = new SelectLineFragment();
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Builder for the destination modes started from city selection or goods address; onAttach
     * loads lines using limitDestUuid, not originLineId.
     */
    public static SelectLineFragment newLimitedInstance(AddressType addressType, String originLineId, String limitDestUuid,String startType) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("ADDRESS_TYPE", addressType);
        arguments.putString("ORIGIN_UUID", originLineId);
        arguments.putString("START_TYPE", startType);
        arguments.putString("KEY_ORIGIN_UUID_LIMIT_DEST", limitDestUuid);
        SelectLineFragment instance = new SelectLineFragment();
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Rebuilds the shown list from lines for the query and swaps it into the adapter; the index
     * bar is hidden on every call, including one with an empty query.
     */
    private void filterCities(CharSequence info) {
        List<CarpoolLineEntity> lineEntityList = new ArrayList<>();

        indexableLayout.setIndexBarVisibility(false);

        // An empty query shows the whole list again.
        if (TextUtils.isEmpty(info)) {
            lineEntityList = lines;
        } else {
            lineEntityList.clear();
            for (int i = 0; i < lines.size(); i++) {
                if ((TextUtils.isEmpty(lines.get(i).getName()) || TextUtils.isEmpty(lines.get(i).getPinyin()))) {
                    if (lines.get(i).getCityName().contains(info)
                            || lines.get(i).getPinyin().startsWith(info.toString())) {
                        lineEntityList.add(lines.get(i));
                    }
                }
            }
        }
        // The other-city footer is removed on any search, including one that clears the text; only
        // onLinesLoaded adds a footer.
        if (footerAdapter != null) {
            indexableLayout.removeFooterAdapter(footerAdapter);
        }
        // When nothing matches, the empty view is shown and the list hidden, and the adapter keeps
        // its previous data.
        if (lineEntityList.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            llCity.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            llCity.setVisibility(View.VISIBLE);
            adapter.setData(lineEntityList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Single placeholder entity whose only set field is the other_city_open city name; CityAdapter
     * ignores header taps on a row with that name.
     */
    private List<CarpoolLineEntity> buildOtherCityEntries() {
        List<CarpoolLineEntity> listPerfect = new ArrayList<>();
        CarpoolLineEntity carpoolLineEntity = new CarpoolLineEntity();
        carpoolLineEntity.setCityName(getString(R.string.other_city_open));
        listPerfect.add(carpoolLineEntity);
        return listPerfect;
    }

    /**
     * Uses adapter, which is created in setupRecycler, so onCreateView calls that method first.
     */
    private void setupSearch() {
        adapter.setLineClickListener(this::onCityClicked);
        if (addressType == AddressType.DESTINATION) {
            etCity.setHint(ResourceUtils.getString(R.string.search_destination_city_hint));
        }
        etCity.setFilters(new InputFilter[]{new SpecialCharInputFilter()});
        // skip(1) drops the current text that textChanges emits on subscription, and debounce
        // waits for a 400 ms pause in typing, so typing "bei" quickly triggers one filter for
        // "bei" rather than three. debounce delivers on another scheduler, so observeOn moves
        // results back to the main thread before filterCities touches views.
        searchSubscription = com.jakewharton.rxbinding.widget.RxTextView.textChanges(etCity).skip(1).debounce(400L, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.android.
                        schedulers.AndroidSchedulers.mainThread())//在主线程中执行
                .filter((event) -> {
                    // Passes non-blank text and fully empty text. Text of only spaces, e.g. "  ",
                    // is dropped, so the list stays as it was.
                    String info = event.toString().trim();
                    return info.length() > 0 || event.length() == 0;
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(event -> {
                            // An error in the stream is logged by the handler below and ends the
                            // subscription, after which typing no longer filters.
                            filterCities(event);
                        }
                        , throwable -> common.util.log.Logger.error(throwable)
                );
    }

    private void setupRecycler() {
        indexableLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CityAdapter(getContext());
        indexableLayout.setAdapter(adapter);
        indexableLayout.setCompareMode(0);
    }

    /**
     * The presenter hears every selection first, and the rest depends on startType and
     * entity.getType(). Type 1 opens SelectAddressActivity limited to the entity's name, limit
     * city and uuid. It uses startWithLimit for ORIGIN and startWithOrigin plus limitOriginUuid
     * for other address types.
     */
    private void onCityClicked(final CarpoolLineEntity entity) {
        presenter.onLineSelected(addressType, entity);
        // City-selection mode keeps this screen open, and a non-type-1 entity opens MainActivity.
        if ("START_TYPE_SELECT_CITY".equals(startType)) {
            if (entity.getType() == 1) {
                if (addressType == AddressType.ORIGIN) {
                    SelectAddressActivity.startWithLimit(getContext(),
                            addressType, ServiceType.CARPOOL, entity.getName(),entity.getLimitCity(), entity.getUuid());
                } else {
                    SelectAddressActivity.startWithOrigin(getContext(),
                            addressType, ServiceType.CARPOOL, entity.getName(),entity.getLimitCity(), entity.getUuid(), limitOriginUuid);
                }
            } else {
                MainActivity.start(getActivity());
            }
        } else if ("START_TYPE_GOODS_ADDRESS".equals(startType)) {
            // Goods mode uses ServiceType.GOODS. A non-type-1 entity posts ValueMessage(12) on the
            // default EventBus instead of navigating.
            if (entity.getType() == 1) {
                if (addressType == AddressType.ORIGIN) {
                    SelectAddressActivity.startWithLimit(getContext(),
                            addressType, ServiceType.GOODS, entity.getName(),entity.getLimitCity(), entity.getUuid());
                } else {
                    SelectAddressActivity.startWithOrigin(getContext(),
                            addressType, ServiceType.GOODS, entity.getName(),entity.getLimitCity(), entity.getUuid(), limitOriginUuid);
                }
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(new ValueMessage(12));
            }
        } else {
            // Default mode closes the host activity on every path; for a type-1 entity it does so
            // before starting address selection.
            if (entity.getType() == 1) {
                if (addressType == AddressType.ORIGIN) {
                    getActivity().finish();
                    SelectAddressActivity.startWithLimit(getContext(),
                            addressType, ServiceType.CARPOOL, entity.getName(),entity.getLimitCity(), entity.getUuid());
                } else {
                    getActivity().finish();
                    SelectAddressActivity.startWithOrigin(getContext(),
                            addressType, ServiceType.CARPOOL, entity.getName(),entity.getLimitCity(), entity.getUuid(), limitOriginUuid);
                }
            } else {
                getActivity().finish();
            }
        }
    }


    public static SelectLineFragment newLocationInstance(AddressType addressType, double lat, double lng) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("ADDRESS_TYPE", addressType);
        arguments.putDouble("PAX_LAT", lat);
        arguments.putDouble("PAX_LNG", lng);
        SelectLineFragment instance = new SelectLineFragment();
        instance.setArguments(arguments);
        return instance;
    }

    public static SelectLineFragment newLocationTypeInstance(AddressType addressType, double lat, double lng, String startType) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("ADDRESS_TYPE", addressType);
        arguments.putDouble("PAX_LAT", lat);
        arguments.putDouble("PAX_LNG", lng);
        arguments.putString("START_TYPE", startType);
        SelectLineFragment instance = new SelectLineFragment();
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Uses adapter and indexableLayout from onCreateView, so the presenter must call it after the
     * view exists. Each call adds a new footer adapter built over the current adapter.
     */
    @Override
    public void onLinesLoaded(List<CarpoolLineEntity> lines) {
        this.lines = lines;
        adapter.setData(lines);
        footerAdapter = new SelectLineFooterAdapter(getActivity(), adapter,
                null, null,
                buildOtherCityEntries());
        indexableLayout.addFooterAdapter(footerAdapter);
    }

    /**
     * Injection runs first so that presenter is set before the load calls below. ORIGIN and
     * ORIGIN_PICK load lines near PAX_LAT and PAX_LNG, each 0.0 when absent. Other types load by
     * an origin id: in the two named start modes it comes from KEY_ORIGIN_UUID_LIMIT_DEST and also
     * sets limitOriginUuid, and otherwise it comes from ORIGIN_UUID.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerSelectLineComponent.Builder builder = DaggerSelectLineComponent.builder();
        builder.appComponent(Application.getAppComponent());
        builder.fragmentModule(new SelectLineModule(this));
        SelectLineComponent component = builder.build();
        component.inject(this);
        addressType = (AddressType) getArguments().getSerializable("ADDRESS_TYPE");
        startType = getArguments().getString("START_TYPE");
        String originUuid;
        if (addressType == AddressType.ORIGIN || addressType == AddressType.ORIGIN_PICK) {
            double latitude = getArguments().getDouble("PAX_LAT");
            double longitude = getArguments().getDouble("PAX_LNG");
            presenter.loadNearbyLines(latitude, longitude);
        } else {
            if (!"START_TYPE_SELECT_CITY".equals(startType) && !"START_TYPE_GOODS_ADDRESS".equals(startType)) {
                originUuid = getArguments().getString("ORIGIN_UUID");
            }else{
                originUuid = getArguments().getString("KEY_ORIGIN_UUID_LIMIT_DEST");
                limitOriginUuid = originUuid;
            }
            presenter.loadLinesByCity(originUuid);
        }

    }

    /**
     * Only tv_cancel is bound here, and it closes the host activity.
     */
    @OnClick({R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                getActivity().finish();
                break;
        }
    }

    /**
     * The title bar gets an elevation and translationZ of 3 dp, converted to pixels. setupRecycler
     * must run before setupSearch because setupSearch registers the click listener on the adapter.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_line, container, false);
        ButterKnife.bind(this, rootView);
        androidx.core.view.ViewCompat.setElevation(llTitle, DensityUtils.dp2px(getContext(), 3.0F));
        androidx.core.view.ViewCompat.setTranslationZ(llTitle, DensityUtils.dp2px(getContext(), 3.0F));
        setupRecycler();
        setupSearch();
        return rootView;
    }

    /**
     * Unsubscribing stops the text stream before the views go away, so a pending debounced query
     * cannot reach filterCities.
     */
    @Override
    public void onDestroyView() {
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
            searchSubscription = null;
        }
        super.onDestroyView();
    }

    /**
     * pause and resume are forwarded so the presenter follows the fragment's visibility.
     */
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
}
