package com.solletix.core.library.menu;

import com.solletix.core.library.datacore.DataCore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * This is a Dagger factory that builds a new CatalogMenuController on every get(). The component
 * wraps it in DoubleCheck, so the app holds one controller.
 */
public final class CatalogMenuController_Factory implements Factory<CatalogMenuController> {
  private final Provider<DataCore> dataCoreProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public CatalogMenuController_Factory(Provider<DataCore> dataCoreProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.dataCoreProvider = dataCoreProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public CatalogMenuController get() {
    return newInstance(dataCoreProvider.get(), mainSchedulerProvider.get());
  }

  public static CatalogMenuController_Factory create(Provider<DataCore> dataCoreProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new CatalogMenuController_Factory(dataCoreProvider, mainSchedulerProvider);
  }

  public static CatalogMenuController newInstance(DataCore dataCore, Scheduler mainScheduler) {
    return new CatalogMenuController(dataCore, mainScheduler);
  }
}
