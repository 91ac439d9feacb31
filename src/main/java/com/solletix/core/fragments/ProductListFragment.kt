/*
 * Shows the items of a product list view model in a two-column RecyclerView grid and asks for the
 * next page when scrolling comes within six items of the end. The fragment view model is created
 * lazily from the injected provider and emits product list view models. switchMap keeps only the
 * newest one, remembers it in currentList, starts its first page load and feeds its items to the
 * adapter. Taps and scroll-triggered loads go to currentList, while subscriptions and item
 * bindings live in subs until onDestroyView.
 */
package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solletix.core.SolletixApplication
import com.solletix.core.library.datasources.ProductDatasourceFactory
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.HasFragmentViewModel
import com.solletix.core.viewmodels.ProductItemViewModel
import com.solletix.core.viewmodels.ProductListFragmentViewModel
import com.solletix.core.views.ProductItemView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import javax.inject.Provider

/**
 * A product list in two columns that loads further pages as the customer scrolls near its end.
 * A tap on a product opens the product pages of the list.
 */
class ProductListFragment : Fragment(), HasFragmentViewModel {

    @Inject lateinit var viewModelProvider: Provider<ProductListFragmentViewModel>
    @Inject lateinit var storeConfiguration: StoreConfiguration

    /**
     * lazy calls the provider on first access, which is in onCreate after injection, and keeps
     * that one instance for the fragment's life.
     */
    private val viewModel: ProductListFragmentViewModel by lazy { viewModelProvider.get() }
    private val subs = CompositeDisposable()
    private var recyclerView: RecyclerView? = null
    /**
     * Kept outside the view, so an offset set before onCreateView, or before the view is
     * recreated, is still applied there.
     */
    private var firstItemOffset = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        SolletixApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Without a spec in the arguments, setSpec is skipped and the view model is created all
        // the same.
        arguments?.getParcelable<ProductDatasourceFactory.Spec>(ARG_SPEC)?.let { viewModel.setSpec(it) }
        viewModel.onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        val layoutManager = GridLayoutManager(requireContext(), COLUMNS)
        list.layoutManager = layoutManager
        // With clipping off, rows scroll up through the top padding instead of being cut off at
        // the offset.
        list.clipToPadding = false
        list.setPadding(0, firstItemOffset, 0, 0)
        val adapter = ItemAdapter { index -> currentList?.onItemTapped(index) }
        // The adapter's bindings join subs, so clearing subs in onDestroyView disposes every item
        // binding at once.
        adapter.bindings.addTo(subs)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With 20 items, last visible position 14 reaches 20 - 6 and asks for a page. This
                // runs on every scroll callback while in range, so loadNextPage can be called
                // several times in a row.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - PRELOAD_DISTANCE) currentList?.loadNextPage()
            }
        })
        // switchMap drops the items of the previous list view model when a new one arrives.
        // currentList is set before the load, so taps and scrolls already reach the new list.
        viewModel.productListViewModel.switchMap { listViewModel ->
            currentList = listViewModel
            listViewModel.loadNextPage()
            listViewModel.items
        }.subscribe { adapter.items = it }.addTo(subs)
        recyclerView = list
        return list
    }

    private var currentList: com.solletix.core.viewmodels.ProductListViewModel? = null

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        subs.clear()
        // Cleared so that setFirstItemOffset no longer touches the destroyed view; the offset is
        // only stored until the next onCreateView.
        recyclerView = null
        super.onDestroyView()
    }

    /** Moves the first row down by [offset] pixels (e.g. below a header laid over the list). */
    fun setFirstItemOffset(offset: Int) {
        firstItemOffset = offset
        // Only the top padding changes; the other three sides keep their current values.
        recyclerView?.let { it.setPadding(it.paddingLeft, offset, it.paddingRight, it.paddingBottom) }
    }

    override fun getFragmentViewModel(): Observable<Optional<ProductListFragmentViewModel>> = Observable.just(Optional.of(viewModel))

    private class ItemAdapter(private val onTap: (Int) -> Unit) : RecyclerView.Adapter<ItemAdapter.Holder>() {
        val bindings = CompositeDisposable()
        var items: List<ProductItemViewModel> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class Holder(val view: ProductItemView) : RecyclerView.ViewHolder(view) {
            var binding: Disposable? = null
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ProductItemView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        })

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // A reused holder may still carry the binding of its previous item, and remove
            // disposes it before the new one is made.
            holder.binding?.let { bindings.remove(it) }
            holder.binding = holder.view.bindViewModel(items[position]).addTo(bindings)
            // adapterPosition is read at tap time, so the index follows the holder even if the
            // list has changed since binding.
            holder.view.setOnClickListener { onTap(holder.adapterPosition) }
        }

        override fun onViewRecycled(holder: Holder) {
            // Disposing here stops a recycled view from getting updates for an item it no longer
            // shows.
            holder.binding?.let { bindings.remove(it) }
            holder.binding = null
        }
    }

    companion object {
        private const val ARG_SPEC = "spec"
        private const val COLUMNS = 2
        private const val PRELOAD_DISTANCE = 6

        @JvmStatic
        fun newInstance(spec: ProductDatasourceFactory.Spec): ProductListFragment = ProductListFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_SPEC, spec) }
        }
    }
}
