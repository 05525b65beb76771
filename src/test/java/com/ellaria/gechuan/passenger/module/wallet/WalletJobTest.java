/*
 * Walks a passenger from the side menu into the wallet and through three recharge attempts, then
 * checks the new balance and its details row. PayTask here reports a static status that the test
 * sets, using Alipay's codes 6001 for cancelled and 9000 for success. The @After hook puts 6001
 * back. After a successful payment the test confirms the trade on the server, then reloads the
 * wallet through pause and resume.
 */
package com.ellaria.gechuan.passenger.module.wallet;

import static com.ellaria.gechuan.passenger.host.AppHost.click;
import static com.ellaria.gechuan.passenger.host.AppHost.find;
import static com.ellaria.gechuan.passenger.host.AppHost.server;
import static com.ellaria.gechuan.passenger.host.AppHost.text;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.details.DetailsActivity;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.passenger.module.recharge.RechargeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The wallet job: balance and coupon count, recharge (WeChat absent, Alipay cancelled, then paid), the details. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    @BeforeClass
    public static void startServer() {
        server();
    }

    @After
    public void unpaid() {
        // The status is static and outlives a test, so without this reset a 9000 left behind would
        // make the next payment succeed.
        PayTask.setResultStatus("6001");
    }

    private static boolean toasted(String text) {
        return until(10000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rechargeRaisesTheBalanceAndIsListed() {
        AppHost.login("13900000016");
        MainActivity main = AppHost.startHome().get();
        TextView name = main.findViewById(R.id.tv_menu_name);
        // The menu name contains the number's last four digits once the passenger has loaded.
        assertTrue("menu shows the passenger", until(10000, () -> name.getText().toString().contains("0016")));
        main.findViewById(R.id.tv_menu_wallet).performClick();
        ActivityController<WalletActivity> wc = AppHost.follow(main);
        WalletActivity wallet = wc.get();
        assertTrue("balance", until(10000, () -> "0.0".equals(text(wallet, R.id.tv_money))));
        assertEquals("3张", text(wallet, R.id.tv_coupon_count));

        click(wallet, "充值");
        RechargeActivity recharge = AppHost.<RechargeActivity>follow(wallet).get();
        assertTrue("amounts", until(10000, () -> find(recharge.getWindow().getDecorView(), "100.0元") != null));
        // Recharge stays disabled until an amount is chosen.
        assertFalse(recharge.findViewById(R.id.btn_charge).isEnabled());
        AppHost.clickRow(recharge.getWindow().getDecorView(), "100.0元");
        // WeChat (the default) is not on this device: the server made the trade, the page says so
        click(recharge, "立即充值");
        // The server made the trade before the WeChat check failed on the device; the stored
        // trade's channel is 1 for that default choice.
        assertTrue(toasted("未安装微信，请先安装微信"));
        assertEquals(1, server().store.where("trade", t -> "recharge-100".equals(t.getString("ref"))).get(0).getIntValue("channel"));
        click(recharge, "支付宝支付");
        click(recharge, "立即充值");
        assertTrue(toasted("支付失败"));
        // A failed payment leaves the page open for another try.
        assertFalse(recharge.isFinishing());

        PayTask.setResultStatus("9000");
        click(recharge, "立即充值");
        assertTrue("page closes on success", until(10000, recharge::isFinishing));
        assertTrue(server().confirmPayment("recharge-100"));
        wc.pause().resume();
        // Starting from 0.0, paying 100.0 gives 105.0, and the details row below lists the same
        // +105.0 as a balance recharge.
        assertTrue(until(10000, () -> "105.0".equals(text(wallet, R.id.tv_money))));

        click(wallet, "明细");
        DetailsActivity details = AppHost.<DetailsActivity>follow(wallet).get();
        assertTrue("details row", until(10000, () -> find(details.getWindow().getDecorView(), "+105.0") != null));
        assertTrue(find(details.getWindow().getDecorView(), "余额充值") != null);
    }
}
