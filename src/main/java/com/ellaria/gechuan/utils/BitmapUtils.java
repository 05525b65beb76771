package com.ellaria.gechuan.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /** Where the app keeps the photos it takes, crops and saves. */
    public static final String PHOTO_DIR = Environment.getExternalStorageDirectory().toString() + "/ygcx/photo";

    /**
     * Saves the bitmap as a JPEG under PHOTO_DIR and returns its path, or null when there is no
     * bitmap or the file cannot be written.
     */
    public static String saveBitmap(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(PHOTO_DIR, fileName);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
