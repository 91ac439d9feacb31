package com.solletix.core.viewmodels

import com.solletix.core.library.resources.Resources

/**
 * A horizontal list of products. So far only what describes a list is here: its spec and the
 * context analytics reports it in; the view model's members come with the list view.
 */
open class HorizontalProductListViewModel {

    /** Which list is shown ([identifier], e.g. "recommended_products") and the title above it. */
    class ProductListSpec(val identifier: String, val title: String?, val resources: Resources)

    /** Where a list is shown ([location], e.g. "category"), for the list events of analytics. */
    class ProductListAnalyticsContext(val productListSpec: ProductListSpec, val location: String?)
}
