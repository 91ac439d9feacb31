/*
 * The lookbooks list screen gets its view model from a factory that takes no arguments, created
 * lazily once inject() has run in the base onCreate. onCreateView builds a new adapter, feeds it
 * from items and binds the tap subject to the view model. The view model receives the tapped item
 * itself rather than its position. All these subscriptions go into the base class's subs and are
 * cleared along with the view.
 */
package com.solletix.core.fragments.lookbooks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.upstream.cache.Cache
import com.solletix.core.SolletixApplication
import com.solletix.core.viewmodels.lookbooks.LookbooksItemViewModel
import com.solletix.core.viewmodels.lookbooks.LookbooksViewModel
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The lookbooks tab's root: the list of lookbooks; a tap opens one.
 */
class LookbooksFragment : LookbookTilesFragment<LookbooksViewModel>() {

    companion object {
        fun newInstance(): LookbooksFragment = LookbooksFragment()
    }

    /**
     * Filled by inject() in the base onCreate; in this file, only the lazy viewModel below reads
     * it.
     */
    @Inject lateinit var viewModelFactory: LookbooksViewModel.Factory
    /** The video cache shared with the home wall, which the video lookbooks play through. */
    @Inject lateinit var cacheInstance: Cache

    override val viewModel: LookbooksViewModel by lazy { viewModelFactory.create() }
    /**
     * Lives as long as the fragment, so after a view is rebuilt the new adapter feeds this same
     * subject and bind is called on it again.
     */
    private val itemClicks = PublishSubject.create<LookbooksItemViewModel>()

    override fun inject() = SolletixApplication.getComponent().inject(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = LookbookTileAdapter<LookbooksItemViewModel>(
            title = { it.title },
            image = { item, sizes -> item.image(sizes) },
            onTap = { item, _ -> itemClicks.onNext(item) })
        viewModel.items.subscribe { adapter.items = it }.addTo(subs)
        viewModel.bind(itemClicks).addTo(subs)
        return tileList(requireContext(), adapter)
    }
}
