/*
 * Hosts a single CostDetailFragment on a portrait screen. startWithCost launches it with a service
 * type and a ready CostVO. startWithOrder launches it with a service type and the order and coupon
 * UUIDs. onCreate picks the fragment factory according to which extras are present.
 * onAttachFragment captures a fragment the system re-attaches, so a second copy is not added.
 */
package com.ellaria.gechuan.passenger.module.costdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.vo.CostVO;

public class CostDetailActivity extends PortraitActivity {

    CostDetailFragment fragment;

    public static void startWithCost(Context context, ServiceType carType, CostVO cost) {
        Intent intent = new Intent(context, CostDetailActivity.class);
        Bundle bundle = new Bundle();
        // These extra keys are the same strings onCreate reads and CostDetailFragment uses for its
        // arguments, so all of them must change together.
        bundle.putSerializable("CAR_TYPE", carType);
        bundle.putParcelable("COST_VOS", cost);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startWithOrder(Context context, ServiceType carType, String orderUuid, String couponUuid) {
        Intent intent = new Intent(context, CostDetailActivity.class);
        intent.putExtra("CAR_TYPE", carType);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("COUPON_UUID", couponUuid);
        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // When the activity is recreated, super.onCreate re-attaches the restored fragment before
        // the null check below. The field is then already set and no duplicate is added.
        if (fragment instanceof CostDetailFragment) {
            this.fragment = (CostDetailFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_costdetail);

        if (fragment == null) {
            String orderUuid = getIntent().getStringExtra("ORDER_UUID");
            ServiceType carType = (ServiceType) getIntent().getSerializableExtra("CAR_TYPE");
            // A non-empty order UUID wins. An empty or missing one falls back to the CostVO extra,
            // which is null if neither starter supplied it.
            if (!TextUtils.isEmpty(orderUuid)) {
                fragment = CostDetailFragment.newInstanceWithOrder(carType, orderUuid, getIntent().getStringExtra("COUPON_UUID"));
            } else {
                fragment = CostDetailFragment.newInstanceWithCost(carType, (CostVO) getIntent().getParcelableExtra("COST_VOS"));
            }
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
