package com.solletix.core.repositories

import com.solletix.core.library.api.ApiService
import com.solletix.core.library.datacore.BrandStoryParser
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.models.brandstories.Stories
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

import javax.inject.Inject
import javax.inject.Named

/**
 * Brand stories by id. A story is read from the DataCore cache first and fetched from the API
 * only on a miss; a fetched story is parsed and kept in the cache. Failures are reported as
 * non-fatal and give an empty result instead of an error.
 */
class BrandStoryRepository @Inject constructor(
  private val dataCore: DataCore,
  private val apiService: ApiService,
  private val crashReporter: CrashReporter,
  @param:Named("mainThread") private val scheduler: Scheduler
) {

  fun getStory(id: String): Observable<Optional<Stories>> {
    return unsafeStory(id)
      .map { Optional.of(it) }
      .onErrorReturn {
        crashReporter.reportNonFatal(it)
        Optional.empty()
      }
  }

  private fun unsafeStory(id: String): Observable<Stories> {
    return dataCore.getEntity(Stories.Identifier(id))
      ?.let { Observable.just(it) }
      ?: apiService
        .storefront
        .getStory(id)
        .observeOn(scheduler)
        .map { json ->
          BrandStoryParser.parseBrandStories(json).also { dataCore.putEntity(it) }
        }
  }
}
