/*
 * The bar builds its four children in code and then fills the title and right items from the
 * layout attributes. The right text and image both sit at the right edge. The text shows only when
 * headRightText is non-empty, and the image only when headRightImage is given. Screens can change
 * the title and both visibilities later, and find the right items by their ids to set clicks. The
 * back arrow walks the context chain to the hosting activity and finishes it.
 */
package com.ellaria.gechuan.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.utils.DensityUtils;

/**
 * The screens' title bar: a back arrow that closes the activity, the title, and on the right an
 * optional text (tx_head_right) or image (img_head_right) whose clicks the screen sets. Set in
 * the layout with android:text (title), headRightText and headRightImage.
 */
public class HeadView extends RelativeLayout {
    private final TextView title;
    private final TextView rightText;
    private final ImageView rightImage;

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // This minimum height is also the height onMeasure uses when the layout does not fix one.
        setMinimumHeight(DensityUtils.dp2px(context, 48));
        int padding = DensityUtils.dp2px(context, 15);

        TextView back = new TextView(context);
        back.setText("‹");
        back.setTextSize(30);
        back.setTextColor(0xFF333333);
        back.setGravity(Gravity.CENTER);
        back.setPadding(padding, 0, padding, 0);
        back.setOnClickListener(v -> finishActivity());
        // MATCH_PARENT height makes the arrow's touch area fill the bar's height.
        addView(back, rule(LayoutParams.MATCH_PARENT, ALIGN_PARENT_LEFT));

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(0xFF333333);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        // The title is centred on the whole bar and kept to one line, cut with an ellipsis at the
        // end.
        addView(title, rule(LayoutParams.WRAP_CONTENT, CENTER_IN_PARENT));

        rightText = new TextView(context);
        // Fixed ids let a screen find this view with findViewById and set its click.
        rightText.setId(R.id.tx_head_right);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setTextColor(0xFFFF8C1A);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(padding, 0, padding, 0);
        addView(rightText, rule(LayoutParams.MATCH_PARENT, ALIGN_PARENT_RIGHT));

        rightImage = new ImageView(context);
        rightImage.setId(R.id.img_head_right);
        rightImage.setPadding(padding, 0, padding, 0);
        // The image takes the same right-edge spot as the text, so a screen normally shows only
        // one of them.
        addView(rightImage, rule(LayoutParams.MATCH_PARENT, ALIGN_PARENT_RIGHT));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
        title.setText(a.getString(R.styleable.HeadView_android_text));
        rightText.setText(a.getString(R.styleable.HeadView_headRightText));
        // An unset attribute gives resource id 0, so no image is set.
        rightImage.setImageResource(a.getResourceId(R.styleable.HeadView_headRightImage, 0));
        setRightTxtVisibility(!TextUtils.isEmpty(rightText.getText()));
        // hasValue decides visibility from whether the attribute was written at all, not from the
        // id read above.
        setRightImageVisibility(a.hasValue(R.styleable.HeadView_headRightImage));
        // The TypedArray is recycled only after every read, since it must not be used after
        // recycle.
        a.recycle();
    }

    private LayoutParams rule(int height, int verb) {
        // Each child is as wide as its content and takes the given height and one placement rule.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        params.addRule(verb);
        return params;
    }

    /** A bar of its minimum height unless the layout fixes one (its children fill its height). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // A wrap_content bar (AT_MOST or UNSPECIFIED) is forced to exactly its minimum height,
            // 48 dp. A height set as 56dp or match_parent arrives as EXACTLY and is kept.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void finishActivity() {
        Context context = getContext();
        // A view's context can be a wrapper such as a themed context around the activity, so base
        // contexts are unwrapped until an Activity appears. If none is found, the tap does
        // nothing.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setRightTxtVisibility(boolean visible) {
        rightText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightImageVisibility(boolean visible) {
        rightImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
