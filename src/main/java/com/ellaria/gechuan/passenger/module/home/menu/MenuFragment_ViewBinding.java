/*
 * Binds MenuFragment's annotated view fields and click handler to an inflated layout with Butter
 * Knife, and undoes that in unbind. The constructor looks up each id under source, checks its type
 * and assigns the field. For the seven clickable ids it also installs a listener that forwards to
 * MenuFragment.onClick. It keeps the clickable views in its own fields so unbind can detach their
 * listeners. unbind may be called only once.
 */
package com.ellaria.gechuan.passenger.module.home.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.view.BannerView;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  /**
   * Held only so unbind can remove the listener; the header row has no matching field on the
   * fragment.
   */
  private View viewMenuHead;

  private View viewMenuHelp;

  private View viewMenuSetting;

  private View viewMenuShare;

  private View viewMenuWallet;

  private View viewMenuSecurity;

  private View viewMenuTrip;

  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    // The find and cast helpers throw when an id is missing under source or has another view type.
    // A layout change that drops or retypes one of these ids therefore fails at bind time instead
    // of later.
    target.mIvMenuHead = Utils.findRequiredViewAsType(source, R.id.iv_menu_head, "field 'mIvMenuHead'", ImageView.class);
    target.mTvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'mTvMenuName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu_trip, "field 'mTvMenuTrip' and method 'onClick'");
    target.mTvMenuTrip = Utils.castView(view, R.id.tv_menu_trip, "field 'mTvMenuTrip'", TextView.class);
    viewMenuTrip = view;
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself, so a quick
    // double tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_security, "field 'mTvMenuSecurity' and method 'onClick'");
    target.mTvMenuSecurity = Utils.castView(view, R.id.tv_menu_security, "field 'mTvMenuSecurity'", TextView.class);
    viewMenuSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_wallet, "field 'mTvMenuWallet' and method 'onClick'");
    target.mTvMenuWallet = Utils.castView(view, R.id.tv_menu_wallet, "field 'mTvMenuWallet'", TextView.class);
    viewMenuWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_share, "field 'mTvMenuShare' and method 'onClick'");
    target.mTvMenuShare = Utils.castView(view, R.id.tv_menu_share, "field 'mTvMenuShare'", TextView.class);
    viewMenuShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_setting, "field 'mTvMenuSetting' and method 'onClick'");
    target.mTvMenuSetting = Utils.castView(view, R.id.tv_menu_setting, "field 'mTvMenuSetting'", TextView.class);
    viewMenuSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_help, "field 'mTvMenuHelp' and method 'onClick'");
    target.mTvMenuHelp = Utils.castView(view, R.id.tv_menu_help, "field 'mTvMenuHelp'", TextView.class);
    viewMenuHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.bvBanner = Utils.findRequiredViewAsType(source, R.id.bv_banner, "field 'bvBanner'", BannerView.class);
    // The header row binds only its click, so its id needs no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_menu_head, "method 'onClick'");
    viewMenuHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // Clearing target first means a second unbind sees null and throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so a presenter callback that reaches the
    // fragment later would dereference null.
    target.mIvMenuHead = null;
    target.mTvMenuName = null;
    target.mTvMenuTrip = null;
    target.mTvMenuSecurity = null;
    target.mTvMenuWallet = null;
    target.mTvMenuShare = null;
    target.mTvMenuSetting = null;
    target.mTvMenuHelp = null;
    target.tvVersion = null;
    target.bvBanner = null;

    // Removing the listeners means the detached views no longer reach the fragment through target.
    viewMenuTrip.setOnClickListener(null);
    viewMenuTrip = null;
    viewMenuSecurity.setOnClickListener(null);
    viewMenuSecurity = null;
    viewMenuWallet.setOnClickListener(null);
    viewMenuWallet = null;
    viewMenuShare.setOnClickListener(null);
    viewMenuShare = null;
    viewMenuSetting.setOnClickListener(null);
    viewMenuSetting = null;
    viewMenuHelp.setOnClickListener(null);
    viewMenuHelp = null;
    viewMenuHead.setOnClickListener(null);
    viewMenuHead = null;
  }
}
