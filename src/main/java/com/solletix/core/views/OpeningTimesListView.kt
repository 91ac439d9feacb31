/*
 * Rebuilds a vertical list of rows from the opening-time entries each time setOpeningTimes is
 * called; each row has a day label that takes the spare width and an hours label beside it.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.viewmodels.StoreDetailViewModel
import java.util.Locale
import javax.inject.Inject

/**
 * A store's opening times, one row per day: the day (capitalised in the storefront's locale) and
 * its hours, or the closed label.
 */
class OpeningTimesListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The getter is renamed so it does not clash with View.getResources(), which returns the
     * platform type.
     */
    @Inject
    @get:JvmName("getStoreResources")
    lateinit var resources: Resources

    @Inject
    lateinit var storefrontApiController: StorefrontApiController

    init {
        orientation = VERTICAL
        SolletixApplication.getComponent().inject(this)
    }

    fun setOpeningTimes(openingTimes: List<StoreDetailViewModel.OpeningTime>) {
        removeAllViews()
        // Day names are capitalised in the current storefront's currency locale, or in the device
        // locale when there is no storefront or configuration.
        val locale = storefrontApiController.currentStorefront?.configuration?.currencyLocale ?: Locale.getDefault()
        openingTimes.forEach { openingTime ->
            val row = LinearLayout(context).apply { orientation = HORIZONTAL }
            row.addView(TextView(context).apply {
                // Only the first character changes: "monday" becomes "Monday". A null day gives an
                // empty label.
                text = openingTime.day.orEmpty().replaceFirstChar { it.titlecase(locale) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            row.addView(TextView(context).apply {
                // A null hours value shows the closed label instead.
                text = openingTime.hours ?: resources.getString(R.string.store_locator_store_closed_label)
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
