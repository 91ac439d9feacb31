package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.lookbooks.LookDetailFragment

/**
 * Opens the look [lookId] of the lookbook [lookbookId] in the current tab, on the look at
 * [lookIndex] of the lookbook.
 */
class LookDetailNavigationRequest(val lookbookId: Int, val lookId: Int, val lookIndex: Int) :
    ContentNavigationRequest(LookDetailFragment.newInstance(lookbookId, lookId, lookIndex))
