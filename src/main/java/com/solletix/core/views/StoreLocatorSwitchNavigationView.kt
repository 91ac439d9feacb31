/*
 * Builds two equal-width tabs in code, list then map, so each tab's index is its page number. A
 * tap or a call to select marks that tab selected, clears the others and pushes the page into a
 * BehaviorSubject. selectedPage replays the latest page to each new subscriber.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.resources.Resources
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The store locator's switch between its list page and its map page. A tap selects a page; the
 * selected one is marked selected.
 */
class StoreLocatorSwitchNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @Inject
    @get:JvmName("getStoreResources")
    lateinit var resources: Resources

    /**
     * Starts at PAGE_LIST so a subscriber gets a page at once. It is declared above init, so it
     * exists when init calls select.
     */
    private val selection = BehaviorSubject.createDefault(PAGE_LIST)

    /** The selected page, [PAGE_LIST] first; repeats are dropped. */
    val selectedPage: Observable<Int>
        get() = selection.distinctUntilChanged()

    private val tabs: List<TextView>

    init {
        orientation = HORIZONTAL
        // Must come before the tabs are built, because they read their labels from the injected
        // resources.
        SolletixApplication.getComponent().inject(this)
        tabs = listOf(R.string.store_locator_switch_list, R.string.store_locator_switch_map).mapIndexed { page, label ->
            TextView(context).apply {
                text = resources.getString(label)
                gravity = Gravity.CENTER
                setOnClickListener { select(page) }
            }.also { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        }
        select(PAGE_LIST)
    }

    fun select(page: Int) {
        // A page outside 0..1 clears every tab but is still emitted.
        tabs.forEachIndexed { index, tab -> tab.isSelected = index == page }
        selection.onNext(page)
    }

    companion object {
        const val PAGE_LIST = 0
        const val PAGE_MAP = 1
    }
}
