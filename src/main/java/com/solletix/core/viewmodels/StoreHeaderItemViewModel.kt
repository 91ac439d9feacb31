package com.solletix.core.viewmodels

import com.solletix.core.viewmodels.navigation.StoreListViewModel

/**
 * Title row that opens a section of the store list.
 */
class StoreHeaderItemViewModel(val headerTitle: String, val section: StoreListViewModel.Section) :
    StoreListItemViewModel(VIEW_TYPE_HEADER)
