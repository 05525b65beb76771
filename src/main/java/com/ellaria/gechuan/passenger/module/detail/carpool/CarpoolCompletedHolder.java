package com.ellaria.gechuan.passenger.module.detail.carpool;

import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.OrderStatus;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.costdetail.CostDetailActivity;
import com.ellaria.gechuan.passenger.module.detail.DriverInfoHolder;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.passenger.view.dialog.EvaluatingDialog;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.List;

/**
 * Panel of a completed or to-be-rated carpool order: fare, driver card and rating. While the order
 * waits for a rating the evaluating dialog opens; its tags and ads come back through setTags and
 * setAdList.
 */
public class CarpoolCompletedHolder {

  private final View rootView;
  private final CarpoolDetailPresenter presenter;
  private final CarpoolDetailFragment fragment;
  private final TextView mTvCompletedMoney;
  private final RatingBar mRbCompletedStars;
  private final DriverInfoHolder driverInfoHolder;

  private OrderStatus status;
  private CarpoolOrderVO order;
  private EvaluatingDialog evaluatingDialog;

  CarpoolCompletedHolder(View view, CarpoolDetailPresenter presenter, CarpoolDetailFragment fragment) {
    this.rootView = view;
    this.presenter = presenter;
    this.fragment = fragment;
    mTvCompletedMoney = view.findViewById(R.id.tv_completed_money);
    mRbCompletedStars = view.findViewById(R.id.rb_completed_stars);
    driverInfoHolder = new DriverInfoHolder(view.findViewById(R.id.ll_detail_driver_info));
    view.findViewById(R.id.tv_completed_need_help).setOnClickListener(v -> presenter.openOrderDetail());
    view.findViewById(R.id.tv_completed_view_details).setOnClickListener(v -> CostDetailActivity
        .startWithOrder(fragment.getContext(), ServiceType.CARPOOL, order.getUuid(), null));
    view.findViewById(R.id.iv_driver_info_call).setOnClickListener(v -> presenter.callDriver());
    // Only an order still waiting for its rating can be rated again.
    view.findViewById(R.id.ll_completed_stars).setOnClickListener(v -> {
      if (status == OrderStatus.EVALUATE) {
        showEvaluatingDialog();
      }
    });
  }

  public void updateVisibility(OrderStatus status) {
    this.status = status;
    rootView.setVisibility(
        status == OrderStatus.COMPLETED || status == OrderStatus.EVALUATE ? View.VISIBLE : View.GONE);
  }

  public void setOrder(CarpoolOrderVO order) {
    this.order = order;
    String fare = order.getActualFare() != null
        ? String.valueOf(order.getActualFare()) : order.getTotalFareStr();
    mTvCompletedMoney.setText(fragment.getString(R.string.pay_money_prefix) + fare
        + fragment.getString(R.string.pay_money_suffix));
    if (status == OrderStatus.EVALUATE) {
      showEvaluatingDialog();
    }
  }

  public void setDriver(DriverVO driver) {
    driverInfoHolder.setDriver(driver);
  }

  private void showEvaluatingDialog() {
    if (evaluatingDialog != null && evaluatingDialog.isShowing()) {
      return;
    }
    evaluatingDialog = new EvaluatingDialog(fragment.getContext(), new EvaluatingDialog.EvaluatingListener() {
      @Override
      public void onStarsChanged(int stars) {
        evaluatingDialog.showTagsForStar(stars);
      }

      @Override
      public void onConfirm(int stars, List<String> tags, String content) {
        evaluatingDialog.dismiss();
        presenter.submitPayment(stars, content, TextUtils.join(",", tags));
      }
    });
    // The dialog shows once its tags arrive in setTags.
    presenter.loadTags();
    presenter.loadAds();
  }

  public void setTags(List<TagVO> tags) {
    if (evaluatingDialog != null) {
      evaluatingDialog.bindTags((int) mRbCompletedStars.getRating(), tags);
      evaluatingDialog.show();
    }
  }

  public void setAdList(List<AdFixedVO> ads) {
    if (evaluatingDialog != null) {
      evaluatingDialog.showAds(ads);
    }
  }

  /**
   * The rating was accepted: the stars keep the score and the dialog closes.
   */
  public void onEvaluated(int star, String content, String tags) {
    mRbCompletedStars.setRating(star);
    if (evaluatingDialog != null) {
      evaluatingDialog.dismiss();
    }
  }
}
