/*
 * Builds a product's buy section and binds it to a BuyProductViewModel. bindViewModel rebuilds the
 * row of configuration buttons each time the view model's collection changes and toggles that
 * row's visibility. It also updates the buy button's title and enablement and hands the button's
 * clicks to the view model. Disposing the returned Disposable releases all of it.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.jakewharton.rxbinding4.view.clicks
import com.solletix.core.SolletixApplication
import com.solletix.core.viewmodels.detail.BuyProductViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The buy section of a product's page: one configuration button per configurable item (while the
 * view model shows them) above the buy button, whose title and state the view model gives.
 */
class BuyProductView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val configurationButtons = LinearLayout(context).apply { orientation = HORIZONTAL }
    val buyButton = Button(context)

    init {
        SolletixApplication.getComponent().inject(this)
        orientation = VERTICAL
        addView(configurationButtons)
        addView(buyButton)
    }

    fun bindViewModel(viewModel: BuyProductViewModel): Disposable {
        val disposables = CompositeDisposable()
        val buttonBindings = CompositeDisposable()
        // The per-button bindings sit inside the outer composite, so disposing the result also
        // ends the bindings of the buttons shown at that time.
        disposables.add(buttonBindings)
        // Changes are mapped to Unit and a Unit is put in front, so the buttons are built once at
        // bind time and again after each change.
        disposables.add(viewModel.collectionChanges().map { }.startWithItem(Unit).subscribe {
            // Old bindings are cleared before their buttons are removed, so no discarded button
            // stays subscribed.
            buttonBindings.clear()
            configurationButtons.removeAllViews()
            for (index in 0 until viewModel.objectCount) {
                val button = ProductConfigurationButtonView(context)
                // Zero width with weight 1 shares the row equally: with three items each button
                // gets a third.
                configurationButtons.addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                buttonBindings.add(button.bindViewModel(viewModel.getObject(index)))
            }
        })
        disposables.add(viewModel.configurationButtonsVisibility.subscribe {
            configurationButtons.visibility = if (it) View.VISIBLE else View.GONE
        })
        disposables.add(viewModel.buyButtonState.subscribe { state ->
            buyButton.text = state.title
            buyButton.isEnabled = state.enabled
        })
        // The view model receives the click stream and returns the subscription it makes on it.
        disposables.add(viewModel.bind(buyButton.clicks()))
        return disposables
    }
}
