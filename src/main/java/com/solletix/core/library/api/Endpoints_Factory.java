package com.solletix.core.library.api;


import dagger.internal.Factory;

/**
 * Dagger factory for Endpoints, which has no dependencies; one shared factory instance serves every request.
 */
public final class Endpoints_Factory implements Factory<Endpoints> {
  private static final Endpoints_Factory INSTANCE = new Endpoints_Factory();

  @Override
  public Endpoints get() {
    return new Endpoints();
  }

  public static Endpoints_Factory create() {
    return INSTANCE;
  }
}
