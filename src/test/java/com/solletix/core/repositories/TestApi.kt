/*
 * Builds the app's API stack for Robolectric tests over an OkHttp client whose only interceptor
 * answers every request in memory and records it. The properties are built top to bottom, each
 * from those above it. The global scope feeds the storefront controller, which with the in-memory
 * Room database feeds the account manager and then the API service. The init block runs after all
 * of them and selects and loads the storefront. All schedulers are trampolines, so observable
 * chains run on the calling thread, and the factory methods join repositories, carts and
 * datasources on this shared stack.
 */
package com.solletix.core.repositories

import androidx.room.Room
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.cart.CartServerOperation
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory
import com.solletix.core.library.wishlist.UserWishListDataController
import com.solletix.core.models.cart.ProductCartItem
import com.solletix.core.models.cart.VoucherCartItem
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.Proxy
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
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.encryption.AndroidSecurePreferences
import com.solletix.core.library.preferences.AndroidPreferences
import com.solletix.core.library.preferences.DummyDeveloperPreferences
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.library.room.AppDatabase
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.library.util.ProfileImageManager
import com.solletix.core.util.CrashReporter
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.robolectric.RuntimeEnvironment
import com.solletix.core.library.stores.TestStoreConfiguration

/**
 * The app's API classes over an HTTP client whose requests are answered locally: by path, else
 * with the default answer. The storefront "nl" (colour changes the look) is loaded first.
 */
class TestApi(body: String, code: Int = 200, byPath: Map<String, Pair<Int, String>> = emptyMap()) {
    private val app = RuntimeEnvironment.getApplication()
    val configuration = TestStoreConfiguration()
    /**
     * Every request path, in the order the interceptor saw it. Like requests below, it is never
     * cleared, so it also holds whatever the init block's storefront load requested.
     */
    val paths = mutableListOf<String>()
    val requests = mutableListOf<Request>()
    /**
     * Added as an application interceptor that never calls chain.proceed, so no request leaves the
     * process; the response is built here with the request attached and a fixed message.
     */
    private val answer = Interceptor { chain ->
        val path = chain.request().url.encodedPath
        paths += path
        requests += chain.request()
        // An exact encodedPath key of byPath wins, then any path containing "storefront" gets 200
        // with STOREFRONT, else the constructor's code and body. With byPath holding only
        // "/v4/products/belt", that path gets its JSON while "/v4/products/cap" gets the default;
        // keys are not prefixes, so "/v4/products/belt/x" also falls through.
        val (status, text) = byPath[path]
            ?: if (path.contains("storefront")) 200 to STOREFRONT else code to body
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
            .code(status).message("local").body(text.toResponseBody()).build()
    }
    /**
     * Rethrows whatever is reported, so an error any component hands to the reporter surfaces as
     * an exception in the test.
     */
    private val crashReporter = CrashReporter { throw it }
    val performanceTracker = object : PerformanceTracker {
        override fun newTrace(traceType: String) = Trace(traceType)
    }
    private val apiResources = ApiResources(ApiUrlBuilder(configuration), Endpoints())
    val preferences = AndroidPreferences(app, "test.package")
    private val global = GlobalScope(OkHttpClient.Builder().addInterceptor(answer).build(), apiResources, configuration,
        DummyDeveloperPreferences(), crashReporter, performanceTracker)
    /**
     * Trampoline schedulers here and below run work on the subscribing thread at once, which is
     * why blockingFirst in init and the tests' assertions see results without waiting.
     */
    val storefrontApiController = StorefrontApiController(global,
        AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app)), Schedulers.trampoline(),
        DummyDeveloperPreferences(), crashReporter, preferences)
    private val storefrontScopeFactory = StorefrontScope.Factory(apiResources, storefrontApiController, Schedulers.trampoline(), crashReporter, performanceTracker)
    /**
     * A fresh in-memory database per TestApi, so tests share no rows; main-thread queries are
     * allowed because trampoline scheduling runs database work on the test thread.
     */
    val database: AppDatabase = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val securePreferences = AndroidSecurePreferences.create(app, "test.package") { }
    val accountManager = AccountManager(AccountStore(database, securePreferences), global, storefrontScopeFactory, storefrontApiController,
        configuration, Schedulers.trampoline(), securePreferences, { 1_000L }, crashReporter, preferences, ProfileImageManager(app))
    val apiService = ApiService(global, storefrontScopeFactory,
        SessionScope.Factory(accountManager, apiResources, Schedulers.trampoline(), crashReporter, performanceTracker))

    init {
        // Set before the load below, which runs after every property initializer above because
        // Kotlin runs initializers and init blocks in declaration order.
        preferences.putString("key_storefront", "nl")
        // Blocks until the storefront stream's first value, so every TestApi starts with the
        // storefront loaded from the local answer.
        storefrontApiController.loadStorefront().blockingFirst()
    }

    /** The detailed-product datasources as the component joins them, on this API; no favourites. */
    fun detailedProductDatasourceFactory(core: DataCore, parser: ProductParser,
                                         products: ProductRepository = productRepository(core, parser)): DetailedProductDatasourceFactory {
        val trampoline = Schedulers.trampoline()
        val carts = cartCoordinatorFactory(core, products)
        // Every call on this proxy returns an Observable of false, whatever the method.
        val wishList = Proxy.newProxyInstance(UserWishListDataController::class.java.classLoader,
            arrayOf(UserWishListDataController::class.java)) { _, _, _ -> Observable.just(false) } as UserWishListDataController
        // The products repository passed in, or made by default, is the one given to the carts,
        // the user lists and the factory, so they share it.
        return DetailedProductDatasourceFactory(ProductSelectionRepository(apiService, core, parser, trampoline, performanceTracker, accountManager),
            products, crashReporter, carts, UserProductListRepository(database, products),
            RelatedProductsRepository(core, trampoline, apiService, crashReporter, parser, accountManager), wishList)
    }

    /** The carts as the component joins them, on this API. */
    fun cartCoordinatorFactory(core: DataCore, products: ProductRepository): CartCoordinator.Factory {
        val trampoline = Schedulers.trampoline()
        val configurators = ProductConfiguratorFactory(core, products, configuration,
            LastSelectedSizeStorage(preferences, configuration, storefrontApiController, crashReporter), storefrontApiController, crashReporter)
        // Every call on this tracker proxy returns null.
        val tracker = Proxy.newProxyInstance(AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        return CartCoordinator.Factory(database, trampoline, ProductCartItem.Factory(database, products, configurators, trampoline),
            VoucherCartItem.Factory(database, trampoline), CartServerOperation.Factory(apiService, database, trampoline), accountManager, tracker, crashReporter)
    }

    /**
     * Builds a new repository on each call; callers that need one shared instance keep the result.
     */
    fun productRepository(core: DataCore, parser: ProductParser) = ProductRepository(apiService, core, parser,
        Schedulers.trampoline(), Schedulers.trampoline(), performanceTracker, crashReporter, accountManager)

    companion object {
        const val STOREFRONT = """{"id": "nl", "configuration": {"appearance_affecting_attributes": ["color"]}}"""
    }
}
