/*
 * Connects ExpressHomeHolder to its layout. The constructor, which ButterKnife.bind reaches for
 * this holder, looks up the three required views by id, assigns them to the holder's fields, and
 * routes clicks on the locate button to onClickHome through a debouncing listener. unbind reverses
 * this once, nulling the fields and detaching the listener.
 */
package com.ellaria.gechuan.passenger.module.home.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.ellaria.gechuan.passenger.R;

public class ExpressHomeHolder_ViewBinding implements Unbinder {
  private ExpressHomeHolder target;

  /**
   * Kept so that unbind can detach the click listener installed here.
   */
  private View viewHomeLocate;

  public ExpressHomeHolder_ViewBinding(final ExpressHomeHolder target, View source) {
    this.target = target;

    View view;
    target.llHomeTab = Utils.findRequiredViewAsType(source, R.id.ll_home_tab, "field 'llHomeTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_locate, "field 'ivHomeLocate' and method 'onClickHome'");
    target.ivHomeLocate = Utils.castView(view, R.id.iv_home_locate, "field 'ivHomeLocate'", ImageView.class);
    viewHomeLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    target.tlHomeTab = Utils.findRequiredViewAsType(source, R.id.tl_home_tab, "field 'tlHomeTab'", SegmentTabLayout.class);
  }

  @Override
  public void unbind() {
    ExpressHomeHolder target = this.target;
    // A second unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHomeTab = null;
    target.ivHomeLocate = null;
    target.tlHomeTab = null;

    viewHomeLocate.setOnClickListener(null);
    viewHomeLocate = null;
  }
}
