/*
 * Turns solletix: URIs into a closed set of link types, and each type into the navigation requests
 * that open its screen. parse picks the type from the URI authority, then checks path segments or
 * query parameters, returning null for any other scheme, authority or shape. Callers then
 * subscribe to navigationRequest: most types emit one request, ProductInCategory emits two in
 * order, Lookbook defers to a loader, and Settings and CheckoutCompletion emit nothing.
 */
package com.solletix.core.library.deeplinks

import android.net.Uri
import com.solletix.core.fragments.ProductListFragment
import com.solletix.core.fragments.accounts.AccountCreationFragment
import com.solletix.core.fragments.accounts.AccountsMainFragment
import com.solletix.core.library.datasources.MultipleDetailedProductsDatasource
import com.solletix.core.library.datasources.WrapperDatasource
import com.solletix.core.viewmodels.cart.CartNavigationRequest
import com.solletix.core.viewmodels.ContentExtensionViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentExtensionRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.HomeRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequestDelegate
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SearchNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreLocatorNavigationRequest
import io.reactivex.rxjava3.core.Observable

/**
 * The app's own deep links (`solletix://<route>/...`), each with the screen it opens.
 */
sealed class DeeplinkUri {

    /**
     * The request that opens the link's screen; empty for links that open no screen of their own.
     */
    open val navigationRequest: Observable<NavigationRequest>
        get() = Observable.empty()

    /** The settings screen. */
    object Settings : DeeplinkUri() {
        // Builds the link from the same scheme and authority that parse matches, so uri() parses
        // back to Settings.
        @JvmStatic
        fun uri(): Uri = Uri.Builder().scheme(SCHEME).authority("settings").build()
    }

    /** The link a web checkout returns to when the order is placed. */
    object CheckoutCompletion : DeeplinkUri()

    /** `solletix://home` */
    object Home : DeeplinkUri() {
        override val navigationRequest: Observable<NavigationRequest>
            get() = Observable.just(HomeRequest.INSTANCE)
    }

    /** `solletix://category/<categoryId>` */
    data class Category(val categoryId: String) : DeeplinkUri() {
        override val navigationRequest: Observable<NavigationRequest>
            get() = Observable.just(CatalogBrowseNavigationRequest(categoryId))
    }

    /** `solletix://category/<categoryId>/product/<productId>` */
    data class ProductInCategory(val categoryId: String, val productId: String) : DeeplinkUri() {
        /** The category first, then the product's page on top of it. */
        override val navigationRequest: Observable<NavigationRequest>
            get() = Observable.just(
                CatalogBrowseNavigationRequest(categoryId),
                ProductDetailNavigationRequest(MultipleDetailedProductsDatasource.Spec(listOf(productId)), 0)
            )
    }

    /** `solletix://product/<productId>` */
    data class Product(val productId: String) : DeeplinkUri() {
        /**
         * Index 0 selects the only id in the one-id spec.
         */
        override val navigationRequest: Observable<NavigationRequest>
            get() = Observable.just(ProductDetailNavigationRequest(MultipleDetailedProductsDatasource.Spec(listOf(productId)), 0))
    }

    /** `solletix://content?url=<url>&title=<title>` */
    data class ContentExtension(val url: String, val title: String) : DeeplinkUri() {
        override val navigationRequest: Observable<NavigationRequest>
            get() = Observable.just(
                ContentExtensionRequest.createForUrl(title, url, ContentExtensionViewModel.Configuration.CONTENT_EXTENSION, 1L)
            )
    }

    /** `solletix://account/create` */
    object AccountCreation : DeeplinkUri() {
        /**
         * The property is a getter, so each read creates a new fragment.
         */
        override val navigationRequest: Observable<NavigationRequest>
            get() = Observable.just(ContentNavigationRequest(AccountCreationFragment()))
    }

    /** `solletix://account` */
    object AccountMain : DeeplinkUri() {
        override val navigationRequest: Observable<NavigationRequest>
            get() = Observable.just(ContentNavigationRequest(AccountsMainFragment.newInstance()))
    }

    /** `solletix://search?query=<query>` */
    data class Search(val query: String?) : DeeplinkUri() {
        override val navigationRequest: Observable<NavigationRequest>
            get() = Observable.just(SearchNavigationRequest(query))
    }

    /** `solletix://products?ids=<id>,<id>&title=<title>` */
    data class ProductList(val productIds: List<String>, val title: String?) : DeeplinkUri() {
        /**
         * Passing false lets the list show outlined products at once when every pair has one,
         * instead of waiting for detailed products.
         */
        override val navigationRequest: Observable<NavigationRequest>
            get() = Observable.just(ContentNavigationRequest(
                ProductListFragment.newInstance(WrapperDatasource.Spec(MultipleDetailedProductsDatasource.Spec(productIds), false))))
    }

    /** `solletix://lookbook/<lookbookId>` */
    data class Lookbook(val lookbookId: Int) : DeeplinkUri() {
        /** Video or looks, as the loaded lookbook says; nothing when it can't be loaded. */
        override val navigationRequest: Observable<NavigationRequest>
            get() = LookbookNavigationRequestDelegate(lookbookId).lookbookNavigationRequest()
    }

    /** `solletix://cart` */
    object Cart : DeeplinkUri() {
        override val navigationRequest: Observable<NavigationRequest>
            get() = Observable.just(CartNavigationRequest())
    }

    /** `solletix://stores` */
    object Stores : DeeplinkUri() {
        override val navigationRequest: Observable<NavigationRequest>
            get() = Observable.just(StoreLocatorNavigationRequest(null))
    }

    companion object {
        const val SCHEME = "solletix"

        /** The app's own link for [uri]; null for other schemes and unknown links. */
        @JvmStatic
        fun parse(uri: Uri?): DeeplinkUri? {
            if (uri == null || uri.scheme != SCHEME) return null
            val segments = uri.pathSegments
            return when (uri.authority) {
                "settings" -> Settings
                "checkout-completion" -> CheckoutCompletion
                "home" -> Home
                "category" -> when {
                    // Takes one segment, or three with product in the middle; any other count,
                    // such as category/shoes/product, is null.
                    segments.size == 1 -> Category(segments[0])
                    segments.size == 3 && segments[1] == "product" -> ProductInCategory(segments[0], segments[2])
                    else -> null
                }
                "product" -> segments.singleOrNull()?.let { Product(it) }
                "content" -> uri.getQueryParameter("url")?.let { ContentExtension(it, uri.getQueryParameter("title") ?: "") }
                "account" -> when (segments) {
                    // account matches only an empty path or exactly create, so account/create/x is
                    // null.
                    emptyList<String>() -> AccountMain
                    listOf("create") -> AccountCreation
                    else -> null
                }
                "search" -> Search(uri.getQueryParameter("query"))
                "products" -> uri.getQueryParameter("ids")
                    ?.split(',')?.filter { it.isNotBlank() }?.takeIf { it.isNotEmpty() }
                    ?.let { ProductList(it, uri.getQueryParameter("title")) }
                "lookbook" -> segments.singleOrNull()?.toIntOrNull()?.let { Lookbook(it) }
                "cart" -> Cart
                "stores" -> Stores
                else -> null
            }
        }
    }
}
