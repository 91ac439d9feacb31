/*
 * Supplies LookbookVideoViewModel.Dependencies to dependency injection. It stores one Provider per
 * constructor parameter, and get resolves all six and passes them in the constructor's declared
 * order. The two Scheduler providers are separate parameters, mainThread before computation.
 * Swapping them would give the view model the wrong scheduler with no type error. Nothing is
 * cached, so each get yields new Dependencies built from whatever the providers return.
 */
package com.solletix.core.viewmodels.lookbooks;

import android.content.Context;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.repositories.LookbookRepository;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory that builds LookbookVideoViewModel.Dependencies from its providers; unscoped.
 */
public final class LookbookVideoViewModel_Dependencies_Factory implements Factory<LookbookVideoViewModel.Dependencies> {
  private final Provider<LookbookRepository> lookbookRepositoryProvider;

  /**
   * Passed second, to the Dependencies parameter named mainThread.
   */
  private final Provider<Scheduler> mainThreadProvider;

  /**
   * Passed third, to the parameter named computation, on which the view model runs its position
   * timer.
   */
  private final Provider<Scheduler> computationProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LookbookVideoProductDrawerViewModel.Factory> lookbookVideoProductDrawerViewModelFactoryProvider;

  public LookbookVideoViewModel_Dependencies_Factory(Provider<LookbookRepository> lookbookRepositoryProvider, Provider<Scheduler> mainThreadProvider, Provider<Scheduler> computationProvider, Provider<Cache> cacheProvider, Provider<Context> contextProvider, Provider<LookbookVideoProductDrawerViewModel.Factory> lookbookVideoProductDrawerViewModelFactoryProvider) {
    this.lookbookRepositoryProvider = lookbookRepositoryProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.computationProvider = computationProvider;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
    this.lookbookVideoProductDrawerViewModelFactoryProvider = lookbookVideoProductDrawerViewModelFactoryProvider;
  }

  @Override
  public LookbookVideoViewModel.Dependencies get() {
    // Asks every provider again on each call, in the same order as the Dependencies constructor.
    return new LookbookVideoViewModel.Dependencies(lookbookRepositoryProvider.get(), mainThreadProvider.get(), computationProvider.get(), cacheProvider.get(), contextProvider.get(), lookbookVideoProductDrawerViewModelFactoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static LookbookVideoViewModel_Dependencies_Factory create(Provider<LookbookRepository> lookbookRepositoryProvider, Provider<Scheduler> mainThreadProvider, Provider<Scheduler> computationProvider, Provider<Cache> cacheProvider, Provider<Context> contextProvider, Provider<LookbookVideoProductDrawerViewModel.Factory> lookbookVideoProductDrawerViewModelFactoryProvider) {
    return new LookbookVideoViewModel_Dependencies_Factory(lookbookRepositoryProvider, mainThreadProvider, computationProvider, cacheProvider, contextProvider, lookbookVideoProductDrawerViewModelFactoryProvider);
  }
}
