/*
 * Builds a cart line in code and binds it to a ProductCartItemViewModel. The constructor needs the
 * injected Resources for the image width and the remove label, so injection comes first. It then
 * places a details column with a nested action bar beside the image. bindViewModel gathers every
 * subscription and the listener cleanup into one CompositeDisposable for the caller to dispose.
 * The configuration buttons are rebuilt from scratch on each emission of the item list.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import java.text.NumberFormat

/**
 * A product line of the cart: image, name, price, the issue of the line, a button per
 * configurable item with its chosen value ("Size: M"), the quantity button and the remove button.
 */
class ProductCartItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    @Inject
    lateinit var themingEngine: ThemingEngine

    // distinct JVM getter name, View already declares getResources()
    @Inject @get:JvmName("getResources_2")
    lateinit var resources: Resources

    val imageView = ImageView(context)
    val nameView = TextView(context)
    val priceView = TextView(context)
    val issueView = TextView(context)
    val configurationContainer = LinearLayout(context).apply { orientation = HORIZONTAL }
    val quantityButton = TextView(context)
    val removeButton = TextView(context)

    init {
        SolletixApplication.getComponent().inject(this)
        orientation = HORIZONTAL
        // The image column has a fixed pixel width from cart_item_image_width and wraps its
        // height.
        addView(imageView, LayoutParams(resources.getDimensionPixelSize(R.dimen.cart_item_image_width), LayoutParams.WRAP_CONTENT))
        val details = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(nameView)
            addView(priceView)
            addView(issueView)
            addView(configurationContainer)
            val actions = LinearLayout(context).apply {
                orientation = HORIZONTAL
                addView(quantityButton)
                addView(removeButton)
            }
            ThemingUtils.addStyleClass(actions, resources.getString(R.string.theme_identifier_class_cart_item_action_bar))
            addView(actions)
        }
        // Width 0 with weight 1 lets the details column take all the width the image leaves.
        addView(details, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        removeButton.text = resources.getString(R.string.cart_item_remove_button)
    }

    fun bindViewModel(viewModel: ProductCartItemViewModel, priceFormat: NumberFormat): Disposable {
        val subscription = CompositeDisposable()
        // The quantity follows the line's record, which a quantity change rewrites
        subscription.add(viewModel.cartItem.observableLocalState.subscribe { quantityButton.text = viewModel.quantityText })
        // A missing formatted price shows as empty text.
        priceView.text = viewModel.formattedPrice(priceFormat) ?: ""
        // Promotional lines cannot have their quantity changed; the remove button stays active.
        quantityButton.isEnabled = !viewModel.isPromotional
        quantityButton.setOnClickListener { viewModel.onQuantityClicked() }
        removeButton.setOnClickListener { viewModel.onRemoveClicked() }
        // Disposing the binding removes both click listeners, so a reused view stops forwarding
        // taps to the old view model.
        subscription.add(Disposable.fromAction {
            quantityButton.setOnClickListener(null)
            removeButton.setOnClickListener(null)
        })
        // If loading the product info fails, the name is blanked instead of keeping a stale one.
        subscription.add(viewModel.productInfo.subscribe({ nameView.text = it.name }, { nameView.text = "" }))
        subscription.add(viewModel.issueMessage.subscribe { message ->
            issueView.text = message.valueOrNull ?: ""
            issueView.visibility = if (message.isPresent) View.VISIBLE else View.GONE
        })
        // The buttons' value subscriptions sit in their own composite inside the main one. This
        // lets them be dropped on each new item list while the outer binding stays up.
        val values = CompositeDisposable()
        subscription.add(values)
        subscription.add(viewModel.configurableItems.subscribe({ items ->
            values.clear()
            configurationContainer.removeAllViews()
            for (item in items) {
                val button = TextView(context).apply {
                    text = item.title
                    setOnClickListener { viewModel.onConfigurableItemClicked(item) }
                }
                configurationContainer.addView(button)
                // A chosen value turns the text into cart_item_configuration_format filled with
                // the title and the value, for example title Size and value M. Without a value,
                // the bare title shows.
                values.add(item.valueString.subscribe { value ->
                    button.text = value.valueOrNull?.let { resources.getString(R.string.cart_item_configuration_format, item.title, it) } ?: item.title
                })
            }
        }, { configurationContainer.removeAllViews() }))
        // The image is requested for one size pair: the fixed column width and 0 as the height.
        val sizes = Observable.just(intArrayOf(resources.getDimensionPixelSize(R.dimen.cart_item_image_width), 0))
        // Image errors are ignored, which leaves the drawable the view already had.
        subscription.add(viewModel.image(sizes).subscribe({ imageView.setImageDrawable(it.drawable) }, { }))
        themingEngine.themeView(this)
        return subscription
    }
}
