/*
 * Backs the shipping-method step of checkout by specializing the generic select-method view model
 * for Screen.SHIPPING_METHOD. The initial state comes from the session's first shipping-methods
 * emission paired with its latest checkout state, and each later state is built by
 * createMethodState. Both paths pass the method list through supportedMethods, so pick-up-in-store
 * methods are hidden when the build lacks that feature. The chosen method is sent back as a
 * shipping-method update.
 */
package com.solletix.core.viewmodels.checkout

import com.solletix.core.R
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.CheckoutMethodsParser
import com.solletix.core.library.checkout.CheckoutState
import com.solletix.core.library.checkout.NativeCheckoutSessionInterface
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.checkout.CheckoutField
import com.solletix.core.models.checkout.CheckoutMethod
import com.solletix.core.models.checkout.CheckoutMethodOptions
import com.solletix.core.models.checkout.CheckoutMethods
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.models.checkout.SelectedCheckoutMethod

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction

class CheckoutSelectShippingMethodViewModel(
    dependencies: Dependencies,
    model: Model,
    bindings: Bindings,
    disposable: (Disposable) -> Unit
) : CheckoutSelectMethodViewModel<CheckoutSelectShippingMethodViewModel.Model>(
    dependencies,
    model,
    bindings,
    disposable,
    Screen.SHIPPING_METHOD
) {

    /**
     * Carries the session that supplies shipping methods and checkout state, an optional cart, and
     * the header string resource.
     */
    class Model(
        override val session: NativeCheckoutSessionInterface,
        override val cartId: CartCoordinator.Type? = null
    ) : CheckoutSelectMethodModel {
        override val cardHeaderResource: Int
            get() = R.string.NativeCheckout_Overview_SelectShippingMethod
    }

    /**
     * Starts true for this screen; being a var, it can be reassigned later.
     */
    override var shouldCollapseSelectMethodOptions: Boolean = true

    override fun getTitle(): CharSequence {
        return dependencies.resources.getString(R.string.NativeCheckout_ShippingMethodView_Title)
    }

    /**
     * Requires a selection in the state; with none, the !! throws rather than sending an update.
     */
    override fun createCheckoutUpdate(state: State): CheckoutUpdate {
        return CheckoutUpdate.ShippingMethod(state.selectedCheckoutMethod!!)
    }

    override fun createMethodState(methodState: State, checkoutState: CheckoutState): State {
        // A save error on the shipping-method field marks progress FAILURE; otherwise DONE.
        val progress =
            if (checkoutState.checkout.hasError(CheckoutField.SHIPPING_METHOD)) SaveProgress.FAILURE else SaveProgress.DONE
        val session = dependencies.sessionController.currentSession()!!
        // Goes through supportedMethods, so a null list yields an empty one and unsupported
        // pick-up-in-store codes are dropped.
        val methods = supportedMethods(checkoutState.shippingMethods?.methods, dependencies.storeConfiguration)
        val selectedCheckoutMethod = checkoutState.checkout.selectedShippingMethod
        return State(
            session,
            methods,
            selectedCheckoutMethod,
            null,
            progress
        )
    }

    override fun selectedMethod(state: CheckoutState): SelectedCheckoutMethod? {
        return state.checkout.selectedShippingMethod
    }

    /**
     * Uses only the first shipping-methods emission. withLatestFrom drops it if the checkout state
     * stream has not emitted yet, so then no initial state is produced.
     */
    override fun initialStateObservable(): Observable<State> {
        return model
            .session
            .shippingMethods()
            .firstElement()
            .toObservable()
            .withLatestFrom(model.session.state, BiFunction<CheckoutMethods, CheckoutState, State> { it, state ->
                val session = dependencies.sessionController.currentSession()!!
                // Filtered the same way as in createMethodState, but built without a progress
                // argument.
                State(
                    session,
                    supportedMethods(it.methods, dependencies.storeConfiguration),
                    state.checkout.selectedShippingMethod,
                    null
                )
            })
    }

    companion object {
        /**
         * Filters out methods that this build does not support. Currently only
         * pick-up-in-store methods are filtered, when the build lacks that feature.
         */
        fun supportedMethods(
            methods: List<CheckoutMethod<CheckoutMethodOptions>>?,
            configuration: StoreConfiguration
        ): List<CheckoutMethod<CheckoutMethodOptions>> {
            // With the feature supported, the list passes through unchanged and null becomes
            // empty. Without it, a list holding one pick-up-in-store method and one other method
            // comes back with just the other.
            return when {
                configuration.buildSupportsFeatureNativeCheckoutPickUpInStore() -> methods ?: listOf()
                else -> methods?.filter { !CheckoutMethodsParser.isPickUpInStoreMethod(it.code) } ?: listOf()
            }
        }
    }

}
