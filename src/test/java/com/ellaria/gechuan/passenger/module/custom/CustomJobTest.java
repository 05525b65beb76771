/*
 * Checks the customer service screen and the feedback page against the server. The config is
 * loaded first so that the screen knows the service line. Each tap that leaves the screen is
 * checked through Robolectric's record of started activities. getNextStartedActivity takes one
 * intent per check, so every check sees the intent from the tap just before it. The feedback page
 * is built from the recorded intent, and its submission is read back from the server store.
 */
package com.ellaria.gechuan.passenger.module.custom;

import static com.ellaria.gechuan.passenger.host.AppHost.click;
import static com.ellaria.gechuan.passenger.host.AppHost.find;
import static com.ellaria.gechuan.passenger.host.AppHost.server;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.custom.feedback.FeedbackActivity;
import com.ellaria.gechuan.passenger.module.web.H5Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 20: customer service (help articles, the service line) and feedback. */
@RunWith(RobolectricTestRunner.class)
public class CustomJobTest {

    @BeforeClass
    public static void startServer() {
        server();
    }

    @Test
    public void helpArticlesServiceLineAndFeedback() {
        AppHost.login("13900002001");
        // The launch screen loads the config, which names the service line.
        Application.getAppComponent().getRecordRepository().loadConfig(true).toBlocking().first();
        CustomActivity custom = Robolectric.buildActivity(CustomActivity.class).setup().get();
        View decor = custom.getWindow().getDecorView();
        assertTrue("help articles", until(10000, () -> find(decor, "如何取消订单") != null));
        click(custom, "如何取消订单");
        Intent article = shadowOf(custom).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), article.getComponent().getClassName());
        // The article opens in H5Activity, with its URL extra formed from the server's base URL
        // and the article path.
        assertEquals(server().getBaseUrl() + "/h5/help-2", article.getStringExtra("URL"));

        click(custom, "电话客服");
        assertNotNull(find(AppHost.latestDialog().getWindow().getDecorView(), "是否拨打4008000000？"));
        // Tapping 确定 in the call dialog starts an activity whose data is the tel: URI of the
        // service line.
        click(custom, "确定");
        assertEquals("tel:4008000000", shadowOf(custom).getNextStartedActivity().getDataString());

        click(custom, "意见反馈");
        Intent next = shadowOf(custom).getNextStartedActivity();
        // The feedback page is built from the intent the menu tap recorded, because Robolectric
        // does not start recorded activities by itself.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        EditText advice = feedback.findViewById(R.id.et_advice);
        View submit = feedback.findViewById(R.id.btn_advice);
        // The surrounding spaces do not count toward the length: the padded text has only three
        // characters of its own, so submit stays disabled.
        advice.setText("  司机好  ");
        assertFalse("under 5 characters", submit.isEnabled());
        advice.setText("司机服务很好，车很干净");
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertTrue("submitted", until(10000, () -> "反馈已提交，感谢您的建议".equals(ShadowToast.getTextOfLatestToast())));
        // The server stores the feedback with the same text as its title.
        assertEquals("司机服务很好，车很干净", server().store.find("feedback", "content", "司机服务很好，车很干净").getString("title"));
        assertTrue("listed", until(10000, () -> find(feedback.getWindow().getDecorView(), "司机服务很好，车很干净") != null));
    }
}
