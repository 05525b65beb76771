/*
 * Tests the safety centre against the test server. The first test adds an emergency contact
 * through the form, checks the form's local checks, switches the emergency setting on and off and
 * removes the contact again, reading the results from the server's passenger and member records.
 * The second test registers an action, accepts the recording consent and checks that the safety
 * centre shows the consent. follow returns the controller rather than the activity so the test can
 * pause and resume the emergency screen around the form.
 */
package com.ellaria.gechuan.passenger.module.security;

import static com.ellaria.gechuan.passenger.host.AppHost.click;
import static com.ellaria.gechuan.passenger.host.AppHost.find;
import static com.ellaria.gechuan.passenger.host.AppHost.server;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.passenger.module.passenger.PassengerActivity;
import com.ellaria.gechuan.passenger.module.recording.RecordingActivity;
import com.ellaria.gechuan.passenger.module.recording.RecordingAuthActivity;
import com.ellaria.gechuan.passenger.module.security.emergency.EmergencyActivity;
import com.ellaria.gechuan.passenger.module.web.H5Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 21, safety centre: emergency contacts kept by the server, and the trip recording consent. */
@RunWith(RobolectricTestRunner.class)
public class SafetyJobTest {
    /**
     * The number of the passenger whose contacts and emergency status are read from the store.
     */
    private static final String MOBILE = "13900000021";

    @BeforeClass
    public static void startServer() {
        server();
    }

    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = AppHost.next(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /**
     * Members belong to the passenger through the passenger's emergencyUuid, so this reads that
     * first and then filters the member records by it.
     */
    private static List<JSONObject> members() {
        String emergency = server().store.find("passenger", "mobile", MOBILE).getString("emergencyUuid");
        return server().store.where("member", m -> emergency.equals(m.getString("emergencyUuid")));
    }

    /**
     * Fills name and number, presses 确定 and returns the form's error text, which stays empty on
     * valid input.
     */
    private static String tip(PassengerActivity form, String name, String mobile) {
        ((EditText) form.findViewById(R.id.et_passenger)).setText(name);
        ((EditText) form.findViewById(R.id.et_mobile)).setText(mobile);
        click(form, "确定");
        return ((TextView) form.findViewById(R.id.tv_error_tip)).getText().toString();
    }

    @Test
    public void emergencyContactAddedSwitchedOnAndRemoved() {
        AppHost.login(MOBILE);
        MainActivity main = AppHost.startHome().get();
        TextView name = main.findViewById(R.id.tv_menu_name);
        assertTrue(until(10000, () -> name.getText().toString().contains("0021")));
        main.findViewById(R.id.tv_menu_security).performClick();
        ActivityController<SecurityActivity> security = follow(main, SecurityActivity.class);
        TextView status = security.get().findViewById(R.id.tv_security_status);
        // With no contacts the safety centre first shows 未设置.
        assertTrue(until(10000, () -> "未设置".contentEquals(status.getText())));

        security.get().findViewById(R.id.rl_security).performClick();
        ActivityController<EmergencyActivity> emergency = follow(security.get(), EmergencyActivity.class);
        SwitchCompat open = emergency.get().findViewById(R.id.switch_open);
        open.setChecked(true);
        assertEquals("没有设置紧急联系人，不能设置哦", ShadowToast.getTextOfLatestToast());
        // Switching on with no contact is refused with a toast and the switch goes back off.
        assertFalse(open.isChecked());

        click(emergency.get(), "添加紧急联系人");
        // The emergency screen is paused while the form is in front, so the later resume brings it
        // back to the foreground as a return from the form.
        emergency.pause();
        PassengerActivity form = follow(emergency.get(), PassengerActivity.class).get();
        // A ten-digit number fails the phone check before the name is checked.
        assertEquals("手机号格式不正确", tip(form, "张三", "1380013800"));
        assertEquals("请输入姓名", tip(form, "", "13800138000"));
        // Valid input sends the contact to the server and closes the form.
        tip(form, "张三", "13800138000");
        assertTrue("saved", until(10000, form::isFinishing));
        assertEquals("张三", members().get(0).getString("memberName"));

        emergency.resume();
        RecyclerView list = emergency.get().findViewById(R.id.recycler_view);
        // A row shows the name and the number separated by two spaces.
        assertTrue("listed", until(10000, () -> find(list, "张三  13800138000") != null));
        open.setChecked(true);
        // Each switch change is sent to the server, so the passenger's emergencyStatus follows the
        // switch: 1 for on, 0 for off.
        assertTrue("switched on", until(10000, () -> server().store.find("passenger", "mobile", MOBILE).getIntValue("emergencyStatus") == 1));
        open.setChecked(false);
        assertTrue("switched off", until(10000, () -> server().store.find("passenger", "mobile", MOBILE).getIntValue("emergencyStatus") == 0));
        open.setChecked(true);
        assertTrue("on again", until(10000, () -> server().store.find("passenger", "mobile", MOBILE).getIntValue("emergencyStatus") == 1));

        // findViewById on the list returns the first delete icon, the only row here.
        list.findViewById(R.id.img_delete).performClick();
        click(emergency.get(), "确定");
        // Removing the last contact also sets emergencyStatus back to 0 on the server.
        assertTrue("removed", until(10000, () -> members().isEmpty()
                && server().store.find("passenger", "mobile", MOBILE).getIntValue("emergencyStatus") == 0));
        // With the contact gone the switch is off on screen too.
        assertFalse(open.isChecked());
    }

    /** The consent screen stores the consent and runs the booking's action; the safety centre then shows it. */
    @Test
    public void recordingConsent() {
        AppHost.login("13900000121");
        // One-element array so the lambda can record that it ran.
        boolean[] ran = new boolean[1];
        // The action is a Kotlin function type returning Unit, so the Java lambda must return
        // Unit.INSTANCE.
        RecordingAuthActivity.Companion.registerAction(() -> {
            ran[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        RecordingAuthActivity auth = Robolectric.buildActivity(RecordingAuthActivity.class).setup().get();
        // The policy link opens H5Activity on the server's recordingPolicy page.
        click(auth, "《录音服务说明》");
        Intent policy = AppHost.next(auth);
        assertEquals(H5Activity.class.getName(), policy.getComponent().getClassName());
        assertTrue(policy.getStringExtra("URL").endsWith("/h5/recordingPolicy"));
        // Agreeing runs the registered action and closes the consent screen.
        click(auth, "同意并开启");
        assertTrue(ran[0] && auth.isFinishing());

        // A fresh safety centre reads the stored consent and shows 已授权.
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        assertEquals("已授权", ((TextView) security.findViewById(R.id.tvAuth)).getText().toString());
        // With consent given, the recording row opens RecordingActivity.
        security.findViewById(R.id.llRecord).performClick();
        assertEquals(RecordingActivity.class.getName(), AppHost.next(security).getComponent().getClassName());
    }
}
