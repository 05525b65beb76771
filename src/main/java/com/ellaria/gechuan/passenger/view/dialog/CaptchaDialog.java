/*
 * Shows a slide-to-verify puzzle captcha in a dialog. build inflates the layout and links a
 * SeekBar to a SwipeCaptchaView: dragging the bar moves the puzzle piece, and releasing it asks
 * the view to check the fit. A match reports to the CaptchaVerifyListener and locks the bar. A
 * miss, or a tap on the change image, loads a new random picture and resets the bar. Call build
 * and setListener before show.
 */
package com.ellaria.gechuan.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mcxtzhang.captchalib.SwipeCaptchaView;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.utils.ToastUtils;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import common.util.log.Logger;

import java.util.Random;

/**
 * @function: captcha verify dialog.
 */
public class CaptchaDialog {

    /**
     * Used to inflate the layout, create the dialog and start Glide loads, so it must stay valid
     * while the dialog is in use.
     */
    private Context context;
    private Dialog dialog;
    private SwipeCaptchaView captchaView;
    private SeekBar dragBar;
    private TextView tipView;
    private CaptchaVerifyListener listener;
    private Random random = new Random();
    /**
     * loadCaptchaImage picks an index with nextInt(7), which gives 0 to 6, so the bound there must
     * change if this array's length changes.
     */
    private int[] picIds = {R.drawable.captcha_pic1, R.drawable.captcha_pic2, R.drawable.captcha_pic3, R.drawable.captcha_pic4,
            R.drawable.captcha_pic5, R.drawable.captcha_pic6, R.drawable.captcha_pic7};

    public CaptchaDialog(Context context) {
        this.context = context;
    }

    /**
     * The bar is re-enabled because a successful match disables it. The tip is shown again because
     * starting a drag hides it.
     */
    private void onRefreshClick(View v) {
        loadCaptchaImage();
        dragBar.setEnabled(true);
        dragBar.setProgress(0);
        tipView.setVisibility(View.VISIBLE);
    }

    public CaptchaDialog build() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_captcha, null);
        dialog = new Dialog(context, R.style.CustomizeDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        captchaView = (SwipeCaptchaView) dialog.findViewById(R.id.swipeCaptchaView);
        ImageView changeView = (ImageView) dialog.findViewById(R.id.img_change);
        dragBar = (SeekBar) dialog.findViewById(R.id.dragBar);
        tipView = (TextView) dialog.findViewById(R.id.tv_captcha);
        // The SwipeCaptchaView decides the result after matchCaptcha is called from
        // onStopTrackingTouch, and reports it through one of these two callbacks.
        captchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                Logger.error("验证成功");
                // listener is used without a null check, so setListener must run before the user
                // can finish a match. The bar is then disabled so the solved piece can't be
                // dragged again.
                listener.onVerified();
                dragBar.setEnabled(false);
            }

            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                Logger.error("matchFailed() called with: swipeCaptchaView = [" + swipeCaptchaView + "]");
                ToastUtils.getInstance().show("验证失败");
                // A failed attempt gets a new picture rather than a retry on the same one.
                // Resetting the progress to 0 also moves the piece back through onProgressChanged.
                loadCaptchaImage();
                dragBar.setProgress(0);
                tipView.setVisibility(View.VISIBLE);
            }
        });
        dragBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                captchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The bar's range is read from the captcha view at every drag start, so bar
                // progress maps one-to-one onto the swipe value of the currently loaded picture.
                dragBar.setMax(captchaView.getMaxSwipeValue());
                tipView.setVisibility(View.GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                captchaView.matchCaptcha();
            }
        });
        changeView.setOnClickListener(v -> onRefreshClick(v));
        // The first picture is requested here, so a captcha is already loading when the dialog is
        // shown.
        loadCaptchaImage();

        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The load is asynchronous. The bitmap arrives later in onResourceReady, which installs it and
     * calls createCaptcha to cut a new piece. An exception while starting the load is only logged,
     * which leaves the previous picture in place.
     */
    public void loadCaptchaImage() {
        int i = random.nextInt(7);
        Logger.error(i);
        try {
            com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load(picIds[i])
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            captchaView.setImageBitmap(resource);
                            captchaView.createCaptcha();
                        }
                    });
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public CaptchaDialog setListener(CaptchaVerifyListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * build must have run first. Until then dialog is null, while dismiss checks for that case.
     */
    public void show() {
        dialog.show();
    }

    public interface CaptchaVerifyListener {
        void onVerified();
    }
}
