/*
 * Holds a storefront ID paired with its mutable pre-selection entries.
 */
package com.solletix.core.viewmodels.configuration.lastSelectedSize

data class LastSelectedSize(var storeFrontID: String, var storeFrontsPreSelectionData: ArrayList<PreSelectionData>)
