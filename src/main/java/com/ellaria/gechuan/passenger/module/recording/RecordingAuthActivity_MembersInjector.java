/*
 * Fills RecordingAuthActivity's configRepository and preferences fields from two providers. Each
 * injectMembers call asks both providers for a value, and a null activity is rejected before
 * either provider is used.
 */
package com.ellaria.gechuan.passenger.module.recording;

import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordingAuthActivity_MembersInjector implements MembersInjector<RecordingAuthActivity> {
  private final Provider<ConfigRepository> repository;

  private final Provider<PreferenceHelper> permissionHelper;

  public RecordingAuthActivity_MembersInjector(Provider<ConfigRepository> repository,
      Provider<PreferenceHelper> permissionHelper) {
    this.repository = repository;
    this.permissionHelper = permissionHelper;
  }

  public static MembersInjector<RecordingAuthActivity> create(Provider<ConfigRepository> repository,
      Provider<PreferenceHelper> permissionHelper) {
    return new RecordingAuthActivity_MembersInjector(repository, permissionHelper);
  }

  @Override
  public void injectMembers(RecordingAuthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.configRepository = repository.get();
    // The provider named permissionHelper supplies the PreferenceHelper that is stored in the
    // preferences field.
    instance.preferences = permissionHelper.get();
  }
}
