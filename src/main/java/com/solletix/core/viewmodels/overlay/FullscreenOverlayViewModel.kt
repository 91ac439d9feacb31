package com.solletix.core.viewmodels.overlay

import com.solletix.core.R
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.util.BrandedMediaManager
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * The overlay over the whole app while it launches: the splash, then a loading indicator while the
 * store loads, or an error. The main activity sets its state; the splash stays at least
 * MIN_SPLASH_MILLIS from the overlay's creation.
 */
class FullscreenOverlayViewModel @Inject constructor(
    private val resources: Resources,
    @Named("packageName") private val packageName: String,
    @Named("computation") private val computationScheduler: Scheduler,
    @Named("mainThread") private val mainThreadScheduler: Scheduler,
    private val accountManager: AccountManager,
    private val crashReporter: CrashReporter,
    val storeTheme: StoreTheme,
    private val brandedMediaManager: BrandedMediaManager
) : FragmentViewModel {

    enum class State { SPLASH, LOADING, ERROR }

    private val createdAt = System.currentTimeMillis()
    private val state = BehaviorSubject.createDefault(State.SPLASH)

    fun setState(newState: State) {
        state.onNext(newState)
    }

    fun state(): Observable<State> = state.distinctUntilChanged()

    /** The epoch time (ms) until which the splash is shown. */
    fun showSplashUntil(): Observable<Long> = Observable.just(createdAt + MIN_SPLASH_MILLIS)

    /**
     * Whether the loading indicator shows: only once loading has lasted LOADING_INDICATOR_DELAY_MILLIS,
     * so a quick load shows none.
     */
    fun loadingIndicatorVisible(): Observable<Boolean> = state()
        .switchMap { s ->
            if (s == State.LOADING) Observable.timer(LOADING_INDICATOR_DELAY_MILLIS, TimeUnit.MILLISECONDS, computationScheduler).map { true }
            else Observable.just(false)
        }
        .distinctUntilChanged()
        .observeOn(mainThreadScheduler)

    /** The error text while the state is ERROR. */
    fun errorMessage(): Observable<Optional<String>> = state()
        .map { if (it == State.ERROR) Optional.of(resources.getString(R.string.fullscreen_overlay_error)) else Optional.empty() }

    override fun navigationRequests(): Observable<NavigationRequest> = Observable.never()

    companion object {
        const val MIN_SPLASH_MILLIS = 1500L
        const val LOADING_INDICATOR_DELAY_MILLIS = 500L
    }
}
