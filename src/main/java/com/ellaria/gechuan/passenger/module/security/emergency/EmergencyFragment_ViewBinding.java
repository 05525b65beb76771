/*
 * Binds an EmergencyFragment's switch and recycler view from a root view, and sets both fields
 * back to null on unbind.
 */
package com.ellaria.gechuan.passenger.module.security.emergency;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class EmergencyFragment_ViewBinding implements Unbinder {
  private EmergencyFragment target;

  public EmergencyFragment_ViewBinding(EmergencyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and names
    // the quoted field in the message.
    target.mSwitchOpen = Utils.findRequiredViewAsType(source, R.id.switch_open, "field 'mSwitchOpen'", SwitchCompat.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EmergencyFragment target = this.target;
    // unbind works only once. A second call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchOpen = null;
    target.mRecyclerView = null;
  }
}
