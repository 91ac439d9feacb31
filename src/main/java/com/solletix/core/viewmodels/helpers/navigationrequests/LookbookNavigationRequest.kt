/*
 * A content request for a lookbook's looks. The superclass constructor builds the LookbookFragment
 * before init runs, so the repository is injected only after the fragment exists.
 */
package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.lookbooks.LookbookFragment
import com.solletix.core.repositories.LookbookRepository
import javax.inject.Inject

/**
 * Opens the lookbook [lookbookId] (its looks) in the current tab.
 */
class LookbookNavigationRequest(val lookbookId: Int) :
    ContentNavigationRequest(LookbookFragment.newInstance(lookbookId)) {

    @Inject
    lateinit var repository: LookbookRepository

    init {
        SolletixApplication.getComponent().inject(this)
    }
}
