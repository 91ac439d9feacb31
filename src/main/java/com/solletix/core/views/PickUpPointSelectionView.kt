/*
 * Keeps one vertical LinearLayout inside the scroll view and refills it on each setItems call.
 * Every item view's binding is collected in itemBindings, which is cleared before a refill and on
 * detach, so old address subscriptions end when their views go away. Taps on an item go out
 * through a PublishSubject as that item's PickUpPoint.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.checkout.PickUpPoint
import com.solletix.core.viewmodels.checkout.PickUpPointItemViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The scrolling list of pick-up points to choose from, one [PickUpPointItemView] each, or a note
 * when there are none. A tap on a point is emitted by [pointSelections].
 */
class PickUpPointSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    @Inject
    @get:JvmName("getStoreResources")
    lateinit var resources: Resources

    private val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * A PublishSubject does not replay, so a tap made before anyone subscribes is lost.
     */
    private val selections = PublishSubject.create<PickUpPoint>()
    private val itemBindings = CompositeDisposable()

    init {
        SolletixApplication.getComponent().inject(this)
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun pointSelections(): Observable<PickUpPoint> = selections

    /** Shows [items] in place of those shown before. */
    fun setItems(items: List<PickUpPointItemViewModel>) {
        // clear disposes the earlier bindings but, unlike dispose, keeps the container usable for
        // the new ones.
        itemBindings.clear()
        list.removeAllViews()
        if (items.isEmpty()) {
            val padding = resources.dpToPx(16f)
            list.addView(TextView(context).apply {
                // Qualified because inside apply, resources would resolve to the TextView's
                // platform resources.
                text = this@PickUpPointSelectionView.resources.getString(R.string.checkout_pick_up_points_empty)
                setPadding(padding, padding, padding, padding)
            })
            // With no items, only the note is shown and nothing is bound.
            return
        }
        items.forEach { item ->
            val view = PickUpPointItemView(context)
            itemBindings.add(view.bindViewModel(item))
            view.setOnClickListener { selections.onNext(item.point) }
            list.addView(view, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        itemBindings.clear()
    }
}
