/*
 * A single ValueAnimator runs from 0 to 1 every 900 ms and repeats without end. Each frame only
 * invalidates the view, and onDraw reads the animator's current value to place the three dots.
 * start and stop pair showing the view with running the animator, and detaching cancels the
 * animator.
 */
package com.ellaria.gechuan.view.loadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three dots that bounce one after another while something loads. start() shows and runs it,
 * stop() ends it and hides it.
 */
public class BounceLoading extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public BounceLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF8C1A);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Frames only request a redraw; every position is worked out in onDraw.
        animator.addUpdateListener(a -> invalidate());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius fits both the row of dots and the bounce: on a 200 by 80 view, min(20, 20)
        // gives 20.
        float radius = Math.min(getWidth() / 10f, getHeight() / 4f);
        Object value = animator.getAnimatedValue();
        // If the animator holds no Float value, phase falls back to 0.
        float phase = value instanceof Float ? (Float) value : 0f;
        for (int i = 0; i < 3; i++) {
            // Each dot lags a third of a cycle behind the one before it.
            float lift = (float) Math.abs(Math.sin(Math.PI * (phase - i / 3f)));
            // The dots sit three radii apart around the centre: i = 0, 1, 2 gives offsets of -3r,
            // 0 and +3r.
            float x = getWidth() / 2f + (i - 1) * radius * 3;
            // A lift of 0 rests the dot on the bottom edge and a lift of 1 touches the top: with
            // height 80 and radius 20, y runs from 60 up to 20.
            float y = getHeight() - radius - lift * (getHeight() - 2 * radius);
            canvas.drawCircle(x, y, radius, paint);
        }
    }

    public void start() {
        setVisibility(VISIBLE);
        animator.start();
    }

    public void stop() {
        animator.cancel();
        setVisibility(GONE);
    }

    public void startLoading() {
        start();
    }

    public void stopLoading() {
        stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator from redrawing a view that has left the window.
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
