/*
 * Dagger members injector for CatalogBrowseNavigationRequest. It keeps a provider, and each
 * injectMembers call takes one factory from it and hands it to the static injectLiveSpecFactory,
 * which assigns the field directly.
 */
package com.solletix.core.viewmodels.helpers.navigationrequests;

import com.solletix.core.library.catalog.LiveCatalogBrowseSpec;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the live spec factory of a CatalogBrowseNavigationRequest that already exists.
 */
public final class CatalogBrowseNavigationRequest_MembersInjector implements MembersInjector<CatalogBrowseNavigationRequest> {
  private final Provider<LiveCatalogBrowseSpec.Factory> liveSpecFactoryProvider;

  public CatalogBrowseNavigationRequest_MembersInjector(Provider<LiveCatalogBrowseSpec.Factory> liveSpecFactoryProvider) {
    this.liveSpecFactoryProvider = liveSpecFactoryProvider;
  }

  public static MembersInjector<CatalogBrowseNavigationRequest> create(Provider<LiveCatalogBrowseSpec.Factory> liveSpecFactoryProvider) {
    return new CatalogBrowseNavigationRequest_MembersInjector(liveSpecFactoryProvider);
  }

  @Override
  public void injectMembers(CatalogBrowseNavigationRequest instance) {
    injectLiveSpecFactory(instance, liveSpecFactoryProvider.get());
  }

  public static void injectLiveSpecFactory(CatalogBrowseNavigationRequest instance, LiveCatalogBrowseSpec.Factory liveSpecFactory) {
    // Direct assignment compiles because a Kotlin lateinit var exposes its backing field with the
    // setter's visibility, here public; making the property private or not lateinit would break
    // this line.
    instance.liveSpecFactory = liveSpecFactory;
  }
}
