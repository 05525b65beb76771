/*
 * Binds NeedHelpFragment's view fields from a source view, wires its two click views, and clears
 * everything in unbind. Each lookup is required, so a missing id or wrong view type throws while
 * binding, with a message naming the field. Clicks go through debouncing listeners to
 * target.onClick, and the clicked views are kept so unbind can detach their listeners.
 */
package com.ellaria.gechuan.passenger.module.needhelp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class NeedHelpFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as released, so a second unbind throws IllegalStateException.
   */
  private NeedHelpFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View llContractView;

  private View btnCommitView;

  public NeedHelpFragment_ViewBinding(final NeedHelpFragment target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tv_company_title = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'tv_company_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvComplaint = Utils.findRequiredViewAsType(source, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    target.tv_company_content = Utils.findRequiredViewAsType(source, R.id.tv_company_content, "field 'tv_company_content'", TextView.class);
    target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_processing, "field 'tvProcessing'", TextView.class);
    target.tv_company_result = Utils.findRequiredViewAsType(source, R.id.tv_company_result, "field 'tv_company_result'", TextView.class);
    target.llProcessing = Utils.findRequiredViewAsType(source, R.id.ll_processing, "field 'llProcessing'", LinearLayout.class);
    target.llComplainProcessed = Utils.findRequiredViewAsType(source, R.id.ll_complain_has_been_processed, "field 'llComplainProcessed'", LinearLayout.class);
    // The btn_commit view is looked up once, cast into the field, and also used to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the main thread
    // has handled the previous one, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'mTvContract'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_contract, "field 'mLlContract' and method 'onClick'");
    target.mLlContract = Utils.castView(view, R.id.ll_contract, "field 'mLlContract'", LinearLayout.class);
    llContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NeedHelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated call fails at the check above.
    this.target = null;

    target.tvNumber = null;
    target.tv_company_title = null;
    target.recyclerView = null;
    target.tvComplaint = null;
    target.tv_company_content = null;
    target.tvProcessing = null;
    target.tv_company_result = null;
    target.llProcessing = null;
    target.llComplainProcessed = null;
    target.btnCommit = null;
    target.mTvContract = null;
    target.mLlContract = null;

    // Listeners are detached so the views no longer reference the fragment.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    llContractView.setOnClickListener(null);
    llContractView = null;
  }
}
