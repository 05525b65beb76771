/*
 * Completed-order panel for taxi orders, driven by setOrder. setOrder stores the order, renders
 * the fare and uses the sub-status to either arm the rating bar and start the evaluating flow or
 * lock the stored rating. In the evaluating flow the presenter loads tags and ads, and setTags
 * shows the dialog. A confirm passes stars, review and comma-joined tags to submitOrderInfo.
 * showEvaluateSuccess then locks the bar and keeps the score, content and tags for the read-only
 * dialog. setDriver needs setOrder to have run first, and setTags and setAds also need the
 * evaluating dialog to have been built.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.costdetail.CostDetailActivity;
import com.ellaria.gechuan.passenger.module.detail.DriverInfoHolder;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.passenger.view.dialog.EvaluatedDialog;
import com.ellaria.gechuan.passenger.view.dialog.EvaluatingDialog;
import com.ellaria.gechuan.passenger.view.dialog.PrivateNumberDialog;
import com.ellaria.gechuan.utils.SpanBuilder;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Completed-order panel of the taxi detail screen: paid fare, driver info and the rating. Sub-status
 * 600 opens the evaluating dialog, 610 shows the stored rating read-only.
 */
public class TaxiDetailCompletedHolder implements View.OnClickListener {
  private final View rootView;
  private final TaxiDetailPresenter presenter;
  private final TaxiDetailFragment fragment;
  private final TextView mTvCompletedMoney;
  private final RatingBar mRbCompletedStars;
  private final DriverInfoHolder driverInfoHolder;
  private OrderVO order;
  private EvaluatingDialog evaluatingDialog;
  /**
   * score, evaluateTag and content copy the last locked rating and are read only when the locked
   * bar is tapped.
   */
  private int score;
  private String evaluateTag;
  private String content;

  public TaxiDetailCompletedHolder(View rootView, TaxiDetailPresenter presenter, TaxiDetailFragment fragment) {
    this.rootView = rootView;
    this.presenter = presenter;
    this.fragment = fragment;
    mTvCompletedMoney = rootView.findViewById(R.id.tv_completed_money);
    mRbCompletedStars = rootView.findViewById(R.id.rb_completed_stars);
    driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));
    for (int id : new int[]{R.id.iv_driver_info_call, R.id.ll_completed_stars, R.id.tv_completed_need_help, R.id.tv_completed_view_details}) {
      rootView.findViewById(id).setOnClickListener(this);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_driver_info_call:
        // The hint is shown once; later taps call straight away.
        if (presenter.isPrivateNumberFirst()) {
          PrivateNumberDialog dialog = new PrivateNumberDialog(fragment.getContext());
          dialog.create();
          // The call is placed only when the dialog is confirmed; the hint is reported to the
          // presenter as soon as the dialog is shown.
          dialog.setOnConfirmListener(d -> presenter.callDriver());
          dialog.show();
          presenter.showPrivateNumberHint();
        } else {
          presenter.callDriver();
        }
        break;
      case R.id.ll_completed_stars:
        // Only a submitted rating (read-only bar) opens the evaluated dialog.
        if (mRbCompletedStars.isIndicator()) {
          List<TagVO> tags = new ArrayList<>();
          if (!TextUtils.isEmpty(evaluateTag)) {
            // Example: "quiet,clean" gives two tags named quiet and clean; split drops trailing
            // empties, so "quiet," gives one.
            for (String s : evaluateTag.split(",")) {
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
      case R.id.tv_completed_need_help:
        presenter.showDetail();
        break;
      case R.id.tv_completed_view_details:
        // Reads the stored order at tap time, so setOrder must have run.
        CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.TAXI, order.getUuid(), null);
        break;
    }
  }

  private void showEvaluatingDialog() {
    // A visible dialog is reused, so repeated rating changes do not stack dialogs.
    if (evaluatingDialog != null && evaluatingDialog.isShowing()) {
      return;
    }
    evaluatingDialog = new EvaluatingDialog(fragment.getContext(), new EvaluatingDialog.EvaluatingListener() {
      @Override
      public void onStarsChanged(int stars) {
        evaluatingDialog.showTagsForStar(stars);
      }

      @Override
      public void onConfirm(int stars, List<String> tags, String review) {
        evaluatingDialog.dismiss();
        // Unlike the shared panel, this goes to submitOrderInfo, with the review before the joined
        // tags.
        presenter.submitOrderInfo(stars, review, TextUtils.join(",", tags));
      }
    });
    // setTags shows the dialog once the tags arrive, setAds fills its ad area.
    presenter.loadTags();
    presenter.loadAds();
  }

  public void setOrder(OrderVO order) {
    this.order = order;
    Context context = fragment.getContext();
    // The sizes are given in the order prefix 13, fare 25, suffix 13.
    SpanBuilder.Builder builder = SpanBuilder.create(context.getString(R.string.pay_money_prefix));
    builder.setSize(13, context);
    builder.append(order.getActualFareStr());
    builder.setSize(25, context);
    builder.append(context.getString(R.string.pay_money_suffix));
    builder.setSize(13, context);
    builder.into(mTvCompletedMoney);
    // Any other sub-status leaves the bar and its listener as they were.
    if (order.getSubStatus() == 600) {
      // Every rating change, from the user or from code, calls showEvaluatingDialog until
      // showEvaluateSuccess removes this listener.
      mRbCompletedStars.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> showEvaluatingDialog());
      showEvaluatingDialog();
    } else if (order.getSubStatus() == 610) {
      // The stored score is truncated to an int, e.g. 4.5 shows 4 stars; getComment must be
      // non-null for this sub-status.
      showEvaluateSuccess((int) order.getComment().getScore(), order.getComment().getContent(), order.getComment().getEvaluateTag());
    }
  }

  public void setDriver(DriverVO driver) {
    // Reads the stored order's sub-status, so setOrder must come first.
    driverInfoHolder.setOrderState(order.getSubStatus());
    driverInfoHolder.setDriver(driver);
  }

  /**
   * Locks the bar on the given rating; the listener is removed first so this does not reopen the
   * evaluating dialog.
   */
  public void showEvaluateSuccess(int score, String content, String tags) {
    mRbCompletedStars.setOnRatingBarChangeListener(null);
    mRbCompletedStars.setRating(score);
    // The indicator state is what onClick checks before opening the evaluated dialog.
    mRbCompletedStars.setIsIndicator(true);
    this.score = score;
    this.content = content;
    this.evaluateTag = tags;
    if (evaluatingDialog != null) {
      evaluatingDialog.dismiss();
    }
  }

  public void setTags(List<TagVO> tags) {
    // Assumes showEvaluatingDialog has already built a dialog; the initial star is the bar's
    // rating truncated to an int.
    evaluatingDialog.bindTags((int) mRbCompletedStars.getRating(), tags);
    evaluatingDialog.show();
  }

  public void setAds(List<AdFixedVO> ads) {
    // Same precondition as setTags: a dialog must already exist.
    evaluatingDialog.showAds(ads);
  }

  public void setVisible(boolean visible) {
    rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
