/*
 * Shows a fare breakdown: a large total with a small 元 suffix, an optional trip-type label and
 * itemised lines in a RecyclerView. onAttach injects the presenter and reads the service type.
 * onCreateView binds the views and calls onInitialize. That either asks CostDetailPresenter for an
 * order's cost, choosing the carpool fare call or the order cost call by service type, or renders
 * a CostVO from the arguments as an estimate. The presenter answers through showFare or
 * showCostDetail. The pricing-rule link opens a web page built from the order UUID or from the
 * estimate's city and service type.
 */
package com.ellaria.gechuan.passenger.module.costdetail;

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
import com.ellaria.gechuan.passenger.api.ApiUrls;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.constant.AgreementType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.FareEntity;
import com.ellaria.gechuan.passenger.data.entity.ItemFareEntity;
import com.ellaria.gechuan.passenger.module.costdetail.adapter.CostItemAdapter;
import com.ellaria.gechuan.passenger.module.vo.CostItemsVO;
import com.ellaria.gechuan.passenger.module.vo.CostVO;
import com.ellaria.gechuan.passenger.module.web.H5Activity;
import com.ellaria.gechuan.utils.SpanBuilder;

import java.util.ArrayList;
import java.util.List;

public class CostDetailFragment extends AuthFragment implements CostDetailView {

    @BindView(R.id.tv_cost_title)
    TextView tvCostTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_estimate)
    TextView tvEstimate;
    /**
     * Set in onAttach, before onCreateView, so onInitialize can branch on it.
     */
    private ServiceType carType;
    private CostItemAdapter adapter;
    private CostVO costVO;
    /**
     * Set in onInitialize. A non-empty value means the screen shows a real order, and onClick uses
     * it to pick the pricing-rule URL.
     */
    private String orderUuid;

    @BindView(R.id.tv_goto_price)
    TextView tvGotoPrice;

    CostDetailPresenter presenter;

    public static CostDetailFragment newInstanceWithCost(ServiceType carType, CostVO cost) {
        Bundle args = new Bundle();
        args.putSerializable("CAR_TYPE", carType);
        args.putParcelable("COST_VOS", cost);
        CostDetailFragment fragment = new CostDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CostDetailFragment newInstanceWithOrder(ServiceType carType, String orderUuid, String couponUuid) {
        Bundle args = new Bundle();
        args.putSerializable("CAR_TYPE", carType);
        args.putString("ORDER_UUID", orderUuid);
        args.putString("COUPON_UUID", couponUuid);
        CostDetailFragment fragment = new CostDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Runs from onCreateView after view binding, so the bound views are non-null here. The adapter
     * is created before any load starts, since the presenter's callbacks call adapter.setItems.
     */
    private void onInitialize() {
        adapter = new CostItemAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The pricing-rule link is made visible only for EXPRESS and SPECIAL; other types keep the
        // layout's visibility.
        if (carType == ServiceType.EXPRESS || carType == ServiceType.SPECIAL) {
            tvGotoPrice.setVisibility(View.VISIBLE);
        }

        orderUuid = getArguments().getString("ORDER_UUID");
        if (!TextUtils.isEmpty(orderUuid)) {
            // Only CARPOOL uses loadCarpoolCost, whose answer arrives in showFare. Every other
            // type uses loadCostByOrder, answered through showCostDetail.
            if (carType == ServiceType.CARPOOL) {
                presenter.loadCarpoolCost(orderUuid, getArguments().getString("COUPON_UUID"));
            } else {
                presenter.loadCostByOrder(orderUuid, getArguments().getString("COUPON_UUID"));
            }
        } else {
            // Estimate path. A null CostVO leaves the amount and item list empty, but the title
            // and estimate note below are still shown.
            costVO = getArguments().getParcelable("COST_VOS");
            if (costVO != null) {
                // Text sizes 40 and 12 are set right after the amount and the 元 suffix
                // respectively.
                SpanBuilder.Builder builder = SpanBuilder.from(costVO.getTotalFareStr());
                builder.setTextSize(40, getContext());
                builder.append("元");
                builder.setTextSize(12, getContext());
                builder.into(tvMoney);
                List<CostItemsVO> items = costVO.getCostItems();
                adapter.setItems(items);
                //对接机进行的区别展示
                if (4 == costVO.getTypeTrip()) {
                    // Only typeTrip values 4 and 5 show a label; any other value leaves tvType as
                    // the layout set it.
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText("送机");
                } else if (5 == costVO.getTypeTrip()) {
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText("接机");
                }
            }
            // Only the estimate path changes the title and shows the estimate note; order paths
            // keep the layout defaults.
            tvCostTitle.setText(R.string.price_est);
            tvEstimate.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showFare(FareEntity fare) {
        // The displayed amount is total fare minus coupon fare, turned into text by string
        // concatenation. For example, a total of 50 with a coupon of 8 shows 42, in Java's default
        // format for the difference's numeric type.
        SpanBuilder.Builder builder = SpanBuilder.from((fare.getTotalFare() - fare.getCouponFare()) + "");
        builder.setTextSize(40, getContext());
        builder.append("元");
        builder.setTextSize(12, getContext());
        builder.into(tvMoney);
        // Each ItemFareEntity is copied field by field (cost, item, colored) into a new
        // CostItemsVO, the item type the adapter takes.
        List<CostItemsVO> costItems = new ArrayList<>();
        CostItemsVO item2;
        for (ItemFareEntity item : fare.getFareItemList()) {
            item2 = new CostItemsVO();
            item2.setCost(item.getCost());
            item2.setItem(item.getItem());
            item2.setColored(item.getColored());
            costItems.add(item2);
        }
        adapter.setItems(costItems);
    }

    @Override
    public void showCostDetail(CostVO cost) {
        SpanBuilder.Builder builder = SpanBuilder.from(cost.getTotalFareStr());
        builder.setTextSize(40, getContext());
        builder.append("元");
        builder.setTextSize(12, getContext());
        builder.into(tvMoney);
        List<CostItemsVO> items = cost.getCostItems();
        adapter.setItems(items);
        if (4 == cost.getTypeTrip()) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("送机");
        } else if (5 == cost.getTypeTrip()) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("接机");
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerCostDetailComponent.Builder builder = DaggerCostDetailComponent.builder();
        builder.setAppComponent(Application.getAppComponent());
        builder.setModule(new CostDetailModule(this));
        builder.build().inject(this);
        carType = (ServiceType) getArguments().getSerializable("CAR_TYPE");
    }

    @OnClick(R.id.tv_goto_price)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_goto_price) {
            String url;
            if (!TextUtils.isEmpty(orderUuid)) {
                url = ApiUrls.getBaseUrl() + AgreementType.PRICING_RULE.getFullUrl() + "&orderUuid=" + orderUuid;
            } else {
                url = ApiUrls.getBaseUrl() + AgreementType.PRICING_RULE.getFullUrl() + "&cityUuid=" + costVO.getCityUuid() + "&carType=" + ServiceType.getCode(carType);
            }
            H5Activity.start(getContext(), AgreementType.PRICING_RULE, url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned inside the bind call, and binding must finish before onInitialize
        // touches any view field.
        ButterKnife.bind(this, rootView = inflater.inflate(R.layout.fragment_costdetail, container, false));
        onInitialize();
        return rootView;
    }

    @Override
    public void onPause() {
        // Lifecycle pause and resume are forwarded to the presenter.
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }
}
