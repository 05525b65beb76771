/*
 * Fills GuideActivity's preferences field from a Dagger Provider. create only wraps the provider.
 * Each injectMembers call rejects a null instance with NullPointerException, then calls get once
 * and assigns the result.
 */
package com.ellaria.gechuan.passenger.module.guide;

import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<PreferenceHelper> provider;

  public GuideActivity_MembersInjector(Provider<PreferenceHelper> provider) {
    this.provider = provider;
  }

  public static MembersInjector<GuideActivity> create(Provider<PreferenceHelper> provider) {
    return new GuideActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = provider.get();
  }
}
