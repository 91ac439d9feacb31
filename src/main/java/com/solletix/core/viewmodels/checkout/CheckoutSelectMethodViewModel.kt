package com.solletix.core.viewmodels.checkout

import android.os.Bundle
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.CheckoutMethodsParser
import com.solletix.core.library.checkout.CheckoutState
import com.solletix.core.library.checkout.NativeCheckoutAnalytics
import com.solletix.core.library.checkout.NativeCheckoutSessionController
import com.solletix.core.library.checkout.NativeCheckoutSessionInterface
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.views.FormComponentHostView
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.checkout.CheckoutMethod
import com.solletix.core.models.checkout.CheckoutMethodOptions
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.models.checkout.SelectedCheckoutMethod
import com.solletix.core.models.checkout.SelectedCheckoutMethodOption
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.AttachableI
import com.solletix.core.viewmodels.base.ComponentViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.base.ViewModel
import com.solletix.core.viewmodels.helpers.TaskProgress
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * What a select-method screen works on: the running checkout session, the cart it checks out and
 * the header of the card the methods are listed in.
 */
interface CheckoutSelectMethodModel {
    val session: NativeCheckoutSessionInterface
    val cartId: CartCoordinator.Type?
    val cardHeaderResource: Int
}

/**
 * The screen on which a checkout method (payment or shipping) is chosen. It lists the methods of
 * the initial state; a tap on a method (or an option of it) saves that selection through the
 * session, and once it is saved without error the screen goes back. A pick-up-in-store method
 * opens the pick-up points screen instead; the point chosen there comes back through
 * [Bindings.detailFragmentMethodSelections] and is saved the same way.
 */
