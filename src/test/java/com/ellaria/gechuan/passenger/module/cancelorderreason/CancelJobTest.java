/*
 * Drives two cancellation flows through the real screens against the test server. First an order
 * is created and advanced on the server, then the detail screen is opened from home. A special
 * order goes through a confirm dialog to the reason screen, and a carpool seat goes straight to
 * its cancel screen. Each flow ends by reading the order back from the server's store to check
 * closeStatus and, for the special order, the reason.
 */
package com.ellaria.gechuan.passenger.module.cancelorderreason;

import static com.ellaria.gechuan.passenger.host.AppHost.find;
import static com.ellaria.gechuan.passenger.host.AppHost.server;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.carpool.cancel.CancelActivity;
import com.ellaria.gechuan.passenger.module.detail.OrderDetailActivity;
import com.ellaria.gechuan.passenger.module.detail.TripJobTest;
import com.ellaria.gechuan.passenger.module.home.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 11: cancelling an order from its detail screen, with a reason or by the carpool cancel screen. */
@RunWith(RobolectricTestRunner.class)
public class CancelJobTest {

    @BeforeClass
    public static void startServer() {
        server().setTiming(0, 0); // the driver moves only when the test says
    }


    @Test
    public void takenSpecialOrderIsCancelledWithTheChosenReason() {
        // Each test logs in with its own number, so orders from the other test do not mix in.
        AppHost.login("13900000201");
        String uuid = TripJobTest.carOrder(ServiceType.SPECIAL);
        // With the timing at zero, the order changes on the server only through this call, which
        // must report success.
        assertTrue(server().advance(uuid));
        MainActivity main = AppHost.startHome().get();
        OrderDetailActivity detail = TripJobTest.open(main, ServiceType.SPECIAL, uuid);
        // The detail screen loads its order in the background, so the cancel button is waited for
        // before it is clicked.
        assertTrue(until(10000, () -> find(detail.getWindow().getDecorView(), "取消订单") != null));
        AppHost.click(detail, "取消订单");
        AppHost.clickInDialogs("确认取消");

        // The reason screen is built from the intent the detail screen started after the dialog
        // was confirmed.
        Activity reasons = Robolectric.buildActivity(CancelOrderReasonActivity.class, AppHost.next(detail)).setup().get();
        assertTrue(until(10000, () -> find(reasons.getWindow().getDecorView(), "司机迟迟未到") != null));
        AppHost.click(reasons, "提交"); // no reason chosen yet: nothing is sent
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        // closeStatus 0 shows the server still holds the order as not cancelled after the empty
        // submit.
        assertEquals(0, order(uuid).getIntValue("closeStatus"));

        // Selecting a reason means clicking the whole list row, not just the label inside it.
        AppHost.clickRow(reasons.getWindow().getDecorView(), "司机迟迟未到");
        AppHost.click(reasons, "提交");
        // The reason screen closing marks the end of the cancel request, and only then is the
        // server checked.
        assertTrue(until(10000, reasons::isFinishing));
        assertEquals(1, order(uuid).getIntValue("closeStatus"));
        assertEquals("司机迟迟未到", order(uuid).getString("cancelReason"));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void arrangedCarpoolSeatIsCancelledOnTheCancelScreen() {
        AppHost.login("13900000202");
        String uuid = TripJobTest.joinOrder(ServiceType.CARPOOL);
        assertTrue(server().advance(uuid));
        MainActivity main = AppHost.startHome().get();
        OrderDetailActivity detail = TripJobTest.open(main, ServiceType.CARPOOL, uuid);
        assertTrue(until(10000, () -> find(detail.getWindow().getDecorView(), "取消订单") != null));
        AppHost.click(detail, "取消订单");

        // For a carpool seat, the detail screen opens the cancel screen directly, with no confirm
        // dialog in between.
        Activity cancel = Robolectric.buildActivity(CancelActivity.class, AppHost.next(detail)).setup().get();
        // The fee notice is waited for, since it is how the test knows the cancel screen has
        // finished loading.
        assertTrue(until(10000, () -> find(cancel.getWindow().getDecorView(), "司机出发前取消免费；司机出发后取消，收取车费的10%作为取消费。") != null));
        AppHost.click(cancel, "确认取消");
        assertTrue(until(10000, cancel::isFinishing));
        assertEquals(1, order(uuid).getIntValue("closeStatus"));
    }

    /**
     * Reads the order from the server's store on every call, so each assertion sees the latest
     * state.
     */
    private static JSONObject order(String uuid) {
        return server().store.get("order", uuid);
    }
}
