/*
 * Shows an already submitted rating read-only, in a dialog as wide as the screen and as tall as
 * the screen minus the status bar. The constructor binds views before setupDialog, which sizes,
 * animates and tints the dialog. Callers then fill it through bindData, and the cancel view
 * dismisses it.
 */
package com.ellaria.gechuan.passenger.view.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.utils.DensityUtils;
import com.ellaria.gechuan.view.dialog.BaseDialog;

import java.util.List;

/**
 * 已评价详情弹窗
 */
public class EvaluatedDialog extends BaseDialog {

    @BindView(R.id.rb_evaluated_stars)
    RatingBar mRbEvaluatedStars;                //评分星星
    @BindView(R.id.tv_evaluated_content)
    TextView mTvEvaluatedContent;              //评价内容
    @BindViews({R.id.tv_evaluated_item1, R.id.tv_evaluated_item2, R.id.tv_evaluated_item3, R.id.tv_evaluated_item4})
    List<TextView> mTvEvaluatedItems;   //Tag列表

    public EvaluatedDialog(Context context) {
        super(context, R.layout.dialog_evaluated);
        // Must run before setupDialog, which reads mRbEvaluatedStars from the bound layout.
        ButterKnife.bind(this, view);
        setupDialog(context);
    }

    /**
     * 初始化弹窗
     */
    private void setupDialog(Context context) {
        setDialogWidth(DensityUtils.getScreenWidth(context));
        setDialogHeight(DensityUtils.getScreenHeight(context) - DensityUtils.getStatusBarHeight(context));
        setEnterAnim(R.anim.dialog_selecter_in);
        setExitAnim(R.anim.dialog_selecter_out);
        // A RatingBar's progress drawable has three layers: 0 is the empty-star background, 1 the
        // secondary progress and 2 the filled progress. The filled layers get aid_minor and the
        // empty stars get divide_line.
        LayerDrawable progress = (LayerDrawable) mRbEvaluatedStars.getProgressDrawable();
        tintDrawable(progress.getDrawable(2), ContextCompat.getColor(mRbEvaluatedStars.getContext(), R.color.aid_minor));
        tintDrawable(progress.getDrawable(1), ContextCompat.getColor(mRbEvaluatedStars.getContext(), R.color.aid_minor));
        tintDrawable(progress.getDrawable(0), ContextCompat.getColor(mRbEvaluatedStars.getContext(), R.color.divide_line));
    }

    //星星着色
    private void tintDrawable(Drawable drawable, int color) {
        // From API 21 the tint goes through DrawableCompat. Older versions use a SRC_IN color
        // filter, which keeps the star shape and its alpha but replaces its color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * 绑定评价数据
     */
    public void bindData(int stars, List<TagVO> tags, String content) {
        mRbEvaluatedStars.setRating(stars);
        // Indicator mode stops the user from changing a score that was already given.
        mRbEvaluatedStars.setIsIndicator(true);
        // Tag i fills the i-th of the four tag views, so tags must hold at most four entries.
        // Views past tags.size() keep their layout visibility.
        for (int i = 0; i < tags.size(); i++) {
            mTvEvaluatedItems.get(i).setText(tags.get(i).getTagName());
            // Every shown tag is drawn in its selected state.
            mTvEvaluatedItems.get(i).setSelected(true);
            mTvEvaluatedItems.get(i).setVisibility(View.VISIBLE);
        }
        // Null or empty content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content)) {
            mTvEvaluatedContent.setText(content);
        }
    }

    /**
     * 返回
     *
     * @param v 控件
     */
    @Override
    @OnClick(R.id.tv_evaluated_cancel)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_evaluated_cancel:
                dismissDialog();
                break;
        }
    }
}
