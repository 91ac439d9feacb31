package com.solletix.core.library.launch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.solletix.core.extensions.DeeplinkingServiceProvider
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.appstatus.AppStatusController
import com.solletix.core.library.datacore.CacheController
import com.solletix.core.library.deeplinks.DeeplinkApiController
import com.solletix.core.library.experiments.ExperimentManager
import com.solletix.core.library.onboarding.OnboardingController
import com.solletix.core.library.preferences.DeveloperPreferences
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.settings.Storefront
import com.solletix.core.repositories.ILocationRepository
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.HomeRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.OnboardNavigationRequest
import com.solletix.core.viewmodels.overlay.FullscreenOverlayViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Named

/**
 * One state of the main activity's launch: idle until a launch intent arrives, launching (the
 * overlay shows while the storefront loads and the home request is resolved), then running.
 * Each accessor gives what this state asks of the activity.
 */
class MainActivityState private constructor(
    val phase: Phase,
    private val request: NavigationRequest?,
    private val overlay: FullscreenOverlayState,
    private val launchResult: Boolean?,
    private val reset: Boolean,
    private val resumed: Boolean
) {
    enum class Phase { IDLE, LAUNCHING, RUNNING }

    /** Whether the fullscreen overlay shows, and what it shows. */
    class FullscreenOverlayState(@JvmField val show: Boolean, @JvmField val state: FullscreenOverlayViewModel.State?) {
        companion object {
            @JvmField
            val HIDDEN = FullscreenOverlayState(false, null)
        }
    }

    /** The request this state asks the host to carry out, if any. */
    fun navigationRequest(): Observable<NavigationRequest> = request?.let { Observable.just(it) } ?: Observable.empty()

    fun fullscreenOverlayState(): Observable<FullscreenOverlayState> = Observable.just(overlay)

    /**
     * Emits once the launch has ended: true when the storefront is ready (the home request
     * follows in the next state), false when it failed.
     */
    fun onLaunchDidFinish(): Observable<Boolean> = launchResult?.let { Observable.just(it) } ?: Observable.empty()

    /** Emits when this launch came with another storefront than the one before: the app state is reset. */
    fun onResetAppState(): Observable<Unit> = if (reset) Observable.just(Unit) else Observable.empty()

    /** Sessions and push registration run while the activity is resumed after a launch started. */
    fun needsBackgroundProcesses(): Observable<Boolean> = Observable.just(resumed && phase != Phase.IDLE)

    private fun copy(
        phase: Phase = this.phase,
        request: NavigationRequest? = null,
        overlay: FullscreenOverlayState = this.overlay,
        launchResult: Boolean? = null,
        reset: Boolean = false,
        resumed: Boolean = this.resumed
    ) = MainActivityState(phase, request, overlay, launchResult, reset, resumed)

    /**
     * Events that move the launch on. [launch], [navigationRequestResolved], [ON_RESUME] and
     * [ON_PAUSE] come from the view model; the others from the machine's own work.
     */
    sealed class Event {
        class Launch(val intent: Intent) : Event()
        class NavigationRequestResolved(val request: NavigationRequest, val success: Boolean) : Event()
        object Resume : Event()
        object Pause : Event()
        internal class StorefrontReady(val storefrontChanged: Boolean) : Event()
        internal object LaunchFailed : Event()
        internal object OnboardingPending : Event()
        internal class DeeplinkResolved(val request: NavigationRequest) : Event()

        companion object {
            @JvmField
            val ON_RESUME: Event = Resume

            @JvmField
            val ON_PAUSE: Event = Pause

            @JvmStatic
            fun launch(intent: Intent): Event = Launch(intent)

            @JvmStatic
            fun navigationRequestResolved(request: NavigationRequest, success: Boolean): Event =
                NavigationRequestResolved(request, success)
        }
    }

    /**
     * Turns events into states. A launch clears pending caches, loads the storefront (the current
     * one is kept), reports the launch finished and asks for the home screen; once the home
     * request is resolved the overlay goes and the app runs; then the onboarding pages still to be
     * shown are asked for, once, and the launch intent's link is opened.
     * A failed load is reported and shows the overlay's error.
     */
    class Machine @Inject constructor(
        private val context: Context,
        private val preferences: Preferences,
        private val resources: Resources,
        private val storeConfiguration: StoreConfiguration,
        private val appStatusController: AppStatusController,
        private val storefrontApiController: StorefrontApiController,
        private val deeplinkApiController: DeeplinkApiController,
        @Named("mainThread") private val mainThread: Scheduler,
        private val cacheController: CacheController,
        private val crashReporter: CrashReporter,
        private val analyticsTracker: AnalyticsTracker,
        private val developerPreferences: DeveloperPreferences,
        private val experimentManager: ExperimentManager,
        private val accountManager: AccountManager,
        @Named("systemTime") private val systemTime: Callable<Long>,
        private val deeplinkingServiceProvider: DeeplinkingServiceProvider,
        private val locationRepository: ILocationRepository,
        private val onboardingController: OnboardingController
    ) {
        private val states = BehaviorSubject.createDefault(
            MainActivityState(Phase.IDLE, null, FullscreenOverlayState.HIDDEN, null, false, false)
        )
        private val events = PublishSubject.create<Event>()
        private val launchWork = SerialDisposable()
        private val onboardingWork = SerialDisposable()
        private val deeplinkWork = SerialDisposable()
        private var launchIntent: Intent? = null

        /** The moment the running launch started (system time, ms); 0 before the first launch. */
        var launchStartedAt: Long = 0
            private set

        fun state(): Observable<MainActivityState> = states

        fun emit(event: Event) {
            events.onNext(event)
        }

        fun start(): Disposable = CompositeDisposable(events.subscribe { reduce(it) }, launchWork, onboardingWork, deeplinkWork)

        private fun reduce(event: Event) {
            val current = states.value!!
            val next = when (event) {
                is Event.Launch -> {
                    launchIntent = event.intent
                    startLaunch()
                    current.copy(phase = Phase.LAUNCHING, overlay = FullscreenOverlayState(true, FullscreenOverlayViewModel.State.LOADING))
                }
                is Event.StorefrontReady -> {
                    // The launch is reported finished first, so the host builds its content
                    // before the home request reaches it.
                    states.onNext(current.copy(launchResult = true, reset = event.storefrontChanged))
                    states.value!!.copy(request = HomeRequest.INSTANCE)
                }
                Event.LaunchFailed -> current.copy(
                    overlay = FullscreenOverlayState(true, FullscreenOverlayViewModel.State.ERROR),
                    launchResult = false
                )
                is Event.NavigationRequestResolved ->
                    if (current.phase == Phase.LAUNCHING && event.request is HomeRequest) {
                        RunningState.reached = true
                        checkOnboarding()
                        launchIntent?.let { openDeeplink(it) }
                        current.copy(phase = Phase.RUNNING, overlay = FullscreenOverlayState.HIDDEN)
                    } else {
                        return
                    }
                Event.OnboardingPending -> current.copy(request = OnboardNavigationRequest())
                is Event.DeeplinkResolved -> current.copy(request = event.request)
                Event.Resume -> current.copy(resumed = true)
                Event.Pause -> current.copy(resumed = false)
            }
            states.onNext(next)
        }

        private fun startLaunch() {
            launchStartedAt = systemTime.call()
            val previousStorefront = preferences.getString(KEY_LAST_STOREFRONT)
            launchWork.set(
                cacheController.clearCacheIfNeeded()
                    .andThen(Observable.defer { currentOrLoadedStorefront() })
                    .take(1)
                    .observeOn(mainThread)
                    .subscribe({ storefront ->
                        preferences.putString(KEY_LAST_STOREFRONT, storefront.identifier)
                        val changed = previousStorefront != null && previousStorefront != storefront.identifier
                        emit(Event.StorefrontReady(changed))
                    }, { error ->
                        crashReporter.reportNonFatal(error)
                        emit(Event.LaunchFailed)
                    })
            )
        }

        /** Asks for the onboarding pages when some are still to be shown; a failure is reported. */
        private fun checkOnboarding() {
            onboardingWork.set(
                onboardingController.getOnBoardingSpecList()
                    .observeOn(mainThread)
                    .subscribe({ specs ->
                        if (specs.isNotEmpty()) emit(Event.OnboardingPending)
                    }, { error -> crashReporter.reportNonFatal(error) })
            )
        }

        /**
         * Opens the app link [intent] carries: a deep-linking service's link when one handles it,
         * else the intent's own data. Each request of the link is asked for in turn.
         */
        private fun openDeeplink(intent: Intent) {
            val link = if (deeplinkingServiceProvider.isDeeplinkingServiceEnabled() && deeplinkingServiceProvider.isDataLinkValid(intent.data))
                deeplinkingServiceProvider.getDeeplink(intent).take(1)
            else Observable.just(Optional.ofNullable(intent.data))
            deeplinkWork.set(
                link.concatMap { uri: Optional<Uri> ->
                    deeplinkApiController.ownDeeplink(uri.valueOrNull)?.let { deeplink ->
                        analyticsTracker.eventDeeplinkRequest(uri.get().toString(), deeplink)
                        deeplink.navigationRequest
                    } ?: Observable.empty()
                }
                    .observeOn(mainThread)
                    .subscribe({ emit(Event.DeeplinkResolved(it)) }, { error -> crashReporter.reportNonFatal(error) })
            )
        }

        private fun currentOrLoadedStorefront(): Observable<Storefront> =
            storefrontApiController.currentStorefront
                ?.takeIf { !storefrontApiController.isStorefrontPending() }
                ?.let { Observable.just(it) }
                ?: storefrontApiController.loadStorefront()

        fun onSaveInstanceState(outState: Bundle) {
            outState.putBoolean(KEY_RUNNING, states.value!!.phase == Phase.RUNNING)
        }

        /** A restored running activity goes on running, without a new launch. */
        fun onRestoreInstanceState(savedInstanceState: Bundle?) {
            if (savedInstanceState?.getBoolean(KEY_RUNNING) == true) {
                states.onNext(states.value!!.copy(phase = Phase.RUNNING, overlay = FullscreenOverlayState.HIDDEN))
            }
        }

        companion object {
            private const val KEY_RUNNING = "key_main_activity_state_running"
            private const val KEY_LAST_STOREFRONT = "key_last_launched_storefront"
        }
    }
}
