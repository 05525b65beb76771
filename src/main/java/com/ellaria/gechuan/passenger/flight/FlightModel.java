/*
 * Holds flight-screen state and forwards tag, feedback and ad requests to PassengerApi. Recent
 * flight numbers are cached in memory and mirrored to PreferenceHelper under the key
 * flight_number. saveFlightNumber and getFlightNumbers load the stored list lazily on first use,
 * and clearFlightNumbers resets both copies. The selected flight and the ad code live only in
 * memory, and their getters emit the value once, or complete empty while it is null.
 */
package com.ellaria.gechuan.passenger.flight;

import android.text.TextUtils;

import com.ellaria.gechuan.passenger.api.PassengerApi;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.CustomEntity;
import com.ellaria.gechuan.passenger.data.entity.FeedbackEntity;
import com.ellaria.gechuan.passenger.data.entity.TagEntity;
import com.ellaria.gechuan.passenger.module.vo.FlightNoVO;
import com.ellaria.gechuan.utils.PreferenceHelper;
import com.ellaria.gechuan.view.admanager.AdEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class FlightModel {

  private List<FlightNoVO> flightNumbers;
  private FlightNoVO selectedFlight;
  private String adCode;
  /**
   * Package-private so FlightModelMembersInjector can assign it after construction, replacing the
   * instance the constructor received.
   */
  PreferenceHelper storage;
  private final PassengerApi api;

  public FlightModel(PassengerApi passengerApi, PreferenceHelper storage) {
    this.api = passengerApi;
    this.storage = storage;
  }

  // Keeps at most five distinct flight numbers, newest first.
  public void saveFlightNumber(FlightNoVO flightNo) {
    // Storage is read only while the in-memory list is null, so later calls work on the cached
    // copy.
    if (this.flightNumbers == null) {
      this.flightNumbers = this.storage.getList("flight_number", FlightNoVO.class);
    }

    if (this.flightNumbers == null) {
      this.flightNumbers = new ArrayList<>();
    }

    for (int i = 0; i < flightNumbers.size(); i++) {
      // A matching number returns early, so neither the order nor storage changes. For example,
      // saving AB12 when AB12 is already third leaves it third.
      if (flightNumbers.get(i).getNumber().equals(flightNo.getNumber())) return;
    }
    flightNumbers.add(0, flightNo);

    // At most one item can be over the limit here, so a single removal restores five. A full list
    // of five plus the new head has six items, and the oldest, at index 5, is dropped.
    if (flightNumbers.size() > 5)
      flightNumbers.remove(5);

    // The whole list is rewritten on every accepted save.
    this.storage.putObject("flight_number", flightNumbers);
  }

  public void clearFlightNumbers() {
    // Storage is nulled too, so a later save starts from a new empty list and getFlightNumbers
    // completes empty.
    this.flightNumbers = null;
    this.storage.putObject("flight_number", null);
  }

  public Observable<String> loadAdByCode(String code) {
    // The same code is sent as both arguments.
    return this.api.addFeedback(code, code);
  }

  public Observable<List<AdEntity>> loadAds(String code, Integer storeId, int cityId) {
    // A null or empty code falls back to the stored AD_CODE value, using the given code as the
    // default when nothing is stored. A non-empty code is used directly.
    String adCode = TextUtils.isEmpty(code) ? this.storage.getString("AD_CODE", code) : code;
    return this.api.listActivities(adCode, storeId, cityId);
  }

  public Observable<List<TagEntity>> loadHotTags() {
    return this.api.listCancelMsgTags();
  }

  public Observable<List<TagEntity>> loadPopularTags() {
    return this.api.listComplainTags();
  }

  public Observable<List<TagEntity>> loadRecentTags() {
    return this.api.listEvaluateTags();
  }

  public Observable<List<FeedbackEntity>> loadFeedback(int serviceType) {
    return this.api.listFeedback(serviceType);
  }

  public Observable<FlightNoVO> getSelectedFlight() {
    if (selectedFlight != null) return Observable.just(selectedFlight);
    return Observable.empty();
  }

  public Observable<List<FlightNoVO>> getFlightNumbers() {
    // Returns the cached list if there is one; otherwise it loads the list from storage and keeps
    // it. It completes empty only when storage also has nothing.
    if (flightNumbers != null) return Observable.just(flightNumbers);
    this.flightNumbers = this.storage.getList("flight_number", FlightNoVO.class);

    if (flightNumbers != null) return Observable.just(flightNumbers);
    return Observable.empty();
  }

  public Observable<List<CustomEntity>> loadCustoms() {
    // An empty map is sent, so the request carries no entries.
    HashMap<String, String> params = new HashMap<>();
    return this.api.listProblemTags(params);
  }

  public Observable<List<TagEntity>> loadTagsByOrderType(ServiceType type) {
    // A null type is sent as a null code and is never passed to getCode.
    return this.api.listTakeMsgTags(type == null ? null : ServiceType.getCode(type));
  }

  public Observable<String> getAdCode() {
    if (this.adCode != null) {
      return Observable.just(adCode);
    }
    return Observable.empty();
  }

  public void setAdCode(String code) {
    this.adCode = code;
  }

  public void setSelectedFlight(FlightNoVO selectedFlight) {
    this.selectedFlight = selectedFlight;
  }
}
