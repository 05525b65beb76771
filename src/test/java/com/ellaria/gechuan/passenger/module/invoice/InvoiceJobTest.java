/*
 * Walks the invoice flow against the test server: two recharges are created and settled, then the
 * wallet, invoice, billing, information and history screens are opened in turn. Each next screen
 * is built from the intent its predecessor started, so the steps must run in this order. The form
 * is checked for a local phone check, for a refusal when the server no longer knows the session
 * token, and for success after the token is restored. The stored invoice record and the billing
 * and history lists then confirm that only the chosen recharge was invoiced.
 */
package com.ellaria.gechuan.passenger.module.invoice;

import static com.ellaria.gechuan.passenger.host.AppHost.click;
import static com.ellaria.gechuan.passenger.host.AppHost.find;
import static com.ellaria.gechuan.passenger.host.AppHost.server;
import static com.ellaria.gechuan.passenger.host.AppHost.text;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.passenger.module.invoice.billing.BillingActivity;
import com.ellaria.gechuan.passenger.module.invoice.history.HistoryActivity;
import com.ellaria.gechuan.passenger.module.invoice.information.InformationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The invoices job: pick recharges, fill the invoice, see it in the history. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobTest {

    @BeforeClass
    public static void startServer() {
        server();
    }

    /**
     * Searches the whole window from the decor view, so a match can sit anywhere on screen.
     */
    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A recharge made through the app's own request and settled by the payment provider. */
    private static void recharge(String denomination) {
        // toBlocking().first() makes the app's request finish before the server is asked to settle
        // the same denomination, so confirmPayment has a record to confirm.
        Application.getAppComponent().getCarRepository().loadInvoiceTitle(denomination).toBlocking().first();
        assertTrue(server().confirmPayment(denomination));
    }

    @Test
    public void invoiceOneRechargeAndSeeItInHistory() {
        AppHost.login("13900000018");
        recharge("recharge-100");
        recharge("recharge-50");
        MainActivity main = AppHost.startHome().get();
        TextView name = main.findViewById(R.id.tv_menu_name);
        assertTrue(until(10000, () -> name.getText().toString().contains("0018")));
        main.findViewById(R.id.tv_menu_wallet).performClick();
        Activity wallet = AppHost.follow(main).get();
        click(wallet, "开发票");
        InvoiceActivity invoice = AppHost.<InvoiceActivity>follow(wallet).get();
        // The billable amount is the sum of both recharges: 100 + 50 gives 150.0元.
        assertTrue("billable amount", until(10000, () -> "150.0元".equals(text(invoice, R.id.tv_invoice_money))));

        click(invoice, "按金额开票");
        BillingActivity billing = AppHost.<BillingActivity>follow(invoice).get();
        assertTrue("recharges listed", until(10000, () -> shows(billing, "100.0元") && shows(billing, "50.0元")));
        // Next stays disabled until at least one recharge row is picked.
        assertFalse(billing.findViewById(R.id.btn_next).isEnabled());
        // Picking only the 100.0元 row makes the total 合计100.0元, and that amount is carried to the
        // information screen as 100.0.
        AppHost.clickRow(billing.getWindow().getDecorView(), "100.0元");
        assertEquals("合计100.0元", text(billing, R.id.tv_total));
        click(billing, "下一步");

        InformationActivity info = AppHost.<InformationActivity>follow(billing).get();
        assertEquals("100.0", text(info, R.id.tv_money));
        assertTrue("phone prefilled", until(10000, () -> "13900000018".equals(text(info, R.id.et_tel))));
        fill(info, R.id.et_header, "厦门云帆科技有限公司");
        fill(info, R.id.et_payer_number, "91350200MA31XY7K2B");
        fill(info, R.id.et_recipient, "陈晓");
        fill(info, R.id.et_format, "软件园二期望海路10号");
        click(info, "运费到付");
        // With all text fields filled, commit is still disabled until an area is chosen.
        assertFalse("no area yet", info.findViewById(R.id.tv_commit).isEnabled());
        info.findViewById(R.id.ll_city).performClick();
        // The area picker opens as a dialog; confirming it unchanged gives 福建省厦门市思明区 as the area.
        AppHost.clickInDialogs("确定");
        assertEquals("福建省厦门市思明区", text(info, R.id.tv_city));
        assertTrue(info.findViewById(R.id.tv_commit).isEnabled());
        // A bad phone is refused before anything is sent
        fill(info, R.id.et_tel, "1390000");
        click(info, "提交");
        assertEquals("请输入正确的联系电话", ShadowToast.getTextOfLatestToast());
        // The phone check runs before any request, so the server's invoice list must still be
        // empty.
        assertTrue(server().store.all("invoice").isEmpty());
        fill(info, R.id.et_tel, "13900000018");
        // A refusal other than the form's own shows the server's message and commit can be tapped again
        server().store.all("session").forEach(r -> r.put("token", "expired" + r.getString("token")));
        // Every stored session token now starts with expired, so the app's token matches none and
        // the server refuses the commit.
        click(info, "提交");
        assertTrue("refused", until(10000, () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(info.findViewById(R.id.tv_commit).isEnabled());
        // substring(7) removes the seven characters of the expired prefix, so each token is back
        // to its old value.
        server().store.all("session").forEach(r -> r.put("token", r.getString("token").substring(7)));
        click(info, "提交");
        assertTrue("closes on success", until(10000, info::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Index 0 is the submitted invoice, because the list was empty before this successful
        // commit.
        JSONObject sent = server().store.all("invoice").get(0);
        assertEquals("厦门云帆科技有限公司", sent.getString("header"));
        assertEquals(100.0, sent.getDoubleValue("money"), 0.001);
        assertEquals("福建省厦门市思明区", sent.getString("area"));
        // payType 1 is the value the server must hold after the 运费到付 option was clicked on the
        // form.
        assertEquals(1, sent.getIntValue("payType"));
        // The billing list drops the invoiced recharge
        assertTrue(until(10000, () -> !shows(billing, "100.0元") && shows(billing, "50.0元")));

        click(billing, "开票历史");
        HistoryActivity history = AppHost.<HistoryActivity>follow(billing).get();
        assertTrue(until(10000, () -> shows(history, "发票抬头：厦门云帆科技有限公司")));
        assertTrue(shows(history, "发票金额：100.0元") && shows(history, "待寄出"));
        // No history line may show a field as : null, which would mean a value the server sent was
        // missing.
        assertNull(find(history.getWindow().getDecorView(), ": null"));
    }
}
