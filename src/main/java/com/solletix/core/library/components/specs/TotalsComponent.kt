/*
 * Shows cart totals by handing the view model to a CartTotalsView once, on first mount, and
 * returning that binding's disposable. Later updates do nothing and return null, so a different
 * view model in a newer spec is not bound to an already-mounted view.
 */
package com.solletix.core.library.components.specs

import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.viewmodels.cart.CartTotalsViewModel
import com.solletix.core.views.CartTotalsView

import io.reactivex.rxjava3.disposables.Disposable

class TotalsComponent(val vm: CartTotalsViewModel)
    : Component<TotalsComponent, CartTotalsView>(
    identifier = null,
    viewConfiguration = ViewConfiguration(
        viewClass = ComponentViewClass.CART_TOTALS
    ),
    layoutParams = defaultLayout,
    themingSelector = null
) {
    override fun update(view: CartTotalsView, previousSpec: TotalsComponent?): Disposable? {
        return if (previousSpec == null) {
            view.bindViewModel(vm)
        } else null
    }

    override fun getChildren(): Array<Component<*, *>>? {
        return null
    }

    companion object {
        /**
         * All instances share one layout: full width, content height, with the padding given here.
         */
        private val defaultLayout = ComponentLayout.b()
            .setWidthMatchParent()
            .setHeightWrapContent()
            .setPadding(16, 16)
            .build()
    }
}
