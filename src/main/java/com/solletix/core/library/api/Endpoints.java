package com.solletix.core.library.api;

import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Defines the endpoints used in HSAPI.
 */
@Singleton
public class Endpoints {

    /**
     * Endpoints holds no state, so the single injected instance can be shared freely.
     */
    @Inject
    public Endpoints() {
        //  This constructor is required by Dagger.
    }

    /**
     * Retrieves an API endpoint representing a Category with an ID, relative to the base. This
     * method will produce `categories/{id}`.
     *
     * @param id Category ID for the endpoint.
     * @return An API endpoint for fetching information about a category and its sub-categories.
     */
    public String category(String id) {
        // The id is concatenated without encoding, so a null id yields `categories/null` and any
        // `/` inside it adds a path segment.
        return "categories/" + id;
    }

    /**
     * Modifies a uri builder to be suitable for product search.
     * products
     *
     * @param uriBuilder the root url you are modifying
     */
    public void productSearch(Uri.Builder uriBuilder) {
        // appendEncodedPath adds the text as it stands; "products" needs no escaping.
        uriBuilder.appendEncodedPath("products");
    }

    /**
     * Modifies a uri builder to be suitable for the given code
     * for products
     *
     * @param builder the root url of uri you are modifying
     * @param code filter to get this product
     */
    public void appendPathToProduct(Uri.Builder builder, String code) {
        builder.appendEncodedPath("products");
        // appendPath percent-encodes the code, so a code containing `/` or spaces stays a single
        // path segment.
        builder.appendPath(code);
    }

    /**
     * Modifies a uri builder to be suitable for the given code
     * for products availability
     *
     * @param builder the root url of uri you are modifying
     * @param code filter to get this product
     */
    public void appendPathToProductAvailability(Uri.Builder builder, String code) {
        // The product path must be appended first so the result reads
        // `products/{code}/availability`.
        this.appendPathToProduct(builder, code);
        builder.appendEncodedPath("availability");
    }

    /**
     * Modifies a uri builder to be suitable for the given code
     * it points to the related products for the given product
     *
     * @param builder the root url of uri you are modifying
     * @param code filter to get this product
     */
    public void appendPathToProductRelated(Uri.Builder builder, String code) {
        // Same order rule as for availability: this gives `products/{code}/related`.
        this.appendPathToProduct(builder, code);
        builder.appendEncodedPath("related");
    }

    /**
     * Retrieves an API endpoint for getting or creating a cart, relative to the base. This
     * method will produce `cart` if `code` is null, or `cart/{code}` if `code` is not null.
     *
     * @param code Cart code for the endpoint.
     * @return An API endpoint for getting or creating cart.
     */
    public String cart(String code) { return "cart" + (code == null ? "" : "/" + code); }


    /**
     * Retrieves an API endpoint for a CurrentWall, relative to the base. This method will produce
     * `walls/{id}`.
     *
     * @param id Home wall ID for the endpoint.
     * @return An API endpoint for a CurrentWall.
     */
    public String homeWallPreview(String id) {
        return "walls/" + id;
    }

    /**
     * Retrieves an API endpoint for getting a specific LookBook by ID, relative to the base. This
     * method will produce `lookbooks/{id}`.
     *
     * @param id LookBook ID for the endpoint.
     * @return An API endpoint for a LookBook.
     */
    public String looks(int id) {
        // The int id is rendered in decimal, so id 42 gives `lookbooks/42`; the prefix always
        // matches lookbooks().
        return lookbooks() + "/" + id;
    }

    /**
     * Retrieve an API endpoint for a StoreFront, relative to the base. This method will produce
     * `storefronts/{id}`.
     *
     * @param id ID for the StoreFront.
     * @return An API endpoint for a StoreFront.
     */
    public String storefronts(String id) {
        return "storefronts/" + id;
    }

    /**
     * Retrieves an API endpoint for the countries of a storefront, relative to the base. This
     * method will produce `storefronts/{identifier}/countries`.
     *
     * @param identifier Storefront identifier.
     * @return API endpoint for querying available countries.
     */
    public String countries(String identifier) {
        // Built on storefronts(String), so the storefront part follows the same rules, including
        // `storefronts/null` for a null identifier.
        return storefronts(identifier) + "/countries";
    }

    /**
     * Appends `links/deeplinks/{url as Base64}` to the given builder.
     *
     * @param builder uri builder being modified
     * @param url Uri is used as the suffix for this endpoint
     */
    public void appendPathToDeeplinkForWebshopUri(Uri.Builder builder, Uri url) {
        try {
            byte[] bytes;
            // Encoding the full URL as UTF-8 bytes first makes the Base64 text independent of the
            // platform default charset.
            bytes = url.toString().getBytes("UTF-8");
            // NO_WRAP keeps the output on one line, because a line break inside a path segment
            // would corrupt the URL.
            String transformed = Base64.encodeToString(bytes, Base64.NO_WRAP);
            builder.appendEncodedPath("links/deeplinks/" + transformed);
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the builder is left untouched and the failure is only logged, so
            // the caller still gets a request without the deeplink suffix.
            Log.e("HS", "Could not build webshop-to-deeplink Url: " + e.getMessage());
        }
    }

