/*
 * Holds three providers and, when asked, reads one value from each and passes them to the
 * DeeplinkingServiceProvider constructor as context, main-thread scheduler and extension provider,
 * in that order.
 */
package com.solletix.core.extensions;

import android.content.Context;

import com.solletix.core.library.extensions.ExtensionProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new DeeplinkingServiceProvider on every get().
 */
public final class DeeplinkingServiceProvider_Factory implements Factory<DeeplinkingServiceProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExtensionProvider> extensionProvider;

  /**
   * Only stores the providers; none of them is read until get().
   */
  public DeeplinkingServiceProvider_Factory(Provider<Context> contextProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExtensionProvider> extensionProvider) {
    this.contextProvider = contextProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.extensionProvider = extensionProvider;
  }

  @Override
  public DeeplinkingServiceProvider get() {
    // Each call runs all three providers' get() again, so it is those providers that decide
    // whether two instances share an argument.
    return new DeeplinkingServiceProvider(contextProvider.get(), mainThreadSchedulerProvider.get(), extensionProvider.get());
  }

  /**
   * Static way to build the factory; it hands the same three providers to the constructor
   * unchanged.
   */
  public static DeeplinkingServiceProvider_Factory create(Provider<Context> contextProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExtensionProvider> extensionProvider) {
    return new DeeplinkingServiceProvider_Factory(contextProvider, mainThreadSchedulerProvider, extensionProvider);
  }
}
