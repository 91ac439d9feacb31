/*
 * Turns the app's analytics calls into Firebase Analytics events, user properties and Firebase
 * Performance traces. Most methods build a Bundle of parameters and pass it to one shared
 * FirebaseAnalytics instance. Screen views all go through setScreenName as SCREEN_VIEW events. The
 * storefront stored by setStorefront is state shared by many events: the CURRENCY parameter is
 * added only after a storefront has been set. Product item bundles come from
 * createProductItemBundle, and performance traces are kept in a map keyed by trace id from
 * startPerformanceTrace until stopPerformanceTrace. Several overrides have empty bodies, so those
 * calls send nothing.
 */
package com.solletix.core.library.analytics

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.metrics.Trace
import com.solletix.core.SolletixApplication
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.catalog.CatalogBrowsePage
import com.solletix.core.library.checkout.CheckoutCompletionReason
import com.solletix.core.library.deeplinks.DeeplinkUri
import com.solletix.core.library.preferences.CheckoutCompletionPreferences
import com.solletix.core.library.push.NotificationParser
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.library.wishlist.AnalyticsFavoritesProductInfo
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.models.checkout.CheckoutAnalyticsData
import com.solletix.core.models.checkout.OrderList
import com.solletix.core.models.home.Tile
import com.solletix.core.models.navigation.CategoryMenuItem
import com.solletix.core.models.navigation.HomeMenuItem
import com.solletix.core.models.navigation.MenuItem
import com.solletix.core.models.settings.Storefront
import com.solletix.core.viewmodels.HorizontalProductListViewModel
import java.util.Calendar
import java.util.Currency
import kotlinx.serialization.json.JsonElement
import org.apache.commons.lang3.StringUtils

/**
 * Analytics collection is switched on when the tracker is built. Screen-view methods need the
 * application to be a SolletixApplication, because setScreenName casts it to read the current
 * activity.
 */
