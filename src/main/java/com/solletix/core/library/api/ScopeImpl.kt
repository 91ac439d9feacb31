/*
 * Turns API calls into cold Rx streams. Each public getter builds its request from ApiResources
 * and hands it either to model(), which reads it into a JSON model class, or to json(), which
 * keeps the raw Gson tree. Both go through send(), which passes the request through prepare()
 * before it creates the HTTP subscription on the shared client. A subclass that overrides
 * prepare() therefore changes the headers of every call here at once. The response is parsed
 * inside the HttpResponseMapper lambda and closed there as soon as parsing ends.
 */
package com.solletix.core.library.api

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.solletix.core.jsonmodels.Availability
import com.solletix.core.jsonmodels.Checkout_config
import com.solletix.core.jsonmodels.Content_page_item
import com.solletix.core.jsonmodels.Country
import com.solletix.core.jsonmodels.Detailed_product
import com.solletix.core.jsonmodels.Order_detail
import com.solletix.core.jsonmodels.Orders
import com.solletix.core.jsonmodels.Product_related
import com.solletix.core.jsonmodels.Store
import com.solletix.core.jsonmodels.Store_availability
import com.solletix.core.jsonmodels.Store_tag
import com.solletix.core.jsonmodels.Storefronts
import com.solletix.core.jsonmodels.Stories
import com.solletix.core.library.productselections.ProductSelection
import com.solletix.core.library.reactive.helpers.HttpResponseMapper
import com.solletix.core.models.lookbooks.Lookbook
import com.solletix.core.library.reactive.helpers.RequestOnSubscribe
import com.solletix.core.viewmodels.navigation.StoreListViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.lang.reflect.Type

/**
 * Sends the API's requests through the app's HTTP client and reads the JSON responses into the
 * API's JSON models. Each subscription sends its request once; an HTTP error status arrives as
 * [RequestOnSubscribe.HttpErrorThrowable].
 */
