/*
 * Crops a bitmap to a circle by painting a disc whose fill is the source bitmap, shifted so that
 * the source's centred square lies under the disc.
 */
package com.ellaria.gechuan.passenger.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

public class CircleBitmapUtil {

    /** The largest centred circle of the bitmap, on a transparent square. */
    public static Bitmap toCircleBitmap(Context context, Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // ARGB_8888 has an alpha channel, so the corners outside the disc stay transparent.
        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix shift = new Matrix();
        // Moves the source so its centred square starts at 0,0. For example, a 200×100 bitmap
        // gives a size of 100 and a shift of -50, 0, which cuts 50 pixels off each side.
        shift.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(shift);
        paint.setShader(shader);
        new Canvas(circle).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return circle;
    }
}
