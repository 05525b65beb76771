package com.ellaria.gechuan.view.dialog;

import android.content.Context;
import android.view.View;

/**
 * A card with a title, a message and up to two buttons: negative on the left, positive on the
 * right. Each button hands the dialog to its action, which decides whether it closes.
 */
public class ConfirmDialog extends BaseDialog {

    public interface OnButtonClickListener {
        void onClick(ConfirmDialog dialog);
    }

    public ConfirmDialog(Context context) {
        super(context);
    }

    // The card is built in the constructor, so the set-up step that callers name has no more to do.
    public void init() {
    }

    public void build() {
    }

    public void builder() {
    }

    public void setup() {
    }

    public void initView() {
    }

    public void setTitleText(String text) {
        setTitle(text);
    }

    public void hideTitle() {
        title.setVisibility(View.GONE);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setContent(String text) {
        setMessage(text);
    }

    public void setMessageText(String text) {
        setMessage(text);
    }

    public void setPositiveButton(String text, OnButtonClickListener listener) {
        showButton(positive, text, v -> listener.onClick(this));
    }

    public void setConfirmButton(String text, OnButtonClickListener listener) {
        setPositiveButton(text, listener);
    }

    public void setConfirm(String text, OnButtonClickListener listener) {
        setPositiveButton(text, listener);
    }

    public void addConfirmButton(String text, OnButtonClickListener listener) {
        setPositiveButton(text, listener);
    }

    public void setRightButton(String text, OnButtonClickListener listener) {
        setPositiveButton(text, listener);
    }

    public void setNegativeButton(String text, OnButtonClickListener listener) {
        showButton(negative, text, v -> listener.onClick(this));
    }

    public void setCancelButton(String text, OnButtonClickListener listener) {
        setNegativeButton(text, listener);
    }

    public void addCancelButton(String text, OnButtonClickListener listener) {
        setNegativeButton(text, listener);
    }

    public void setLeftButton(String text, OnButtonClickListener listener) {
        setNegativeButton(text, listener);
    }

    public void hideCancelButton() {
        negative.setVisibility(View.GONE);
    }

    public void setSingleButton() {
        hideCancelButton();
    }

    /** Relabels the negative button, e.g. while it counts down. */
    public void setCountdownText(String text) {
        negative.setText(text);
    }

    public void setPositiveText(String text) {
        positive.setText(text);
    }

    public void setRightButtonText(String text) {
        setPositiveText(text);
    }

    public void showDialog() {
        show();
    }

    public boolean isDialogShowing() {
        return isShowing();
    }
}
