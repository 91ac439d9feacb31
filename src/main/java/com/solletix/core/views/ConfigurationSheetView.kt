package com.solletix.core.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.solletix.core.adapters.ConfigurationPagerAdapter
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The configuration sheet of a product over the bottom of its screen: a tab per configurable item
 * (size, colour ...) over the item's options; a tap on an option chooses it. The sheet hides when
 * its view model closes it, or when the returned binding is disposed; closed in the buy flow, it
 * calls [onBuyFlowClosed] so that the purchase goes on.
 */
class ConfigurationSheetView(context: Context) : LinearLayout(context) {

    val tabs = TabLayout(context)
    val pager = ViewPager(context).apply { id = View.generateViewId() }

    init {
        orientation = VERTICAL
        visibility = View.GONE
        isClickable = true
        addView(tabs)
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(240f)))
    }

    fun show(sheet: ConfigurationSheetViewModel, onBuyFlowClosed: () -> Unit = {}): Disposable {
        val adapter = ConfigurationPagerAdapter(sheet)
        val visiblePage = BehaviorSubject.create<Int>()
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = visiblePage.onNext(position)
        }
        pager.adapter = adapter
        pager.addOnPageChangeListener(listener)
        visibility = View.VISIBLE
        val subs = CompositeDisposable()
        subs.add(Disposable.fromAction {
            pager.removeOnPageChangeListener(listener)
            pager.adapter = null
            visibility = View.GONE
        })
        subs.add(sheet.bind(pager, visiblePage, adapter, tabs))
        subs.add(sheet.currentItemIndex.subscribe { pager.setCurrentItem(it.value, it.animated) })
        subs.add(sheet.onCloseDuringBuyFlow().subscribe { inBuyFlow ->
            subs.dispose()
            if (inBuyFlow) onBuyFlowClosed()
        })
        return subs
    }
}
