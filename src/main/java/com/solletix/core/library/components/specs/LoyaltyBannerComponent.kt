/*
 * Describes a leaf component whose view class is chosen by the caller. Its only behaviour is
 * reporting taps as OnClick through dispatchEvent, and it has no children.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The loyalty programme banner in a component tree; a tap on it is sent to the host as OnClick.
 */
class LoyaltyBannerComponent(
    identifier: String?,
    layoutParams: ComponentLayout,
    viewClass: ComponentViewClass,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : Component<LoyaltyBannerComponent, View>(
    identifier = identifier,
    viewConfiguration = ViewConfiguration(viewClass = viewClass),
    layoutParams = layoutParams,
    themingSelector = themingSelector
) {
    /**
     * The click listener is set on every update, whatever the previous spec is. The returned
     * Disposable clears the listener, so once it is disposed taps are no longer reported.
     */
    override fun update(view: View, previousSpec: LoyaltyBannerComponent?): Disposable? {
        view.setOnClickListener { dispatchEvent(ComponentEvent.OnClick) }
        return Disposable.fromAction { view.setOnClickListener(null) }
    }

    /**
     * An empty array, not null, marks it as having no children.
     */
    override fun getChildren(): Array<Component<*, *>> = emptyArray()
}
