/*
 * Tests the trips list against orders written straight into the server's store. The first test
 * logs in, seeds two orders, opens the list from the side menu, checks their status labels and
 * opens one row's detail. The second test shows the empty view with no orders and then, after 12
 * finished orders are seeded, checks that the list first holds 10 and reaches 12 after scrolling
 * to the end. The follow helper checks the class of each started screen and builds it.
 */
package com.ellaria.gechuan.passenger.module.route;

import static com.ellaria.gechuan.passenger.host.AppHost.find;
import static com.ellaria.gechuan.passenger.host.AppHost.server;
import static com.ellaria.gechuan.passenger.host.AppHost.shot;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.detail.OrderDetailActivity;
import com.ellaria.gechuan.passenger.module.detail.express.ExpressDetailFragment;
import com.ellaria.gechuan.passenger.module.home.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;

/** Job 15, my trips: the side menu opens the passenger's orders from the server; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TripsJobTest {

    @BeforeClass
    public static void startServer() {
        server();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = AppHost.next(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Stores an order for the given passenger and returns the stored record; subStatus is 100 when
     * mainStatus is 1 and 200 otherwise, so order(me, 1, 1, 0, ...) gets 100 and order(me, 4, 5,
     * 1, ...) gets 200.
     */
    private static JSONObject order(JSONObject me, int typeModule, int mainStatus, int closeStatus, String from, String to) {
        return server().store.add("order", Store.o("passengerUuid", me.getString("uuid"), "typeModule", typeModule,
                "mainStatus", mainStatus, "subStatus", mainStatus == 1 ? 100 : 200, "joinStatus", 0, "closeStatus", closeStatus,
                "typeTrip", 1, "departTime", System.currentTimeMillis(), "createOn", System.currentTimeMillis(),
                "originAddress", from, "destAddress", to, "originLat", 24.48, "originLng", 118.10, "destLat", 24.50, "destLng", 118.12,
                "totalFare", 21.5, "paid", false));
    }

    @Test
    public void menuListsOrdersFromServerAndRowOpensDetail() {
        AppHost.login("13900000015");
        JSONObject me = server().store.find("passenger", "mobile", "13900000015");
        // An open order with mainStatus 1 and closeStatus 0, waiting for a driver.
        order(me, 1, 1, 0, "软件园二期", "厦门北站");
        // A finished and closed order of typeModule 4, which the detail screen must open as an
        // express trip.
        JSONObject done = order(me, 4, 5, 1, "中山路", "曾厝垵");

        MainActivity main = AppHost.startHome().get();
        TextView name = main.findViewById(R.id.tv_menu_name);
        // The menu name showing the number's last digits 0015 means the passenger's data has
        // loaded before the menu is used.
        assertTrue("menu shows the passenger", until(10000, () -> name.getText().toString().contains("0015")));
        main.findViewById(R.id.tv_menu_trip).performClick();
        RouteActivity route = follow(main, RouteActivity.class);
        View root = route.getWindow().getDecorView();
        assertTrue("orders listed", until(10000, () -> find(root, "曾厝垵") != null && find(root, "厦门北站") != null));
        shot(route, "trips");
        // The two seeded orders between them must show all four status labels.
        assertNotNull(find(root, "进行中"));
        assertNotNull(find(root, "等待应答"));
        assertNotNull(find(root, "已结束"));
        assertNotNull(find(root, "已取消"));

        View row = find(root, "曾厝垵");
        ((View) row.getParent()).performClick();
        OrderDetailActivity detail = follow(route, OrderDetailActivity.class);
        assertEquals(ServiceType.EXPRESS, detail.getIntent().getSerializableExtra("CAR_TYPE"));
        assertEquals(done.getString("uuid"), detail.getIntent().getStringExtra("ORDER_ID"));
        // The express order's detail is shown by ExpressDetailFragment in fragment_container.
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ExpressDetailFragment);
        View page = detail.getWindow().getDecorView();
        assertTrue("detail of that order", until(10000, () -> find(page, "订单已取消") != null && find(page, "曾厝垵") != null));
    }

    /** No orders shows the empty view; with more finished orders than a page, scrolling to the end brings the next page. */
    @Test
    public void emptyListAndNextPage() {
        AppHost.login("13900000016");
        RouteActivity empty = Robolectric.buildActivity(RouteActivity.class).setup().get();
        assertTrue("empty view", until(10000, () -> empty.findViewById(R.id.ll_empty).isShown()));

        JSONObject me = server().store.find("passenger", "mobile", "13900000016");
        // 12 finished orders: two more than the first page holds.
        for (int i = 1; i <= 12; i++) order(me, 2, 5, 1, "起点" + i, "终点" + i);
        RouteActivity route = Robolectric.buildActivity(RouteActivity.class).setup().get();
        RecyclerView list = route.findViewById(R.id.x_recycler_view);
        // The first page loads 10 of the 12 orders.
        assertTrue("first page", until(10000, () -> list.getAdapter().getItemCount() == 10));
        // Scrolling by far more than the list's height reaches its end, which asks for the next
        // page.
        list.scrollBy(0, 100000);
        // The next page adds the other 2, so 10 + 2 gives 12.
        assertTrue("next page", until(10000, () -> list.getAdapter().getItemCount() == 12));
    }
}
