/*
 * Follows orders of each service kind from booking through the trip. carOrder and joinOrder book
 * through the app's own repositories and return the order uuid. Tests then step the order forward
 * one server push at a time with advance, and other job tests reuse carOrder, joinOrder and open.
 * The detail screen is built from the intent that start records, and each check waits for the
 * screen to show the latest push.
 */
package com.ellaria.gechuan.passenger.module.detail;

import static com.ellaria.gechuan.passenger.host.AppHost.find;
import static com.ellaria.gechuan.passenger.host.AppHost.server;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.params.OrderParam;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.passenger.module.vo.CarVO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

/** Job 10: the order detail screen of each kind follows the trip as the server pushes each step over the socket. */
@RunWith(RobolectricTestRunner.class)
public class TripJobTest {

    @BeforeClass
    public static void startServer() {
        server().setTiming(0, 0); // the driver moves only when the test says
    }


    /** A car order of the app's own repository, from Zhongshan Park to Xiamen North station. */
    public static String carOrder(ServiceType type) {
        // ends holds the two end points of the trip once, so the same coordinates go into the
        // order and, for express, into the fare estimate request.
        OrderParam p = new OrderParam();
        HashMap<String, Object> ends = new HashMap<>();
        ends.put("originLat", 24.4617);
        ends.put("originLng", 118.0893);
        ends.put("destLat", 24.6362);
        ends.put("destLng", 118.0741);
        p.setTypeTime(1);
        p.setTypeTrip(1);
        p.setOriginAreaCode("350203");
        p.setOriginCity("厦门市");
        p.setOriginAddress("中山公园");
        p.setOriginLat((Double) ends.get("originLat"));
        p.setOriginLng((Double) ends.get("originLng"));
        p.setDestCity("厦门市");
        p.setDestAddress("厦门北站");
        p.setDestLat((Double) ends.get("destLat"));
        p.setDestLng((Double) ends.get("destLng"));
        // Special orders name a car model directly, and express orders carry the valuation id from
        // the estimate instead. Other kinds set neither.
        if (type == ServiceType.SPECIAL) p.setCarModelUuid("model-comfort");
        if (type == ServiceType.EXPRESS) // the express fare estimate names the order's type
            p.setCarModelValuationUuid(Application.getAppComponent().getSocketManager().fetchValuation(type, ends).toBlocking().first().getCarModelValuationUuid());
        // Blocks on the socket manager's order call and returns the new order's uuid.
        return Application.getAppComponent().getSocketManager().createOrder(p).toBlocking().first().getUuid();
    }

    public static OrderDetailActivity open(MainActivity main, ServiceType type, String uuid) {
        OrderDetailActivity.start(main, type, uuid);
        // AppHost.next(main) supplies the intent that start issued, and setup runs the detail
        // activity through its lifecycle up to the resumed state.
        return Robolectric.buildActivity(OrderDetailActivity.class, AppHost.next(main)).setup().get();
    }

    @Test
    public void specialTripFollowsEachPush() {
        AppHost.login("13900000101");
        String uuid = carOrder(ServiceType.SPECIAL);
        // The first push has a driver take the order before the home screen starts, so the home
        // screen finds a trip in progress.
        assertTrue(server().advance(uuid));

        // The home screen finds the trip in hand and offers to enter it
        ActivityController<MainActivity> home = AppHost.startHome();
        MainActivity main = home.get();
        assertTrue(until(10000, () -> AppHost.inDialogs("进入行程") != null));
        AppHost.clickInDialogs("进入行程");
        home.pause().stop(); // as on a device: the home's nearby-car poll stops under the detail
        // The detail screen is built from the intent that the 进入行程 tap recorded on main.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, AppHost.next(main)).setup().get();
        TextView title = detail.findViewById(R.id.tv_head_title);
        TextView tip = detail.findViewById(R.id.tv_detail_tip);
        assertTrue(until(10000, () -> tip.getText().toString().startsWith("司机已接单")));
        // After the accept push the tip starts with 司机已接单, while the title reads 司机正在赶来.
        assertTrue("司机正在赶来".contentEquals(title.getText()));
        JSONObject driver = server().store.get("driver", server().store.get("order", uuid).getString("driverUuid"));
        assertTrue(find(detail.getWindow().getDecorView(), driver.getString("name")) != null);
        // The driver card must show the assigned driver's name, and a car line that begins with
        // that driver's plate.
        assertTrue(((TextView) detail.findViewById(R.id.tv_driver_info_car_info)).getText().toString().startsWith(driver.getString("plateNum")));

        String[] tips = {"司机正在赶来，请在上车地点等候", "司机已到达上车地点，请尽快上车", "行程进行中，请系好安全带"};
        // Each round sends one push and waits for its tip. step is the array element itself, so
        // step == tips[0] holds only in the first round, which is when the car marker is checked.
        for (String step : tips) {
            assertTrue(server().advance(uuid));
            assertTrue(step, until(10000, () -> step.contentEquals(tip.getText())));
            // the driver's car is drawn where the socket says it is
            if (step == tips[0]) assertTrue(until(10000, () -> carOnMap(detail, driver.getString("uuid"))));
        }
        // One more push after 行程进行中 ends the trip, and the title turns to 待支付.
        assertTrue(server().advance(uuid));
        assertTrue(until(10000, () -> "待支付".contentEquals(title.getText())));
    }

