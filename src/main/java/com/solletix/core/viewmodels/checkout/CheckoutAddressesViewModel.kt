/*
 * Keeps the screen in one immutable State held by a behavior subject. The subject is seeded once
 * from the session's first checkout state and country list, and each form event replaces it with a
 * copy. component() maps each State into what the host view draws. Host events are only listened
 * to once that first state exists. save() validates, sends one address update and folds its result
 * back into the state. unbind() disposes the listeners and any save still running.
 */
package com.solletix.core.viewmodels.checkout

import android.os.Bundle
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtension
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint
import com.solletix.core.jsonmodels.Address
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.checkout.CheckoutState
import com.solletix.core.library.checkout.NativeCheckoutAnalytics
import com.solletix.core.library.checkout.NativeCheckoutSessionController
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.views.FormComponentHostView
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.forms.Form
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.Countries
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.checkout.CheckoutField
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.AnyAttachable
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
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * The addresses step of the native checkout: the shipping address (with the email address when
 * the checkout has none yet), a switch "billing address is the shipping address" and, when it is
 * off, the billing address. The forms start from the checkout's addresses; each field is
 * validated as it is edited (unedited fields show their errors only after a save was tried, or
 * when the screen is opened to show them). A valid pair is saved through the session; a save the
 * server takes without address errors sends the screen back.
 */
