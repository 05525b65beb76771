/*
 * Exercises three areas in a Robolectric run. The first checks that the ARouter paths built from
 * each ServiceType give the expected home and detail fragments, with the extras carried into the
 * fragment's arguments. The second checks the offline speech engine before and after its plugin
 * zip is written, and while speech is stopped and resumed. The third checks that a navigation
 * point survives a Parcel round trip and that copyFrom carries a base object's fields into a
 * cross-navigation object.
 */
package com.ellaria.gechuan.passenger.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.idst.nls.tts.TtsManager;
import com.amap.api.navi.model.CrossNaviData;
import com.amap.api.navi.model.NaviInfoBase;
import com.amap.api.navi.model.NaviPoint;
import com.amap.api.navi.model.StringListener;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.detail.carpool.CarpoolDetailFragment;
import com.ellaria.gechuan.passenger.module.detail.express.ExpressDetailFragment;
import com.ellaria.gechuan.passenger.module.detail.goods.GoodsDetailFragment;
import com.ellaria.gechuan.passenger.module.detail.special.SpecialDetailFragment;
import com.ellaria.gechuan.passenger.module.detail.taxi.TaxiDetailFragment;
import com.ellaria.gechuan.passenger.module.home.carpool.CarpoolHomeFragment;
import com.ellaria.gechuan.passenger.module.home.express.ExpressFragment;
import com.ellaria.gechuan.passenger.module.home.goods.GoodsFragment;
import com.ellaria.gechuan.passenger.module.home.special.SpecialHomeFragment;
import com.ellaria.gechuan.passenger.module.home.taxi.TaxiHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import tts.OfflineTtsEngine;

/** Job 23: the offline voice engine, the in-app routes, the navigation data models. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoutesNaviJobTest {

    /** The paths MainActivity (home) and OrderDetailActivity (detail, with its extras) build for each service. */
    @Test
    public void everyRouteTheAppBuildsResolvesToItsFragment() {
        // Each row holds a service type, its home fragment class and its detail fragment class;
        // AIRPORT_LINE shares the carpool fragments.
        Object[][] expected = {
                {ServiceType.EXPRESS, ExpressFragment.class, ExpressDetailFragment.class},
                {ServiceType.SPECIAL, SpecialHomeFragment.class, SpecialDetailFragment.class},
                {ServiceType.CARPOOL, CarpoolHomeFragment.class, CarpoolDetailFragment.class},
                {ServiceType.AIRPORT_LINE, CarpoolHomeFragment.class, CarpoolDetailFragment.class},
                {ServiceType.GOODS, GoodsFragment.class, GoodsDetailFragment.class},
                {ServiceType.TAXI, TaxiHomeFragment.class, TaxiDetailFragment.class}};
        // Fails if a ServiceType is added without a row here, so every enum value stays covered.
        assertEquals(ServiceType.values().length, expected.length);
        for (Object[] row : expected) {
            ServiceType type = (ServiceType) row[0];
            // Only the class of the home result is checked, so it stays an Object; the detail is
            // cast to Fragment so its arguments can be read.
            Object home = ARouter.getInstance().build(ServiceType.getUrlPath(type) + "/home").navigation();
            Fragment detail = (Fragment) ARouter.getInstance().build(ServiceType.getUrlPath(type) + "/detail")
                    .withSerializable("CAR_TYPE", type).withString("ORDER_ID", "order-1").navigation();
            assertSame(type + " home", row[1], home.getClass());
            assertSame(type + " detail", row[2], detail.getClass());
            // The withSerializable and withString extras must come back as the fragment's
            // arguments under the same keys.
            assertEquals(type, detail.getArguments().getSerializable("CAR_TYPE"));
            assertEquals("order-1", detail.getArguments().getString("ORDER_ID"));
        }
    }

    /** Nothing in the app calls the engine; it speaks once its plugin is unpacked, and not while stopped. */
    @Test
    public void offlineEngineSpeaksFromItsPluginUntilStopped() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getInstance hands back a shared engine.
        OfflineTtsEngine tts = OfflineTtsEngine.getInstance(app);
        // TtsManager.spoken is static and outlives other tests, so it is emptied before this test
        // counts what was said.
        TtsManager.spoken.clear();
        tts.prepareEngine();
        tts.speak("司机已到达");
        // No zip exists yet, so after prepareEngine the engine is not ready and speak says
        // nothing.
        assertFalse("no plugin yet", tts.isReady());
        assertTrue(TtsManager.spoken.isEmpty());

        // Follows the plugin layout <filesDir>/plugins/<version>/<name>.zip with version 1.0.0 and
        // name offtts.
        File zip = new File(app.getFilesDir(), "plugins/1.0.0/offtts.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The native library entry is named for the device's first supported ABI; each entry
            // holds a single byte, since only the entries' presence is tested.
            out.putNextEntry(new ZipEntry("libs/" + Build.SUPPORTED_ABIS[0] + "/libtts.so"));
            out.write(1);
            out.putNextEntry(new ZipEntry("assets/voice.dat"));
            out.write(1);
        }
        tts.prepareEngine();
        assertTrue(tts.isReady());
        tts.speak("司机已到达");
        tts.stopSpeak();
        tts.speak("行程已开始");
        tts.resumeSpeak();
        tts.speak("行程已结束");
        // The text spoken between stopSpeak and resumeSpeak is dropped, so only the first and last
        // sentences are recorded.
        assertEquals(Arrays.asList("司机已到达", "行程已结束"), TtsManager.spoken);
    }

    /** A point keeps its place through a parcel and equals any point at that place; a copy takes the base data. */
    @Test
    public void navigationModelsKeepTheirData() {
        Parcel parcel = Parcel.obtain();
        new NaviPoint(24.48, 118.1).writeToParcel(parcel, 0);
        // The read must start from the beginning of the parcel that writeToParcel just filled.
        parcel.setDataPosition(0);
        NaviPoint back = NaviPoint.CREATOR.createFromParcel(parcel);
        assertEquals(new NaviPoint(24.48, 118.1), back);
        // Equality depends on the order of the two coordinates: the same numbers swapped make a
        // different point.
        assertNotEquals(new NaviPoint(118.1, 24.48), back);

        NaviInfoBase base = new NaviInfoBase();
        base.title = "软件园二期";
        base.remainLength = 800;
        base.setTotalLength(5200);
        base.setSceneType(2);
        // Fields are set both directly and through setters, so copyFrom is checked on both kinds.
        base.legacyPoint = back;
        base.setRoute(new StringListener());
        CrossNaviData cross = new CrossNaviData();
        cross.copyFrom(base);
        assertEquals("软件园二期", cross.title);
        assertEquals(800, cross.remainLength);
        assertEquals(5200, cross.getTotalLength());
        assertEquals(2, cross.getSceneType());
        // assertSame shows the point and the route are shared by reference, not copied.
        assertSame(back, cross.getLegacyPoint());
        assertSame(base.getRoute(), cross.getRoute());
    }
}
