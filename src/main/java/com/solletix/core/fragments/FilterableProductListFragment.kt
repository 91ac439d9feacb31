/*
 * Hosts a product list for the view model's current selection in a child container, and shows a
 * note for empty results. The selection comes from the arguments in onCreate. Every selection the
 * view model emits replaces the child ProductListFragment. Only after that transaction commits are
 * the child's navigation requests wired into the view model and the child published through
 * productListFragments. The view model's state stream decides whether the note shows and which
 * text it has.
 */
package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.datasources.ProductSelectionDatasource
import com.solletix.core.library.productselections.ProductSelection
import com.solletix.core.library.reactive.helpers.O
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.HasFragmentViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel
import com.solletix.core.viewmodels.filters.LoadableProductListViewModel
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Provider

/**
 * The products of a selection with the sorting and filters the customer chose: a product list of
 * the current choice, or a note when the choice (or the selection) gives no products.
 */
class FilterableProductListFragment : LoadableProductListFragment(), HasFragmentViewModel {

    @Inject lateinit var storeConfiguration: StoreConfiguration
    @Inject lateinit var viewModelProvider: Provider<FilterableProductListViewModel>

    val viewModel: FilterableProductListViewModel by lazy { viewModelProvider.get() }
    /**
     * Replays the latest child list fragment to each new subscriber of getProductListFragments.
     */
    private val productListFragments = BehaviorSubject.create<ProductListFragment>()
    private val subs = CompositeDisposable()
    /**
     * A fresh view id for each fragment instance, so replace() targets this fragment's own
     * container.
     */
    private val containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        SolletixApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        // requireArguments() throws when there are no arguments; a missing selection leaves the
        // view model's selection unset.
        requireArguments().getParcelable<ProductSelection>(ARG_SELECTION)?.let { viewModel.setSelection(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        val list = FrameLayout(requireContext()).apply { id = containerId }
        val empty = TextView(requireContext()).apply {
            val padding = ViewUtils.dpToPx(16f)
            setPadding(padding, padding, padding, padding)
            // Hidden until the state stream names one of the empty cases.
            visibility = View.GONE
        }
        root.addView(list)
        root.addView(empty)
        viewModel.selection.subscribe { selection ->
            val fragment = ProductListFragment.newInstance(ProductSelectionDatasource.Spec(selection))
            // The new child replaces any earlier list in the container; commitAllowingStateLoss
            // does not throw when the state has already been saved, and that change is then not
            // part of the saved state.
            childFragmentManager.beginTransaction().replace(containerId, fragment)
                .runOnCommit {
                    // Runs only once the transaction is committed, so the child fragment is
                    // attached before its view model stream is used.
                    viewModel.setListRequests(O.switchMapPresent(fragment.getFragmentViewModel(), FragmentViewModel::navigationRequests))
                    productListFragments.onNext(fragment)
                }
                .commitAllowingStateLoss()
        }.addTo(subs)
        viewModel.getState().subscribe { state ->
            empty.visibility = when (state) {
                LoadableProductListViewModel.State.NO_RESULTS -> View.VISIBLE.also { empty.setText(R.string.product_list_no_results) }
                LoadableProductListViewModel.State.NO_FILTERED_RESULTS -> View.VISIBLE.also { empty.setText(R.string.product_list_no_filtered_results) }
                else -> View.GONE
            }
        }.addTo(subs)
        return root
    }

    override fun onDestroyView() {
        // Stops listening to selections, so no more child transactions start for a destroyed view.
        subs.clear()
        super.onDestroyView()
    }

    override fun getProductListFragments(): Observable<ProductListFragment> = productListFragments

    override fun getFragmentViewModel(): Observable<Optional<FilterableProductListViewModel>> = Observable.just(Optional.of(viewModel))

    companion object {
        private const val ARG_SELECTION = "selection"
        private const val ARG_TITLE = "title"
        private const val ARG_LIST_NAME = "list_name"

        /** The list of [selection]; [title] and [listName] (for analytics) may be left out. */
        @JvmStatic
        fun newInstance(selection: ProductSelection, title: String?, listName: String?): FilterableProductListFragment =
            FilterableProductListFragment().apply {
                // Title and list name are stored even when null; onCreate reads only the
                // selection.
                arguments = Bundle().apply {
                    putParcelable(ARG_SELECTION, selection)
                    putString(ARG_TITLE, title)
                    putString(ARG_LIST_NAME, listName)
                }
            }
    }
}
