/*
 * Tests the account tab. AccountContainerViewModel routes a tab selection to the main account
 * screen, and AccountsMainViewModel switches its rows, account name and navigation requests as the
 * account manager moves from guest to signed-in customer and back. One shared TestApi backs every
 * collaborator, so activating an account in its database is what the view model observes. Every
 * scheduler is a trampoline and every error handler rethrows, so each change is visible at once
 * and any reported failure fails the test.
 */
package com.solletix.core.viewmodels.accounts

import com.bumptech.glide.Glide
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.fragments.accounts.AccountLoginFragment
import com.solletix.core.fragments.accounts.AccountsMainFragment
import com.solletix.core.library.accounts.AccountStore
import com.solletix.core.library.analytics.RecordingTracker
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.encryption.AndroidSecurePreferences
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.library.room.entities.account.RoomAccount
import com.solletix.core.library.stores.CountriesApiController
import com.solletix.core.library.util.BrandedMediaManager
import com.solletix.core.library.util.FileManager
import com.solletix.core.library.util.ProfileImageManager
import com.solletix.core.library.util.TopLevelNavigationManager
import com.solletix.core.models.accounts.Account
import com.solletix.core.repositories.LookbookRepository
import com.solletix.core.repositories.TestApi
import com.solletix.core.viewmodels.AvatarViewModel
import com.solletix.core.viewmodels.accounts.AccountsMainViewModel.Row
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountsMainViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val api = TestApi("{}")
    /**
     * The recording tracker's calls are read at the end to confirm the logout tap was tracked.
     */
    private val tracker = RecordingTracker()
    /**
     * The image service is shared by the avatar factory and the branded media manager below.
     */
    private val imageService = ImageService(Glide.get(app), TestResources(app), api.configuration) { throw it }
    /**
     * Collaborators the tests do not need, such as the content pages view model, come from
     * providers that throw, so reaching one by accident fails loudly.
     */
    private val viewModel = AccountsMainViewModel(
        TestResources(app), api.accountManager, Schedulers.trampoline(), Schedulers.trampoline(), { throw it },
        Provider<ContentPagesListViewModel> { throw UnsupportedOperationException() }, api.configuration,
        DenhamStoreTheme(app.resources.displayMetrics, app),
        CountriesApiController(api.apiService, api.storefrontApiController, Schedulers.trampoline()), tracker.tracker,
        AvatarViewModel.Factory(imageService, ProfileImageManager(app)),
        TopLevelNavigationManager(api.storefrontApiController, LookbookRepository(DataCore(), Schedulers.trampoline(), api.apiService) { throw it }, api.configuration),
        BrandedMediaManager(api.apiService, api.preferences, imageService, FileManager(app), Schedulers.trampoline()))

    @Test
    fun accountTabOpensOnTheMainScreen() {
        // The request is a plain tab selection with an empty path; get() assumes the emitted
        // Optional holds an event.
        val event = AccountContainerViewModel(api.accountManager, Schedulers.trampoline())
            .eventForExternalRequest(SelectTabNavigationRequest.INSTANCE, emptyList()).blockingFirst().get()
        assertEquals(NavigationController.Operation.PUSH, event.operation)
        assertTrue(event.fragment is AccountsMainFragment)
    }

    @Test
    fun guestGetsLoginRowsAndASignedInCustomerGetsAccountRowsUntilLoggingOut() {
        // The test observers subscribe before any change, so the last value of each tracks the
        // current state.
        val rows = viewModel.rows.test()
        val banner = viewModel.showsLoyaltyPromoBanner.test()
        val requests = viewModel.navigationRequests().test()
        // A guest sees exactly these four rows, in this order.
        assertEquals(listOf(Row.LOGIN, Row.CREATE_ACCOUNT, Row.SETTINGS, Row.CONTENT_PAGES), rows.values().last())
        assertEquals(false, banner.values().last()) // the store has no loyalty programme

        viewModel.onRowTapped(Row.LOGIN)
        // Tapping the login row is expected to push the login screen as a content navigation
        // request.
        assertTrue((requests.values().last() as ContentNavigationRequest).fragment is AccountLoginFragment)

        val ann = Account.AccountId("nl", "ann")
        // Ann is signed in by activating an account stub in the database the account manager reads
        // and then giving her a cart id. The checks below run straight after, so they rely on
        // these updates reaching the rows synchronously.
        AccountStore(api.database, AndroidSecurePreferences.create(app, "test.package") { }).activate(RoomAccount.createAccountStub(ann))
        api.accountManager.updateCartId(ann, "c-1")
        // Only containment is checked for the signed-in rows, so their order and any extra rows
        // can change without breaking this test.
        assertTrue(rows.values().last().containsAll(listOf(Row.EDIT_ACCOUNT, Row.SETTINGS, Row.LOGOUT)))
        assertTrue(Row.LOGIN !in rows.values().last())
        // The account name is taken from the active account's id.
        assertEquals("ann", viewModel.accountName.blockingFirst().get())

        viewModel.onRowTapped(Row.LOGOUT)
        // After logout the rows are again exactly the guest rows, in the guest order.
        assertEquals(listOf(Row.LOGIN, Row.CREATE_ACCOUNT, Row.SETTINGS, Row.CONTENT_PAGES), rows.values().last())
        // The tracker records calls by method name, so the match is on the name of the logout
        // event.
        assertTrue(tracker.calls.any { it.first == "eventAccountLogoutButtonTapped" })
    }
}
