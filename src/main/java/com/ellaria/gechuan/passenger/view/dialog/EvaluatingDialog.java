/*
 * Collects a trip rating in two stages. A pre-rating star bar is shown first, then a full panel
 * with stars, four tag views, a text box and an optional ad banner. The constructor binds the
 * views, injects the repositories, sizes and tints the dialog, and then attaches the star
 * listeners, in that order because each step uses fields set by the one before. bindTags sorts
 * tags into per-star buckets and shows one bucket. Tapping a tag toggles its selected flag, and
 * confirm passes the stars, the selected tag texts and the trimmed text to the EvaluatingListener.
 */
package com.ellaria.gechuan.passenger.view.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.constant.AgreementType;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.passenger.module.web.H5Activity;
import com.ellaria.gechuan.utils.DensityUtils;
import com.ellaria.gechuan.utils.PreferenceHelper;
import com.ellaria.gechuan.utils.RxSchedulers;
import com.ellaria.gechuan.view.BannerView;
import com.ellaria.gechuan.view.admanager.AdFixedVO;
import com.ellaria.gechuan.view.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 评价弹窗
 */
public class EvaluatingDialog extends BaseDialog {

    /**
     * First-stage star bar inside mFlEvaluatingPre; changing its rating reveals the full panel.
     */
    @BindView(R.id.rb_evaluating_pre_stars)
    RatingBar mRbEvaluatingPreStars;
    @BindView(R.id.fl_evaluating_pre)
    FrameLayout mFlEvaluatingPre;
    @BindView(R.id.rb_evaluating_stars)
    RatingBar mRbEvaluatingStars;               //评分星星
    @BindView(R.id.et_evaluating)
    EditText mEtEvaluating;                     //文字描述
    @BindViews({R.id.tv_evaluating_item1, R.id.tv_evaluating_item2, R.id.tv_evaluating_item3, R.id.tv_evaluating_item4})
    List<TextView> mTvEvaluatingItems;  //Tag列表
    /**
     * Full evaluation panel, made visible by onPreRatingChanged.
     */
    @BindView(R.id.rv_evaluating)
    RelativeLayout mRvEvaluating;
    @BindView(R.id.bv_banner)
    BannerView bvBanner;
    /**
     * Filled by injectEvaluatingDialog in the constructor; onAdClicked uses it to report ad
     * clicks.
     */
    @Inject
    NoticeRepository adRepository;
    @Inject
    PreferenceHelper dialogUtils;

    /**
     * Tags bucketed by their star value in bindTags; showTagsForStar reads the bucket for the star
     * it is given.
     */
    private List<TagVO> oneStarTags = new ArrayList<>();
    private List<TagVO> twoStarTags = new ArrayList<>();
    private List<TagVO> threeStarTags = new ArrayList<>();
    private List<TagVO> fourStarTags = new ArrayList<>();
    private List<TagVO> fiveStarTags = new ArrayList<>();

    /**
     * May be null; each use checks it first.
     */
    private final EvaluatingListener listener;

    public EvaluatingDialog(Context context, EvaluatingListener listener) {
        super(context, R.layout.dialog_evaluating);
        // Views must be bound before setupDialog and bindRatingListeners, since both call methods
        // on the bound star bars.
        ButterKnife.bind(this, view);
        Application.getAppComponent().injectEvaluatingDialog(this);
        this.listener = listener;
        setupDialog(context);
        bindRatingListeners();
    }

    private void bindRatingListeners() {
        mRbEvaluatingPreStars.setOnRatingBarChangeListener((ratingBar, rating, fromUser) ->
                onPreRatingChanged(ratingBar, rating, fromUser));
        mRbEvaluatingStars.setOnRatingBarChangeListener((ratingBar, rating, fromUser) ->
                onRatingChanged(ratingBar, rating, fromUser));
    }

