/*
 * Fans each analytics call out to a list of registered AnalyticsTracker instances, so one tracker
 * object can feed several analytics back ends. Every interface method wraps its call in a Consumer
 * and hands it to broadcast. broadcast either runs the Consumer against each registered tracker at
 * once, or, while buffering is on, queues it in events. flushEvents later replays that queue in
 * call order. Trackers and the buffering state are shared by all methods, so whatever addTracker,
 * clearTrackers and bufferEvents/flushEvents have done by that point decides who receives each
 * call and when.
 */
package com.solletix.core.library.analytics;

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

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;

/**
 * A class for broadcasting analytics written code to multiple locations.
 */
public class MulticastTracker implements AnalyticsTracker {

    /**
     * Delegates in registration order. It is a plain list, so a tracker added twice receives each
     * event twice, and the list may be changed while buffering without losing queued events.
     */
    private final List<AnalyticsTracker> trackers = new ArrayList<>();
    /**
     * Queue of deferred calls, filled only while buffering is true and emptied by flushEvents;
     * each entry already holds the arguments of its call.
     */
    private final List<Consumer<AnalyticsTracker>> events = new ArrayList<>();
    /**
     * Starts false, so a tracker built with the no-argument constructor dispatches immediately.
     */
    private boolean buffering;

    /**
     * Begins with no trackers and no buffering; until addTracker is called, every broadcast loops
     * over an empty list and the event reaches no one.
     */
    public MulticastTracker() {

    }

    /**
     * Creates a tracker that can be buffered on creation
     *
     * @param buffering Whether or not this tracker will immediately be in buffering mode
     */
    public MulticastTracker(boolean buffering) {
        // Runs the default constructor first so the fields are set up before buffering may be
        // switched on.
        this();

        // Passing true is the same as calling bufferEvents straight after construction, so even
        // the very first call is queued.
        if (buffering) {
            bufferEvents();
        }
    }

    /**
     * Enables bufferring for this tracker
     * All tracking calls will be queued (not processed) until
     * flushEvents is called
     */
    public void bufferEvents() {

        // Makes repeated calls harmless: buffering twice does not reset or drop the events already
        // queued.
        if (buffering) {
            return;
        }

        // Queued events stay in the queue until flushEvents; nothing here limits how many may pile
        // up.
        buffering = true;
    }

    /**
     * Disables bufferring for this tracker
     * All buffered events will be executed and new tracking
     * events will be executed immediately
     */
    public void flushEvents() {

        // Flushing when not buffering does nothing, so the queue is only ever replayed once.
        if (!buffering) {
            return;
        }

        // The flag must be cleared before the loop: broadcast checks it, and if it were still true
        // each replayed event would be added back to the list being iterated instead of being
        // dispatched.
        buffering = false;

        // Events are replayed to the trackers registered now, not those present when the call was
        // made. Example: bufferEvents, viewProduct(p), addTracker(a), flushEvents leaves a
        // receiving viewProduct(p).
        for (Consumer<AnalyticsTracker> consumer : events) {
            broadcast(consumer);
        }

        // Cleared only after the replay finishes, so the list is not changed while it is being
        // walked.
        events.clear();
    }

    /**
     * No duplicate check; the tracker also receives any events still queued when flushEvents runs.
     */
    public void addTracker(final AnalyticsTracker tracker) {
        trackers.add(tracker);
    }

