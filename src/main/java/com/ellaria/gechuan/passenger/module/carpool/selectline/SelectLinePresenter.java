/*
 * Loads carpool lines for the line-picking screen and records which line the user chose. Both load
 * methods query CarpoolRepository off the main thread. They turn loading on when subscribed and
 * dismiss it when the stream ends. They then regroup the flat result into one entry per city and
 * pass it to view.onLinesLoaded. HomePresenter supplies the step index, seat count and service
 * type, which decide which query runs and where a selection is written. onLineSelected writes to
 * CarpoolRepository's cache, AddressRepository and HomePresenter.
 */
package com.ellaria.gechuan.passenger.module.carpool.selectline;

import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.CarpoolLineEntity;
import com.ellaria.gechuan.passenger.module.vo.CarpoolLineVO;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectLinePresenter extends BasePresenter implements Resettable {

    private final SelectLineView view;
    private final CarpoolRepository lineRepository;

    /**
     * Read for step index, seat count and service type, and written with the chosen line for GOODS
     * orders.
     */
    private final HomePresenter orderState;
    /**
     * Only its pickup and destination are touched here, and only to clear them.
     */
    private final AddressRepository navigator;

    SelectLinePresenter(SelectLineView view, CarpoolRepository lineRepository, AddressRepository navigator, HomePresenter orderState) {
        this.view = view;
        this.lineRepository = lineRepository;
        this.navigator = navigator;
        this.orderState = orderState;
    }

    @Override
    public void pause() {
        super.pause();
    }

    /**
     * Nothing restarts on resume; loads start only from the explicit load calls.
     */
    @Override
    public void resume() {

    }

    /**
     * The typed query runs only when the step index is 2 and the seat count is 2, and it passes
     * that count. For example, step 2 with 1 seat, or step 1 with 2 seats, falls back to
     * loadLines(cityName). Errors are only logged, so the view gets no onLinesLoaded call, while
     * dismiss still runs through doAfterTerminate.
     */
    public void loadLinesByCity(String cityName) {
        // A fresh list per call, filled by groupLinesByCity, so results from two overlapping calls
        // are never mixed into one list.
        List<CarpoolLineEntity> data = new ArrayList<CarpoolLineEntity>();
        (orderState.getStepIndex() == 2 && orderState.getSeatCount() == 2
                ? lineRepository.loadLinesByType(cityName, orderState.getSeatCount())
                : lineRepository.loadLines(cityName))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(view::dismiss)
                .subscribe(lineEntities -> groupLinesByCity(data, lineEntities), throwable -> common.util.log.Logger.error(throwable));
    }

    /**
     * Passes coordinates in lng, lat order, then the current step index and seat count, with a
     * fixed last argument of 0. RxSchedulers.applySchedulers supplies the threading, and grouping
     * and error handling match loadLinesByCity.
     */
    public void loadNearbyLines(double lng, double lat) {
        List<CarpoolLineEntity> data = new ArrayList<CarpoolLineEntity>();
        lineRepository.loadNearbyLines(lng, lat,
                orderState.getStepIndex(),
                orderState.getSeatCount(),
                0)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showNearbyLoading)
                .doAfterTerminate(view::dismiss)
                .subscribe(lineEntities -> groupNearbyLinesByCity(data, lineEntities), throwable -> common.util.log.Logger.error(throwable));
    }

    /**
     * Caching happens only for CARPOOL and AIRPORT_LINE. On every path through these branches, the
     * line is cached under addressType itself.
     */
    public void onLineSelected(AddressType addressType, CarpoolLineEntity line) {

        if(orderState.getServiceType() == ServiceType.CARPOOL || orderState.getServiceType() == ServiceType.AIRPORT_LINE) {
            if (addressType != AddressType.ORIGIN && addressType != AddressType.ORIGIN_PICK) {
                if (addressType == AddressType.ORIGIN_PICK) {
                    lineRepository.cacheLine(AddressType.ORIGIN_PICK, line);
                } else {
                    lineRepository.cacheLine(addressType, line);
                }
            } else {
                lineRepository.cacheLine(addressType, line);
            }
        }

        // Built on every call, though only the two GOODS paths below store it.
        CarpoolLineVO lineVO = CarpoolLineVO.createFrom(line);
        // For GOODS the line is stored in the order state; every other service returns early and
        // never reaches the final setCompanyAddress(null).
        if (addressType == AddressType.ORIGIN || addressType == AddressType.ORIGIN_PICK) {
            if (orderState.getServiceType() == ServiceType.GOODS) {
                orderState.setOutboundCarpoolLine(lineVO);
                orderState.setHomeAddress(null);
                orderState.setInboundCarpoolLine(null);
            } else {
                navigator.setPickup(null);
                navigator.setDestination(null);
                lineRepository.cacheLine(AddressType.DESTINATION, null);
                return;
            }
        } else {
            if (orderState.getServiceType() != ServiceType.GOODS) {
                navigator.setDestination(null);
                return;
            } else {
                orderState.setInboundCarpoolLine(lineVO);
            }
        }
        orderState.setCompanyAddress(null);
    }

    /**
     * Runs on subscribe for loadLinesByCity and turns the view's loading state on.
     */
    private void showLoading() {
        view.setLoading(true);
    }

    /**
     * Buckets payload by getCityName in a HashMap, then emits one new CarpoolLineEntity per city
     * holding only the city name and that city's lines as its area list. Example: lines A and B in
     * city P and C in city Q give two entries, P with [A, B] and Q with [C]. City order follows
     * HashMap iteration, not input order, while lines inside a city keep input order. An empty
     * payload still calls onLinesLoaded, with an empty list.
     */
    private void groupLinesByCity(List<CarpoolLineEntity> data, List<CarpoolLineEntity> payload) {
        Map<String, List<CarpoolLineEntity>> map = new HashMap<>();
        for (CarpoolLineEntity line : payload) {
            // The first line seen for a city creates its list; later lines of that city are
            // appended to it. A null city name is a valid HashMap key, so those lines form their
            // own group.
            if(map.get(line.getCityName()) == null) {
                List<CarpoolLineEntity> lines = new ArrayList<>();
                lines.add(line);
                map.put(line.getCityName(), lines);
            } else {
                map.get(line.getCityName()).add(line);
            }
        }
        for(String key : map.keySet()) {
            CarpoolLineEntity line = new CarpoolLineEntity();
            line.setCityName(key);
            line.setAreaList(map.get(key));
            data.add(line);
        }

        view.onLinesLoaded(data);
    }

    /**
     * Runs on subscribe for loadNearbyLines and turns the view's loading state on.
     */
    private void showNearbyLoading() {
        view.setLoading(true);
    }

    /**
     * Same steps as groupLinesByCity, so a change to the grouping has to be made in both methods.
     */
    private void groupNearbyLinesByCity(List<CarpoolLineEntity> data, List<CarpoolLineEntity> payload) {
        Map<String, List<CarpoolLineEntity>> map = new HashMap<>();
        for (CarpoolLineEntity line : payload) {
            if(map.get(line.getCityName()) == null) {
                List<CarpoolLineEntity> lines = new ArrayList<>();
                lines.add(line);
                map.put(line.getCityName(), lines);
            } else {
                map.get(line.getCityName()).add(line);
            }
        }
        for(String key : map.keySet()) {
            CarpoolLineEntity line = new CarpoolLineEntity();
            line.setCityName(key);
            line.setAreaList(map.get(key));
            data.add(line);
        }

        view.onLinesLoaded(data);
    }

}
