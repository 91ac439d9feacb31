/*
 * Sets the two injectable fields of a PersonalRecommendations that already exists. injectMembers
 * asks each provider for a value and writes the visitor manager first, then the store
 * configuration. The static inject methods can also be called alone to set one field.
 */
package com.solletix.core.library.recommendations;

import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.stores.StoreConfiguration;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a PersonalRecommendations that already exists. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class PersonalRecommendations_MembersInjector implements MembersInjector<PersonalRecommendations> {
  private final Provider<VisitorManager> visitorManagerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  /**
   * Only stores the providers; nothing is fetched before injectMembers.
   */
  public PersonalRecommendations_MembersInjector(Provider<VisitorManager> visitorManagerProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    this.visitorManagerProvider = visitorManagerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  public static MembersInjector<PersonalRecommendations> create(Provider<VisitorManager> visitorManagerProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    return new PersonalRecommendations_MembersInjector(visitorManagerProvider, storeConfigurationProvider);
  }

  @Override
  public void injectMembers(PersonalRecommendations instance) {
    // Each call fetches new values from both providers, so a second injection overwrites the
    // fields set by the first.
    injectVisitorManager(instance, visitorManagerProvider.get());
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
  }

  /**
   * A plain field write with no null check: whatever value is passed, null included, is stored.
   */
  public static void injectVisitorManager(PersonalRecommendations instance, VisitorManager visitorManager) {
    instance.visitorManager = visitorManager;
  }

  public static void injectStoreConfiguration(PersonalRecommendations instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }
}
