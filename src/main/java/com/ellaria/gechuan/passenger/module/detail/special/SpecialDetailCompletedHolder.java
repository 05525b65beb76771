/*
 * Drives the completed-order section of the special detail screen: the price line, the driver
 * card, the star rating and the evaluation dialogs. bindOrder stores the order and, depending on
 * sub-status, either arms the rating bar to open an EvaluatingDialog or shows a saved comment
 * read-only. bindRating shows a given rating read-only. The evaluating dialog is created by
 * showEvaluatingDialog but shown only by showTags. Its confirm hands the stars, the joined tags
 * and the review text to presenter.checkSensitiveWord.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

import android.app.Dialog;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.costdetail.CostDetailActivity;
import com.ellaria.gechuan.passenger.module.detail.DriverInfoHolder;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.passenger.view.dialog.ConfirmDialog;
import com.ellaria.gechuan.passenger.view.dialog.EvaluatedDialog;
import com.ellaria.gechuan.passenger.view.dialog.EvaluatingDialog;
import com.ellaria.gechuan.utils.SpanBuilder;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.ArrayList;
import java.util.List;

public class SpecialDetailCompletedHolder {
    @BindView(R.id.tv_completed_money) TextView mTvCompletedMoney;
    @BindView(R.id.rb_completed_stars) RatingBar mRbCompletedStars;

    /**
     * Hold the cached rating, comma-joined tags and review text. bindRating fills them, as does
     * bindOrder for sub-status 610, and they are read when the locked stars are tapped.
     */
    private int stars;
    private String evaluateTags;
    private String content;

    private OrderVO order;
    private DriverInfoHolder driverInfoHolder;

    private final SpecialDetailPresenter presenter;
    private final SpecialDetailFragment fragment;
    private EvaluatingDialog evaluatingDialog;
    private final View rootView;

    public SpecialDetailCompletedHolder(View view, SpecialDetailPresenter presenter, SpecialDetailFragment fragment) {
        this.rootView = view;
        this.presenter = presenter;
        this.fragment = fragment;

        ButterKnife.bind(this, view);

        driverInfoHolder = new DriverInfoHolder(view.findViewById(R.id.ll_detail_driver_info));
        initStars();
    }

    private void initStars() {
        // Casts the progress drawable to LayerDrawable and tints its three layers: the two upper
        // layers get aid_minor and layer 0 gets divide_line.
        LayerDrawable stars = (LayerDrawable) mRbCompletedStars.getProgressDrawable();

        setStarColor(stars.getDrawable(2), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        setStarColor(stars.getDrawable(1), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        setStarColor(stars.getDrawable(0), ContextCompat.getColor(fragment.getContext(), R.color.divide_line));
    }

    @OnClick({R.id.iv_driver_info_call, R.id.ll_completed_stars, R.id.tv_completed_need_help, R.id.tv_completed_view_details, R.id.tv_completed_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_driver_info_call:
                // When private-number-first is set, a confirm dialog must be accepted before
                // callDriver runs. saveLaunchFlag is called as soon as the dialog is shown,
                // whether or not it is confirmed.
                if (presenter.isPrivateNumberFirst()) {
                    ConfirmDialog callDialog = new ConfirmDialog(fragment.getContext());
                    callDialog.initView();
                    callDialog.setConfirmListener((dialog -> onCallConfirm(dialog)));
                    callDialog.showDialog();
                    presenter.saveLaunchFlag();
                } else {
                    presenter.callDriver();
                }
                break;
            case R.id.ll_completed_stars:
                // The past evaluation is shown only when the bar is read-only, which in this class
                // happens only through bindRating or sub-status 610. Tags are split on commas, so
                // "a,b" yields two TagVOs, and a null or empty string yields none.
                if (mRbCompletedStars.isIndicator()) {
                    List<TagVO> tag = new ArrayList<>();
                    if (!TextUtils.isEmpty(evaluateTags)) {
                        String[] strings = evaluateTags.split(",");
                        for (String s : strings) {
                            TagVO tagVO = new TagVO();
                            tagVO.setTagName(s);
                            tag.add(tagVO);
                        }
                    }
                    EvaluatedDialog dialog = new EvaluatedDialog(fragment.getContext());
                    dialog.bindData(stars, tag, content);
                    dialog.show();
                }
                break;
            case R.id.tv_completed_need_help:
                presenter.showCarNo();
                break;
            case R.id.tv_completed_view_details:
                CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.SPECIAL, order.getUuid(), null);
                break;
        }
    }

    private void onCallConfirm(Dialog dialog) {
        presenter.callDriver();
    }

    /**
     * Any rating change opens the evaluating dialog; the new value is not read here.
     */
    private void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        showEvaluatingDialog();
    }

    private void setStarColor(Drawable drawable, int color) {
        // API 21 and later tint through DrawableCompat; older versions use a SRC_IN color filter.
        if (Build.VERSION.SDK_INT >= 21) {
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    private void showEvaluatingDialog() {
        // A dialog that is already showing is kept; otherwise a new one replaces it. Nothing here
        // shows the dialog, only showTags does. loadTags and loadAds request the data that
        // showTags and showAds take.
        if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
            evaluatingDialog = new EvaluatingDialog(fragment.getContext(), new EvaluatingDialog.EvaluatingListener() {
                @Override public void onStarsChanged(int stars) {
                    evaluatingDialog.showTagsForStar(stars);
                }

                @Override public void onConfirm(int stars, List<String> tags, String review) {
                    // Closes the dialog first, then joins the tags with commas. For example, ["a",
                    // "b", "c"] becomes "a,b,c", and an empty list becomes an empty string.
                    evaluatingDialog.close();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < tags.size(); i++) {
                        builder.append(tags.get(i));
                        if (i != tags.size() - 1) {
                            builder.append(",");
                        }
                    }
                    presenter.checkSensitiveWord(stars, review, builder.toString());
                }
            });

            presenter.loadTags();
            presenter.loadAds();
        }
    }

    public void setVisible(boolean visible) {
        this.rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void bindRating(int stars, String content, String evaluateTag) {
        // The listener is removed before setRating, so this programmatic change does not fire
        // onRatingChanged and reopen the evaluating dialog.
        mRbCompletedStars.setOnRatingBarChangeListener(null);
        mRbCompletedStars.setRating(stars);
        mRbCompletedStars.setIsIndicator(true);

        this.stars = stars;
        this.evaluateTags = evaluateTag;
        this.content = content;
        // Closes any open evaluating dialog once the rating is shown read-only.
        if (this.evaluatingDialog != null) {
            this.evaluatingDialog.close();
        }
    }

    public void showDriver(DriverVO driverInfo) {
        // Reads the sub-status of the order stored by bindOrder, so bindOrder must run first.
        driverInfoHolder.setOrderState(order.getSubStatus());
        driverInfoHolder.setDriver(driverInfo);
    }

    public void bindOrder(OrderVO order) {
        this.order = order;
        showPrice(order.getActualFareStr());
        // Sub-status 600 wires the rating listener and opens the evaluating dialog. Sub-status 610
        // shows the stored comment read-only. Any other value leaves the bar as it was.
        if (order.getSubStatus() == 600) {
            mRbCompletedStars.setOnRatingBarChangeListener((ratingBar, v, b) -> onRatingChanged(ratingBar, v, b));
            // Show evaluating dialog
            if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
                showEvaluatingDialog();
            }
        } else if (order.getSubStatus() == 610) {
            mRbCompletedStars.setRating((float) order.getComment().getScore());
            mRbCompletedStars.setIsIndicator(true);

            // If the score has a fraction, the int cast drops it, so a score of 4.5 is drawn as
            // 4.5 stars but cached as 4.
            stars = (int) order.getComment().getScore();
            evaluateTags = order.getComment().getEvaluateTag();
            content = order.getComment().getContent();
        }
    }

    /**
     * Builds one spanned string of prefix, price and suffix, sized 13, 25 and 13 sp in turn, so
     * the amount stands out.
     */
    public void showPrice(String price) {
        Context context = fragment.getContext();
        SpanBuilder.Builder builder = SpanBuilder.from(context.getString(R.string.pay_money_prefix));
        builder.setTextSizeSp(13, context);
        builder.append(price);
        builder.setTextSizeSp(25, context);
        builder.append(context.getString(R.string.pay_money_suffix));
        builder.setTextSizeSp(13, context);
        builder.into(mTvCompletedMoney);
    }

    void showAds(List<AdFixedVO> result) {
        // Uses the dialog created by showEvaluatingDialog, so that method must have run first.
        evaluatingDialog.showAds(result);
    }

    void showTags(List<TagVO> result) {
        // Tags are bound for the bar's current rating truncated to an int (for example, 3.5
        // becomes 3), and then the dialog is shown.
        evaluatingDialog.bindTags((int) mRbCompletedStars.getRating(), result);
        evaluatingDialog.show();
    }
}
