/*
 * Binds SecurityFragment's views from its inflated layout and routes clicks on the security row
 * and the record row to its onClick; unbind undoes all of it.
 */
package com.ellaria.gechuan.passenger.module.security;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class SecurityFragment_ViewBinding implements Unbinder {
  private SecurityFragment target;

  private View securityView;

  private View recordView;

  public SecurityFragment_ViewBinding(final SecurityFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has the wrong type, and the message
    // names the field.
    target.mTvSecurity = Utils.findRequiredViewAsType(source, R.id.tv_security, "field 'mTvSecurity'", TextView.class);
    target.mTvSecurityStatus = Utils.findRequiredViewAsType(source, R.id.tv_security_status, "field 'mTvSecurityStatus'", TextView.class);
    target.mTvSecurityText = Utils.findRequiredViewAsType(source, R.id.tv_security_text, "field 'mTvSecurityText'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tvAuth, "field 'tvAuth'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_security, "method 'onClick'");
    securityView = view;
    // Debouncing listeners drop rapid repeat taps, so a double tap does not open the target screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRecord, "method 'onClick'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityFragment target = this.target;
    // Unbind works only once, since a second call finds target cleared and throws; clearing fields
    // and listeners drops the references between fragment and view tree.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSecurity = null;
    target.mTvSecurityStatus = null;
    target.mTvSecurityText = null;
    target.tvAuth = null;

    securityView.setOnClickListener(null);
    securityView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
