/*
 * Lists the sorting options as radio buttons and rebuilds them whenever the option list or the
 * selection changes. A user's check is passed to the view model as that option's id. The returned
 * handle stops the updates and detaches the check listener together.
 */
package com.solletix.core.views.sorting

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.resources.Resources
import com.solletix.core.viewmodels.filters.SortingAndFilterListViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * The sorting options of the sorting and filter picker, one of which may be chosen, under a
 * "Sort by" title.
 */
class SortingSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var resources: Resources

    private val title = TextView(context)
    private val group = RadioGroup(context)

    init {
        SolletixApplication.getComponent().inject(this)
        orientation = VERTICAL
        title.text = resources.getString(R.string.sorting_selection_title)
        addView(title)
        addView(group)
    }

    fun bindViewModel(viewModel: SortingAndFilterListViewModel): Disposable {
        val subs = CompositeDisposable()
        // combineLatest emits only after both streams have emitted, then on every change of
        // either.
        Observable.combineLatest(viewModel.sortingOptions, viewModel.selectedSortingOption()) { options, selected -> options to selected }
            .subscribe { (options, selected) ->
                group.setOnCheckedChangeListener(null)
                // The listener is detached just above so that buttons checked during the rebuild
                // are not reported back as a new choice.
                group.removeAllViews()
                options.forEachIndexed { index, option ->
                    group.addView(RadioButton(context).apply {
                        id = index + 1
                        text = option.title
                        // If no option id equals the selection, no button is checked.
                        isChecked = option.id == selected
                    })
                }
                // The listener maps the id back with minus one, so option 0 has id 1. A cleared
                // group reports -1, which gives index -2, and getOrNull turns that into no
                // selection.
                group.setOnCheckedChangeListener { _, checkedId ->
                    options.getOrNull(checkedId - 1)?.let { viewModel.selectSortingOption(it.id) }
                }
            }.addTo(subs)
        // Disposing the subscription alone would leave this listener holding the view model.
        subs.add(Disposable.fromAction { group.setOnCheckedChangeListener(null) })
        return subs
    }
}
