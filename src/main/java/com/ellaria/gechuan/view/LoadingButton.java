package com.ellaria.gechuan.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The screens' main action button; its screens drive it through the plain button calls
 * (text, enabled, clickable).
 */
public class LoadingButton extends AppCompatButton {

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
