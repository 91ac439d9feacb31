package com.solletix.core.library.accounts

import com.solletix.core.library.api.ApiService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Keeps the API's visitor id of the account in effect. While the session runs, an account
 * without one gets it from the API, and it is stored with the account.
 */
@Singleton
class VisitorManager @Inject constructor(
    private val accountManager: AccountManager,
    private val accountStore: AccountStore,
    private val apiService: ApiService,
    @Named("mainThread") private val scheduler: Scheduler
) {
    /** The visitor id of the account in effect, as last seen; null before one is known. */
    var latestVisitorId: String? = null
        private set

    private var sessionDisposable: Disposable? = null

    fun startSession() {
        if (sessionDisposable != null) return
        sessionDisposable = accountManager.effectiveAccount()
            .switchMap { account ->
                account.visitorId?.let { Observable.just(it) }
                    ?: apiService.session.getVisitorId()
                        .observeOn(scheduler)
                        .doOnNext { accountManager.updateVisitorId(account.id, it) }
                        .onErrorResumeNext {
                            latestVisitorId = null
                            Observable.empty()
                        }
            }
            .subscribe { latestVisitorId = it }
    }

    fun pauseSession() {
        sessionDisposable?.dispose()
        sessionDisposable = null
    }
}
