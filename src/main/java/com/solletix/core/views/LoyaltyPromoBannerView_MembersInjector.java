package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of an existing LoyaltyPromoBannerView. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class LoyaltyPromoBannerView_MembersInjector implements MembersInjector<LoyaltyPromoBannerView> {
  private final Provider<Resources> resourcesProvider;

  public LoyaltyPromoBannerView_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<LoyaltyPromoBannerView> create(Provider<Resources> resourcesProvider) {
    return new LoyaltyPromoBannerView_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(LoyaltyPromoBannerView instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(LoyaltyPromoBannerView instance, Resources resources) {
    instance.resources = resources;
  }
}
