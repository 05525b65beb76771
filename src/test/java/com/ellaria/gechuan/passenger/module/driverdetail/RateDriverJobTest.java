/*
 * Covers rating a driver after a paid trip, and opening a driver's details from a trip in
 * progress. The first test ends a special trip and confirms its payment on the server. The detail
 * screen then raises the rating dialog by itself, and the submitted rating is checked in the
 * server's order record and read back from the stars. The second test stores an evaluation for the
 * assigned driver so the driver page has a review to show, then ends the trip so the driver is
 * free again.
 */
package com.ellaria.gechuan.passenger.module.driverdetail;

import static com.ellaria.gechuan.passenger.host.AppHost.find;
import static com.ellaria.gechuan.passenger.host.AppHost.inDialogs;
import static com.ellaria.gechuan.passenger.host.AppHost.server;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.detail.OrderDetailActivity;
import com.ellaria.gechuan.passenger.module.detail.TripJobTest;
import com.ellaria.gechuan.passenger.module.home.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13: rating the driver on the completed order, and the driver's details from the trip. */
@RunWith(RobolectricTestRunner.class)
public class RateDriverJobTest {

    @BeforeClass
    public static void startServer() {
        server().setTiming(0, 0); // the driver moves only when the test says
    }


    @Test
    public void paidTripIsRatedAndTheRatingReadBack() {
        AppHost.login("13900000301");
        String uuid = TripJobTest.carOrder(ServiceType.SPECIAL);
        while (server().advance(uuid)) ;
        // The order's status is queried through the app's socket manager before the server
        // confirms the payment.
        Application.getAppComponent().getSocketManager().queryStatus(uuid, null).toBlocking().first();
        assertTrue(server().confirmPayment(uuid));

        MainActivity main = AppHost.startHome().get();
        // open builds the detail screen from the intent that start issued, as in TripJobTest.
        OrderDetailActivity detail = TripJobTest.open(main, ServiceType.SPECIAL, uuid);
        TextView title = detail.findViewById(R.id.tv_head_title);
        // the rating dialog opens by itself on an order waiting for its rating
        assertTrue(until(10000, () -> inDialogs("为本次行程评价") != null));
        assertEquals("待评价", title.getText().toString());
        RatingBar pre = (RatingBar) AppHost.latestDialog().findViewById(R.id.rb_evaluating_pre_stars);
        // Five stars on the first bar decide which tags are offered: 驾驶平稳 appears and the fourth
        // tag view stays hidden.
        pre.setRating(5);
        // the five-star tags alone are offered
        assertNotNull(inDialogs("驾驶平稳"));
        assertTrue(!AppHost.latestDialog().findViewById(R.id.tv_evaluating_item4).isShown());
        AppHost.clickInDialogs("服务热情");
        ((EditText) AppHost.latestDialog().findViewById(R.id.et_evaluating)).setText("准时又安全");
        // Submitting stores the score, tag and text under comment on the server's order, and moves
        // the title to 订单已完成.
        AppHost.clickInDialogs("提交评价");

        assertTrue(until(10000, () -> "订单已完成".contentEquals(title.getText())));
        JSONObject comment = server().store.get("order", uuid).getJSONObject("comment");
        assertEquals(5, comment.getIntValue("score"));
        assertEquals("服务热情", comment.getString("evaluateTag"));
        assertEquals("准时又安全", comment.getString("content"));

        // the given rating reads back from the stars
        detail.findViewById(R.id.ll_completed_stars).performClick();
        // Tapping the completed stars opens a dialog that shows the saved text and tag.
        assertNotNull(inDialogs("准时又安全"));
        assertNotNull(inDialogs("服务热情"));
    }

    @Test
    public void driverCardOpensTheDriversDetails() {
        AppHost.login("13900000302");
        String uuid = TripJobTest.carOrder(ServiceType.EXPRESS);
        // One push assigns the driver under whose uuid the evaluation below is stored.
        assertTrue(server().advance(uuid));
        JSONObject driver = server().store.get("driver", server().store.get("order", uuid).getString("driverUuid"));
        server().store.add("evaluation", JSONObject.parseObject("{\"score\":4,\"evaluateTag\":\"车内整洁\",\"content\":\"车很干净\"}")).put("driverUuid", driver.getString("uuid"));

        MainActivity main = AppHost.startHome().get();
        OrderDetailActivity detail = TripJobTest.open(main, ServiceType.EXPRESS, uuid);
        assertTrue(until(10000, () -> find(detail.getWindow().getDecorView(), driver.getString("name")) != null));
        detail.findViewById(R.id.ll_driver_detail).performClick();

        // The driver page is built from the intent that the card tap recorded on the detail
        // screen.
        Activity page = Robolectric.buildActivity(DriverDetailActivity.class, AppHost.next(detail)).setup().get();
        // Waiting for 车很干净 makes sure the stored evaluation has loaded before the name and plate
        // are checked.
        assertTrue(until(10000, () -> find(page.getWindow().getDecorView(), "车很干净") != null));
        assertEquals(driver.getString("name"), ((TextView) page.findViewById(R.id.tv_driver_name)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tv_driver_car)).getText().toString().startsWith(driver.getString("plateNum")));
        while (server().advance(uuid)) ;
    }
}
