package com.solletix.core.fragments.accounts;

import com.solletix.core.viewmodels.accounts.AccountContainerViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of an existing AccountContainerFragment. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class AccountContainerFragment_MembersInjector implements MembersInjector<AccountContainerFragment> {
  private final Provider<AccountContainerViewModel.Factory> vmFactoryProvider;

  public AccountContainerFragment_MembersInjector(Provider<AccountContainerViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<AccountContainerFragment> create(Provider<AccountContainerViewModel.Factory> vmFactoryProvider) {
    return new AccountContainerFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(AccountContainerFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(AccountContainerFragment instance, AccountContainerViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