    /**
     * Appends `push_notifications/installations` to the given builder.
     *
     * @param builder uri builder being modified
     */
    public void appendPushNotificationsInstallations(Uri.Builder builder) {
        // Two separate appendPath calls make two encoded segments,
        // `push_notifications/installations`.
        builder.appendPath("push_notifications");
        builder.appendPath("installations");
    }

    /**
     * Retrieves an API endpoint for account resets, relative to the base. This method will produce
     * `account/reset`.
     *
     * @return An API endpoint for account resets.
     */
    public String accountReset() {
        return account() + "/reset";
    }

    /**
     * Retrieves an API endpoint for account passwords, relative to the base. This method will
     * produce `account/password`.
     *
     * @return An API endpoint for getting and updating passwords.
     */
    public String accountPassword() {
        return account() + "/password";
    }

    /**
     * Retrieves an API endpoint for user loyalty information.This method will produce
     * `account/loyalty`.
     *
     * @return An API endpoint for user loyalty information.
     */
    public String accountLoyalty() {
        return account() + "/loyalty";
    }

    /**
     * Retrieve an API endpoint for authentication, relative to the base. This method will
     * produce `auth/provider`.
     *
     * @param provider Auth provider (e.g. facebook).
     * @return An API endpoint for perfoming authentication.
     */
    public String auth(String provider) { return "auth/" + provider; }

    /**
     * Appends `featured_products/{recommender}` and the visitor id and optional category
     * query parameters to the given builder.
     *
     * @param builder uri builder being modified
     * @param recommender id of the recommender
     * @param visitorId the visitor id
     * @param category the category id, may be null
     */
    public void appendFeaturedProducts(Uri.Builder builder,
                                String recommender,
                                String visitorId,
                                String category) {
        // The recommender is encoded by appendPath, so it stays one segment whatever characters it
        // holds.
        builder.appendPath("featured_products");
        builder.appendPath(recommender);

        builder.appendQueryParameter("visitor_id", visitorId);
        // The `cat` parameter is left out entirely when no category is given, rather than sent
        // empty.
        if (category != null) {
            builder.appendQueryParameter("cat", category);
        }
    }

    public String loyaltyVouchers () {
        // Derived from loyalty(), so this gives `loyalty/vouchers`.
        return loyalty() + "/vouchers";
    }

    /**
     * Retrieve an API endpoint for a native checkout, relative to the base. This method will
     * produce `checkout/{id}`.
     * @param id ID of the checkout. If the ID is `null`, then the appropriate endpoint
     *           for the creation of the checkout should be used
     * @return An API endpoint for checkout activity.
     */
    public String nativeCheckout(String id) {
        // A null id returns the bare `checkout` path used to create a checkout; otherwise
        // `checkout/{id}`.
        return internalCheckout() + (id == null ? "" : "/" + id);
    }

    /**
     * Retrieve an API endpoint for a native checkout shipping methods retrieval, relative to the
     * base. This method will produce `checkout/{id}/shipping_methods`.
     * @param id ID of the checkout.
     * @return An API endpoint for checkout activity.
     */
    public String shippingMethods(String id) {
        // With a null id this becomes `checkout/shipping_methods`, because nativeCheckout drops
        // the id segment.
        return nativeCheckout(id) + "/shipping_methods";
    }

    /**
     * Retrieve an API endpoint for a native checkout payment methods retrieval, relative to the
     * base. This method will produce `checkout/{id}/payment_methods`.
     * @param id ID of the checkout.
     * @return An API endpoint for checkout activity.
     */
    public String paymentMethods(String id) {
        return nativeCheckout(id) + "/payment_methods";
    }

    /**
     * Retrieve an API endpoint for a native checkout finalization, relative to the base.
     * This method will produce `checkout/{id}/finalize`.
     * @param id ID of the checkout to finalize.
     * @return An API endpoint for checkout activity.
     */
    public String finalizeNativeCheckout(String id) {
        return nativeCheckout(id) + "/finalize";
    }

    /**
     * Retrieve an API endpoint for a store, relative to the base.
     * This method will produce `stores/{id}`.
     * @param id The ID of the store
     * @return An API endpoint for the store.
     */
    public String store(String id) {
        return "stores/" + id;
    }

    /**
     * Retrieve an API endpoint for an order view, relative to the base.
     * This method will produce `orders/{id}`.
     * @param id ID of the order.
     * @return An API endpoint for a specific order
     */
    public String orderDetails(String id) {
        return "orders/" + id;
    }

