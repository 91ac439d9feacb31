/*
 * Supplies CartCoordinator.Factory to the dependency graph. The eight providers are only stored
 * until get() is called. Each get() then asks every provider for its value once and passes the
 * results straight into the CartCoordinator.Factory constructor. Nothing is cached here, so each
 * get() builds a new factory, and whether its dependencies are shared depends on how the passed
 * providers are scoped.
 */
package com.solletix.core.library.cart;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.room.Database;
import com.solletix.core.models.cart.ProductCartItem;
import com.solletix.core.models.cart.VoucherCartItem;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds the CartCoordinator.Factory from the database, the main-thread scheduler, the line factories,
 * the server operation factory, the account manager, the analytics tracker and the crash reporter.
 */
public final class CartCoordinator_Factory_Factory implements Factory<CartCoordinator.Factory> {
  private final Provider<Database> dbProvider;

  /**
   * The Scheduler type does not say which scheduler this is, so whoever builds this factory must
   * pass the provider for the main-thread scheduler. Any other scheduler would be accepted without
   * complaint.
   */
  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<ProductCartItem.Factory> productFactoryProvider;

  private final Provider<VoucherCartItem.Factory> voucherFactoryProvider;

  private final Provider<CartServerOperation.Factory> serverOperationFactoryProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * No dependency is resolved here. Every provider only has to be able to answer by the time get()
   * runs.
   */
  public CartCoordinator_Factory_Factory(Provider<Database> dbProvider, Provider<Scheduler> mainThreadProvider,
      Provider<ProductCartItem.Factory> productFactoryProvider, Provider<VoucherCartItem.Factory> voucherFactoryProvider,
      Provider<CartServerOperation.Factory> serverOperationFactoryProvider, Provider<AccountManager> accountManagerProvider,
      Provider<AnalyticsTracker> trackerProvider, Provider<CrashReporter> crashReporterProvider) {
    this.dbProvider = dbProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.productFactoryProvider = productFactoryProvider;
    this.voucherFactoryProvider = voucherFactoryProvider;
    this.serverOperationFactoryProvider = serverOperationFactoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public CartCoordinator.Factory get() {
    // The arguments go in the positional order the CartCoordinator.Factory constructor declares.
    // All eight have distinct types, so a swapped pair fails to compile rather than mixing up
    // dependencies.
    return new CartCoordinator.Factory(dbProvider.get(), mainThreadProvider.get(), productFactoryProvider.get(),
        voucherFactoryProvider.get(), serverOperationFactoryProvider.get(), accountManagerProvider.get(), trackerProvider.get(),
        crashReporterProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor.
   */
  public static CartCoordinator_Factory_Factory create(Provider<Database> dbProvider, Provider<Scheduler> mainThreadProvider,
      Provider<ProductCartItem.Factory> productFactoryProvider, Provider<VoucherCartItem.Factory> voucherFactoryProvider,
      Provider<CartServerOperation.Factory> serverOperationFactoryProvider, Provider<AccountManager> accountManagerProvider,
      Provider<AnalyticsTracker> trackerProvider, Provider<CrashReporter> crashReporterProvider) {
    return new CartCoordinator_Factory_Factory(dbProvider, mainThreadProvider, productFactoryProvider, voucherFactoryProvider,
        serverOperationFactoryProvider, accountManagerProvider, trackerProvider, crashReporterProvider);
  }
}
