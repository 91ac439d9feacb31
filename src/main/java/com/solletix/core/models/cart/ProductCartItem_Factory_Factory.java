/*
 * Builds the ProductCartItem.Factory by reading four providers in get and passing their values to
 * its constructor in declared order. Each get call yields a new Factory, and create only wraps the
 * constructor.
 */
package com.solletix.core.models.cart;

import com.solletix.core.library.room.Database;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds the ProductCartItem.Factory from the database, the product repository, the configurator factory and the main-thread scheduler.
 */
public final class ProductCartItem_Factory_Factory implements Factory<ProductCartItem.Factory> {
  /**
   * Each provider is stored as given and read only in get.
   */
  private final Provider<Database> dbProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductConfiguratorFactory> configuratorFactoryProvider;

  /**
   * Fills the Factory's parameter marked with the mainThread name. Every line the Factory creates
   * moves its database streams onto this scheduler.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public ProductCartItem_Factory_Factory(Provider<Database> dbProvider, Provider<ProductRepository> productRepositoryProvider, Provider<ProductConfiguratorFactory> configuratorFactoryProvider, Provider<Scheduler> mainThreadSchedulerProvider) {
    this.dbProvider = dbProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.configuratorFactoryProvider = configuratorFactoryProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public ProductCartItem.Factory get() {
    // Calls get once on each provider, in constructor order, and keeps no Factory between calls.
    return new ProductCartItem.Factory(dbProvider.get(), productRepositoryProvider.get(), configuratorFactoryProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static ProductCartItem_Factory_Factory create(Provider<Database> dbProvider, Provider<ProductRepository> productRepositoryProvider, Provider<ProductConfiguratorFactory> configuratorFactoryProvider, Provider<Scheduler> mainThreadSchedulerProvider) {
    return new ProductCartItem_Factory_Factory(dbProvider, productRepositoryProvider, configuratorFactoryProvider, mainThreadSchedulerProvider);
  }
}
