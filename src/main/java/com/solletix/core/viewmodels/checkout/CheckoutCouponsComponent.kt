/*
 * Builds the checkout coupons section as a tree of form components and turns user actions on it
 * back into Rx streams. The companion's create fills a fresh ChildMap while building a root stack
 * of a coupons card and an optional add-coupon row, then hands that map to the component. The
 * event helpers read clicks, editor actions, value and focus changes from a FormComponentHostView
 * by the same layout ids used while building, so the constants must stay in step with both sides.
 * Remove icons carry the coupon's index and code in their layout id, and removeCouponClicks parses
 * the code back out.
 */
package com.solletix.core.viewmodels.checkout

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.solletix.core.R
import com.solletix.core.library.components.ChildMap
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.classSelector
import com.solletix.core.library.components.specs.ButtonComponent
import com.solletix.core.library.components.specs.CheckoutCardComponent
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.CompositeComponent
import com.solletix.core.library.components.specs.DividerComponent
import com.solletix.core.library.components.specs.EditTextComponent
import com.solletix.core.library.components.specs.ProgressComponent
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.components.specs.TextComponent
import com.solletix.core.library.components.specs.TintingImageComponent
import com.solletix.core.library.components.specs.composite.CardComponent
import com.solletix.core.library.components.specs.composite.ClickableComponent
import com.solletix.core.library.components.views.FormComponentHostView
import io.reactivex.rxjava3.core.Observable