class CheckoutAddressesViewModel(
    override val dependencies: Dependencies,
    override val model: Model,
    override val bindings: Bindings
) : ViewModel<CheckoutAddressesViewModel.Dependencies, CheckoutAddressesViewModel.Model, CheckoutAddressesViewModel.Bindings>,
    ComponentViewModel<CheckoutAddressesComponent>, FragmentViewModel {

    /**
     * Filled by CheckoutAddressesViewModel_Dependencies_Factory. mainThread must be the scheduler
     * bound under the "mainThread" name, since save results and component() are observed on it.
     */
    class Dependencies @Inject constructor(
        val resources: Resources,
        val sessionController: NativeCheckoutSessionController,
        val storeConfiguration: StoreConfiguration,
        val accountManager: AccountManager,
        val crashReporter: CrashReporter,
        @param:Named("mainThread") val mainThread: Scheduler,
        val nativeCheckoutAnalytics: NativeCheckoutAnalytics,
        val extensionManager: ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>
    )

    /** What the step was opened for (see [Screen.ADDRESSES]). */
    class Model(val scrollToShipping: Boolean, val showErrorsForUneditedFields: Boolean)

    /**
     * componentHostView draws what component() builds and supplies the events handled by onEvent.
     * Each item of dismiss becomes a back request.
     */
    class Bindings(
        val componentHostView: FormComponentHostView<CheckoutAddressesComponent>,
        val dismiss: Observable<Any>
    )

    /** The values typed in one address form, by field key, and the keys edited so far. */
    data class AddressInput(val values: Map<String, Any?>, val edited: Set<String>)

    /** Everything the screen shows. */
    data class State(
        val countries: Countries,
        val shipping: AddressInput,
        val billing: AddressInput,
        val billingIsShipping: Boolean,
        val includeEmail: Boolean,
        val showAllErrors: Boolean,
        val saving: Boolean,
        val saveFailed: Boolean
    )

    /**
     * Read once at construction. Building the view model while the controller has no session
     * throws, so it cannot exist outside a running checkout.
     */
    private val session = dependencies.sessionController.currentSession()
        ?: throw IllegalStateException("No native checkout session is running")

    private val navigation = PublishSubject.create<NavigationRequest>()
    /**
     * A behavior subject, so component() subscribers get the latest state at once and onEvent and
     * save can read state.value. It stays empty until both the first session state and the country
     * list have arrived.
     */
    private val state = BehaviorSubject.create<State>()

    /**
     * combineLatest over two take(1) sources emits exactly once, so later session updates never
     * overwrite typed input. Events wait for that first state through switchMap. An error in
     * either stream is only reported, and that stream ends.
     */
    private val subscriptions = CompositeDisposable(
        Observable.combineLatest(session.state.take(1), session.countries().take(1)) { s: CheckoutState, c: Countries -> initialState(s, c) }
            .subscribe({ state.onNext(it) }, ::fail),
        state.take(1).switchMap { bindings.componentHostView.events(false) }
            .subscribe({ (identifier, event) -> onEvent(identifier, event) }, ::fail)
    )

    init {
        // Uses the same Screen.ADDRESSES values that later label the submission events.
        dependencies.nativeCheckoutAnalytics.showScreen(Screen.ADDRESSES(model.scrollToShipping, model.showErrorsForUneditedFields))
    }

    private fun fail(error: Throwable) {
        dependencies.crashReporter.reportNonFatal(error)
    }

    override fun unbind(): Model {
        // Also disposes a save request added in save(), so a result arriving after unbind changes
        // nothing.
        subscriptions.dispose()
        return model
    }

    /**
     * Email is asked for only when the checkout has none, and both forms preselect the device
     * locale's country. Billing starts from the shipping address when the checkout has no billing
     * address.
     */
    private fun initialState(checkoutState: CheckoutState, countries: Countries): State {
        val checkout = checkoutState.checkout
        val includeEmail = checkout.email == null
        val preselect = java.util.Locale.getDefault().country
        val shipping = CheckoutAddressForm.FormModel.create(checkout.addresses.shipping_address, countries, preselect, checkout.email)
        val billing = CheckoutAddressForm.FormModel.create(checkout.addresses.billing_address ?: checkout.addresses.shipping_address, countries, preselect)
        // The switch starts on when there is no billing address, or when the billing form model
        // normalizes to the same value as the shipping one.
        val billingIsShipping = checkout.addresses.billing_address == null ||
            CheckoutAddressForm.FormModel.create(checkout.addresses.billing_address, countries, preselect).normalized() == shipping.normalized()
        return State(countries, AddressInput(values(shipping), emptySet()), AddressInput(values(billing), emptySet()),
            billingIsShipping, includeEmail, model.showErrorsForUneditedFields, saving = false, saveFailed = false)
    }

    /**
     * The switch id is tested before the prefixes. A prefixed id loses its prefix to become the
     * field key, e.g. SHIPPING_PREFIX + Form.KEYS.CITY edits Form.KEYS.CITY of the shipping input.
     * Any other event is ignored.
     */
    private fun onEvent(identifier: String, event: ComponentEvent) {
        val current = state.value ?: return
        when {
            event is ComponentEvent.OnValueChange && identifier == CheckoutAddressesComponent.billingIsShippingSwitchId ->
                state.onNext(current.copy(billingIsShipping = event.value == true))
            event is ComponentEvent.OnValueChange && identifier.startsWith(SHIPPING_PREFIX) ->
                state.onNext(current.copy(shipping = edit(current.shipping, identifier.removePrefix(SHIPPING_PREFIX), event.value)))
            event is ComponentEvent.OnValueChange && identifier.startsWith(BILLING_PREFIX) ->
                state.onNext(current.copy(billing = edit(current.billing, identifier.removePrefix(BILLING_PREFIX), event.value)))
            event == ComponentEvent.OnClick && identifier == CheckoutAddressesComponent.saveButtonId -> save(current)
        }
    }

    /** A changed country may change the fields: values of fields it doesn't have stay, unused. */
    private fun edit(input: AddressInput, key: String, value: Any?): AddressInput =
        AddressInput(input.values + (key to value), input.edited + key)

    private fun save(current: State) {
        // A click while a save is in flight is ignored, because saving is set before the request
        // is sent.
        if (current.saving) return
        val shippingForm = form(current.countries, current.shipping, current.includeEmail)
        val billingForm = form(current.countries, current.billing, false)
        val shippingValid = shippingForm.validate(current.shipping.values).isValid
        // With the switch on, the billing input is not validated, since the shipping address is
        // sent for both.
        val billingValid = current.billingIsShipping || billingForm.validate(current.billing.values).isValid
        if (!shippingValid || !billingValid) {
            // Invalid input only turns on all errors, so unedited fields show theirs too. No
            // request is sent.
            state.onNext(current.copy(showAllErrors = true))
            return
        }
        val shipping = address(current.shipping.values)
        val billing = if (current.billingIsShipping) shipping else address(current.billing.values)
        // The email is sent beside the addresses. A value that is not a String is sent as null.
        val email = if (current.includeEmail) current.shipping.values[Form.KEYS.EMAIL] as? String else null
        val section = "addresses"
        state.onNext(current.copy(saving = true, saveFailed = false))
        dependencies.nativeCheckoutAnalytics.submissionForScreen(Screen.ADDRESSES(model.scrollToShipping, model.showErrorsForUneditedFields), section, TaskProgress.STARTED)
        // take(1) uses only the first result of the update. observeOn moves the state and
        // navigation emissions to the main thread.
        subscriptions.add(session.update(CheckoutUpdate.Addresses(shipping, billing, email))
            .take(1)
            .observeOn(dependencies.mainThread)
            .subscribe({ result ->
                val failed = result.checkout.hasError(CheckoutField.SHIPPING_ADDRESS) || result.checkout.hasError(CheckoutField.BILLING_ADDRESS) ||
                    result.checkout.hasError(CheckoutField.EMAIL)
                // Copies state.value rather than current, so edits typed while the save ran are
                // kept.
                state.onNext(state.value!!.copy(saving = false, saveFailed = failed, showAllErrors = true))
                dependencies.nativeCheckoutAnalytics.submissionForScreen(Screen.ADDRESSES(model.scrollToShipping, model.showErrorsForUneditedFields), section,
                    if (failed) TaskProgress.FAILURE(IllegalStateException("The checkout has an error on its addresses")) else TaskProgress.DONE(result))
                // The screen stays, with saveFailed set, unless the save had no such errors.
                if (!failed) navigation.onNext(BackRequest.INSTANCE)
            }, { error ->
                fail(error)
                // A failed request leaves the input and showAllErrors unchanged and only marks the
                // save as failed.
                state.onNext(state.value!!.copy(saving = false, saveFailed = true))
                dependencies.nativeCheckoutAnalytics.submissionForScreen(Screen.ADDRESSES(model.scrollToShipping, model.showErrorsForUneditedFields), section, TaskProgress.FAILURE(error))
            }))
    }

    /**
     * Forms are rebuilt for every state, so a country change shows that country's fields on the
     * next emission. With the switch on, no billing form is passed.
     */
    override fun component(): Observable<CheckoutAddressesComponent> =
        state.observeOn(dependencies.mainThread).map { s ->
            val shippingForm = form(s.countries, s.shipping, s.includeEmail)
            val billingForm = if (s.billingIsShipping) null else form(s.countries, s.billing, false)
            CheckoutAddressesComponent.create(
                dependencies.resources,
                s.countries,
                shippingForm, visibleErrors(shippingForm, s.shipping, s.showAllErrors),
                billingForm?.let { it to visibleErrors(it, s.billing, s.showAllErrors) },
                s.billingIsShipping, s.saving, s.saveFailed
            )
        }

    /** On opening for the shipping address, its first field takes the focus. */
    override fun focusRequests(): Observable<Optional<String>> =
        if (model.scrollToShipping) Observable.just(Optional.of(CheckoutAddressComponent.elementIdForText(SHIPPING_PREFIX, Form.KEYS.FIRST_NAME)))
        else Observable.empty()

    /**
     * Every dismiss item becomes a back request, merged with the one sent after a successful save.
     */
    override fun navigationRequests(): Observable<NavigationRequest> =
        Observable.merge(bindings.dismiss.map { BackRequest.INSTANCE }, navigation)

    companion object {
        // Element ids of the two forms start with these prefixes. onEvent strips them, and
        // focusRequests builds the first-name id with SHIPPING_PREFIX.
        const val SHIPPING_PREFIX = "shipping_"
        const val BILLING_PREFIX = "billing_"

        private const val KEY_SCROLL_TO_SHIPPING = "CheckoutAddressesViewModel::scrollToShipping"
        private const val KEY_SHOW_ERRORS = "CheckoutAddressesViewModel::showErrorsForUneditedFields"

        fun bundle(screen: Screen.ADDRESSES): Bundle = Bundle().apply {
            putBoolean(KEY_SCROLL_TO_SHIPPING, screen.scrollToShipping)
            putBoolean(KEY_SHOW_ERRORS, screen.showErrorsForUneditedFields)
        }

        // A missing key reads as false, giving no focus request and errors only for edited fields.
        fun createDetached(arguments: Bundle, dependencies: Dependencies): AttachableI.DetachedI<Any, Any, Any, CheckoutAddressesViewModel> =
            AnyAttachable.Detached(
                dependencies,
                Model(arguments.getBoolean(KEY_SCROLL_TO_SHIPPING), arguments.getBoolean(KEY_SHOW_ERRORS)),
                ::CheckoutAddressesViewModel
            )

        /** The form for the country the input has chosen (the first country when none is). */
        fun form(countries: Countries, input: AddressInput, includeEmail: Boolean): CheckoutAddressForm =
            CheckoutAddressForm(countries[input.values[Form.KEYS.COUNTRY_CODE] as? String] ?: countries.first(), includeEmail)

        /** Errors of the edited fields, or of all fields once they are all to be shown. */
        fun visibleErrors(form: CheckoutAddressForm, input: AddressInput, showAll: Boolean): Form<CheckoutAddressForm.FormModel>.State {
            val validated = form.validate(input.values)
            // Without showAll, errors are kept only for edited keys. With edited {CITY} and errors
            // on CITY and STREET, only the CITY error shows, while rawValues stay complete.
            return if (showAll) validated
            else form.State(validated.rawValues, validated.errors.filterKeys { it in input.edited })
        }

        // Reads the same twelve keys from every form model, EMAIL included, whichever fields the
        // form shows.
        private fun values(model: CheckoutAddressForm.FormModel): Map<String, Any?> =
            listOf(Form.KEYS.FIRST_NAME, Form.KEYS.LAST_NAME, Form.KEYS.TELEPHONE, Form.KEYS.COMPANY, Form.KEYS.EMAIL, Form.KEYS.STREET,
                Form.KEYS.HOUSE_NUMBER, Form.KEYS.HOUSE_NUMBER_ADDITION, Form.KEYS.CITY, Form.KEYS.POSTAL_CODE, Form.KEYS.COUNTRY_CODE, Form.KEYS.STATE_CODE)
                .associateWith { model.valueForKey(it) }

        /** The address the values describe; blank values are left out. */
        fun address(values: Map<String, Any?>): Address {
            // Values that are not Strings, or are blank after trimming, become null: "  Elm Road "
            // gives "Elm Road" and "   " gives null.
            fun v(key: String) = (values[key] as? String)?.trim()?.takeIf { it.isNotEmpty() }
            return Address().apply {
                first_name = v(Form.KEYS.FIRST_NAME)
                last_name = v(Form.KEYS.LAST_NAME)
                telephone = v(Form.KEYS.TELEPHONE)
                company = v(Form.KEYS.COMPANY)
                street = v(Form.KEYS.STREET)
                house_number = v(Form.KEYS.HOUSE_NUMBER)
                addition = v(Form.KEYS.HOUSE_NUMBER_ADDITION)
                city = v(Form.KEYS.CITY)
                postal_code = v(Form.KEYS.POSTAL_CODE)
                // The state code goes to the state field. The email is not part of the Address.
                state = v(Form.KEYS.STATE_CODE)
                country_id = v(Form.KEYS.COUNTRY_CODE)
            }
        }
    }
}
