package com.ellaria.gechuan.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText whose paste menu item can be taken over, so that a screen can clean pasted text
 * (a phone number with spaces or a country code, say) before it goes in.
 */
public class MyEditText extends AppCompatEditText {
    private OnTextContextPasteListener pasteListener;

    public interface OnTextContextPasteListener {
        void onPaste();
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextContextPasteListener(OnTextContextPasteListener listener) {
        pasteListener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste && pasteListener != null) {
            pasteListener.onPaste();
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
