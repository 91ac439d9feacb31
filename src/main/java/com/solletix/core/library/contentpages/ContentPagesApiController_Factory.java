/*
 * Builds ContentPagesApiController by drawing one value from each of four providers. The values go
 * to the constructor in its parameter order: main-thread scheduler, API service, data core, app
 * status controller.
 */
package com.solletix.core.library.contentpages;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.appstatus.AppStatusController;
import com.solletix.core.library.datacore.DataCore;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new ContentPagesApiController on every get(); the component caches it (singleton).
 */
public final class ContentPagesApiController_Factory implements Factory<ContentPagesApiController> {
  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DataCore> dataCoreProvider;

  private final Provider<AppStatusController> appStatusControllerProvider;

  public ContentPagesApiController_Factory(
      Provider<Scheduler> mainThreadProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<DataCore> dataCoreProvider,
      Provider<AppStatusController> appStatusControllerProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dataCoreProvider = dataCoreProvider;
    this.appStatusControllerProvider = appStatusControllerProvider;
  }

  @Override
  public ContentPagesApiController get() {
    // The providers are asked in argument order on every call, so each provider runs once per
    // get(); the named main-thread scheduler is the first argument.
    return new ContentPagesApiController(mainThreadProvider.get(), apiServiceProvider.get(), dataCoreProvider.get(), appStatusControllerProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; nothing is drawn from them until get()
   * is called.
   */
  public static ContentPagesApiController_Factory create(
      Provider<Scheduler> mainThreadProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<DataCore> dataCoreProvider,
      Provider<AppStatusController> appStatusControllerProvider) {
    return new ContentPagesApiController_Factory(mainThreadProvider, apiServiceProvider, dataCoreProvider, appStatusControllerProvider);
  }
}