    @Test
    public void eachKindShowsItsDriverOnceTaken() {
        MainActivity main = AppHost.startHome().get();
        // The two car kinds come first and the two join kinds last; the test join = i >= 2 below
        // depends on this order.
        ServiceType[] kinds = {ServiceType.EXPRESS, ServiceType.TAXI, ServiceType.CARPOOL, ServiceType.GOODS};
        for (int i = 0; i < kinds.length; i++) {
            // Each round logs in a different passenger, 13900000110 to 13900000113, so each kind
            // books its order as its own passenger.
            AppHost.login("1390000011" + i);
            // Carpool and goods orders are booked by site with joinOrder; the other kinds are
            // booked by coordinates with carOrder.
            String uuid = kinds[i] == ServiceType.CARPOOL || kinds[i] == ServiceType.GOODS ? joinOrder(kinds[i]) : carOrder(kinds[i]);
            assertTrue(kinds[i].name(), server().advance(uuid));
            String driver = server().store.get("driver", server().store.get("order", uuid).getString("driverUuid")).getString("name");
            OrderDetailActivity detail = open(main, kinds[i], uuid);
            assertTrue(kinds[i].name(), until(10000, () -> find(detail.getWindow().getDecorView(), driver) != null));
            // the next pushes: the car arrives, or the carpool driver is about to set out
            boolean join = i >= 2;
            String next = join ? "等待出发" : "司机已到达";
            TextView title = detail.findViewById(join ? R.id.title_center : R.id.tv_head_title);
            // From the taken state a car needs two pushes to reach 司机已到达, and a join order needs
            // one to reach 等待出发; when join is true the && skips the second advance. Join screens
            // show their title in title_center instead of tv_head_title.
            assertTrue(server().advance(uuid) && (join || server().advance(uuid)));
            assertTrue(kinds[i].name(), until(10000, () -> next.contentEquals(title.getText())));
            while (server().advance(uuid)) ; // the driver is free for the next kind
        }
    }

    /** A carpool seat or a parcel from Xiamen island to Quanzhou. */
    public static String joinOrder(ServiceType type) {
        // Only CARPOOL books a seat; any other type falls through to the parcel order below.
        if (type == ServiceType.CARPOOL) {
            OrderParam p = new OrderParam();
            p.setTypeTime(1);
            p.setOriginUuid("site-xm-island");
            p.setDestUuid("site-qz-city");
            p.setTypeJoin(1);
            p.setCarModelUuid("level-economy");
            p.setAdultNum(1);
            // The seat order goes through the message repository's createOrder, and the parcel
            // order through its submitOrder with a plain JSON body.
            return Application.getAppComponent().getMessageRepository().createOrder(p).toBlocking().first().getUuid();
        }
        JSONObject p = new JSONObject();
        p.put("originSiteUuid", "site-xm-island");
        p.put("destSiteUuid", "site-qz-city");
        p.put("senderName", "寄件人");
        p.put("senderMobile", "13900000120");
        p.put("receiverName", "收件人");
        p.put("receiverMobile", "13900000121");
        p.put("parcelInfoName", "文件,,");
        return Application.getAppComponent().getMessageRepository().submitOrder(p).toBlocking().first().getUuid();
    }

    private static boolean carOnMap(OrderDetailActivity detail, String driverUuid) {
        // Returns true when a marker on the map screen carries a CarVO whose car id equals the
        // driver's uuid.
        MapView map = detail.findViewById(R.id.map_view);
        for (Marker m : map.getMap().getMapScreenMarkers())
            if (m.getObject() instanceof CarVO && driverUuid.equals(((CarVO) m.getObject()).getCarId())) return true;
        return false;
    }
}
