package com.solletix.core.library.api

import com.google.gson.JsonElement
import com.solletix.core.jsonmodels.Cart
import com.solletix.core.jsonmodels.Checkout
import com.solletix.core.jsonmodels.Checkout_method
import com.solletix.core.jsonmodels.Messages
import com.solletix.core.jsonmodels.Wish_list
import com.solletix.core.library.push.BackInStockNotificationSpec
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.PerformanceTracker
import com.solletix.core.library.reactive.helpers.HttpResponseMapper
import com.solletix.core.models.cart.InAppMessage
import com.solletix.core.models.loyalty.Voucher
import com.solletix.core.util.CrashReporter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import okhttp3.OkHttpClient
import okhttp3.Request
import javax.inject.Inject
import javax.inject.Named

/**
 * The API calls made for the effective account of the current storefront: on top of the
 * storefront header, a request of a signed-in account carries its token in the Authorization
 * header. A guest's requests go without it.
 */
class SessionScope(
    private val storefrontScope: StorefrontScope,
    httpClient: OkHttpClient,
    apiResources: ApiResources,
    private val accountManager: AccountManager,
    private val scheduler: Scheduler,
    private val crashReporter: CrashReporter,
    private val performanceTracker: PerformanceTracker
) : ScopeImpl(httpClient, apiResources) {

    override fun prepare(request: Request): Observable<Request> =
        storefrontScope.prepareForStorefront(request).flatMap { withStorefront ->
            accountManager.effectiveAccount().take(1).map { account ->
                val token = account.token
                if (account.isGuest || token == null) {
                    withStorefront
                } else {
                    withStorefront.newBuilder().header(AUTHORIZATION_HEADER, "${token.type} ${token.accessToken}").build()
                }
            }
        }

    /** The in-app messages the API has for this session, as models, in the order given. */
    val inAppMessages: Observable<MutableList<InAppMessage>>
        get() = model(apiResources.inAppMessages(), Messages::class.java)
            .map { InAppMessage.parseInAppMessages(it).toMutableList() }
            .observeOn(scheduler)

    /** The customer's loyalty vouchers, in the order given. */
    val vouchers: Observable<List<Voucher>>
        get() = model<Array<Voucher>>(apiResources.loyaltyVouchers(), Array<Voucher>::class.java)
            .map { it.toList() }
            .observeOn(scheduler)

    /** Sends the lines of the account's cart and answers the cart as the server now has it. */
    fun updateCart(cartId: String?, body: Any): Observable<Cart> = model(apiResources.cart(cartId, body), Cart::class.java)

    /** The account's wish list with its items. */
    fun getWishList(id: String): Observable<Wish_list> = model(apiResources.wishList(id), Wish_list::class.java)

    /** Puts the product in the wish list; answers once the server took it. */
    fun addWishListItem(id: String, productId: String): Observable<Unit> =
        send(apiResources.addWishListItem(id, productId)).lift(HttpResponseMapper(Unit::class.java) { it.close() })

    /** Takes the item out of the wish list; answers once the server dropped it. */
    fun removeWishListItem(id: String, itemId: String): Observable<Unit> =
        send(apiResources.deleteWishListItem(id, itemId)).lift(HttpResponseMapper(Unit::class.java) { it.close() })

    /** Registers the device's push installation for this session; answers once the server took it. */
    fun registerPushInstallation(body: Any): Observable<Unit> =
        send(apiResources.pushInstallation(body)).lift(HttpResponseMapper(Unit::class.java) { it.close() })

    /** Subscribes the push installation to the product's return to stock; answers once the server took it. */
    fun subscribeToStock(spec: BackInStockNotificationSpec): Observable<Unit> =
        send(apiResources.stockSubscription(spec)).lift(HttpResponseMapper(Unit::class.java) { it.close() })

    /** The API's visitor id for this session, from the answer's "visitor_id". */
    fun getVisitorId(): Observable<String> =
        json(apiResources.visitorId()).map { it.asJsonObject.get("visitor_id").asString }

    class Factory @Inject constructor(
        private val accountManager: AccountManager,
        private val apiResources: ApiResources,
        @Named("mainThread") private val scheduler: Scheduler,
        private val crashReporter: CrashReporter,
        private val performanceTracker: PerformanceTracker
    ) {
        fun create(globalScope: GlobalScope, storefrontScope: StorefrontScope): SessionScope =
            SessionScope(storefrontScope, globalScope.client, apiResources, accountManager, scheduler, crashReporter, performanceTracker)
    }

    /** Starts a checkout of the server cart with that id and answers it as the server made it. */
    fun createCheckout(cartId: String): Observable<Checkout> =
        model(apiResources.createCheckout(mapOf("cart_id" to cartId)), Checkout::class.java)

    /** Sends a change of the checkout and answers the checkout as the server now has it. */
    fun updateCheckout(id: String, body: Any): Observable<Checkout> =
        model(apiResources.updateCheckout(id, body), Checkout::class.java)

    /** Places the order of the checkout with what [body] carries; answers as the server did. */
    fun finalizeCheckout(id: String, body: Any): Observable<JsonElement> = json(apiResources.finalizeCheckout(id, body))

    /** The shipping methods the checkout offers, in the order given. */
    fun getCheckoutShippingMethods(id: String): Observable<List<Checkout_method>> =
        model<Array<Checkout_method>>(apiResources.checkoutShippingMethods(id), Array<Checkout_method>::class.java).map { it.toList() }

    /** The payment methods the checkout offers, in the order given. */
    fun getCheckoutPaymentMethods(id: String): Observable<List<Checkout_method>> =
        model<Array<Checkout_method>>(apiResources.checkoutPaymentMethods(id), Array<Checkout_method>::class.java).map { it.toList() }

    companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
    }
}