    private void setupDialog(Context context) {
        setDialogWidth(DensityUtils.getScreenWidth(context));
        setDialogHeight(DensityUtils.getScreenHeight(context) - DensityUtils.getStatusBarHeight(context));
        setEnterAnim(R.anim.dialog_selecter_in);
        setExitAnim(R.anim.dialog_selecter_out);
        // Both star bars are tinted alike: layer 2 (filled) and layer 1 (secondary) in aid_minor,
        // layer 0 (empty background) in divide_line.
        LayerDrawable progress = (LayerDrawable) mRbEvaluatingStars.getProgressDrawable();
        tintDrawable(progress.getDrawable(2), ContextCompat.getColor(mRbEvaluatingStars.getContext(), R.color.aid_minor));
        tintDrawable(progress.getDrawable(1), ContextCompat.getColor(mRbEvaluatingStars.getContext(), R.color.aid_minor));
        tintDrawable(progress.getDrawable(0), ContextCompat.getColor(mRbEvaluatingStars.getContext(), R.color.divide_line));

        LayerDrawable preProgress = (LayerDrawable) mRbEvaluatingPreStars.getProgressDrawable();
        tintDrawable(preProgress.getDrawable(2), ContextCompat.getColor(mRbEvaluatingPreStars.getContext(), R.color.aid_minor));
        tintDrawable(preProgress.getDrawable(1), ContextCompat.getColor(mRbEvaluatingPreStars.getContext(), R.color.aid_minor));
        tintDrawable(preProgress.getDrawable(0), ContextCompat.getColor(mRbEvaluatingPreStars.getContext(), R.color.divide_line));
    }

