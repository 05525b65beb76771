/*
 * Hosts the profile fragment on a portrait screen and turns image-picker results into an avatar
 * for it. A camera or album pick is passed to ImageFileUtils.startCrop, and the crop result's path
 * is handed to the fragment through showAvatar. personFragment is set either by onAttachFragment
 * or in onCreate, and onActivityResult depends on it being set. Any exception inside
 * onActivityResult is caught and printed.
 */
package com.ellaria.gechuan.passenger.module.person;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.view.dialog.ImageFileUtils;
import com.ellaria.gechuan.utils.BitmapUtils;

import java.io.File;

/**
 * @Description: 个人信息
 */
public class PersonActivity extends PortraitActivity {

    /**
     * Set by onAttachFragment when the fragment manager attaches a PersonFragment, or by onCreate
     * on a fresh start.
     */
    PersonFragment personFragment;

    public static void start(Context from) {
        Intent intent = new Intent(from, PersonActivity.class);
        from.startActivity(intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Returning true consumes both the down and up events, so no view on this screen ever
        // receives DPAD center or Enter.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent mIntent) {
        try {
            // Branches go by requestCode: 1 is camera (only when RESULT_OK), 2 album, 5003 crop; both capture
            // branches lead into the crop.
            switch (requestCode) {
                case 1: // 相机回调
                    // A cancelled camera capture ends here without cropping.
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    // The photo path is read from ImageFileUtils rather than the intent; an empty
                    // path stops the flow.
                    String mCurrentPhotoPath = ImageFileUtils.getCameraImagePath();
                    if (TextUtils.isEmpty(mCurrentPhotoPath)) {
                        return;
                    }
                    File f = new File(mCurrentPhotoPath);
                    ImageFileUtils.startCrop(this, f);
                    break;
                case 2:// 相册回调
                    if (mIntent != null) {
                        String path;
                        // API 18 and below use the plain URI lookup; later versions use the KitKat
                        // variant.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            path = ImageFileUtils.getPathFromUri(this, mIntent.getData());
                        } else {
                            path = ImageFileUtils.getPathFromUriKitKat(this, mIntent.getData());
                        }
                        // An unresolved album URI is logged and the crop is skipped.
                        if (path == null) {
                            common.util.log.Logger.error("获取不到图片");
                            return;
                        }
                        File pic = new File(path);
                        ImageFileUtils.startCrop(this, pic);
                    }
                    break;
                case 5003:// 切图回调
                    // A null result intent ends here, so showAvatar is not called.
                    if (mIntent == null) {
                        return;
                    }
                    // Ensures the photo directory under external storage exists before its path is
                    // used below.
                    File file = new File(Environment.getExternalStorageDirectory().toString() + "/ygcx/photo");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    Bundle bundle = mIntent.getExtras();
                    // With extras present, the "data" bitmap is saved to the photo path and shown;
                    // the call just below then shows the fixed-name file, and because showAvatar
                    // stores its argument, that second path is the one kept.
                    if (bundle != null) {
                        Bitmap photo = bundle.get("data") == null ? null : (Bitmap) bundle.get("data");
                        String path = BitmapUtils.saveBitmap(photo, ImageFileUtils.getPhotoPath());
                        personFragment.showAvatar(path);
                    }
                    String str = new File(file, ImageFileUtils.PHOTO_FILE_NAME).getPath();
                    common.util.log.Logger.error(str);
                    personFragment.showAvatar(str);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // On recreation the restored fragment is attached during super.onCreate, so this runs
        // before the null check in onCreate.
        if (fragment instanceof PersonFragment) {
            personFragment = (PersonFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);

        // Adding only when no fragment is attached avoids stacking a second PersonFragment over
        // one restored after recreation.
        if (personFragment == null) {
            personFragment = PersonFragment.newInstance();
            addFragment(R.id.fragment_container, personFragment);
        }
    }
}
