/*
 * Supplies AvatarViewModel.Factory objects: it keeps one provider for the image service and one
 * for the profile image manager, and each get() asks both for a value and passes them to the
 * factory's constructor in that order. The static create does the same as the constructor.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.util.ProfileImageManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new AvatarViewModel.Factory on every get().
 */
public final class AvatarViewModel_Factory_Factory implements Factory<AvatarViewModel.Factory> {
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<ProfileImageManager> profileImageManagerProvider;

  public AvatarViewModel_Factory_Factory(Provider<ImageService> imageServiceProvider,
      Provider<ProfileImageManager> profileImageManagerProvider) {
    this.imageServiceProvider = imageServiceProvider;
    this.profileImageManagerProvider = profileImageManagerProvider;
  }

  @Override
  public AvatarViewModel.Factory get() {
    // Nothing is cached, so every call builds a new factory.
    return new AvatarViewModel.Factory(imageServiceProvider.get(), profileImageManagerProvider.get());
  }

  public static AvatarViewModel_Factory_Factory create(Provider<ImageService> imageServiceProvider,
      Provider<ProfileImageManager> profileImageManagerProvider) {
    return new AvatarViewModel_Factory_Factory(imageServiceProvider, profileImageManagerProvider);
  }
}
