package com.solletix.core.viewmodels.checkout

import android.app.Activity
import com.solletix.core.R
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.CheckoutCompletionReason
import com.solletix.core.library.preferences.CheckoutCompletionPreferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.util.InAppReviewManager
import com.solletix.core.viewmodels.helpers.navigationrequests.HomeRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The screen shown when a checkout ends. After a successful one the purchase kept in the
 * completion preferences is tracked (once) and cleared, the cart is emptied and the shopper is
 * asked for a review; a guest is offered to create an account.
 */
class CheckoutCompletionViewModel(private val factory: Factory, val reason: CheckoutCompletionReason) {

    private val navigation = PublishSubject.create<NavigationRequest>()

    val isSuccess: Boolean
        get() = reason.type == CheckoutCompletionReason.Type.SUCCESS

    val title: String
        get() = factory.resources.getString(when (reason.type) {
            CheckoutCompletionReason.Type.SUCCESS -> R.string.checkout_completion_success_title
            CheckoutCompletionReason.Type.FAILURE -> R.string.checkout_completion_failure_title
            CheckoutCompletionReason.Type.CANCELLED -> R.string.checkout_completion_cancelled_title
        })

    val message: String
        get() = factory.resources.getString(when (reason.type) {
            CheckoutCompletionReason.Type.SUCCESS -> R.string.checkout_completion_success_message
            CheckoutCompletionReason.Type.FAILURE -> R.string.checkout_completion_failure_message
            CheckoutCompletionReason.Type.CANCELLED -> R.string.checkout_completion_cancelled_message
        })

    /** Whether to offer creating an account: after a successful checkout of a guest. */
    fun showsCreateAccount(): Observable<Boolean> =
        if (!isSuccess) Observable.just(false)
        else factory.accountManager.effectiveAccount().map { it.isGuest }.distinctUntilChanged()

    /**
     * Called when the screen is shown. Only a successful checkout is tracked; the stored purchase
     * is cleared so it is tracked once.
     */
    fun onShown(activity: Activity) {
        if (!isSuccess) return
        factory.checkoutCompletionPreferences.getCheckoutCompletionData()?.let {
            factory.analyticsTracker.eventCheckoutTransactionCompleted(it)
            factory.checkoutCompletionPreferences.clearCheckoutCompletionData()
        }
        factory.cartCoordinatorFactory.createDefault().clear()
        factory.inAppReviewManager.createReviewRequest(activity)
    }

    /** The shopper is done: back to the home screen. */
    fun onContinueClicked() {
        navigation.onNext(HomeRequest.INSTANCE)
    }

    fun navigationRequests(): Observable<NavigationRequest> = navigation

    class Factory(
        val resources: Resources,
        val accountManager: AccountManager,
        val storeConfiguration: StoreConfiguration,
        val packageName: String,
        val checkoutCompletionPreferences: CheckoutCompletionPreferences,
        val analyticsTracker: AnalyticsTracker,
        val cartCoordinatorFactory: CartCoordinator.Factory,
        val inAppReviewManager: InAppReviewManager
    ) {
        fun create(reason: CheckoutCompletionReason): CheckoutCompletionViewModel = CheckoutCompletionViewModel(this, reason)
    }
}
