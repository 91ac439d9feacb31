/*
 * Wraps a Recommendations value and exposes the latest visitor id and whether this store build
 * supports category personal recommendations. Both values are read from injected services on each
 * access.
 */
package com.solletix.core.library.recommendations

import com.solletix.core.SolletixApplication
import com.solletix.core.jsonmodels.Recommendations
import com.solletix.core.library.accounts.VisitorManager
import com.solletix.core.library.stores.StoreConfiguration
import javax.inject.Inject

class PersonalRecommendations(val recommendations: Recommendations) {

    @Inject
    lateinit var storeConfiguration: StoreConfiguration;
    @Inject
    lateinit var visitorManager:VisitorManager;

    init {
        // Injection runs during construction, so the lateinit fields are set before any getter
        // reads them.
        SolletixApplication.getComponent().inject(this);
    }

    val visitorId get() = visitorManager.latestVisitorId;
    val showCategoryRecommendations get() = storeConfiguration.buildSupportsFeatureCategoryPersonalRecommendations();
}
