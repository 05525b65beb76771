package com.ellaria.gechuan.passenger.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import stubserver.StubServer;

/**
 * Host part of the tests and of the start command: the stand-in server, the device's permissions,
 * running the main looper while the app's background work finishes, clicks by label and screenshots.
 */
public final class AppHost {
    private static StubServer server;
    private static String serverOwner;

    /**
     * Starts the stand-in server once per Robolectric sandbox (each has its own copy of this class) and points the
     * app at it again, since another sandbox's server may have set the addresses that the app's Application reads.
     */
    public static StubServer server() {
        String owner = null;
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            if (frame.getClassName().endsWith("Test")) owner = frame.getClassName();
        }
        if (server == null) {
            server = StubServer.start();
        } else if (owner != null && !owner.equals(serverOwner)) {
            // each test class starts from the server's seed data, whatever the classes before it left
            server.reset();
        }
        if (owner != null) serverOwner = owner;
        return server.applyToApp();
    }

    /** Logs the passenger in through the app's own repository, with the SMS code the server made. */
    public static void login(String mobile) {
        clicksOn();
        PassengerRepositoryImpl repository = com.ellaria.gechuan.passenger.common.Application.getAppComponent().getLoginRepository();
        repository.sendIdentifyCode(mobile).toBlocking().first();
        repository.loginWithLocation(mobile, server().identifyCode(mobile), 118.104384, 24.487662).toBlocking().first();
    }

    /** The program's start: launcher (consent), guide, home; the socket service runs. */
    public static org.robolectric.android.controller.ActivityController<com.ellaria.gechuan.passenger.module.home.MainActivity> startHome() {
        // A new process has a new EventBus: an earlier test's one keeps its subscribers and may hold a stuck main-thread poster
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        grantPermissions();
        Activity launch = org.robolectric.Robolectric.buildActivity(com.ellaria.gechuan.passenger.module.launch.LaunchActivity.class).setup().get();
        clickInDialogs("同意"); // the newest dialog may be a late one of an earlier test
        Activity guide = org.robolectric.Robolectric.buildActivity(com.ellaria.gechuan.passenger.module.guide.GuideActivity.class, next(launch)).setup().get();
        androidx.viewpager.widget.ViewPager pager = guide.findViewById(com.ellaria.gechuan.passenger.R.id.vp_guide);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        click(guide, "立即体验");
        android.content.Intent main = next(guide);
        // The launcher's config fetch runs in the background; a person tapping through takes longer than it.
        until(15000, () -> com.ellaria.gechuan.passenger.common.Application.getAppComponent().getRecordRepository().getHomeConfig() != null);
        org.robolectric.Robolectric.buildService(com.ellaria.gechuan.passenger.service.socket.SocketService.class).create();
        return org.robolectric.Robolectric.buildActivity(com.ellaria.gechuan.passenger.module.home.MainActivity.class, main).setup();
    }

    /** The next activity that the given one starts, waited for. */
    public static android.content.Intent next(Activity from) {
        android.content.Intent[] next = new android.content.Intent[1];
        if (!until(15000, () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null)) throw new AssertionError("nothing started");
        return next[0];
    }

    /** The activity that the given one starts (waited for), created and resumed as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> org.robolectric.android.controller.ActivityController<T> follow(Activity from) {
        android.content.Intent intent = next(from);
        try {
            return org.robolectric.Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The picker page the host screen just opened: types the keyword (if any), takes the first row, back to the host. */
    public static void pick(org.robolectric.android.controller.ActivityController<? extends Activity> host, Class<? extends Activity> page, String keyword) {
        android.content.Intent intent = next(host.get());
        if (!page.getName().equals(intent.getComponent().getClassName())) throw new AssertionError("opened " + intent);
        host.pause();
        Activity picker = org.robolectric.Robolectric.buildActivity(page, intent).setup().get();
        View decor = picker.getWindow().getDecorView();
        if (keyword != null) first(decor, android.widget.EditText.class).setText(keyword);
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        if (!until(10000, () -> (list[0] = first(decor, androidx.recyclerview.widget.RecyclerView.class)).getAdapter().getItemCount() > 0)) throw new AssertionError("no rows");
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list[0].layout(0, 0, 1080, 1920);
        list[0].getChildAt(0).performClick();
        if (!until(5000, picker::isFinishing)) throw new AssertionError("picker stayed open");
        host.resume();
    }

    /** The first view of the type in the tree. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * ButterKnife ignores clicks until a runnable it posted after the last one has run; Robolectric drops
     * the main looper's queue between tests, so a test that ends right after such a click would leave
     * clicks off for the tests after it.
     */
    private static void clicksOn() {
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    public static void grantPermissions() {
        clicksOn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS);
    }

    /** Runs the main looper until the condition holds or the time is up; true if it held. */
    public static boolean until(long timeoutMs, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** The text of the activity's view. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view labelled so in any showing dialog, the newest first. */
    public static void clickInDialogs(String label) {
        View view = inDialogs(label);
        if (view == null) throw new AssertionError("no dialog view labelled " + label);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the list row (the RecyclerView's child) that shows the text. */
    public static void clickRow(View root, String text) {
        View row = find(root, text);
        if (row == null) throw new AssertionError("no row " + text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The shown view labelled so in any showing dialog, the newest first; null if none. */
    public static View inDialogs(String label) {
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).isShowing() ? find(dialogs.get(i).getWindow().getDecorView(), label) : null;
            if (view != null) return view;
        }
        return null;
    }

    /** Clicks the shown view whose text is the label, in the latest dialog or else the activity. */
    public static void click(Activity activity, String label) {
        Dialog dialog = latestDialog();
        View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), label) : null;
        if (view == null) view = find(activity.getWindow().getDecorView(), label);
        if (view == null) throw new AssertionError("no view labelled " + label);
        // As a touch does: a label that takes no clicks passes them to the row around it.
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the window (and a dialog on it, if one shows) into target/screens/NAME.png. */
    public static File shot(Activity activity, String name) {
        View decor = activity.getWindow().getDecorView();
        int width = 1080, height = 1920;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = latestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() != null
                ? dialog.getOwnerActivity() == activity : dialog != null && dialog.isShowing()) {
            View dv = dialog.getWindow().getDecorView();
            dv.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
            canvas.drawARGB(96, 0, 0, 0);
            canvas.save();
            canvas.translate(width / 20f, (height - dv.getMeasuredHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }
}
