/*
 * Shows one order's details: a detail fragment chosen by service type fills fragment_container,
 * and a map fragment fills fl_map_container. start packs the service type and order id into the
 * intent, and onCreate reads them back. When the activity is recreated, the fragment manager
 * restores both fragments, so onCreate adds each one only if it is absent.
 */
package com.ellaria.gechuan.passenger.module.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.map.MapFragment;

/**
 * 订单详情
 */
public class OrderDetailActivity extends PortraitActivity {


    private MapFragment mapFragment;


    public static void start(Context context, ServiceType type, String orderUuid) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("CAR_TYPE", type);
        intent.putExtra("ORDER_ID", orderUuid);
        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // A restored MapFragment attaches during super.onCreate and is captured here, so the later
        // null check does not add a second map.
        if (fragment instanceof MapFragment) {
            mapFragment = (MapFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ServiceType type = (ServiceType) getIntent().getSerializableExtra("CAR_TYPE");
        String orderId = getIntent().getStringExtra("ORDER_ID");
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            // The route is the type's URL path plus /detail, and the same type and order id are
            // forwarded to the fragment.
            Fragment f = (Fragment) ARouter.getInstance().build(ServiceType.getUrlPath(type) + "/detail").withSerializable("CAR_TYPE", type)
                    .withString("ORDER_ID", orderId).navigation();
            addFragment(R.id.fragment_container, f);
        }
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance();
            addFragment(R.id.fl_map_container, mapFragment);
        }
    }
}
