package com.ellaria.gechuan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaria.gechuan.utils.DensityUtils;

/**
 * The app's dialog: either a layout of its own, or the plain card that the message dialogs
 * share (a title, a message and a row of two buttons, each hidden until set). Size and enter/exit
 * animations are set before show().
 */
public class BaseDialog extends Dialog implements View.OnClickListener {
    public enum Type {ERROR_TYPE}

    protected static final int TEXT_COLOR = 0xFF333333;
    protected static final int MINOR_COLOR = 0xFF999999;
    protected static final int ACCENT_COLOR = 0xFFFF8C1A;

    protected View view;
    /** The parts of the plain card; null when the dialog shows a layout of its own. */
    protected TextView title, message, negative, positive;
    private int width;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int enterAnim, exitAnim;

    public BaseDialog(Context context, int layoutId) {
        this(context, LayoutInflater.from(context).inflate(layoutId, null));
    }

    /** A message with one button that closes the dialog; ERROR_TYPE is the only kind. */
    public BaseDialog(Context context, Type type) {
        this(context);
        setTitle("出错了");
        showButton(positive, "确定", v -> dismissDialog());
    }

    protected BaseDialog(Context context) {
        this(context, new LinearLayout(context));
        LinearLayout card = (LinearLayout) view;
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(20), dp(20), dp(20), dp(4));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        card.setBackground(background);
        title = text(17, TEXT_COLOR);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setVisibility(View.GONE);
        card.addView(title);
        message = text(15, TEXT_COLOR);
        message.setPadding(0, dp(12), 0, dp(12));
        card.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        card.addView(buttons);
        negative = button(buttons, MINOR_COLOR);
        positive = button(buttons, ACCENT_COLOR);
    }

    private BaseDialog(Context context, View view) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.view = view;
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected int dp(float value) {
        return DensityUtils.dp2px(getContext(), value);
    }

    protected TextView text(float sp, int color) {
        TextView text = new TextView(getContext());
        text.setTextSize(sp);
        text.setTextColor(color);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    private TextView button(LinearLayout row, int color) {
        TextView button = text(16, color);
        button.setPadding(0, dp(12), 0, dp(12));
        button.setVisibility(View.GONE);
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /** Shows a card button with its text and action; an empty text keeps it hidden. */
    protected void showButton(TextView button, String text, View.OnClickListener action) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(action);
    }

    /** Puts a view on the card, above its buttons. */
    protected void addContent(View content) {
        LinearLayout card = (LinearLayout) view;
        card.addView(content, card.getChildCount() - 1);
    }

    /** A full-width choice on the card, above its buttons. */
    protected TextView addOption(CharSequence label, View.OnClickListener action) {
        TextView option = text(16, TEXT_COLOR);
        option.setText(label);
        option.setPadding(0, dp(12), 0, dp(12));
        option.setOnClickListener(action);
        addContent(option);
        return option;
    }

    @Override
    public void setTitle(CharSequence text) {
        if (title == null) {
            super.setTitle(text);
            return;
        }
        title.setText(text);
        title.setVisibility(View.VISIBLE);
    }

    public void setContentText(String text) {
        message.setText(text);
    }

    public void setConfirmText(String text) {
        positive.setText(text);
    }

    /** In pixels; unset, the dialog takes 85% of the screen width. */
    public void setDialogWidth(int width) {
        this.width = width;
    }

    public void setDialogHeight(int height) {
        this.height = height;
    }

    public void setEnterAnim(int anim) {
        enterAnim = anim;
    }

    public void setExitAnim(int anim) {
        exitAnim = anim;
    }

    @Override
    public void show() {
        super.show();
        getWindow().setLayout(width > 0 ? width : DensityUtils.getScreenWidth(getContext()) * 85 / 100, height);
        if (enterAnim != 0) {
            view.startAnimation(AnimationUtils.loadAnimation(getContext(), enterAnim));
        }
    }

    /** Closes the dialog, after its exit animation when it has one. */
    public void dismissDialog() {
        if (exitAnim == 0 || !isShowing()) {
            dismiss();
            return;
        }
        Animation exit = AnimationUtils.loadAnimation(getContext(), exitAnim);
        view.startAnimation(exit);
        view.postDelayed(this::dismiss, exit.getDuration());
    }

    public void close() {
        dismissDialog();
    }

    /** Subclasses bind their own views' clicks here. */
    @Override
    public void onClick(View v) {
    }
}
