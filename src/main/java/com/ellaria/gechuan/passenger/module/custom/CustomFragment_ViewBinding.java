/*
 * Binds a CustomFragment to its inflated layout. The constructor looks up recyclerView and ll_call
 * into the fragment's fields, and routes clicks on ll_call and ll_feedback to target.onClick
 * through debouncing listeners. unbind() undoes all of this and can run only once.
 */
package com.ellaria.gechuan.passenger.module.custom;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class CustomFragment_ViewBinding implements Unbinder {
  private CustomFragment target;

  private View llCallView;
  private View feedbackView;

  public CustomFragment_ViewBinding(CustomFragment target, View source) {
    this.target = target;

    // findRequiredView and its typed forms throw IllegalStateException, naming the field or
    // method, when the id is absent from the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'mLlCall' and method 'onClick'");
    target.mLlCall = Utils.castView(view, R.id.ll_call, "field 'mLlCall'", LinearLayout.class);
    // The clicked views are kept so unbind can clear their listeners.
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CustomFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mLlCall = null;

    llCallView.setOnClickListener(null);
    llCallView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
