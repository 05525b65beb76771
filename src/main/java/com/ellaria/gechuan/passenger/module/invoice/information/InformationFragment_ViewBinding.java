/*
 * Binds InformationFragment's views from an inflated layout and routes clicks to its onClick. The
 * constructor looks up each field's view by id and fails, naming the quoted field, if a view is
 * missing or of the wrong type. It attaches debouncing click listeners to the commit, city and
 * delivery views and keeps those views so unbind can detach the listeners. unbind() nulls every
 * bound field and listener, and throws if it is called a second time.
 */
package com.ellaria.gechuan.passenger.module.invoice.information;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  private View commitView;

  private View cityView;

  private View codView;

  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    View view;
    target.etHeader = Utils.findRequiredViewAsType(source, R.id.et_header, "field 'etHeader'", EditText.class);
    target.etPayNumber = Utils.findRequiredViewAsType(source, R.id.et_payer_number, "field 'etPayNumber'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etRecipient = Utils.findRequiredViewAsType(source, R.id.et_recipient, "field 'etRecipient'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etFormat = Utils.findRequiredViewAsType(source, R.id.et_format, "field 'etFormat'", EditText.class);
    target.checkCod = Utils.findRequiredViewAsType(source, R.id.check_cod, "field 'checkCod'", CheckBox.class);
    // tvCommit is both a bound field and a click target, so it is found once as a plain View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener drops further clicks until the previous one has been handled on
    // the main thread, so a quick double tap on commit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cod, "method 'onClick'");
    codView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching listeners that
    // were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHeader = null;
    target.etPayNumber = null;
    target.tvMoney = null;
    target.etRecipient = null;
    target.etTel = null;
    target.tvCity = null;
    target.etFormat = null;
    target.checkCod = null;
    target.tvCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    codView.setOnClickListener(null);
    codView = null;
  }
}
