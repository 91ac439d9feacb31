/*
 * Builds ContentPagesListViewModel instances from three providers. Every get() resolves each
 * provider afresh and passes the results in the constructor's order: the content pages API
 * controller, the account manager, then resources.
 */
package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.contentpages.ContentPagesApiController;
import com.solletix.core.library.resources.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new ContentPagesListViewModel on every get().
 */
public final class ContentPagesListViewModel_Factory implements Factory<ContentPagesListViewModel> {
  private final Provider<ContentPagesApiController> contentPagesApiControllerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public ContentPagesListViewModel_Factory(
      Provider<ContentPagesApiController> contentPagesApiControllerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Resources> resourcesProvider) {
    this.contentPagesApiControllerProvider = contentPagesApiControllerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ContentPagesListViewModel get() {
    // Nothing is passed on as a provider here, unlike the accounts main factory. All three
    // dependencies are fetched while the view model is being constructed, so a failing provider
    // surfaces in this call rather than later.
    return new ContentPagesListViewModel(contentPagesApiControllerProvider.get(), accountManagerProvider.get(), resourcesProvider.get());
  }

  public static ContentPagesListViewModel_Factory create(
      Provider<ContentPagesApiController> contentPagesApiControllerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Resources> resourcesProvider) {
    return new ContentPagesListViewModel_Factory(contentPagesApiControllerProvider, accountManagerProvider, resourcesProvider);
  }
}
