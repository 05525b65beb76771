/*
 * Drives the address picker end to end under Robolectric against the AppHost server. The home
 * screen's destination tap opens SelectAddressActivity, whose home shortcut chains a second picker
 * while no home is saved. ChangeAddressActivity in settings reads and writes the same saved
 * addresses. Robolectric only records started intents, so each screen is built by hand from the
 * intent that next takes from its caller. Asynchronous results are polled with until.
 */
package com.ellaria.gechuan.passenger.module.selectaddress;

import static com.ellaria.gechuan.passenger.host.AppHost.next;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.passenger.module.setting.changeaddress.ChangeAddressActivity;
import com.ellaria.gechuan.passenger.util.AddressInputView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The address job: search places, history, home/company shortcuts; home/company set in the settings. */
@RunWith(RobolectricTestRunner.class)
public class SelectAddressJobTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void searchPicksDestinationKeepsHistoryAndHomeCompanyAreSaved() {
        AppHost.login("13912340004");
        ActivityController<MainActivity> home = AppHost.startHome();
        MainActivity main = home.get();
        TextView origin = main.findViewById(R.id.tv_home_origin_address);
        // Polls up to 15 seconds until the origin field no longer shows its prompt text, which
        // counts as the location being resolved before any destination step.
        assertTrue("located", until(15000, () -> !"您在哪儿上车".contentEquals(origin.getText())));

        // No home yet: its shortcut opens a picker for the home address, which the server keeps
        main.findViewById(R.id.tv_home_dest_address).performClick();
        ActivityController<SelectAddressActivity> dest = Robolectric.buildActivity(SelectAddressActivity.class, next(main)).setup();
        dest.get().findViewById(R.id.lay_home).performClick();
        // With no home saved yet, the home shortcut queues a further picker for choosing it
        // instead of returning an address.
        Intent homeIntent = next(dest.get());
        // The first picker is paused while the home picker is in front and resumed after the save,
        // and that resume is what lets it show the new home on its shortcut row.
        dest.pause();
        pick(Robolectric.buildActivity(SelectAddressActivity.class, homeIntent).setup().get(), "软件园二期", 0);
        // Type 0 is the home slot and type 1 the company slot, as the settings step below shows
        // with the same helper.
        assertTrue("home saved", until(5000, () -> saved(0, "软件园二期") != null));
        dest.resume();
        TextView homeRow = dest.get().findViewById(R.id.tv_home_address);
        assertTrue("home shortcut shows it", until(5000, () -> "软件园二期".contentEquals(homeRow.getText())));

        // A searched place is taken and enters the history; then the home shortcut is taken instead
        pick(dest.get(), "万象城", 1);
        main.findViewById(R.id.tv_home_dest_address).performClick();
        SelectAddressActivity again = Robolectric.buildActivity(SelectAddressActivity.class, next(main)).setup().get();
        RecyclerView history = again.findViewById(R.id.rv_address_list);
        assertTrue("history", until(5000, () -> history.getChildCount() > 0));
        // The earlier search pick took row 1, not row 0, so the first history row must carry that
        // second result's title, with its (2) suffix.
        assertEquals("万象城(2)", ((TextView) history.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertTrue(until(5000, () -> "软件园二期".contentEquals(((TextView) again.findViewById(R.id.tv_home_address)).getText())));
        again.findViewById(R.id.lay_home).performClick();
        assertTrue(until(5000, again::isFinishing));

        // Back home, the destination (the home address) is marked on the map
        home.pause().resume();
        JSONObject saved = saved(0, "软件园二期");
        LatLng target = new LatLng(saved.getDoubleValue("lat"), saved.getDoubleValue("lng"));
        AMap map = ((MapView) main.findViewById(R.id.map_view)).getMap();
        // Any marker within 1 metre of the saved point counts, so a marker placed from slightly
        // rounded coordinates still matches; the kind of marker is not checked.
        assertTrue("destination on the map", until(10000, () -> map.getMapScreenMarkers().stream()
                .anyMatch(m -> AMapUtils.calculateLineDistance(m.getPosition(), target) < 1)));

        // Settings: the saved home is listed, and the company is set through the picker
        ChangeAddressActivity.start(main);
        ActivityController<ChangeAddressActivity> change = Robolectric.buildActivity(ChangeAddressActivity.class, next(main)).setup();
        assertTrue(until(5000, () -> "软件园二期".contentEquals(((TextView) change.get().findViewById(R.id.tv_home)).getText())));
        change.get().findViewById(R.id.ll_company).performClick();
        Intent companyIntent = next(change.get());
        change.pause();
        pick(Robolectric.buildActivity(SelectAddressActivity.class, companyIntent).setup().get(), "观音山", 0);
        assertTrue("company saved", until(5000, () -> saved(1, "观音山") != null));
        change.resume();
        assertTrue(until(5000, () -> "观音山".contentEquals(((TextView) change.get().findViewById(R.id.tv_company)).getText())));
    }

    /** A goods receiver area in another city (漳州) takes a place searched there while the phone stands in Xiamen. */
    @Test
    public void areaOfAnotherCityTakesAPlaceSearchedThere() {
        AppHost.login("13912340005");
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // The area arguments name a city other than the phone's; pick's own checks, a result
        // titled with the keyword and the picker closing, are the whole assertion.
        SelectAddressActivity.startWithOrigin(app, AddressType.DESTINATION, ServiceType.GOODS, "漳州市区", "漳州市", "site-zz-city", "site-xm-island");
        pick(Robolectric.buildActivity(SelectAddressActivity.class, next(app)).setup().get(), "万达广场", 0);
    }

    /** Types the keyword and taps the place found in that row; the picker closes. */
    private static void pick(Activity picker, String keyword, int row) {
        AddressInputView input = picker.findViewById(R.id.address_input_view);
        EditText text = findEdit(input);
        text.setText(keyword);
        RecyclerView list = picker.findViewById(R.id.rv_address_list);
        // Waits until the list has more rows than the wanted index and its first title starts with
        // the keyword, so leftover history rows are not tapped; row 1, for example, needs two
        // rows.
        assertTrue("places found", until(5000, () -> list.getChildCount() > row
                && ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString().startsWith(keyword)));
        list.getChildAt(row).performClick();
        assertTrue("picker closes", until(5000, picker::isFinishing));
    }

    /**
     * Only direct children are scanned and the first EditText wins; a field nested deeper is not
     * found, and the test fails with an AssertionError.
     */
    private static EditText findEdit(AddressInputView input) {
        for (int i = 0; i < input.getChildCount(); i++) {
            if (input.getChildAt(i) instanceof EditText) return (EditText) input.getChildAt(i);
        }
        throw new AssertionError("no search field");
    }

    /**
     * Scans every stored address, matching type and exact title, and returns the first match or
     * null, which the until callers read as not saved yet.
     */
    private static JSONObject saved(int type, String title) {
        for (JSONObject a : AppHost.server().store.all("address")) {
            if (a.getIntValue("type") == type && title.equals(a.getString("addressTitle"))) return a;
        }
        return null;
    }
}
