package com.solletix.core.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * The store locator screen (list and map of stores). Minimal version: the arguments its container
 * hands over and the members the component injects.
 */
class StoreLocatorOverviewFragment : Fragment() {

    @Inject
    internal lateinit var viewModelDependenciesProvider: Provider<StoreLocatorViewModel.Dependencies>

    @Inject
    lateinit var storeTheme: StoreTheme

    val title: String?
        get() = arguments?.getString(TITLE)

    /** How the screen is shown: [TAB_ITEM] as a tab's root. */
    val displayMode: Int
        get() = arguments?.getInt(DISPLAY_MODE, TAB_ITEM) ?: TAB_ITEM

    companion object {
        const val TAB_ITEM = 0
        private const val TITLE = "title"
        private const val DISPLAY_MODE = "display_mode"

        fun newInstance(title: String?, displayMode: Int) = StoreLocatorOverviewFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putInt(DISPLAY_MODE, displayMode)
            }
        }
    }
}
