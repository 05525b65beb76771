/*
 * Tests the taxi word screen and the in-trip help form against the AppHost server, whose zero
 * timing leaves order state to server().advance. The first test adds quick tags until one no
 * longer fits, then reopens the screen to find the word kept. The second builds a special-car
 * order with TripJobTest's helpers, submits help from its detail page and checks the complaint the
 * server stored.
 */
package com.ellaria.gechuan.passenger.module.sendword;

import static com.ellaria.gechuan.passenger.host.AppHost.find;
import static com.ellaria.gechuan.passenger.host.AppHost.server;
import static com.ellaria.gechuan.passenger.host.AppHost.text;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.detail.OrderDetailActivity;
import com.ellaria.gechuan.passenger.module.detail.TripJobTest;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.passenger.module.needhelp.NeedHelpActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 14: a word for the taxi driver made of quick tags, and asking for help on a trip. */
@RunWith(RobolectricTestRunner.class)
public class SendWordJobTest {

    @BeforeClass
    public static void startServer() {
        server().setTiming(0, 0); // the driver moves only when the test says
    }


    @Test
    public void quickTagsMakeTheWordWithinTwentyCharacters() {
        AppHost.login("13900000401");
        MainActivity main = AppHost.startHome().get();
        Activity words = open(main);
        // Tags arrive asynchronously, so the first is awaited before clicking; the rest are then
        // taken to be present.
        assertTrue(until(10000, () -> find(words.getWindow().getDecorView(), "+ 我已到达上车点") != null));
        AppHost.clickRow(words.getWindow().getDecorView(), "+ 我已到达上车点");
        AppHost.clickRow(words.getWindow().getDecorView(), "+ 请尽快到达");
        AppHost.clickRow(words.getWindow().getDecorView(), "+ 我带了大件行李");
        AppHost.clickRow(words.getWindow().getDecorView(), "+ 请打电话联系我");
        // The fourth tag is missing from the content because adding it would pass the length
        // limit, so it is refused with the toast asserted below; the tags already added are joined
        // by commas.
        assertEquals("我已到达上车点,请尽快到达,我带了大件行李", text(words, R.id.tv_content));
        assertEquals("1", text(words, R.id.tv_nums));
        assertEquals("输入内容超出字数限制", ShadowToast.getTextOfLatestToast());
        // isFinishing is checked without until, so the save closes the screen synchronously on the
        // click.
        words.findViewById(R.id.tx_head_right).performClick();
        assertTrue(words.isFinishing());

        // the word is kept: the screen opens on it again
        Activity again = open(main);
        assertTrue(until(10000, () -> "我已到达上车点,请尽快到达,我带了大件行李".equals(text(again, R.id.tv_content))));
        assertEquals("1", text(again, R.id.tv_nums));
    }

    @Test
    public void helpIsAskedFromTheTripWithATagAndOtherWords() {
        AppHost.login("13900000402");
        String uuid = TripJobTest.carOrder(ServiceType.SPECIAL);
        // One advance moves the new order to a state whose detail page offers the help entry.
        assertTrue(server().advance(uuid));
        MainActivity main = AppHost.startHome().get();
        OrderDetailActivity detail = TripJobTest.open(main, ServiceType.SPECIAL, uuid);
        assertTrue(until(10000, () -> find(detail.getWindow().getDecorView(), "帮助") != null));
        AppHost.click(detail, "帮助");

        Activity help = Robolectric.buildActivity(NeedHelpActivity.class, AppHost.next(detail)).setup().get();
        TextView commit = help.findViewById(R.id.btn_commit);
        assertTrue(until(10000, () -> find(help.getWindow().getDecorView(), "司机绕路") != null));
        // Commit stays disabled until a reason is checked; the check box is reached through the
        // reason label's parent row, which also holds check_help.
        assertFalse(commit.isEnabled());
        ((View) find(help.getWindow().getDecorView(), "司机绕路").getParent()).findViewById(R.id.check_help).performClick();
        assertTrue(commit.isEnabled());
        assertTrue(until(10000, () -> find(help.getWindow().getDecorView(), "其他") != null));
        AppHost.click(help, "其他");
        EditText other = help.findViewById(R.id.etInput);
        // Free text under eight characters disables commit again even with a reason checked: the
        // first entry has three characters, the second has ten.
        other.setText("太慢了");
        assertFalse("other words need eight characters", commit.isEnabled());
        other.setText("司机一直在打电话聊天");
        assertTrue(commit.isEnabled());
        AppHost.click(help, "提交");
        AppHost.clickInDialogs("同意");

        assertTrue(until(10000, () -> server().store.find("complaint", "orderUuid", uuid) != null));
        JSONObject complaint = server().store.find("complaint", "orderUuid", uuid);
        // The stored contents join the checked reason and the free text with a full-width comma;
        // the confirmation dialog had to be accepted first.
        assertEquals("司机绕路，司机一直在打电话聊天", complaint.getString("contents"));
        assertEquals(1, complaint.getIntValue("listenRecording"));
        // The form then shows the same combined text; afterwards the order is advanced until
        // advance returns false, which ends it.
        assertTrue(until(10000, () -> find(help.getWindow().getDecorView(), "司机绕路，司机一直在打电话聊天") != null));
        while (server().advance(uuid)) ;
    }

    private static Activity open(MainActivity main) {
        SendWordActivity.start(main, ServiceType.TAXI);
        return Robolectric.buildActivity(SendWordActivity.class, AppHost.next(main)).setup().get();
    }
}
