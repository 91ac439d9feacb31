package com.solletix.core.library.api

import android.net.Uri
import com.google.gson.Gson
import com.solletix.core.library.push.BackInStockNotificationSpec
import com.solletix.core.viewmodels.navigation.StoreListViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The HTTP requests of the API: each resource's address from [Endpoints] on the API root from
 * [ApiUrlBuilder], with its method and body.
 */
@Singleton
class ApiResources @Inject constructor(
    private val urlBuilder: ApiUrlBuilder,
    val endpoints: Endpoints
) {
    private val gson = Gson()

    fun get(path: String, query: Map<String, String?> = emptyMap()): Request {
        val builder = urlBuilder.url(path).buildUpon()
        // Parameters without a value are left out rather than sent empty
        query.forEach { (key, value) -> if (value != null) builder.appendQueryParameter(key, value) }
        return request(builder.build()).get().build()
    }

    /**
     * A GET request whose path is appended by one of the [Endpoints] builder methods.
     */
    fun get(appendPath: (Uri.Builder) -> Unit): Request {
        val builder = urlBuilder.builder()
        appendPath(builder)
        return request(builder.build()).get().build()
    }

    fun post(path: String, body: Any): Request =
        request(urlBuilder.url(path)).post(json(body)).build()

    fun put(path: String, body: Any): Request =
        request(urlBuilder.url(path)).put(json(body)).build()

    fun delete(path: String): Request =
        request(urlBuilder.url(path)).delete().build()

    fun storefronts(): Request = get(endpoints.storefronts())

    /** Posts analytics events; the body is already JSON, so it is sent as given. */
    fun events(payloadJson: String): Request =
        request(urlBuilder.url(endpoints.events())).post(payloadJson.toRequestBody(JSON)).build()

    fun storefront(id: String): Request = get(endpoints.storefronts(id))

    fun suggestedStorefront(deviceLocale: String, deviceLanguage: String): Request =
        get(endpoints.storefront(), mapOf("locale" to deviceLocale, "language" to deviceLanguage))

    fun countries(storefrontId: String): Request = get(endpoints.countries(storefrontId))

    fun checkoutConfiguration(): Request = get(endpoints.checkoutConfiguration())

    fun contentPages(): Request = get(endpoints.contentPages())

    fun orders(cursor: String?): Request = get(endpoints.orders(), mapOf("cursor" to cursor))

    fun orderDetails(id: String): Request = get(endpoints.orderDetails(id))

    fun story(id: String): Request = get(endpoints.stories(id))

    fun lookbooks(): Request = get(endpoints.lookbooks())

    fun lookbook(id: Int): Request = get(endpoints.looks(id))

    fun stores(query: String?): Request = get(endpoints.stores(), mapOf("q" to query))

    /** The stores matching the query, or the stores near a place (then the query is not sent). */
    fun stores(query: String?, nearby: StoreListViewModel.NearbyStoreParams?): Request =
        if (nearby == null) stores(query)
        else get(endpoints.stores(), mapOf("lat" to nearby.lat, "long" to nearby.long,
            "max_distance" to nearby.maxDistance.toString(), "limit" to nearby.limit.toString()))

    /** The tags of the stores matching the query. */
    fun storeTags(query: String?): Request = get(endpoints.stores() + "/tags", mapOf("q" to query))

    fun product(productId: String): Request = get { endpoints.appendPathToProduct(it, productId) }

    fun productAvailability(productId: String): Request = get { endpoints.appendPathToProductAvailability(it, productId) }

    fun relatedProducts(productId: String): Request = get { endpoints.appendPathToProductRelated(it, productId) }

    fun storeAvailability(productId: String): Request = get(endpoints.getStoreAvailabilityForProduct(productId))

    fun visitorId(): Request = get(endpoints.visitorId())

    fun inAppMessages(): Request = get(endpoints.inAppMessages())

    /** The loyalty vouchers of the signed-in customer. */
    fun loyaltyVouchers(): Request = get(endpoints.loyaltyVouchers())

    /**
     * Sends the cart's lines: a new cart is made (POST `cart`) while there is no cart id, the
     * cart with that id is replaced (PUT `cart/{id}`) otherwise.
     */
    fun cart(cartId: String?, body: Any): Request =
        if (cartId == null) post(endpoints.cart(null), body) else put(endpoints.cart(cartId), body)

    /** Starts a checkout of a cart (POST `checkout`). */
    fun createCheckout(body: Any): Request = post(endpoints.nativeCheckout(null), body)

    /** Changes the checkout with that id (PUT `checkout/{id}`). */
    fun updateCheckout(id: String, body: Any): Request = put(endpoints.nativeCheckout(id), body)

    /** Places the order of the checkout (POST `checkout/{id}/finalize`). */
    fun finalizeCheckout(id: String, body: Any): Request = post(endpoints.finalizeNativeCheckout(id), body)

    /** The shipping methods the checkout with that id offers. */
    fun checkoutShippingMethods(id: String): Request = get(endpoints.shippingMethods(id))

    /** The payment methods the checkout with that id offers. */
    fun checkoutPaymentMethods(id: String): Request = get(endpoints.paymentMethods(id))

    fun wishList(id: String): Request = get(endpoints.wishLists(id))

    /** The root categories when [id] is null, the category [id] with its subcategories otherwise. */
    fun category(id: String?): Request = get(if (id == null) endpoints.rootCategory() else endpoints.category(id))

    /** The current home wall, or the preview wall [previewId] when given. */
    fun homeWall(previewId: String?): Request =
        get(if (previewId == null) endpoints.homeWall() else endpoints.homeWallPreview(previewId))

    /** One page of the products a selection chooses (its query, filters and sorting). */
    fun productSelection(buildUrl: (Uri.Builder) -> Unit, offset: Int, limit: Int): Request = get { builder ->
        buildUrl(builder)
        builder.appendQueryParameter("offset", offset.toString())
        builder.appendQueryParameter("limit", limit.toString())
    }

    fun addWishListItem(id: String, productId: String): Request =
        post(endpoints.addWishListItem(id), mapOf("product_id" to productId))

    fun stockSubscription(spec: BackInStockNotificationSpec): Request = post(endpoints.stockSubscriptions(), spec)

    fun deleteWishListItem(id: String, itemId: String): Request = delete(endpoints.deleteWishListItem(id, itemId))

    /** Asks for a token of the account (POST `token`), e.g. with its e-mail address and password. */
    fun token(body: Any): Request = post(endpoints.token(), body)

    /** Creates an account (POST `account`). */
    fun createAccount(body: Any): Request = post(endpoints.account(), body)

    /** Changes the signed-in account (PUT `account`). */
    fun updateAccount(body: Any): Request = put(endpoints.account(), body)

    /** Asks for a mail to choose a new password (POST `account/reset`). */
    fun accountReset(email: String): Request = post(endpoints.accountReset(), mapOf("email" to email))

    /** The loyalty membership of the signed-in account. */
    fun accountLoyalty(): Request = get(endpoints.accountLoyalty())

    /** Registers the device's push installation (`push_notifications/installations`). */
    fun pushInstallation(body: Any): Request {
        val builder = urlBuilder.builder()
        endpoints.appendPushNotificationsInstallations(builder)
        return request(builder.build()).post(json(body)).build()
    }

    private fun request(uri: Uri): Request.Builder =
        Request.Builder().url(uri.toString()).header("Accept", "application/json")

    private fun json(body: Any) = gson.toJson(body).toRequestBody(JSON)

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
