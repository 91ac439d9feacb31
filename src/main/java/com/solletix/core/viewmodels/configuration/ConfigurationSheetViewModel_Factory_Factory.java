package com.solletix.core.viewmodels.configuration;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for ConfigurationSheetViewModel.Factory; every get() builds a new one. The page
 * factory provider is handed on as it is, so pages are made when the sheet asks for them.
 */
public final class ConfigurationSheetViewModel_Factory_Factory implements Factory<ConfigurationSheetViewModel.Factory> {
  private final Provider<ConfigurationSheetPageViewModel.Factory> pageViewModelFactoryProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public ConfigurationSheetViewModel_Factory_Factory(
      Provider<ConfigurationSheetPageViewModel.Factory> pageViewModelFactoryProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    this.pageViewModelFactoryProvider = pageViewModelFactoryProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public ConfigurationSheetViewModel.Factory get() {
    return new ConfigurationSheetViewModel.Factory(pageViewModelFactoryProvider, mainThreadSchedulerProvider.get());
  }

  public static ConfigurationSheetViewModel_Factory_Factory create(
      Provider<ConfigurationSheetPageViewModel.Factory> pageViewModelFactoryProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    return new ConfigurationSheetViewModel_Factory_Factory(pageViewModelFactoryProvider, mainThreadSchedulerProvider);
  }
}
