/*
 * Exercises the storefront picker against a complete in-process API stack whose HTTP answers come
 * from an interceptor, with accounts kept in an in-memory DAO. The fields build the stack in
 * dependency order: configuration and URL resources, a global scope over the intercepted client,
 * the storefront controller, the account store and manager, and finally the API service. picker()
 * stores nl as the chosen storefront and loads it before building the view model, whose inputs are
 * four subjects. Each test subscribes to outputs, idles the main looper, then feeds item and done
 * clicks and checks preferences and navigation requests.
 */
package com.solletix.core.viewmodels

import android.os.Looper
import com.google.firebase.perf.metrics.Trace
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.accounts.AccountStore
import com.solletix.core.library.analytics.PerformanceTracker
import com.solletix.core.library.api.ApiResources
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.api.ApiUrlBuilder
import com.solletix.core.library.api.Endpoints
import com.solletix.core.library.api.GlobalScope
import com.solletix.core.library.api.SessionScope
import com.solletix.core.library.api.StorefrontScope
import com.solletix.core.library.encryption.AndroidSecurePreferences
import com.solletix.core.library.preferences.AndroidPreferences
import com.solletix.core.library.preferences.DummyDeveloperPreferences
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.library.room.Database
import com.solletix.core.library.room.daos.CartDAO
import com.solletix.core.library.room.daos.RoomUserProductListDAO
import com.solletix.core.library.room.daos.mocks.TestAccountDAO
import com.solletix.core.library.room.entities.account.RoomAccount
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.library.util.ProfileImageManager
import com.solletix.core.models.accounts.Account
import com.solletix.core.models.accounts.Token
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ConfirmationDialogRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.RelaunchNavigationRequest
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.solletix.core.library.stores.TestStoreConfiguration

