/*
 * Holds five providers and resolves each of them on every get(), passing the results by position
 * to the OnboardingController constructor. Creating the factory or calling create() builds
 * nothing. The field order must follow the constructor's parameter order.
 */
package com.solletix.core.library.onboarding;

import android.content.Context;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.stores.StoreConfiguration;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new OnboardingController on every get().
 */
public final class OnboardingController_Factory implements Factory<OnboardingController> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * OnboardingController suppresses the unused-parameter warning for this argument, yet get()
   * still resolves it every time. A binding for it must therefore exist, and its value is created
   * even though the controller does not keep it.
   */
  private final Provider<NotificationsApiController> notificationsApiControllerProvider;

  public OnboardingController_Factory(
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<NotificationsApiController> notificationsApiControllerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.notificationsApiControllerProvider = notificationsApiControllerProvider;
  }

  @Override
  public OnboardingController get() {
    // Arguments are evaluated left to right. A provider that throws stops construction, and the
    // providers after it are never asked.
    return new OnboardingController(contextProvider.get(), preferencesProvider.get(), storeConfigurationProvider.get(), accountManagerProvider.get(), notificationsApiControllerProvider.get());
  }

  /**
   * Same as calling the constructor; it keeps no instance between calls.
   */
  public static OnboardingController_Factory create(
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<NotificationsApiController> notificationsApiControllerProvider) {
    return new OnboardingController_Factory(contextProvider, preferencesProvider, storeConfigurationProvider, accountManagerProvider, notificationsApiControllerProvider);
  }
}
