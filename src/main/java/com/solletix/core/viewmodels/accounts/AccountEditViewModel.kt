/*
 * Edits the signed-in account's details through an AccountFormViewModel. editForm first loads the
 * store's extensions into the injected point, then builds a field for each of the eight account
 * inputs with the validator the point returns, and then adds the point's raw fields. The inputs
 * shown are the same eight plus one for each raw field, in the same order as the form's fields.
 * Submit sends every raw value to the account manager's updateAccount after recording analytics. A
 * failure is turned into one fixed message, with no tracking or reporting.
 */
package com.solletix.core.viewmodels.accounts

import android.text.InputType
import com.solletix.core.R
import com.solletix.core.extensions.forms.AccountEditFormExtension
import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.forms.Field
import com.solletix.core.library.forms.Form
import com.solletix.core.library.forms.validators.ValidationManager
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.CountriesApiController
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.ComponentViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.base.ViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * Changes the signed-in account's name, address and telephone. The store's extensions may replace
 * the validators of these fields (by the keys of [AccountEditFormExtensionPoint]) and add fields;
 * a valid form is saved and the screen closes.
 */
class AccountEditViewModel(
        override val dependencies: Dependencies,
        override val model: AccountFormModel,
        override val bindings: AccountFormBindings<StackLayoutComponent>
) : AccountFormViewModel<Any, AccountEditViewModel.Dependencies, StackLayoutComponent>(editForm(dependencies), model.values, bindings, dependencies.mainThread) {

    /**
     * mainThread is the Scheduler qualified by the name mainThread, and it is also the scheduler
     * passed to the base constructor.
     */
    class Dependencies @Inject constructor(
            val resources: Resources,
            val accountManager: AccountManager,
            @param:Named("mainThread") val mainThread: Scheduler,
            val countriesApiController: CountriesApiController,
            val storefrontApiController: StorefrontApiController,
            val extensionPoint: AccountEditFormExtensionPoint,
            val extensionManager: ExtensionManager<AccountEditFormExtensionPoint, AccountEditFormExtension>,
            val analyticsTracker: AnalyticsTracker
    )

    /** The inputs: the account's own fields, then those the extensions added. */
    private val inputs = INPUTS + dependencies.extensionPoint.rawInputFields.map {
        /**
         * An extension input gets 0 as its label resource and supplies its own title and input
         * type from the extension item.
         */
        AccountFormComponent.Input(it.key, 0, it.item.inputType, it.item.title)
    }

    /**
     * Passes null instead of an introduction text.
     */
    override fun component(): Observable<StackLayoutComponent> =
            formComponent(dependencies.resources, null, inputs, dependencies.resources.getString(R.string.accounts_edit_submit_button))

    /**
     * All raw values, including those of extension fields, go to updateAccount as one map. The
     * save event is recorded before the call.
     */
    override fun onSubmit(state: Form<Any>.State): Completable {
        dependencies.analyticsTracker.eventAccountEditSaveTapped()
        return dependencies.accountManager.updateAccount(state.rawValues)
                .closingOnComplete()
    }

    /**
     * Any error returns the same resource text, and nothing is tracked or reported.
     */
    override fun onSubmitFailed(error: Throwable): String =
            dependencies.resources.getString(R.string.accounts_edit_failed)

    companion object {
        // This is a plain key rather than one of the extension point's keys, but the validator
        // lookup in editForm still uses it.
        private const val HOUSE_NUMBER = "houseNumber"
        // NAME and ADDRESS are InputType bit sets: the text class plus the person-name or
        // postal-address variation, each with word capitalisation.
        private const val NAME = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        private const val ADDRESS = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS or InputType.TYPE_TEXT_FLAG_CAP_WORDS

        // The order of this list sets both the order of the default inputs handed to formComponent
        // and the field order editForm builds.
        private val INPUTS = listOf(
                AccountFormComponent.Input(AccountEditFormExtensionPoint.FIRST_NAME_FIELD_KEY, R.string.form_firstName, NAME),
                AccountFormComponent.Input(AccountEditFormExtensionPoint.LAST_NAME_FIELD_KEY, R.string.form_lastName, NAME),
                AccountFormComponent.Input(AccountEditFormExtensionPoint.STREET_FIELD_KEY, R.string.form_street, ADDRESS),
                AccountFormComponent.Input(HOUSE_NUMBER, R.string.form_house_number, InputType.TYPE_CLASS_TEXT),
                AccountFormComponent.Input(AccountEditFormExtensionPoint.HOUSE_NUMBER_ADDITION_FIELD_KEY, R.string.form_house_number_addition, InputType.TYPE_CLASS_TEXT),
                AccountFormComponent.Input(AccountEditFormExtensionPoint.POSTAL_CODE_FIELD_KEY, R.string.form_postal_code, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS),
                AccountFormComponent.Input(AccountEditFormExtensionPoint.CITY_FIELD_KEY, R.string.form_city, ADDRESS),
                AccountFormComponent.Input(AccountEditFormExtensionPoint.TELEPHONE_FIELD_KEY, R.string.form_phoneNumber, InputType.TYPE_CLASS_PHONE)
        )

        /**
         * The extensions are installed into the point first, so their validators replace the
         * defaults and their fields are part of the form.
         */
        private fun editForm(dependencies: Dependencies): Form<Any> {
            // Extensions are loaded again on every view model construction, before any validator
            // or raw field is read.
            dependencies.extensionManager.loadExtensions(dependencies.extensionPoint)
            val fields = LinkedHashMap<String, Field>()
            // For each input, ValidationManager's default validator for its key is offered to the
            // point, which returns the validator the field gets.
            INPUTS.forEach { input ->
                fields[input.key] = Field(input.key, dependencies.extensionPoint.validator(input.key, ValidationManager.validatorFor(input.key)), Field.NO_ERROR_MESSAGE)
            }
            // Raw fields come after the eight inputs. One whose key matches an input replaces that
            // field's validator and message but keeps its position.
            dependencies.extensionPoint.rawInputFields.forEach { fields[it.key] = Field(it.key, it.validator, it.errorMessage) }
            // The form's type argument is Any, so submitted values are read from rawValues and not
            // from a typed model.
            return Form(Any::class.java, fields)
        }
    }
}
