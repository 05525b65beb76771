/*
 * Hosts the customer service screen: start() opens it, and onCreate puts a CustomFragment into
 * fragment_container unless one is already attached.
 */
package com.ellaria.gechuan.passenger.module.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;

public class CustomActivity extends PortraitActivity{

  CustomFragment fragment;

  public static void start(Context context) {
    final Intent intent = new Intent(context, CustomActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    // Keeps any CustomFragment the fragment manager attaches, such as one restored during
    // super.onCreate after recreation, so the null check in onCreate does not add a second copy.
    if (fragment instanceof CustomFragment) {
      this.fragment = (CustomFragment) fragment;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_custom);

    if (fragment == null) {
      fragment = CustomFragment.newInstance();
      addFragment(R.id.fragment_container, fragment);
    }

  }


}
