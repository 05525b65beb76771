/*
 * Shows the cities open for a service and passes the pick on. start puts the address type and car
 * type into the intent, and onCreate reads them back. It then fills the list from one repository
 * call, whose string openCities parses and filters before showCities displays it. A failed call is
 * logged and shown as an empty list. Tapping a city starts the next picker with that city's name
 * and closes this screen.
 */
package com.ellaria.gechuan.passenger.module.selectcity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.BusinessEntity;
import com.ellaria.gechuan.passenger.data.entity.ResourcesEntity;
import com.ellaria.gechuan.passenger.module.selectaddress.SelectAddressActivity;
import com.ellaria.gechuan.passenger.module.selectairport.SelectAirportActivity;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;

/**
 * 选择城市: the open cities of the car type's business. A pick opens the address picker (the
 * airport picker for airport types) again in that city.
 */
public class SelectCityActivity extends PortraitActivity {
    /**
     * Chooses the next picker in onCitySelected.
     */
    private AddressType addressType;
    /**
     * Filters businesses in openCities and is forwarded to the next picker; null means no filter.
     */
    private ServiceType carType;
    private CityAdapter adapter;
    private TextView tvEmpty;
    private Subscription subscription;

    public static void start(Context context, AddressType addressType, ServiceType carType) {
        Intent starter = new Intent(context, SelectCityActivity.class);
        starter.putExtra("ADDRESS_TYPE", addressType);
        starter.putExtra("CAR_TYPE", carType);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        // Both are read back with getSerializableExtra under the keys start used; a missing extra
        // leaves the field null.
        addressType = (AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE");
        carType = (ServiceType) getIntent().getSerializableExtra("CAR_TYPE");
        tvEmpty = findViewById(R.id.tv_city_empty);
        RecyclerView rvCity = findViewById(R.id.rv_city);
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CityAdapter(this);
        rvCity.setAdapter(adapter);
        adapter.setOnItemClickListener((position, view, city) -> onCitySelected(city));
        // The open-city list: a JSON array of businesses, each with its cities
        subscription = Application.getAppComponent().getRecordRepository().getPrivacyPolicy()
                .map(this::openCities)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showCities, e -> {
                    common.util.log.Logger.error(e);
                    // Falling back to an empty list makes the empty text appear instead of a blank
                    // screen.
                    showCities(new ArrayList<>());
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            // Stops a late result from reaching the list after the screen is gone.
            subscription.unsubscribe();
        }
    }

    // Cities of the car type's business; without a car type every open city, each once
    private List<ResourcesEntity> openCities(String json) {
        List<ResourcesEntity> cities = new ArrayList<>();
        // Names already added: a city listed by several businesses is kept once, as the first of
        // them lists it.
        Set<String> names = new HashSet<>();
        List<BusinessEntity> businesses = JSON.parseArray(json, BusinessEntity.class);
        // A null parse result gives an empty list.
        if (businesses == null) return cities;
        for (BusinessEntity business : businesses) {
            // && binds tighter than ||, so the type check runs only with a car type set;
            // businesses without resources are always skipped.
            if (business.getResources() == null
                    || carType != null && business.getType() != ServiceType.getCode(carType)) continue;
            for (ResourcesEntity city : business.getResources()) {
                // Set.add returns false for a name already seen, so only the first listing of each
                // name is kept.
                if (names.add(city.getName())) cities.add(city);
            }
        }
        return cities;
    }

    private void showCities(List<ResourcesEntity> cities) {
        tvEmpty.setVisibility(cities.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.replaceAll(cities);
    }

    private void onCitySelected(ResourcesEntity city) {
        // ORIGIN_PICK and DEST_SEND go to the airport picker; every other type, null included,
        // goes to the address picker.
        if (addressType == AddressType.ORIGIN_PICK || addressType == AddressType.DEST_SEND) {
            SelectAirportActivity.start(this, addressType, carType, city.getName());
        } else {
            SelectAddressActivity.startWithCarTypeAndCity(this, addressType, carType, city.getName());
        }
        // Finishing here keeps this screen out of the back stack once the next picker is open.
        finish();
    }
}
