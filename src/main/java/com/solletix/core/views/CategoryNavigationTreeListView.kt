package com.solletix.core.views

import android.content.Context
import android.widget.LinearLayout
import android.widget.ScrollView

import com.solletix.core.models.navigation.MenuItem
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.scrollChangeEvents

import io.reactivex.rxjava3.core.Observable

/**
 * One level of the category tree: its items in a vertical scrolling list, shown at
 * [initialScrollY]. Gives the tapped items and the vertical scroll offset.
 */
class CategoryNavigationTreeListView(
    context: Context,
    children: List<MenuItem>,
    initialScrollY: Int
) : ScrollView(context) {

    private val itemViews: List<CategoryNavigationTreeListItemView> =
        children.map { CategoryNavigationTreeListItemView(context, it) }

    val clicks: Observable<MenuItem> =
        Observable.merge(itemViews.map { view -> view.clicks().map { view.menuItem } }).share()

    val scrollPosition: Observable<Int> = scrollChangeEvents().map { it.scrollY }

    init {
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        itemViews.forEach { list.addView(it) }
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The offset can only be applied once the list has been laid out.
        post { scrollTo(0, initialScrollY) }
    }

    fun setAreListItemsClickable(clickable: Boolean) {
        itemViews.forEach { it.isClickable = clickable }
    }
}
