/*
 * Builds the checkout overview's component tree from one snapshot of checkout state, coupon spec,
 * login buttons and order-placing status. The view model calls create() again whenever any of
 * these change, and create() keeps nothing between calls. From top to bottom, the root stack holds
 * the optional login section, three clickable summary cards, the coupons block, the grand total,
 * an optional error line and the place-order button. The cards and the button are registered in a
 * ChildMap under string identifiers. When the host view reports a click, screenForClick maps those
 * same identifiers back to screens.
 */
package com.solletix.core.viewmodels.checkout

import android.widget.LinearLayout
import com.solletix.core.R
import com.solletix.core.jsonmodels.Address
import com.solletix.core.library.checkout.CheckoutState
import com.solletix.core.library.components.ChildMap
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.classSelector
import com.solletix.core.library.components.specs.ButtonComponent
import com.solletix.core.library.components.specs.CheckoutCardComponent
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.CompositeComponent
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.components.specs.TextComponent
import com.solletix.core.library.components.specs.composite.ClickableComponent
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.checkout.CheckoutField
import com.solletix.core.models.checkout.CheckoutMethods
import com.solletix.core.models.checkout.SelectedCheckoutMethod
import com.solletix.core.models.storelocator.StoreCheckoutOverview
import com.solletix.core.viewmodels.accounts.SocialLoginComponent
import com.solletix.core.viewmodels.accounts.SocialLoginViewModel
import java.text.NumberFormat
import java.util.Locale

/**
 * The checkout overview: a summary card for the addresses, the shipping method and the payment
 * method (a tap opens the card's screen; a card with an error is marked so), the coupons block,
 * the totals and the button that places the order (an error line above it when the last try
 * failed); above them, for a guest, the social logins.
 */
