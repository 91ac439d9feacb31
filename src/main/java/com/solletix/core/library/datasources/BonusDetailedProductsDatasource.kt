/*
 * Serves a fixed list of product ids as paged ProductPair items whose products are rewritten into
 * bonus copies. The Spec carries the ids and a purchase context and can be passed through a
 * Parcel, and the datasource's item count is the number of ids. For each requested page,
 * fetchObjectsInRange pairs any cached outlined product with an observable of the detailed
 * product. Both are passed through createBonusProduct and reported synchronously to the callbacks.
 * Detailed products keep their variable or fixed kind, and any other product becomes an
 * OutlinedProduct copy.
 */
package com.solletix.core.library.datasources

import android.os.Parcel
import android.os.Parcelable

import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.FixedProduct
import com.solletix.core.models.catalog.products.OutlinedProduct
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.catalog.products.ProductImpl
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.models.catalog.products.VariableProduct
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.util.Range

import io.reactivex.rxjava3.core.Observable

class BonusDetailedProductsDatasource(private val productRepository: ProductRepository, private val spec: Spec) : Datasource<ProductPair> {

    class Spec(
        val entityIds: List<String>,
        val promotionContext: ProductPurchaseContext
    ) : DetailedProductDatasourceFactory.Spec, Parcelable {

        /**
         * Equality and hashCode use only entityIds, so two Specs with the same ids but different
         * promotionContext compare equal and hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Spec

            if (entityIds != other.entityIds) return false

            return true
        }

        override fun hashCode(): Int {
            return entityIds.hashCode()
        }


        /**
         * Fields are read in the same order writeToParcel writes them. The !! asserts make a
         * parcel with a missing list or context throw instead of yielding nulls.
         */
        constructor(source: Parcel) : this(
            source.createStringArrayList()!!,
            source.readParcelable<ProductPurchaseContext>(ProductPurchaseContext::class.java.classLoader)!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(entityIds)
            dest.writeParcelable(promotionContext, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Spec> = object : Parcelable.Creator<Spec> {
                override fun createFromParcel(source: Parcel): Spec = Spec(source)
                override fun newArray(size: Int): Array<Spec?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * This count is fixed at construction, and every callback reports it whatever range was asked
     * for.
     */
    private val totalItemCount: Int = spec.entityIds.size

    override fun fetchObjectsInRange(range: Range, callbacks: Datasource.DatasourceCallbacks<ProductPair>) {
        // A start at or past the end, for example location 5 with 5 ids, returns an empty page.
        // With no ids, every request takes this path.
        if (range.location > totalItemCount -1) {
            callbacks.onSuccess(totalItemCount, listOf())
            return
        }

        val safeRange = range.clampPositive(totalItemCount)

        // subList needs safeRange.location through end to lie within 0..totalItemCount, otherwise
        // it throws IndexOutOfBoundsException.
        val entityIds = spec.entityIds.subList(safeRange.location, safeRange.end)

        val products:List<ProductPair> = entityIds.map { productId ->
            val cachedProduct: OutlinedProduct? = productRepository.getCachedOutlinedProduct(OutlinedProduct.Identifier(productId))
            // The cached outline is optional: when the repository has none, the pair's first
            // element is null and only the observable supplies the product.
            val bonusCachedProduct: ProductImpl? = cachedProduct?.let { createBonusProduct(it as ProductImpl) as ProductImpl }

            // firstElement().toObservable() keeps at most the first detailed product emitted and
            // then completes, so later emissions from the repository are not forwarded.
            val observable: Observable<DetailedProduct> = productRepository.getDetailedProduct(DetailedProduct.Identifier(productId)).map {
                createBonusProduct(it as ProductImpl) as DetailedProduct
            }.firstElement().toObservable()

            return@map ProductPair(bonusCachedProduct, observable)
        }

        callbacks.onSuccess(totalItemCount, products)
    }

    override fun getEstimatedItemCount(callback: Datasource.CountCallback) = callback.onResult(totalItemCount)

    override fun getProductDetailSpec(): DetailedProductDatasourceFactory.Spec = spec

    // Bonus products are copies of the original product marked free of charge with a zero price.
    private fun createBonusProduct(product: ProductImpl) = when (product) {
            is DetailedProduct -> {

                // An anonymous DetailedProduct subclass copies every field of the input except the
                // two boolean flags and the pricing, which are replaced by fixed values.
                object : DetailedProduct(
                    product.id,
                    product.name,
                    product.sku,
                    false,
                    product.isAvailable,
                    product.caption,
                    product.mediaList,
                    product.labels,
                    product.promotions,
                    true,
                    Product.Pricing(0.0, null, null),
                    product.description,
                    product.specifications,
                    product.sizeGuideUrl,
                    product.webUrl,
                    product.customAttributes,
                    product.variationAttributeValuesMap,
                    product.parentProduct,
                    product.prefillBucket
                ) {
                }.let {
                    // The copy is wrapped again so the result keeps the input's kind: variants and
                    // variation attributes come from the original VariableProduct, and everything
                    // else becomes a FixedProduct.
                    if (product is VariableProduct) {
                        VariableProduct(it, product.variants, product.variationAttributes)
                    } else {
                        FixedProduct(it)
                    }
                }

            }
            else -> OutlinedProduct(
                product.id,
                product.name,
                product.sku,
                false,
                product.isAvailable,
                product.caption,
                product.mediaList,
                product.labels,
                product.promotions,
                true,
                Product.Pricing(0.0, null, null),
                product.description,
                product.specifications,
                product.sizeGuideUrl,
                product.webUrl,
                product.customAttributes,
                (product as OutlinedProduct).mediaItem
            )
        }
}
