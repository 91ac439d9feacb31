/*
 * Copies one CrashReporter from a provider into the lateinit field of an AutoResizeTextView.
 * injectMembers asks the provider once per call, and the static injectCrashReporter writes the
 * field directly.
 */
package com.solletix.core.ui;

import com.solletix.core.util.CrashReporter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the crash reporter of an AutoResizeTextView.
 */
public final class AutoResizeTextView_MembersInjector implements MembersInjector<AutoResizeTextView> {
  private final Provider<CrashReporter> crashReporterProvider;

  public AutoResizeTextView_MembersInjector(Provider<CrashReporter> crashReporterProvider) {
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<AutoResizeTextView> create(Provider<CrashReporter> crashReporterProvider) {
    return new AutoResizeTextView_MembersInjector(crashReporterProvider);
  }

  @Override
  public void injectMembers(AutoResizeTextView instance) {
    // A view injected twice gets a second get() result, and that may be a different instance.
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  /**
   * Until this runs, reading the lateinit field in fittingSize throws an
   * UninitializedPropertyAccessException.
   */
  public static void injectCrashReporter(AutoResizeTextView instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
