package com.solletix.core.library.forms;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a ValidationError.ServerSideValidationError that already exists. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class ValidationError_ServerSideValidationError_MembersInjector implements MembersInjector<ValidationError.ServerSideValidationError> {
  private final Provider<Resources> resourcesProvider;

  public ValidationError_ServerSideValidationError_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ValidationError.ServerSideValidationError> create(Provider<Resources> resourcesProvider) {
    return new ValidationError_ServerSideValidationError_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(ValidationError.ServerSideValidationError instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(ValidationError.ServerSideValidationError instance, Resources resources) {
    instance.resources = resources;
  }
}
