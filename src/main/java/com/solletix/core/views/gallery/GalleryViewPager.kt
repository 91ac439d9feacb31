/*
 * Pages through a gallery view model's items, one ImageView per page. bindViewModel rebuilds the
 * adapter for each item list, moves to the model's current page, and passes page changes and taps
 * back. The adapter shares the binding's CompositeDisposable, so disposing the binding also stops
 * every page's image stream.
 */
package com.solletix.core.views.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solletix.core.SolletixApplication
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.GalleryItemViewModel
import com.solletix.core.viewmodels.GalleryViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The pages of a product's gallery. A touch event the pager cannot take (ViewPager throws
 * IllegalArgumentException for a pointer index out of range, e.g. after a multi-touch) is
 * reported and dropped instead of crashing the app.
 */
class GalleryViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    lateinit var crashReporter: CrashReporter

    init {
        SolletixApplication.getComponent().inject(this)
    }

    /**
     * Returning false leaves the event to the children, as if the pager had not intercepted it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            crashReporter.reportNonFatal(e)
            false
        }

    /**
     * Returning false marks the event as not handled.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            crashReporter.reportNonFatal(e)
            false
        }

    /** Shows the gallery's pages, follows its current page and passes taps and page changes to it. */
    fun bindViewModel(viewModel: GalleryViewModel): Disposable {
        val disposables = CompositeDisposable()
        val listener = object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.onPageSelected(position)
            }
        }
        addOnPageChangeListener(listener)
        // A new list replaces the adapter, and its pages' image subscriptions join the same
        // composite.
        disposables.add(viewModel.items.subscribe { items ->
            adapter = Adapter(items, viewModel, disposables)
        })
        // Only a different page is set. That setCurrentItem fires onPageSelected, which passes the
        // page back to the model.
        disposables.add(viewModel.currentPage().subscribe { if (it != currentItem) currentItem = it })
        // Unregisters the page listener when the binding is disposed.
        disposables.add(Disposable.fromAction { removeOnPageChangeListener(listener) })
        return disposables
    }

    private class Adapter(
        private val items: List<GalleryItemViewModel>,
        private val gallery: GalleryViewModel,
        private val disposables: CompositeDisposable
    ) : PagerAdapter() {
        private val pageBindings = HashMap<Int, Disposable>()

        override fun getCount(): Int = items.size

        /**
         * instantiateItem returns the ImageView itself as the page key, so identity is the test.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = items[position]
            val image = ImageView(container.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
            image.setOnClickListener { gallery.onItemTapped(position) }
            // Each layout pass hands the image view's width and height to its item.
            image.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> item.setSize(v.width, v.height) }
            container.addView(image, LayoutParams())
            val binding = item.image().subscribe { image.setImageDrawable(it.drawable) }
            // Kept by position so destroyItem can find this page's subscription and dispose it.
            pageBindings[position] = binding
            disposables.add(binding)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // CompositeDisposable.remove also disposes the subscription, which ends the page's
            // image updates. A position with no binding is skipped.
            pageBindings.remove(position)?.let { disposables.remove(it) }
            container.removeView(`object` as View)
        }
    }
}
