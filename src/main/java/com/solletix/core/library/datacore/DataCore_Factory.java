package com.solletix.core.library.datacore;


import dagger.internal.Factory;

/**
 * Dagger factory for DataCore, which has no dependencies; every get() makes a new, empty store.
 */
public final class DataCore_Factory implements Factory<DataCore> {
  private static final DataCore_Factory INSTANCE = new DataCore_Factory();

  @Override
  public DataCore get() {
    return new DataCore();
  }

  public static DataCore_Factory create() {
    return INSTANCE;
  }
}
