/*
 * Inflates view_product_card_item into a vertical LinearLayout, looks up its five child views once
 * and styles the card. bindViewModel then sets the text fields directly and keeps only the
 * favourite state and the favourite taps subscribed. The caller owns the returned Disposable and
 * should dispose it before binding the same card to another model, because each bind adds another
 * click subscription on the button.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding4.view.clicks
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.viewmodels.ProductCardItemViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * A product card of a horizontal list: image, name, price (with the original price when
 * reduced) and a favourite button.
 */
class ProductCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Viewable<ProductCardItemView> {

    private val imageView: ImageView
    private val nameView: TextView
    private val priceView: TextView
    private val originalPriceView: TextView
    private val favoriteButton: ImageButton

    init {
        SolletixApplication.getComponent().inject(this)
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_product_card_item, this, true)
        imageView = findViewById(R.id.product_card_image)
        nameView = findViewById(R.id.product_card_name)
        priceView = findViewById(R.id.product_card_price)
        originalPriceView = findViewById(R.id.product_card_original_price)
        favoriteButton = findViewById(R.id.product_card_favorite_button)
        ThemingUtils.style(this).c(R.string.theme_identifier_class_product_card)
    }

    /**
     * Name, prices and image are set once per call. Only the favourite state and the button clicks
     * stay live, and both end when the returned CompositeDisposable is disposed.
     */
    fun bindViewModel(viewModel: ProductCardItemViewModel): Disposable {
        val subs = CompositeDisposable()
        nameView.text = viewModel.name
        priceView.text = viewModel.price.orEmpty()
        val original = viewModel.originalPrice
        originalPriceView.text = original.orEmpty()
        // A null originalPrice hides that line with GONE, so it takes no space, instead of showing
        // empty text.
        originalPriceView.visibility = if (original == null) View.GONE else View.VISIBLE
        // With no image path, any Glide request on the view is cleared, so a reused card does not
        // keep the previous product's image.
        viewModel.imagePath?.let { Glide.with(imageView).load(it).into(imageView) } ?: Glide.with(imageView).clear(imageView)
        viewModel.isFavorite().subscribe { favoriteButton.isSelected = it }.addTo(subs)
        // Each tap only forwards to the view model; the button's selected state changes when
        // isFavorite emits again.
        favoriteButton.clicks().subscribe { viewModel.toggleFavorite() }.addTo(subs)
        return subs
    }

    override fun asView(): ProductCardItemView = this
}
