/*
 * Fills one storefront picker row from its view model: a country title, a current-storefront note
 * and a check mark. Resources and the storefront controller are injected in init, and
 * onFinishInflate finds the child views. bindViewModel may run only after both.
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
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.viewmodels.StorefrontItemViewModel
import java.util.Locale
import javax.inject.Inject

/**
 * One row of the storefront picker: the country by name (or "other countries" for the fallback
 * storefront), a note on the row of the storefront in use, and a check mark while selected.
 */
class StorefrontItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var resources: Resources

    @Inject
    lateinit var storefrontApiController: StorefrontApiController

    private lateinit var titleText: TextView
    private lateinit var subtitleText: TextView
    private lateinit var checkMark: View

    init {
        SolletixApplication.getComponent().inject(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleText = findViewById(R.id.storefront_item_title)
        subtitleText = findViewById(R.id.storefront_item_subtitle)
        checkMark = findViewById(R.id.storefront_item_check)
    }

    fun bindViewModel(viewModel: StorefrontItemViewModel) {
        titleText.text = title(viewModel)
        val current = storefrontApiController.currentStorefront
        // A row is in use when the current storefront has this row's id and, for a country row,
        // the configured country matches the row's. For a storefront listing countries ["DE",
        // "AT"], both rows share its id, but with "AT" configured only the row at countryIndex 1
        // gets the note. A fallback row needs only the id.
        val inUse = current != null && current.identifier == viewModel.getId() &&
            (viewModel.fallbackId != null || country(viewModel) == current.configuration.country)
        subtitleText.text = if (inUse) resources.getString(R.string.storefront_picker_current) else null
        subtitleText.visibility = if (inUse) View.VISIBLE else View.GONE
        // INVISIBLE keeps the mark's space, while the subtitle uses GONE and frees it.
        checkMark.visibility = if (viewModel.isSelected()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Null for the fallback row, a missing storefront or countries list, or an index past the end
     * of the list. title then shows the other-countries string.
     */
    private fun country(viewModel: StorefrontItemViewModel): String? =
        if (viewModel.fallbackId != null) null else viewModel.storefront?.countries?.getOrNull(viewModel.countryIndex)

    /** The country's name in the device's language; the fallback row is "other countries". */
    private fun title(viewModel: StorefrontItemViewModel): String =
        country(viewModel)?.let { Locale("", it).getDisplayCountry(Locale.getDefault()) }
            ?: resources.getString(R.string.storefront_picker_other_countries)

}
