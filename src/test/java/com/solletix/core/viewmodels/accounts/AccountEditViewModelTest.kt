/*
 * Drives the account edit form end to end under Robolectric. A test host feeds typed values and a
 * submit tap into an AccountEditViewModel built with the store's own form extension. The test then
 * reads the last component tree the view model emitted to see which text inputs carry an error.
 * Trampoline schedulers keep every step synchronous, so the tree and the recorded analytics calls
 * can be checked right after the tap, and the crash reporter rethrows so that any reported failure
 * fails the test.
 */
package com.solletix.core.viewmodels.accounts

import com.ralrolia.solletix.app.extensions.DenhamFormExtension
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.extensions.forms.AccountEditFormExtension
import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.components.specs.TextInputComponent
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.extensions.ExtensionProvider
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.library.stores.CountriesApiController
import com.solletix.core.repositories.TestApi
import com.solletix.core.util.CrashReporter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountEditViewModelTest {

    @Test
    fun theStoresValidatorsDecideWhichFieldsAreWrong() {
        val app = RuntimeEnvironment.getApplication()
        val api = TestApi("{}")
        val resources = AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app))
        // The extension point gets the resources and configuration the store's form extension
        // builds on; its crash reporter rethrows like the one above.
        val extensionPoint = AccountEditFormExtensionPoint(resources, CrashReporter { throw it }, api.configuration)
        // The store's form extension, as the store configuration gives it.
        val extensions = ExtensionManager<AccountEditFormExtensionPoint, AccountEditFormExtension>(ExtensionProvider { listOf(DenhamFormExtension()) })
        val events = mutableListOf<String>()
        // The host is the only source of form events the bindings see, so typing and tapping on it
        // is how the test fills and submits the form.
        val host = AccountFormTestHost<StackLayoutComponent>()
        val viewModel = AccountEditViewModel(
            AccountEditViewModel.Dependencies(resources, api.accountManager, Schedulers.trampoline(),
                CountriesApiController(api.apiService, api.storefrontApiController, Schedulers.trampoline()),
                api.storefrontApiController, extensionPoint, extensions, recordingTracker(events)),
            AccountFormModel(),
            AccountFormBindings(host, Observable.never())
        )
        // Subscribing before any input records every tree the view model emits, so the last value
        // reflects the state after the tap.
        val components = viewModel.component().test()

        // A digit is no letter of a name for the store; the telephone is optional for it.
        mapOf("firstName" to "R2", "lastName" to "Smith", "street" to "Main Street", "houseNumber" to "1",
            "postalCode" to "1011 AB", "city" to "Amsterdam").forEach { (key, value) -> host.type(key, value) }
        // tap() defaults to the form's submit button id, which is the event that asks the view
        // model to validate.
        host.tap()

        // Flattening walks the whole tree depth first, so inputs nested inside stack layouts are
        // checked too; each identifier matches a key typed above.
        val wrong = components.values().last().flatten().filterIsInstance<TextInputComponent>()
            .filter { it.error != null }.map { it.identifier }
        // Comparing the whole list also pins that no other field, including the telephone left
        // empty, is flagged.
        assertEquals(listOf("firstName"), wrong)
        // A wrong form is not saved.
        assertEquals(emptyList<String>(), events)
    }
}
