/*
 * Supplies ThemingEngine instances. get() and newInstance() build a new engine on every call,
 * while create() always returns one shared factory.
 */
package com.solletix.core.library.theming;

import dagger.internal.Factory;

public final class ThemingEngine_Factory implements Factory<ThemingEngine> {
  @Override
  public ThemingEngine get() {
    return newInstance();
  }

  public static ThemingEngine_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThemingEngine newInstance() {
    return new ThemingEngine();
  }

  /**
   * The JVM creates the holder's instance only when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final ThemingEngine_Factory INSTANCE = new ThemingEngine_Factory();
  }
}
