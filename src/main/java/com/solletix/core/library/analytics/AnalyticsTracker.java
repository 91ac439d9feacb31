/*
 * Declares the callbacks an analytics backend receives: identity and session state (visitor id,
 * customer identifier, login flag, segments, storefront, campaign source), app lifecycle signals,
 * screen views, and user events for search, accounts, favorites, cart, checkout, onboarding,
 * notify-me, promotions, filtering and experiments. Almost all methods are fire-and-forget
 * notifications. payloadForCheckoutRequest returns an optional map and trackerType returns a
 * String. Performance tracing is split into start and stop methods that both take a
 * FirebasePerformanceHelper.TraceInfo.
 */
package com.solletix.core.library.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.catalog.CatalogBrowsePage;
import com.solletix.core.library.checkout.CheckoutCompletionReason;
import com.solletix.core.library.deeplinks.DeeplinkUri;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState;
import com.solletix.core.library.wishlist.AnalyticsFavoritesProductInfo;
import com.solletix.core.models.catalog.products.Product;
import com.solletix.core.models.checkout.Checkout;
import com.solletix.core.models.checkout.CheckoutAnalyticsData;
import com.solletix.core.models.checkout.OrderList;
import com.solletix.core.models.home.Tile;
import com.solletix.core.models.navigation.MenuItem;
import com.solletix.core.models.settings.Storefront;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;

public interface AnalyticsTracker {
    /**
     * Null is allowed here, so implementations must accept an absent visitor id rather than assume
     * one is set.
     */
    void setVisitorId(@Nullable String visitorId);

    void setCustomerIdentifier(@Nullable String customerIdentifier);

    /**
     * Takes the resulting login state as a plain boolean, not a login or logout event, so repeated
     * calls with the same value are possible.
     */
    void setIsLoggedIn(boolean isLoggedIn);

    /**
     * The list has no nullability annotation, unlike the neighbouring setters, so it gives no null
     * guarantee.
     */
    void setUserSegments(List<String> segments);

    void applicationFinishedLoading();

    void applicationDidBecomeActive();

    void applicationWillBecomeInactive();

    void setStorefront(@Nullable Storefront storefront);

    /**
     * Takes a kotlinx.serialization JsonElement rather than a parsed model, so the implementation
     * decides how to read the structure; null is permitted.
     */
    void setSourceOpen(@Nullable JsonElement open);

    /**
     * Receives a raw, possibly null URL string; any extraction of campaign parameters from it is
     * left to the implementation.
     */
    void setCampaignTrackingParametersFor(@Nullable String url);

    /**
     * All three strings are marked non-null, so callers must supply a payment channel and an
     * external checkout id even for generic checkout events.
     */
    void sendCheckoutEvent(@NonNull String eventName, @NonNull String paymentChannel, @NonNull String checkoutExternalId);

    void sendScreenView(String screenName);

    void viewAccountWebComponent(@NonNull String responseText);

    void viewCheckoutOverview();

    void viewCheckoutLogin();

    void viewCheckoutShippingMethod();

    void viewCheckoutPaymentMethod();

    void viewCheckoutAddress();

    void viewCheckoutLoading();

    void viewCheckoutPasswordRecovery();

    void viewCheckoutPickupPoints();

    /**
     * One of only two methods that return data instead of recording an event; the result may be
     * null, so callers building a checkout request must handle a missing map.
     */
    @Nullable Map<String, String> payloadForCheckoutRequest();

    void viewSettings();

    void viewSearch();

    void eventSearchResultsDisplayed(@NonNull String query);

    void eventSearchExecuteQuery(@NonNull String query);

    void eventSearchCategoriesMenuItemTapped(@NonNull MenuItem menuItem);

    /**
     * Parameters may be null, unlike the push-notification payloads below, which are required.
     */
    void eventOpenedDeeplink(@Nullable Map<String, String> parameters);

    void eventPushNotificationOpened(@NonNull Map<String, String> payload);

    void eventPushNotificationReceived(@NonNull Map<String, String> payload);

    void eventUnrecognizedAppLink(@NonNull String urlString);

    void viewProduct(@NonNull Product product);

    /**
     * Identifies a look only by two integer ids, whereas viewLookbook pairs the lookbook id with a
     * date string.
     */
    void viewLook(int lookbookId, int lookId);

    void viewLookbook(int lookbookId, String date);

    void viewFavorites();

    void eventAddedProductToFavorites(@NonNull AnalyticsFavoritesProductInfo productInfo);

    void eventRemovedProductFromFavorites(@NonNull AnalyticsFavoritesProductInfo productInfo);

    void viewContentExtension(@NonNull String ext, @Nullable String title);

    void viewContentPage(@Nullable String title);

    void viewStory(@NonNull String productId);

    void viewStoryPage(@NonNull String productId, int pageIndex);

    void viewLookbooksOverview();

    void viewStorefronts();

    void viewAccountMain();

    void viewAccountCreate();

    void viewAccountLogin();

    void viewAccountActivation();

    void viewAccountResetPassword();

    void viewAccountEdit();

    void eventAccountCreateAccountSubmitted();

    void eventAccountCreateAccountSucceeded();

    void eventAccountCreateAccountFailed();

    void eventAccountLoginSubmitted();

    void eventAccountLoginSucceeded();

    void eventAccountLoginFailed();

    void eventAccountResetPasswordSubmitted();

    void eventAccountActivateSubmitted();

    void eventAccountActivateSucceeded();

    void eventAccountActivateFailed();

    void eventAccountLoginResetPasswordButtonTapped();

