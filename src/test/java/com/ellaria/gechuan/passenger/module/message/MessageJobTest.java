/*
 * Checks the messages screen against the test server: after login it waits for the server's
 * messages to be listed. Clicking a message without a link must start nothing. Clicking one with a
 * link must open H5Activity with the server's URL and the message title as extras.
 */
package com.ellaria.gechuan.passenger.module.message;

import static com.ellaria.gechuan.passenger.host.AppHost.click;
import static com.ellaria.gechuan.passenger.host.AppHost.find;
import static com.ellaria.gechuan.passenger.host.AppHost.server;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.web.H5Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 19: the passenger's messages, listed from the server; a message with a link opens it. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

    @BeforeClass
    public static void startServer() {
        server();
    }

    @Test
    public void listsServerMessagesAndOpensALinkedOne() {
        AppHost.login("13900001901");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View decor = messages.getWindow().getDecorView();
        // The list is filled from the server after setup, so the test waits for the first title
        // before reading any other text.
        assertTrue("messages listed", until(10000, () -> find(decor, "拼车线路上新") != null));
        assertTrue(find(decor, "厦门至泉州、漳州、福州城际拼车线路已开通。") != null && find(decor, "安全出行提示") != null);

        click(messages, "安全出行提示");
        // The message without a link leaves no started activity behind.
        assertNull("no link, nothing opens", shadowOf(messages).getNextStartedActivity());
        click(messages, "拼车线路上新");
        Intent page = shadowOf(messages).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // The link's URL is built on the test server's base URL, so it depends on where the server
        // runs.
        assertEquals(server().getBaseUrl() + "/h5/ruleExplain", page.getStringExtra("URL"));
        assertEquals("拼车线路上新", page.getStringExtra("TITLE"));
    }
}
