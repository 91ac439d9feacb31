package com.solletix.core.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solletix.core.library.reactive.helpers.collection.ItemsChangedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsInsertedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsMovedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsRemovedEvent
import com.solletix.core.viewmodels.base.CollectionViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Shows a [CollectionViewModel] in a RecyclerView: one row view per item, of the type [viewType]
 * picks, made by [createView] and bound by [bindView]; the collection's change events become the
 * adapter's notifications. A tap on a row is reported by its index in the collection.
 */
class RecyclerViewAdapter(
    private val viewModel: CollectionViewModel<*>,
    private val viewType: (Any?) -> Int,
    private val createView: (ViewGroup, Int) -> View,
    private val bindView: (View, Any?) -> Disposable?
) : RecyclerView.Adapter<RecyclerViewAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        internal var binding: Disposable? = null
    }

    private val clicks = PublishSubject.create<Int>()

    /** Indexes of tapped rows. */
    fun clickEvents(): Observable<Int> = clicks

    override fun getItemCount(): Int = viewModel.objectCount

    override fun getItemViewType(position: Int): Int = viewType(viewModel.getObject(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(createView(parent, viewType))
        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) clicks.onNext(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding?.dispose()
        holder.binding = bindView(holder.itemView, viewModel.getObject(position))
    }

    override fun onViewRecycled(holder: Holder) {
        holder.binding?.dispose()
        holder.binding = null
    }

    /** Follows the collection's changes until the result is disposed. */
    fun bind(): Disposable {
        val subscription = CompositeDisposable()
        subscription.add(viewModel.collectionChanges().subscribe { event ->
            when (event) {
                is ItemsInsertedEvent -> notifyItemRangeInserted(event.range.location, event.range.length)
                is ItemsRemovedEvent -> notifyItemRangeRemoved(event.range.location, event.range.length)
                is ItemsChangedEvent -> notifyItemRangeChanged(event.range.location, event.range.length)
                is ItemsMovedEvent -> notifyDataSetChanged()
                else -> notifyDataSetChanged()
            }
        })
        notifyDataSetChanged()
        return subscription
    }
}
