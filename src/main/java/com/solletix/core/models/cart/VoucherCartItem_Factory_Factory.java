/*
 * Builds the VoucherCartItem.Factory from two providers. Both are read on each get call and passed
 * in constructor order, so each call yields a new Factory.
 */
package com.solletix.core.models.cart;

import com.solletix.core.library.room.Database;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds the VoucherCartItem.Factory from the database and the main-thread scheduler.
 */
public final class VoucherCartItem_Factory_Factory implements Factory<VoucherCartItem.Factory> {
  /**
   * Both providers are stored as given and read only in get.
   */
  private final Provider<Database> dbProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public VoucherCartItem_Factory_Factory(Provider<Database> dbProvider, Provider<Scheduler> mainThreadSchedulerProvider) {
    this.dbProvider = dbProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public VoucherCartItem.Factory get() {
    // Passes the database first, then the scheduler, matching the Factory's constructor. Nothing
    // is cached.
    return new VoucherCartItem.Factory(dbProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static VoucherCartItem_Factory_Factory create(Provider<Database> dbProvider, Provider<Scheduler> mainThreadSchedulerProvider) {
    return new VoucherCartItem_Factory_Factory(dbProvider, mainThreadSchedulerProvider);
  }
}