open class ScopeImpl(
    protected val httpClient: OkHttpClient,
    protected val apiResources: ApiResources
) {
    /**
     * One Gson instance serves every model() call of this scope; Gson instances are thread-safe,
     * so responses parsed on different threads can share it.
     */
    private val gson = Gson()

    fun getStorefronts(): Observable<Storefronts> = model(apiResources.storefronts(), Storefronts::class.java)

    /**
     * The storefront, suggested storefront, category, home wall and product selection answers stay
     * as untyped JsonElement trees, so callers read their fields by name.
     */
    fun getStorefront(id: String): Observable<JsonElement> = json(apiResources.storefront(id))

    fun getSuggestedStorefront(deviceLocale: String, deviceLanguage: String): Observable<JsonElement> =
        json(apiResources.suggestedStorefront(deviceLocale, deviceLanguage))

    /**
     * The list type is built with TypeToken.getParameterized so that Gson creates Country objects
     * for the elements; with a raw List class it would fill the list with generic maps instead.
     */
    fun getCountries(storefrontId: String): Observable<List<Country>> =
        model(apiResources.countries(storefrontId), TypeToken.getParameterized(List::class.java, Country::class.java).type)

    fun getCheckoutConfiguration(): Observable<Checkout_config> =
        model(apiResources.checkoutConfiguration(), Checkout_config::class.java)

    fun getContentPages(): Observable<List<Content_page_item>> =
        model(apiResources.contentPages(), TypeToken.getParameterized(List::class.java, Content_page_item::class.java).type)

    fun getOrders(cursor: String?): Observable<Orders> = model(apiResources.orders(cursor), Orders::class.java)

    fun getOrderDetails(id: String): Observable<Order_detail> =
        model(apiResources.orderDetails(id), Order_detail::class.java)

    fun getStory(id: String): Observable<Stories> = model(apiResources.story(id), Stories::class.java)

    fun getLookbooks(): Observable<List<Lookbook>> =
        model(apiResources.lookbooks(), TypeToken.getParameterized(List::class.java, Lookbook::class.java).type)

    fun getLookbook(id: Int): Observable<Lookbook> = model(apiResources.lookbook(id), Lookbook::class.java)

    fun getStores(query: String?): Observable<List<Store>> =
        model(apiResources.stores(query), TypeToken.getParameterized(List::class.java, Store::class.java).type)

    /**
     * This overload parses into the same list type as the one-argument overload; only the request
     * differs, and nearby is passed on to ApiResources as given, null included.
     */
    fun getStores(query: String?, nearby: StoreListViewModel.NearbyStoreParams?): Observable<List<Store>> =
        model(apiResources.stores(query, nearby), TypeToken.getParameterized(List::class.java, Store::class.java).type)

    fun getAvailableStoreTags(query: String?): Observable<List<Store_tag>> =
        model(apiResources.storeTags(query), TypeToken.getParameterized(List::class.java, Store_tag::class.java).type)

    fun getProduct(productId: String): Observable<Detailed_product> =
        model(apiResources.product(productId), Detailed_product::class.java)

    fun getProductAvailability(productId: String): Observable<List<Availability>> =
        model(apiResources.productAvailability(productId), TypeToken.getParameterized(List::class.java, Availability::class.java).type)

    fun getRelatedProducts(productId: String): Observable<Product_related> =
        model(apiResources.relatedProducts(productId), Product_related::class.java)

    fun getStoreAvailability(productId: String): Observable<List<Store_availability>> =
        model(apiResources.storeAvailability(productId), TypeToken.getParameterized(List::class.java, Store_availability::class.java).type)

    fun getCategory(id: String?): Observable<JsonElement> = json(apiResources.category(id))

    fun getHomeWall(previewId: String?): Observable<JsonElement> = json(apiResources.homeWall(previewId))

    /** A page of the products [selection] chooses. */
    fun getProductSelection(selection: ProductSelection, offset: Int, limit: Int): Observable<JsonElement> =
        json(apiResources.productSelection({ selection.buildApiUrl(apiResources.endpoints, it) }, offset, limit))

    /** Sends a payload of analytics events; completes when the server took it. */
    fun postEvents(payloadJson: String): Completable =
        send(apiResources.events(payloadJson)).doOnNext { it.close() }.ignoreElements()

    /**
     * Because the HTTP call sits inside flatMap over prepare(), an error from prepare() ends the
     * stream before anything is sent. Each request that prepare() emits becomes its own HTTP call.
     */
    protected fun send(request: Request): Observable<Response> =
        prepare(request).flatMap { Observable.create(RequestOnSubscribe(httpClient, it)) }

    /**
     * The request as this scope sends it; scopes add what identifies them (storefront, session).
     */
    protected open fun prepare(request: Request): Observable<Request> = Observable.just(request)

    /**
     * Response.use closes the response, and with it the body stream, once the tree is read, also
     * when parsing throws.
     */
    protected fun json(request: Request): Observable<JsonElement> =
        send(request).lift(HttpResponseMapper(JsonElement::class.java) { response ->
            response.use { JsonParser.parseReader(it.body!!.charStream()) }
        })

    /**
     * The cast to Type steers Kotlin to the other overload; without it the call would resolve to
     * this same function and recurse.
     */
    protected fun <T> model(request: Request, type: Class<T>): Observable<T> = model(request, type as Type)

    /**
     * HttpResponseMapper takes a Class, and a parameterized Type such as List<Country> has none.
     * The mapper is therefore typed as Any, and the parsed value is cast back to T afterwards.
     */
    protected fun <T> model(request: Request, type: Type): Observable<T> =
        send(request).lift(HttpResponseMapper(Any::class.java) { response ->
            response.use { gson.fromJson<T>(it.body!!.charStream(), type) as Any }
        }).map {
            // T is erased at runtime, so this cast checks nothing; a value of the wrong type only
            // fails with ClassCastException where the caller uses it.
            @Suppress("UNCHECKED_CAST")
            it as T
        }
}
