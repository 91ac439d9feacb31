/*
 * Builds one fixed component tree from one State snapshot: a root stack holding a single card,
 * whose body is a flat stack of rows. Every clickable row is registered in a ChildMap under an
 * identifier derived from its method code (and option code), and that map goes into the finished
 * component. The companion's parse functions turn such an identifier back into codes, which is how
 * the view model traces a click on a row to a selection. The view model calls create for each new
 * state, so a change of selection or save progress yields a whole new tree.
 */
package com.solletix.core.viewmodels.checkout

import android.view.View
import android.widget.LinearLayout
import com.solletix.core.R
import com.solletix.core.library.components.ChildMap
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.classSelector
import com.solletix.core.library.components.specs.CheckoutCardComponent
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.CompositeComponent
import com.solletix.core.library.components.specs.DividerComponent
import com.solletix.core.library.components.specs.ProgressComponent
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.components.specs.TextComponent
import com.solletix.core.library.components.specs.composite.ClickableComponent
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.checkout.CheckoutMethod
import com.solletix.core.models.checkout.CheckoutMethodOptions
import java.text.NumberFormat
import java.util.Locale

/**
 * The card listing the checkout methods of a select-method screen. Each method is a clickable row
 * (title and price); the selected one is marked selected, and the options of a method are listed
 * under it (only under the selected one when the options are collapsed). While a selection is
 * saved a spinner is shown; a failed save shows an error line.
 */
