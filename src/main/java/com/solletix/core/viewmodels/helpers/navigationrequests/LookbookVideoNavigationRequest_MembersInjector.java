package com.solletix.core.viewmodels.helpers.navigationrequests;

import com.solletix.core.repositories.LookbookRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a LookbookVideoNavigationRequest that already exists. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class LookbookVideoNavigationRequest_MembersInjector implements MembersInjector<LookbookVideoNavigationRequest> {
  private final Provider<LookbookRepository> repositoryProvider;

  public LookbookVideoNavigationRequest_MembersInjector(Provider<LookbookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LookbookVideoNavigationRequest> create(Provider<LookbookRepository> repositoryProvider) {
    return new LookbookVideoNavigationRequest_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LookbookVideoNavigationRequest instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(LookbookVideoNavigationRequest instance, LookbookRepository repository) {
    instance.repository = repository;
  }
}
