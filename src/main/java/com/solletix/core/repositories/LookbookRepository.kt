package com.solletix.core.repositories

import com.solletix.core.library.api.ApiService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.models.lookbooks.Look
import com.solletix.core.models.lookbooks.Lookbook
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

import javax.inject.Inject
import javax.inject.Named

/**
 * Lookbooks and their looks, read through the DataCore cache and the API (`lookbooks`,
 * `lookbooks/{id}`). Unscoped: every injection gets its own repository over the shared data core.
 * Note the constructor order (data core, scheduler, API service, crash reporter), which differs
 * from the other repositories.
 */
class LookbookRepository @Inject constructor(
  internal val dataCore: DataCore,
  @param:Named("mainThread") internal val scheduler: Scheduler,
  internal val apiService: ApiService,
  internal val crashReporter: CrashReporter
) {

  /** All lookbooks of the storefront; empty on failure (the failure is reported). */
  fun lookbooks(): Observable<List<Lookbook>> =
    apiService.storefront.getLookbooks()
      .observeOn(scheduler)
      .onErrorReturn {
        crashReporter.reportNonFatal(it)
        emptyList()
      }

  /** One lookbook; empty on failure (the failure is reported). */
  fun lookbook(id: Int): Observable<Optional<Lookbook>> =
    apiService.storefront.getLookbook(id)
      .observeOn(scheduler)
      .map { Optional.of(it) }
      .onErrorReturn {
        crashReporter.reportNonFatal(it)
        Optional.empty()
      }

  /** One look of a lookbook; empty when the lookbook or the look is not there. */
  fun look(lookbookId: Int, lookId: Int): Observable<Optional<Look>> =
    lookbook(lookbookId).map { lookbook -> lookbook.map { it.look(lookId) } }
}
