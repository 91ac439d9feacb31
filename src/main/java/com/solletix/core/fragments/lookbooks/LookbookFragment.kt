/*
 * Lists one lookbook's looks as tiles and passes taps to the view model as positions. The view
 * model is built lazily from the lookbook id in the arguments, after inject() has filled the
 * factory in the base onCreate. Each onCreateView makes a fresh adapter, feeds it from looks and
 * binds the tap stream. The base class clears every one of these subscriptions when the view goes.
 */
package com.solletix.core.fragments.lookbooks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solletix.core.SolletixApplication
import com.solletix.core.viewmodels.lookbooks.LookItemViewModel
import com.solletix.core.viewmodels.lookbooks.LookbookViewModel
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * One lookbook: its looks; a tap opens a look's detail.
 */
class LookbookFragment : LookbookTilesFragment<LookbookViewModel>() {

    companion object {
        private const val ARG_LOOKBOOK_ID = "lookbook_id"

        fun newInstance(lookbookId: Int): LookbookFragment = LookbookFragment().apply {
            arguments = Bundle().apply { putInt(ARG_LOOKBOOK_ID, lookbookId) }
        }
    }

    @Inject lateinit var viewModelFactory: LookbookViewModel.Factory

    /**
     * A missing id reads as 0 from the Bundle, and requireArguments throws if there are no
     * arguments at all.
     */
    override val viewModel: LookbookViewModel by lazy { viewModelFactory.create(requireArguments().getInt(ARG_LOOKBOOK_ID)) }
    /**
     * Emits adapter positions, not items, so the view model picks the look itself. A position can
     * be -1, RecyclerView.NO_POSITION, when a tile is tapped before it has a current position.
     */
    private val lookClicks = PublishSubject.create<Int>()

    override fun inject() = SolletixApplication.getComponent().inject(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = LookbookTileAdapter<LookItemViewModel>(
            title = { it.title },
            image = { item, sizes -> item.image(sizes) },
            onTap = { _, position -> lookClicks.onNext(position) })
        viewModel.looks.subscribe { adapter.items = it }.addTo(subs)
        viewModel.bind(lookClicks).addTo(subs)
        return tileList(requireContext(), adapter)
    }
}
