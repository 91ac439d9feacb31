package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.HasFragmentViewModel
import com.solletix.core.viewmodels.FavoritesViewModel
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * The customer's favourites: the products of the wish list, or a note while it is empty. A tap
 * opens the product pages of the list, a long tap takes the product out. Each visit is reported.
 */
class FavoritesFragment : Fragment(), HasFragmentViewModel {

    @Inject lateinit var vmFactory: FavoritesViewModel.Factory
    @Inject lateinit var analyticsTracker: AnalyticsTracker

    val viewModel: FavoritesViewModel by lazy { vmFactory.create() }
    private val subs = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        SolletixApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        val list = RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) }
        val empty = TextView(requireContext()).apply {
            text = viewModel.resources.getString(R.string.favorites_empty)
            val padding = ViewUtils.dpToPx(16f)
            setPadding(padding, padding, padding, padding)
        }
        root.addView(list)
        root.addView(empty)
        val adapter = Adapter(
            onTap = { products, index -> viewModel.onProductTapped(products, index) },
            onLongTap = { product -> viewModel.remove(product).take(1).subscribe({}, {}).addTo(subs) })
        list.adapter = adapter
        viewModel.products.subscribe { products ->
            adapter.products = products
            empty.visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
        }.addTo(subs)
        return root
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.viewFavorites()
        viewModel.refresh()
    }

    override fun onDestroyView() {
        subs.clear()
        super.onDestroyView()
    }

    override fun getFragmentViewModel(): Observable<Optional<FavoritesViewModel>> = Observable.just(Optional.of(viewModel))

    private class Adapter(
        private val onTap: (List<Product>, Int) -> Unit,
        private val onLongTap: (Product) -> Unit
    ) : RecyclerView.Adapter<Adapter.Holder>() {
        var products: List<Product> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

        override fun getItemCount() = products.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
            val padding = ViewUtils.dpToPx(16f)
            setPadding(padding, padding, padding, padding)
        })

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val product = products[position]
            holder.view.text = product.name
            holder.view.setOnClickListener { onTap(products, holder.adapterPosition) }
            holder.view.setOnLongClickListener { onLongTap(product); true }
        }
    }
}
