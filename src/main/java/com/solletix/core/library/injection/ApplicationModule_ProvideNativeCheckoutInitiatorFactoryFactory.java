/*
 * The value this class produces is itself a factory. get() takes a NativeCheckoutInitiator.Factory
 * from its provider and passes it to ApplicationModule.provideNativeCheckoutInitiatorFactory. That
 * method returns it as a NativeCheckoutInitiatorI.FactoryI, so consumers depend on FactoryI and
 * not on the concrete factory class.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.checkout.NativeCheckoutInitiator;
import com.solletix.core.library.checkout.NativeCheckoutInitiatorI;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideNativeCheckoutInitiatorFactory: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideNativeCheckoutInitiatorFactoryFactory implements Factory<NativeCheckoutInitiatorI.FactoryI> {
  private final ApplicationModule module;

  /**
   * Provider of the concrete NativeCheckoutInitiator.Factory, queried once per get() call and
   * never at construction.
   */
  private final Provider<NativeCheckoutInitiator.Factory> nativeCheckoutInitiatorFactoryProvider;

  public ApplicationModule_ProvideNativeCheckoutInitiatorFactoryFactory(ApplicationModule module,
      Provider<NativeCheckoutInitiator.Factory> nativeCheckoutInitiatorFactoryProvider) {
    this.module = module;
    this.nativeCheckoutInitiatorFactoryProvider = nativeCheckoutInitiatorFactoryProvider;
  }

  @Override
  public NativeCheckoutInitiatorI.FactoryI get() {
    // Each call makes one provider lookup and one module call, and nothing is cached here. A null
    // FactoryI from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNativeCheckoutInitiatorFactory(nativeCheckoutInitiatorFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NativeCheckoutInitiatorI.FactoryI> create(ApplicationModule module,
      Provider<NativeCheckoutInitiator.Factory> nativeCheckoutInitiatorFactoryProvider) {
    return new ApplicationModule_ProvideNativeCheckoutInitiatorFactoryFactory(module, nativeCheckoutInitiatorFactoryProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideNativeCheckoutInitiatorFactory}.
   */
  public static NativeCheckoutInitiatorI.FactoryI proxyProvideNativeCheckoutInitiatorFactory(ApplicationModule instance, NativeCheckoutInitiator.Factory nativeCheckoutInitiatorFactory) {
    // Returns the module's FactoryI for a caller-supplied concrete factory, with no null check on
    // the result.
    return instance.provideNativeCheckoutInitiatorFactory(nativeCheckoutInitiatorFactory);
  }
}
