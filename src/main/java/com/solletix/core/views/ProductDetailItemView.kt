/*
 * Builds one product page as a single vertical column inside a NestedScrollView and binds each
 * section to its part of a ProductDetailItemViewModel. bindViewModel starts a load trace, binds
 * the gallery, info and buy sections and loads the favourite animation. It also rebuilds the
 * description rows whenever their list changes and reports scrolling past the header. Everything,
 * including removal of the scroll listener, goes into one CompositeDisposable that the caller
 * disposes.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding4.view.clicks
import com.solletix.core.SolletixApplication
import com.solletix.core.library.analytics.FirebasePerformanceHelper
import com.solletix.core.library.analytics.PerformanceTracker
import com.solletix.core.library.extensions.ExtensionProvider
import com.solletix.core.library.resources.LottieManager
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.viewmodels.ProductDetailItemViewModel
import com.solletix.core.views.gallery.GalleryViewPager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * One product of the product page, scrolling from top to bottom: the gallery with the favourite
 * button over it, the info lines, the buy section and the description rows. Scrolling past the
 * head sets the item's state to 1; the time until the product's info is shown is traced.
 */
class ProductDetailItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    lateinit var themingEngine: ThemingEngine
    lateinit var extensionProvider: ExtensionProvider
    lateinit var lottieManager: LottieManager
    lateinit var performanceTracker: PerformanceTracker

    val galleryViewPager = GalleryViewPager(context)
    val favoriteButton = LottieAnimationView(context)
    /**
     * This apply runs after ProductInfoView's init has loaded its extensions. They see DETAIL_ITEM
     * only when they read it later through the extension point.
     */
    val productInfoView = ProductInfoView(context).apply {
        viewSituation = com.solletix.core.extensions.ProductInfoViewExtensionPoint.Situation.DETAIL_ITEM
    }
    val buyProductView = BuyProductView(context)
    val descriptionContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * Holds the gallery and the favourite button; its measured height is the scroll threshold for
     * the state.
     */
    private val header = FrameLayout(context)

    init {
        SolletixApplication.getComponent().inject(this)
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // The gallery height is 4/3 of the screen width, so a 1080 px wide screen gives 1080 * 4 /
        // 3 = 1440 px.
        header.addView(galleryViewPager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, resources.displayMetrics.widthPixels * 4 / 3))
        header.addView(favoriteButton, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.END))
        content.addView(header)
        content.addView(productInfoView)
        content.addView(buyProductView)
        content.addView(descriptionContainer)
        addView(content)
        themingEngine.themeView(this)
    }

    fun bindViewModel(viewModel: ProductDetailItemViewModel): Disposable {
        val disposables = CompositeDisposable()
        // The trace runs from the start of the bind until the first product emission.
        val trace = performanceTracker.newTrace(FirebasePerformanceHelper.TraceType.DETAILED_PRODUCT_LOADED.key)
        trace.start()
        // take(1) stops the trace once, tagged with the first product's id; later product updates
        // leave it alone.
        disposables.add(viewModel.product.take(1).subscribe {
            trace.putAttribute(FirebasePerformanceHelper.PerformanceAttributeKey.ID, it.id)
            trace.stop()
        })
        disposables.add(galleryViewPager.bindViewModel(viewModel.galleryViewModel))
        disposables.add(productInfoView.bindViewModel(viewModel.productInfoViewModel))
        disposables.add(buyProductView.bindViewModel(viewModel.buyProductViewModel))
        disposables.add(viewModel.bind())
        // The animation is set only when a composition is present.
        disposables.add(lottieManager.getComposition(FAVORITE_ANIMATION).subscribe { composition ->
            composition.ifPresent { favoriteButton.setComposition(it) }
        })
        disposables.add(viewModel.isFavorite().subscribe { favoriteButton.progress = if (it) 1f else 0f })
        // switchMap drops a running toggle when the button is tapped again. onErrorComplete turns
        // a failed toggle into completion, so the click stream keeps running.
        disposables.add(favoriteButton.clicks().switchMap { viewModel.toggleFavorite().onErrorComplete() }.subscribe({}, {}))
        // The description rows get their own nested composite, so each new list can dispose the
        // old rows without ending the whole binding.
        val descriptionDisposables = CompositeDisposable()
        disposables.add(descriptionDisposables)
        disposables.add(viewModel.descriptionStackViewModel.items.subscribe { items ->
            descriptionDisposables.clear()
            descriptionContainer.removeAllViews()
            for (item in items) {
                @Suppress("UNCHECKED_CAST")
                val viewable = item.getViewable(context) as com.solletix.core.views.productdescription.ProductDescriptionItemViewable<com.solletix.core.viewmodels.productdescription.ProductDescriptionItemViewModel>
                descriptionContainer.addView(viewable)
                descriptionDisposables.add(viewable.bindViewModel(item.viewModel))
            }
        })
        // Scrolling below the header gives state 1 and scrolling back above it gives 0. With a
        // 1440 px header, scrollY 1500 gives 1 and scrollY 1200 gives 0.
        setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            viewModel.setState(if (scrollY > header.height) 1 else 0)
        })
        // Removing the listener on dispose stops scrolling from reaching an unbound view model.
        disposables.add(Disposable.fromAction { setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?) })
        return disposables
    }

    companion object {
        const val FAVORITE_ANIMATION = "favorite.json"
    }
}
