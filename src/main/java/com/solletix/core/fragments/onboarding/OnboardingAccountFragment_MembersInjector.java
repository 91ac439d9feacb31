/*
 * Stores one provider and, in injectMembers, hands that provider itself to the fragment instead of
 * a value taken from it. The fragment then calls get() itself each time createViewModel runs.
 */
package com.solletix.core.fragments.onboarding;

import com.solletix.core.viewmodels.onboarding.OnboardingAccountViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the one injectable field of an OnboardingAccountFragment that already exists: the provider of its view model's dependencies, stored itself rather than one value.
 */
public final class OnboardingAccountFragment_MembersInjector implements MembersInjector<OnboardingAccountFragment> {
  /**
   * The provider that is put into the fragment's viewModelDependenciesProvider field.
   */
  private final Provider<OnboardingAccountViewModel.Dependencies> viewModelDependenciesProviderProvider;

  public OnboardingAccountFragment_MembersInjector(
      Provider<OnboardingAccountViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
  }

  public static MembersInjector<OnboardingAccountFragment> create(
      Provider<OnboardingAccountViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    return new OnboardingAccountFragment_MembersInjector(viewModelDependenciesProviderProvider);
  }

  @Override
  public void injectMembers(OnboardingAccountFragment instance) {
    // No get() here: the provider is passed as it is, so nothing is fetched until the fragment
    // asks.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
  }

  public static void injectViewModelDependenciesProvider(OnboardingAccountFragment instance, Provider<OnboardingAccountViewModel.Dependencies> viewModelDependenciesProvider) {
    // A direct write to the field, which must stay visible to this package.
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }
}
