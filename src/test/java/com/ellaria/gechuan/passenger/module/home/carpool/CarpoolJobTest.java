/*
 * Robolectric tests for the passenger app's cross-city carpool flow, run against the stub server
 * that AppHost exposes. The booking test selects the 跨城拼车 tab and picks a line in
 * SelectLineActivity, filtering by name and pinyin. It then sets the departure wheels and seat
 * count and checks the fare, the surcharge link and the order the server stores. The cancel test
 * creates orders directly with book(), advances them on the server and cancels them through
 * CancelActivity: once successfully after a driver accepts, once refused after boarding. Each test
 * logs in with its own mobile number, so order() can pick that passenger's open order out of the
 * shared store.
 */
package com.ellaria.gechuan.passenger.module.home.carpool;

import static com.ellaria.gechuan.passenger.host.AppHost.click;
import static com.ellaria.gechuan.passenger.host.AppHost.find;
import static com.ellaria.gechuan.passenger.host.AppHost.first;
import static com.ellaria.gechuan.passenger.host.AppHost.latestDialog;
import static com.ellaria.gechuan.passenger.host.AppHost.next;
import static com.ellaria.gechuan.passenger.host.AppHost.server;
import static com.ellaria.gechuan.passenger.host.AppHost.text;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.params.OrderParam;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.carpool.cancel.CancelActivity;
import com.ellaria.gechuan.passenger.module.carpool.selectline.SelectLineActivity;
import com.ellaria.gechuan.passenger.module.detail.OrderDetailActivity;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.view.picker.WheelPicker;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 8: book a carpool seat from the 跨城拼车 tab; cancel a carpool order on its cancel screen. */
@RunWith(RobolectricTestRunner.class)
public class CarpoolJobTest {

    @BeforeClass
    public static void startServer() {
        // Called before any test so the stub server is up when the tests log in and open the home
        // screen.
        server();
    }

