package com.solletix.core.viewmodels.accounts

import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.extensions.SsoMethodExtension
import com.solletix.core.extensions.SsoMethodExtensionPoint
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.extensions.ExtensionProvider
import com.solletix.core.library.resources.AndroidResources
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
class AccountLoginViewModelTest {

    @Test
    fun aValidLoginIsSubmittedAndItsFailureIsToldToTheUser() {
        val app = RuntimeEnvironment.getApplication()
        val api = TestApi(TestApi.STOREFRONT, 401)
        api.storefrontApiController.loadStorefront().blockingFirst()
        val resources = AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app))
        val events = mutableListOf<String>()
        val host = AccountFormTestHost<StackLayoutComponent>()
        val social = SocialLoginViewModel.Dependencies(api.accountManager, api.storefrontApiController, Schedulers.trampoline(),
            CrashReporter { throw it }, ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>(ExtensionProvider { emptyList() }))
        val viewModel = AccountLoginViewModel(
            AccountLoginViewModel.Dependencies(resources, api.accountManager, recordingTracker(events), social, Schedulers.trampoline()),
            AccountFormModel(),
            AccountFormBindings(host, Observable.never())
        )
        val messages = viewModel.messages().test()

        host.tap() // nothing typed: not submitted
        host.type("email", "ann@example.org")
        host.type("password", "secret")
        host.tap()

        // The API refuses the token: the login fails.
        assertEquals(listOf("eventAccountLoginSubmitted", "eventAccountLoginFailed"), events)
        messages.assertValues(app.getString(com.solletix.core.R.string.accounts_login_failed))
    }
}
