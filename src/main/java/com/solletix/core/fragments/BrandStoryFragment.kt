/*
 * Shows a brand story as a ViewPager of page views, one per page view model. The view model is
 * built in onCreate from injected dependencies and the story id and start page kept in the
 * arguments; it is attached with the page selections, action taps and close taps once the view
 * exists, and detached when the view is destroyed. Each new list of pages replaces the pager's
 * adapter and moves to the view model's current page, and resume and pause are forwarded to the
 * view model.
 */
package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.brandstories.IncompleteStoryPage
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.BrandStoryFragmentViewModel
import com.solletix.core.viewmodels.HasFragmentViewModel
import com.solletix.core.viewmodels.BrandStoryPageViewModel
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.ExoPlayerManager
import com.solletix.core.viewmodels.base.VarAttachable
import com.solletix.core.views.BrandStoryPageView
import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Provider

/**
 * A brand story, one page per screen, swiped sideways.
 */
class BrandStoryFragment : Fragment(), HasFragmentViewModel {

    companion object {
        /**
         * The story id and optional start page travel in the arguments, the same bundle onCreate
         * turns back into the model.
         */
        fun newInstance(storyId: String, initialPage: IncompleteStoryPage?): BrandStoryFragment =
            BrandStoryFragment().apply { arguments = BrandStoryFragmentViewModel.bundle(storyId, initialPage) }
    }

    @Inject
    internal lateinit var viewModelDependenciesProvider: Provider<BrandStoryFragmentViewModel.Dependencies>

    @Inject
    internal lateinit var exoPlayerManager: ExoPlayerManager

    @Inject
    internal lateinit var resources: Resources

    /**
     * Holds the view model from onCreate on; its viewModel stream is what getFragmentViewModel
     * hands out.
     */
    private val viewModelAttachable: VarAttachable<BrandStoryFragmentViewModel> = VarAttachable()
    /**
     * Each selected pager position, fed to the view model's bindings.
     */
    private val pageSelections = PublishSubject.create<Int>()
    /**
     * Handed both to every page view's bind and to the view model's bindings.
     */
    private val actionClicks = PublishSubject.create<Int>()
    private val disposables = CompositeDisposable()

    init {
        // Injected at construction, so the fields are set before onCreate reads
        // viewModelDependenciesProvider.
        SolletixApplication.getComponent().inject(this)
    }

    override fun getFragmentViewModel(): Observable<Optional<out BrandStoryFragmentViewModel>> = viewModelAttachable.viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelAttachable.create(AnyAttachable.Detached(
            viewModelDependenciesProvider.get(),
            BrandStoryFragmentViewModel.model(arguments ?: Bundle()),
            ::BrandStoryFragmentViewModel
        ))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_brand_story, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager>(R.id.brand_story_pager)
        val closeButton = view.findViewById<ImageButton>(R.id.brand_story_close_button)
        closeButton.contentDescription = resources.getString(R.string.brand_story_close)

        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pageSelections.onNext(position)
            }
        })

        // checkNotNull throws IllegalStateException if attach gives null; the first component of
        // its result is the attached view model.
        checkNotNull(viewModelAttachable.attach(
            BrandStoryFragmentViewModel.Bindings(pageSelections, actionClicks, closeButton.clicks())
        )).let { (viewModel) ->
            viewModel.pages.subscribe { pages ->
                pager.adapter = PageAdapter(viewModel.model.storyId, pages)
                // Each emission swaps in a new adapter, and false moves to the current page
                // without the scroll animation.
                pager.setCurrentItem(viewModel.currentPageIndex, false)
            }.addTo(disposables)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModelAttachable.value?.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModelAttachable.value?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions end before the view model is detached, so no page list reaches the old
        // pager afterwards.
        disposables.clear()
        viewModelAttachable.detach()
    }

    private inner class PageAdapter(
        private val storyId: String,
        private val pages: List<BrandStoryPageViewModel>
    ) : PagerAdapter() {

        override fun getCount(): Int = pages.size

        /**
         * Pager items are (page view, binding) pairs, matched to their view by identity.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === (item as Pair<*, *>).first

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val pageView = BrandStoryPageView(container.context)
            // Each page gets a fresh view; the binding is kept beside it so destroyItem can end
            // it.
            val binding = pageView.bind(pages[position], storyId, position, actionClicks)
            container.addView(pageView)
            return pageView to binding
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // Disposing the binding before removing the view stops the page's subscriptions when
            // the pager drops it.
            val (pageView, binding) = item as Pair<*, *>
            (binding as Disposable).dispose()
            container.removeView(pageView as View)
        }
    }
}
