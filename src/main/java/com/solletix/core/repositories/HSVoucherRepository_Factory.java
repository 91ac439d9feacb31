/*
 * Supplies HSVoucherRepository objects from a single vouchers-datasource provider. That provider
 * is kept unresolved until get, which asks it once for each repository it builds.
 */
package com.solletix.core.repositories;

import com.solletix.core.library.datasources.VouchersDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds HSVoucherRepository from the vouchers datasource.
 */
public final class HSVoucherRepository_Factory implements Factory<HSVoucherRepository> {
  private final Provider<VouchersDatasource> vouchersDatasourceProvider;

  public HSVoucherRepository_Factory(Provider<VouchersDatasource> vouchersDatasourceProvider) {
    this.vouchersDatasourceProvider = vouchersDatasourceProvider;
  }

  @Override
  public HSVoucherRepository get() {
    // Each call returns a new repository. Whether two repositories share one datasource depends
    // only on what the provider hands out.
    return new HSVoucherRepository(vouchersDatasourceProvider.get());
  }

  public static HSVoucherRepository_Factory create(Provider<VouchersDatasource> vouchersDatasourceProvider) {
    return new HSVoucherRepository_Factory(vouchersDatasourceProvider);
  }
}
