/*
 * Supplies StoreHubViewModel.Dependencies for injection. It keeps one provider per constructor
 * argument and, on each get(), takes a value from every provider and constructs a fresh
 * Dependencies. create builds the factory from the providers, while newInstance constructs
 * Dependencies straight from values. Arguments are passed by position, so the parameter order here
 * must match the Kotlin constructor. The two Scheduler arguments share a type, so a mismatch
 * between them would still compile and swap the main-thread and computation schedulers.
 */
package com.solletix.core.viewmodels.storehub;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.repositories.IOrderRepository;
import com.solletix.core.repositories.IStoreRepository;
import com.solletix.core.repositories.IVoucherRepository;
import com.solletix.core.util.CrashReporter;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Builds a new StoreHubViewModel.Dependencies from its providers on every get().
 */
public final class StoreHubViewModel_Dependencies_Factory implements Factory<StoreHubViewModel.Dependencies> {
  /**
   * Each provider field is set once in the constructor and read on every get().
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<IVoucherRepository> voucherRepositoryProvider;

  private final Provider<IOrderRepository> orderRepositoryProvider;

  private final Provider<IStoreRepository> storeRepositoryProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Which of the two scheduler providers is the main-thread one rests only on its position in the
   * constructor and in create.
   */
  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<Scheduler> computationProvider;

  public StoreHubViewModel_Dependencies_Factory(Provider<AccountManager> accountManagerProvider, Provider<IVoucherRepository> voucherRepositoryProvider, Provider<IOrderRepository> orderRepositoryProvider, Provider<IStoreRepository> storeRepositoryProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<ImageService> imageServiceProvider, Provider<CrashReporter> crashReporterProvider, Provider<Scheduler> mainThreadProvider, Provider<Scheduler> computationProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.voucherRepositoryProvider = voucherRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.computationProvider = computationProvider;
  }

  /**
   * All nine providers are asked again on each call; whether values are shared between calls
   * depends on how each provider is scoped.
   */
  @Override
  public StoreHubViewModel.Dependencies get() {
    return newInstance(accountManagerProvider.get(), voucherRepositoryProvider.get(), orderRepositoryProvider.get(), storeRepositoryProvider.get(), storeConfigurationProvider.get(), imageServiceProvider.get(), crashReporterProvider.get(), mainThreadProvider.get(), computationProvider.get());
  }

  /**
   * Static entry point that takes the providers in the same order as the constructor.
   */
  public static StoreHubViewModel_Dependencies_Factory create(Provider<AccountManager> accountManagerProvider, Provider<IVoucherRepository> voucherRepositoryProvider, Provider<IOrderRepository> orderRepositoryProvider, Provider<IStoreRepository> storeRepositoryProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<ImageService> imageServiceProvider, Provider<CrashReporter> crashReporterProvider, Provider<Scheduler> mainThreadProvider, Provider<Scheduler> computationProvider) {
    return new StoreHubViewModel_Dependencies_Factory(accountManagerProvider, voucherRepositoryProvider, orderRepositoryProvider, storeRepositoryProvider, storeConfigurationProvider, imageServiceProvider, crashReporterProvider, mainThreadProvider, computationProvider);
  }

  /**
   * Builds Dependencies from ready values, without providers; the nine arguments follow the
   * Dependencies constructor's order.
   */
  public static StoreHubViewModel.Dependencies newInstance(AccountManager accountManager, IVoucherRepository voucherRepository, IOrderRepository orderRepository, IStoreRepository storeRepository, StoreConfiguration storeConfiguration, ImageService imageService, CrashReporter crashReporter, Scheduler mainThread, Scheduler computation) {
    return new StoreHubViewModel.Dependencies(accountManager, voucherRepository, orderRepository, storeRepository, storeConfiguration, imageService, crashReporter, mainThread, computation);
  }
}
