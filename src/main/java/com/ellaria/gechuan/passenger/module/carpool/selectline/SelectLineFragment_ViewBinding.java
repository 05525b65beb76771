/*
 * Connects SelectLineFragment's annotated fields and its cancel click to views in the inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id and type
 * and assigns it into the fragment, then routes tv_cancel clicks to onClick. unbind clears those
 * fields and the listener.
 */
package com.ellaria.gechuan.passenger.module.carpool.selectline;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectLineFragment_ViewBinding implements Unbinder {
  private SelectLineFragment target;

  private View cancelView;

  public SelectLineFragment_ViewBinding(final SelectLineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or
    // belongs to another view type.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexable_layout, "field 'indexableLayout'", IndexableLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLineFragment target = this.target;
    // A second unbind is rejected. The fields are nulled so the fragment stops holding its
    // destroyed views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.etCity = null;
    target.llCity = null;
    target.indexableLayout = null;
    target.llEmpty = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
