/*
 * Turns a [LinkedResource] into an Observable of the [NavigationRequest] that opens it.
 * toNavigationRequest chooses the request by the resource's subclass and mostly wraps a single
 * request with Observable.just. Lookbooks go to LookbookNavigationRequestDelegate, and deeplinks
 * go to getDeeplinkNavigationRequest, which parses the URL into a DeeplinkUri and keeps only an
 * allowed set of kinds. Anything without a match yields Observable.empty(), so subscribers see
 * completion with no item.
 */
@file:JvmName("LinkedResourceKt")

package com.solletix.core.models.home

import android.net.Uri
import com.solletix.core.library.datasources.SingleDetailedProductDatasource
import com.solletix.core.library.deeplinks.DeeplinkUri
import com.solletix.core.library.util.F
import com.solletix.core.viewmodels.ContentExtensionViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BrandStoryNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentExtensionRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.InAppBrowserRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.LoadingRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.LookDetailNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequestDelegate
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest
import io.reactivex.rxjava3.core.Observable

/**
 * Converts an instance of [LinkedResource] into a matching [NavigationRequest].
 *
 * If the resource does not support a navigation request `Observable.empty()` will be returned.
 *
 * @return an Observable of a valid [NavigationRequest] or `Observable.empty()` if there is no matching [NavigationRequest]
 */
fun LinkedResource.toNavigationRequest(isStoreLocatorEnabled: Boolean): Observable<NavigationRequest> {
    // Only the deeplink branch reads isStoreLocatorEnabled; every other branch ignores it.
    return when (this) {
        is LinkedResource.Category -> {
            Observable.just(CatalogBrowseNavigationRequest(categoryId))
        }
        is LinkedResource.Product -> {
            Observable.just(ProductDetailNavigationRequest(SingleDetailedProductDatasource.Spec(productId), 0))
        }
        is LinkedResource.Web -> {
            Observable.just(InAppBrowserRequest.withDefaultSettings(url))
        }
        is LinkedResource.ContentExtension -> {
            Observable.just(
                ContentExtensionRequest.createForUrl(
                    title,
                    url,
                    ContentExtensionViewModel.Configuration.CONTENT_EXTENSION,
                    1L
                )
            )
        }
        is LinkedResource.Lookbook -> {
            LookbookNavigationRequestDelegate(lookbookId).lookbookNavigationRequest()
        }
        is LinkedResource.LookbookLook -> {
            // The look-detail request is wrapped first in LoadingRequest.Content.Wrapped and then
            // in a LoadingRequest before it is emitted.
            LookDetailNavigationRequest(lookbookId, lookId, 0)
                .let { LoadingRequest.Content.Wrapped(it) }
                .let { LoadingRequest(it) }
                .let { Observable.just(it) }
        }
        is LinkedResource.Deeplink -> {
            getDeeplinkNavigationRequest(isStoreLocatorEnabled)
        }
        is LinkedResource.Story -> {
            BrandStoryNavigationRequest(storyId, null).let { Observable.just(it) }
        }
        else -> {
            // Reached by Unsupported and by any other subclass not listed above.
            Observable.empty()
        }
    }
}

/**
 * Call this only on a Deeplink receiver: the cast below throws ClassCastException for any other
 * subclass.
 */
fun LinkedResource.getDeeplinkNavigationRequest(
    isStoreLocatorEnabled: Boolean
): Observable<NavigationRequest> {
    // Kinds listed in the when pass through. Stores passes only when isStoreLocatorEnabled is
    // true, and every other kind becomes null, which ends as Observable.empty(). For example, a
    // Stores deeplink with the flag false emits nothing. Non-null kinds go to F.optionalMap with a
    // lambda that reads navigationRequest.
    return DeeplinkUri.parse(Uri.parse((this as LinkedResource.Deeplink).url))
        .let { deeplinkUri ->
            when (deeplinkUri) {
                is DeeplinkUri.AccountCreation,
                is DeeplinkUri.AccountMain,
                is DeeplinkUri.Search,
                is DeeplinkUri.Cart,
                is DeeplinkUri.Lookbook,
                is DeeplinkUri.Product,
                is DeeplinkUri.Category -> deeplinkUri
                is DeeplinkUri.Stores -> deeplinkUri.takeIf { isStoreLocatorEnabled }
                else -> null
            }
        }
        .let { uri -> uri?.let { F.optionalMap(it) { obj -> obj.navigationRequest } } ?: Observable.empty() }
}
