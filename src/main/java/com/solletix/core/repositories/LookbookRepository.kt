package com.solletix.core.repositories

import com.solletix.core.library.api.ApiService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.util.CrashReporter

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
)
