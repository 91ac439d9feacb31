/*
 * Turns AnalyticsTracker callbacks into middleware events and metadata. Event callbacks go through
 * track, which creates an AnalyticsEvent with a fresh random id, lets the callback add its params,
 * and hands it to AnalyticsService, which stores it and schedules an upload. Screen views are
 * VIEW_SCREEN events carrying the screen's name, and products become lists of item maps built by
 * item and items. The set callbacks send no event; each replaces one field of the service's shared
 * metadata through updateMetadata, and later uploads carry that metadata along with the stored
 * events. Several callbacks send nothing at all here.
 */
package com.solletix.core.library.analytics

import android.net.Uri
import com.google.gson.JsonParser
import com.solletix.core.library.analytics.middleware.AnalyticsEvent
import com.solletix.core.library.analytics.middleware.AnalyticsEvent.Event
import com.solletix.core.library.analytics.middleware.AnalyticsEvent.Param
import com.solletix.core.library.analytics.middleware.AnalyticsEvent.ProductListType
import com.solletix.core.library.analytics.middleware.AnalyticsEvent.Screen
import com.solletix.core.library.analytics.middleware.AnalyticsService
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
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.HorizontalProductListViewModel
import kotlinx.serialization.json.JsonElement
import java.util.Calendar
import java.util.UUID
import javax.inject.Inject

/**
 * Sends the AnalyticsTracker callbacks to the analytics middleware: each event becomes an
 * [AnalyticsEvent] handed to the [AnalyticsService], and what is known of the user, the
 * storefront, the campaign and how the app was opened goes into the metadata of the payloads.
 * An event that cannot be built is reported as a non-fatal and dropped.
 */