    @Test
    public void bookTwoSeatsToTheAirportStation() {
        AppHost.login("13800000081");
        ActivityController<MainActivity> home = AppHost.startHome();
        MainActivity main = home.get();
        TabLayout tabs = main.findViewById(R.id.tl_car_types);
        // The tabs fill in asynchronously; waiting for more than three lets the title search below
        // find the carpool tab.
        assertTrue(until(15000, () -> tabs.getTabCount() > 3));
        // The tab is selected by title, not by index; if no title matches, nothing is selected and
        // the origin wait below fails.
        for (int i = 0; i < tabs.getTabCount(); i++) if ("跨城拼车".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        // The passenger stands inside the 厦门岛内 area: that line is the origin.
        assertTrue("origin", until(10000, () -> main.findViewById(R.id.tv_origin_area) != null
                && "厦门岛内 · ".contentEquals(text(main, R.id.tv_origin_area))));

        // The tap only records an intent, so the home screen is paused and the line picker is
        // built by hand from next(main).
        main.findViewById(R.id.tv_dest_address).performClick();
        home.pause();
        SelectLineActivity lines = buildActivity(SelectLineActivity.class, next(main)).setup().get();
        // The city list loads asynchronously, so 漳州市 is awaited before filtering.
        assertTrue("cities", until(10000, () -> find(lines.getWindow().getDecorView(), "漳州市") != null));
        ((EditText) lines.findViewById(R.id.et_city)).setText("xyz");
        // A filter with no match shows the empty-line text, while the search box stays visible and
        // the unfiltered city is gone.
        assertTrue("no match", until(5000, () -> find(lines.getWindow().getDecorView(), "暂无开通线路") != null));
        assertTrue(lines.findViewById(R.id.et_city).isShown());
        assertTrue(find(lines.getWindow().getDecorView(), "漳州市") == null);
        ((EditText) lines.findViewById(R.id.et_city)).setText("");
        // Clearing the filter brings the full list back.
        assertTrue("all again", until(5000, () -> find(lines.getWindow().getDecorView(), "漳州市") != null));
        ((EditText) lines.findViewById(R.id.et_city)).setText("quan");
        // "quan" must match 泉州市 through its pinyin and exclude 漳州市.
        assertTrue("by pinyin", until(5000, () -> find(lines.getWindow().getDecorView(), "泉州市") != null
                && find(lines.getWindow().getDecorView(), "漳州市") == null));
        // Picking the city and then a station finishes the picker, after which home resumes to
        // take the result.
        click(lines, "泉州市");
        click(lines, "晋江机场");
        assertTrue(lines.isFinishing());
        home.resume();

        // Time, then seats; the fare follows, the airport's surcharge apart with its rules.
        assertTrue("time", until(10000, () -> latestDialog() instanceof WheelPicker));
        // The server books in half hours: a later day, 8点, 30分 is taken as the wheels show it.
        ViewGroup wheels = (ViewGroup) first(latestDialog().getWindow().getDecorView(), NumberPicker.class).getParent();
        // Row indexes for the day, hour and minute wheels, in column order.
        int[] rows = {1, 8, 1};
        for (int column = 0; column < rows.length; column++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(column);
            int old = wheel.getValue();
            wheel.setValue(rows[column]);
            // NumberPicker.setValue does not notify the listener, so the dialog's registered
            // listener is called with the old and new values to update as a user scroll would.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, rows[column]);
        }
        // Row 1 of the minute wheel must read "30分", which is what the 08:30 check at the end
        // relies on.
        assertEquals("30分", ((NumberPicker) wheels.getChildAt(2)).getDisplayedValues()[1]);
        click(main, "确定");
        click(main, "2人");
        TextView confirm = main.findViewById(R.id.lb_carpool_confirm);
        // The confirm button enables only once the fare for two seats has arrived.
        assertTrue("fare", until(10000, confirm::isEnabled));
        assertEquals("2人", text(main, R.id.tv_people_num));
        assertEquals("加价10.0元", text(main, R.id.tvExtra));
        main.findViewById(R.id.tvExtra).performClick();
        // Only the started intent's target is checked; the rule screen itself is not built.
        assertEquals(ExtraCostRuleActivity.class.getName(), next(main).getComponent().getClassName());
        // Kept for comparison with the stored departTime at the end.
        String time = text(main, R.id.tv_confirm_booking_time);

        // A booked time asks to confirm the route first.
        confirm.performClick();
        click(main, "确定");
        // An unfinished carpool order blocks another: the server's title shows; that one is then cancelled.
        String first = book();
        // The condition never holds, so this just runs the looper for 1.1 s before the confirm
        // button is tapped again.
        until(1100, () -> false);
        confirm.performClick();
        assertTrue("blocked", until(10000, () -> find(latestDialog().getWindow().getDecorView(), "您有未完成的拼车订单") != null));
        click(main, "确认取消");
        // Blocks on a status query for the first order before the retry; the result is discarded.
        Application.getAppComponent().getMessageRepository().queryOrderStatus(first, null).toBlocking().first();
        until(1100, () -> false);
        confirm.performClick();
        // order() returns only orders with closeStatus 0, so once the first order is cancelled
        // this finds the new booking.
        assertTrue("order", until(10000, () -> order("13800000081") != null));
        JSONObject order = order("13800000081");
        assertEquals(2, order.getIntValue("adultNum"));
        assertEquals("晋江机场", order.getString("destAddress"));
        assertEquals("level-economy", order.getString("carModelUuid"));
        assertEquals(90.0, order.getDoubleValue("totalFare"), 0.001);
        // The shown time must end in 08:30, and its part after the first space must equal
        // departTime formatted as HH:mm in the default time zone.
        assertTrue(time, time.endsWith("08:30"));
        assertEquals(time.substring(time.indexOf(' ') + 1),
                new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(order.getLongValue("departTime"))));
        // After booking, the app starts a screen that carries the new order's uuid as ORDER_ID.
        assertEquals(order.getString("uuid"), next(main).getStringExtra("ORDER_ID"));
    }

