/*
 * Exercises the profile, frequent-passenger, agreement and share screens, each started through its
 * own static start method from a throwaway caller and built from the intent that call recorded.
 * Outcomes are checked in the AppHost server's store and in the login repository reached through
 * Application's component. The test drives the photo flow itself, answering the album and crop
 * requests with PNG files it writes. The host WebView runs no script, so the share test reads the
 * page's HTML and calls the JavaScript bridge directly.
 */
package com.ellaria.gechuan.passenger.module.setting;

import static com.ellaria.gechuan.passenger.host.AppHost.click;
import static com.ellaria.gechuan.passenger.host.AppHost.find;
import static com.ellaria.gechuan.passenger.host.AppHost.server;
import static com.ellaria.gechuan.passenger.host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.passenger.PassengerActivity;
import com.ellaria.gechuan.passenger.module.person.PersonActivity;
import com.ellaria.gechuan.passenger.module.privacy.PrivacyActivity;
import com.ellaria.gechuan.passenger.module.web.H5Activity;
import com.ellaria.gechuan.passenger.module.web.ShareActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Job 22: personal info, frequent passengers, agreement pages and share/invite. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    @BeforeClass
    public static void startServer() {
        server();
    }

    /** Starts the screen from the intent that its start call sends from a calling screen. */
    private static <T extends Activity> T open(Class<T> type, java.util.function.Consumer<Activity> start) {
        // Any set-up Activity serves as caller; only the intent it records is used afterwards.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(caller);
        return follow(caller, type);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the next recorded intent and checks its target class before building; if nothing
        // was started the intent is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void writePicture(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 40 PNG gives the screens a real decodable picture; the quality argument 100
            // is ignored for PNG.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void personalInfoSavesNameSexAndPhoto() throws Exception {
        AppHost.login("13900002201");
        AppHost.grantPermissions();
        PersonActivity person = open(PersonActivity.class, PersonActivity::start);
        // The profile shows the login number with its middle four digits masked.
        assertTrue("own number shown", until(10000, () -> find(person.getWindow().getDecorView(), "139****2201") != null));
        EditText name = person.findViewById(R.id.et_name);
        name.setText("   ");
        click(person, "保存");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        name.setText("小明");
        click(person, "性别");
        click(person, "女");
        assertEquals("女", ((TextView) person.findViewById(R.id.tv_sex)).getText().toString());
        click(person, "头像");
        click(person, "从相册选择");
        // The album request is a started-for-result ACTION_PICK, and the test answers it itself
        // through receiveResult with the file it wrote.
        Intent album = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File picked = new File(person.getExternalFilesDir(null), "picked.png");
        writePicture(picked);
        shadowOf(person).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(person).getNextStartedActivityForResult().intent;
        // Returning the picked file makes the screen start a crop on that same file. Its
        // EXTRA_OUTPUT Uri is where the cropped picture must exist before the crop result is
        // delivered.
        assertEquals(picked.getPath(), crop.getData().getPath());
        writePicture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(person).receiveResult(crop, Activity.RESULT_OK, new Intent());
        click(person, "保存");

        assertTrue("saved", until(10000, person::isFinishing));
        JSONObject me = server().store.find("passenger", "mobile", "13900002201");
        assertEquals("小明", me.getString("nickname"));
        // Sex is stored as the string "2" for the choice 女.
        assertEquals("2", me.getString("sex"));
        String face = me.getString("face");
        assertTrue(face, face.startsWith(server().getBaseUrl() + "/files/"));
        // The face URL sits under the server's /files/ path; its last segment keys the file store,
        // and the non-empty bytes there show the picture was uploaded.
        assertTrue(server().store.get("file", face.substring(face.lastIndexOf('/') + 1)).getBytes("bytes").length > 0);
    }

    @Test
    public void frequentPassengerIsCheckedPickedAndListed() {
        AppHost.login("13900002202");
        PassengerActivity form = open(PassengerActivity.class, PassengerActivity::start);
        EditText mobile = form.findViewById(R.id.et_mobile);
        mobile.setText("1380013800");
        click(form, "确定");
        // Ten digits fail with an inline error rather than a toast, and the form stays open;
        // eleven digits pass and close it.
        assertEquals("手机号格式不正确", ((TextView) form.findViewById(R.id.tv_error_tip)).getText().toString());
        assertFalse(form.isFinishing());
        mobile.setText("13800138000");
        click(form, "确定");
        assertTrue(form.isFinishing());
        // Saving also makes this rider the current passenger, named from the last four digits of
        // the number.
        assertEquals("乘客8000", Application.getAppComponent().getLoginRepository().getCurrentPassenger().toBlocking().first().getNickname());

        PassengerActivity again = open(PassengerActivity.class, PassengerActivity::start);
        assertTrue("in the history", until(10000, () -> find(again.getWindow().getDecorView(), "13800138000") != null));
        click(again, "13800138000");
        assertEquals("13800138000", ((EditText) again.findViewById(R.id.et_mobile)).getText().toString());
        // Picked and saved again, the rider stays listed once.
        click(again, "确定");
        // After the same number is saved a second time, the count of listed passengers with this
        // number stays 1.
        assertEquals(1, Application.getAppComponent().getLoginRepository().listPassengers().toBlocking().first().stream()
                .filter(p -> "13800138000".equals(p.getMobile())).count());
    }

    @Test
    public void agreementPagesAndShareInvite() throws java.io.IOException {
        AppHost.login("13900002203");
        SettingActivity settings = open(SettingActivity.class, SettingActivity::start);
        click(settings, "协议与隐私");
        PrivacyActivity privacy = follow(settings, PrivacyActivity.class);
        click(privacy, "用户协议");
        // The agreement page is started asynchronously, so the test waits for an intent before
        // following it.
        assertTrue("agreement opens", until(10000, () -> shadowOf(privacy).peekNextStartedActivity() != null));
        H5Activity page = follow(privacy, H5Activity.class);
        assertNotNull("titled", find(page.findViewById(R.id.head_view), "用户协议"));
        // The shadow WebView records the URL it was asked to load, and that URL must be the
        // server's /h5/userAgreement page.
        assertEquals(server().getBaseUrl() + "/h5/userAgreement", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // The side menu's invite entry opens the share page with the passenger's token; the page calls "share".
        String token = Application.getAppComponent().getLoginRepository().getToken();
        ShareActivity share = open(ShareActivity.class, c -> ShareActivity.start(c,
                server().getBaseUrl() + "/yue/share_passenger?appid=YOUR_APP_ID&token=" + token + "&isopen=1"));
        WebView web = share.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains(token));
        // The object registered under the name share is the activity itself, so its wechat method
        // can be called as the page would call it.
        ShareActivity js = (ShareActivity) shadowOf(web).getJavascriptInterface("share");
        // The page's WeChat button passes its link to the bridge (the host's WebView runs no script)
        String html = new String(new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html, html.contains("share.wechat(link)"));
        // Offset 12 is the length of "var link = '", so the substring is exactly the quoted link
        // up to "';</script>".
        js.wechat(html.substring(html.indexOf("var link = '") + 12, html.indexOf("';</script>")));
        // Completion comes back through a posted main-thread callback, so the success toast is
        // polled rather than read at once.
        assertTrue("shared", until(5000, () -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
    }
}
