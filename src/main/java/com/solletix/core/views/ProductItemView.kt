/*
 * Inflates view_product_item into a vertical LinearLayout and binds it to a ProductItemViewModel.
 * bindViewModel sets the name and price once. It then requests the image at the view's real pixel
 * size, which is known only after layout, and times how long it takes until a loaded image is
 * shown. The wish-list state and taps stay subscribed until the caller disposes the returned
 * CompositeDisposable, which should happen before rebinding.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.layoutChanges
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.analytics.PerformanceTracker
import com.solletix.core.library.extensions.ExtensionProvider
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.viewmodels.ProductItemViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * A product of a vertical product list: its image at the size the view has, name, price and a
 * wish-list button. The time until the first image shows is traced.
 */
class ProductItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject lateinit var themingEngine: ThemingEngine
    @Inject lateinit var extensionProvider: ExtensionProvider
    @Inject lateinit var storefrontApiController: StorefrontApiController
    @Inject lateinit var resources: Resources
    @Inject lateinit var performanceTracker: PerformanceTracker

    private val imageView: ImageView
    private val nameView: TextView
    private val priceView: TextView
    private val wishListButton: ImageButton

    init {
        SolletixApplication.getComponent().inject(this)
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_product_item, this, true)
        imageView = findViewById(R.id.product_item_image)
        nameView = findViewById(R.id.product_item_name)
        priceView = findViewById(R.id.product_item_price)
        wishListButton = findViewById(R.id.product_item_wish_list_button)
        ThemingUtils.style(this).c(R.string.theme_identifier_class_product_item)
    }

    fun bindViewModel(viewModel: ProductItemViewModel): Disposable {
        val subs = CompositeDisposable()
        nameView.text = viewModel.name
        priceView.text = viewModel.price.orEmpty()
        // A new trace starts on each bind and stops at the first loaded image.
        val trace = performanceTracker.newTrace(TRACE_IMAGE)
        trace.start()
        // startWithItem asks for the current size at once; layout changes add later sizes.
        val sizes = imageView.layoutChanges().startWithItem(Unit)
            .map { intArrayOf(imageView.width, imageView.height) }
            .filter { it[0] > 0 && it[1] > 0 }
            .distinctUntilChanged { a, b -> a.contentEquals(b) }
        viewModel.image(sizes).subscribe { image ->
            imageView.setImageDrawable(image.drawable)
            // Drawables shown before the image has loaded do not stop the trace. isStopped keeps a
            // later image from stopping it twice.
            if (image.imageLoaded() && !trace.isStopped) trace.stop()
        }.addTo(subs)
        viewModel.isInWishList().subscribe { wishListButton.isSelected = it }.addTo(subs)
        // switchMap drops a pending toggle on a new tap. A failed toggle becomes empty, so the
        // click stream keeps running.
        wishListButton.clicks().switchMap { viewModel.toggleWishList().onErrorResumeNext { Observable.empty() } }.subscribe({}, {}).addTo(subs)
        themingEngine.themeView(this)
        return subs
    }

    companion object {
        const val TRACE_IMAGE = "product_item_image"
    }
}
