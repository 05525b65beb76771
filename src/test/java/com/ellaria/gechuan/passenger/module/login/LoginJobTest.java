/*
 * Tests the login screen against the test server: a valid number, a solved swipe captcha and the
 * server's SMS code log in, and the settings screen logs out. A second test checks a local refusal
 * of a short number, a failed captcha and the server's refusal of a wrong code. Before each test
 * the config is loaded and a fresh LoginActivity is built, so both tests start from the same login
 * screen. The swipe helper solves or misses the captcha by reading the view's hidden gap position
 * and moving the seek bar there.
 */
package com.ellaria.gechuan.passenger.module.login;

import static com.ellaria.gechuan.passenger.host.AppHost.click;
import static com.ellaria.gechuan.passenger.host.AppHost.latestDialog;
import static com.ellaria.gechuan.passenger.host.AppHost.server;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.module.setting.SettingActivity;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.mcxtzhang.captchalib.SwipeCaptchaView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 2: log in with phone number, swipe captcha and SMS code; log out from the settings. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    /**
     * The number used for the successful login, and the key under which the server keeps the
     * passenger and the SMS code.
     */
    private static final String MOBILE = "13912345678";
    private LoginActivity login;
    /**
     * Filled in by openLogin before every test from the newly built login screen.
     */
    private EditText phone, code;

    @BeforeClass
    public static void startServer() {
        server();
    }

    @Before
    public void openLogin() {
        // The launch screen loads the config (with the login's captcha switch) before any login.
        Application.getAppComponent().getRecordRepository().loadConfig(true).toBlocking().first();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        phone = login.findViewById(R.id.et_login_phone);
        code = login.findViewById(R.id.et_login_verify);
    }

    /** Drags the captcha's piece to the share of the bar given (the gap's place when null) and lets go. */
    private void swipe(Float at) throws Exception {
        // The captcha is the most recent dialog, opened by the 获取验证码 click.
        Dialog dialog = latestDialog();
        assertTrue("captcha shown", dialog.isShowing());
        SwipeCaptchaView captcha = dialog.findViewById(R.id.swipeCaptchaView);
        assertTrue("captcha image", until(10000, () -> captcha.getDrawable() != null));
        // gapFraction is a private field of SwipeCaptchaView holding the gap's place as a share of
        // the bar, so reflection is the only way to read it.
        java.lang.reflect.Field gap = SwipeCaptchaView.class.getDeclaredField("gapFraction");
        gap.setAccessible(true);
        SeekBar bar = dialog.findViewById(R.id.dragBar);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        // Start and stop tracking are called by hand because setProgress alone does not send the
        // touch callbacks the captcha checks on release.
        drag.onStartTrackingTouch(bar);
        // The share is scaled to the bar's range: with a gap at 0.6 and a max of 100, progress is
        // 60; passing 0f puts the piece at 0 and misses the gap.
        bar.setProgress(Math.round((at != null ? at : gap.getFloat(captcha)) * bar.getMax()));
        drag.onStopTrackingTouch(bar);
    }

    @Test
    public void logsInThroughCaptchaAndSmsCodeThenLogsOutFromSettings() throws Exception {
        phone.setText(MOBILE);
        click(login, "获取验证码");
        swipe(null);
        assertTrue("code sent", until(10000, () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        // The code the server generated for this number is typed in, just as a user would type the
        // received SMS.
        code.setText(server().identifyCode(MOBILE));
        View button = login.findViewById(R.id.btn_login);
        // Even with number and code set, login stays disabled until the agreement box is checked.
        assertFalse("login needs the agreement", button.isEnabled());
        ((CheckBox) login.findViewById(R.id.cbAgreement)).setChecked(true);
        assertTrue(button.isEnabled());
        button.performClick();
        assertTrue("login closes", until(10000, login::isFinishing));

        PassengerRepositoryImpl session = Application.getAppComponent().getLoginRepository();
        assertTrue(session.isLoggedIn());
        JSONObject passenger = server().store.find("passenger", "mobile", MOBILE);
        assertNotNull(passenger);
        // Links the app's stored token to the server's session record and checks that it belongs
        // to the passenger found by number.
        assertEquals(passenger.getString("uuid"), server().store.find("session", "token", session.getToken()).getString("passengerUuid"));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The token is read before logout, because it is needed afterwards to check that the
        // server dropped its session.
        String token = session.getToken();
        click(settings, "退出登录");
        click(settings, "确定");
        assertTrue("logged out", until(10000, () -> !session.isLoggedIn()));
        assertNull(server().store.find("session", "token", token));
        assertEquals(View.GONE, settings.findViewById(R.id.ll_logout).getVisibility());
        // Logging out starts LoginActivity from the settings screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesBadNumberMissedCaptchaAndWrongCode() throws Exception {
        // A seven-digit number is refused locally: a toast, and no captcha dialog is opened.
        phone.setText("1391234");
        click(login, "获取验证码");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(latestDialog());

        phone.setText(MOBILE);
        click(login, "获取验证码");
        // Releasing at 0 misses the gap, so the captcha reports a failure and stays open for a
        // second try.
        swipe(0f);
        assertEquals("验证失败", ShadowToast.getTextOfLatestToast());
        swipe(null);
        assertTrue("code sent", until(10000, () -> server().identifyCode(MOBILE) != null));

        // Picks a code that cannot match the real one: if the server's code is 0000 the test types
        // 1111, and otherwise 0000.
        code.setText(server().identifyCode(MOBILE).equals("0000") ? "1111" : "0000");
        ((CheckBox) login.findViewById(R.id.cbAgreement)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        assertTrue("server's refusal shown", until(10000, () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        // After the server's refusal the screen stays open and no session is stored.
        assertFalse(Application.getAppComponent().getLoginRepository().isLoggedIn());
    }
}