class CheckoutOverviewComponent(
    override val childMap: ChildMap,
    rootStack: StackLayoutComponent
) : CompositeComponent<CheckoutOverviewComponent, StackLayoutComponent, LinearLayout>(rootStack) {

    /**
     * These identifiers serve as both ChildMap keys and the identifiers carried by host-view
     * events, so renaming one means updating cardFields and screenForClick to match.
     */
    companion object {
        const val topAddressSummaryCardComponentId = "CheckoutOverviewComponent::topAddressSummaryCardComponentId"
        const val shippingMethodSummaryCardComponentId = "CheckoutOverviewComponent::shippingMethodSummaryCardComponentId"
        const val paymentMethodSummaryCardComponentId = "CheckoutOverviewComponent::paymentMethodSummaryCardComponentId"
        const val totalsComponentId = "CheckoutOverviewComponent::totals"
        const val placeOrderButtonId = "CheckoutOverviewComponent::placeOrder"
        const val placeOrderErrorId = "CheckoutOverviewComponent::placeOrderError"

        /** The field each summary card shows, in the order of the cards, with the card's identifier. */
        internal val cardFields = listOf(
            CheckoutField.SHIPPING_ADDRESS to topAddressSummaryCardComponentId,
            CheckoutField.SHIPPING_METHOD to shippingMethodSummaryCardComponentId,
            CheckoutField.PAYMENT_METHOD to paymentMethodSummaryCardComponentId
        )

        /** The screen a click on a summary card opens; null for any other event. */
        fun screenForClick(identifier: String, event: ComponentEvent): Screen? {
            // Only clicks navigate; any other event on a card returns null, so the caller does
            // nothing.
            if (event != ComponentEvent.OnClick) return null
            return when (identifier) {
                // The address card opens the address screen without scrolling to shipping and
                // without marking fields that have not been edited.
                topAddressSummaryCardComponentId -> Screen.ADDRESSES(scrollToShipping = false, showErrorsForUneditedFields = false)
                shippingMethodSummaryCardComponentId -> Screen.SHIPPING_METHOD
                paymentMethodSummaryCardComponentId -> Screen.PAYMENT_METHOD
                else -> null
            }
        }

        /**
         * Every input comes in as an argument. When placing is true, the place-order button is
         * disabled, and a non-null placeOrderError adds an error line just above the button.
         */
        fun create(
            resources: Resources,
            couponsDependencies: CheckoutCouponsViewModel.Dependencies,
            state: CheckoutState,
            coupons: CheckoutCouponsViewModel.CouponsSpec,
            loginButtons: List<SocialLoginViewModel.LoginButtonState>,
            storeCheckoutOverview: StoreCheckoutOverview?,
            priceLocale: Locale,
            placing: Boolean,
            placeOrderError: String?
        ): CheckoutOverviewComponent {
            // One ChildMap collects every registered child for this build; the component receives
            // it at the end.
            val m = ChildMap()
            val checkout = state.checkout
            // The currency symbol and the decimal style of the grand total come from priceLocale,
            // not from the checkout.
            val format = NumberFormat.getCurrencyInstance(priceLocale)
            // A shipping-address value that is missing or is not an Address leaves this null, so
            // the next fallback applies.
            val address = (checkout.value(CheckoutField.SHIPPING_ADDRESS) as? Address)?.let(::addressText)
            // Precedence: a store's name and address come first, then the shopper's shipping
            // address, then the "add address" prompt. A store with only a name shows just the
            // name, because null parts are dropped before joining.
            val addressText = storeCheckoutOverview?.let { listOfNotNull(it.name, it.address).joinToString("\n") }
                ?: address
                ?: resources.getString(R.string.NativeCheckout_Overview_AddAddress)
            // The login header and section are added only when loginButtons is non-empty; the view
            // model passes an empty list for a signed-in shopper.
            val login = if (loginButtons.isEmpty()) emptyList() else listOf(
                TextComponent.create(null, resources.getString(R.string.NativeCheckout_Overview_AlreadyHaveAnAccount),
                    ComponentLayout.LINE.copy(padding = intArrayOf(16, 0, 16, 0)), classSelector(R.string.theme_identifier_class_paragraph)),
                SocialLoginComponent.createSocialLoginSection(m, resources, loginButtons, ComponentLayout.LINE.copy(padding = intArrayOf(16, 0, 16, 0)))
            )
            // The order of this list is the order on screen, and any login items come before the
            // first card.
            val cards = login + listOf<Component<*, *>>(
                summaryCard(m, topAddressSummaryCardComponentId, R.id.top_address_summary_card,
                    resources.getString(R.string.NativeCheckout_Overview_Addresses), addressText, checkout.hasError(CheckoutField.SHIPPING_ADDRESS)),
                summaryCard(m, shippingMethodSummaryCardComponentId, R.id.shipping_method_summary_card,
                    resources.getString(R.string.NativeCheckout_Overview_SelectShippingMethod),
                    methodText(state.shippingMethods, checkout.selectedShippingMethod) ?: resources.getString(R.string.NativeCheckout_Overview_NothingSelected),
                    checkout.hasError(CheckoutField.SHIPPING_METHOD)),
                summaryCard(m, paymentMethodSummaryCardComponentId, R.id.payment_method_summary_card,
                    resources.getString(R.string.NativeCheckout_Overview_SelectBillingMethod),
                    methodText(state.paymentMethods, checkout.selectedPaymentMethod) ?: resources.getString(R.string.NativeCheckout_Overview_NothingSelected),
                    checkout.hasError(CheckoutField.PAYMENT_METHOD)),
                CheckoutCouponsComponent.create(couponsDependencies, coupons),
                TextComponent.create(totalsComponentId,
                    resources.getString(R.string.NativeCheckout_Overview_GrandTotal, format.format(checkout.totals.grandTotal)),
                    ComponentLayout.LINE.copy(padding = intArrayOf(16, 8, 16, 8)), classSelector(R.string.theme_identifier_class_h3))
            ) + listOfNotNull(placeOrderError?.let {
                // The error line is added only when placeOrderError is non-null, and it always
                // falls between the totals and the button. The button is registered under
                // placeOrderButtonId, which is how the view model recognises its clicks.
                TextComponent.create(placeOrderErrorId, it, ComponentLayout.LINE.copy(padding = intArrayOf(16, 0, 16, 0)),
                    classSelector(R.string.theme_identifier_class_paragraph, R.string.theme_identifier_state_error))
            }) + m.set(placeOrderButtonId, ButtonComponent.create(placeOrderButtonId, resources.getString(R.string.NativeCheckout_Overview_PlaceOrder),
                !placing, ComponentLayout.LINE.copy(padding = intArrayOf(16, 0, 16, 0)), false, classSelector(R.string.theme_identifier_class_button1_1)))
            // Every child sits in one root stack with the checkout-summary style; the root's own
            // identifier is not put in the ChildMap.
            val root = StackLayoutComponent.create("CheckoutOverviewComponent::root", 16, cards.toTypedArray(),
                ComponentLayout.LINE.copy(padding = intArrayOf(0, 16, 0, 16)), classSelector(R.string.theme_identifier_class_checkout_summary))
            // The ChildMap filled above goes to the component, so lookups by identifier find the
            // cards, the button and whatever the login section registered.
            return CheckoutOverviewComponent(m, root)
        }

        /**
         * Wraps the card in a stack that carries the card's identifier and makes the whole stack
         * clickable. Registering it in m under that identifier is what lets a tap reach
         * screenForClick.
         */
        private fun summaryCard(m: ChildMap, id: String, viewId: Int, title: String, text: String, hasError: Boolean): Component<*, *> {
            // Only the body text switches to the error style; the card title keeps its normal
            // style.
            val content = TextComponent.create(null, text, ComponentLayout.LINE.copy(padding = intArrayOf(16, 8, 16, 16)),
                if (hasError) classSelector(R.string.theme_identifier_class_paragraph, R.string.theme_identifier_state_error)
                else classSelector(R.string.theme_identifier_class_paragraph))
            return m.set(id, ClickableComponent(
                StackLayoutComponent.create(id, 0, arrayOf(
                    CheckoutCardComponent.create(title, content, ComponentLayout.LINE, ComponentLayout.LINE, viewIdentifierString = id, viewId = viewId)
                ), ComponentLayout.LINE.copy(padding = intArrayOf(16, 0, 16, 0)))
            ))
        }

        /** The selected method's title (and option's title); null when it isn't among the methods. */
        private fun methodText(methods: CheckoutMethods?, selected: SelectedCheckoutMethod?): String? {
            // If the method list is null, the selection is null, or no method matches, this
            // returns null; the caller then shows the "nothing selected" text.
            val method = methods?.methods?.find { selected?.matchesMethod(it) == true } ?: return null
            // Options are looked up only for the Select kind; any other kind, or a code that is
            // not found, leaves only the method title. For example, "Courier" with the option
            // "Evening" gives "Courier\nEvening".
            val option = (method.options as? com.solletix.core.models.checkout.CheckoutMethodOptions.Select)
                ?.options?.find { it.code == selected?.option?.code }
            return listOfNotNull(method.title, option?.title).joinToString("\n")
        }

        /**
         * Builds up to four lines: the name, the street line, the postal code with the city, and
         * the country_id value. Blank lines are dropped, so an address holding only a city yields
         * just that city.
         */
        private fun addressText(address: Address): String =
            listOf(
                listOfNotNull(address.first_name, address.last_name).joinToString(" "),
                listOfNotNull(address.street, address.house_number, address.addition).joinToString(" "),
                listOfNotNull(address.postal_code, address.city).joinToString(" "),
                address.country_id.orEmpty()
            ).filter { it.isNotBlank() }.joinToString("\n")
    }
}
