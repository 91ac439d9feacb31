/*
 * Backs the payment-method step of checkout by specializing the generic select-method view model
 * for Screen.PAYMENT_METHOD. The initial state comes from the session's first payment-methods
 * emission, paired with its latest checkout state. Later checkout states are turned into screen
 * state by createMethodState, and the chosen method is sent back as a payment-method update.
 */
package com.solletix.core.viewmodels.checkout

import com.solletix.core.R
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.CheckoutState
import com.solletix.core.library.checkout.NativeCheckoutSessionInterface
import com.solletix.core.models.checkout.CheckoutField
import com.solletix.core.models.checkout.CheckoutMethods
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.models.checkout.SelectedCheckoutMethod

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction

class CheckoutSelectPaymentMethodViewModel(
    dependencies: Dependencies,
    model: Model,
    bindings: Bindings,
    disposable: (Disposable) -> Unit
) : CheckoutSelectMethodViewModel<CheckoutSelectPaymentMethodViewModel.Model>(dependencies, model, bindings, disposable, Screen.PAYMENT_METHOD) {

    /**
     * Carries the checkout session that supplies methods and state, an optional cart, and the
     * string resource used for the card header.
     */
    class Model(override val session: NativeCheckoutSessionInterface, override val cartId: CartCoordinator.Type? = null) : CheckoutSelectMethodModel {
        override val cardHeaderResource: Int
            get() = R.string.NativeCheckout_Overview_SelectBillingMethod
    }

    override fun getTitle(): CharSequence {
        return dependencies.resources.getString(R.string.NativeCheckout_PaymentMethodView_Title)
    }

    /**
     * Requires a selection in the state; with none, the !! throws instead of sending an empty
     * update.
     */
    override fun createCheckoutUpdate(state: State): CheckoutUpdate {
        return CheckoutUpdate.PaymentMethod(state.selectedCheckoutMethod!!)
    }

    override fun createMethodState(methodState: State, state: CheckoutState): State {
        // A save error on the payment-method field marks progress FAILURE; otherwise the save
        // counts as DONE.
        val progress = if (state.checkout.hasError(CheckoutField.PAYMENT_METHOD)) SaveProgress.FAILURE else SaveProgress.DONE
        val session = dependencies.sessionController.currentSession()!!
        // A null payment-methods value in the checkout state becomes an empty list, so the screen
        // shows no options instead of failing.
        val methods = state.paymentMethods?.methods ?: emptyList()
        val selectedPaymentMethod = state.checkout.selectedPaymentMethod
        return State(session, methods, selectedPaymentMethod, null, progress)
    }

    override fun selectedMethod(state: CheckoutState): SelectedCheckoutMethod? {
        return state.checkout.selectedPaymentMethod
    }

    override fun initialStateObservable(): Observable<State> {
        // Only the first payment-methods emission is used. withLatestFrom pairs it with the newest
        // checkout state, but drops it if the state stream has not emitted yet, so in that case
        // nothing is produced.
        return model
            .session
            .paymentMethods()
            .firstElement()
            .toObservable()
            .withLatestFrom(model.session.state, BiFunction<CheckoutMethods, CheckoutState, State> { methods, state ->
                val session = dependencies.sessionController.currentSession()!!
                // Built without the progress argument that createMethodState passes.
                State(
                    session,
                    methods.methods,
                    state.checkout.selectedPaymentMethod,
                    null
                )
            })
    }

}
