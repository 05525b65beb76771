/*
 * Fills RecordingActivity's configRepository field from a ConfigRepository provider. Each
 * injectMembers call asks the provider for a value, and the activity passed in must not be null.
 */
package com.ellaria.gechuan.passenger.module.recording;

import com.ellaria.gechuan.passenger.config.ConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordingActivity_MembersInjector implements MembersInjector<RecordingActivity> {
  private final Provider<ConfigRepository> repository;

  public RecordingActivity_MembersInjector(Provider<ConfigRepository> repository) {
    this.repository = repository;
  }

  public static MembersInjector<RecordingActivity> create(Provider<ConfigRepository> repository) {
    return new RecordingActivity_MembersInjector(repository);
  }

  @Override
  public void injectMembers(RecordingActivity instance) {
    // A null instance fails with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.configRepository = repository.get();
  }
}
