package com.solletix.core.library.barcodescanner;


import dagger.internal.Factory;

/**
 * Dagger factory for CameraWrapper, which has no dependencies; every get() makes a new wrapper,
 * so sharing comes from the component caching it.
 */
public final class CameraWrapper_Factory implements Factory<CameraWrapper> {
  private static final CameraWrapper_Factory INSTANCE = new CameraWrapper_Factory();

  @Override
  public CameraWrapper get() {
    return new CameraWrapper();
  }

  public static CameraWrapper_Factory create() {
    return INSTANCE;
  }
}
