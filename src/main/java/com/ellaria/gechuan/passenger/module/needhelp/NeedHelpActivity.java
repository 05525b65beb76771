/*
 * Hosts NeedHelpFragment for one order id, passed as the ORDER_ID extra, and sends image results
 * back to it. Album and camera results go through ImageFileUtils.cropImage, and the 5003 result
 * produces a path that is handed to the fragment's showImage. The fragment reference is set in
 * onCreate when the fragment is first added, or in onAttachFragment when the system attaches a
 * restored one. onCreate adds a new fragment only when none has been attached.
 */
package com.ellaria.gechuan.passenger.module.needhelp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.view.dialog.ImageFileUtils;
import com.ellaria.gechuan.utils.BitmapUtils;

import java.io.File;

public class NeedHelpActivity extends PortraitActivity {

    private NeedHelpFragment fragment;

    /**
     * The extra key must match the one onCreate reads when it builds the fragment.
     */
    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, NeedHelpActivity.class);
        starter.putExtra("ORDER_ID", orderId);
        context.startActivity(starter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 2 is the album and 1 is the camera, and both pass the file on to
        // cropping. 5003 delivers the image shown in the fragment. resultCode is checked for the
        // camera only; elsewhere the null and empty checks are what stop a cancelled screen.
        switch (requestCode) {
            case 2: // 从相册中选择
                try {
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        String picturePath;
                        // API 18 and below resolve the picker's Uri with the pre-KitKat helper;
                        // KitKat is API 19, so later versions use the KitKat helper.
                        if (Build.VERSION.SDK_INT <= 18) {
                            picturePath = ImageFileUtils.getImagePathBeforeKitKat(NeedHelpActivity.this, data.getData());
                        } else {
                            picturePath = ImageFileUtils.getImagePathOnKitKat(NeedHelpActivity.this, selectedImage);
                        }
                        // A null path ends the method after an error log, so nothing is cropped.
                        if (picturePath == null) {
                            common.util.log.Logger.error("获取不到图片");
                            return;
                        }
                        File file = new File(picturePath);
                        ImageFileUtils.cropImage(NeedHelpActivity.this, file);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1: // 拍照
                try {
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    // The camera result carries no path, so the path ImageFileUtils recorded when
                    // the photo was requested is used; an empty one means there is no file to
                    // crop.
                    String mCurrentPhotoPath = ImageFileUtils.getCurrentPhotoPath();
                    if (TextUtils.isEmpty(mCurrentPhotoPath)) {
                        return;
                    }
                    File file = new File(mCurrentPhotoPath);
                    ImageFileUtils.cropImage(NeedHelpActivity.this, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5003: {
                try {
                    if (data == null) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    String imgPath;
                    // The photo directory under external storage is created when missing, before
                    // any path inside it is used.
                    File dirFile = new File(Environment.getExternalStorageDirectory().toString() + "/ygcx/photo");
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    // When the result has extras, the "data" bitmap is saved to a new file through
                    // BitmapUtils and that path is used. Otherwise the path is built from
                    // ImageFileUtils.imageFileName inside the photo directory, without checking
                    // that the file exists.
                    if (bundle != null) {
                        Bitmap bitmap = (Bitmap) bundle.get("data");
                        imgPath = BitmapUtils.saveBitmap(bitmap, ImageFileUtils.getImageName());
                    } else {
                        File file = new File(dirFile, ImageFileUtils.imageFileName);
                        imgPath = file.getPath();
                    }

                    // Exceptions in this block are printed and swallowed, so a failed save leaves
                    // the fragment's image unchanged.
                    fragment.showImage(imgPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }


    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof NeedHelpFragment) {
            this.fragment = (NeedHelpFragment) childFragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_needhelp);
        // Only a fresh start adds a fragment; the order id comes from the starting intent.
        if (fragment == null) {
            fragment = NeedHelpFragment.newInstance(getIntent().getStringExtra("ORDER_ID"));
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