abstract class CheckoutSelectMethodViewModel<M : CheckoutSelectMethodModel>(
    override val dependencies: Dependencies,
    override val model: M,
    override val bindings: Bindings,
    private val disposable: (Disposable) -> Unit,
    val screen: Screen
) : ViewModel<CheckoutSelectMethodViewModel.Dependencies, M, CheckoutSelectMethodViewModel.Bindings>,
    ComponentViewModel<CheckoutSelectMethodComponent>, FragmentViewModel {

    enum class SaveProgress {
        /** Nothing was saved on this screen yet. */
        NONE,
        SAVING,
        DONE,
        FAILURE
    }

    /**
     * The methods offered, the selection (the saved one, or the one being saved) and how its save
     * went; [error] is the failure of the last save request, if it failed.
     */
    data class State(
        val session: NativeCheckoutSessionInterface,
        val methods: List<CheckoutMethod<CheckoutMethodOptions>>,
        val selectedCheckoutMethod: SelectedCheckoutMethod?,
        val error: Throwable?,
        val progress: SaveProgress = SaveProgress.NONE
    )

    class Dependencies @Inject constructor(
        val resources: Resources,
        val analyticsTracker: AnalyticsTracker,
        val storeConfiguration: StoreConfiguration,
        val imageService: ImageService,
        val sessionController: NativeCheckoutSessionController,
        @param:Named("mainThread") val mainThread: Scheduler,
        val crashReporter: CrashReporter,
        val nativeCheckoutAnalytics: NativeCheckoutAnalytics
    )

    class Bindings(
        val componentHostView: FormComponentHostView<CheckoutSelectMethodComponent>,
        val dismiss: Observable<Any>,
        val detailFragmentMethodSelections: Observable<Optional<SelectedCheckoutMethod>>,
        val fragmentReference: Bundle
    )

    /** Whether the options of a method are listed only under the selected method. */
    open var shouldCollapseSelectMethodOptions: Boolean = false

    abstract fun getTitle(): CharSequence

    /** The change that saves the selection of [state]. */
    abstract fun createCheckoutUpdate(state: State): CheckoutUpdate

    /** The state of the screen after a save answered [state]. */
    abstract fun createMethodState(methodState: State, state: CheckoutState): State

    abstract fun selectedMethod(state: CheckoutState): SelectedCheckoutMethod?

    /** The methods and the current selection when the screen opens. */
    abstract fun initialStateObservable(): Observable<State>

    private val navigation = PublishSubject.create<NavigationRequest>()

    /**
     * Built on first use (after the subclass is set up) and shared; the subscription that keeps
     * it running is handed to the owner of the view model.
     */
    private val states: Observable<State> by lazy {
        initialStateObservable()
            .take(1)
            .switchMap { initial ->
                var current = initial
                selections { current }
                    .switchMap { save(current.copy(selectedCheckoutMethod = it, error = null, progress = SaveProgress.SAVING)) }
                    .startWithItem(initial)
                    .doOnNext { current = it }
            }
            .doOnSubscribe { dependencies.nativeCheckoutAnalytics.showScreen(screen) }
            .replay(1)
            .autoConnect(1) { disposable(it) }
    }

    /**
     * Taps on the listed methods and options, and the selections made on the detail screen. A
     * tap on a pick-up-in-store method asks for the pick-up points screen and selects nothing.
     */
    private fun selections(current: () -> State): Observable<SelectedCheckoutMethod> {
        val taps = bindings.componentHostView.events(false)
            .filter { it.second == ComponentEvent.OnClick }
            .switchMap { (identifier, _) ->
                val method = CheckoutSelectMethodComponent.methodCodeFromIdentifier(identifier)
                val option = CheckoutSelectMethodComponent.optionFromIdentifier(identifier)
                when {
                    option != null -> Observable.just(SelectedCheckoutMethod(option.first, SelectedCheckoutMethodOption(option.second)))
                    method != null && CheckoutMethodsParser.isPickUpInStoreMethod(method) -> {
                        navigation.onNext(CheckoutScreenNavigationRequest(Screen.PICKUP_POINTS(method, bindings.fragmentReference)))
                        Observable.empty()
                    }
                    method != null -> {
                        // A method with options is selected with its first option, unless the
                        // selection already is one of its options.
                        val listed = current().methods.find { it.code == method }
                        val options = (listed?.options as? CheckoutMethodOptions.Select)?.options.orEmpty()
                        val selected = current().selectedCheckoutMethod
                        when {
                            selected?.code == method && options.any { it.code == selected.option?.code } -> Observable.empty()
                            options.isNotEmpty() -> Observable.just(SelectedCheckoutMethod(method, SelectedCheckoutMethodOption(options.first().code)))
                            else -> Observable.just(SelectedCheckoutMethod(method, null))
                        }
                    }
                    else -> Observable.empty()
                }
            }
        val details = bindings.detailFragmentMethodSelections
            .filter { it.isPresent }
            .map { it.get() }
        return Observable.merge(taps, details)
            .filter { it != current().selectedCheckoutMethod || current().progress == SaveProgress.FAILURE }
    }

    /**
     * Emits the saving state, then the state the session answers; a failed request gives the
     * saving state marked FAILURE. A save without errors sends the screen back.
     */
    private fun save(saving: State): Observable<State> {
        val section = screen.analyticsDescription
        dependencies.nativeCheckoutAnalytics.submissionForScreen(screen, section, TaskProgress.STARTED)
        return model.session.update(createCheckoutUpdate(saving))
            .take(1)
            .map { createMethodState(saving, it) }
            .onErrorReturn {
                dependencies.crashReporter.reportNonFatal(it)
                saving.copy(error = it, progress = SaveProgress.FAILURE)
            }
            .doOnNext {
                if (it.progress == SaveProgress.DONE) {
                    dependencies.nativeCheckoutAnalytics.submissionForScreen(screen, section, TaskProgress.DONE(it.selectedCheckoutMethod))
                    navigation.onNext(BackRequest.INSTANCE)
                } else {
                    dependencies.nativeCheckoutAnalytics.submissionForScreen(screen, section,
                        TaskProgress.FAILURE(it.error ?: IllegalStateException("The checkout has an error on ${screen.analyticsDescription}")))
                }
            }
            .startWithItem(saving)
    }

    override fun component(): Observable<CheckoutSelectMethodComponent> =
        states
            .observeOn(dependencies.mainThread)
            .map { CheckoutSelectMethodComponent.create(dependencies.resources, dependencies.resources.getString(model.cardHeaderResource), it, shouldCollapseSelectMethodOptions,
                dependencies.storeConfiguration.magentoPriceLocale) }

    override fun focusRequests(): Observable<Optional<String>> = Observable.empty()

    /** Back (from the toolbar, or after a save) and the pick-up points screen. */
    override fun navigationRequests(): Observable<NavigationRequest> =
        Observable.merge(bindings.dismiss.map { BackRequest.INSTANCE }, navigation)

    /**
     * A view model not yet attached to a view: the model it will be built with, and the
     * constructor of its kind.
     */
    class Detached<M : CheckoutSelectMethodModel>(
        val dependencies: Dependencies,
        val model: M,
        val factory: (Dependencies, M, Bindings, (Disposable) -> Unit) -> CheckoutSelectMethodViewModel<M>
    ) : AttachableI.DetachedI<CheckoutSelectMethodComponent, M, Bindings, CheckoutSelectMethodViewModel<*>> {

        override fun attach(bindings: Bindings): AttachableI.AttachedI<CheckoutSelectMethodComponent, M, Bindings, CheckoutSelectMethodViewModel<*>> {
            val subscriptions = CompositeDisposable()
            val viewModel = factory(dependencies, model, bindings) { subscriptions.add(it) }
            return Attached(this, viewModel, subscriptions)
        }
    }

    class Attached<M : CheckoutSelectMethodModel>(
        private val detached: Detached<M>,
        override val viewModel: CheckoutSelectMethodViewModel<M>,
        override val disposable: Disposable
    ) : AttachableI.AttachedI<CheckoutSelectMethodComponent, M, Bindings, CheckoutSelectMethodViewModel<*>> {

        override fun attach(bindings: Bindings): AttachableI.AttachedI<CheckoutSelectMethodComponent, M, Bindings, CheckoutSelectMethodViewModel<*>> =
            detach().attach(bindings)

        override fun detach(): Detached<M> {
            disposable.dispose()
            return Detached(detached.dependencies, viewModel.unbind(), detached.factory)
        }
    }

    companion object {
        /** The payment method is chosen. */
        const val METHOD_PAYMENT = 0L

        /** The shipping method is chosen. */
        const val METHOD_SHIPPING = 1L

        private const val KEY_METHOD = "CheckoutSelectMethodViewModel::method"

        fun bundle(method: Long): Bundle = Bundle().apply { putLong(KEY_METHOD, method) }

        /**
         * The view model for the method in [arguments], on the current checkout session (which
         * must be running).
         */
        fun createDetached(arguments: Bundle, dependencies: Dependencies): AttachableI.DetachedI<CheckoutSelectMethodComponent, *, *, CheckoutSelectMethodViewModel<*>> {
            val session = dependencies.sessionController.currentSession()
                ?: throw IllegalStateException("No native checkout session is running")
            return when (val method = arguments.getLong(KEY_METHOD, METHOD_PAYMENT)) {
                METHOD_PAYMENT -> Detached(dependencies, CheckoutSelectPaymentMethodViewModel.Model(session), ::CheckoutSelectPaymentMethodViewModel)
                METHOD_SHIPPING -> Detached(dependencies, CheckoutSelectShippingMethodViewModel.Model(session), ::CheckoutSelectShippingMethodViewModel)
                else -> throw IllegalArgumentException("Unknown checkout method $method")
            }
        }
    }
}

/**
 * Asks the checkout container to show [screen].
 */
data class CheckoutScreenNavigationRequest(val screen: Screen) : NavigationRequest
