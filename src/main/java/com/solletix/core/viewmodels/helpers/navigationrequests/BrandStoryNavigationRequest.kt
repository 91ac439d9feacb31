package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.BrandStoryFragment
import com.solletix.core.models.brandstories.IncompleteStoryPage

/**
 * Opens the brand story [storyId] in the current tab; [initialPage], when given, is shown at once
 * while the story loads.
 */
class BrandStoryNavigationRequest(val storyId: String, val initialPage: IncompleteStoryPage?) :
    ContentNavigationRequest(BrandStoryFragment.newInstance(storyId, initialPage))