    /**
     * Single entry point for every forwarded call; the Consumer calls one tracker method on
     * whatever tracker it is given.
     */
    private void broadcast(final Consumer<AnalyticsTracker> event) {
        // While buffering, nothing reaches any tracker; the Consumer is simply stored for
        // flushEvents.
        if (buffering) {
            events.add(event);
        } else {

            // Each tracker gets the event in the order it was added.
            for (AnalyticsTracker tracker : trackers) {
                // The try sits inside the loop, so a tracker that throws does not stop the
                // trackers after it from receiving the same event.
                try {
                    event.accept(tracker);
                } catch (Throwable ex) {
                    // Catching Throwable means even Errors from a delegate are only printed, and
                    // the calling code never sees a failure from any tracker.
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Read-only view of the live list: later addTracker or clearTrackers calls show through it,
     * and trying to change it throws UnsupportedOperationException.
     */
    public List<AnalyticsTracker> getTrackers() {
        return Collections.unmodifiableList(trackers);
    }

    /**
     * removeAll drops every entry equal to any tracker in the argument, including duplicates;
     * trackers not in the list are ignored. Already queued events are then replayed only to the
     * trackers left.
     */
    public void clearTrackers(final List<AnalyticsTracker> matchingTrackers) {
        trackers.removeAll(matchingTrackers);
    }

    @Override
    public void applicationFinishedLoading() {
        // A method reference works as the Consumer because accept(tracker) calls
        // tracker.applicationFinishedLoading(); the parameterless methods below use the same form.
        broadcast(AnalyticsTracker::applicationFinishedLoading);
    }

    @Override
    public void applicationDidBecomeActive() {
        broadcast(AnalyticsTracker::applicationDidBecomeActive);
    }

    @Override
    public void viewOnboardingPageLoyalty() {
        broadcast(AnalyticsTracker::viewOnboardingPageLoyalty);
    }

    @Override
    public void viewOnboardingPageAccount() {
        broadcast(AnalyticsTracker::viewOnboardingPageAccount);
    }

    @Override
    public void viewOnboardingPagePushNotifications() {
        broadcast(AnalyticsTracker::viewOnboardingPagePushNotifications);
    }

    @Override
    public void applicationWillBecomeInactive() {
        broadcast(AnalyticsTracker::applicationWillBecomeInactive);
    }

    @Override
    public void viewCategory(final CatalogBrowsePage catalogBrowsePage) {
        // The lambda captures the argument reference at call time. When the call is buffered, the
        // same object is passed at flush time, so any change made to it in between is what the
        // trackers see.
        broadcast(t -> t.viewCategory(catalogBrowsePage));
    }

    @Override
    public void viewProduct(final Product product) {
        broadcast(t -> t.viewProduct(product));
    }

    @Override
    public void viewAccountMain() {
        broadcast(AnalyticsTracker::viewAccountMain);
    }

    @Override
    public void viewAccountCreate() {
        broadcast(AnalyticsTracker::viewAccountCreate);
    }

    @Override
    public void viewAccountLogin() {
        broadcast(AnalyticsTracker::viewAccountLogin);
    }

    @Override
    public void viewAccountResetPassword() {
        broadcast(AnalyticsTracker::viewAccountResetPassword);
    }

    @Override
    public void viewAccountActivation() {
        broadcast(AnalyticsTracker::viewAccountActivation);
    }

    @Override
    public void viewAccountEdit() {
        broadcast(AnalyticsTracker::viewAccountEdit);
    }

    @Override
    public void viewContentExtension(final String title, final String url) {
        broadcast(t -> t.viewContentExtension(title, url));
    }

    @Override
    public void viewContentPage(final String title) {
        broadcast(t -> t.viewContentPage(title));
    }

    @Override
    public void viewAccountWebComponent(final String localizedTitle) {
        broadcast(t -> t.viewAccountWebComponent(localizedTitle));
    }

    @Override
    public void eventOnboardingDismissButtonTapped() {
        broadcast(AnalyticsTracker::eventOnboardingDismissButtonTapped);
    }

    @Override
    public void eventOnboardingPageLoyaltyJoinButtonTapped() {
        broadcast(AnalyticsTracker::eventOnboardingPageLoyaltyJoinButtonTapped);
    }

    @Override
    public void eventOnboardingPageLoyaltySkipButtonTapped() {
        broadcast(AnalyticsTracker::eventOnboardingPageLoyaltySkipButtonTapped);
    }

    @Override
    public void eventOnboardingPageAccountSetUpButtonTapped() {
        broadcast(AnalyticsTracker::eventOnboardingPageAccountSetUpButtonTapped);
    }

    @Override
    public void eventOnboardingPageAccountSkipButtonTapped() {
        broadcast(AnalyticsTracker::eventOnboardingPageAccountSkipButtonTapped);
    }

    @Override
    public void eventOnboardingPagePushNotificationsYesButtonTapped() {
        broadcast(AnalyticsTracker::eventOnboardingPagePushNotificationsYesButtonTapped);
    }

    @Override
    public void eventOnboardingPagePushNotificationsNoButtonTapped() {
        broadcast(AnalyticsTracker::eventOnboardingPagePushNotificationsNoButtonTapped);
    }

    @Override
    public void viewSearch() {
        broadcast(AnalyticsTracker::viewSearch);
    }

    @Override
    public void viewSettings() {
        broadcast(AnalyticsTracker::viewSettings);
    }

    @Override
    public void eventFilteringAndSortingPickerOpened() {
        broadcast(AnalyticsTracker::eventFilteringAndSortingPickerOpened);
    }

    @Override
    public void eventFilteringAndSortingPickerClosed() {
        broadcast(AnalyticsTracker::eventFilteringAndSortingPickerClosed);
    }

    @Override
    public void eventFilteringAndSortingCleared() {
        broadcast(AnalyticsTracker::eventFilteringAndSortingCleared);
    }

    @Override
    public void eventFilteringAndSortingEnded() {
        broadcast(AnalyticsTracker::eventFilteringAndSortingEnded);
    }

    @Override
    public void eventFilterValueChanged(final String key, final String value) {
        broadcast(t -> t.eventFilterValueChanged(key, value));
    }

    @Override
    public void eventNavigationBarBackButtonTapped() {
        broadcast(AnalyticsTracker::eventNavigationBarBackButtonTapped);
    }

    @Override
    public void eventNavigationBarCartButtonTapped() {
        broadcast(AnalyticsTracker::eventNavigationBarCartButtonTapped);
    }

    @Override
    public void eventMenuItemTapped(final MenuItem menuItem) {
        broadcast(t -> t.eventMenuItemTapped(menuItem));
    }

    @Override
    public void eventSearchCategoriesMenuItemTapped(final MenuItem menuItem) {
        broadcast(t -> t.eventSearchCategoriesMenuItemTapped(menuItem));
    }

    @Override
    public void eventSearchExecuteQuery(final String query) {
        broadcast(t -> t.eventSearchExecuteQuery(query));
    }

    @Override
    public void eventSearchResultsDisplayed(final String query) {
        broadcast(t -> t.eventSearchResultsDisplayed(query));
    }

    @Override
    public void eventViewCart(final List<OrderList.OrderListItemSerializable> cart, final Checkout.CheckoutTotalsState checkoutTotalsState) {
        // Both the cart list and the totals are held by reference until dispatch, so a buffered
        // cart view reports the list's contents at flush time.
        broadcast(t -> t.eventViewCart(cart, checkoutTotalsState));
    }

    @Override
    public void eventAddProductToCart(final ProductCartItemLocalState product, final Long quantity, final String cartId) {
        // Quantity is a boxed Long and is forwarded as is, null included.
        broadcast(t -> t.eventAddProductToCart(product, quantity, cartId));
    }

    @Override
    public void eventRemoveProductFromCart(final ProductCartItemLocalState product, Long quantity, String cartId) {
        broadcast(t -> t.eventRemoveProductFromCart(product, quantity, cartId));
    }

    @Override
    public void setIsLoggedIn(final boolean isLoggedIn) {
        // State setters go through the same queue as events, so while buffering their order
        // relative to other calls is kept. Example: setIsLoggedIn(true) then viewAccountMain() is
        // replayed in that order.
        broadcast(t -> t.setIsLoggedIn(isLoggedIn));
    }

    @Override
    public void eventAccountLogoutButtonTapped() {
        broadcast(AnalyticsTracker::eventAccountLogoutButtonTapped);
    }

    @Override
    public void eventAccountCreateAccountSubmitted() {
        broadcast(AnalyticsTracker::eventAccountCreateAccountSubmitted);
    }

    @Override
    public void eventAccountCreateAccountSucceeded() {
        broadcast(AnalyticsTracker::eventAccountCreateAccountSucceeded);
    }

    @Override
    public void eventAccountCreateAccountFailed() {
        broadcast(AnalyticsTracker::eventAccountCreateAccountFailed);
    }

    @Override
    public void eventAccountCreateAccountLoginButtonTapped() {
        broadcast(AnalyticsTracker::eventAccountCreateAccountLoginButtonTapped);
    }

    @Override
    public void eventAccountLoginSubmitted() {
        broadcast(AnalyticsTracker::eventAccountLoginSubmitted);
    }

    @Override
    public void eventAccountLoginSucceeded() {
        broadcast(AnalyticsTracker::eventAccountLoginSucceeded);
    }

    @Override
    public void eventAccountLoginFailed() {
        broadcast(AnalyticsTracker::eventAccountLoginFailed);
    }

    @Override
    public void eventAccountLoginResetPasswordButtonTapped() {
        broadcast(AnalyticsTracker::eventAccountLoginResetPasswordButtonTapped);
    }

    @Override
    public void eventAccountEditSaveTapped() {
        broadcast(AnalyticsTracker::eventAccountEditSaveTapped);
    }

    @Override
    public void eventAccountResetPasswordSubmitted() {
        broadcast(AnalyticsTracker::eventAccountResetPasswordSubmitted);
    }

    @Override
    public void eventCustomerCardTapped() {
        broadcast(AnalyticsTracker::eventCustomerCardTapped);
    }

    @Override
    public void eventCustomerCardOpen() {
        broadcast(AnalyticsTracker::eventCustomerCardOpen);
    }

    @Override
    public void eventAccountActivateSubmitted() {
        broadcast(AnalyticsTracker::eventAccountActivateSubmitted);
    }

    @Override
    public void eventAccountActivateSucceeded() {
        broadcast(AnalyticsTracker::eventAccountActivateSucceeded);
    }

    @Override
    public void eventAccountActivateFailed() {
        broadcast(AnalyticsTracker::eventAccountActivateFailed);
    }

    @Override
    public void eventPushNotificationOpened(final Map<String, String> data) {
        // The map is forwarded by reference, not copied, to every tracker, so a tracker that
        // changes it affects what the trackers after it receive.
        broadcast(t -> t.eventPushNotificationOpened(data));
    }

    @Override
    public void eventPushNotificationReceived(final Map<String, String> data) {
        broadcast(t -> t.eventPushNotificationReceived(data));
    }

    @Override
    public void eventAccountNotificationSwitchValueChanged(final boolean isOn) {
        broadcast(t -> t.eventAccountNotificationSwitchValueChanged(isOn));
    }

    @Override
    public void eventAccountMobileDataForVideoSwitchValueChanged(boolean isOn) {
        broadcast(t -> t.eventAccountMobileDataForVideoSwitchValueChanged(isOn));
    }

    @Override
    public void eventDeeplinkRequest(final String sourceUrl, final DeeplinkUri parsedDeeplink) {
        broadcast(t -> t.eventDeeplinkRequest(sourceUrl, parsedDeeplink));
    }

    @Override
    public void eventUnrecognizedAppLink(final String sourceUrl) {
        broadcast(t -> t.eventUnrecognizedAppLink(sourceUrl));
    }

    @Override
    public void setCampaignTrackingParametersFor(final String url) {
        broadcast(t -> t.setCampaignTrackingParametersFor(url));
    }

    @Override
    public void eventHomeWallTileTapped(final Tile tile) {
        broadcast(t -> t.eventHomeWallTileTapped(tile));
    }

    @Override
    public void viewCheckoutLoading() {
        broadcast(AnalyticsTracker::viewCheckoutLoading);
    }

    @Override
    public void viewCheckoutLogin() {
        broadcast(AnalyticsTracker::viewCheckoutLogin);
    }

    @Override
    public void viewCheckoutOverview() {
        broadcast(AnalyticsTracker::viewCheckoutOverview);
    }

    @Override
    public void viewCheckoutPasswordRecovery() {
        broadcast(AnalyticsTracker::viewCheckoutPasswordRecovery);
    }

    @Override
    public void viewCheckoutAddress() {
        broadcast(AnalyticsTracker::viewCheckoutAddress);
    }

    @Override
    public void viewCheckoutShippingMethod() {
        broadcast(AnalyticsTracker::viewCheckoutShippingMethod);
    }

    @Override
    public void viewCheckoutPaymentMethod() {
        broadcast(AnalyticsTracker::viewCheckoutPaymentMethod);
    }

    @Override
    public void viewCheckoutPickupPoints() {
        broadcast(AnalyticsTracker::viewCheckoutPickupPoints);
    }


    /**
     * Answered by the composite itself without asking any registered tracker.
     */
    @Override
    public String trackerType() {
        return null;
    }

    @Override
    public void sendScreenView(final String pageTitle) {
        // A screen name, not an object, is captured here, so a buffered call replays the exact
        // string given.
        broadcast(t -> t.sendScreenView(pageTitle));
    }

    @Override
    public void sendCheckoutEvent(final String category, final String action, final String label) {
        broadcast(t -> t.sendCheckoutEvent(category, action, label));
    }

    @Override
    public void eventProceedToCheckout() {
        broadcast(AnalyticsTracker::eventProceedToCheckout);
    }

    @Override
    public void eventCheckoutBegan(final CheckoutAnalyticsData analyticsData, final List<OrderList.OrderListItemSerializable> lineItems, final int productCount) {
        broadcast(t -> t.eventCheckoutBegan(analyticsData, lineItems, productCount));
    }

    @Override
    public void eventCheckoutPaymentPresented(final String checkoutId) {
        broadcast(t -> t.eventCheckoutPaymentPresented(checkoutId));
    }

    @Override
    public void eventCheckoutPaymentClosedByUser(final String checkoutId) {
        broadcast(t -> t.eventCheckoutPaymentClosedByUser(checkoutId));
    }

    @Override
    public void eventCheckoutSucceeded(final String checkoutId) {
        broadcast(t -> t.eventCheckoutSucceeded(checkoutId));
    }

    @Override
    public void eventCheckoutAbandoned() {
        broadcast(AnalyticsTracker::eventCheckoutAbandoned);
    }

    @Override
    public void eventCheckoutFailed(final String checkoutId, final CheckoutCompletionReason completionReason) {
        broadcast(t -> t.eventCheckoutFailed(checkoutId, completionReason));
    }

    @Override
    public void eventCheckoutTransactionCompleted(CheckoutCompletionPreferences.CheckoutCompletionPreferenceData checkoutCompletionPreferenceData) {
        broadcast(t -> t.eventCheckoutTransactionCompleted(checkoutCompletionPreferenceData));
    }

    @Override
    public void eventOpenedDeeplink(final Map<String, String> customParameters) {
        broadcast(t -> t.eventOpenedDeeplink(customParameters));
    }

    @Override
    public void didSelectVariantInExperiment(final String experiment, final String variant) {
        broadcast(t -> t.didSelectVariantInExperiment(experiment, variant));
    }

    @Override
    public void didSelectFallbackInExperiment(final String experiment) {
        broadcast(t -> t.didSelectFallbackInExperiment(experiment));
    }

    @Override
    public void eventCartUpdated(final CartCoordinator cartCoordinator) {
        // The coordinator is passed by reference, so a buffered call lets trackers read the cart's
        // state as of the flush, not as of this call.
        broadcast(t -> t.eventCartUpdated(cartCoordinator));
    }

    @Override
    public void setStorefront(final Storefront storefront) {
        // Queued like any event while buffering, so trackers only get the storefront at flush,
        // after any earlier queued calls.
        broadcast(t -> t.setStorefront(storefront));
    }

    @Override
    public void setVisitorId(final String visitorId) {
        broadcast(t -> t.setVisitorId(visitorId));
    }

    @Override
    public void eventAddedProductToFavorites(AnalyticsFavoritesProductInfo product) {
        broadcast(t -> t.eventAddedProductToFavorites(product));
    }

    @Override
    public void eventRemovedProductFromFavorites(AnalyticsFavoritesProductInfo product) {
        broadcast(t -> t.eventRemovedProductFromFavorites(product));
    }

    @Override
    public void eventSortOrderSelected(final String sortOrder) {
        broadcast(t -> t.eventSortOrderSelected(sortOrder));
    }

    @Override
    public void setSourceOpen(final JsonElement sourceOpen) {
        broadcast(t -> t.setSourceOpen(sourceOpen));
    }

    @Override
    public void setCustomerIdentifier(final String id) {

    }

    @Override
    public void viewProductListAllProducts(final String listNavigationTitle) {
        broadcast(t -> t.viewProductListAllProducts(listNavigationTitle));
    }

    @Override
    public void eventDidDisplayProductList(final HorizontalProductListViewModel.ProductListAnalyticsContext context) {
        broadcast(t -> t.eventDidDisplayProductList(context));
    }

    @Override
    public void eventProductListViewAllButtonTapped() {
        broadcast(AnalyticsTracker::eventProductListViewAllButtonTapped);
    }

    @Override
    public void eventProductListProductTapped(Product product, HorizontalProductListViewModel.ProductListAnalyticsContext context) {
        broadcast(t -> t.eventProductListProductTapped(product, context));
    }

    @Override
    public void eventSelectItem(Product product, String category, String listName) {
        broadcast(t -> t.eventSelectItem(product, category, listName));
    }

    /**
     * When buffering, the trace does not start until flushEvents, so any timing a tracker takes
     * from this call begins at the flush.
     */
    @Override
    public void startPerformanceTrace(final FirebasePerformanceHelper.TraceInfo traceInfo, final Map<String, String> attributes) {
        broadcast(t -> t.startPerformanceTrace(traceInfo, attributes));
    }

    /**
     * A stop queued during buffering is replayed after its matching start only if that start was
     * also queued or already sent; replay keeps call order.
     */
    @Override
    public void stopPerformanceTrace(final FirebasePerformanceHelper.TraceInfo traceInfo) {
        broadcast(t -> t.stopPerformanceTrace(traceInfo));
    }

    /**
     * Answered by the composite itself; no registered tracker is consulted for the payload.
     */
    @Override
    public Map<String, String> payloadForCheckoutRequest() {
        return null;
    }

    @Override
    public void viewStory(final String name) {
        broadcast(tracker -> tracker.viewStory(name));
    }

    @Override
    public void viewStoryPage(final String storyName, final int pageId) {
        broadcast(tracker -> tracker.viewStoryPage(storyName, pageId));
    }

    @Override
    public void eventStoryPageActionButtonTapped(final String storyName, final int pageId) {
        broadcast(tracker -> tracker.eventStoryPageActionButtonTapped(storyName, pageId));
    }

    @Override
    public void setUserSegments(final List<String> segments) {
        // The segment list is captured by reference, so changes made to it before a buffered call
        // is flushed show up in what trackers receive.
        broadcast(tracker -> tracker.setUserSegments(segments));
    }

    @Override
    public void viewLookbook(final int id, final String pageTitle) {
        broadcast(tracker -> tracker.viewLookbook(id, pageTitle));
    }

    @Override
    public void viewLookbooksOverview() {
        broadcast(AnalyticsTracker::viewLookbooksOverview);
    }

    @Override
    public void viewLook(final int lookbookId, final int lookId) {
        broadcast(tracker -> tracker.viewLook(lookbookId, lookId));
    }

    @Override
    public void viewFavorites() {
        broadcast(AnalyticsTracker::viewFavorites);
    }

    @Override
    public void viewStorefronts() {
        broadcast(AnalyticsTracker::viewStorefronts);
    }

    @Override
    public void eventOpenedNotifyMePopover(String sku, String pageTitle) {
        broadcast(tracker -> tracker.eventOpenedNotifyMePopover(sku, pageTitle));
    }

    @Override
    public void eventTappedNotifyMeButton(String sku, String pageTitle) {
        broadcast(tracker -> tracker.eventTappedNotifyMeButton(sku, pageTitle));
    }

    @Override
    public void eventNotifyMeRegistrationSucceeded() {
        broadcast(AnalyticsTracker::eventNotifyMeRegistrationSucceeded);
    }

    @Override
    public void eventNotifyMeRegistrationFailed() {
        broadcast(AnalyticsTracker::eventNotifyMeRegistrationFailed);
    }

    @Override
    public void eventTappedCancelledNotifyMeButton() {
        broadcast(AnalyticsTracker::eventTappedCancelledNotifyMeButton);
    }

    @Override
    public void eventEnabledDeviceNotificationPermission() {
        broadcast(AnalyticsTracker::eventEnabledDeviceNotificationPermission);
    }

    @Override
    public void eventPresentedPromotion(final String placement, final String id, final String name) {
        broadcast(tracker -> tracker.eventPresentedPromotion(placement, id, name));
    }

    @Override
    public void eventPresentedPopoverOfPromotion(final String placement, final String id, final String name) {
        // Like every other forwarded call, this replays in call order with the other queued events
        // if buffering is on.
        broadcast(tracker -> tracker.eventPresentedPopoverOfPromotion(placement, id, name));
    }

}
