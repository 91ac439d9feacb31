package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.lookbooks.LookbookVideoFragment
import com.solletix.core.repositories.LookbookRepository
import javax.inject.Inject

/**
 * Opens the video lookbook [lookbookId] (the video player with its products) in the current tab.
 */
class LookbookVideoNavigationRequest(val lookbookId: Int) :
    ContentNavigationRequest(LookbookVideoFragment.newInstance(lookbookId)) {

    @Inject
    lateinit var repository: LookbookRepository

    init {
        SolletixApplication.getComponent().inject(this)
    }
}
