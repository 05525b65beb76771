/*
 * Walks the coupon pages as one passenger. The route runs from the home side menu through the
 * wallet to the coupon list, then from the list's last row to the exchange page, and finally to
 * the coupon picker for a trip. exchange() types a code, taps 立即兑换, reads the answer dialog and
 * closes it, so each call leaves the page ready for the next code. The picker's choice is read
 * back from the account repository, which holds the coupon for the trip.
 */
package com.ellaria.gechuan.passenger.module.coupon;

import static com.ellaria.gechuan.passenger.host.AppHost.click;
import static com.ellaria.gechuan.passenger.host.AppHost.find;
import static com.ellaria.gechuan.passenger.host.AppHost.server;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.module.exchange.ExchangeActivity;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.passenger.module.selectcoupon.SelectCouponActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The coupons job: the list from the wallet, exchanging a code, picking one for a trip. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobTest {

    @BeforeClass
    public static void startServer() {
        server();
    }

    /**
     * True when a view showing that text is found in the activity's window.
     */
    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Types the code, asks for it and closes the answer; gives what the answer said. */
    private static String exchange(Activity exchange, String code) {
        ((EditText) exchange.findViewById(R.id.et_exchange)).setText(code);
        click(exchange, "立即兑换");
        assertTrue(until(10000, () -> AppHost.inDialogs("确定") != null));
        // The answer is read from tv_exchange in the newest dialog before 确定 closes it.
        String said = ((TextView) AppHost.latestDialog().findViewById(R.id.tv_exchange)).getText().toString();
        AppHost.clickInDialogs("确定");
        return said;
    }

    @Test
    public void listExchangeAndPickForATrip() {
        AppHost.login("13900000017");
        MainActivity main = AppHost.startHome().get();
        TextView name = main.findViewById(R.id.tv_menu_name);
        // The test waits until the menu name contains the last four digits of the logged-in
        // mobile, so the passenger has loaded before the wallet row is tapped.
        assertTrue(until(10000, () -> name.getText().toString().contains("0017")));
        main.findViewById(R.id.tv_menu_wallet).performClick();
        Activity wallet = AppHost.follow(main).get();
        click(wallet, "优惠券");
        CouponActivity coupons = AppHost.<CouponActivity>follow(wallet).get();
        assertTrue("coupons listed", until(10000, () -> shows(coupons, "新人立减券")));
        assertTrue(shows(coupons, "满10元使用") && shows(coupons, "最高抵扣10元") && shows(coupons, "全国通用"));
        assertTrue(shows(coupons, "专车八五折券") && shows(coupons, "拼车立减券"));

        // Exchange: the server's refusals are told apart, a good code adds a coupon and closes the page
        androidx.recyclerview.widget.RecyclerView list = coupons.findViewById(R.id.x_recycler_view);
        // The exchange link is the list's last row, so the list is scrolled to the end to lay that
        // row out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(until(5000, () -> shows(coupons, "没有更多了，去兑换优惠券")));
        click(coupons, "没有更多了，去兑换优惠券");
        ExchangeActivity exchange = AppHost.<ExchangeActivity>follow(coupons).get();
        // The exchange button starts disabled while the code field is still empty.
        assertFalse(exchange.findViewById(R.id.btn_exchange).isEnabled());
        assertEquals("兑换码错误", exchange(exchange, "AB"));
        assertEquals("兑换码已过期", exchange(exchange, "OLD2019"));
        // The refusals leave the page open; only the successful exchange finishes it.
        assertFalse(exchange.isFinishing());
        assertEquals("兑换成功", exchange(exchange, "welcome10"));
        assertTrue(exchange.isFinishing());
        String me = server().store.find("passenger", "mobile", "13900000017").getString("uuid");
        // Counts the passenger's coupons in the server store by passengerUuid and expects four
        // after the exchange.
        assertEquals(4, server().store.where("coupon", c -> me.equals(c.getString("passengerUuid"))).size());
        // A fresh exchange page tries the same code in capitals. The server answers that the usage
        // limit is reached rather than that the code is wrong, and this answer also closes the
        // page.
        ExchangeActivity again = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        assertEquals("兑换次数已达上限", exchange(again, "WELCOME10"));
        assertTrue(again.isFinishing());

        // A special car trip of 30 yuan offers its coupons; ticking one publishes it to the trip, "none" undoes it
        SelectCouponActivity.start(main, ServiceType.SPECIAL, 30.0, null, "city-350200");
        SelectCouponActivity select = AppHost.<SelectCouponActivity>follow(main).get();
        assertTrue(until(10000, () -> shows(select, "专车八五折券")));
        // Only coupons that fit a special car trip are offered: 兑换立减券 appears and the carpool
        // coupon does not.
        assertTrue(shows(select, "兑换立减券") && !shows(select, "拼车立减券"));
        AppHost.clickRow(select.getWindow().getDecorView(), "专车八五折券");
        MapBubblePublisher trip = Application.getAppComponent().getAccountRepository();
        assertEquals("专车八五折券", trip.getCoupon().getName());
        ((CheckBox) select.findViewById(R.id.check_none)).setChecked(true);
        // After "none" is ticked, the trip still returns a coupon from getCoupon, now one of type
        // -1.
        assertEquals(-1, trip.getCoupon().getType());
    }
}
