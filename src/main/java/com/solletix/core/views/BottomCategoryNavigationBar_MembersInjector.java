package com.solletix.core.views;

import com.solletix.core.library.stores.StoreConfiguration;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a BottomCategoryNavigationBar that already exists. The fields are
 * assigned directly, so they must stay visible within this package and must not be final.
 */
public final class BottomCategoryNavigationBar_MembersInjector implements MembersInjector<BottomCategoryNavigationBar> {
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public BottomCategoryNavigationBar_MembersInjector(
      Provider<StoreConfiguration> storeConfigurationProvider) {
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  public static MembersInjector<BottomCategoryNavigationBar> create(
      Provider<StoreConfiguration> storeConfigurationProvider) {
    return new BottomCategoryNavigationBar_MembersInjector(storeConfigurationProvider);
  }

  @Override
  public void injectMembers(BottomCategoryNavigationBar instance) {
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
  }

  public static void injectStoreConfiguration(BottomCategoryNavigationBar instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }
}
