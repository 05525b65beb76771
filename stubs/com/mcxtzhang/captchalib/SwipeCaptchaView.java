// Stand-in for the SwipeCaptcha library's SwipeCaptchaView (not served): an image with a gap at a random place and a
// piece that the swipe value moves; the check passes when the piece is let go at the gap.
package com.mcxtzhang.captchalib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

public class SwipeCaptchaView extends ImageView {

    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Where the gap stands, as a share of the swipe range; negative until createCaptcha().
    private float gapFraction = -1;
    private int swipeValue;
    private OnCaptchaMatchCallback callback;

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView swipeCaptchaView);

        void matchFailed(SwipeCaptchaView swipeCaptchaView);
    }

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        this.callback = callback;
    }

    /** Puts the gap at a new random place and the piece back at the start. */
    public void createCaptcha() {
        gapFraction = 0.3f + random.nextFloat() * 0.6f;
        swipeValue = 0;
        invalidate();
    }

    private int pieceSize() {
        return Math.max(getHeight() / 3, 1);
    }

    public int getMaxSwipeValue() {
        return Math.max(getWidth() - pieceSize(), 100);
    }

    public void setCurrentSwipeValue(int value) {
        swipeValue = value;
        invalidate();
    }

    /** Checks where the piece was let go and tells the callback. */
    public void matchCaptcha() {
        int max = getMaxSwipeValue();
        boolean matched = gapFraction >= 0
                && Math.abs(swipeValue - Math.round(gapFraction * max)) <= Math.max(max / 30, 3);
        if (callback != null) {
            if (matched) {
                callback.matchSuccess(this);
            } else {
                callback.matchFailed(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gapFraction < 0) {
            return;
        }
        int size = pieceSize();
        float top = (getHeight() - size) / 2f;
        float gapX = Math.round(gapFraction * getMaxSwipeValue());
        // The gap is a dark square, the piece a light square with a dark outline.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(160, 0, 0, 0));
        canvas.drawRect(gapX, top, gapX + size, top + size, paint);
        paint.setColor(Color.argb(220, 255, 255, 255));
        canvas.drawRect(swipeValue, top, swipeValue + size, top + size, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(swipeValue, top, swipeValue + size, top + size, paint);
    }
}
