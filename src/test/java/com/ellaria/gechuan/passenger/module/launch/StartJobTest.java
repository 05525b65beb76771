/*
 * Runs the first-start path from the launcher to the home screen and saves a picture of each
 * screen with shot. The launcher shows a consent; agreeing leads to the guide, and the guide's
 * last page leads to MainActivity. The local follow helper waits for the next started activity,
 * checks its class and builds it, which links each screen to the one before. The test ends once
 * the home screen has its service tabs.
 */
package com.ellaria.gechuan.passenger.module.launch;

import static com.ellaria.gechuan.passenger.host.AppHost.click;
import static com.ellaria.gechuan.passenger.host.AppHost.shot;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.guide.GuideActivity;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start job: launcher with the first-run consent, the guide, then the home screen with its
 * service tabs. Run alone it is the start command: it leaves a PNG of each screen in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /**
     * next is a one-element array so the lambda can store the intent it finds while polling; the
     * caller then gets the built and set-up activity of the expected class.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        assertTrue("no " + type.getSimpleName() + " started",
                until(15000, () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    @Test
    public void launcherLeadsThroughConsentAndGuideToHomeWithServiceTabs() {
        // Permissions are granted before the launcher is built, so the flow does not stop at a
        // permission request.
        AppHost.grantPermissions();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shot(launch, "1-launch-consent");
        click(launch, "同意");
        shot(launch, "2-launch");

        GuideActivity guide = follow(launch, GuideActivity.class);
        shot(guide, "3-guide");
        guide.findViewById(R.id.vp_guide);
        androidx.viewpager.widget.ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Jumps straight to the last guide page without smooth scrolling; that page is where the
        // test expects the 立即体验 button.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        click(guide, "立即体验");

        MainActivity main = follow(guide, MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tl_car_types);
        // The tabs appear only after the home screen loads its services, so the test waits up to
        // the 15000 limit for the first one.
        assertTrue("service tabs", until(15000, () -> tabs.getTabCount() > 0));
        shot(main, "4-home");
        assertNotNull(tabs.getTabAt(0).getText());
    }
}
