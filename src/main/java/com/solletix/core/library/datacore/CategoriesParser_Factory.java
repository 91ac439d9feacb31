package com.solletix.core.library.datacore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds CategoriesParser on the data core; unscoped, so every get() makes a new parser.
 */
public final class CategoriesParser_Factory implements Factory<CategoriesParser> {
  private final Provider<DataCore> dataCoreProvider;

  public CategoriesParser_Factory(Provider<DataCore> dataCoreProvider) {
    this.dataCoreProvider = dataCoreProvider;
  }

  @Override
  public CategoriesParser get() {
    return new CategoriesParser(dataCoreProvider.get());
  }

  public static CategoriesParser_Factory create(Provider<DataCore> dataCoreProvider) {
    return new CategoriesParser_Factory(dataCoreProvider);
  }
}