@RunWith(RobolectricTestRunner::class)
class StorefrontPickerViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val configuration = TestStoreConfiguration()
    private val apiResources = ApiResources(ApiUrlBuilder(configuration), Endpoints())
    /**
     * Crash reports are dropped in these tests.
     */
    private val crashReporter = CrashReporter { }
    /**
     * Each trace request gets a new Firebase Trace carrying the requested name.
     */
    private val performanceTracker = object : PerformanceTracker {
        override fun newTrace(traceType: String) = Trace(traceType)
    }
    private val preferences = AndroidPreferences(app, "test.package")
    private val securePreferences = AndroidSecurePreferences.create(app, "test.package", crashReporter)
    /**
     * The second test activates a signed-in account through the store that uses this DAO.
     */
    private val dao = TestAccountDAO()
    /**
     * Only accountDao works; the other DAOs throw, so any path that reaches product lists or the
     * cart fails the test.
     */
    private val database = object : Database {
        override fun userProductListDao(): RoomUserProductListDAO = throw UnsupportedOperationException()
        override fun accountDao() = dao
        override fun cartDao(): CartDAO = throw UnsupportedOperationException()
    }
    /**
     * Answers every request locally. Paths ending in "storefronts" get two storefronts, nl for NL
     * and BE and de for DE, with fallback "int". Every other path gets an nl storefront configured
     * for NL.
     */
    private val answer = Interceptor { chain ->
        val body = if (chain.request().url.encodedPath.endsWith("storefronts"))
            """{"storefronts": [{"id": "nl", "language": "nl", "countries": ["NL", "BE"]},
               {"id": "de", "language": "de", "countries": ["DE"]}], "fallback": "int"}"""
        else """{"id": "nl", "configuration": {"country": "NL"}}"""
        // The response is built from the request itself with code 200, so no network is used.
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("local")
            .body(body.toResponseBody()).build()
    }
    private val global = GlobalScope(OkHttpClient.Builder().addInterceptor(answer).build(), apiResources, configuration,
        DummyDeveloperPreferences(), crashReporter, performanceTracker)
    private val resources = AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app))
    private val storefrontApiController = StorefrontApiController(global, resources, Schedulers.trampoline(),
        DummyDeveloperPreferences(), crashReporter, preferences)
    private val storefrontScopeFactory = StorefrontScope.Factory(apiResources, storefrontApiController, Schedulers.trampoline(), crashReporter, performanceTracker)
    private val store = AccountStore(database, securePreferences)
    /**
     * The time supplier always returns 0.
     */
    private val accountManager = AccountManager(store, global, storefrontScopeFactory, storefrontApiController, configuration,
        Schedulers.trampoline(), securePreferences, { 0L }, crashReporter, preferences, ProfileImageManager(app))
    private val apiService = ApiService(global, storefrontScopeFactory,
        SessionScope.Factory(accountManager, apiResources, Schedulers.trampoline(), crashReporter, performanceTracker))

    /**
     * Inputs to the picker, fed by the tests: toolbar clicks, tapped row index, done clicks and
     * confirmation dialog models.
     */
    private val toolbarClicks = PublishSubject.create<Any>()
    private val itemClicks = PublishSubject.create<Int>()
    private val doneClicks = PublishSubject.create<Unit>()
    private val dialogs = PublishSubject.create<ConfirmationDialogViewModel>()

    private fun picker(): StorefrontPickerViewModel {
        // Chooses nl and loads it before the view model is built, so the picker starts with nl as
        // the current storefront.
        preferences.putString("key_storefront", "nl")
        storefrontApiController.loadStorefront().blockingFirst()
        return StorefrontPickerViewModel(
            StorefrontPickerViewModel.Dependencies(storefrontApiController, apiService, preferences, accountManager, resources),
            Unit,
            StorefrontPickerViewModel.Bindings(toolbarClicks, itemClicks, doneClicks, dialogs)
        ) { Unit }
    }

    /**
     * Runs the tasks queued on the Robolectric main looper; the tests call it after subscribing so
     * the rows exist before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun countriesAreListedAndAGuestIsSentBackOrRelaunched() {
        val picker = picker()
        picker.collectionChanges().test()
        val requests = picker.navigationRequests().test()
        idle()

        // the fallback row first, then one row per storefront country
        assertEquals(4, picker.objectCount)
        assertEquals("int", picker.getObject(0).getId())
        // Two nl countries plus one de country plus the fallback give the four rows: row 1 is
        // nl/NL, row 2 nl/BE and row 3 de/DE, and row 1 starts selected.
        assertEquals(listOf("nl", "nl", "de"), (1..3).map { picker.getObject(it).getId() })
        assertTrue(picker.getObject(1).isSelected())

        // another country of the current storefront: kept, and back
        itemClicks.onNext(2)
        // Row 2 keeps the nl storefront, so only the country preference changes, to BE, and a back
        // request follows; row 1 is no longer selected.
        doneClicks.onNext(Unit)
        assertTrue(requests.values().last() is BackRequest)
        assertEquals("BE", preferences.getString("key_storefront_country"))
        assertTrue(!picker.getObject(1).isSelected())

        // another storefront: kept, and the app starts again
        itemClicks.onNext(3)
        // Row 3 changes the storefront preference to de and ends with a relaunch request.
        doneClicks.onNext(Unit)
        assertTrue(requests.values().last() is RelaunchNavigationRequest)
        assertEquals("de", preferences.getString("key_storefront"))
        // After the switch, the controller reports a pending storefront.
        assertTrue(storefrontApiController.isStorefrontPending())
    }

    @Test
    fun aSignedInUserConfirmsBeforeBeingLoggedOutAndRelaunched() {
        val picker = picker()
        // Activates a signed-in nl account with a bearer token before the first idle, so the
        // switch below needs confirmation.
        store.activate(RoomAccount.createAccountStub(Account.AccountId("nl", "ann"))
            .updateToken(Token("access", null, "Bearer", null, null) { 0L }))
        picker.collectionChanges().test()
        val dialogRequests = picker.onShowConfirmationDialog().test()
        val requests = picker.navigationRequests().test()
        idle()
        // The picker receives its confirmation dialog model through the dialogs input; confirming
        // that model below completes the switch.
        val dialog = ConfirmationDialogViewModel(resources)
        dialogs.onNext(dialog)

        itemClicks.onNext(3)
        doneClicks.onNext(Unit)
        // While signed in, choosing de only asks for confirmation: one dialog request, no
        // navigation, and the storefront is still nl.
        assertEquals(1, dialogRequests.values().size)
        assertTrue(dialogRequests.values()[0] is ConfirmationDialogRequest)
        assertEquals(0, requests.values().size)
        assertEquals("nl", preferences.getString("key_storefront"))

        // Confirming relaunches with de stored, and the effective account is now a guest.
        dialog.confirm()
        assertTrue(requests.values().last() is RelaunchNavigationRequest)
        assertEquals("de", preferences.getString("key_storefront"))
        assertTrue(accountManager.effectiveAccount().blockingFirst().isGuest)
    }
}
