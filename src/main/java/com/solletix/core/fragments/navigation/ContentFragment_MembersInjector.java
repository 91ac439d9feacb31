/*
 * Sets a ContentFragment's viewModelFactory and resources fields from two Providers. injectMembers
 * calls get() on each provider once per injection, factory first, so what each injection receives
 * depends on how each provider scopes its values. The static inject methods each assign a single
 * field directly, with no injector instance needed.
 */
package com.solletix.core.fragments.navigation;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.navigation.ContentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentFragment_MembersInjector implements MembersInjector<ContentFragment> {

    private final Provider<ContentViewModel.Factory> viewModelFactoryProvider;

    private final Provider<Resources> resourcesProvider;

    public ContentFragment_MembersInjector(
            Provider<ContentViewModel.Factory> viewModelFactoryProvider,
            Provider<Resources> resourcesProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Static equivalent of the constructor, keeping the providers for later injectMembers calls.
     */
    public static MembersInjector<ContentFragment> create(
            Provider<ContentViewModel.Factory> viewModelFactoryProvider,
            Provider<Resources> resourcesProvider) {
        return new ContentFragment_MembersInjector(viewModelFactoryProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(ContentFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectResources(instance, resourcesProvider.get());
    }

    public static void injectViewModelFactory(
            ContentFragment instance, ContentViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectResources(ContentFragment instance, Resources resources) {
        instance.resources = resources;
    }
}
