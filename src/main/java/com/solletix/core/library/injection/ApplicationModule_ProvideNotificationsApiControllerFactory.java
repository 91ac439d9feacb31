/*
 * Builds a NotificationsApiController from a NotificationsApiController.Factory. get() takes the
 * factory from its provider and hands it to ApplicationModule.provideNotificationsApiController,
 * and the controller that method returns is the result. Whether one controller is shared or a new
 * one made per call depends on the module method, since this class holds no instance.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.push.NotificationsApiController;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideNotificationsApiController: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideNotificationsApiControllerFactory implements Factory<NotificationsApiController> {
  private final ApplicationModule module;

  /**
   * Provider of the controller's nested Factory, read on every get() call.
   */
  private final Provider<NotificationsApiController.Factory> notificationApiFactoryProvider;

  public ApplicationModule_ProvideNotificationsApiControllerFactory(ApplicationModule module,
      Provider<NotificationsApiController.Factory> notificationApiFactoryProvider) {
    this.module = module;
    this.notificationApiFactoryProvider = notificationApiFactoryProvider;
  }

  @Override
  public NotificationsApiController get() {
    // The provider is asked first, then the module. A null controller throws a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.provideNotificationsApiController(notificationApiFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationsApiController> create(ApplicationModule module,
      Provider<NotificationsApiController.Factory> notificationApiFactoryProvider) {
    return new ApplicationModule_ProvideNotificationsApiControllerFactory(module, notificationApiFactoryProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideNotificationsApiController}.
   */
  public static NotificationsApiController proxyProvideNotificationsApiController(ApplicationModule instance, NotificationsApiController.Factory notificationApiFactory) {
    // The caller supplies the Factory directly, and the result is returned without a null check.
    return instance.provideNotificationsApiController(notificationApiFactory);
  }
}
