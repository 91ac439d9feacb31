/*
 * A RecyclerView adapter over one CollectionViewModel at a time, set by bindViewModel. Each row's
 * view is chosen by its item's viewType. Each holder binds its row view and forwards the row's
 * taps into one shared stream. Collection change events become range notifications, with a full
 * redraw for moves and unknown events.
 */
package com.solletix.core.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsChangedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsInsertedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsMovedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsRemovedEvent
import com.solletix.core.viewmodels.StoreListItemViewModel
import com.solletix.core.viewmodels.base.CollectionViewModel
import com.solletix.core.views.StoreAvailabilityItemView
import com.solletix.core.views.StoreHeaderItemView
import com.solletix.core.views.StoreItemView
import com.solletix.core.views.StoreListItemView
import com.solletix.core.views.StoreNoResultsItemView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Shows the rows of a store list (section headers, stores, the no-results placeholder), each
 * in the view of its view type, and passes on the taps of the rows.
 */
class StoreListAdapter : RecyclerView.Adapter<StoreListAdapter.ViewHolder>() {

    /** A tap on the row of [vm]; [action] tells whether the row itself or a part of it was hit. */
    class ListViewTap(val vm: StoreListItemViewModel, val action: StoreListItemViewModel.TapAction)

    /**
     * binding holds both the row view's binding and the forwarding of the row's taps.
     */
    class ViewHolder(val rowView: StoreListItemView<*>) : RecyclerView.ViewHolder(rowView.asView()) {
        internal var binding: Disposable? = null
    }

    /**
     * Null while nothing is bound, and the item count is then 0.
     */
    private var viewModel: CollectionViewModel<out StoreListItemViewModel>? = null
    /**
     * A PublishSubject, so only current subscribers receive taps.
     */
    private val taps = PublishSubject.create<ListViewTap>()

    val listViewTaps: Observable<ListViewTap>
        get() = taps

    /**
     * Shows the rows of [viewModel] and follows its changes until the returned disposable is
     * disposed; the list is empty again after that.
     */
    fun bindViewModel(viewModel: CollectionViewModel<out StoreListItemViewModel>): Disposable {
        this.viewModel = viewModel
        // A full redraw replaces whatever the previous view model showed.
        notifyDataSetChanged()
        val changes = viewModel.collectionChanges().subscribe { applyChange(it) }
        return Disposable.fromAction {
            changes.dispose()
            // The identity check lets a newer binding survive the disposal of an older one. For
            // example, bind A, bind B, then dispose A: B stays shown.
            if (this.viewModel === viewModel) {
                this.viewModel = null
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = viewModel?.objectCount ?: 0

    /**
     * The non-null assertion holds because RecyclerView asks only for positions below a nonzero
     * count, which needs a bound view model.
     */
    override fun getItemViewType(position: Int): Int = viewModel!!.getObject(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            when (viewType) {
                // Any type other than header, no-results or store gets the availability view.
                StoreListItemViewModel.VIEW_TYPE_HEADER -> StoreHeaderItemView.newInstance(inflater, parent)
                StoreListItemViewModel.VIEW_TYPE_NO_RESULTS -> StoreNoResultsItemView.newInstance(inflater, parent)
                StoreListItemViewModel.VIEW_TYPE_STORE -> StoreItemView.newInstance(inflater, parent)
                else -> StoreAvailabilityItemView.newInstance(inflater, parent)
            }
        )
    }

    /**
     * RecyclerView reuses a holder only for a position of the same view type, so the row view
     * matches the view model's type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Disposing first stops a reused holder from still forwarding taps of its former row.
        holder.binding?.dispose()
        val rowViewModel = viewModel!!.getObject(position)
        holder.binding = CompositeDisposable(
            (holder.rowView as StoreListItemView<StoreListItemViewModel>).bindViewModel(rowViewModel),
            rowViewModel.taps.subscribe { taps.onNext(ListViewTap(rowViewModel, it)) }
        )
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // After recycling, the holder neither updates its row nor forwards taps.
        holder.binding?.dispose()
        holder.binding = null
    }

    /**
     * Insert, remove and change events carry a range of start location and length. For example,
     * location 3 with length 2 covers rows 3 and 4. Moves and unknown events redraw everything.
     */
    private fun applyChange(event: CollectionChangeEvent) {
        when (event) {
            is ItemsInsertedEvent -> notifyItemRangeInserted(event.range.location, event.range.length)
            is ItemsRemovedEvent -> notifyItemRangeRemoved(event.range.location, event.range.length)
            is ItemsChangedEvent -> notifyItemRangeChanged(event.range.location, event.range.length)
            is ItemsMovedEvent -> notifyDataSetChanged()
            else -> notifyDataSetChanged()
        }
    }
}
