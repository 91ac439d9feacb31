/*
 * Builds an AccountManager on real stores and API scopes, with every HTTP call answered locally by
 * one interceptor, and checks which account is in effect as accounts are activated, logged out or
 * expire. The clock is the mutable now field, handed out as a lambda, so token expiry is measured
 * against 1000. Each test stores the nl storefront key and loads the storefront before any account
 * work; the interceptor answers that load with an id of nl. All schedulers are trampolines, so
 * each call has finished by the time it returns.
 */
package com.solletix.core.library.accounts

import com.google.firebase.perf.metrics.Trace
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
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
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.solletix.core.library.stores.TestStoreConfiguration

@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val configuration = TestStoreConfiguration()
    private val apiResources = ApiResources(ApiUrlBuilder(configuration), Endpoints())
    /**
     * A crash reporter that ignores whatever it is given.
     */
    private val crashReporter = CrashReporter { }
    /**
     * Builds a Trace named by the type directly for each request.
     */
    private val performanceTracker = object : PerformanceTracker {
        override fun newTrace(traceType: String) = Trace(traceType)
    }
    private val preferences = AndroidPreferences(app, "test.package")
    private val securePreferences = AndroidSecurePreferences.create(app, "test.package", crashReporter)
    private val dao = TestAccountDAO()
    /**
     * Only the account DAO is backed; the other two throw, so any use of them during these flows
     * fails the test.
     */
    private val database = object : Database {
        override fun userProductListDao(): RoomUserProductListDAO = throw UnsupportedOperationException()
        override fun accountDao() = dao
        override fun cartDao(): CartDAO = throw UnsupportedOperationException()
    }
    /**
     * The clock every time-aware part reads; a token expiring at 500 is already past at 1000.
     */
    private var now = 1_000L

    /** Answers the storefront request, then the visitor id request, and records them. */
    private val requests = mutableListOf<Request>()
    /**
     * A path ending in visitor_id gets the visitor id v-1; every other request, the storefront
     * load included, gets an id of nl. Each reply is a 200 with the message local.
     */
    private val answer = Interceptor { chain ->
        requests += chain.request()
        val body = if (chain.request().url.encodedPath.endsWith("visitor_id")) """{"visitor_id": "v-1"}""" else """{"id": "nl"}"""
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("local")
            .body(body.toResponseBody()).build()
    }
    /**
     * Every scope and controller below shares this one client, so all their requests pass the
     * interceptor and land in requests.
     */
    private val global = GlobalScope(OkHttpClient.Builder().addInterceptor(answer).build(), apiResources, configuration,
        DummyDeveloperPreferences(), crashReporter, performanceTracker)
    private val storefrontApiController = StorefrontApiController(global,
        AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app)), Schedulers.trampoline(),
        DummyDeveloperPreferences(), crashReporter, preferences)
    private val storefrontScopeFactory = StorefrontScope.Factory(apiResources, storefrontApiController, Schedulers.trampoline(), crashReporter, performanceTracker)
    private val store = AccountStore(database, securePreferences)
    /**
     * The { now } lambda is the manager's clock, shared with the tokens made in signedIn.
     */
    private val accountManager = AccountManager(store, global, storefrontScopeFactory, storefrontApiController, configuration,
        Schedulers.trampoline(), securePreferences, { now }, crashReporter, preferences, ProfileImageManager(app))

    /**
     * A stub account nl/ann holding a token; a null expiresAt gives a token with no expiry, and
     * the token reads the same now.
     */
    private fun signedIn(expiresAt: Long?): RoomAccount =
        RoomAccount.createAccountStub(Account.AccountId("nl", "ann"))
            .updateToken(Token("access", "refresh", "Bearer", null, expiresAt) { now })

    @Test
    fun guestIsInEffectUntilAnAccountIsActiveAndLogoutBringsTheGuestBack() {
        preferences.putString("key_storefront", "nl")
        storefrontApiController.loadStorefront().blockingFirst()
        // Subscribed before any change, so values().last() always shows the account in effect
        // after the latest step.
        val effective = accountManager.effectiveAccount().test()
        assertTrue(effective.values().last().isGuest)

        // Activating a stored account makes it the effective one in place of the guest; the cart
        // id is set afterwards on the same account id.
        store.activate(signedIn(expiresAt = null))
        accountManager.updateCartId(accountId = Account.AccountId("nl", "ann"), cartId = "c-9")
        val ann = effective.values().last()
        assertEquals("ann", ann.handle)
        assertEquals("c-9", ann.cartId)
        assertEquals("access", ann.token!!.accessToken)
        // the token is kept out of the database rows
        assertNull(dao.accounts.first { it.handle == "ann" }.roomToken)

        // session requests of a signed-in account carry its token
        val api = ApiService(global, storefrontScopeFactory,
            SessionScope.Factory(accountManager, apiResources, Schedulers.trampoline(), crashReporter, performanceTracker))
        // startSession makes the visitor id request through ApiService; the interceptor's answer
        // v-1 becomes latestVisitorId.
        VisitorManager(accountManager, store, api, Schedulers.trampoline()).apply { startSession() }.also {
            assertEquals("v-1", it.latestVisitorId)
        }
        // The visitor id request is the last one made, so its headers show what session requests
        // carry.
        val visitorRequest = requests.last()
        assertEquals("Bearer access", visitorRequest.header("Authorization"))
        assertEquals("nl", visitorRequest.header("X-Storefront"))

        // After logout the guest is back, while the stored account keeps its row (the !! requires
        // it) and only loses its token.
        accountManager.logout(Account.AccountId("nl", "ann"))
        assertTrue(effective.values().last().isGuest)
        assertNull(store.account(Account.AccountId("nl", "ann"))!!.token)
    }

    @Test
    fun expiredTokenEndsTheSession() {
        preferences.putString("key_storefront", "nl")
        storefrontApiController.loadStorefront().blockingFirst()
        store.activate(signedIn(expiresAt = 500L))

        // With now at 1000 and the expiry at 500, starting the session finds the token expired,
        // and the guest becomes the effective account.
        accountManager.startSession()

        assertTrue(accountManager.effectiveAccount().blockingFirst().isGuest)
    }
}
