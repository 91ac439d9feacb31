package com.solletix.core.fragments

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable

/**
 * A screen part that shows its products in product list fragments, e.g. one per loaded result.
 */
abstract class LoadableProductListFragment : Fragment() {

    /** The product list fragments shown, as they come. */
    abstract fun getProductListFragments(): Observable<ProductListFragment>
}
