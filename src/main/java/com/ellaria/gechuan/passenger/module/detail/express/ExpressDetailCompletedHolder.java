/*
 * Drives the completed-order panel of the express detail screen: the paid amount, the driver card,
 * the star rating, and the links for help, sharing, cost details and calling the driver. bindOrder
 * must run before bindDriver, which reads the stored order's sub-status. For an unrated order it
 * asks the presenter for tags and ads and builds an EvaluatingDialog, which the package-private
 * showEvaluated and showAds then show and fill. A confirmed rating goes out through the presenter,
 * and bindEvaluated locks the bar and keeps the score, tags and content for the read-only review
 * dialog.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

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
import androidx.core.graphics.drawable.DrawableCompat;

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
import com.ellaria.gechuan.passenger.view.dialog.ShareDialog;
import com.ellaria.gechuan.utils.SpanBuilder;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.ArrayList;
import java.util.List;

public class ExpressDetailCompletedHolder  {

    @BindView(R.id.tv_completed_money)
    TextView mTvCompletedMoney;
    @BindView(R.id.rb_completed_stars)
    RatingBar mRbCompletedStars;
    private final View rootView;
    private final ExpressDetailPresenter callback;
    private final ExpressDetailFragment fragment;
    /**
     * Owns the driver card inside ll_detail_driver_info, and bindDriver feeds it.
     */
    private DriverInfoHolder driverInfoHolder;
    private DriverVO driver;
    private OrderVO order;
    private EvaluatingDialog evaluatingDialog;
    /**
     * score, evaluateTag and content hold the saved review. They are set from the order's comment
     * for a rated order or from bindEvaluated, and only the stars click reads them, to rebuild the
     * read-only dialog.
     */
    private int score;
    private String evaluateTag;
    private String content;

    public ExpressDetailCompletedHolder(View rootView,
                                 ExpressDetailPresenter callback,
                                 ExpressDetailFragment fragment) {
        this.rootView = rootView;
        this.callback = callback;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));
        initStarColors();
    }

    private void initStarColors() {
        // The cast requires the bar's progress drawable to be a LayerDrawable with at least three
        // layers. Layers 1 and 2 get the aid_minor color and layer 0 gets the divide_line color.
        LayerDrawable starDrawable = (LayerDrawable) mRbCompletedStars.getProgressDrawable();
        tintDrawable(starDrawable.getDrawable(2), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        tintDrawable(starDrawable.getDrawable(1), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        tintDrawable(starDrawable.getDrawable(0), ContextCompat.getColor(fragment.getContext(), R.color.divide_line));
    }

    public void bindDriver(DriverVO driver) {
        this.driver = driver;
        // order stays null until bindOrder runs, so calling this first throws.
        driverInfoHolder.setOrderState(order.getSubStatus());
        driverInfoHolder.setDriver(driver);
    }

    public void bindPayMoney(String payMoney) {
        Context context = fragment.getContext();
        // Prefix, amount and suffix are appended in turn at 13, 25 and 13 dp, so the amount stands
        // out between two smaller labels.
        SpanBuilder.Builder builder = SpanBuilder.of(context.getString(R.string.pay_money_prefix));
        builder.setDpSize(13, context);
        builder.append(payMoney);
        builder.setDpSize(25, context);
        builder.append(context.getString(R.string.pay_money_suffix));
        builder.setDpSize(13, context);
        builder.into(mTvCompletedMoney);
    }

    public void bindOrder(OrderVO orderVO) {
        order = orderVO;
        bindPayMoney(orderVO.getActualFareStr());
        // 600: not rated yet, 610: already rated
        if (orderVO.getSubStatus() == 600) {
            // Any later rating change reopens the evaluation flow. bindEvaluated removes this
            // listener before it sets the final rating.
            mRbCompletedStars.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onRatingChanged(ratingBar, rating, fromUser));
            // Skips rebuilding the dialog when a rebind arrives while the dialog is already on
            // screen.
            if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
                showEvaluatingDialog();
            }
        } else if (orderVO.getSubStatus() ==610) {
            // Requires a non-null comment. The stored int score is the comment score truncated
            // toward zero, so 4.9 gives 4.
            mRbCompletedStars.setRating((float) orderVO.getComment().getScore());
            mRbCompletedStars.setIsIndicator(true);
            score = (int) order.getComment().getScore();
            evaluateTag = order.getComment().getEvaluateTag();
            content = order.getComment().getContent();
        }
    }

    /**
     * The rating values are ignored; a change only restarts the dialog flow, and that flow's own
     * check prevents a second dialog.
     */
    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        showEvaluatingDialog();
    }

    private void tintDrawable(Drawable drawable, int color) {
        // From Lollipop on, DrawableCompat tints the drawable. Older versions get an SRC_IN color
        // filter, which paints the color over the drawable's non-transparent pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE: View.GONE);
    }

    @OnClick({R.id.tv_completed_need_help, R.id.tv_completed_share, R.id.ll_completed_stars, R.id.tv_completed_view_details, R.id.iv_driver_info_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_completed_need_help:
                callback.showOrderDetail();
                break;
            case R.id.tv_completed_share:
                ShareDialog shareDialog = new ShareDialog(fragment.getContext());
                shareDialog.build();
                // driver must already be set by bindDriver. The share text joins the plate string
                // and the name string.
                shareDialog.setShareContent(
                        true,
                        fragment.getResources().getString(R.string.share_title),
                        fragment.getResources().getString(R.string.share_content_order, driver.getPlateNum())
                                + fragment.getResources().getString(R.string.share_order_name, driver.getName()),
                        null,
                        null
                );
                shareDialog.show();
                break;
            case R.id.tv_completed_view_details:
                CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.EXPRESS, order.getUuid(), null);
                break;
            case R.id.ll_completed_stars:
                // Only a locked bar, that is an already rated order, opens the read-only review.
                // Taps on an unrated bar do nothing here.
                if (mRbCompletedStars.isIndicator()) {
                    List<TagVO> tags =  new ArrayList<>();
                    if (!TextUtils.isEmpty(evaluateTag)) {
                        // Stored tags are one comma-joined string: 'a,b' gives two tags, and a
                        // null or empty value gives none.
                        String[] tagArray = evaluateTag.split(",");
                        for (String s : tagArray) {
                            TagVO tagVO = new TagVO();
                            tagVO.setTagName(s);
                            tags.add(tagVO);
                        }
                    }
                    EvaluatedDialog evaluatedDialog = new EvaluatedDialog(fragment.getContext());
                    evaluatedDialog.bindData(score, tags, content);
                    evaluatedDialog.show();
                }
                break;
            case R.id.iv_driver_info_call:
                // The first tap with the privacy-number flag set shows a confirm dialog and clears
                // the flag at once. In that case the driver is called only from the dialog's
                // cancel callback. Later taps call the driver directly.
                if (callback.isPrivacyNumberFirst()) {
                    ConfirmDialog dialog = new ConfirmDialog(fragment.getContext());
                    dialog.build();
                    dialog.setOnCancel(dialog1 -> onPayDialogCancel(dialog1));
                    dialog.show();
                    callback.disablePrivateNumberFirst();
                } else {
                    callback.callDriver();
                }
                break;
            default:
                break;
        }
    }


    private void onPayDialogCancel(Dialog dialog) {
        callback.callDriver();
    }

    private void showEvaluatingDialog() {
        // The dialog is built here but not shown. showEvaluated shows it with tags and showAds
        // fills its ad area, so both need this method to have run first or they throw on a null
        // dialog.
        if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
            evaluatingDialog = new EvaluatingDialog(fragment.getContext(), new EvaluatingDialog.EvaluatingListener() {
                @Override
                public void onStarsChanged(int starCount) {
                    evaluatingDialog.showTagsForStar(starCount);
                }

                @Override
                public void onConfirm(int starCount, List<String> tags, String content) {
                    evaluatingDialog.dismiss();
                    StringBuilder sb = new StringBuilder();
                    // Joins tags with commas and no trailing comma: [quick, polite] becomes
                    // 'quick,polite', and an empty list becomes ''.
                    for (int i = 0; i < tags.size(); i++) {
                        sb.append(tags.get(i));
                        if (i != tags.size() - 1) {
                            sb.append(",");
                        }
                    }
                    callback.sendChatMessage(starCount, content, sb.toString());
                }
            });
            callback.loadTags();
            callback.loadAds();
        }
    }

    void showEvaluated(List<TagVO> tags) {
        // The star count passed to the tag picker is the bar's current rating truncated to an int.
        evaluatingDialog.bindTags((int) mRbCompletedStars.getRating(), tags);
        evaluatingDialog.show();
    }

    void bindEvaluated(int score, String content, String tags) {
        // Clearing the listener first keeps setRating from restarting the evaluation dialog.
        mRbCompletedStars.setOnRatingBarChangeListener(null);
        mRbCompletedStars.setRating(score);
        mRbCompletedStars.setIsIndicator(true);
        this.score = score;
        this.evaluateTag = tags;
        this.content = content;
        if (evaluatingDialog != null) {
            evaluatingDialog.dismiss();
        }
    }

    void showAds(List<AdFixedVO> ads) {
        evaluatingDialog.showAds(ads);
    }
}
