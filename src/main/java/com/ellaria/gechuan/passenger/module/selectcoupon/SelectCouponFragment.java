/*
 * Shows the coupon list for an order and records the passenger's choice. onAttach injects
 * dependencies and hands the order arguments to the presenter, onCreateView sets up the list with
 * a "none" header checkbox, and the presenter later calls showCoupons with the loaded list.
 * Tapping a coupon or the header checkbox updates the selected flags in the shared coupons list,
 * publishes the choice through repository.setCoupon and redraws the adapter.
 */
package com.ellaria.gechuan.passenger.module.selectcoupon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.module.selectcoupon.adapter.CouponAdapter;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponFragment extends AuthFragment implements SelectCouponView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    MapBubblePublisher repository;

    SelectCouponPresenter presenter;

    private String couponUuid;

    private CouponAdapter adapter;

    /**
     * Starts empty so the click handlers can loop over it before any load arrives. showCoupons
     * replaces it with the presenter's list, which the adapter also receives.
     */
    private List<CouponVO> coupons = new ArrayList<>();

    CheckBox noneCheckBox;

    public SelectCouponFragment() {
    }

    private void addHeaderView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_header, mRecyclerView, false);

        noneCheckBox = headerView.findViewById(R.id.check_none);
        // A COUPON_UUID of "-1" pre-checks the header box; any other value, null included, leaves
        // it unchecked.
        if ("-1".equals(couponUuid)) {
            noneCheckBox.setChecked(true);
        }

        adapter.addHeaderView(headerView);
    }

    private void bindListeners() {
        adapter.setOnItemClickListener((position, view, coupon) -> onCouponClicked(position, view, coupon));

        noneCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onNoneChecked(buttonView, isChecked));
    }

    private void setupRecyclerView() {
        adapter = new CouponAdapter(getContext());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

    }

    private void onCouponClicked(int position, View view, CouponVO coupon) {
        // Unchecking first matters. If the box was checked, its listener runs right away,
        // publishing the none coupon and clearing every selection, and only then does the loop
        // below mark the tapped position.
        noneCheckBox.setChecked(false);
        for (int i = 0; i < coupons.size(); i++) {
            // Only index position ends up selected; for example, position 2 in a list of four sets
            // the flags to false, false, true, false.
            coupons.get(i).setSelected(i == position);
            repository.setCoupon(coupon);
        }
        adapter.notifyDataSetChanged();
    }

    private void onNoneChecked(CompoundButton buttonView, boolean isChecked) {
        // Runs on every change of the box, whether it was checked or unchecked, and publishes a
        // coupon whose type is -1.
        CouponVO none = new CouponVO();
        none.setType(-1);
        repository.setCoupon(none);
        for (CouponVO coupon : coupons) {
            coupon.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    public static SelectCouponFragment newInstance(ServiceType type, double totalFare, String UUID, String OriginCityUuid) {

        Bundle args = new Bundle();
        args.putSerializable("CAR_TYPE", type);
        args.putDouble("TOTAL_FARE", totalFare);
        args.putString("COUPON_UUID", UUID);
        args.putString("ORIGIN_CITY_UUID", OriginCityUuid);

        SelectCouponFragment fragment = new SelectCouponFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void showCoupons(List<CouponVO> coupons) {
        this.coupons = coupons;

        for (CouponVO coupon : coupons) {
            // Pre-selects the coupon the screen was opened with; if no uuid matches, nothing is
            // marked here.
            if (coupon.getUuid().equals(couponUuid)) {
                coupon.setSelected(true);
            }
        }

        adapter.setAll(coupons);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection has to come before setParams, since presenter and repository stay null until
        // inject fills them.
        SelectCouponComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new SelectCouponModule(this))
                .build()
                .inject(this);

        couponUuid = getArguments().getString("COUPON_UUID");

        presenter.setParams((ServiceType) getArguments().getSerializable("CAR_TYPE"), getArguments().getDouble("TOTAL_FARE"), getArguments().getString("ORIGIN_CITY_UUID"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_coupon, container, false);

        ButterKnife.bind(this, rootView);

        setupRecyclerView();

        addHeaderView();

        bindListeners();

        return rootView;
    }

    /**
     * Paired with onResume, which calls resume to load coupons, so the list is requested again on
     * every resume.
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
