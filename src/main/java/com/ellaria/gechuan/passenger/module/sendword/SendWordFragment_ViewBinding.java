/*
 * Connects the four view fields of SendWordFragment to views found under the given root; unbind
 * clears them again.
 */
package com.ellaria.gechuan.passenger.module.sendword;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.view.HeadView;

public class SendWordFragment_ViewBinding implements Unbinder {
  private SendWordFragment target;

  public SendWordFragment_ViewBinding(SendWordFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws instead of leaving the
    // field null.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rvMoney'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
  }

  @Override
  public void unbind() {
    SendWordFragment target = this.target;
    // unbind works once; a second call throws IllegalStateException because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.rvMoney = null;
    target.tvContent = null;
    target.tvNums = null;
  }
}
