/*
 * Drives the passenger app end to end through a taxi booking against the test server that the
 * class starts once before its test. The test logs in, opens the home screen and switches to the
 * third service tab. It then picks a destination through the address screen, confirms the call and
 * accepts the recording consent screen that the call opens. Finally it checks the order record the
 * server stored and the page that the server's push opens.
 */
package com.ellaria.gechuan.passenger.module.home.taxi;

import static com.ellaria.gechuan.passenger.host.AppHost.next;
import static com.ellaria.gechuan.passenger.host.AppHost.pick;
import static com.ellaria.gechuan.passenger.host.AppHost.server;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.detail.OrderDetailActivity;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.passenger.module.recording.RecordingAuthActivity;
import com.ellaria.gechuan.passenger.module.selectaddress.SelectAddressActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Job 7: book a taxi from its service tab and wait until a driver takes it. */
@RunWith(RobolectricTestRunner.class)
public class TaxiJobTest {

    @BeforeClass
    public static void startServer() {
        server();
    }

    @Test
    public void bookNowAndDriverTakesIt() {
        AppHost.login("13900000041");
        ActivityController<MainActivity> home = AppHost.startHome();
        MainActivity main = home.get();
        TabLayout tabs = main.findViewById(R.id.tl_car_types);
        // The tabs are filled after the home screen is set up, so the test waits until at least
        // three exist before it reads index 2.
        assertTrue(until(10000, () -> tabs.getTabCount() > 2));
        assertEquals("出租车", tabs.getTabAt(2).getText());
        tabs.getTabAt(2).select();
        // The service's own home panel replaces the first tab's, then names the own position
        assertTrue("taxi home", until(10000, () -> main.findViewById(R.id.tv_home_origin_address).isShown()
                && ((TextView) main.findViewById(R.id.tv_home_origin_address)).getText().toString().startsWith("北纬")));

        main.findViewById(R.id.tv_home_dest_address).performClick();
        // The destination click starts SelectAddressActivity; pick is given the home controller
        // and the entry 火车站, which the stored order's destAddress must later equal.
        pick(home, SelectAddressActivity.class, "火车站");
        View confirm = main.findViewById(R.id.rl_confirm_lay);
        assertTrue("confirm", until(10000, confirm::isShown));
        confirm.findViewById(R.id.tv_confirm_call_taxi).performClick();
        // The call button starts RecordingAuthActivity rather than booking directly; building that
        // screen from the started intent and clicking lbConfirm gives the consent that lets the
        // booking go on to the waiting state.
        Robolectric.buildActivity(RecordingAuthActivity.class, next(main)).setup().get().findViewById(R.id.lbConfirm).performClick();
        assertTrue("waiting", until(10000, () -> main.findViewById(R.id.tv_waiting_time).isShown()));

        List<JSONObject> orders = server().store.all("order");
        // Takes the last record of the order list, which the test treats as the order it just
        // placed.
        JSONObject order = orders.get(orders.size() - 1);
        // Four fields are joined into one string so a single assertion checks them together:
        // typeModule 1, typeTime 1, the picked destination and the logged-in number as
        // actualMobile.
        assertEquals("1 1 火车站 13900000041", order.getIntValue("typeModule") + " " + order.getIntValue("typeTime") + " "
                + order.getString("destAddress") + " " + order.getString("actualMobile"));
        // No word was given: the area code is not sent as one
        assertNull(order.getString("remark"));
        // A driver takes it; the server's push over the socket opens the trip's page
        assertEquals(OrderDetailActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
