/*
 * Fills the viewModelFactory field of an existing OnboardingContainerFragment. It calls get() on
 * the stored provider once per injectMembers call and stores the result.
 */
package com.solletix.core.fragments.onboarding;

import com.solletix.core.viewmodels.onboarding.OnboardingContainerViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the one injectable field of an OnboardingContainerFragment that already exists: the factory of its view model.
 */
public final class OnboardingContainerFragment_MembersInjector implements MembersInjector<OnboardingContainerFragment> {
  private final Provider<OnboardingContainerViewModel.Factory> viewModelFactoryProvider;

  public OnboardingContainerFragment_MembersInjector(
      Provider<OnboardingContainerViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingContainerFragment> create(
      Provider<OnboardingContainerViewModel.Factory> viewModelFactoryProvider) {
    return new OnboardingContainerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingContainerFragment instance) {
    // Unlike the onboarding page injectors, this one stores a value, so the fragment keeps the
    // factory it got here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(OnboardingContainerFragment instance, OnboardingContainerViewModel.Factory viewModelFactory) {
    // Replaces any factory set earlier on the same instance.
    instance.viewModelFactory = viewModelFactory;
  }
}
