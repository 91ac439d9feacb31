package com.solletix.core.viewmodels;

import dagger.MembersInjector;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a MainActivityViewModel that already exists. The fields are
 * assigned directly, so they must stay visible within this package and must not be final.
 */
public final class MainActivityViewModel_MembersInjector implements MembersInjector<MainActivityViewModel> {
  private final Provider<Scheduler> mainThreadProvider;

  public MainActivityViewModel_MembersInjector(
      Provider<Scheduler> mainThreadProvider) {
    this.mainThreadProvider = mainThreadProvider;
  }

  public static MembersInjector<MainActivityViewModel> create(
      Provider<Scheduler> mainThreadProvider) {
    return new MainActivityViewModel_MembersInjector(mainThreadProvider);
  }

  @Override
  public void injectMembers(MainActivityViewModel instance) {
    injectMainThread(instance, mainThreadProvider.get());
  }

  public static void injectMainThread(MainActivityViewModel instance, Scheduler mainThread) {
    instance.mainThread = mainThread;
  }
}
