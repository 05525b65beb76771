/*
 * Builds the search bar in code as one horizontal row and forwards its taps and text to a single
 * OnActionListener. Child views are added in this order: city, icon, input, loading mark, clear
 * mark, 取消, and that order is their left-to-right place. Each text change updates the clear and
 * loading marks before any non-empty text reaches onTextSubmit. The public setters let the host
 * set the hint, icon, city and loading state.
 */
package com.ellaria.gechuan.passenger.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellaria.gechuan.utils.DensityUtils;

/**
 * The address search bar: the city (a tap asks to change it), the kind of address as an icon,
 * the search text (each change is submitted; the clear mark empties it), a loading mark, and
 * 取消 to leave.
 */
public class AddressInputView extends LinearLayout {
    private final ImageView icon;
    private final TextView city;
    private final EditText input;
    private final TextView clear;
    private final ProgressBar loading;
    /**
     * May be null; every callback checks it, so events that come before setOnActionListener are
     * dropped.
     */
    private OnActionListener listener;

    public interface OnActionListener {
        void onInputClick();

        void onClearClick();

        void onTextSubmit(String text);

        void onCancel();
    }

    public AddressInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Ten dp converted to pixels, reused as the row's left padding and as the padding of the
        // city, clear and 取消 views.
        int padding = DensityUtils.dp2px(context, 10);
        setPadding(padding, 0, 0, 0);

        city = new TextView(context);
        city.setTextColor(0xFF333333);
        city.setTextSize(15);
        city.setPadding(0, padding, padding, padding);
        // Reports a tap on the city; once setClick(false) disables the view, no tap reaches
        // onInputClick.
        city.setOnClickListener(v -> {
            if (listener != null) listener.onInputClick();
        });
        addView(city);

        icon = new ImageView(context);
        addView(icon, new LayoutParams(DensityUtils.dp2px(context, 16), DensityUtils.dp2px(context, 16)));

        input = new EditText(context);
        input.setTextSize(15);
        input.setSingleLine();
        input.setBackground(null);
        // The watcher reads clear and loading, which are assigned further down; it runs only on
        // later text changes, by which time both exist.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "a" shows the clear mark, hides loading and submits "a"; emptying the
                // text hides the clear mark and submits nothing.
                clear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                loading.setVisibility(GONE);
                if (s.length() > 0 && listener != null) listener.onTextSubmit(s.toString());
            }
        });
        // Width 0 with weight 1 lets the input take whatever width the other children leave.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(DensityUtils.dp2px(context, 20), DensityUtils.dp2px(context, 20)));

        clear = text(context, "×", 0xFF999999, padding);
        clear.setVisibility(GONE);
        clear.setOnClickListener(v -> {
            // Emptying the text runs the watcher first, hiding the clear mark without a submit,
            // and only then calls onClearClick.
            input.setText("");
            if (listener != null) listener.onClearClick();
        });

        text(context, "取消", 0xFF333333, padding).setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
    }

    /**
     * Adds the view to the row as soon as it is created, so the call order decides where it sits.
     */
    private TextView text(Context context, String label, int color, int padding) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(padding, padding, padding, padding);
        addView(view);
        return view;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void setHint(int resId) {
        input.setHint(resId);
    }

    public void setImgIcon(int resId) {
        icon.setImageResource(resId);
    }

    /** Shows the city; single keeps it to one line. */
    public void setText(String text, boolean single) {
        city.setSingleLine(single);
        city.setText(text);
    }

    public String getCity() {
        return city.getText().toString();
    }

    /** Whether a tap on the city may change it. */
    public void setClick(boolean clickable) {
        city.setClickable(clickable);
        city.setEnabled(clickable);
    }

    /** Shown until the search text next changes. */
    public void showLoading() {
        loading.setVisibility(VISIBLE);
    }

    /** Leaves the search state when a search ends; the text stays. */
    public void clearInput() {
        loading.setVisibility(GONE);
    }
}
