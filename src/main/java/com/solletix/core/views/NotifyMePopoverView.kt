/*
 * Fills the shared popover views with the back-in-stock texts and wires its two buttons. A tap on
 * the positive button, unless the view model refuses to start loading, records analytics, shows
 * the loader and sends the product id to the notifications API on an IO thread. The result comes
 * back on the main thread, where success closes the popover and failure reports an error. The
 * returned CompositeDisposable holds the pending request and an action that clears both click
 * listeners, so disposing it ends both.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.PopoverFragment
import com.solletix.core.library.push.NotificationsApiController
import com.solletix.core.ui.LoaderButton
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Offers to tell the customer by push message when a product is back in stock. The positive
 * button subscribes this device to the product; "no thanks" closes the popover.
 */
class NotifyMePopoverView(context: Context, attrs: AttributeSet) : PopoverView(context, attrs) {

    @Inject
    lateinit var notificationsApiController: NotificationsApiController

    init {
        // The static type picks the overload that also sets notificationsApiController.
        SolletixApplication.getComponent().inject(this)
    }

    override fun bindViewModel(popOverController: PopoverController, arguments: PopoverFragment.Arguments): Disposable {
        // Any other kind of arguments makes this cast throw ClassCastException.
        val notifyMe = arguments as PopoverFragment.Arguments.NotifyMe
        val subs = CompositeDisposable()
        val viewModel = popoverViewModel

        titleView.text = resources.getString(R.string.w3_webstore_notify_me_title)
        descriptionView.text = resources.getString(R.string.w3_webstore_notify_me_description)
        secondaryDescriptionView.text = notifyMe.productName ?: ""
        // A null or blank product name hides the line rather than showing it empty.
        secondaryDescriptionView.visibility = if (notifyMe.productName.isNullOrBlank()) View.GONE else View.VISIBLE
        positiveButton.setText(resources.getString(R.string.buy_button_text_notify_me))
        noThanksButton.setText(resources.getString(R.string.cart_promotion_popover_dismiss))
        // Logged each time the view is bound, before any tap.
        analyticsTracker.eventOpenedNotifyMePopover(notifyMe.productId, notifyMe.catalogId)

        positiveButton.setOnClickListener {
            // Only an explicit false stops the tap; with no view model the request is still sent.
            if (viewModel?.startLoading() == false) return@setOnClickListener
            analyticsTracker.eventTappedNotifyMeButton(notifyMe.productId, notifyMe.catalogId)
            positiveButton.resultInfo = LoaderButton.ResultInfo.LOADING
            notificationsApiController.subscribeToBackInStock(notifyMe.productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    analyticsTracker.eventNotifyMeRegistrationSucceeded()
                    positiveButton.resultInfo = LoaderButton.ResultInfo.SUCCESS
                    viewModel?.stopLoading()
                    // Passes true here, against false from the no-thanks button.
                    popOverController.onClosePopover(true)
                }, {
                    analyticsTracker.eventNotifyMeRegistrationFailed()
                    positiveButton.resultInfo = LoaderButton.ResultInfo.FAILURE
                    viewModel?.stopLoading()
                    popOverController.onError()
                })
                .addTo(subs)
        }
        noThanksButton.setOnClickListener {
            analyticsTracker.eventTappedCancelledNotifyMeButton()
            popOverController.onClosePopover(false)
        }
        // The bound views are let go when the popover leaves the window, before its fragment unbinds it
        val positive = positiveButton
        val noThanks = noThanksButton
        subs.add(Disposable.fromAction {
            positive.setOnClickListener(null)
            noThanks.setOnClickListener(null)
        })
        return subs
    }
}
