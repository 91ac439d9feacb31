package com.solletix.core.models.catalog.products

import com.solletix.core.library.reactive.helpers.Placeholder
import io.reactivex.rxjava3.core.Observable

/**
 * A product as a list shows it (the outlined product, when cached) together with the stream of its
 * detailed product. [product] shows the outlined product until the detailed one arrives.
 */
class ProductPair @JvmOverloads constructor(
    @JvmField val outlinedProduct: ProductImpl?,
    detailedProductSingle: Observable<DetailedProduct>,
    @JvmField val initialConfiguration: ProductConfiguration<*, *>? = null,
    @JvmField val customisation: ProductCustomisation? = null
) {

    constructor(detailedProductSingle: Observable<DetailedProduct>) : this(null, detailedProductSingle)

    /**
     * Fetched once, on the first subscription, and replayed to every later subscriber.
     */
    @JvmField
    val detailedProduct: Observable<DetailedProduct> = detailedProductSingle.replay(1).autoConnect()

    @JvmField
    val product: Observable<Product> = if (outlinedProduct == null)
        detailedProduct.cast(Product::class.java)
    else
        detailedProduct.cast(Product::class.java).compose(Placeholder(Observable.just<Product>(outlinedProduct)))

    /**
     * The same product with only the detailed products that pass the predicate; a given initial
     * configuration replaces this pair's.
     */
    fun filterPair(initialConfiguration: ProductConfiguration<*, *>?, predicate: (DetailedProduct) -> Boolean): ProductPair =
        ProductPair(outlinedProduct, detailedProduct.filter { predicate(it) }, initialConfiguration ?: this.initialConfiguration, customisation)
}
