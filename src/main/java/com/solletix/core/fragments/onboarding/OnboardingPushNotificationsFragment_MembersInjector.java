/*
 * Implements Dagger's MembersInjector for the push-notification onboarding page. The constructor
 * and create keep the provider they are given, and injectMembers hands that same provider to the
 * static setter, which assigns the field.
 */
package com.solletix.core.fragments.onboarding;

import com.solletix.core.viewmodels.onboarding.OnboardingPushNotificationsViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the one injectable field of an OnboardingPushNotificationsFragment that already exists: the provider of its view model's dependencies, stored itself rather than one value.
 */
public final class OnboardingPushNotificationsFragment_MembersInjector implements MembersInjector<OnboardingPushNotificationsFragment> {
  private final Provider<OnboardingPushNotificationsViewModel.Dependencies> viewModelDependenciesProviderProvider;

  public OnboardingPushNotificationsFragment_MembersInjector(
      Provider<OnboardingPushNotificationsViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
  }

  public static MembersInjector<OnboardingPushNotificationsFragment> create(
      Provider<OnboardingPushNotificationsViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    return new OnboardingPushNotificationsFragment_MembersInjector(viewModelDependenciesProviderProvider);
  }

  @Override
  public void injectMembers(OnboardingPushNotificationsFragment instance) {
    // No get() is called here, so no dependency is built at injection time. The fragment resolves
    // the provider itself when it creates its view model.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
  }

  public static void injectViewModelDependenciesProvider(OnboardingPushNotificationsFragment instance, Provider<OnboardingPushNotificationsViewModel.Dependencies> viewModelDependenciesProvider) {
    // A plain field write, so the field must stay reachable from this package and must not be
    // final.
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }
}
