/*
 * Builds ProfileImageManager values for the injection graph: each get() first pulls a Context from
 * its provider, then passes it to the held ApplicationModule and checks that the result is not
 * null.
 */
package com.solletix.core.library.injection;

import android.content.Context;
import com.solletix.core.library.util.ProfileImageManager;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideProfileImageManager: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideProfileImageManagerFactory implements Factory<ProfileImageManager> {
  private final ApplicationModule module;

  /**
   * Asked once per get(); this class keeps no Context of its own.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideProfileImageManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileImageManager get() {
    // The Context is fetched before the module call, so a failing Context provider stops get()
    // before the module runs.
    return Preconditions.checkNotNull(
        module.provideProfileImageManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileImageManager> create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideProfileImageManagerFactory(module, contextProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideProfileImageManager}.
   */
  public static ProfileImageManager proxyProvideProfileImageManager(ApplicationModule instance, Context context) {
    // Takes the Context directly instead of through a Provider, and skips the null check.
    return instance.provideProfileImageManager(context);
  }
}
