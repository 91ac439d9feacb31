/*
 * Shows store-locator results as a scrolling list and connects it to a StoreLocatorViewModel.
 * newInstance inflates the layout, onFinishInflate sets up the RecyclerView, and bind must come
 * after that, since bind reaches the adapter through recyclerView. Each state emission flows
 * through handleStateChange into storeLocatorItemViewModels, which the adapter renders. The list's
 * scroll position is saved into the model on detach, and the first present value is restored after
 * bind.
 */
package com.solletix.core.fragments

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solletix.core.R
import com.solletix.core.adapters.StoreListAdapter
import com.solletix.core.util.MarginItemDecoration
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.StoreListItemViewModel
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel
import com.solletix.core.views.StoreListItemsViewModel
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject

class StoreLocatorListPageView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
)
    : StoreLocatorPageView(context, attributeSet) {

    private var recyclerView : RecyclerView? = null
    private var viewModel : StoreLocatorViewModel? = null
    private val disposables = CompositeDisposable()
    /**
     * Re-emits the item view model of each adapter tap to outside subscribers, but only once bind
     * has subscribed to the adapter.
     */
    val listViewTaps = PublishSubject.create<StoreListItemViewModel>()

    /**
     * Holds the list state the adapter is bound to; handleStateChange is the only place here that
     * updates it.
     */
    private val storeLocatorItemViewModels = StoreListItemsViewModel()

    override fun onFinishInflate() {
        super.onFinishInflate()

        // If the layout has no recycler_view, this stays null and every later safe call on it does
        // nothing.
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = StoreListAdapter()
            addItemDecoration(MarginItemDecoration(ViewUtils.dpToPx(12f), ViewUtils.dpToPx(16f)))
            itemAnimator = DefaultItemAnimator()
        }
    }

    override fun bind(viewModel: StoreLocatorViewModel): Disposable {
        // Kept so onDetachedFromWindow can write the scroll state back into this model.
        this.viewModel = viewModel
        (recyclerView?.adapter as? StoreListAdapter)?.bindViewModel(storeLocatorItemViewModels)?.addTo(disposables)

        viewModel.state.subscribe({ state ->
            handleStateChange(state)
        }, { error ->
            Log.e("ListPageView", error.message + " - " + error.cause + ": " + error.stackTrace)
        }).addTo(disposables)

        // handle saved view state restoration
        viewModel.model.recyclerViewSavedState
            .filter { it.isPresent }
            .take(1)
            .subscribe { savedState -> recyclerView?.layoutManager?.onRestoreInstanceState(savedState.get()) }
            .addTo(disposables)

        (recyclerView?.adapter as? StoreListAdapter)?.listViewTaps
            ?.subscribe { listViewTaps.onNext(it.vm) }
            ?.addTo(disposables)
        // Returning the composite lets the caller end the adapter binding and all three
        // subscriptions with one dispose.
        return disposables
    }

    override fun handleStateChange(state: StoreLocatorViewModel.State) {
        val listUpdateParams = StoreListItemsViewModel.ListUpdateParams(
            state.sectionsState,
            state.searchState.executedQuery,
            state.sectionsToShow
        )
        // The scroll happens before the update, so a new result set is shown from its first row.
        if (state.hasNewItems) {
            recyclerView?.scrollToPosition(0)
        }
        storeLocatorItemViewModels.updateList(listUpdateParams)
    }

    override fun onDetachedFromWindow() {
        // When there is no layout manager, this stores an empty Optional, which the restore step
        // in bind filters out.
        viewModel?.model?.recyclerViewSavedState?.onNext(Optional.ofNullable(recyclerView?.layoutManager?.onSaveInstanceState()))
        super.onDetachedFromWindow()
    }

    companion object {
        fun newInstance(context: Context, parent: ViewGroup?): StoreLocatorListPageView {
            return LayoutInflater.from(context).inflate(R.layout.store_locator_list, parent, false) as StoreLocatorListPageView
        }
    }
}
