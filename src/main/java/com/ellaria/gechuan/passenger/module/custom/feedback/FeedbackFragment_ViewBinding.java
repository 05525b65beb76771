/*
 * Binds FeedbackFragment's three views from an inflated layout and routes clicks on the advice
 * button to onClick; unbind reverses all of it. Every lookup is required, so a layout lacking one
 * of the ids fails in the constructor with a message naming the field.
 */
package com.ellaria.gechuan.passenger.module.custom.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View btnAdviceView;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.etAdvice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'etAdvice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_advice, "field 'btnAdvice' and method 'onClick'");
    target.btnAdvice = Utils.castView(view, R.id.btn_advice, "field 'btnAdvice'", TextView.class);
    btnAdviceView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double tap
    // leads to one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAdvice = null;
    target.btnAdvice = null;
    target.recyclerView = null;

    // Removing the listener stops the button from holding a reference to target.
    btnAdviceView.setOnClickListener(null);
    btnAdviceView = null;
  }
}
