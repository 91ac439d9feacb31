/*
 * Builds a fixed column of four text views once; bindViewModel then fills them from a
 * PickUpPointItemViewModel. The selected label and its tint colour are set at construction, and
 * binding only shows or hides that label and sets the view's own selected state. The address
 * arrives through a subscription, so it may appear after the other fields.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.viewmodels.checkout.PickUpPointItemViewModel
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * One pick-up point of the list: its name, address and distance, and a mark in the theme's tint
 * when it is the selected one.
 */
class PickUpPointItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @Inject
    @get:JvmName("getStoreResources")
    lateinit var resources: Resources

    @Inject
    lateinit var storeTheme: StoreTheme

    private val nameView = TextView(context)
    private val addressView = TextView(context)
    private val distanceView = TextView(context)
    private val selectedView = TextView(context)

    init {
        orientation = VERTICAL
        // Must run before the next lines, which read the lateinit resources and storeTheme fields
        // and would otherwise throw UninitializedPropertyAccessException.
        SolletixApplication.getComponent().inject(this)
        val padding = resources.dpToPx(16f)
        setPadding(padding, padding, padding, padding)
        isClickable = true
        addView(nameView)
        addView(addressView)
        addView(distanceView)
        selectedView.text = resources.getString(R.string.checkout_pick_up_point_selected)
        selectedView.setTextColor(storeTheme.merchantColors.tintColor1())
        addView(selectedView)
    }

    /** Shows [viewModel]'s point; the returned disposable stops the address lookup. */
    fun bindViewModel(viewModel: PickUpPointItemViewModel): Disposable {
        nameView.text = viewModel.name
        val distance = viewModel.distance()
        distanceView.text = distance
        // A null distance hides the line instead of leaving an empty row.
        distanceView.visibility = if (distance == null) View.GONE else View.VISIBLE
        selectedView.visibility = if (viewModel.isSelected) View.VISIBLE else View.GONE
        isSelected = viewModel.isSelected
        // Each emitted address replaces the text. The caller owns the returned subscription and
        // must dispose it before rebinding, or the earlier stream keeps writing here.
        return viewModel.address().subscribe { addressView.text = it }
    }
}