    void eventAccountCreateAccountLoginButtonTapped();

    void eventAccountEditSaveTapped();

    void eventAccountLogoutButtonTapped();

    /**
     * Receives the switch's new value, so implementations do not need to track the previous state
     * to know the result.
     */
    void eventAccountNotificationSwitchValueChanged(boolean newValue);

    void eventAccountMobileDataForVideoSwitchValueChanged(boolean newValue);

    /**
     * Takes the nested data type of CheckoutCompletionPreferences with no nullability annotation.
     */
    void eventCheckoutTransactionCompleted(CheckoutCompletionPreferences.CheckoutCompletionPreferenceData data);

    // Lists/Collections
    void eventSelectItem(@NonNull Product product, @NonNull String listName, @NonNull String catalogId);

    // Basket events
    void eventAddProductToCart(@NonNull ProductCartItemLocalState ps, @NonNull Long courseId, @NonNull String basketId);

    /**
     * Mirrors eventAddProductToCart with the same three required arguments, so add and remove
     * events carry matching identifiers.
     */
    void eventRemoveProductFromCart(@NonNull ProductCartItemLocalState ps, @NonNull Long courseId, @NonNull String basketId);

    void eventViewCart(@NonNull List<OrderList.OrderListItemSerializable> orderItems, @NonNull Checkout.CheckoutTotalsState orderTotals);

    // Checkout events
    void eventCheckoutBegan(@NonNull CheckoutAnalyticsData analyticsData, @NonNull List<OrderList.OrderListItemSerializable> orderItems, int orderId);

    void eventCheckoutAbandoned();

    void eventCheckoutSucceeded(@NonNull String orderId);

    /**
     * Carries a CheckoutCompletionReason alongside the order id to distinguish why checkout did
     * not succeed.
     */
    void eventCheckoutFailed(@NonNull String orderId, @NonNull CheckoutCompletionReason reason);

    void eventNavigationBarBackButtonTapped();

    void eventNavigationBarCartButtonTapped();

    void eventOnboardingPageAccountSkipButtonTapped();

    void eventOnboardingPageLoyaltySkipButtonTapped();

    void eventOnboardingPagePushNotificationsNoButtonTapped();

    void eventOnboardingPageAccountSetUpButtonTapped();

    void eventOnboardingPageLoyaltyJoinButtonTapped();

    void eventOnboardingPagePushNotificationsYesButtonTapped();

    void viewOnboardingPageAccount();

    void viewOnboardingPageLoyalty();

    void viewOnboardingPagePushNotifications();

    void eventTappedNotifyMeButton(@NonNull String productId, @NonNull String catalogId);

    void eventOpenedNotifyMePopover(@NonNull String productId, @NonNull String catalogId);

    void eventNotifyMeRegistrationSucceeded();

    void eventNotifyMeRegistrationFailed();

    void eventTappedCancelledNotifyMeButton();

    /**
     * Attributes are optional and can only be supplied here, because the stop method takes the
     * trace info alone.
     */
    void startPerformanceTrace(@NonNull FirebasePerformanceHelper.TraceInfo traceInfo, @Nullable Map<String, String> attributes);

    /**
     * Identifies the trace to stop by the same TraceInfo type passed to startPerformanceTrace,
     * despite the parameter name.
     */
    void stopPerformanceTrace(@NonNull FirebasePerformanceHelper.TraceInfo traceName);

    void eventEnabledDeviceNotificationPermission();

    void eventHomeWallTileTapped(@Nullable Tile tile);

    void eventProceedToCheckout();

    void eventProductListViewAllButtonTapped();

    /**
     * The list context parameter carries no nullability annotation, unlike the required product.
     */
    void eventProductListProductTapped(@NonNull Product product, HorizontalProductListViewModel.ProductListAnalyticsContext context);

    void eventDidDisplayProductList(HorizontalProductListViewModel.ProductListAnalyticsContext context);

    void eventDeeplinkRequest(@NonNull String path, @NonNull DeeplinkUri uri);

    void eventCustomerCardTapped();

    void eventCustomerCardOpen();

    /**
     * Receives the whole CartCoordinator rather than a list of changes, so the implementation
     * reads the cart itself.
     */
    void eventCartUpdated(@NonNull CartCoordinator cartCoordinator);

    void eventFilterValueChanged(String title, String value);

    void eventSortOrderSelected(String value);

    void eventFilteringAndSortingEnded();

    void eventFilteringAndSortingCleared();

    void eventOnboardingDismissButtonTapped();

    void eventMenuItemTapped(@NonNull MenuItem menuItem);

    void eventCheckoutPaymentClosedByUser(String paymentMethod);

    void eventCheckoutPaymentPresented(String paymentMethod);

    void eventPresentedPopoverOfPromotion(String promoID, String promoName, String promoPosition);

    void eventPresentedPromotion(String promoID, String promoName, String promoPosition);

    void viewProductListAllProducts(@NonNull String listName);

    void viewCategory(@NonNull CatalogBrowsePage browsePage);

    void eventFilteringAndSortingPickerOpened();

    void eventFilteringAndSortingPickerClosed();

    void eventStoryPageActionButtonTapped(@NonNull String storyId, int pageIndex);

    /**
     * Records that a named experiment resolved to a given variant; didSelectFallbackInExperiment
     * covers the case where only the experiment name is known.
     */
    void didSelectVariantInExperiment(@NonNull String experiment, @NonNull String variant);

    void didSelectFallbackInExperiment(@NonNull String experiment);

    /**
     * Returns a String with no nullability annotation that identifies the kind of tracker.
     */
    String trackerType();
}
