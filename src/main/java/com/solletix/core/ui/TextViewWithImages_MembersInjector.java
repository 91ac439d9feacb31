/*
 * Puts a Resources instance, taken from a Provider on each injectMembers call, into a
 * TextViewWithImages; the static injectResources does the same with a value already in hand.
 */
package com.solletix.core.ui;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the resources of a TextViewWithImages.
 */
public final class TextViewWithImages_MembersInjector implements MembersInjector<TextViewWithImages> {
  private final Provider<Resources> resourcesProvider;

  public TextViewWithImages_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<TextViewWithImages> create(Provider<Resources> resourcesProvider) {
    return new TextViewWithImages_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(TextViewWithImages instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(TextViewWithImages instance, Resources resources) {
    // After this runs, the view's setText calls turn image tags into spans instead of passing the
    // text through unchanged.
    instance.resources = resources;
  }
}
