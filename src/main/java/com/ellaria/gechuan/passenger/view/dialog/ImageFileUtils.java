package com.ellaria.gechuan.passenger.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.ellaria.gechuan.utils.BitmapUtils;
import com.ellaria.gechuan.view.dialog.BaseDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Getting a picture: the sheet that asks for its source (camera or album), and the steps around
 * it. The camera answers request code 1, the album 2 and the crop 5003 (its bitmap comes back in
 * the "data" extra, and also goes to PHOTO_FILE_NAME in the photo directory).
 */
public class ImageFileUtils extends BaseDialog {
    public static final String PHOTO_FILE_NAME = "crop_photo.jpg";
    /** The name that getImageName gave last. */
    public static String imageFileName;
    private static String cameraPath;

    public enum PhotoSource {FROM_ALBUM, TAKE_PHOTO}

    public interface PhotoSourceSelectedCallback {
        void onCallback(PhotoSource source);
    }

    public ImageFileUtils(Context context, PhotoSourceSelectedCallback callback) {
        super(context);
        setTitle("选择图片");
        message.setVisibility(View.GONE);
        addOption("拍照", v -> choose(callback, PhotoSource.TAKE_PHOTO));
        addOption("从相册选择", v -> choose(callback, PhotoSource.FROM_ALBUM));
        showButton(negative, "取消", v -> dismiss());
    }

    private void choose(PhotoSourceSelectedCallback callback, PhotoSource source) {
        dismiss();
        callback.onCallback(source);
    }

    // ---- album ----

    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2);
    }

    public static void showDatePicker(Activity activity) {
        openAlbum(activity);
    }

    /** The file behind a picked image: a file uri's own path, or the media store's data column. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String[] column = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, column, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public static String getPathFromUriKitKat(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    public static String getPathBelowKitKat(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    public static String getImagePathBeforeKitKat(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    public static String getImagePathOnKitKat(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    // ---- camera ----

    /** Opens the camera writing to a new file in the photo directory; getCameraPath names it. */
    public static void openCamera(Activity activity) {
        File file = new File(BitmapUtils.PHOTO_DIR, "camera_" + stamp() + ".jpg");
        file.getParentFile().mkdirs();
        cameraPath = file.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, 1);
    }

    public static void takePhoto(Activity activity) {
        openCamera(activity);
    }

    public static void showTimePicker(Activity activity) {
        openCamera(activity);
    }

    public static String getCameraPath() {
        return cameraPath;
    }

    public static String getCameraImagePath() {
        return cameraPath;
    }

    public static String getCurrentPhotoPath() {
        return cameraPath;
    }

    // ---- crop ----

    /** Crops the picture to a 300×300 square. */
    public static void startCrop(Activity activity, File file) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(file), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(BitmapUtils.PHOTO_DIR, PHOTO_FILE_NAME)));
        activity.startActivityForResult(intent, 5003);
    }

    public static void cropImage(Activity activity, File file) {
        startCrop(activity, file);
    }

    public static void uploadImage(Activity activity, File file) {
        startCrop(activity, file);
    }

    // ---- names for saved pictures ----

    /** A new file name for a saved picture, kept in imageFileName. */
    public static String getImageName() {
        imageFileName = "IMG_" + stamp() + ".jpg";
        return imageFileName;
    }

    public static String getPhotoPath() {
        return getImageName();
    }

    public static String generateFileName() {
        return getImageName();
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
    }
}