/** The child that contains a list of coupons and an add coupon button
*/
class CheckoutCouponsComponent(
    override val childMap: ChildMap,
    rootStack: StackLayoutComponent,
    val couponsSpec: CheckoutCouponsViewModel.CouponsSpec
) : CompositeComponent<CheckoutCouponsComponent, StackLayoutComponent, LinearLayout>(rootStack) {
    companion object {
        /**
         * The ChildMap is created first so the child builders can register the edit text and apply
         * button in it before the root stack exists; the card is always present, while the add row
         * may be null and is dropped by listOfNotNull.
         */
        fun create(deps: CheckoutCouponsViewModel.Dependencies, spec: CheckoutCouponsViewModel.CouponsSpec): CheckoutCouponsComponent {
            val m = ChildMap()
            val root = StackLayoutComponent.create(
                "CheckoutOverviewComponent::couponsComponentId", 0, 0, 0, false, 0, 0,
                false,
                listOfNotNull(
                    couponsCard(m, deps, spec),
                    addCouponButton(m, deps, spec)
                ).toTypedArray(),
                ComponentLayout.LINE.copy(padding = intArrayOf(16, 0, 16, 0)), classSelector(R.string.theme_identifier_class_checkout_coupons)
            )
            // The map the children wrote into is the one the component keeps, so lookups by
            // addCouponEditTextLayoutId or applyCouponButtonLayoutId reach the components built in
            // coupon.
            return CheckoutCouponsComponent(m, root, spec)
        }


        private fun addCouponButton(m: ChildMap, deps: CheckoutCouponsViewModel.Dependencies, spec: CheckoutCouponsViewModel.CouponsSpec): Component<*, *>? {
            // A label resource of 0 means the section offers no add row, and create leaves it out
            // of the root stack.
            return if (spec.addCouponLabelRes == 0) null else {
                val minusIcon = R.drawable.checkout_coupon_add

                // The whole row, icon and label, is one click target under
                // addCouponButtonLayoutId, which addCouponButtonClicks listens on; when coupons
                // exist, the extra 24 top and 8 bottom padding sets the row apart from the card
                // above it.
                ClickableComponent(
                    StackLayoutComponent.create(
                        addCouponButtonLayoutId,
                        0, 16, 0,
                        false,
                        0, 0,
                        false,
                        arrayOf(
                            TintingImageComponent(layout = ComponentLayout.WRAP_CONTENT.copy(margin = intArrayOf(8, 0, 8, 0)), function = classSelector(R.string.theme_identifier_state_disabled), drawableId = minusIcon),
                            TextComponent.create("addCouponLabel", deps.r.getString(spec.addCouponLabelRes), ComponentLayout.LINE, classSelector(R.string.theme_identifier_class_paragraph, R.string.theme_identifier_state_disabled))
                        ),
                        if (spec.coupons.isEmpty())
                            ComponentLayout.LINE
                        else
                            ComponentLayout.LINE.copy(padding = intArrayOf(0, 24, 0, 8)),
                        null
                    )
                )
            }
        }


        private fun couponsCard(m: ChildMap, deps: CheckoutCouponsViewModel.Dependencies, spec: CheckoutCouponsViewModel.CouponsSpec): Component<*, *>? {
            // Maps known overview card ids to fixed view ids, otherwise generates a new one
            fun viewIdentifier(id: String?): Int {
                return when (id) {
                    "CheckoutOverviewComponent::paymentMethodSummaryCardComponentId" -> R.id.payment_method_summary_card
                    "CheckoutOverviewComponent::shippingMethodSummaryCardComponentId" -> R.id.shipping_method_summary_card
                    "CheckoutOverviewComponent::topAddressSummaryCardComponentId" -> R.id.top_address_summary_card
                    "CheckoutOverviewComponent::orderListComponentId" -> R.id.order_list_summary_card
                    else -> {
                        View.generateViewId()
                    }
                }
            }

            // Dividers go only between coupons, so three coupons give five children: coupon,
            // divider, coupon, divider, coupon.
            val inputs = ArrayList<Component<*, *>>()
            spec.coupons.forEachIndexed { index, coupon ->
                if (index > 0)
                    inputs.add(DividerComponent.create())
                inputs.add(coupon(m, deps, coupon, index))
            }
            val dividedInputs = StackLayoutComponent.create("CouponsDividedInputs", 0, 0, 0, false, 0, 0, false, inputs.toTypedArray(), ComponentLayout.LINE, null)
            // when there is something inside, show header.
            return if (spec.coupons.isEmpty())
                // With no coupons, dividedInputs is an empty stack inside a plain card, so the
                // section shows no title.
                CardComponent.create("CouponsCard", arrayOf(dividedInputs), ComponentLayout.LINE, 0f, false)
            else
                CheckoutCardComponent.create(deps.r.getString(R.string.HSCart_couponcode), dividedInputs, ComponentLayout.LINE, ComponentLayout.LINE, viewIdentifierString = "CouponsStack", viewId = View.generateViewId())
        }

        /**
         * Builds one coupon row: a text field followed by a trailing control picked from the
         * coupon's state.
         */
        private fun coupon(m: ChildMap, deps: CheckoutCouponsViewModel.Dependencies, spec: CheckoutCouponsViewModel.Companion.CouponState, listIdx: Int): StackLayoutComponent {
            val value = spec.code
            val hint = deps.r.getString(R.string.NativeCheckout_Overview_AddCoupon)
            // Only the Editing state gets the fixed edit-text id that couponInputChanges,
            // couponInputFocusChanges and couponSubmitClicks listen on; rows in other states get
            // no id and are not put in the map.
            val editingId = if (spec is CheckoutCouponsViewModel.Companion.CouponState.Editing) {
                addCouponEditTextLayoutId
            } else {
                null
            }
            val disabled = spec is CheckoutCouponsViewModel.Companion.CouponState.Editing

            // flexGrow 1 lets the field take whatever width the trailing control leaves in the
            // row.
            val editText = EditTextComponent(editingId, value, hint, disabled, ComponentLayout(width = 0, height = -2, flexGrow = 1f, padding = intArrayOf(16, 16, 0, 16)), classSelector(R.string.theme_identifier_class_paragraph, R.string.theme_identifier_class_edit_text))
            if (editingId != null) {
                m[editingId] = editText
            }

            // Editing gets the apply button, stored in the map and enabled from
            // spec.buttonEnabled; Removing and Adding show a small spinner while the request runs;
            // Added gets a clickable remove icon whose id names this coupon.
            val editingButtons = when (spec) {
                is CheckoutCouponsViewModel.Companion.CouponState.Editing -> {
                    m.set(
                        applyCouponButtonLayoutId,
                        ButtonComponent.create(
                            applyCouponButtonLayoutId,
                            deps.r.getString(R.string.NativeCheckout_Overview_CouponApply),
                            spec.buttonEnabled,
                            ComponentLayout(width = -2, height = -2, padding = intArrayOf(16, 0, 16, 0)),
                            false,
                            classSelector(R.string.theme_identifier_class_button2_2)
                        )
                    )
                }
                is CheckoutCouponsViewModel.Companion.CouponState.Removing,
                is CheckoutCouponsViewModel.Companion.CouponState.Adding -> {
                    ProgressComponent.createSmallIndeterminate(ComponentLayout(width = 46, height = 46, padding = intArrayOf(16, 0, 16, 0)), null)
                }
                is CheckoutCouponsViewModel.Companion.CouponState.Added -> {
                    // For index 2 and code "SUMMER" this gives
                    // "removeCouponButtonLayoutIdPrefix_2_SUMMER", which
                    // codeFromRemoveButtonLayoutId turns back into "SUMMER".
                    val buttonLayoutId = removeButtonLayoutId(listIdx, spec.code)
                    ClickableComponent(
                        TintingImageComponent(
                            buttonLayoutId,
                            ComponentLayout(width = -2, height = -1, padding = intArrayOf(16, 0, 16, 0)),
                            classSelector(R.string.theme_identifier_state_disabled),
                            R.drawable.checkout_remove_coupon_icon
                        )
                    )
                }
            }
            // The row id joins index and code, so two rows with the same code still get distinct
            // ids.
            return StackLayoutComponent.create("Coupon_${listIdx}_${spec.code}", 0, 0, 0, false, 0, 0, false, listOfNotNull(editText, editingButtons).toTypedArray(), ComponentLayout.LINE, null)
        }

        /**
         * The format must match codeFromRemoveButtonLayoutIdRegex; changing one without the other
         * breaks removeCouponClicks.
         */
        private fun removeButtonLayoutId(idx: Int, code: String): String {
            return "removeCouponButtonLayoutIdPrefix_${idx}_${code}"
        }

        // the capture group holds the coupon code
        private val codeFromRemoveButtonLayoutIdRegex = "removeCouponButtonLayoutIdPrefix_[0-9]+_(.+)".toRegex()
        /**
         * matchEntire needs the whole id to fit the pattern, so any other layout id gives null;
         * the capture takes everything after the index's underscore, so
         * "removeCouponButtonLayoutIdPrefix_0_A_B" yields "A_B".
         */
        internal fun codeFromRemoveButtonLayoutId(layoutId: String): String? {
            return codeFromRemoveButtonLayoutIdRegex.matchEntire(layoutId)?.groupValues?.get(1)
        }


        /**
         * These ids link the built components to the listeners below; a component built under any
         * other id produces no events on these streams.
         */
        const val addCouponButtonLayoutId = "CheckoutCouponsComponent::addCouponButtonLayoutId"
        const val addCouponEditTextLayoutId = "CheckoutCouponsComponent::addCouponEditTextLayoutId"
        const val applyCouponButtonLayoutId = "CheckoutCouponsComponent::applyCouponButtonLayoutId"

        fun addCouponButtonClicks(view: FormComponentHostView<*>): Observable<Any> {
            return view.clicksForComponent(addCouponButtonLayoutId)
        }

        /**
         * Submitting a coupon either taps the apply button or presses the keyboard's Done action
         * in the field; other editor actions are filtered out, and both sources are merged into
         * one stream.
         */
        fun couponSubmitClicks(view: FormComponentHostView<*>): Observable<Any> {
            val applyClicks = view.clicksForComponent(applyCouponButtonLayoutId)
            val keyboardSubmits = view.events(addCouponEditTextLayoutId, ComponentEvent.OnEditorAction::class.java, false)
                .filter { it.event.actionId == EditorInfo.IME_ACTION_DONE }
            return Observable.merge(applyClicks, keyboardSubmits)
        }

        fun removeCouponClicks(view: FormComponentHostView<*>): Observable<String> {
            // Every component event is checked; only an OnClick whose id parses as a remove-button
            // id emits, carrying the coupon code. Each inner Observable emits at once and
            // completes, so switchMap does not drop codes.
            return view.events(false).switchMap {
                if (it.second == ComponentEvent.OnClick) {
                    codeFromRemoveButtonLayoutId(it.first)?.let { code -> Observable.just(code) } ?: Observable.empty()
                } else {
                    Observable.empty<String>()
                }
            }
        }

        fun couponInputChanges(view: FormComponentHostView<*>): Observable<String> {
            // The value is cast to String, so a value of any other type ends the stream with an
            // error.
            return view.valueChanges(true, addCouponEditTextLayoutId).cast(String::class.java)
        }

        fun couponInputFocusChanges(view: FormComponentHostView<*>): Observable<Boolean> {
            // Focus changes come only from the text field that carries the edit-text id, which
            // exists while a coupon is in the Editing state.
            return view.focusChanges(addCouponEditTextLayoutId)
        }

    }
}
