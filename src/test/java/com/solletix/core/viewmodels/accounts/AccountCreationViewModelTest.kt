/*
 * Drives the account creation form through a test host that types into fields and taps components,
 * then checks validation, the terms link and the login link. The view model is built with no form
 * or sign-on extensions and a tracker that appends event names to events. The host serves as the
 * form bindings. The component tree and the navigation requests are subscribed before any input,
 * so each change is captured. After the first tap, the latest tree is flattened to find the text
 * inputs that show errors.
 */
package com.solletix.core.viewmodels.accounts

import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.extensions.SsoMethodExtension
import com.solletix.core.extensions.SsoMethodExtensionPoint
import com.solletix.core.extensions.forms.AccountCreationFormExtension
import com.solletix.core.extensions.forms.AccountCreationFormExtensionPoint
import com.solletix.core.library.components.specs.ScrollComponent
import com.solletix.core.library.components.specs.TextInputComponent
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.extensions.ExtensionProvider
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.repositories.TestApi
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.helpers.navigationrequests.IntentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.fragments.accounts.AccountLoginFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountCreationViewModelTest {

    @Test
    fun theFormShowsItsErrorsAndTheTermsLinkOpensTheTerms() {
        val app = RuntimeEnvironment.getApplication()
        val api = TestApi("{}")
        val resources = AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app))
        // Any reported crash is rethrown and fails the test.
        val crashReporter = CrashReporter { throw it }
        val events = mutableListOf<String>()
        val host = AccountFormTestHost<ScrollComponent>()
        // Social login gets an extension provider that returns an empty list.
        val social = SocialLoginViewModel.Dependencies(api.accountManager, api.storefrontApiController, Schedulers.trampoline(),
            crashReporter, ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>(ExtensionProvider { emptyList() }))
        val viewModel = AccountCreationViewModel(
            AccountCreationViewModel.Dependencies(resources, api.accountManager, api.configuration, recordingTracker(events),
                AccountCreationFormExtensionPoint(resources, api.storefrontApiController, crashReporter, api.configuration),
                ExtensionManager<AccountCreationFormExtensionPoint, AccountCreationFormExtension>(ExtensionProvider { emptyList() }),
                social, crashReporter),
            AccountFormModel(),
            AccountFormBindings(host, Observable.never())
        )
        val components = viewModel.component().test()
        val navigation = viewModel.navigationRequests().test()

        host.type("firstName", "Ann")
        host.type("email", "not an address")
        host.type("password", "short")
        // The errors checked below appear after this tap, and no event is recorded for it.
        host.tap()

        // Keeps the text inputs that show an error: lastName was never typed, "not an address" is
        // rejected as an email and "short" as a password, while firstName passes.
        val wrong = components.values().last().flatten().filterIsInstance<TextInputComponent>()
            .filter { it.error != null }.map { it.identifier }
        assertEquals(listOf("lastName", "email", "password"), wrong)

        // A wrong form is not submitted.
        assertEquals(emptyList<String>(), events)

        // Tapping the terms label gives one intent request whose data is the terms URL string
        // resource.
        host.tap("AccountCreationComponent::termsAndConditionsLabelId")
        val intent = (navigation.values().single() as IntentNavigationRequest).getIntent(app)
        assertEquals(app.getString(com.solletix.core.R.string.accounts_terms_and_conditions_url), intent.dataString)

        // The login button opens the login fragment, and its tap event is the last one recorded.
        host.tap("AccountCreationComponent::loginButtonId")
        assertTrue((navigation.values().last() as ContentNavigationRequest).fragment is AccountLoginFragment)
        assertEquals("eventAccountCreateAccountLoginButtonTapped", events.last())
    }
}