class FirebaseAnalyticsTracker(
    val application: Application,
    val performanceTracker: PerformanceTracker
) : AnalyticsTracker {

    /**
     * Set once in init. Every event and user property in this class is sent through this instance.
     */
    private var tracker: FirebaseAnalytics

    /**
     * Holds running traces by TraceInfo.id between startPerformanceTrace and stopPerformanceTrace.
     * A second start with the same id overwrites the stored entry.
     */
    private val traces = HashMap<String, Trace>()

    init {
        // getInstance returns Firebase's shared instance for the application, and collection is
        // enabled on it explicitly before any event is logged.
        tracker = FirebaseAnalytics.getInstance(application).apply {
            setAnalyticsCollectionEnabled(true)
        }
    }


    /**
     * Null until setStorefront receives a non-null value. While it is null, every event that reads
     * it leaves out CURRENCY. A later null never clears it.
     */
    private var storefront : Storefront? = null

    /**
     * Empty body, so no event is sent for generic screen names. Named screens use the view*
     * methods below.
     */
    override fun sendScreenView(name: String?) {
    }

    /**
     * Returns null, so this tracker adds no payload to checkout requests.
     */
    override fun payloadForCheckoutRequest(): Map<String, String>? {
        return null
    }

    override fun eventAddProductToCart(
        state: ProductCartItemLocalState,
        quantity: Long,
        cartId: String
    ) {
        // The !! throws NullPointerException when quantity is null. The event is logged by
        // logAddProductToCart below.
        logAddProductToCart(state, quantity!!, cartId)
    }

    override fun eventRemoveProductFromCart(
        state: ProductCartItemLocalState,
        quantity: Long,
        cartId: String
    ) {
        // Same as the add case: a null quantity throws, and logRemoveProductFromCart logs the
        // event.
        logRemoveProductFromCart(state, quantity!!, cartId)
    }

    /**
     * Every screen view goes through here as a SCREEN_VIEW event. The cast throws
     * ClassCastException if the application is not a SolletixApplication.
     */
    private fun setScreenName(screenName: String) {
        val bundle = android.os.Bundle()
        // The activity can be null, for example before any activity is attached. In that case only
        // SCREEN_NAME is sent and SCREEN_CLASS is left out.
        val activity = (application as SolletixApplication).activity
        if (activity != null) {
            // SCREEN_CLASS is the simple class name of the current activity, not a name passed in
            // by the caller.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity::class.java.simpleName)
        }
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            screenName
        )
        tracker.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun applicationFinishedLoading() {
        // A custom event with no parameters. This differs from APP_OPEN, which
        // applicationDidBecomeActive sends.
        tracker.logEvent("application_finished_loading", null)
    }

    override fun applicationDidBecomeActive() {
        tracker.logEvent(FirebaseAnalytics.Event.APP_OPEN, null)
    }

    /**
     * Empty body: going inactive is not tracked.
     */
    override fun applicationWillBecomeInactive() {

    }

    override fun viewOnboardingPageLoyalty() {
        setScreenName("onboarding_loyalty")
    }

    override fun viewOnboardingPageAccount() {
        setScreenName("onboarding_account")
    }

    override fun viewOnboardingPagePushNotifications() {
        setScreenName("onboarding_push")
    }

    /**
     * Only menu-item pages and product-selection pages are tracked. Any other page type, and any
     * menu item that is neither Home nor Category, sends nothing.
     */
    override fun viewCategory(page: CatalogBrowsePage) {
        if (page == null) {
            return
        }

        // A category page sends two events in this order: a VIEW_ITEM_LIST with the category
        // fields, then a SCREEN_VIEW through setScreenName.
        when (page) {
            is CatalogBrowsePage.MenuItemPage -> {
                when (val menuItem = page.menuItem) {
                    is HomeMenuItem -> setScreenName("home")
                    is CategoryMenuItem -> {
                        val category = menuItem.category
                        val bundle = android.os.Bundle()
                        // ITEM_CATEGORY and the screen name share one composite string. A category
                        // with id "12" and name "Shoes" gives "category_12_Shoes" in both places.
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "category_${category.categoryId}_${category.name}")
                        bundle.putString("category_id", category.categoryId)
                        bundle.putString("category_title", category.name)
                        bundle.putString("list_type", "category")
                        tracker.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
                        setScreenName("category_${category.categoryId}_${category.name}")
                    }
                }
            }
            is CatalogBrowsePage.ProductSelectionPage -> {
                // Product selections use the same "category_" prefix as real categories, built
                // from the page id and title, so both appear under one naming scheme.
                setScreenName("category_${page.id}_${page.title}")
            }
            else -> {}
        }
    }

    /**
     * Sends two events. The first is a screen view named after the SKU ("product_null" when the
     * SKU is missing). The second is VIEW_ITEM, with the effective price as VALUE and a one-item
     * list with quantity 1.
     */
    override fun viewProduct(product: Product) {
        if (product == null) {
            return
        }

        setScreenName("product_${optionalString(product.sku)}")

        val bundle = android.os.Bundle()
        // With no effective price, VALUE is left out and the item bundle also has no PRICE.
        product.pricing.effectivePrice?.let {
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, it)
        }
        // The currency code comes from the storefront's currencyLocale. With no storefront stored,
        // CURRENCY is left out.
        storefront?.configuration?.currencyLocale?.let {
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, Currency.getInstance(it).currencyCode)
        }

        bundle.putParcelableArray(
            FirebaseAnalytics.Param.ITEMS,
            arrayOf(createProductItemBundle(product.sku, product.name, product.pricing.effectivePrice, 1L))
        )

        tracker.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }

    override fun viewAccountMain() {
        setScreenName("account")
    }

    override fun viewAccountCreate() {
        setScreenName("account_create")
    }

    override fun viewAccountLogin() {
        setScreenName("account_login")
    }

    override fun viewAccountResetPassword() {
        setScreenName("account_login_reset_password")
    }

    override fun viewAccountEdit() {
        setScreenName("account_edit")
    }

    override fun viewAccountActivation() {
        setScreenName("account_activate")
    }

    override fun viewContentPage(title: String?) {
        // A null title is written into the template as "null", giving "content_page_null".
        setScreenName("content_page_${title}")
    }

    override fun viewContentExtension(title: String, url: String?) {
        // A null url gives a name ending in "_null", for example "content_extension_Help_null".
        setScreenName("content_extension_${title}_${url}")
    }

    override fun viewAccountWebComponent(name: String) {
        setScreenName("account_web_component_${name}")
    }

    override fun eventOnboardingDismissButtonTapped() {
        tracker.logEvent("onboarding_dismiss_tapped", null)
    }

    override fun eventOnboardingPageLoyaltyJoinButtonTapped() {
        tracker.logEvent("onboarding_loyalty_join_tapped", null)
    }

    override fun eventOnboardingPageLoyaltySkipButtonTapped() {
        tracker.logEvent("onboarding_loyalty_skip_tapped", null)
    }

    override fun eventOnboardingPageAccountSetUpButtonTapped() {
        tracker.logEvent("onboarding_account_set_up_tapped", null)
    }

    override fun eventOnboardingPageAccountSkipButtonTapped() {
        tracker.logEvent("onboarding_account_skip_tapped", null)
    }

    override fun eventOnboardingPagePushNotificationsYesButtonTapped() {
        tracker.logEvent("onboarding_push_yes_tapped", null)
    }

    override fun eventOnboardingPagePushNotificationsNoButtonTapped() {
        tracker.logEvent("onboarding_push_no_tapped", null)
    }

    override fun viewSettings() {
        setScreenName("settings")
    }

    override fun viewSearch() {
        setScreenName("search")
    }

    override fun viewLookbooksOverview() {
        setScreenName("lookbooks_overview")
    }

    override fun viewLookbook(lookbookId: Int, title: String?) {
        // A null title gives "lookbooks_7_null" for lookbook 7.
        setScreenName("lookbooks_${lookbookId}_${title}")
    }

    override fun viewLook(lookbookId: Int, lookId: Int) {
        setScreenName("lookbooks_${lookbookId}_${lookId}")
    }

    /**
     * Sends a screen view and then a VIEW_ITEM_LIST that carries only the list type, with no
     * items.
     */
    override fun viewFavorites() {
        setScreenName("favorites")

        val bundle = android.os.Bundle()
        bundle.putString("list_type", "favorites")
        tracker.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
    }

    override fun viewStorefronts() {
        setScreenName("settings_country_picker")
    }

    override fun eventFilteringAndSortingPickerOpened() {
        tracker.logEvent("filtering_and_sorting_picker_open", null)
    }

    override fun eventFilteringAndSortingPickerClosed() {
        tracker.logEvent("filtering_and_sorting_picker_close", null)
    }

    override fun eventFilteringAndSortingCleared() {
        tracker.logEvent("filtering_and_sorting_picker_reset", null)
    }

    override fun eventFilteringAndSortingEnded() {
        tracker.logEvent("filtering_and_sorting_ended", null)
    }

    /**
     * Null filter codes or values are still put into the bundle, under the same keys, as null
     * entries.
     */
    override fun eventFilterValueChanged(filterCode: String?, value: String?) {
        val bundle = android.os.Bundle()
        bundle.putString("filter", filterCode)
        bundle.putString(FirebaseAnalytics.Param.VALUE, value)
        tracker.logEvent("filter_value_change", bundle)
    }

    override fun eventNavigationBarBackButtonTapped() {
        tracker.logEvent("navigation_bar_back_button_tapped", null)
    }

    override fun eventNavigationBarCartButtonTapped() {
        tracker.logEvent("navigation_bar_cart_button_tapped", null)
    }

    override fun eventMenuItemTapped(item: MenuItem) {
        val bundle = android.os.Bundle()
        // Only the title is sent. eventSearchCategoriesMenuItemTapped also sends the category id.
        bundle.putString("title", item?.title)
        tracker.logEvent("menu_item_tapped", bundle)
    }

    override fun eventSearchCategoriesMenuItemTapped(item: MenuItem) {
        val bundle = android.os.Bundle()
        bundle.putString("title", item.title)
        // category_id is added only for category items. Other menu items send just the title.
        if (item is CategoryMenuItem) {
            bundle.putString("category_id", item.id)
        }
        tracker.logEvent("search_categories_menu_item_tapped", bundle)
    }

    override fun eventSearchExecuteQuery(query: String) {
        val bundle = android.os.Bundle()
        // The same query goes out as SEARCH here and as VIEW_SEARCH_RESULTS below, so submitted
        // searches and displayed results can be counted apart.
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, query)
        tracker.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
    }

    override fun eventSearchResultsDisplayed(query: String) {
        val bundle = android.os.Bundle()
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, query)
        tracker.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, bundle)
    }

    /**
     * VALUE is the unit price multiplied by quantity. The item entry carries the
     * quantity separately.
     */
    fun logAddProductToCart(product: ProductCartItemLocalState, quantity: Long, cartId: String?) {
        // Called by eventAddProductToCart. Product details come from the cart item's cached
        // product and price info, not from a Product.
        val bundle = android.os.Bundle()
        storefront?.configuration?.currencyLocale?.let {
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, Currency.getInstance(it).currencyCode)
        }
        // With price 20.0 and quantity 2, VALUE is 40.0 while the item's PRICE stays 20.0. With no
        // cached price, both VALUE and the item PRICE are left out.
        product.priceInfoCache?.effectivePrice?.let {
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, it * quantity)
        }
        // With no cached product info, ITEM_ID and ITEM_NAME become the string "null" through
        // createProductItemBundle.
        bundle.putParcelableArray(
            FirebaseAnalytics.Param.ITEMS,
            arrayOf(
                createProductItemBundle(
                    product.productInfoCache?.sku,
                    product.productInfoCache?.name,
                    product.priceInfoCache?.effectivePrice,
                    quantity
                )
            )
        )
        tracker.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
    }

    fun logRemoveProductFromCart(
        product: ProductCartItemLocalState,
        quantity: Long,
        cartId: String?
    ) {
        // Builds the same bundle as logAddProductToCart: currency, total value and one item. Only
        // the event name differs.
        val bundle = android.os.Bundle()

        storefront?.configuration?.currencyLocale?.let {
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, Currency.getInstance(it).currencyCode)
        }
        product.priceInfoCache?.effectivePrice?.let {
            // As in the add event, VALUE here is price times quantity: 9.99 with quantity 3 gives
            // 29.97.
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, it * quantity)
        }
        bundle.putParcelableArray(
            FirebaseAnalytics.Param.ITEMS,
            arrayOf(
                createProductItemBundle(
                    product.productInfoCache?.sku,
                    product.productInfoCache?.name,
                    product.priceInfoCache?.effectivePrice,
                    quantity
                )
            )
        )
        tracker.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle)
    }

    override fun eventAccountLogoutButtonTapped() {
        tracker.logEvent("account_logout_tapped", null)
    }

    override fun eventAccountCreateAccountSubmitted() {
        tracker.logEvent("account_create_submitted", null)
    }

    override fun eventAccountCreateAccountSucceeded() {
        // Two events for one sign-up: Firebase's standard SIGN_UP and a custom success event.
        tracker.logEvent(FirebaseAnalytics.Event.SIGN_UP, null)
        tracker.logEvent("account_create_succeeded", null)
    }

    override fun eventAccountCreateAccountFailed() {
        tracker.logEvent("account_create_failed", null)
    }

    override fun eventAccountCreateAccountLoginButtonTapped() {
        tracker.logEvent("account_create_login_tapped", null)
    }

    override fun eventAccountLoginSubmitted() {
        tracker.logEvent("account_login_submitted", null)
    }

    override fun eventAccountLoginSucceeded() {
        // Same pairing as sign-up: a standard LOGIN plus a custom success event.
        tracker.logEvent(FirebaseAnalytics.Event.LOGIN, null)
        tracker.logEvent("account_login_succeeded", null)
    }

    override fun eventAccountLoginFailed() {
        tracker.logEvent("account_login_failed", null)
    }

    override fun eventAccountLoginResetPasswordButtonTapped() {
        tracker.logEvent("account_login_reset_pwd_tapped", null)
    }

    override fun eventAccountEditSaveTapped() {
        tracker.logEvent("account_edit_save_tapped", null)
    }

    override fun eventAccountResetPasswordSubmitted() {
        tracker.logEvent("account_reset_pwd_submitted", null)
    }

    override fun eventCustomerCardTapped() {
        tracker.logEvent("customer_card_tapped", null)
    }

    override fun eventCustomerCardOpen() {
        tracker.logEvent("customer_card_opened", null)
    }

    override fun eventAccountActivateSubmitted() {
        tracker.logEvent("account_activate_submitted", null)
    }

    override fun eventAccountActivateSucceeded() {
        tracker.logEvent("account_activate_succeeded", null)
    }

    override fun eventAccountActivateFailed() {
        tracker.logEvent("account_activate_failed", null)
    }

    /**
     * Empty body: received pushes are not tracked, only opened ones.
     */
    override fun eventPushNotificationReceived(fullPayLoad: Map<String, String>) {
    }

    override fun eventPushNotificationOpened(fullPayLoad: Map<String, String>) {
        val bundle = android.os.Bundle()

        // A notification id is sent when one can be read from the payload. Otherwise the parsed
        // tracking data is sent as its toString form under "payload", so each push_opened event
        // carries exactly one of the two keys.
        val notificationId = NotificationParser.idFromNotificationData(fullPayLoad)
        if (notificationId != null) {
            bundle.putString("notification_id", notificationId)
        } else {
            bundle.putString("payload", NotificationParser.parseNotificationDataForTracking(fullPayLoad).toString())
        }
        tracker.logEvent("push_opened", bundle)
    }

    override fun eventAccountNotificationSwitchValueChanged(enabled: Boolean) {
        val bundle = android.os.Bundle()
        // VALUE is sent as the string "on" or "off", not as a boolean or number.
        bundle.putString(
            FirebaseAnalytics.Param.VALUE,
            if (enabled) "on" else "off"
        )
        tracker.logEvent("settings_cat_note_switch_changed", bundle)
    }

    override fun eventAccountMobileDataForVideoSwitchValueChanged(enabled: Boolean) {
        val bundle = android.os.Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.VALUE,
            if (enabled) "on" else "off"
        )
        tracker.logEvent("settings_vid_data_switch_changed", bundle)
    }

    override fun eventDeeplinkRequest(sourceUrl: String, deeplinkUri: DeeplinkUri) {
        val bundle = android.os.Bundle()
        // Only the source URL is sent. The DeeplinkUri argument adds nothing to the event.
        bundle.putString("url", sourceUrl)
        tracker.logEvent("launch_deep_link", bundle)
    }

    /**
     * Empty body: unrecognized app links are not tracked.
     */
    override fun eventUnrecognizedAppLink(sourceUrl: String) {
    }

    /**
     * Maps known campaign query parameters to Firebase campaign parameters and ignores all others.
     * A URL whose query has utm_source=news and foo=1 gives a bundle with SOURCE "news" and
     * nothing for foo.
     */
    override fun setCampaignTrackingParametersFor(url: String?) {
        // A null url returns before any event is built.
        val uri = url?.let { Uri.parse(it) } ?: return

        val bundle = Bundle()
        for (param in uri.queryParameterNames) {
            when (param) {
                "utm_source" -> bundle.putString(FirebaseAnalytics.Param.SOURCE, uri.getQueryParameter(param))
                "utm_medium" -> bundle.putString(FirebaseAnalytics.Param.MEDIUM, uri.getQueryParameter(param))
                "aclid" -> bundle.putString(FirebaseAnalytics.Param.ACLID, uri.getQueryParameter(param))
                "utm_campaign" -> bundle.putString(FirebaseAnalytics.Param.CAMPAIGN, uri.getQueryParameter(param))
                "cp1" -> bundle.putString(FirebaseAnalytics.Param.CP1, uri.getQueryParameter(param))
                "utm_term" -> bundle.putString(FirebaseAnalytics.Param.TERM, uri.getQueryParameter(param))
                "utm_content" -> bundle.putString(FirebaseAnalytics.Param.CONTENT, uri.getQueryParameter(param))
            }
        }

        // The event is logged only when at least one known parameter matched. A URL with no
        // campaign parameters sends nothing.
        if (bundle.size() > 0) {
            tracker.logEvent("campaign_details", bundle)
        }
    }

    override fun eventHomeWallTileTapped(tile: Tile?) {
        // Tile view types 0 to 6 map to the names below. A null tile, a null viewType or any other
        // number gives an empty "type" string.
        var viewType = when (tile?.viewType) {
            0 -> "img"
            1 -> "video"
            2 -> "lookbook"
            3 -> "product_list"
            4 -> "story_image"
            5 -> "story_video"
            6 -> "personal_message"
            else -> ""
        }

        val bundle = android.os.Bundle()
        bundle.putString("type", viewType)
        // tile_id is added only when both the tile and its id are non-null.
        if (tile?.id != null) {
            bundle.putString("tile_id", tile.id)
        }

        tracker.logEvent("home_tile_tapped", bundle)
    }

    override fun viewCheckoutLoading() {
        setScreenName("checkout_loading")
    }

    override fun viewCheckoutLogin() {
        setScreenName("checkout_login")
    }

    override fun viewCheckoutOverview() {
        setScreenName("checkout_overview")
    }

    override fun viewCheckoutPasswordRecovery() {
        setScreenName("checkout_password_recovery")
    }

    override fun viewCheckoutAddress() {
        setScreenName("checkout_address")
    }

    override fun viewCheckoutShippingMethod() {
        setScreenName("checkout_shipping_method")
    }

    override fun viewCheckoutPaymentMethod() {
        setScreenName("checkout_payment_method")
    }

    override fun viewCheckoutPickupPoints() {
        setScreenName("checkout_pickup_points")
    }

    override fun sendCheckoutEvent(screenName: String, section: String, progress: String) {
        val bundle = android.os.Bundle()
        bundle.putString("screen_name", screenName)
        bundle.putString("section_name", section)
        bundle.putString("progress", progress)
        // All three values are strings passed through as given, under one event name for every
        // checkout screen.
        tracker.logEvent("checkout_screen_submission", bundle)
    }

    override fun eventCheckoutBegan(checkoutAnalyticsData: CheckoutAnalyticsData, orderListItems: List<OrderList.OrderListItemSerializable>, productCount: Int) {
        val bundle = android.os.Bundle()

        // Coupon codes are joined with commas, so codes "A" and "B" give "A,B". Null coupons put a
        // null COUPON entry, and an empty list puts an empty string.
        bundle.putString(
            FirebaseAnalytics.Param.COUPON,
            checkoutAnalyticsData.coupons?.joinToString(",") { it.code }
        )

        storefront?.configuration?.currencyLocale?.let {
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, Currency.getInstance(it).currencyCode)
        }

        // A missing grand total leaves VALUE out of the event.
        checkoutAnalyticsData.grandTotal?.let {
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, it)
        }

        bundle.putString("checkout_id", checkoutAnalyticsData.checkoutId)
        // QUANTITY is the productCount argument, not a count taken from the item list. The two can
        // differ.
        bundle.putInt(FirebaseAnalytics.Param.QUANTITY, productCount)
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, createProductItemListBundle(orderListItems))

        tracker.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
    }

    override fun eventCheckoutSucceeded(checkoutId: String) {
        val bundle = android.os.Bundle()
        bundle.putString("checkout_id", checkoutId)
        tracker.logEvent("checkout_succeeded", bundle)
    }

    override fun eventCheckoutAbandoned() {
        tracker.logEvent("checkout_abandoned", null)
    }

    override fun eventProceedToCheckout() {
        tracker.logEvent("cart_proceed_to_checkout", null)
    }

    override fun eventCheckoutPaymentPresented(checkoutId: String) {
        val bundle = android.os.Bundle()
        bundle.putString("checkout_id", checkoutId)
        tracker.logEvent("checkout_payment_presented", bundle)
    }

    override fun eventCheckoutPaymentClosedByUser(checkoutId: String) {
        val bundle = android.os.Bundle()
        bundle.putString("checkout_id", checkoutId)
        tracker.logEvent("checkout_payment_abandoned", bundle)
    }

    override fun eventCheckoutFailed(checkoutId: String, reason: CheckoutCompletionReason) {
        val bundle = android.os.Bundle()
        bundle.putString("checkout_id", optionalString(checkoutId))
        // The reason is the string form of the completion reason's type, with "null" when that
        // form is null.
        bundle.putString("reason", optionalString(reason.type.toStringRepresentation()))
        tracker.logEvent("checkout_failed", bundle)
    }

    override fun eventCheckoutTransactionCompleted(checkoutCompletionPreferenceData: CheckoutCompletionPreferences.CheckoutCompletionPreferenceData?) {
        val bundle = android.os.Bundle()
        // With no stored completion data, the method returns before anything is logged.
        checkoutCompletionPreferenceData ?: return

        // A null or empty coupon is sent as the literal string "null" rather than being left out.
        bundle.putString(FirebaseAnalytics.Param.COUPON, StringUtils.defaultIfEmpty(checkoutCompletionPreferenceData.coupon, "null"))
        // The currency comes from the stored completion data, not from the current storefront, so
        // it reflects the checkout that was saved.
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, checkoutCompletionPreferenceData.currency)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, checkoutCompletionPreferenceData.value)
        checkoutCompletionPreferenceData.tax?.let {
            bundle.putDouble(FirebaseAnalytics.Param.TAX, it)
        }
        checkoutCompletionPreferenceData.shipping?.let {
            bundle.putDouble(FirebaseAnalytics.Param.SHIPPING, it)
        }
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, optionalString(checkoutCompletionPreferenceData.transaction_id))

        // Seconds elapsed since the completion data's timestamp
        val timeElapsed = ((Calendar.getInstance().timeInMillis - checkoutCompletionPreferenceData.timeStamp).toFloat() / 1000)
        // A difference of 90500 between now and the stored timestamp gives 90.5.
        bundle.putFloat("time_elapsed_since_creation", timeElapsed)

        // ITEMS is added only when the stored data has an item list.
        checkoutCompletionPreferenceData.orderListItems?.let {
            bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, createProductItemListBundle(it))
        }

        tracker.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
    }

    override fun eventOpenedDeeplink(queryParameters: Map<String, String>?) {
        // Each query parameter becomes a string parameter with the same key. A null map gives an
        // empty bundle, and the event is still logged.
        tracker.logEvent("content_extension_opened_deeplink", bundleOf(*queryParameters.orEmpty().toList().toTypedArray()))
    }

    override fun didSelectVariantInExperiment(experiment: String, variant: String) {
        // Experiment "a" with variant "b" gives "experiment_a_variant_b".
        tracker.logEvent("experiment_${experiment}_variant_${variant}", null)
    }

    override fun didSelectFallbackInExperiment(experimentName: String) {
        // Experiment "a" gives the event name "experiment_a_fallback".
        tracker.logEvent("experiment_${experimentName}_fallback", null)
    }

    override fun eventViewCart(
        orderListItems: List<OrderList.OrderListItemSerializable>,
        totalsState: Checkout.CheckoutTotalsState
    ) {
        // Each order line becomes an item bundle with its SKU, name, price and quantity. The
        // Bundle copy constructor wraps each result in a new Bundle.
        val items = orderListItems.map {
            return@map Bundle(createProductItemBundle(it.sku, it.name, it.price, it.quantity))
        }

        val bundle = android.os.Bundle()

        storefront?.configuration?.currencyLocale?.let {
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, Currency.getInstance(it).currencyCode)
        }
        // Unlike the other commerce events, VALUE is always present here because grandTotal is
        // read directly from the totals state.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, totalsState.grandTotal)
        // Items are sent as a ParcelableArrayList here, while the other events use a Parcelable
        // array.
        bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList<Parcelable>(items))

        tracker.logEvent(FirebaseAnalytics.Event.VIEW_CART, bundle)
    }

    /**
     * Empty body: visitor ids are not forwarded to Firebase.
     */
    override fun setVisitorId(visitorId: String?) {
    }

    /**
     * Empty body: segments are not forwarded.
     */
    override fun setUserSegments(segments: List<String>?) {
    }

    override fun setIsLoggedIn(loggedIn: Boolean) {
        // The user property is the string "true" or "false".
        tracker.setUserProperty("logged_in", loggedIn.toString())
    }

    override fun setStorefront(storefront: Storefront?) {
        // A null storefront is ignored. Both the stored storefront and the "storefront" user
        // property keep their previous values.
        if (storefront != null) {
            this.storefront = storefront
            tracker.setUserProperty("storefront", storefront.identifier)
        }
    }

    /**
     * Empty body: the source-open data is not forwarded.
     */
    override fun setSourceOpen(sourceOpen: JsonElement?) {
    }

    /**
     * Sends two events built from one item bundle. ADD_TO_WISHLIST nests the item under ITEMS,
     * with currency, price and value at the top level. favorites_add_product then sends the item
     * bundle itself as flat parameters.
     */
    override fun eventAddedProductToFavorites(product: AnalyticsFavoritesProductInfo) {
        val bundle = android.os.Bundle()
        bundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, optionalString(product.sku))
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, optionalString(product.name))

        val wishlistBundle = android.os.Bundle()
        storefront?.configuration?.currencyLocale?.let {
            wishlistBundle.putString(FirebaseAnalytics.Param.CURRENCY, Currency.getInstance(it).currencyCode)
        }
        product.pricing.effectivePrice?.let {
            wishlistBundle.putDouble(FirebaseAnalytics.Param.PRICE, it)
            wishlistBundle.putDouble(FirebaseAnalytics.Param.VALUE, it)
        }
        wishlistBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(bundle))
        tracker.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, wishlistBundle)

        // Price and value are put on the item bundle only after the ADD_TO_WISHLIST call, so that
        // event's nested item was built without them. The flat favorites event carries them.
        product.pricing.effectivePrice?.let {
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, it)
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, it)
        }
        tracker.logEvent("favorites_add_product", bundle)
    }

    override fun eventRemovedProductFromFavorites(product: AnalyticsFavoritesProductInfo) {
        // Unlike the add case, removal sends only the custom flat event, with no standard wishlist
        // event.
        val bundle = android.os.Bundle()
        bundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, optionalString(product.sku))
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, optionalString(product.name))

        product.pricing.effectivePrice?.let {
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, it)
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, it)
        }
        storefront?.configuration?.currencyLocale?.let {
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, Currency.getInstance(it).currencyCode)
        }

        tracker.logEvent("favorites_remove_product", bundle)
    }

    override fun eventSortOrderSelected(sortOrderName: String?) {
        val bundle = android.os.Bundle()
        // A null sort order is sent as the string "null".
        bundle.putString("sort_order", optionalString(sortOrderName))
        tracker.logEvent("sort_order_selected", bundle)
    }

    override fun setCustomerIdentifier(customerIdentifier: String?) {
        // Both null and an empty string clear the Firebase user id by passing null. Any other
        // value sets it as given.
        tracker.setUserId(if (customerIdentifier.isNullOrEmpty()) null else customerIdentifier)
    }

    override fun eventOpenedNotifyMePopover(sku: String, name: String) {
        val bundle = android.os.Bundle()
        bundle.putString("product_sku", optionalString(sku))
        bundle.putString("product_name", optionalString(name))
        tracker.logEvent("back_in_stock_notify_show", bundle)
    }

    override fun eventTappedNotifyMeButton(sku: String, name: String) {
        val bundle = android.os.Bundle()
        bundle.putString("product_sku", optionalString(sku))
        bundle.putString("product_name", optionalString(name))
        tracker.logEvent("back_in_stock_notify_tapped", bundle)
    }

    override fun eventNotifyMeRegistrationSucceeded() {
        tracker.logEvent("back_in_stock_notify_success", null)
    }

    override fun eventNotifyMeRegistrationFailed() {
        tracker.logEvent("back_in_stock_notify_failure", null)
    }

    override fun eventTappedCancelledNotifyMeButton() {
        tracker.logEvent("back_in_stock_notify_cancel", null)
    }

    override fun eventEnabledDeviceNotificationPermission() {
        tracker.logEvent("back_in_stock_notify_push_permission_on", null)
    }

    override fun eventPresentedPromotion(placement: String, id: String, title: String) {
        // Placement, id and title are sent as plain strings. The popover variant below sends the
        // same fields under a different event name.
        val bundle = android.os.Bundle()
        bundle.putString("placement", placement)
        bundle.putString("id", id)
        bundle.putString("title", title)
        tracker.logEvent("promotion_presented", bundle)
    }

    override fun eventPresentedPopoverOfPromotion(placement: String, id: String, title: String) {
        val bundle = android.os.Bundle()
        bundle.putString("placement", placement)
        bundle.putString("id", id)
        bundle.putString("title", title)
        tracker.logEvent("promotion_popover_presented", bundle)
    }

    override fun viewProductListAllProducts(title: String) {
        setScreenName("product_list_all_products_${optionalString(title)}")
    }

    override fun eventDidDisplayProductList(listContext: HorizontalProductListViewModel.ProductListAnalyticsContext) {
        // Lists only where and which list was shown. No product items are attached.
        val bundle = android.os.Bundle()
        bundle.putString("list_type", "product_list")
        bundle.putString("list_location", listContext.location)
        bundle.putString("list_title", listContext.productListSpec.title)
        tracker.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
    }

    override fun eventProductListViewAllButtonTapped() {
        tracker.logEvent("product_list_view_all_button_tapped", null)
    }

    override fun eventProductListProductTapped(product: Product, listContext: HorizontalProductListViewModel.ProductListAnalyticsContext) {
        // Sends the list context plus the tapped product as flat parameters, not as an ITEMS
        // array. PRICE and VALUE are both the effective price when it is known.
        val bundle = android.os.Bundle()
        bundle.putString("list_type", "product_list")
        bundle.putString("list_location", listContext.location)
        bundle.putString("list_title", listContext.productListSpec.title)

        product?.pricing?.effectivePrice?.let { price ->
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, price)
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, price)
        }

        storefront?.configuration?.currencyLocale?.let {
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, Currency.getInstance(it).currencyCode)
        }

        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, optionalString(product?.sku))
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, optionalString(product?.name))
        tracker.logEvent("product_list_product_tapped", bundle)
    }

    override fun eventSelectItem(product: Product, listType: String, listName: String) {
        val bundle = android.os.Bundle()
        // listType fills both item_list_id and list_type, and listName fills item_list_name. The
        // product goes in as a single item with quantity 1.
        bundle.putString("item_list_id", listType)
        bundle.putString("item_list_name", listName)
        bundle.putString("list_type", listType)

        bundle.putParcelableArray(
            FirebaseAnalytics.Param.ITEMS,
            arrayOf(createProductItemBundle(product.sku, product.name, product.effectivePrice, 1L))
        )

        tracker.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
    }

    override fun startPerformanceTrace(traceInfo: FirebasePerformanceHelper.TraceInfo, attributes: Map<String, String>?) {
        // The trace is named by the trace type's key, while the map key is the per-instance id.
        // This lets several traces of one type run at once under different ids.
        val trace = performanceTracker.newTrace(traceInfo.traceType.key)
        attributes?.forEach {
            trace.putAttribute(it.key, it.value)
        }
        // Attributes are put on the trace before it starts, and the trace is stored only after it
        // has started.
        trace.start()
        traces[traceInfo.id] = trace
    }

    override fun stopPerformanceTrace(traceInfo: FirebasePerformanceHelper.TraceInfo) {
        // An id with no stored trace stops nothing, and the remove is then a no-op.
        val trace = traces[traceInfo.id]
        trace?.stop()
        traces.remove(traceInfo.id)
    }

    override fun viewStory(storyId: String) {
        // Story "s1" gives "story_s1", and its page 3 gives "story_s1_3" below.
        setScreenName("story_${storyId}")
    }

    override fun viewStoryPage(storyId: String, storyPageId: Int) {
        setScreenName("story_${storyId}_${storyPageId}")
    }

    override fun eventStoryPageActionButtonTapped(storyId: String, storyPageId: Int) {
        val bundle = android.os.Bundle()
        bundle.putString("story_id", storyId)
        bundle.putInt("story_page_id", storyPageId)
        tracker.logEvent("story_page_action_button_tapped", bundle)
    }

    /**
     * Empty body: cart updates are not tracked here. Add and remove events go through
     * eventAddProductToCart and eventRemoveProductFromCart.
     */
    override fun eventCartUpdated(cartCoordinator: CartCoordinator) {
    }

    /**
     * Identifies this tracker as "firebase" to callers.
     */
    override fun trackerType() = "firebase"

    /**
     * Create the product item bundle for Firebase analytics.
     */
    private fun createProductItemBundle(
        sku: String?,
        name: String?,
        price: Double?,
        quantity: Long?
    ): Bundle {
        // ITEM_ID and ITEM_NAME are always present, as "null" when missing, while QUANTITY and
        // PRICE are added only when non-null. A null SKU, name "Cap", price 5.0 and null quantity
        // give ITEM_ID "null", ITEM_NAME "Cap" and PRICE 5.0, with no QUANTITY.
        val bundle = android.os.Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,optionalString(sku))
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, optionalString(name))
        quantity?.let {
            bundle.putLong(FirebaseAnalytics.Param.QUANTITY, it)
        }
        price?.let {
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, it)
        }
        return bundle
    }

    /**
     * Create a list of product items for Firebase analytics.
     */
    private fun createProductItemListBundle(orderListPreferenceData: List<OrderList.OrderListItemSerializable>): Array<Parcelable> {
        // Builds one item bundle per order line, in list order. An empty list gives an empty
        // array.
        return orderListPreferenceData.map {
            val bundle = createProductItemBundle(it.sku, it.name, it.price, it.quantity)
            return@map bundle
        }.toTypedArray<Parcelable>()
    }

    /**
     * Null becomes the literal string "null", and an empty string stays empty. Several events
     * depend on this to always send a value for their keys.
     */
    private fun optionalString(string: String?): String {
        return string ?: "null"
    }

    /**
     * A map with at most one entry. SingleAttribute("k", "v") holds k to v, while a null value
     * leaves the map empty.
     */
    class SingleAttribute(key: String, value: String?) : HashMap<String, String>() {
        init {
            value?.let { put(key, it) }
        }
    }
}
