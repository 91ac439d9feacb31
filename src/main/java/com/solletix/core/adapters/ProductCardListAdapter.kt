/*
 * A RecyclerView adapter whose list of item view models is replaced as a whole. Each holder binds
 * its card view to one item and keeps that binding until it is rebound or recycled. A tap reports
 * the holder's position together with the item bound to it.
 */
package com.solletix.core.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solletix.core.SolletixApplication
import com.solletix.core.viewmodels.ProductCardItemViewModel
import com.solletix.core.views.ProductCardItemView
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The cards of a horizontal product list. A tap on a card is passed on with its position.
 */
class ProductCardListAdapter(
    private val onCardTapped: (Int, ProductCardItemViewModel) -> Unit
) : RecyclerView.Adapter<ProductCardListAdapter.ProductCardViewHolder>() {

    /**
     * Every assignment redraws all cards through notifyDataSetChanged, even when the same list is
     * set again. No diffing takes place.
     */
    var items: List<ProductCardItemViewModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardViewHolder =
        ProductCardViewHolder(ProductCardItemView(parent.context).apply {
            // Cards take their own width and fill the list's height.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT)
        })

    override fun onBindViewHolder(holder: ProductCardViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // The position is read when the card is tapped, not when it is bound.
        holder.view.setOnClickListener { onCardTapped(holder.adapterPosition, item) }
    }

    override fun onViewRecycled(holder: ProductCardViewHolder) {
        holder.unbind()
    }

    class ProductCardViewHolder(val view: ProductCardItemView) : RecyclerView.ViewHolder(view) {
        private var binding: Disposable? = null

        init {
            SolletixApplication.getComponent().inject(this)
        }

        fun bind(viewModel: ProductCardItemViewModel) {
            // Disposing first means a reused holder follows only its newest view model.
            binding?.dispose()
            binding = view.bindViewModel(viewModel)
        }

        fun unbind() {
            // Disposed when recycled, so a card off screen stops following its view model.
            binding?.dispose()
            binding = null
        }
    }
}
