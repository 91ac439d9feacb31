package com.solletix.core.fragments.storehub

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The store hub screen of one store (or of the user's store when no id is given).
 * Minimal version: only the arguments its container hands over.
 */
class StoreHubFragment : Fragment() {

    val storeId: String?
        get() = arguments?.getString(STORE_ID)

    val isPresentedModally: Boolean
        get() = arguments?.getBoolean(PRESENTED_MODALLY) ?: false

    companion object {
        private const val STORE_ID = "store_id"
        private const val PRESENTED_MODALLY = "presented_modally"

        fun newInstance(storeId: String?, presentedModally: Boolean) = StoreHubFragment().apply {
            arguments = Bundle().apply {
                putString(STORE_ID, storeId)
                putBoolean(PRESENTED_MODALLY, presentedModally)
            }
        }
    }
}
