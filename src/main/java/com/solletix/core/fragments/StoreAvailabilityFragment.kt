/*
 * Lists, for one product, the stores and their stock of the chosen variant, with buttons to change
 * the variant. onCreate injects the dependencies and builds the view model from them and the
 * product id in the arguments, so the view model outlives view recreation. onCreateView builds the
 * layout in code and subscribes to three view model streams: configuration buttons, store rows and
 * configuration sheets. Each emission replaces the previous views and their bindings. Every
 * subscription ends up in viewDisposables, which onDestroyView clears.
 */
package com.solletix.core.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.solletix.core.SolletixApplication
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.viewmodels.StoreAvailabilityViewModel
import com.solletix.core.views.ConfigurationSheetView
import com.solletix.core.views.ProductConfigurationButtonView
import com.solletix.core.views.StoreAvailabilityItemView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import javax.inject.Provider

/**
 * In which stores a product is in stock: the product's configuration buttons on top (a tap opens
 * the configuration sheet over the bottom of the screen), then one row per store with its stock of
 * the chosen variant.
 */
class StoreAvailabilityFragment : Fragment() {

    lateinit var viewModelDependenciesProvider: Provider<StoreAvailabilityViewModel.Dependencies>
    lateinit var storeTheme: StoreTheme

    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var viewModel: StoreAvailabilityViewModel
    private val viewDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        SolletixApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        // requireArguments throws when there are no arguments, and the !! throws when they lack a
        // product id. newInstance always puts one in.
        viewModel = StoreAvailabilityViewModel(viewModelDependenciesProvider.get(), requireArguments().getString(KEY_PRODUCT_ID)!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val stores = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        content.addView(buttons)
        content.addView(stores)
        val buttonBindings = CompositeDisposable()
        val storeBindings = CompositeDisposable()
        // The two inner containers sit inside viewDisposables, so clearing it in onDestroyView
        // also disposes every button and row binding.
        viewDisposables.addAll(buttonBindings, storeBindings)
        viewDisposables.add(viewModel.configurationButtons.subscribe { list ->
            buttonBindings.clear()
            buttons.removeAllViews()
            list.forEachIndexed { index, buttonViewModel ->
                val button = ProductConfigurationButtonView(context)
                // Zero width with weight 1 gives each button an equal share of the row; for
                // example, three buttons take a third each.
                buttons.addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                buttonBindings.add(button.bindViewModel(buttonViewModel))
                // The index is captured per button, so a tap tells the view model which position
                // in the current list was tapped.
                buttonBindings.add(buttonViewModel.clickEvents().subscribe { viewModel.onConfigurationButtonTapped(index) })
            }
        })
        viewDisposables.add(viewModel.stores().subscribe { list ->
            storeBindings.clear()
            stores.removeAllViews()
            for (item in list) {
                val row = StoreAvailabilityItemView.newInstance(inflater, stores)
                stores.addView(row)
                storeBindings.add(row.bindViewModel(item))
            }
        })
        val sheet = ConfigurationSheetView(context)
        // Setting a new disposable disposes the one held before, so only the most recent sheet
        // stays bound.
        val sheetBinding = SerialDisposable()
        viewDisposables.add(sheetBinding)
        viewDisposables.add(viewModel.configurationSheets().subscribe { sheetBinding.set(sheet.show(it)) })
        return FrameLayout(context).apply {
            addView(ScrollView(context).apply { addView(content) })
            // Added after the scroll view, the sheet draws above the content and sits at the
            // bottom edge at its own height.
            addView(sheet, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val KEY_PRODUCT_ID = "key_product_id"

        @JvmStatic
        fun newInstance(productId: String) = StoreAvailabilityFragment().apply {
            arguments = Bundle().apply { putString(KEY_PRODUCT_ID, productId) }
        }
    }
}
