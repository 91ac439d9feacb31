/*
 * A PagerAdapter whose pages are built in code. Each page is a vertical list view, and that view
 * is also the key object the pager stores. The page's subscriptions are kept in pageBindings under
 * that view until destroyItem disposes them. Row taps go back to the page's view model by row
 * index.
 */
package com.solletix.core.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The pages of the configuration sheet, one per configurable item, titled by the item; each page
 * lists the item's options (bound to its page view model while shown), and a tap on one chooses it.
 */
class ConfigurationPagerAdapter(private val viewModel: ConfigurationSheetViewModel) : PagerAdapter() {

    /**
     * Keyed by the list view that instantiateItem returns and destroyItem receives.
     */
    private val pageBindings = HashMap<View, Disposable>()

    override fun getCount(): Int = viewModel.objectCount

    override fun getPageTitle(position: Int): CharSequence = viewModel.getObject(position).title

    /**
     * Identity is enough because the key object is the page view itself.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = viewModel.getObject(position)
        val list = LinearLayout(container.context).apply { orientation = LinearLayout.VERTICAL }
        val clicks = PublishSubject.create<Int>()
        val rows = CompositeDisposable()
        // binding contains rows, so disposing binding also disposes the row subscriptions.
        val binding = CompositeDisposable(rows)
        // startWithItem builds the rows at once, then rebuilds them on every collection change.
        // rows.clear drops the enabled-state subscriptions of the old rows first.
        binding.add(page.collectionChanges().map { }.startWithItem(Unit).subscribe {
            rows.clear()
            list.removeAllViews()
            for (i in 0 until page.objectCount) {
                val option = page.getObject(i)
                val row = TextView(container.context).apply {
                    text = option.name
                    // Emits the row's index captured at build time, for example 2 for the third
                    // option.
                    setOnClickListener { clicks.onNext(i) }
                }
                list.addView(row)
                rows.add(option.isEnabled().subscribe(row::setEnabled))
            }
        })
        // The page gets the index taps and a second stream that never emits.
        binding.add(page.bind(clicks, Observable.never()))
        pageBindings[list] = binding
        container.addView(list)
        return list
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // An unknown key yields null and is skipped, but the view is still removed.
        pageBindings.remove(obj)?.dispose()
        container.removeView(obj as View)
    }

    /** Pages are rebuilt when the items change. */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
