/*
 * Builds the consent message as one spannable string, appending each link label as a clickable
 * span that calls back with its document number.
 */
package com.ellaria.gechuan.passenger.view.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The first-run consent: its message links to the user agreement (reported as 1) and the privacy
 * policy (reported as 2); the caller adds the agree and refuse buttons.
 */
public class PrivacyDialog extends ConfirmDialog {

    public PrivacyDialog(Context context, Function1<Integer, Unit> onDocumentClick) {
        super(context);
        setTitle("用户协议与隐私政策");
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！在使用我们的服务前，请您仔细阅读");
        link(text, "《用户协议》", 1, onDocumentClick);
        text.append("和");
        link(text, "《隐私政策》", 2, onDocumentClick);
        text.append("。您同意后，我们才会开始为您提供服务。");
        message.setText(text);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans, so
        // the links would not respond.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // Back and outside taps do not close this dialog.
        setCancelable(false);
    }

    private void link(SpannableStringBuilder text, String label, int document, Function1<Integer, Unit> onClick) {
        // start is taken before the append, so the span covers exactly the label just added;
        // EXCLUSIVE_EXCLUSIVE keeps text appended afterwards out of the link.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.invoke(document);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
