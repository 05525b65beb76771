/*
 * Binds RouteFragment's headView, xRecyclerView and llEmpty to the views with matching ids under
 * the given root view, and unbind clears them again.
 */
package com.ellaria.gechuan.passenger.module.route;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.view.HeadView;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

public class RouteFragment_ViewBinding implements Unbinder {
  private RouteFragment fragment;

  public RouteFragment_ViewBinding(RouteFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup fails if the id is missing or the view has another type, so a layout mismatch
    // shows up at bind time rather than as a later null.
    fragment.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    fragment.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
    fragment.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RouteFragment fragment = this.fragment;
    // unbind works only once; a second call throws because the fragment reference was already
    // cleared.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.headView = null;
    fragment.xRecyclerView = null;
    fragment.llEmpty = null;
  }
}
