/*
 * Customer service screen with a list of common-problem articles, a feedback entry and a call
 * button. onAttach injects the presenter, and onCreateView binds the views and creates the
 * adapter. Each onResume calls presenter.resume, whose loaded list comes back through showList
 * into the adapter. Tapping a row opens its article in H5Activity. The call button asks for
 * confirmation, then dials the configured service phone or the app's fallback number.
 */
package com.ellaria.gechuan.passenger.module.custom;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.constant.AgreementType;
import com.ellaria.gechuan.passenger.module.custom.adapter.ProblemAdapter;
import com.ellaria.gechuan.passenger.module.custom.feedback.FeedbackActivity;
import com.ellaria.gechuan.passenger.module.vo.CustomVO;
import com.ellaria.gechuan.passenger.module.web.H5Activity;
import com.ellaria.gechuan.passenger.util.PhoneUtils;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import java.util.List;

/**
 * 客服
 */
public class CustomFragment extends AuthFragment implements CustomView {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.ll_call)
  LinearLayout mLlCall;


  CustomPresenter presenter;

  private ProblemAdapter adapter;

  /**
   * Arguments are an empty Bundle, and nothing is read back from them.
   */
  public static CustomFragment newInstance() {

    final Bundle args = new Bundle();

    final CustomFragment fragment = new CustomFragment();
    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Injection runs in onAttach, before onCreateView and the lifecycle callbacks that use
   * presenter.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // build() throws IllegalStateException if either module is missing. CustomViewModule wraps
    // this fragment so the presenter calls back into it as its CustomView.
    DaggerCustomComponent.builder()
        .setAppComponent(Application.getAppComponent())
        .setCustomViewModule(new CustomViewModule(this))
        .build()
        .inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_custom, container, false);
    ButterKnife.bind(this, rootView);
    // initRecyclerView must run before initListeners and before onResume, because it creates the
    // adapter that both the listener setup and showList use.
    initRecyclerView();
    initListeners();
    return rootView;
  }

  private void initListeners() {
    adapter.setOnItemClickListener((position, view, model) -> openArticle(position,view,model));
  }

  private void initRecyclerView() {
    adapter = new ProblemAdapter(getContext());
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);

  }

  /**
   * Opens the row's article URL under the COMMON_PROBLEMS type, titled with the row's article
   * title.
   */
  private void openArticle(int position, View view, CustomVO model) {
    H5Activity.startWithTitle(getContext(), AgreementType.COMMON_PROBLEMS,model.getArticleUrl(),
        model.getArticleTitle());
  }

  /**
   * Every pause calls pause() on the presenter.
   */
  @Override
  public void onPause() {
    super.onPause();
    presenter.pause();
  }

  /**
   * resume() reloads the list when the presenter's active flag is set, so the list can be fetched
   * again on each resume.
   */
  @Override
  public void onResume() {
    super.onResume();
    presenter.resume();
  }

  @Override
  public void showList(List<CustomVO> vos) {
    // Called by the presenter once loading finishes, with every row already turned into a CustomVO
    // and gathered into one list.
    adapter.setData(vos);
  }

  @OnClick({R.id.ll_feedback,R.id.ll_call})
  public void onClick(View view) {
    // Both ids arrive here through debounced listeners. Feedback opens at once, while calling
    // first shows a ConfirmDialog whose positive button runs callPhone and whose negative button
    // only dismisses.
    switch (view.getId()){
      case R.id.ll_feedback:
        FeedbackActivity.start(getContext());
        break;
      case R.id.ll_call:
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.init();
        // A null or empty service phone from the presenter falls back to
        // app_config_contact_us_phone. callPhone repeats the same test, so the number shown and
        // the number dialled agree.
        confirmDialog.setMessage(getString(R.string.whether_call,TextUtils.isEmpty(presenter.getContactPhone())?getString(R.string.app_config_contact_us_phone):presenter.getContactPhone()));
        confirmDialog.setPositiveButton(getString(R.string.confirm), this::callPhone);
        confirmDialog.setNegativeButton(getString(R.string.cancel),ConfirmDialog::dismiss);
        confirmDialog.show();

        break;
    }
  }

  private void callPhone(ConfirmDialog dialog) {
    PhoneUtils.dial(getContext(),TextUtils.isEmpty(presenter.getContactPhone())?getString(R.string.app_config_contact_us_phone):presenter.getContactPhone());
    dialog.dismiss();
  }
}