class MiddlewareAnalytics @Inject constructor(
    private val analyticsService: AnalyticsService,
    private val crashReporter: CrashReporter
) : AnalyticsTracker {

    /**
     * Every event passes here: type names the event, build adds params with the event as receiver,
     * and the default empty block sends the bare event, as for eventProceedToCheckout. The event
     * is handed on only after build returns, so a param that throws keeps the whole event from
     * being sent.
     */
    private fun track(type: String, build: AnalyticsEvent.() -> Unit = {}) {
        try {
            // A new random UUID per call, so two identical callbacks still give two distinct
            // events.
            val event = AnalyticsEvent.createEvent(UUID.randomUUID().toString(), type)
            event.build()
            analyticsService.track(event)
        } catch (e: Exception) {
            crashReporter.reportNonFatal(e)
        }
    }

    /**
     * A screen view is one VIEW_SCREEN event whose SCREEN_NAME param is the given name, sent
     * exactly as passed.
     */
    private fun screen(screenName: String) = track(Event.VIEW_SCREEN) { addParam(Param.SCREEN_NAME, screenName) }

    /**
     * Builds one entry of an ITEMS list: id and name are always present, price and quantity only
     * when known. Example: item("A1", null, 9.99, 2L) gives ITEM_ID A1, ITEM_NAME "null", PRICE
     * 9.99 and QUANTITY 2.
     */
    private fun item(sku: String?, name: String?, price: Double?, quantity: Long?): HashMap<String, Any> {
        val item = HashMap<String, Any>()
        // The map takes non-null values only, so a missing sku or name is sent as the text "null"
        // rather than left out.
        item[Param.ITEM_ID] = sku ?: "null"
        item[Param.ITEM_NAME] = name ?: "null"
        // A null price or quantity leaves its key out entirely.
        price?.let { item[Param.PRICE] = it }
        quantity?.let { item[Param.QUANTITY] = it }
        return item
    }

    /**
     * Keeps the order of the order items, one map each; an empty list gives an empty ITEMS list.
     */
    private fun items(orderItems: List<OrderList.OrderListItemSerializable>): ArrayList<HashMap<String, Any>> =
        ArrayList(orderItems.map { item(it.sku, it.name, it.price, it.quantity) })

    // Metadata

    override fun setVisitorId(visitorId: String?) {
        // A null visitor id is written too, clearing the field; AnalyticsService.updateMetadata
        // applies each copy under its lock, so setters called from different threads don't drop
        // each other's fields.
        analyticsService.updateMetadata { it.copy(visitorId = visitorId) }
    }

    override fun setCustomerIdentifier(customerIdentifier: String?) {
        analyticsService.updateMetadata { it.copy(customerId = customerIdentifier) }
    }

    override fun setIsLoggedIn(isLoggedIn: Boolean) {
        analyticsService.updateMetadata { it.copy(isLoggedIn = isLoggedIn) }
    }

    override fun setUserSegments(segments: List<String>?) {
        // Segments travel as one comma-joined text: ["vip", "new"] becomes "vip,new", an empty
        // list becomes an empty text and null clears the field.
        analyticsService.updateMetadata { it.copy(userSegments = segments?.joinToString(",")) }
    }

    override fun setStorefront(storefront: Storefront?) {
        // A null storefront leaves the stored storefront id as it was instead of clearing it.
        storefront ?: return
        analyticsService.updateMetadata { it.copy(storefrontId = storefront.identifier) }
    }

    override fun setSourceOpen(open: JsonElement?) {
        // The metadata holds a Gson JsonElement, so the kotlinx element is turned into its JSON
        // text and parsed again by Gson; null clears the field. A parse failure is not caught here
        // and reaches the caller.
        val sourceOpen = open?.let { JsonParser.parseString(it.toString()) }
        analyticsService.updateMetadata { it.copy(sourceOpen = sourceOpen) }
    }

    override fun setCampaignTrackingParametersFor(url: String?) {
        url ?: return
        val uri = Uri.parse(url)
        // Android's Uri.getQueryParameter throws on opaque URIs (a scheme with no slash after it,
        // such as tel:123), so those are skipped before any parameter is read.
        if (uri.isOpaque) return
        // Each utm value missing from this URL keeps the one already stored: a URL whose query
        // holds only utm_source=news replaces utmSource with news and leaves medium, campaign,
        // term and content as they were.
        analyticsService.updateMetadata {
            it.copy(
                utmSource = uri.getQueryParameter("utm_source") ?: it.utmSource,
                utmMedium = uri.getQueryParameter("utm_medium") ?: it.utmMedium,
                utmCampaign = uri.getQueryParameter("utm_campaign") ?: it.utmCampaign,
                utmTerm = uri.getQueryParameter("utm_term") ?: it.utmTerm,
                utmContent = uri.getQueryParameter("utm_content") ?: it.utmContent
            )
        }
    }

    /**
     * The middleware adds nothing to checkout requests.
     */
    override fun payloadForCheckoutRequest(): Map<String, String>? = null

    override fun trackerType(): String = "middleware"

    // Application

    override fun applicationFinishedLoading() = track(Event.APPLICATION_FINISHED_LOADING)

    /**
     * Sent on every call, so each call counts as one app open.
     */
    override fun applicationDidBecomeActive() = track(Event.APP_OPEN)

    /**
     * Nothing is sent on going inactive; AnalyticsService follows session ends through the
     * activity lifecycle.
     */
    override fun applicationWillBecomeInactive() {
    }

    // Screens

    override fun sendScreenView(screenName: String?) {
        // A null screen name sends nothing.
        screenName?.let { screen(it) }
    }

    /**
     * The response text is appended as is, so "error" gives account_web_component_error.
     */
    override fun viewAccountWebComponent(responseText: String) = screen("account_web_component_$responseText")
    override fun viewCheckoutOverview() = screen(Screen.CHECKOUT_OVERVIEW)
    override fun viewCheckoutLogin() = screen(Screen.CHECKOUT_LOGIN)
    override fun viewCheckoutShippingMethod() = screen(Screen.CHECKOUT_SHIPPING_METHOD)
    override fun viewCheckoutPaymentMethod() = screen(Screen.CHECKOUT_PAYMENT_METHOD)
    override fun viewCheckoutAddress() = screen(Screen.CHECKOUT_ADDRESS)
    override fun viewCheckoutLoading() = screen(Screen.CHECKOUT_LOADING)
    override fun viewCheckoutPasswordRecovery() = screen(Screen.CHECKOUT_PASSWORD_RECOVERY)
    override fun viewCheckoutPickupPoints() = screen(Screen.CHECKOUT_PICKUP_POINTS)
    override fun viewSettings() = screen(Screen.SETTINGS)
    override fun viewSearch() = screen(Screen.SEARCH)
    /**
     * Lookbook 3, look 7 gives lookbooks_3_7.
     */
    override fun viewLook(lookbookId: Int, lookId: Int) = screen("lookbooks_${lookbookId}_$lookId")
    /**
     * Kotlin writes a null date as null, so lookbook 3 without a date gives lookbooks_3_null.
     */
    override fun viewLookbook(lookbookId: Int, date: String?) = screen("lookbooks_${lookbookId}_$date")
    /**
     * A null title likewise ends the name in _null.
     */
    override fun viewContentExtension(ext: String, title: String?) = screen("content_extension_${ext}_$title")
    override fun viewContentPage(title: String?) = screen("content_page_$title")
    override fun viewStory(productId: String) = screen("story_$productId")
    override fun viewStoryPage(productId: String, pageIndex: Int) = screen("story_${productId}_$pageIndex")
    override fun viewLookbooksOverview() = screen(Screen.LOOKBOOKS_OVERVIEW)
    override fun viewStorefronts() = screen(Screen.SETTINGS_COUNTRY_PICKER)
    override fun viewAccountMain() = screen(Screen.ACCOUNT)
    override fun viewAccountCreate() = screen(Screen.ACCOUNT_CREATE)
    override fun viewAccountLogin() = screen(Screen.ACCOUNT_LOGIN)
    override fun viewAccountActivation() = screen(Screen.ACCOUNT_ACTIVATE)
    override fun viewAccountResetPassword() = screen(Screen.ACCOUNT_LOGIN_RESET_PASSWORD)
    override fun viewAccountEdit() = screen(Screen.ACCOUNT_EDIT)
    override fun viewOnboardingPageAccount() = screen(Screen.ONBOARDING_ACCOUNT)
    override fun viewOnboardingPageLoyalty() = screen(Screen.ONBOARDING_LOYALTY)
    override fun viewOnboardingPagePushNotifications() = screen(Screen.ONBOARDING_PUSH)
    override fun viewProductListAllProducts(listName: String) = screen("product_list_all_products_$listName")

    /**
     * Two separate events, the screen view and a favorites item-list view; each goes through track
     * on its own, so a failure in one does not stop the other.
     */
    override fun viewFavorites() {
        screen(Screen.FAVORITES)
        track(Event.VIEW_ITEM_LIST) { addParam(Param.LIST_TYPE, ProductListType.FAVORITES) }
    }

    override fun viewCategory(browsePage: CatalogBrowsePage) {
        // Only three shapes send anything: the home menu item gives the home screen, a category
        // menu item gives an item-list event and then a screen, and a product selection gives a
        // screen. Any other menu item or page sends nothing.
        when (browsePage) {
            is CatalogBrowsePage.MenuItemPage -> when (val menuItem = browsePage.menuItem) {
                is HomeMenuItem -> screen(Screen.HOME)
                is CategoryMenuItem -> {
                    val category = menuItem.category
                    track(Event.VIEW_ITEM_LIST) {
                        // Category 12 named Shoes gives category_12_Shoes, the same text used as
                        // the screen name below.
                        addParam(Param.ITEM_CATEGORY, "category_${category.categoryId}_${category.name}")
                        addParam(Param.CATEGORY_ID, category.categoryId)
                        addParam(Param.CATEGORY_TITLE, category.name)
                        addParam(Param.LIST_TYPE, ProductListType.CATEGORY)
                    }
                    screen("category_${category.categoryId}_${category.name}")
                }
                else -> {}
            }
            is CatalogBrowsePage.ProductSelectionPage -> screen("category_${browsePage.id}_${browsePage.title}")
            else -> {}
        }
    }

    override fun viewProduct(product: Product) {
        // Screen view first, then VIEW_ITEM with a single item of quantity 1 at the product's
        // effective price.
        screen("product_${product.sku}")
        track(Event.VIEW_ITEM) {
            addParamConditional(Param.VALUE, product.pricing.effectivePrice, true)
            addParam(Param.ITEMS, arrayListOf(item(product.sku, product.name, product.pricing.effectivePrice, 1L)))
        }
    }

    // Search and navigation

    override fun eventSearchResultsDisplayed(query: String) =
        track(Event.VIEW_SEARCH_RESULTS) { addParam(Param.SEARCH_TERM, query) }

    override fun eventSearchExecuteQuery(query: String) = track(Event.SEARCH) { addParam(Param.SEARCH_TERM, query) }

    override fun eventSearchCategoriesMenuItemTapped(menuItem: MenuItem) = track(Event.SEARCH_CATEGORIES_MENU_ITEM_TAPPED) {
        addParam(Param.TITLE, menuItem.title)
        addParamConditional(Param.CATEGORY_ID, menuItem.id, menuItem is CategoryMenuItem)
    }

    override fun eventMenuItemTapped(menuItem: MenuItem) = track(Event.MENU_ITEM_TAPPED) { addParam(Param.TITLE, menuItem.title) }

    override fun eventNavigationBarBackButtonTapped() = track(Event.NAVIGATION_BAR_BACK_BUTTON_TAPPED)

    override fun eventNavigationBarCartButtonTapped() = track(Event.NAVIGATION_BAR_CART_BUTTON_TAPPED)

    override fun eventHomeWallTileTapped(tile: Tile?) = track(Event.HOME_TILE_TAPPED) {
        // Maps the tile's view type to a text, so 3 gives product_list; a null tile or an unknown
        // type gives an empty text.
        val type = when (tile?.viewType) {
            0 -> "img"
            1 -> "video"
            2 -> "lookbook"
            3 -> "product_list"
            4 -> "story_image"
            5 -> "story_video"
            6 -> "personal_message"
            else -> ""
        }
        addParam(Param.TYPE, type)
        addParamConditional(Param.TILE_ID, tile?.id, tile?.id != null)
    }

    // Links and notifications

    override fun eventOpenedDeeplink(parameters: Map<String, String>?) = track(Event.LAUNCH_DEEP_LINK) {
        // Each deeplink parameter becomes its own param under its own key; a null map sends the
        // event with no params.
        parameters.orEmpty().forEach { (key, value) -> addParam(key, value) }
    }

    override fun eventDeeplinkRequest(path: String, uri: DeeplinkUri) = track(Event.LAUNCH_DEEP_LINK) { addParam(Param.URL, path) }

    override fun eventUnrecognizedAppLink(urlString: String) {
    }

    override fun eventPushNotificationOpened(payload: Map<String, String>) = track(Event.PUSH_OPENED) {
        val notificationId = NotificationParser.idFromNotificationData(payload)
        // With a notification id only the id is sent; without one, the payload NotificationParser
        // prepares for tracking is sent as text instead.
        if (notificationId != null) {
            addParam(Param.NOTIFICATION_ID, notificationId)
        } else {
            addParam(Param.PAYLOAD, NotificationParser.parseNotificationDataForTracking(payload).toString())
        }
    }

    override fun eventPushNotificationReceived(payload: Map<String, String>) = track(Event.PUSH_RECEIVED) {
        // Unlike the opened event, the id is passed as NotificationParser returns it, with no
        // fallback to the payload.
        addParam(Param.NOTIFICATION_ID, NotificationParser.idFromNotificationData(payload))
    }

    // Favourites, lists and cart

    override fun eventAddedProductToFavorites(productInfo: AnalyticsFavoritesProductInfo) = track(Event.FAVORITES_ADD_PRODUCT) {
        // Favorites events carry the product as flat params, not as an ITEMS list.
        addParam(Param.ITEM_ID, productInfo.sku)
        addParam(Param.ITEM_NAME, productInfo.name)
        addParamConditional(Param.PRICE, productInfo.pricing.effectivePrice, true)
    }

    override fun eventRemovedProductFromFavorites(productInfo: AnalyticsFavoritesProductInfo) = track(Event.FAVORITES_REMOVE_PRODUCT) {
        addParam(Param.ITEM_ID, productInfo.sku)
        addParam(Param.ITEM_NAME, productInfo.name)
        addParamConditional(Param.PRICE, productInfo.pricing.effectivePrice, true)
    }

    override fun eventSelectItem(product: Product, listName: String, catalogId: String) = track(Event.SELECT_ITEM) {
        addParam(Param.LIST_TYPE, listName)
        addParam(Param.TITLE, catalogId)
        // One item of quantity 1; the list name goes under LIST_TYPE and the catalog id under
        // TITLE.
        addParam(Param.ITEMS, arrayListOf(item(product.sku, product.name, product.effectivePrice, 1L)))
    }

    override fun eventProductListViewAllButtonTapped() = track(Event.PRODUCT_LIST_VIEW_ALL_BUTTON_TAPPED)

    override fun eventProductListProductTapped(product: Product, context: HorizontalProductListViewModel.ProductListAnalyticsContext) =
        track(Event.PRODUCT_LIST_PRODUCT_TAPPED) {
            // The same list fields as eventDidDisplayProductList, plus the tapped product as a
            // one-item list.
            addParam(Param.LIST_TYPE, ProductListType.PRODUCT_LIST)
            addParam(Param.LIST_LOCATION, context.location)
            addParam(Param.LIST_TITLE, context.productListSpec.title)
            addParam(Param.ITEMS, arrayListOf(item(product.sku, product.name, product.pricing.effectivePrice, 1L)))
        }

    override fun eventDidDisplayProductList(context: HorizontalProductListViewModel.ProductListAnalyticsContext) = track(Event.VIEW_ITEM_LIST) {
        addParam(Param.LIST_TYPE, ProductListType.PRODUCT_LIST)
        addParam(Param.LIST_LOCATION, context.location)
        addParam(Param.LIST_TITLE, context.productListSpec.title)
    }

    override fun eventAddProductToCart(ps: ProductCartItemLocalState, courseId: Long, basketId: String) = track(Event.ADD_TO_CART) {
        addParam(Param.CART_ID, basketId)
        // VALUE is the unit price times courseId: 19.5 with courseId 2 gives 39.0. Without a
        // cached price the multiplication is skipped and VALUE is null.
        addParamConditional(Param.VALUE, ps.priceInfoCache?.effectivePrice?.let { it * courseId }, true)
        // courseId is also the item's quantity; a missing product cache turns sku and name into
        // the text "null" through item.
        addParam(Param.ITEMS, arrayListOf(item(ps.productInfoCache?.sku, ps.productInfoCache?.name, ps.priceInfoCache?.effectivePrice, courseId)))
    }

    /**
     * Same shape as the add event, under REMOVE_FROM_CART.
     */
    override fun eventRemoveProductFromCart(ps: ProductCartItemLocalState, courseId: Long, basketId: String) = track(Event.REMOVE_FROM_CART) {
        addParam(Param.CART_ID, basketId)
        addParamConditional(Param.VALUE, ps.priceInfoCache?.effectivePrice?.let { it * courseId }, true)
        addParam(Param.ITEMS, arrayListOf(item(ps.productInfoCache?.sku, ps.productInfoCache?.name, ps.priceInfoCache?.effectivePrice, courseId)))
    }

    override fun eventViewCart(orderItems: List<OrderList.OrderListItemSerializable>, orderTotals: Checkout.CheckoutTotalsState) = track(Event.VIEW_CART) {
        // The cart's grand total, not a sum of the items sent below.
        addParam(Param.VALUE, orderTotals.grandTotal)
        addParam(Param.ITEMS, items(orderItems))
    }

    /**
     * A cart change sends nothing here; the add, remove and view events carry the cart's contents.
     */
    override fun eventCartUpdated(cartCoordinator: CartCoordinator) {
    }

    override fun eventProceedToCheckout() = track(Event.CART_PROCEED_TO_CHECKOUT)

    // Checkout

    override fun sendCheckoutEvent(eventName: String, paymentChannel: String, checkoutExternalId: String) =
        track(Event.CHECKOUT_SCREEN_SUBMISSION) {
            addParam(Param.SCREEN_NAME, eventName)
            addParam(Param.SECTION_NAME, paymentChannel)
            addParam(Param.PROGRESS, checkoutExternalId)
        }

    override fun eventCheckoutBegan(analyticsData: CheckoutAnalyticsData, orderItems: List<OrderList.OrderListItemSerializable>, orderId: Int) =
        track(Event.BEGIN_CHECKOUT) {
            // Coupons are comma-joined, ["A", "B"] giving "A,B"; no coupons gives null.
            addParam(Param.COUPON, analyticsData.coupons?.joinToString(","))
            addParamConditional(Param.VALUE, analyticsData.grandTotal, true)
            addParam(Param.CHECKOUT_ID, analyticsData.checkoutId)
            addParam(Param.QUANTITY, orderId)
            addParam(Param.ITEMS, items(orderItems))
        }

    override fun eventCheckoutAbandoned() = track(Event.CHECKOUT_ABANDONED)

    override fun eventCheckoutSucceeded(orderId: String) = track(Event.CHECKOUT_SUCCEEDED) { addParam(Param.CHECKOUT_ID, orderId) }

    override fun eventCheckoutFailed(orderId: String, reason: CheckoutCompletionReason) = track(Event.CHECKOUT_FAILED) {
        addParam(Param.CHECKOUT_ID, orderId)
        // The reason is sent as its type's text form, not as the whole reason.
        addParam(Param.REASON, reason.type.toStringRepresentation())
    }

    override fun eventCheckoutPaymentClosedByUser(paymentMethod: String?) =
        track(Event.CHECKOUT_PAYMENT_ABANDONED) { addParam(Param.CHECKOUT_ID, paymentMethod) }

    override fun eventCheckoutPaymentPresented(paymentMethod: String?) =
        track(Event.CHECKOUT_PAYMENT_PRESENTED) { addParam(Param.CHECKOUT_ID, paymentMethod) }

    override fun eventCheckoutTransactionCompleted(data: CheckoutCompletionPreferences.CheckoutCompletionPreferenceData?) {
        // No completion data, no purchase event.
        data ?: return
        track(Event.ECOMMERCE_PURCHASE) {
            // An empty coupon text is turned into null.
            addParam(Param.COUPON, data.coupon?.ifEmpty { null })
            addParam(Param.CURRENCY, data.currency)
            addParam(Param.VALUE, data.value)
            addParamConditional(Param.TAX, data.tax, true)
            addParamConditional(Param.SHIPPING, data.shipping, true)
            addParam(Param.TRANSACTION_ID, data.transaction_id)
            // Seconds since the stored timestamp, which must be in epoch milliseconds like
            // Calendar's time: 90500 ms later gives 90.5.
            addParam(Param.TIME_ELAPSED_SINCE_CREATION, (Calendar.getInstance().timeInMillis - data.timeStamp).toFloat() / 1000)
            // ITEMS is sent only when the data holds an order list.
            data.orderListItems?.let { addParam(Param.ITEMS, items(it)) }
        }
    }

    // Accounts and settings

    override fun eventAccountCreateAccountSubmitted() = track(Event.ACCOUNT_CREATE_SUBMITTED)

    override fun eventAccountCreateAccountSucceeded() {
        // One success gives two events, sign-up first.
        track(Event.ACCOUNT_SIGN_UP)
        track(Event.ACCOUNT_CREATE_SUCCEEDED)
    }

    override fun eventAccountCreateAccountFailed() = track(Event.ACCOUNT_CREATE_FAILED)
    override fun eventAccountLoginSubmitted() = track(Event.ACCOUNT_LOGIN_SUBMITTED)
    override fun eventAccountLoginSucceeded() = track(Event.ACCOUNT_LOGIN_SUCCEEDED)
    override fun eventAccountLoginFailed() = track(Event.ACCOUNT_LOGIN_FAILED)
    override fun eventAccountResetPasswordSubmitted() = track(Event.ACCOUNT_RESET_PASSWORD_SUBMITTED)
    override fun eventAccountActivateSubmitted() = track(Event.ACCOUNT_ACTIVATE_SUBMITTED)
    override fun eventAccountActivateSucceeded() = track(Event.ACCOUNT_ACTIVATE_SUCCEEDED)
    override fun eventAccountActivateFailed() = track(Event.ACCOUNT_ACTIVATE_FAILED)
    override fun eventAccountLoginResetPasswordButtonTapped() = track(Event.ACCOUNT_LOGIN_RESET_PASSWORD_TAPPED)
    override fun eventAccountCreateAccountLoginButtonTapped() = track(Event.ACCOUNT_CREATE_LOGIN_TAPPED)
    override fun eventAccountEditSaveTapped() = track(Event.ACCOUNT_EDIT_SAVE_TAPPED)
    override fun eventAccountLogoutButtonTapped() = track(Event.ACCOUNT_LOGOUT_TAPPED)

    /**
     * The switch state goes as on or off, not as a boolean.
     */
    override fun eventAccountNotificationSwitchValueChanged(newValue: Boolean) =
        track(Event.SETTINGS_CAT_NOTE_SWITCH_CHANGED) { addParam(Param.VALUE, if (newValue) "on" else "off") }

    override fun eventAccountMobileDataForVideoSwitchValueChanged(newValue: Boolean) =
        track(Event.SETTINGS_VID_DATA_SWITCH_CHANGED) { addParam(Param.VALUE, if (newValue) "on" else "off") }

    override fun eventCustomerCardTapped() = track(Event.CUSTOMER_CARD_TAPPED)
    override fun eventCustomerCardOpen() = track(Event.CUSTOMER_CARD_OPENED)

    // Onboarding

    override fun eventOnboardingPageAccountSkipButtonTapped() = track(Event.ONBOARDING_ACCOUNT_SKIP_TAPPED)
    override fun eventOnboardingPageLoyaltySkipButtonTapped() = track(Event.ONBOARDING_LOYALTY_SKIP_TAPPED)
    override fun eventOnboardingPagePushNotificationsNoButtonTapped() = track(Event.ONBOARDING_PUSH_NO_TAPPED)
    override fun eventOnboardingPageAccountSetUpButtonTapped() = track(Event.ONBOARDING_ACCOUNT_SET_UP_TAPPED)
    override fun eventOnboardingPageLoyaltyJoinButtonTapped() = track(Event.ONBOARDING_LOYALTY_JOIN_TAPPED)
    override fun eventOnboardingPagePushNotificationsYesButtonTapped() = track(Event.ONBOARDING_PUSH_YES_TAPPED)
    override fun eventOnboardingDismissButtonTapped() = track(Event.ONBOARDING_DISMISS_TAPPED)

    // Back in stock

    override fun eventTappedNotifyMeButton(productId: String, catalogId: String) = track(Event.BACK_IN_STOCK_NOTIFY_TAPPED) {
        // Product id and catalog id, the same two params as the popover event below.
        addParam(Param.PRODUCT_ID, productId)
        addParam(Param.TITLE, catalogId)
    }

    override fun eventOpenedNotifyMePopover(productId: String, catalogId: String) = track(Event.BACK_IN_STOCK_NOTIFY_SHOW) {
        addParam(Param.PRODUCT_ID, productId)
        addParam(Param.TITLE, catalogId)
    }

    override fun eventNotifyMeRegistrationSucceeded() = track(Event.BACK_IN_STOCK_NOTIFY_SUCCESS)
    override fun eventNotifyMeRegistrationFailed() = track(Event.BACK_IN_STOCK_NOTIFY_FAILURE)
    override fun eventTappedCancelledNotifyMeButton() = track(Event.BACK_IN_STOCK_NOTIFY_CANCEL)
    override fun eventEnabledDeviceNotificationPermission() = track(Event.BACK_IN_STOCK_NOTIFY_PUSH_PERMISSION_ON)

    // Filtering and sorting

    override fun eventFilterValueChanged(title: String?, value: String?) = track(Event.FILTER_VALUE_CHANGED) {
        // The filter title goes under FILTER and the chosen value under VALUE; either may be null.
        addParam(Param.FILTER, title)
        addParam(Param.VALUE, value)
    }

    override fun eventSortOrderSelected(value: String?) = track(Event.SORT_ORDER_SELECTED) { addParam(Param.SORT_ORDER, value) }
    override fun eventFilteringAndSortingEnded() = track(Event.FILTERING_AND_SORTING_ENDED)
    override fun eventFilteringAndSortingCleared() = track(Event.FILTERING_AND_SORTING_PICKER_RESET)
    override fun eventFilteringAndSortingPickerOpened() = track(Event.FILTERING_AND_SORTING_PICKER_OPEN)
    override fun eventFilteringAndSortingPickerClosed() = track(Event.FILTERING_AND_SORTING_PICKER_CLOSE)

    // Promotions, stories, experiments

    override fun eventPresentedPopoverOfPromotion(promoID: String?, promoName: String?, promoPosition: String?) =
        track(Event.PROMOTION_POPOVER_PRESENTED) {
            addParam(Param.PLACEMENT, promoID)
            addParam(Param.TITLE, promoPosition)
        }

    override fun eventPresentedPromotion(promoID: String?, promoName: String?, promoPosition: String?) =
        track(Event.PROMOTION_PRESENTED) {
            addParam(Param.PLACEMENT, promoID)
            addParam(Param.TITLE, promoPosition)
        }

    override fun eventStoryPageActionButtonTapped(storyId: String, pageIndex: Int) = track(Event.STORY_PAGE_ACTION_BUTTON_TAPPED) {
        addParam(Param.STORY_ID, storyId)
        // The page index goes as a number, unlike viewStoryPage, which puts it into a screen name.
        addParam(Param.STORY_PAGE_ID, pageIndex)
    }

    /**
     * Experiment choices send nothing to the middleware.
     */
    override fun didSelectVariantInExperiment(experiment: String, variant: String) {
    }

    override fun didSelectFallbackInExperiment(experiment: String) {
    }

    // Performance traces are Firebase's alone

    override fun startPerformanceTrace(traceInfo: FirebasePerformanceHelper.TraceInfo, attributes: Map<String, String>?) {
    }

    override fun stopPerformanceTrace(traceName: FirebasePerformanceHelper.TraceInfo) {
    }
}