    //预评分后带入星级，切换到完整评价页
    private void onPreRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The float rating is truncated to whole stars, e.g. 3.5 becomes 3, before it is carried
        // into the full panel.
        mRbEvaluatingStars.setRating((int) rating);
        // Hiding the pre panel and showing the full panel switches stages. This runs on any rating
        // change, whatever fromUser is.
        mFlEvaluatingPre.setVisibility(View.GONE);
        mRvEvaluating.setVisibility(View.VISIBLE);    //显示正常评价弹窗页
    }

    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Passes whole stars, e.g. 4.5 arrives as 4.
        if (listener != null)
            listener.onStarsChanged((int) rating);
    }

    private void onAdClicked(View v, AdFixedVO ad) {
        common.util.log.Logger.error(JSON.toJSON(ad));
        // Ads without a link do nothing when clicked.
        if (!TextUtils.isEmpty(ad.getLink())) {
            // Reports the click by the ad's uuid in the background. The result is ignored and
            // errors are only logged, so the page opens without waiting.
            adRepository.getMessageDetail(ad.getUuid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(data -> {
                    }, common.util.log.Logger::error);
            // Opens the ad link in H5Activity with the ad title, under
            // AgreementType.ACTIVITY_CENTER.
            H5Activity.startWithTitle(getContext(), AgreementType.ACTIVITY_CENTER, ad.getLink(), ad.getTitle());
        }
    }

    private void tintDrawable(Drawable drawable, int color) {
        // API 21 and up tint through DrawableCompat. Older versions use a SRC_IN color filter that
        // keeps the star shapes and swaps their color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void bindTags(int star, List<TagVO> tags) {
        // The starting rating is set on both bars so the full panel starts from the same value.
        mRbEvaluatingPreStars.setRating(star);
        mRbEvaluatingStars.setRating(star);
        // Each tag goes into the bucket for its star value, and values outside 1 to 5 are dropped.
        // The buckets are not cleared here, so a second call adds to them.
        for (TagVO tag : tags) {
            if (tag.getStar() == 1) {
                oneStarTags.add(tag);
            } else if (tag.getStar() == 2) {
                twoStarTags.add(tag);
            } else if (tag.getStar() == 3) {
                threeStarTags.add(tag);
            } else if (tag.getStar() == 4) {
                fourStarTags.add(tag);
            } else if (tag.getStar() == 5) {
                fiveStarTags.add(tag);
            }
        }
        showTagsForStar(star);
    }

    public void showAds(List<AdFixedVO> ads) {
        // An empty list returns early and leaves the banner as it is.
        if (ads.isEmpty()) {
            return;
        }
        common.util.log.Logger.error(JSON.toJSONString(ads));
        bvBanner.setVisibility(View.VISIBLE);
        bvBanner.setInfoList(ads);
        // A click on a banner item reaches onAdClicked with that item's AdFixedVO.
        bvBanner.setOnBannerClickListener(this::onAdClicked);
    }

    public void showTagsForStar(int star) {
        // Each case shows at most four tags, one per tag view. For example, six three-star tags
        // fill item1 to item4 with the first four, and two tags fill only item1 and item2. Views
        // beyond that count keep their current text and visibility, and a star outside 1 to 5
        // changes nothing.
        switch (star) {
            case 1:
                int maxSize = oneStarTags.size() > 4 ? 4 : oneStarTags.size();
                for (int i = 0; i < maxSize; i++) {
                    mTvEvaluatingItems.get(i).setText(oneStarTags.get(i).getTagName());
                    mTvEvaluatingItems.get(i).setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                maxSize = twoStarTags.size() > 4 ? 4 : twoStarTags.size();
                for (int i = 0; i < maxSize; i++) {
                    mTvEvaluatingItems.get(i).setText(twoStarTags.get(i).getTagName());
                    mTvEvaluatingItems.get(i).setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                maxSize = threeStarTags.size() > 4 ? 4 : threeStarTags.size();
                for (int i = 0; i < maxSize; i++) {
                    mTvEvaluatingItems.get(i).setText(threeStarTags.get(i).getTagName());
                    mTvEvaluatingItems.get(i).setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                maxSize = fourStarTags.size() > 4 ? 4 : fourStarTags.size();
                for (int i = 0; i < maxSize; i++) {
                    mTvEvaluatingItems.get(i).setText(fourStarTags.get(i).getTagName());
                    mTvEvaluatingItems.get(i).setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                maxSize = fiveStarTags.size() > 4 ? 4 : fiveStarTags.size();
                for (int i = 0; i < maxSize; i++) {
                    mTvEvaluatingItems.get(i).setText(fiveStarTags.get(i).getTagName());
                    mTvEvaluatingItems.get(i).setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.tv_evaluating_confirm, R.id.tv_evaluating_cancel,
            R.id.tv_evaluating_item1, R.id.tv_evaluating_item2,
            R.id.tv_evaluating_item3, R.id.tv_evaluating_item4})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_evaluating_confirm:
                // Confirm does not dismiss the dialog itself; it only reports the truncated stars,
                // the selected tag texts and the trimmed text.
                if (listener != null) {
                    listener.onConfirm(
                            (int) mRbEvaluatingStars.getRating(),
                            collectSelectedTags(),
                            mEtEvaluating.getText().toString().trim()
                    );
                }
                break;
            case R.id.tv_evaluating_cancel:
                dismissDialog();
                break;
            case R.id.tv_evaluating_item1:
            case R.id.tv_evaluating_item2:
            case R.id.tv_evaluating_item3:
            case R.id.tv_evaluating_item4:
                //Tag被选
                TextView tvTag = (TextView) v;
                // The selected flag toggled here is what collectSelectedTags reads.
                tvTag.setSelected(!tvTag.isSelected());
                break;
        }
    }

    /**
     * Walks the four tag views from item1 to item4 and returns the trimmed text of each selected
     * one, in view order. If none are selected, the list is empty.
     */
    private List<String> collectSelectedTags() {
        List<String> evaluatings = new ArrayList<>();
        for (int i = 0; i < mTvEvaluatingItems.size(); i++) {
            if (mTvEvaluatingItems.get(i).isSelected()) {
                evaluatings.add(mTvEvaluatingItems.get(i).getText().toString().trim());
            }
        }
        return evaluatings;
    }

    /**
     * 评价回调
     */
    public interface EvaluatingListener {

        /**
         * Called with whole stars each time the full panel's star bar changes.
         */
        void onStarsChanged(int stars);

        /**
         * Called on confirm with whole stars, the selected tag texts in view order and the trimmed
         * free text, which may be empty.
         */
        void onConfirm(int stars, List<String> evaluatings, String content);

    }

}
