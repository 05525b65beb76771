/*
 * Drives the payment flow end to end against the in-process server. finishedTrip books an order
 * through the app and advances it to its last step. detail() enters that order from the home
 * screen and waits for the detail screen to read 待支付, and pay() opens the payment sheet and taps a
 * channel. Each test then checks the screen, the toasts and the server's stored order, coupon and
 * passenger records. The Alipay result is static state on PayTask shared by all tests, so unpaid()
 * resets it after every test.
 */
package com.ellaria.gechuan.passenger.module.costdetail;

import static com.ellaria.gechuan.passenger.host.AppHost.click;
import static com.ellaria.gechuan.passenger.host.AppHost.find;
import static com.ellaria.gechuan.passenger.host.AppHost.server;
import static com.ellaria.gechuan.passenger.host.AppHost.text;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.detail.OrderDetailActivity;
import com.ellaria.gechuan.passenger.module.detail.TripJobTest;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.passenger.module.home.carpool.CarpoolJobTest;
import com.ellaria.gechuan.passenger.module.selectcoupon.SelectCouponActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The payment job: a finished trip, its fare breakdown, then paying by balance (special car, carpool) or WeChat and Alipay (express car). */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobTest {

    @BeforeClass
    public static void startServer() {
        server();
    }

    @After
    public void unpaid() {
        // Resets the Alipay result to the status that the express test sees end in 支付失败, so a test
        // that sets no status of its own starts from a failing Alipay payment.
        PayTask.setResultStatus("6001");
    }

    /** A trip booked through the app's repository and driven to its end by the server. */
    private static JSONObject finishedTrip(String mobile, ServiceType type) {
        AppHost.login(mobile);
        // carOrder books through the app's socket manager. The empty loop after it calls advance
        // until it returns false, which leaves the order at its last server step: the unpaid state
        // that the detail screen titles 待支付.
        String uuid = TripJobTest.carOrder(type);
        while (server().advance(uuid)) ;
        // Returns the server's stored record, so tests read actualFare and uuid from the server
        // rather than from the screen.
        return server().store.get("order", uuid);
    }

    /** From the program's start, the home screen offers to pay the trip; its detail screen waits for payment. */
    private static ActivityController<OrderDetailActivity> detail() {
        MainActivity main = AppHost.startHome().get();
        // The home screen shows the prompt as a dialog whose button reads 去支付, and the test waits
        // for that dialog before tapping it.
        assertTrue("home offers the trip", until(15000, () -> AppHost.inDialogs("去支付") != null));
        AppHost.clickInDialogs("去支付");
        // The controller is kept so that tests can pause and resume the detail screen, which is
        // how they make it reload the order.
        ActivityController<OrderDetailActivity> dc = AppHost.follow(main);
        TextView title = dc.get().findViewById(R.id.tv_head_title);
        assertTrue(until(10000, () -> "待支付".contentEquals(title.getText())));
        return dc;
    }

    private static String toast() {
        // String.valueOf turns a missing toast (null) into the text "null", so callers can run
        // equals or startsWith on the result without a null check.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Taps 立即支付 (the server says unpaid, so the sheet opens) and then the given channel. */
    private static void pay(Activity detail, String channel) {
        // Waiting for the channel's text in a dialog confirms that the sheet is open before the
        // channel is tapped.
        click(detail, "立即支付");
        assertTrue("pay sheet", until(10000, () -> AppHost.inDialogs(channel) != null));
        click(detail, channel);
    }

    @Test
    public void breakdownThenBalancePayWithAChosenCoupon() {
        JSONObject order = finishedTrip("13900000012", ServiceType.SPECIAL);
        // Every amount below is derived from the server's actualFare, so the test does not
        // hard-code the fare.
        double fare = order.getDoubleValue("actualFare");
        ActivityController<OrderDetailActivity> dc = detail();
        OrderDetailActivity detail = dc.get();
        TextView title = detail.findViewById(R.id.tv_head_title);
        // The server put the best coupon (15% off, at most 10) on the bill
        assertEquals(String.format("合计%.1f元", fare - 10), text(detail, R.id.tv_paying_money).replace(" ", ""));

        // 查看明细 opens the fare breakdown, where the base fare row and its 12.0元 amount are checked.
        click(detail, "查看明细");
        CostDetailActivity cost = AppHost.<CostDetailActivity>follow(detail).get();
        assertTrue("items", until(10000, () -> find(cost.getWindow().getDecorView(), "起步价（含3公里）") != null));
        assertTrue(find(cost.getWindow().getDecorView(), "12.0元") != null);
        androidx.recyclerview.widget.RecyclerView items = cost.findViewById(R.id.recycler_view);
        // RecyclerView only lays out rows near the visible position, so the list is scrolled to
        // its last item before the coupon row at its end can be found.
        items.scrollToPosition(items.getAdapter().getItemCount() - 1);
        assertTrue(until(5000, () -> find(cost.getWindow().getDecorView(), "优惠券（专车八五折券）") != null));
        assertTrue(find(cost.getWindow().getDecorView(), "-10.0元") != null);

        // No money in the wallet yet: the server's refusal is shown and nothing is paid. The sheet asks for the bill less its coupon
        click(detail, "立即支付");
        // The sheet's text uses the same format. For example, a fare of 80.0 gives 15% off as 12,
        // capped at 10, so the sheet must read 需支付 70.0 元 and 优惠券已抵扣 10.0 元 on two lines.
        assertTrue("pay sheet", until(10000, () -> AppHost.inDialogs(String.format("需支付 %.1f 元\n优惠券已抵扣 10.0 元", fare - 10)) != null));
        click(detail, "余额支付");
        // With an empty wallet the server refuses the balance payment, the app shows a message
        // starting with 余额不足, and the stored order stays unpaid.
        assertTrue(until(10000, () -> toast().startsWith("余额不足")));
        assertFalse(server().store.get("order", order.getString("uuid")).getBooleanValue("paid"));

        // The wallet is filled in two steps. First the app's repository is called with the
        // recharge id, then the server confirms that id; a true result from confirmPayment is the
        // success check.
        Application.getAppComponent().getCarRepository().loadInvoiceTitle("recharge-100").toBlocking().first();
        assertTrue(server().confirmPayment("recharge-100"));
        // Ticking 新人立减券 in the picker publishes it for the trip, and finishing the picker returns
        // to the detail screen.
        click(detail, "选择优惠券");
        SelectCouponActivity select = AppHost.<SelectCouponActivity>follow(detail).get();
        assertTrue(until(10000, () -> find(select.getWindow().getDecorView(), "新人立减券") != null));
        AppHost.clickRow(select.getWindow().getDecorView(), "新人立减券");
        select.finish();
        // Pausing and resuming the detail makes it reload the bill. The sheet then reappears with
        // 余额支付, and the total drops to fare minus 5, the amount this coupon takes off here.
        dc.pause().resume();
        assertTrue("sheet with the coupon", until(10000, () -> AppHost.inDialogs("余额支付") != null));
        assertEquals(String.format("合计%.1f元", fare - 5), text(detail, R.id.tv_paying_money).replace(" ", ""));
        click(detail, "余额支付");
        // Success is seen in two places: the 支付成功 toast and the title moving on to 待评价.
        assertTrue(until(10000, () -> "支付成功".equals(toast())));
        assertTrue(until(10000, () -> "待评价".contentEquals(title.getText())));

        JSONObject paid = server().store.get("order", order.getString("uuid"));
        // The server records 3 as the channel of a balance payment. paidFare is the bill less the
        // chosen coupon, not less the coupon the server first applied.
        assertEquals(3, paid.getIntValue("payChannel"));
        assertEquals(fare - 5, paid.getDoubleValue("paidFare"), 0.01);
        assertEquals("新人立减券", server().store.get("coupon", paid.getString("couponUuid")).getString("name"));
        // The assertion expects a balance of 105 before paying, so after paying fare minus 5 the
        // balance is 105 less that amount; for a fare of 80.0 that is 105 − 75 = 30.
        assertEquals(105 - (fare - 5), server().store.find("passenger", "mobile", "13900000012").getDoubleValue("balance"), 0.01);
    }

    @Test
    public void expressTripWechatAndAlipayCancelledThenAlipayPaid() {
        JSONObject order = finishedTrip("13900000112", ServiceType.EXPRESS);
        String uuid = order.getString("uuid");
        ActivityController<OrderDetailActivity> dc = detail();
        OrderDetailActivity detail = dc.get();
        TextView title = detail.findViewById(R.id.tv_head_title);

        // WeChat is not on this device and Alipay is cancelled: each open trade is dropped again
        pay(detail, "微信支付");
        // With WeChat absent the app toasts 未安装微信，请先安装微信, and the trade opened for this order is
        // dropped, so no trade with ref equal to the order uuid remains.
        assertTrue(until(10000, () -> "未安装微信，请先安装微信".equals(toast())));
        assertTrue(until(10000, () -> server().store.find("trade", "ref", uuid) == null));
        pay(detail, "支付宝支付");
        // Under the reset Alipay status the attempt toasts 支付失败, its trade is dropped the same
        // way, and the order is still unpaid.
        assertTrue(until(10000, () -> "支付失败".equals(toast())));
        assertTrue(until(10000, () -> server().store.find("trade", "ref", uuid) == null));
        assertFalse(server().store.get("order", uuid).getBooleanValue("paid"));

        // Setting the status to "9000" makes the next Alipay attempt report success to the app.
        PayTask.setResultStatus("9000");
        pay(detail, "支付宝支付");
        assertTrue(until(10000, () -> "支付成功".equals(toast())));
        // After the app's success toast the test confirms the payment on the server itself, then
        // reloads the screen; the order then carries channel 2.
        assertTrue(server().confirmPayment(uuid));
        // Back from the Alipay screen the detail reloads the order
        dc.pause().resume();
        assertTrue(until(10000, () -> "待评价".contentEquals(title.getText())));
        assertEquals(2, server().store.get("order", uuid).getIntValue("payChannel"));
    }

    @Test
    public void carpoolSeatPaidAfterTheTripByBalance() {
        // The recharge id is confirmed before booking. The final check expects 15 left after
        // paying 35, which means 50 in the wallet before paying.
        AppHost.login("13900000212");
        Application.getAppComponent().getCarRepository().loadInvoiceTitle("recharge-50").toBlocking().first();
        assertTrue(server().confirmPayment("recharge-50"));
        String uuid = CarpoolJobTest.book();
        while (server().advance(uuid)) ;
        MainActivity main = AppHost.startHome().get();
        // The carpool order is opened directly with OrderDetailActivity.start rather than through
        // the home dialog.
        OrderDetailActivity.start(main, ServiceType.CARPOOL, uuid);
        OrderDetailActivity detail = AppHost.<OrderDetailActivity>follow(main).get();
        // The seat (45) less the carpool coupon (10) that the server put on the bill
        TextView due = detail.findViewById(R.id.rlPostpaid).findViewById(R.id.tv_paying_money);
        // The postpaid total sits inside rlPostpaid. Spaces are stripped before comparing, so a
        // text such as 合计 35.0 元 matches.
        assertTrue(until(10000, () -> "合计35.0元".equals(due.getText().toString().replace(" ", ""))));
        click(detail, "立即支付");
        // The balance option is tapped without waiting for it, and the test then waits for paid to
        // turn true on the server.
        AppHost.clickInDialogs("余额支付");
        assertTrue(until(10000, () -> server().store.get("order", uuid).getBooleanValue("paid")));
        assertEquals(35.0, server().store.get("order", uuid).getDoubleValue("paidFare"), 0.01);
        assertEquals(15.0, server().store.find("passenger", "mobile", "13900000212").getDoubleValue("balance"), 0.01);
    }
}