    @Test
    public void cancelArrangedOrderAndRefuseOnceAboard() {
        AppHost.grantPermissions();
        AppHost.login("13800000082");
        AppHost.startHome();
        // Sets the server's timing to zero before the first booking of this test.
        server().setTiming(0, 0);
        String uuid = book();
        // A bare activity serves as the context for the static start helpers, whose intents
        // next(app) then returns.
        Activity app = buildActivity(Activity.class).setup().get();
        OrderDetailActivity.start(app, ServiceType.CARPOOL, uuid);
        OrderDetailActivity detail = buildActivity(OrderDetailActivity.class, next(app)).setup().get();
        // A freshly booked order shows the 等待确认 title.
        assertTrue("waiting", until(10000, () -> "等待确认".equals(text(detail, R.id.title_center))));
        // The server's driver takes it: the open detail follows the push.
        assertTrue(server().advance(uuid));
        assertTrue("detail", until(10000, () -> "预约成功".equals(text(detail, R.id.title_center))));
        // Once the order is arranged, the first detail button offers cancellation.
        assertEquals("取消订单", text(detail, R.id.tv_detail_btn0));
        detail.findViewById(R.id.tv_detail_btn0).performClick();
        CancelActivity cancel = buildActivity(CancelActivity.class, next(detail)).setup().get();
        assertTrue("rule", until(10000, () -> text(cancel, R.id.tv_cancel_rule).startsWith("司机出发前取消免费")));
        click(cancel, "确认取消");
        assertTrue("cancelled", until(10000, cancel::isFinishing));
        // After a successful cancel, the server marks the order closed with closeStatus 1.
        assertEquals(1, server().store.get("order", uuid).getIntValue("closeStatus"));

        // Once aboard the server refuses: its message shows and the screen stays.
        String aboard = book();
        // Advances at most nine times until joinStatus reaches 430; if it never does, the refusal
        // asserts below fail instead of the loop running on.
        for (int i = 0; i < 9 && server().store.get("order", aboard).getIntValue("joinStatus") < 430; i++) server().advance(aboard);
        // The cancel screen is opened directly with the order uuid, without going through the
        // detail page.
        CancelActivity.start(app, "KEY_TYPE_CANCEL_ORDER", null, aboard);
        CancelActivity refused = buildActivity(CancelActivity.class, next(app)).setup().get();
        click(refused, "确认取消");
        // The server's refusal reaches the passenger as a toast; the screen stays open and the
        // order remains open with closeStatus 0.
        assertTrue("refused", until(10000, () -> "行程已开始，无法取消订单".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(refused.isFinishing());
        assertEquals(0, server().store.get("order", aboard).getIntValue("closeStatus"));
    }

    /** A seat from 厦门岛内 to 泉州市区 through the app's own repository; the server's driver takes it. */
    public static String book() {
        // Builds the order for whichever passenger is logged in, with fixed site uuids, one adult
        // and the economy level.
        OrderParam p = new OrderParam();
        p.setOriginUuid("site-xm-island");
        p.setDestUuid("site-qz-city");
        p.setTypeJoin(1);
        p.setAdultNum(1);
        p.setCarModelUuid("level-economy");
        p.setOrderSource(1);
        p.setOrderDemand(1);
        // Blocks until the repository's first emission; an error or an empty result throws and
        // fails the calling test.
        return Application.getAppComponent().getMessageRepository().createOrder(p).toBlocking().first().getUuid();
    }

    /** The passenger's order still open, if any. */
    private static JSONObject order(String mobile) {
        // Resolves the passenger's uuid from the mobile number.
        String me = server().store.find("passenger", "mobile", mobile).getString("uuid");
        // Takes the first order in the store that belongs to this passenger and is still open, or
        // null if there is none.
        return server().store.where("order", x -> me.equals(x.getString("passengerUuid")) && x.getIntValue("closeStatus") == 0)
                .stream().findFirst().orElse(null);
    }
}
