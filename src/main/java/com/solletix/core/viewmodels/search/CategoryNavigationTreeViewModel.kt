package com.solletix.core.viewmodels.search

import com.solletix.core.R
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.menu.CatalogMenuController
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.navigation.MenuItem

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

/**
 * The category tree of the search screen, walked one level at a time from the catalog menu root.
 * Tapping an item with children opens its level (PUSH); back, by the header or a swipe, returns to
 * the parent level (POP) at the scroll position it was left at. Tapping an item without children
 * selects that category.
 */
class CategoryNavigationTreeViewModel @Inject constructor(
    private val catalogMenuController: CatalogMenuController,
    private val analyticsTracker: AnalyticsTracker,
    private val resources: Resources
) {

    enum class Animation { PUSH, POP, INSTANT }

    /**
     * One level of the tree: the item whose children are listed, and the scroll offset to show
     * them at.
     */
    data class TreeListState(val item: MenuItem, val children: List<MenuItem>, val initialScrollY: Int)

    /** The open levels, root first. */
    private val levels = mutableListOf<TreeListState>()
    private var currentScrollY = 0
    private var isClickable = true

    private val treeListSubject = BehaviorSubject.create<Pair<TreeListState, Animation>>()
    private val headerStateSubject = BehaviorSubject.create<Pair<Boolean, String>>()
    private val categorySelections = PublishSubject.create<MenuItem>()

    /**
     * Whether the back button shows (on any level below the root), and the title of the level.
     */
    fun headerState(): Observable<Pair<Boolean, String>> = headerStateSubject

    fun treeList(): Observable<Pair<TreeListState, Animation>> = treeListSubject

    /** Categories chosen by tapping an item without children. */
    fun categorySelections(): Observable<MenuItem> = categorySelections

    /**
     * Item taps, back events and scroll offsets of the shown list; taps and back events are
     * ignored while [treeViewClickable] last said false. The root level is loaded on the first
     * bind.
     */
    fun bind(
        itemClicks: Observable<MenuItem>,
        backEvents: Observable<out Any>,
        scrollPositions: Observable<Int>,
        treeViewClickable: Observable<Boolean>
    ): Disposable {
        val disposables = CompositeDisposable()
        disposables.add(treeViewClickable.subscribe { isClickable = it })
        disposables.add(scrollPositions.subscribe { currentScrollY = it })
        disposables.add(
            itemClicks
                .filter { isClickable }
                .concatMap { item ->
                    catalogMenuController.childItems(item).take(1).map { item to it }
                        .onErrorResumeWith(Observable.empty())
                }
                .subscribe({ (item, children) -> open(item, children) }, {})
        )
        disposables.add(backEvents.filter { isClickable }.subscribe { goBack() })
        if (levels.isEmpty()) {
            disposables.add(
                catalogMenuController.childItems(CatalogMenuController.ROOT_ITEM).take(1).subscribe({ children ->
                    if (levels.isEmpty()) {
                        show(TreeListState(CatalogMenuController.ROOT_ITEM, children, 0), Animation.INSTANT, null)
                    }
                }, {})
            )
        }
        return disposables
    }

    private fun open(item: MenuItem, children: List<MenuItem>) {
        analyticsTracker.eventSearchCategoriesMenuItemTapped(item)
        if (children.isEmpty()) {
            categorySelections.onNext(item)
            return
        }
        show(TreeListState(item, children, 0), Animation.PUSH, currentScrollY)
    }

    /**
     * Returns to the parent level; false on the root level, where there is nothing to go back to.
     */
    fun goBack(): Boolean {
        if (levels.size < 2) return false
        levels.removeAt(levels.lastIndex)
        val parent = levels.removeAt(levels.lastIndex)
        show(parent, Animation.POP, null)
        return true
    }

    private fun show(state: TreeListState, animation: Animation, scrollYOfCurrent: Int?) {
        // The level being left keeps the offset it was scrolled to, for the way back.
        if (scrollYOfCurrent != null && levels.isNotEmpty()) {
            levels[levels.lastIndex] = levels.last().copy(initialScrollY = scrollYOfCurrent)
        }
        levels.add(state)
        currentScrollY = state.initialScrollY
        val isRoot = levels.size == 1
        headerStateSubject.onNext(!isRoot to (if (isRoot) resources.getString(R.string.search_categories_title) else state.item.title))
        treeListSubject.onNext(state to animation)
    }
}
