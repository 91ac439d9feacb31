/*
 * Implements NativeCheckoutAnalytics by forwarding checkout lifecycle, screen and submission
 * events to the tracker of the injected Analytics. Most methods pass their arguments through
 * unchanged. eventCheckoutBegan first converts the checkout and the order list into analytics
 * data, and showScreen maps each screen to a tracker call. analytics.tracker() is looked up for
 * every event rather than stored, and component and container events are accepted but dropped.
 */
package com.solletix.core.library.checkout

import com.solletix.core.library.analytics.Analytics
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.models.checkout.CheckoutAnalyticsData
import com.solletix.core.models.checkout.OrderList
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel
import com.solletix.core.viewmodels.checkout.Screen
import com.solletix.core.viewmodels.helpers.TaskProgress
import javax.inject.Inject
import kotlin.Pair

class NativeCheckoutAnalyticsAdapter @Inject constructor(
    val analytics: Analytics
): NativeCheckoutAnalytics {

    override fun eventCheckoutBegan(checkout: Checkout, orderList: OrderList, productCount: Int) {
        // Order list items are converted to their serializable form before being sent. The tracker
        // receives them together with the checkout data built by CheckoutAnalyticsData.create and
        // the product count exactly as given.
        val orderListItems : List<OrderList.OrderListItemSerializable> = OrderList.OrderListItemSerializable.create(orderList.orderListItems)
        analytics.tracker().eventCheckoutBegan(CheckoutAnalyticsData.create(checkout), orderListItems, productCount)
    }

    override fun eventCheckoutSucceeded(checkoutId: String) {
        analytics.tracker().eventCheckoutSucceeded(checkoutId)
    }

    override fun eventCheckoutAbandoned() {
        analytics.tracker().eventCheckoutAbandoned()
    }

    override fun eventCheckoutPaymentPresented(checkoutId: String) {
        analytics.tracker().eventCheckoutPaymentPresented(checkoutId)
    }

    override fun eventCheckoutPaymentClosedByUser(checkoutId: String) {
        analytics.tracker().eventCheckoutPaymentClosedByUser(checkoutId)
    }

    /**
     * The completion reason is passed to the tracker unchanged, together with the checkout id.
     */
    override fun eventCheckoutFailed(checkoutId: String, reason: CheckoutCompletionReason) {
        analytics.tracker().eventCheckoutFailed(checkoutId, reason)
    }

    override fun eventNavigationBarBackButtonTapped() {
        analytics.tracker().eventNavigationBarBackButtonTapped()
    }

    // Known screens have a dedicated tracker call; any other screen sends a generic screen view
    override fun showScreen(screen: Screen) {
        when (screen) {
            is Screen.ADDRESSES -> analytics.tracker().viewCheckoutAddress()
            is Screen.LOADING -> analytics.tracker().viewCheckoutLoading()
            is Screen.LOGIN -> analytics.tracker().viewCheckoutLogin()
            is Screen.OVERVIEW -> analytics.tracker().viewCheckoutOverview()
            is Screen.PASSWORD_RECOVERY -> analytics.tracker().viewCheckoutPasswordRecovery()
            is Screen.PAYMENT_METHOD -> analytics.tracker().viewCheckoutPaymentMethod()
            is Screen.PICKUP_POINTS -> analytics.tracker().viewCheckoutPickupPoints()
            is Screen.SHIPPING_METHOD -> analytics.tracker().viewCheckoutShippingMethod()
            else -> analytics.tracker().sendScreenView(screen.analyticsDescription)
        }
    }

    override fun screenDidReceiveComponentEvent(screen: Screen, event: Pair<String, ComponentEvent>) {
        // Component events are not tracked
    }

    /**
     * Sends one checkout event labelled with the screen's analyticsDescription, the section string
     * as given, and the progress's own analyticsDescription, so the tracker sees both where the
     * submission happened and what state it reached.
     */
    override fun submissionForScreen(screen: Screen, section: String, progress: TaskProgress<*, *>) {
        analytics.tracker().sendCheckoutEvent(screen.analyticsDescription, section, progress.analyticsDescription)
    }

    override fun containerDidReceive(event: CheckoutContainerViewModel.Event) {
        // Container events are not tracked
    }
}