class CheckoutSelectMethodComponent(
    override val childMap: ChildMap,
    rootStack: StackLayoutComponent
) : CompositeComponent<CheckoutSelectMethodComponent, StackLayoutComponent, LinearLayout>(rootStack) {

    companion object {
        private const val methodPrefix = "CheckoutSelectMethodComponent::method::"
        private const val optionPrefix = "CheckoutSelectMethodComponent::option::"
        private const val separator = "::"
        const val errorTextId = "CheckoutSelectMethodComponent::error"

        /**
         * For example, code flatrate gives CheckoutSelectMethodComponent::method::flatrate; the
         * same string names the row's stack and its ChildMap entry.
         */
        fun methodIdentifier(code: String) = "$methodPrefix$code"

        /**
         * For example, (ups, ground) gives CheckoutSelectMethodComponent::option::ups::ground.
         * Parsing splits at the first ::, so a method code containing :: would not come back
         * intact, while an option code may contain it.
         */
        fun optionIdentifier(code: String, optionCode: String) = "$optionPrefix$code$separator$optionCode"

        /** The method code of a method row's identifier, null for any other identifier. */
        fun methodCodeFromIdentifier(identifier: String): String? =
            identifier.takeIf { it.startsWith(methodPrefix) }?.removePrefix(methodPrefix)?.takeIf { it.isNotEmpty() }

        /** The method code and option code of an option row's identifier, null for any other. */
        fun optionFromIdentifier(identifier: String): Pair<String, String>? {
            val rest = identifier.takeIf { it.startsWith(optionPrefix) }?.removePrefix(optionPrefix) ?: return null
            val split = rest.indexOf(separator)
            // split is -1 when there is no separator and 0 when the method code is empty; the
            // second test rejects an empty option code. For example, rest ups:: has length 5 and
            // split 3, and 3 + 2 >= 5 gives null; ups::ground gives (ups, ground).
            if (split <= 0 || split + separator.length >= rest.length) return null
            return Pair(rest.substring(0, split), rest.substring(split + separator.length))
        }

        fun create(
            resources: Resources,
            header: String,
            state: CheckoutSelectMethodViewModel.State,
            collapseOptions: Boolean,
            priceLocale: Locale
        ): CheckoutSelectMethodComponent {
            val m = ChildMap()
            // Every price on the card goes through this one formatter, so the locale decides the
            // currency symbol and decimals; for example, Locale.US formats 5.0 as $5.00.
            val priceFormat = NumberFormat.getCurrencyInstance(priceLocale)
            // One flat list holds all method rows, option rows and the trailing progress or error
            // row; a divider goes before the second and each later method, never between options.
            val rows = ArrayList<Component<*, *>>()
            state.methods.forEachIndexed { index, method ->
                if (index > 0) rows.add(DividerComponent.create())
                rows.add(methodRow(m, method, state, priceFormat))
                val selected = state.selectedCheckoutMethod?.code == method.code
                // Only Select options yield option rows; a method whose options are of any other
                // kind, or null, gets none.
                val options = (method.options as? CheckoutMethodOptions.Select)?.options.orEmpty()
                // With collapsing off, every method lists its options; with it on, only the
                // selected method does, so an unselected method shows just its own row.
                if (!collapseOptions || selected) {
                    options.forEach { option ->
                        val optionSelected = selected && state.selectedCheckoutMethod?.option?.code == option.code
                        val id = optionIdentifier(method.code, option.code)
                        // Option rows are indented (left padding 32, against 16 on method rows).
                        // They are marked selected only when both the method code and the option
                        // code match the selection.
                        rows.add(m.set(id, ClickableComponent(
                            StackLayoutComponent.create(id, 4, arrayOf(
                                TextComponent.create(null, option.title, ComponentLayout.LINE, classSelector(R.string.theme_identifier_class_paragraph)),
                                TextComponent.create(null, priceFormat.format(option.price), ComponentLayout.LINE, classSelector(R.string.theme_identifier_class_footnote))
                            ), ComponentLayout.LINE.copy(padding = intArrayOf(32, 8, 16, 8)),
                                if (optionSelected) classSelector(R.string.theme_identifier_class_list_item_radio, R.string.theme_identifier_state_selected)
                                else classSelector(R.string.theme_identifier_class_list_item_radio))
                        )))
                    }
                }
            }
            // Only SAVING and FAILURE add a row, placed after all methods; NONE and DONE add
            // nothing.
            when (state.progress) {
                CheckoutSelectMethodViewModel.SaveProgress.SAVING ->
                    rows.add(ProgressComponent.createSmallIndeterminate(ComponentLayout(width = 46, height = 46, padding = intArrayOf(16, 8, 16, 8)), null))
                // Shows a fixed string from resources, not the message of the error held in the
                // state.
                CheckoutSelectMethodViewModel.SaveProgress.FAILURE ->
                    rows.add(TextComponent.create(errorTextId, resources.getString(R.string.NativeCheckout_SelectMethod_SaveFailed), ComponentLayout.LINE.copy(padding = intArrayOf(16, 8, 16, 8)),
                        classSelector(R.string.theme_identifier_class_paragraph, R.string.theme_identifier_state_error)))
                else -> Unit
            }
            val list = StackLayoutComponent.create("CheckoutSelectMethodComponent::methods", 0, rows.toTypedArray(), ComponentLayout.LINE)
            // A new view id is generated on each create, so every rebuilt card gets a different
            // one.
            val card = CheckoutCardComponent.create(header, list, ComponentLayout.LINE, ComponentLayout.LINE,
                viewIdentifierString = "CheckoutSelectMethodComponent::card", viewId = View.generateViewId())
            val root = StackLayoutComponent.create("CheckoutSelectMethodComponent::root", 16, arrayOf(card),
                ComponentLayout.LINE.copy(padding = intArrayOf(16, 16, 16, 16)))
            return CheckoutSelectMethodComponent(m, root)
        }

        private fun methodRow(
            m: ChildMap,
            method: CheckoutMethod<CheckoutMethodOptions>,
            state: CheckoutSelectMethodViewModel.State,
            priceFormat: NumberFormat
        ): Component<*, *> {
            val id = methodIdentifier(method.code)
            // Matches by method code alone, as in create, so a method row and its option rows
            // agree on which method is selected.
            val selected = state.selectedCheckoutMethod?.code == method.code
            return m.set(id, ClickableComponent(
                StackLayoutComponent.create(id, 4, arrayOf(
                    TextComponent.create(null, method.title, ComponentLayout.LINE, classSelector(R.string.theme_identifier_class_list_item_label)),
                    TextComponent.create(null, priceFormat.format(method.price), ComponentLayout.LINE, classSelector(R.string.theme_identifier_class_footnote))
                ), ComponentLayout.LINE.copy(padding = intArrayOf(16, 12, 16, 12)),
                    if (selected) classSelector(R.string.theme_identifier_class_list_item_radio, R.string.theme_identifier_state_selected)
                    else classSelector(R.string.theme_identifier_class_list_item_radio))
            ))
        }
    }
}
