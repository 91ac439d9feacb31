/*
 * Supplies ApiService, the global, storefront and session scopes through which the app calls the
 * API. The ApiService constructor builds the storefront scope from the global scope and then the
 * session scope from both. That order is fixed inside ApiService, not here.
 */
package com.solletix.core.library.api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds ApiService from the global scope and the storefront and session scope factories, in constructor order.
 */
public final class ApiService_Factory implements Factory<ApiService> {
  private final Provider<GlobalScope> globalScopeProvider;

  private final Provider<StorefrontScope.Factory> storefrontScopeFactoryProvider;

  private final Provider<SessionScope.Factory> sessionScopeFactoryProvider;

  public ApiService_Factory(Provider<GlobalScope> globalScopeProvider, Provider<StorefrontScope.Factory> storefrontScopeFactoryProvider, Provider<SessionScope.Factory> sessionScopeFactoryProvider) {
    this.globalScopeProvider = globalScopeProvider;
    this.storefrontScopeFactoryProvider = storefrontScopeFactoryProvider;
    this.sessionScopeFactoryProvider = sessionScopeFactoryProvider;
  }

  @Override
  public ApiService get() {
    // Only the scope factories are passed in. The storefront and session scopes are created inside
    // the ApiService constructor, so each new ApiService gets its own pair.
    return new ApiService(globalScopeProvider.get(), storefrontScopeFactoryProvider.get(), sessionScopeFactoryProvider.get());
  }

  public static ApiService_Factory create(Provider<GlobalScope> globalScopeProvider, Provider<StorefrontScope.Factory> storefrontScopeFactoryProvider, Provider<SessionScope.Factory> sessionScopeFactoryProvider) {
    return new ApiService_Factory(globalScopeProvider, storefrontScopeFactoryProvider, sessionScopeFactoryProvider);
  }
}
