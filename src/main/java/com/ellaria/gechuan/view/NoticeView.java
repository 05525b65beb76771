/*
 * setNotices rebuilds the flipper's children as one single-line TextView per string. Each line
 * carries its own click handler that captures its position and text. The listener field is read
 * only when a line is tapped, so it can be set before or after the notices.
 */
package com.ellaria.gechuan.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One notice line at a time, flipping to the next every few seconds; a tap reports the shown
 * notice's index and title.
 */
public class NoticeView extends ViewFlipper {
    private OnNoticeClickListener listener;

    public interface OnNoticeClickListener {
        void onNoticeClick(int index, String title);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In milliseconds: each notice stays three seconds before the next fades in.
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void setNotices(List<String> notices) {
        // Old lines go first, so a second call replaces the notices rather than appending; an
        // empty list leaves no children.
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            // Copied for the lambda, so each line reports its own position in the list.
            final int index = i;
            final String title = notices.get(i);
            TextView line = new TextView(getContext());
            line.setText(title);
            line.setTextColor(0xFF333333);
            line.setTextSize(14);
            line.setSingleLine();
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setOnClickListener(v -> {
                // A tap before a listener is set does nothing.
                if (listener != null) listener.onNoticeClick(index, title);
            });
            addView(line);
        }
    }

    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        this.listener = listener;
    }
}
