/*
 * A Robolectric test of the cross-city parcel flow, run against the stub server. The 跨城小件 tab's
 * home card starts GoodsAddressActivity twice, once for the sender and once for the receiver;
 * open() builds each form from its intent while the home screen is paused. The parcel tags come
 * from a dialog, and the photo comes back through faked album and crop activity results. The test
 * then checks the discounted fixed price, the order fields and the uploaded photo in the server's
 * store. tap() runs the looper after each click, because consecutive clicks need a frame between
 * them.
 */
package com.ellaria.gechuan.passenger.module.home.goods;

import static com.ellaria.gechuan.passenger.host.AppHost.click;
import static com.ellaria.gechuan.passenger.host.AppHost.find;
import static com.ellaria.gechuan.passenger.host.AppHost.latestDialog;
import static com.ellaria.gechuan.passenger.host.AppHost.next;
import static com.ellaria.gechuan.passenger.host.AppHost.server;
import static com.ellaria.gechuan.passenger.host.AppHost.text;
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
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.host.AppHost;
import com.ellaria.gechuan.passenger.module.carpool.selectline.SelectLineActivity;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.passenger.module.home.goodsaddress.GoodsAddressActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

import java.io.File;
import java.io.FileOutputStream;

/** Job 9: send goods from the 跨城小件 tab: sender and receiver with contacts, parcel tags, a photo, the order. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobTest {

    @BeforeClass
    public static void startServer() {
        // Called before the test so the stub server is up at login.
        server();
    }

    @Test
    public void sendParcelToTheAirportStation() throws Exception {
        AppHost.login("13800000091");
        ActivityController<MainActivity> home = AppHost.startHome();
        MainActivity main = home.get();
        TabLayout tabs = main.findViewById(R.id.tl_car_types);
        // Waits for more than four tabs so that the title search below finds the parcel tab.
        assertTrue(until(15000, () -> tabs.getTabCount() > 4));
        for (int i = 0; i < tabs.getTabCount(); i++) if ("跨城小件".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        // The located origin line asks where the goods go.
        assertTrue("origin", until(10000, () -> main.findViewById(R.id.tv_goods_dest_address) != null
                && "寄到哪？".equals(String.valueOf(((TextView) main.findViewById(R.id.tv_goods_dest_address)).getHint()))));

        // The sender: the passenger's own mobile is offered, a name is added.
        ActivityController<GoodsAddressActivity> sender = open(home, R.id.ll_goods_origin);
        // The sender form is prefilled with the logged-in passenger's mobile.
        assertEquals("13800000091", text(sender.get(), R.id.et_goods_mobile));
        ((TextView) sender.get().findViewById(R.id.et_goods_name)).setText("李寄件");
        tap(sender.get(), R.id.tv_goods_address_confirm);
        // A valid sender form finishes and hands control back to home.
        assertTrue(sender.get().isFinishing());
        home.resume();

        // The receiver: a station on the line, then a contact; a short number is refused first.
        ActivityController<GoodsAddressActivity> receiver = open(home, R.id.ll_goods_dest);
        GoodsAddressActivity form = receiver.get();
        // The receiver form starts with an empty mobile number.
        assertEquals("", text(form, R.id.et_goods_mobile));
        tap(form, R.id.tv_goods_address);
        // The receiver form is paused while the line picker runs in front of it.
        receiver.pause();
        SelectLineActivity lines = Robolectric.buildActivity(SelectLineActivity.class, next(form)).setup().get();
        assertTrue("cities", until(10000, () -> find(lines.getWindow().getDecorView(), "泉州市") != null));
        click(lines, "泉州市");
        click(lines, "晋江机场");
        click(lines, "取消");
        receiver.resume();
        // The picked station comes back into the receiver form's address field.
        assertEquals("晋江机场", text(form, R.id.tv_goods_address));
        ((TextView) form.findViewById(R.id.et_goods_name)).setText("王收件");
        ((TextView) form.findViewById(R.id.et_goods_mobile)).setText("1390000");
        tap(form, R.id.tv_goods_address_confirm);
        // A seven-digit number is refused with an inline tip, and the form stays open.
        assertEquals("手机号格式不正确", text(form, R.id.tv_error_tip));
        ((TextView) form.findViewById(R.id.et_goods_mobile)).setText("13900000092");
        tap(form, R.id.tv_goods_address_confirm);
        assertTrue(form.isFinishing());
        home.resume();

        // The message form: both contacts, the parcel tags, a photo through the album and the crop.
        assertTrue("form", until(10000, () -> main.findViewById(R.id.ll_goods_msg).isShown()));
        assertEquals("李寄件13800000091", text(main, R.id.tv_goods_write_msg_origin_name));
        assertEquals("王收件13900000092", text(main, R.id.tv_goods_write_msg_dest_name));
        tap(main, R.id.ll_goods_write_msg);
        // The tag dialog fills in asynchronously, so the test waits for one known tag before
        // clicking.
        assertTrue("tags", until(10000, () -> latestDialog() != null && find(latestDialog().getWindow().getDecorView(), "中件") != null));
        click(main, "数码产品");
        click(main, "5-10公斤");
        click(main, "中件");
        click(main, "确定");
        // The three picked tags show comma-joined on the card.
        assertEquals("数码产品,5-10公斤,中件", text(main, R.id.tv_goods_msg));
        tap(main, R.id.ll_goods_photo);
        click(main, "从相册选择");
        // Writes an 8×8 JPEG under external storage for the album result to point at.
        File photos = new File(Environment.getExternalStorageDirectory(), "ygcx/photo"), picked = new File(photos, "parcel.jpg");
        picked.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        home.pause();
        Intent album = next(main);
        // Fakes the album's result with the file's Uri; the app then starts a crop intent, read
        // from next(main).
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = next(main);
        // The rename has to come before the crop result, so the file is in place when that result
        // is handled.
        assertTrue(picked.renameTo(new File(photos, "crop_photo.jpg"))); // what the crop app writes
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        home.resume();
        assertTrue("price", until(10000, () -> main.findViewById(R.id.ll_goods_price).isShown()));
        // 25 for the line times 1.5 for 中件, less the new passenger's coupon of 5.
        assertEquals("一口价32.5元", text(main, R.id.tv_goods_price));

        View confirm = main.findViewById(R.id.tv_goods_confirm_call);
        // The call button stays disabled until the agreement box is ticked.
        assertFalse("agreement first", confirm.isEnabled());
        tap(main, R.id.iv_goods_agree);
        assertTrue(confirm.isEnabled());
        tap(main, R.id.tv_goods_confirm_call);
        assertTrue("order", until(10000, () -> order("13800000091") != null));
        JSONObject order = order("13800000091");
        // The check compares the serialized string, so it depends on the key order Store.pick
        // yields as well as on the values.
        assertEquals("{\"senderName\":\"李寄件\",\"senderMobile\":\"13800000091\",\"receiverName\":\"王收件\",\"receiverMobile\":\"13900000092\","
                + "\"destAddress\":\"晋江机场\",\"parcelInfoName\":\"数码产品,5-10公斤,中件\",\"totalFare\":37.5}",
                Store.pick(order, "senderName,senderMobile,receiverName,receiverMobile,destAddress,parcelInfoName,totalFare").toJSONString());
        // The uploaded photo must exist in the server's file table under the name that follows
        // "/files/" in its URL.
        assertNotNull(server().store.get("file", order.getString("parcelPhoto").replaceAll(".*/files/", "")));
        assertEquals(order.getString("uuid"), next(main).getStringExtra("ORDER_ID"));
    }

    /** Taps a row of the home card and opens the contact form it starts, the home screen paused behind it. */
    private static ActivityController<GoodsAddressActivity> open(ActivityController<MainActivity> home, int row) {
        // Clicks through tap() and takes the started intent before home is paused; the returned
        // controller lets the caller pause and resume the form.
        tap(home.get(), row);
        Intent next = next(home.get());
        home.pause();
        return Robolectric.buildActivity(GoodsAddressActivity.class, next).setup();
    }

    /** A click, then the main looper runs (ButterKnife takes one click per frame). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The condition never holds, so this only runs the main looper for 50 ms.
        until(50, () -> false);
    }

    /**
     * Unlike the carpool helper, this returns the passenger's first order whatever its
     * closeStatus.
     */
    private static JSONObject order(String mobile) {
        JSONObject me = server().store.find("passenger", "mobile", mobile);
        return server().store.find("order", "passengerUuid", me.getString("uuid"));
    }
}