    /**
     * Retrieve an API for a wishlist, relative to the base.
     * This method will produce `wishlists/{id}`.
     * @param id ID of the wishlist.
     * @return An API for the specified wishlist
     */
    public String wishLists(String id) {
        return "wishlists/" + id;
    }

    /**
     * Retrieve an API for a wishlist, relative to the base.
     * This method will produce `wishlists/{id}/items`.
     * @param id ID of the wishlist.
     * @return An API for the specified wishlist items
     */
    public String addWishListItem(String id) {
        return "wishlists/" + id + "/items";
    }

    /**
     * Retrieve an API for a wishlist item, relative to the base.
     * This method will produce `wishlists/{id}/items/{itemId}`.
     * @param id ID of the wishlist.
     * @param itemId ID of the wishlist item.
     * @return An API for the specified wishlist items
     */
    public String deleteWishListItem(String id, String itemId) { return "wishlists/" + id + "/items/" + itemId; }

    /**
     * Retrieve an API for a store availability., relative to the base.
     * This method will produce `products/{productId}/store-availability`.
     * @param productId ID of the product.
     * @return An API for the specified store availability items
     */
    public String getStoreAvailabilityForProduct(String productId) {
        // Note the hyphenated `store-availability`, unlike `availability` in
        // appendPathToProductAvailability.
        return "products/" + productId + "/store-availability";
    }

    /**
     * Retrieve an API endpoint for a story, relative to the base.
     * This method will produce `stories/{id}`.
     * @param id The ID of the story
     * @return An API endpoint for the story.
     */
    public String stories(String id) {
        return "stories/" + id;
    }

    /**
     * @return `active_experiments` endpoint.
     */
    public String activeExperiments() {
        return "active_experiments";
    }

    /**
     * @return `nativecheckout` endpoint.
     */
    public String checkoutConfiguration() {
        // This is `nativecheckout`, a separate path from internalCheckout()'s `checkout`.
        return "nativecheckout";
    }

    /**
     * @return `contentpages` endpoint.
     */
    public String contentPages() {
        return "contentpages";
    }

    /**
     * @return `cookies` endpoint.
     */
    public String cookies() {
        return "cookies";
    }

    /**
     * @return The base endpoint for sending events to.
     */
    public String events() {
        return "events";
    }

    /**
     * @return `checkout/external` endpoint.
     */
    public String externalCheckout() {
        return "checkout/external";
    }

    /**
     * @return `wall` endpoint.
     */
    public String homeWall() {
        return "wall";
    }

    /**
     * @return `messages` endpoint.
     */
    public String inAppMessages() {
        return "messages";
    }
    /**
     * @return `checkout` endpoint.
     */
    public String internalCheckout() {
        return "checkout";
    }

    /**
     * @return `branded_media/splash_screen/phone` endpoint.
     */
    public String launchImageURL() {
        return "branded_media/splash_screen/phone";
    }

    /**
     * @return `branded_media/account_header/phone` endpoint.
     */
    public String accountHeaderImageURL() {
        // The returned string already carries a query, so appending a path segment to it would
        // land after `?format=blurred`.
        return "branded_media/account_header/phone?format=blurred";
    }

    /**
     * @return `lookbooks` endpoint.
     */
    public String lookbooks() {
        return "lookbooks";
    }

    /**
     * @return `loyalty` endpoint.
     */
    public String loyalty() {
        return "loyalty";
    }

    /**
     * @return The base endpoint for orders.
     */
    public String orders() {
        return "orders";
    }

    /**
     * @return `categories` endpoint.
     */
    public String rootCategory() {
        return "categories";
    }

    /**
     * @return `stock_subscriptions` endpoint
     */
    public String stockSubscriptions() { return "stock_subscriptions"; }

    /**
     * @return `storefront` endpoint.
     */
    public String storefront() {
        return "storefront";
    }

    /**
     * @return `storefronts` endpoint.
     */
    public String storefronts() {
        return "storefronts";
    }

    /**
     * @return `stores` endpoint.
     */
    public String stores() {
        return "stores";
    }

    /**
     * @return `token` endpoint.
     */
    public String token() {
        return "token";
    }

    /**
     * @return `push_notifications/open` endpoint.
     */
    public String trackOpenNotification() {
        return "push_notifications/open";
    }

    /**
     * @return `visitor_id` endpoint
     */
    public String visitorId() { return "visitor_id"; }

    /**
     * @return `account` endpoint
     */
    public String account() { return "account"; }

    /**
     * @return `checkout/payment/configuration` endpoint
     */
    public String webCheckoutConfiguration() { return "checkout/payment/configuration"; }

    /**
     * @return `webcheckout` endpoint
     */
    public String webCheckoutUrl() { return "webcheckout"; }
}
