/*
 * Checks the home screen at a fixed device position. The map camera and the nearby cars follow the
 * test location, the service tabs swap the fragment in the car container, and the side menu's rows
 * start their screens. Started screens are checked through Robolectric's record of started
 * activities rather than by opening them. A run without login shows which rows send the passenger
 * to log in.
 */
package com.ellaria.gechuan.passenger.module.home;

import static com.ellaria.gechuan.passenger.host.AppHost.click;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.custom.CustomActivity;
import com.ellaria.gechuan.passenger.module.home.express.ExpressFragment;
import com.ellaria.gechuan.passenger.module.home.special.SpecialHomeFragment;
import com.ellaria.gechuan.passenger.module.login.LoginActivity;
import com.ellaria.gechuan.passenger.module.route.RouteActivity;
import com.ellaria.gechuan.passenger.module.security.SecurityActivity;
import com.ellaria.gechuan.passenger.module.setting.SettingActivity;
import com.ellaria.gechuan.passenger.module.vo.CarVO;
import com.ellaria.gechuan.passenger.module.wallet.WalletActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home job: own position and nearby cars on the map, service tabs, side menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @AfterClass
    public static void restoreDevicePosition() {
        // Sets the test location back after the class, because the first test moves it and the
        // value outlives that test.
        AMapLocationClient.setTestLocation(24.487662, 118.104384);
    }

    @Test
    public void mapFollowsOwnPositionWithNearbyCarsTabsSwapServicesAndMenuRowsOpenScreens() {
        LatLng me = new LatLng(24.4801, 118.0852);
        // The location is set before the home screen starts, so the camera and car positions can
        // be checked against this point.
        AMapLocationClient.setTestLocation(me.latitude, me.longitude);
        AppHost.login("13912340003");
        MainActivity main = AppHost.startHome().get();

        AMap map = ((MapView) main.findViewById(R.id.map_view)).getMap();
        // calculateLineDistance gives metres, and the camera must settle within 10 m of the set
        // point.
        assertTrue("camera on own position", until(15000, () -> AMapUtils.calculateLineDistance(map.getCameraPosition().target, me) < 10));
        assertTrue("nearby cars", until(15000, () -> !cars(map).isEmpty()));
        for (Marker car : cars(map)) {
            // Every car marker found must lie within 2000 m of the passenger.
            assertTrue("car near own position", AMapUtils.calculateLineDistance(car.getPosition(), me) < 2000);
        }

        // The special car service is the first fragment shown, and selecting the tab at index 1
        // loads the express one.
        assertTrue(serviceFragment(main) instanceof SpecialHomeFragment);
        TabLayout tabs = main.findViewById(R.id.tl_car_types);
        tabs.getTabAt(1).select();
        assertTrue("express service loaded", until(5000, () -> serviceFragment(main) instanceof ExpressFragment));

        openMenu(main);
        // The test waits until the menu name shows the mobile's 139 prefix.
        assertTrue("menu shows the passenger", until(5000, () -> ((TextView) main.findViewById(R.id.tv_menu_name)).getText().toString().contains("139")));
        String[] rows = {"我的行程", "钱包", "安全中心", "客服中心", "设置"};
        Class<?>[] screens = {RouteActivity.class, WalletActivity.class, SecurityActivity.class, CustomActivity.class, SettingActivity.class};
        // rows and screens are matched by index, so both arrays must stay in the same order.
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loggedOutMenuAsksToLogInExceptForHelp() {
        // No login is done here. The test expects the trips and wallet rows to start
        // LoginActivity, and only 客服中心 to open its own screen.
        MainActivity main = AppHost.startHome().get();
        openMenu(main);
        for (String row : new String[]{"我的行程", "钱包"}) {
            click(main, row);
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(main, "客服中心");
        assertEquals(CustomActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The profile icon opens the side menu. */
    private static void openMenu(MainActivity main) {
        DrawerLayout drawer = main.findViewById(R.id.dl_main);
        main.findViewById(R.id.img_head_left).performClick();
        // The drawer slides on drawn frames, which only computeScroll stands for here.
        assertTrue("menu opens", until(5000, () -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START);
        }));
    }

    /**
     * Only markers whose object is a CarVO count as cars; any other markers on the map are left
     * out.
     */
    private static List<Marker> cars(AMap map) {
        return map.getMapScreenMarkers().stream().filter(m -> m.getObject() instanceof CarVO).collect(Collectors.toList());
    }

    private static Fragment serviceFragment(MainActivity main) {
        // The current service is whichever fragment sits in fl_home_car_container.
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_home_car_container);
    }
}
