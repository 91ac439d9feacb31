/*
 * Assembles the checkout addresses step as one tree of components in a single create call. create
 * collects the parts in display order and registers the billing switch, the save button and the
 * address fields in one ChildMap. It then wraps the parts in a root stack and returns a component
 * that exposes that map, so a caller can find those children by id. Each call builds a new tree
 * from the state passed in, so a change of state is shown by calling create again.
 */
package com.solletix.core.viewmodels.checkout

import android.view.View
import android.widget.LinearLayout
import com.solletix.core.R
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint
import com.solletix.core.library.components.ChildMap
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.classSelector
import com.solletix.core.library.components.specs.ButtonComponent
import com.solletix.core.library.components.specs.CheckoutCardComponent
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.CompositeComponent
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.components.specs.SwitchComponent
import com.solletix.core.library.components.specs.TextComponent
import com.solletix.core.library.forms.Form
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.Countries

/**
 * The addresses step: the shipping address card, the "billing address is the shipping address"
 * switch, the billing address card when that is off, and the save button (an error line above it
 * when the last save failed).
 */
class CheckoutAddressesComponent(
    override val childMap: ChildMap,
    rootStack: StackLayoutComponent
) : CompositeComponent<CheckoutAddressesComponent, StackLayoutComponent, LinearLayout>(rootStack) {

    /**
     * Keys under which children are stored in the ChildMap; the error text id is only given to its
     * component and is not registered.
     */
    companion object {
        const val billingIsShippingSwitchId = "CheckoutAddressesComponent::billingIsShipping"
        const val saveButtonId = "CheckoutAddressesComponent::save"
        const val errorTextId = "CheckoutAddressesComponent::error"

        fun create(
            resources: Resources,
            countries: Countries,
            shippingForm: CheckoutAddressForm,
            shippingState: Form<CheckoutAddressForm.FormModel>.State,
            billing: Pair<CheckoutAddressForm, Form<CheckoutAddressForm.FormModel>.State>?,
            billingIsShipping: Boolean,
            saving: Boolean,
            saveFailed: Boolean
        ): CheckoutAddressesComponent {
            // One map shared with both address components, so their fields land in the same map as
            // the switch and the button.
            val m = ChildMap()
            val parts = ArrayList<Component<*, *>>()
            // Shipping and billing fields are told apart by the prefix handed to
            // CheckoutAddressComponent.
            val shipping = CheckoutAddressComponent.create(CheckoutAddressesViewModel.SHIPPING_PREFIX, m, shippingForm, resources, shippingState, countries)
            // View.generateViewId gives a fresh view id on every call, so the card's view id
            // changes each time the step is rebuilt.
            parts.add(CheckoutCardComponent.create(resources.getString(R.string.NativeCheckout_Addresses_Shipping), shipping.getContentComponent(),
                ComponentLayout.LINE, ComponentLayout.LINE, viewIdentifierString = NativeCheckoutAddressFormExtensionPoint.SHIPPING_SECTION_ID,
                viewId = View.generateViewId()))
            // A row with spacing 8 holding the label and the switch; the switch starts in the
            // billingIsShipping state and is registered under billingIsShippingSwitchId.
            parts.add(StackLayoutComponent.create("CheckoutAddressesComponent::billingIsShippingRow", 8, arrayOf(
                TextComponent.create(null, resources.getString(R.string.NativeCheckout_Addresses_BillingIsShipping), ComponentLayout.LINE,
                    classSelector(R.string.theme_identifier_class_paragraph)),
                m.set(billingIsShippingSwitchId, SwitchComponent.create(billingIsShippingSwitchId, null, billingIsShipping, true,
                    resources.getString(R.string.NativeCheckout_Addresses_BillingIsShipping)))
            ), ComponentLayout.LINE.copy(padding = intArrayOf(16, 0, 16, 0))))
            // The billing card depends only on whether the pair is given, not on
            // billingIsShipping, so it is hidden only when the caller passes null.
            billing?.let { (form, state) ->
                val address = CheckoutAddressComponent.create(CheckoutAddressesViewModel.BILLING_PREFIX, m, form, resources, state, countries)
                parts.add(CheckoutCardComponent.create(resources.getString(R.string.NativeCheckout_Addresses_Billing), address.getContentComponent(),
                    ComponentLayout.LINE, ComponentLayout.LINE, viewIdentifierString = NativeCheckoutAddressFormExtensionPoint.BILLING_SECTION_ID,
                    viewId = View.generateViewId()))
            }
            // The error line sits just above the save button and appears only when saveFailed is
            // true.
            if (saveFailed) {
                parts.add(TextComponent.create(errorTextId, resources.getString(R.string.NativeCheckout_Addresses_SaveFailed),
                    ComponentLayout.LINE.copy(padding = intArrayOf(16, 0, 16, 0)),
                    classSelector(R.string.theme_identifier_class_paragraph, R.string.theme_identifier_state_error)))
            }
            // The button is enabled as !saving, so saving = true gives a disabled button.
            parts.add(m.set(saveButtonId, ButtonComponent.create(saveButtonId, resources.getString(R.string.NativeCheckout_Addresses_Save), !saving,
                ComponentLayout.LINE.copy(padding = intArrayOf(16, 0, 16, 0)), false, classSelector(R.string.theme_identifier_class_button1_1))))
            // The root stack spaces the parts by 16 in this order: shipping card, switch row,
            // billing card if any, error line if any, save button.
            val root = StackLayoutComponent.create("CheckoutAddressesComponent::root", 16, parts.toTypedArray(),
                ComponentLayout.LINE.copy(padding = intArrayOf(0, 16, 0, 16)))
            // m is the same map the children were registered in, so lookups by id reach the ones
            // built here.
            return CheckoutAddressesComponent(m, root)
        }
    }
}
