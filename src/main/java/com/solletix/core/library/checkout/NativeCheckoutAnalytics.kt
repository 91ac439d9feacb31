package com.solletix.core.library.checkout

import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.models.checkout.OrderList
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel
import com.solletix.core.viewmodels.checkout.Screen
import com.solletix.core.viewmodels.helpers.TaskProgress
import kotlin.Pair

/**
 * What the native checkout reports to analytics: the funnel events of a checkout, the screens
 * shown, the submissions made on them and the events of their components and of the container.
 */
interface NativeCheckoutAnalytics {

    fun eventCheckoutBegan(checkout: Checkout, orderList: OrderList, productCount: Int)

    fun eventCheckoutSucceeded(checkoutId: String)

    fun eventCheckoutAbandoned()

    fun eventCheckoutPaymentPresented(checkoutId: String)

    fun eventCheckoutPaymentClosedByUser(checkoutId: String)

    fun eventCheckoutFailed(checkoutId: String, reason: CheckoutCompletionReason)

    fun eventNavigationBarBackButtonTapped()

    fun showScreen(screen: Screen)

    fun screenDidReceiveComponentEvent(screen: Screen, event: Pair<String, ComponentEvent>)

    fun submissionForScreen(screen: Screen, section: String, progress: TaskProgress<*, *>)

    fun containerDidReceive(event: CheckoutContainerViewModel.Event)
}
