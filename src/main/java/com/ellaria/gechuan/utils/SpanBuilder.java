/*
 * append records where each piece begins, and every colour or size call spans from there to the
 * current end, so it styles only the last piece. Several styles on one piece stack. A style must
 * come after its piece is appended and before the next append. The many static and instance names
 * all lead to create, color, size or sizeSp.
 */
package com.ellaria.gechuan.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: each colour or size call styles the piece appended last
 * (the first piece is the text the builder starts from), and into() shows the result.
 */
public class SpanBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    /**
     * The offset in text where the last appended piece begins.
     */
    private int start;

    /**
     * This constructor is package-private, so callers outside the package get the builder through
     * the static factories.
     */
    SpanBuilder(CharSequence first) {
        append(first);
    }

    /** The type callers hold the builder as. */
    public static class Builder extends SpanBuilder {
        Builder(CharSequence first) {
            super(first);
        }
    }

    public static Builder create(CharSequence text) {
        return new Builder(text);
    }

    public static Builder from(CharSequence text) {
        return create(text);
    }

    public static Builder of(CharSequence text) {
        return create(text);
    }

    public static Builder with(CharSequence text) {
        return create(text);
    }

    public static Builder getBuilder(CharSequence text) {
        return create(text);
    }

    public SpanBuilder append(CharSequence piece) {
        start = text.length();
        // A null piece adds nothing, but it still moves start to the end.
        text.append(piece == null ? "" : piece);
        return this;
    }

    private SpanBuilder span(Object span) {
        // Exclusive ends mean text appended later right after the span is not taken into it, so
        // each piece keeps only its own styles.
        text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanBuilder color(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanBuilder setForegroundColor(int color) {
        return color(color);
    }

    public SpanBuilder setColor(int color) {
        return color(color);
    }

    public SpanBuilder setTextColor(int color) {
        return color(color);
    }

    public SpanBuilder textColor(int color) {
        return color(color);
    }

    /** A size in pixels, or in dp when dip is true. */
    public SpanBuilder size(int size, boolean dip) {
        return span(new AbsoluteSizeSpan(size, dip));
    }

    public SpanBuilder setTextSize(int size, boolean dip) {
        return size(size, dip);
    }

    public SpanBuilder setSize(int size, boolean dip) {
        return size(size, dip);
    }

    public SpanBuilder sizePx(int size, boolean dip) {
        return size(size, dip);
    }

    public SpanBuilder textSize(int size, boolean dip) {
        return size(size, dip);
    }

    /** A size in sp, scaled with the user's font size. */
    public SpanBuilder sizeSp(int sp, Context context) {
        // For example, 14 sp at a scaled density of 3 gives 42 px, truncated by the cast. The
        // result goes in as pixels (dip false), so it is not scaled a second time.
        return size((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()), false);
    }

    public SpanBuilder size(int sp, Context context) {
        return sizeSp(sp, context);
    }

    public SpanBuilder setSize(int sp, Context context) {
        return sizeSp(sp, context);
    }

    public SpanBuilder setTextSizeSp(int sp, Context context) {
        return sizeSp(sp, context);
    }

    public SpanBuilder setTextSize(int sp, Context context) {
        return sizeSp(sp, context);
    }

    public SpanBuilder textSize(int sp, Context context) {
        return sizeSp(sp, context);
    }

    public SpanBuilder setDpSize(int dp, Context context) {
        // The dp value is rounded to pixels here by dp2px, then set as pixels.
        return size(DensityUtils.dp2px(context, dp), false);
    }

    public void into(TextView view) {
        view.setText(text);
    }
}
