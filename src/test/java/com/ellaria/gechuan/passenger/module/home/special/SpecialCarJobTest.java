/*
 * Robolectric tests for the special-car service, run on the home screen's first tab against the
 * stub server. The tests cover booking now for another passenger, a reservation at a picked time,
 * an airport pick-up with a flight number, and a day rental. start() logs in and waits for the
 * position to be named. text(), open() and wheel() scope their lookups to a panel, because the
 * confirm panel and the rental panel reuse view ids. call() waits for a fare, places the call and
 * returns the newest stored order, which each test compares against what the screen showed.
 */
package com.ellaria.gechuan.passenger.module.home.special;

import static com.ellaria.gechuan.passenger.host.AppHost.click;
import static com.ellaria.gechuan.passenger.host.AppHost.next;
import static com.ellaria.gechuan.passenger.host.AppHost.pick;
import static com.ellaria.gechuan.passenger.host.AppHost.server;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.detail.OrderDetailActivity;
import com.ellaria.gechuan.passenger.module.flightno.FlightNoActivity;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.passenger.module.passenger.PassengerActivity;
import com.ellaria.gechuan.passenger.module.recording.RecordingAuthActivity;
import com.ellaria.gechuan.passenger.module.selectaddress.SelectAddressActivity;
import com.ellaria.gechuan.passenger.module.selectairport.SelectAirportActivity;
import com.ellaria.gechuan.passenger.view.SelectModel;
import com.ellaria.gechuan.utils.TimeFormatter;
import com.ellaria.gechuan.view.wheel.hh.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 5: book a special car (now, reservation, airport pick-up, rental) and wait for a driver. */
@RunWith(RobolectricTestRunner.class)
public class SpecialCarJobTest {
    /**
     * Ids of the two panels that hold calls: the regular confirm panel and the day-rental panel.
     */
    private static final int CONFIRM = R.id.rl_confirm_lay, RENT = R.id.ll_rent_lay;
    /**
     * Set by start(); JUnit creates a new instance for each test, so they never carry over.
     */
    private ActivityController<MainActivity> home;
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        // Called before any test so the stub server is up at login.
        server();
    }

    /** The home screen on its first tab, the special car, once the own position is named. */
    private void start(String mobile) {
        AppHost.login(mobile);
        home = AppHost.startHome();
        main = home.get();
        // The origin text starting with "北纬" marks that the position has been resolved.
        assertTrue(until(15000, () -> main.findViewById(R.id.tv_home_origin_address) != null
                && text(R.id.rl_home_lay, R.id.tv_home_origin_address).startsWith("北纬")));
    }

    /** A text in one panel (the panels share view ids). */
    private String text(int panel, int id) {
        return ((TextView) main.findViewById(panel).findViewById(id)).getText().toString();
    }

    private <T extends Activity> T open(int panel, int row, Class<T> type) {
        main.findViewById(panel).findViewById(row).performClick();
        // Builds whatever activity the click started, from the last intent the home screen sent.
        return Robolectric.buildActivity(type, next(main)).setup().get();
    }

    private void wheel(int row, int index) {
        main.findViewById(row).performClick();
        // The index is the wheel's position, not a value; the newest dialog is assumed to be the
        // one the tap opened.
        AppHost.first(AppHost.latestDialog().getWindow().getDecorView(), WheelView.class).setCurrentItem(index);
        click(main, "确定");
    }

    /** Calls once a fare shows (agreeing to trip recording where asked); the order the server then holds. */
    private JSONObject call(int panel, int button) {
        assertTrue("fare", until(15000, () -> text(panel, R.id.tv_cost).contains("元")));
        // Only the confirm panel goes through trip-recording consent; the rental button is clicked
        // directly.
        if (panel == CONFIRM) open(panel, button, RecordingAuthActivity.class).findViewById(R.id.lbConfirm).performClick();
        else main.findViewById(panel).findViewById(button).performClick();
        assertTrue("waiting", until(10000, () -> main.findViewById(R.id.tv_waiting_time).isShown()));
        List<JSONObject> orders = server().store.all("order");
        // The newest entry in the store's order list is taken as the order just placed.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void bookNowForAnotherPassengerAndDriverTakesIt() {
        start("13900000021");
        main.findViewById(R.id.tv_home_dest_address).performClick();
        pick(home, SelectAddressActivity.class, "软件园");
        // The default car type's fare less the new passenger's coupon, then another car type's
        assertTrue(until(15000, () -> text(CONFIRM, R.id.tv_cost).equals("约8.0元")));
        // With 5.0 off, the default type's fare before the coupon is 13.0.
        assertEquals("优惠券已抵扣5.0元", text(CONFIRM, R.id.tv_coupons));
        ((SelectModel) main.findViewById(CONFIRM).findViewById(R.id.select_model)).setCurrentItem(1);
        // Switching the model selector to item 1 changes the estimate, and the order must carry
        // model-business.
        assertTrue(until(10000, () -> text(CONFIRM, R.id.tv_cost).equals("约11.2元")));

        home.pause();
        PassengerActivity rider = open(CONFIRM, R.id.ll_confirm_person, PassengerActivity.class);
        ((EditText) rider.findViewById(R.id.et_passenger)).setText("王小明");
        ((EditText) rider.findViewById(R.id.et_mobile)).setText("13912345678");
        // The header's right button saves the rider, whose name then appears on the confirm panel.
        rider.findViewById(R.id.tx_head_right).performClick();
        home.resume();
        assertTrue(until(5000, () -> "王小明".equals(text(CONFIRM, R.id.tv_confirm_person))));

        JSONObject order = call(CONFIRM, R.id.tv_confirm_call_taxi);
        // The expected type codes, model, destination and the rider's name and mobile are checked
        // in one string.
        assertEquals("2 1 model-business 软件园 王小明 13912345678", order.getIntValue("typeModule") + " " + order.getIntValue("typeTime") + " "
                + order.getString("carModelUuid") + " " + order.getString("destAddress") + " " + order.getString("actualName") + " " + order.getString("actualMobile"));
        // A driver takes it; the server's push over the socket opens the trip's page
        assertEquals(OrderDetailActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void reservationGoesAtThePickedTime() {
        start("13900000022");
        // Switches the home panel to reservations, so the confirm panel offers a booking time.
        click(main, "预约");
        main.findViewById(R.id.tv_home_dest_address).performClick();
        pick(home, SelectAddressActivity.class, "中山公园");
        assertTrue(until(5000, () -> text(CONFIRM, R.id.tv_confirm_booking_time).contains(":")));
        String first = text(CONFIRM, R.id.tv_confirm_booking_time);
        // Moving the time wheel to index 1 must change the shown time, and that new time is what
        // the order carries.
        wheel(R.id.ll_confirm_booking_time, 1);
        String time = text(CONFIRM, R.id.tv_confirm_booking_time);
        JSONObject order = call(CONFIRM, R.id.tv_confirm_call_taxi);
        assertTrue(time, !time.equals(first));
        // The order is of time type 2, and departTime formatted by TimeFormatter must equal the
        // shown text.
        assertEquals("2 " + time, order.getIntValue("typeTime") + " " + TimeFormatter.formatDateTime(order.getLongValue("departTime")));
    }

    @Test
    public void airportPickUpWithFlightNumber() {
        start("13900000023");
        click(main, "接送机");
        main.findViewById(R.id.tv_transferpick_origin).performClick();
        pick(home, SelectAirportActivity.class, null);
        // The airport picked on its own screen fills the pick-up origin.
        assertTrue(until(5000, () -> text(R.id.rl_home_lay, R.id.tv_transferpick_origin).equals("厦门高崎国际机场")));
        main.findViewById(R.id.tv_transferpick_dest).performClick();
        pick(home, SelectAddressActivity.class, "五缘湾");
        assertTrue("fare", until(15000, () -> text(CONFIRM, R.id.tv_cost).contains("元")));
        String time = text(CONFIRM, R.id.tv_confirm_booking_time);

        home.pause();
        FlightNoActivity flight = open(CONFIRM, R.id.ll_flight_number, FlightNoActivity.class);
        EditText number = flight.findViewById(R.id.et_input_number);
        number.setText("XY");
        number.onEditorAction(EditorInfo.IME_ACTION_GO);
        // "XY" is rejected with a toast; the valid number is then sent with the same editor
        // action.
        assertEquals("请输入正确的航班号", ShadowToast.getTextOfLatestToast());
        number.setText("MF8101");
        number.onEditorAction(EditorInfo.IME_ACTION_GO);
        home.resume();
        assertTrue(until(5000, () -> text(CONFIRM, R.id.tv_flight_number).equals("MF8101")));

        JSONObject order = call(CONFIRM, R.id.tv_confirm_call_taxi);
        // The expected origin, destination, trip type 5, flight number and time type 2 are checked
        // in one string.
        assertEquals("厦门高崎国际机场 五缘湾 5 MF8101 2", order.getString("originAddress") + " " + order.getString("destAddress") + " "
                + order.getIntValue("typeTrip") + " " + order.getString("flightNumber") + " " + order.getIntValue("typeTime"));
        // The booking time prefilled on the panel becomes the order's departTime.
        assertEquals(TimeFormatter.formatDateTime(order.getLongValue("departTime")), time);
    }

    @Test
    public void rentalOfThePickedPackage() {
        start("13900000024");
        click(main, "日租");
        // The default package shows before any estimate is awaited.
        assertTrue(until(15000, () -> text(RENT, R.id.tv_time_type).equals("半日租（4小时50公里）")));
        // the first package's estimate arrives first, so a late answer cannot overwrite the picked one
        assertTrue(until(10000, () -> text(RENT, R.id.tv_cost).startsWith("约")));
        // Picks the second package on the wheel, whose estimate is 488.0.
        wheel(R.id.rl_time_type, 1);
        assertTrue(until(10000, () -> text(RENT, R.id.tv_cost).equals("约488.0元")));
        JSONObject order = call(RENT, R.id.tv_confirm_call);
        // The stored totalFare of 498.0 differs from the shown 488.0, so each is checked on its
        // own; planDuration is 480.0.
        assertEquals("3 2 498.0 480.0", order.getIntValue("typeTrip") + " " + order.getIntValue("typeTime") + " "
                + order.getDoubleValue("totalFare") + " " + order.getDoubleValue("planDuration"));
    }
}
