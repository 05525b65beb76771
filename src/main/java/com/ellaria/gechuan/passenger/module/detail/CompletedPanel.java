/*
 * Base of the carpool and goods completed-order panels. A subclass sets the protected evaluating
 * flag before calling showOrder. showOrder stores the order, writes the fare and, while
 * evaluating, builds a new dialog and asks the presenter for tags and ads. A confirm in the dialog
 * goes to presenter.submitPayment with the tags joined by commas. After the rating is accepted,
 * showRating sets the stars. The cost-detail link reads the stored order, so it needs showOrder to
 * have run first.
 */
package com.ellaria.gechuan.passenger.module.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.costdetail.CostDetailActivity;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.passenger.view.dialog.EvaluatingDialog;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.List;

/**
 * Panel of a completed or to-be-rated carpool or goods order: fare, driver card and rating. While
 * the order waits for a rating the evaluating dialog opens; its tags and ads come back through
 * setTags and setAds.
 */
public class CompletedPanel {
    private final View rootView;
    private final PanelActions presenter;
    private final Fragment fragment;
    private final TextView mTvCompletedMoney;
    private final RatingBar mRbCompletedStars;
    private final DriverInfoHolder driverInfoHolder;
    /**
     * Null until showOrder; the cost-detail click reads its uuid at tap time.
     */
    private CarpoolOrderVO order;
    /**
     * The last dialog built; a new one replaces it whenever the old one is not showing.
     */
    private EvaluatingDialog evaluatingDialog;
    /** Only an order still waiting for its rating can be rated again. */
    protected boolean evaluating;

    protected CompletedPanel(View view, PanelActions presenter, Fragment fragment, ServiceType type) {
        this.rootView = view;
        this.presenter = presenter;
        this.fragment = fragment;
        mTvCompletedMoney = view.findViewById(R.id.tv_completed_money);
        mRbCompletedStars = view.findViewById(R.id.rb_completed_stars);
        driverInfoHolder = new DriverInfoHolder(view.findViewById(R.id.ll_detail_driver_info));
        view.findViewById(R.id.tv_completed_need_help).setOnClickListener(v -> presenter.openOrderDetail());
        view.findViewById(R.id.tv_completed_view_details).setOnClickListener(v -> CostDetailActivity
                .startWithOrder(fragment.getContext(), type, order.getUuid(), null));
        view.findViewById(R.id.iv_driver_info_call).setOnClickListener(v -> presenter.callDriver());
        // Tapping the stars does nothing once evaluating is false.
        view.findViewById(R.id.ll_completed_stars).setOnClickListener(v -> {
            if (evaluating) {
                showEvaluatingDialog();
            }
        });
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void showOrder(CarpoolOrderVO order) {
        this.order = order;
        // Example: actualFare 12.5 gives "12.5"; a null actualFare falls back to getTotalFareStr.
        String fare = order.getActualFare() != null
                ? String.valueOf(order.getActualFare()) : order.getTotalFareStr();
        mTvCompletedMoney.setText(fragment.getString(R.string.pay_money_prefix) + fare
                + fragment.getString(R.string.pay_money_suffix));
        // Every showOrder call while evaluating restarts the flow, and the showing check in
        // showEvaluatingDialog stops a second dialog.
        if (evaluating) {
            showEvaluatingDialog();
        }
    }

    public void setDriver(DriverVO driver) {
        driverInfoHolder.setDriver(driver);
    }

    private void showEvaluatingDialog() {
        // A dialog already showing is kept, so repeated showOrder or star taps do not stack
        // dialogs.
        if (evaluatingDialog != null && evaluatingDialog.isShowing()) {
            return;
        }
        evaluatingDialog = new EvaluatingDialog(fragment.getContext(), new EvaluatingDialog.EvaluatingListener() {
            @Override
            public void onStarsChanged(int stars) {
                // Each star change reselects the tags offered for that score.
                evaluatingDialog.showTagsForStar(stars);
            }

            @Override
            public void onConfirm(int stars, List<String> tags, String content) {
                evaluatingDialog.dismiss();
                // Tags ["a","b"] become "a,b"; an empty list becomes "". The argument order is
                // stars, content, tags.
                presenter.submitPayment(stars, content, TextUtils.join(",", tags));
            }
        });
        // The dialog shows once its tags arrive in setTags.
        presenter.loadTags();
        // Ads go to setAds, which fills the dialog whether or not it is visible yet.
        presenter.loadAds();
    }

    public void setTags(List<TagVO> tags) {
        // Tags that arrive with no dialog built are dropped.
        if (evaluatingDialog != null) {
            // The dialog starts at the bar's current rating truncated to an int, e.g. 4.5 becomes
            // 4.
            evaluatingDialog.bindTags((int) mRbCompletedStars.getRating(), tags);
            evaluatingDialog.show();
        }
    }

    public void setAds(List<AdFixedVO> ads) {
        if (evaluatingDialog != null) {
            evaluatingDialog.showAds(ads);
        }
    }

    /**
     * The rating was accepted: the stars keep the score and the dialog closes.
     */
    protected void showRating(int star) {
        // This only sets the bar; the evaluating flag is cleared by the subclass before it calls
        // here.
        mRbCompletedStars.setRating(star);
        if (evaluatingDialog != null) {
            evaluatingDialog.dismiss();
        }
    }
}
