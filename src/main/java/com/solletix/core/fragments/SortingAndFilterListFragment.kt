/*
 * Lets the customer pick a sorting and filter options for a product selection, and emits the
 * chosen combination. onCreate injects the dependencies, hands the selection from the arguments to
 * the view model and reports that the picker opened. onDestroy reports that it closed, so each
 * event fires once per fragment instance. onCreateView builds the views in code and wires them to
 * the view model: filter rows are rebuilt on each filter emission, the apply button's label
 * follows the result count, and a tap on apply pushes the view model's apply() result into the
 * results subject. All view subscriptions are cleared with the view.
 */
package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding4.view.clicks
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.productselections.ProductSelection
import com.solletix.core.models.catalog.products.filters.FilterImpl
import com.solletix.core.models.catalog.products.sorting_filter.SortingAndFilterList
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.HasFragmentViewModel
import com.solletix.core.viewmodels.filters.SortingAndFilterListViewModel
import com.solletix.core.views.sorting.SortingSelectionView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * The sorting and filter picker of a product selection: the sorting options, the filters with
 * their options, a button that clears the choice and one that applies it, labelled with the number
 * of products it gives. The applied choice is emitted by [results]. Opening and closing the picker
 * are reported.
 */
class SortingAndFilterListFragment : Fragment(), HasFragmentViewModel {

    @Inject lateinit var viewModelProvider: Provider<SortingAndFilterListViewModel>
    @field:[Inject Named("mainThread")] lateinit var mainThreadScheduler: Scheduler
    @Inject lateinit var analyticsTracker: AnalyticsTracker

    /**
     * One view model per fragment instance, taken from the provider on first read. When a
     * selection was passed, that first read is the setSelection call in onCreate.
     */
    val viewModel: SortingAndFilterListViewModel by lazy { viewModelProvider.get() }
    /**
     * Lives on the fragment, not the view, so its listeners stay subscribed when the view is
     * recreated. As a PublishSubject it only delivers to listeners that are already subscribed
     * when apply is tapped.
     */
    private val results = PublishSubject.create<SortingAndFilterList>()
    private val subs = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        SolletixApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set, which newInstance always avoids. A
        // missing selection only skips setSelection.
        requireArguments().getParcelable<ProductSelection>(ARG_SELECTION)?.let { viewModel.setSelection(it) }
        analyticsTracker.eventFilteringAndSortingPickerOpened()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val sorting = SortingSelectionView(requireContext())
        val filterRows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val clear = Button(requireContext()).apply { text = viewModel.resources.getString(R.string.sorting_and_filter_clear) }
        val apply = Button(requireContext())
        root.addView(sorting)
        root.addView(filterRows)
        root.addView(clear)
        root.addView(apply)
        sorting.bindViewModel(viewModel).addTo(subs)
        // Each emission pairs the offered filters with the current choice and rebuilds all rows
        // from scratch. Only FilterImpl filters get rows: a title, then one checkbox per value. A
        // box is ticked when its value is among the chosen values of the filter with the same id.
        // If the choice holds no FilterImpl for that id, orEmpty leaves every box of that filter
        // unticked.
        viewModel.filters.subscribe { (offered, chosen) ->
            filterRows.removeAllViews()
            offered.filters.filterIsInstance<FilterImpl>().forEach { filter ->
                filterRows.addView(TextView(requireContext()).apply { text = filter.name })
                val chosenValues = (chosen.filterForCode(filter.id) as? FilterImpl)?.values.orEmpty()
                filter.values.forEach { option ->
                    filterRows.addView(CheckBox(requireContext()).apply {
                        text = option.name
                        isChecked = option in chosenValues
                        setOnClickListener { viewModel.toggleFilterOption(filter, option) }
                    })
                }
            }
        }.addTo(subs)
        // Moves to the main thread before the label is set, because the count may arrive on
        // another thread. The count fills the format argument of the apply string.
        viewModel.resultCount.observeOn(mainThreadScheduler).subscribe { count ->
            apply.text = viewModel.resources.getString(R.string.sorting_and_filter_apply, count)
        }.addTo(subs)
        // Only resets the choice in the view model; nothing is emitted to results.
        clear.clicks().subscribe { viewModel.clear() }.addTo(subs)
        // apply() is read at tap time, so the emitted value is the choice as it stands at that
        // moment.
        apply.clicks().subscribe { results.onNext(viewModel.apply()) }.addTo(subs)
        return ScrollView(requireContext()).apply { addView(root) }
    }

    override fun getFragmentViewModel(): Observable<Optional<SortingAndFilterListViewModel>> = Observable.just(Optional.of(viewModel))

    /** The choices the customer applied. */
    fun results(): Observable<SortingAndFilterList> = results

    /**
     * clear keeps the container usable for a later onCreateView.
     */
    override fun onDestroyView() {
        subs.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with the opened event in onCreate.
        analyticsTracker.eventFilteringAndSortingPickerClosed()
        super.onDestroy()
    }

    companion object {
        /**
         * Key of the parcelable ProductSelection in the arguments bundle; onCreate reads it back
         * with the same key.
         */
        private const val ARG_SELECTION = "selection"

        @JvmStatic
        fun newInstance(selection: ProductSelection): SortingAndFilterListFragment = SortingAndFilterListFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_SELECTION, selection) }
        }
    }
}
